/*
 * Binds one TopicItemData, for view type 102 in a multi-type adapter, as a fixed-width cell with a
 * square image above its name. The cell width is a third of the screen width minus 124dp. It is
 * computed once, on first bind, because it needs mContext. Tapping the cell is tracked under
 * EventValue.分类菜单 and then routed through TopicRouter.
 */
package topic.provider

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.EventValue
import app.ids.LayoutIds
import app.ids.ViewIds
import app.screen.ScreenSize
import app.topic.TopicRouter
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItemData
import tracker.TopicTracker
import garverix.loadSizedImage

class CategoryImageProvider : BaseItemProvider<TopicItemData?, BaseViewHolder>() {

    /**
     * For example, with a width of 1080 and 124dp equal to 372px at density 3, each cell is (1080
     * − 372) / 3 = 236px. Being lazy, the value stays fixed after its first use.
     */
    private val itemWidth by lazy {
        ((ScreenSize.width - ViewUtils.dpToPx(mContext, 124f)) / 3).toInt()
    }

    override fun viewType(): Int {
        return viewType
    }

    override fun layout(): Int {
        return LayoutIds.categoryImage
    }

    /**
     * Kept in the companion so code outside the provider can refer to 102 without an instance.
     */
    companion object {
        val viewType = 102
    }

    override fun convert(helper: BaseViewHolder, data: TopicItemData?, position: Int) {
        if (data == null)
            return
        // The outer layout and the image both get the cell width; only the image also gets it as
        // its height, making it square, while the layout keeps a wrapped height.
        val layout = helper.getView<LinearLayout>(ViewIds.llItem)
        setItemLayout(layout)

        val cateText = helper.getView<TextView>(ViewIds.tvCateText)
        val cateImage = helper.getView<ImageView>(ViewIds.ivCateImage)
        setItemLayout(cateImage, true)

        cateText.text = data.name
        loadSizedImage(cateImage, data.imageUrl)
        // The listener sits on the whole cell, so taps on either the text or the image route the
        // item.
        layout.setOnClickListener {
            onItemClick(data, it)
        }
    }

    private fun setItemLayout(view: View, square: Boolean = false) {
        view.layoutParams = LinearLayout.LayoutParams(
            itemWidth,
            if (square) itemWidth else LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * 条目被点击
     */
    private fun onItemClick(data: TopicItemData, view: View) {
        // The click is tracked and the event value set before routing, in the same order as in the
        // sibling providers.
        TopicTracker.trackClick(EventValue.分类菜单)
        TopicTracker.setEventValue(EventValue.分类菜单)

        TopicRouter.instance.route(data)
    }
}
