package com.obtaren.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obtaren.base.databinding.WidgetEmptyViewBinding
import garverix.setTextOrHide

/** An empty state (WidgetEmptyViewBinding): a picture, a title and a content text. */
class EmptyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = WidgetEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** An empty title or content text is hidden. */
    fun setEmpty(imageRes: Int, title: String?, content: String?) {
        // A resource of 0 clears the picture but leaves its view shown. ContainerLayout hides it
        // instead.
        binding.emptyViewImagePic.setImageResource(imageRes)
        binding.emptyViewTextTitle.setTextOrHide(title)
        binding.emptyViewTextContent.setTextOrHide(content)
    }
}
