/*
 * Fills one review row from a GoodsEvaluate with the reviewer name, review date, text, spec line,
 * one star per score point and a thumbnail row, plus an optional follow-up section with its own
 * date, text and thumbnails. setData clears each dynamic container before refilling it, so the
 * same view can be bound again to other data. Thumbnails come from createImageView, which sizes
 * them from the screen width and opens the whole image list in a preview at the tapped index.
 */
package com.obtaren.goods.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ids.primary.DrawableIds
import app.ids.primary.LayoutIdRefs
import app.preview.PreviewLauncher
import app.util.DateUtils
import com.obtaren.goods.bean.GoodsEvaluate
import com.obtaren.goods.databinding.WidgetGoodsDetailEvaluateItemBinding
import garverix.gone
import garverix.loadSizedImage
import garverix.visible

class GoodsDetailEvaluateItemView : LinearLayout {

    private lateinit var binding: WidgetGoodsDetailEvaluateItemBinding

    /**
     * Property initializers, including the lazy delegates below, run before this body, so
     * initBinding can already use layoutInflater.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    private fun initBinding() {
        binding =
            WidgetGoodsDetailEvaluateItemBinding.inflate(layoutInflater, this, true)
    }

    /**
     * 3dp rounded to pixels: at density 2.75, 3 * 2.75 + 0.5 = 8.75, which truncates to 8.
     */
    private val dp3: Int by lazy { (3 * resources.displayMetrics.density + 0.5f).toInt() }
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Square side for five thumbnails per row after reserving twelve dp3 gaps: a 1080 px screen
     * with dp3 = 8 gives (1080 - 96) / 5 = 196.
     */
    private val imageWidth: Int by lazy { (resources.displayMetrics.widthPixels - dp3 * 12) / 5 }

    private fun createImageView(url: String, pos: Int, imageUrlList: List<String>): View {
        val view: View = LayoutInflater.from(context).inflate(LayoutIdRefs.item_evaluate_image, null)
        val imageView: ImageView = view.findViewById(DrawableIds.iv_evaluate_image)!!
        val layoutParams = RelativeLayout.LayoutParams(imageWidth, imageWidth)
        layoutParams.topMargin = dp3
        layoutParams.rightMargin = dp3
        layoutParams.bottomMargin = dp3
        imageView.layoutParams = layoutParams
        imageView.loadSizedImage(url)
        view.setOnClickListener {
            // pos indexes imageUrlList, so the preview opens on the tapped image.
            PreviewLauncher.show(context, imageUrlList, pos, null, null)
        }
        return view
    }

    fun setData(goodsEvaluate: GoodsEvaluate) {
        binding.nameText.text = goodsEvaluate.memberName
        // scoreText gets the review date cut from the date-time pattern to the date pattern, and
        // dateText gets the spec text.
        binding.scoreText.text = DateUtils.convertDateFormat(
            goodsEvaluate.evaluateTimeStr,
            DateUtils.DATE_TIME_PATTERN,
            DateUtils.DATE_PATTERN
        )
        binding.contentText.text = goodsEvaluate.evaluateContent1
        binding.dateText.text = goodsEvaluate.goodsFullSpecs
        binding.imageContainer.removeAllViews()
        val scores = Integer.valueOf(goodsEvaluate.scores)
        // Adds one star view per score point, so a score of 4 adds four stars and 0 adds none.
        for (i in 0 until scores) {
            binding.imageContainer.addView(layoutInflater.inflate(LayoutIdRefs.item_evaluate_star, null))
        }
        // When there are no first-round images the row is only hidden; it is cleared once it is
        // shown again.
        if (goodsEvaluate.image1FullList.isEmpty()) {
            binding.tagsLayout.visibility = GONE
        } else {
            binding.tagsLayout.visibility = VISIBLE
            binding.tagsLayout.removeAllViews()
            val imageList = arrayListOf<String>()
            imageList.addAll(goodsEvaluate.image1FullList)
            imageList.forEachIndexed { index, url ->
                binding.tagsLayout.addView(createImageView(url, index, imageList))
            }
        }

        // A null or empty follow-up text hides the whole follow-up section, whatever
        // image2FullList holds.
        if (TextUtils.isEmpty(goodsEvaluate.evaluateContent2)) {
            binding.moreEvaluate.container.gone()
        } else {
            binding.moreEvaluate.container.visible()
            binding.moreEvaluate.titleText.text =
                DateUtils.convertDateFormat(
                    goodsEvaluate.evaluateAgainTimeStr,
                    DateUtils.DATE_TIME_PATTERN,
                    DateUtils.DATE_PATTERN
                )
            binding.moreEvaluate.countText.text = goodsEvaluate.evaluateContent2
            // Cleared first, so a follow-up with no images keeps no thumbnails of earlier data.
            binding.moreEvaluate.tagsLayout.removeAllViews()
            if (goodsEvaluate.image2FullList.isNotEmpty()) {
                val imageList = arrayListOf<String>()
                imageList.addAll(goodsEvaluate.image2FullList)
                imageList.forEachIndexed { index, url ->
                    binding.moreEvaluate.tagsLayout.addView(
                        createImageView(url, index, imageList)
                    )
                }
            }
        }
    }
}
