/*
 * Binds one TopicItemData as a text-only cell for view type 103, with no image. The width is a
 * third of the screen width minus 112.5dp and is computed lazily on first bind. Tapping the text
 * is tracked under EventValue.分类菜单 and then routed through TopicRouter.
 */
package topic.provider

import android.view.View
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

class CategoryTextProvider : BaseItemProvider<TopicItemData?, BaseViewHolder>() {
    
    /**
     * For example, with a width of 1080 and 112.5dp equal to 337.5px at density 3, (1080 − 337.5)
     * / 3 = 247.5, which toInt truncates to 247px.
     */
    private val itemWidth by lazy {
        ((ScreenSize.width - ViewUtils.dpToPx(mContext, 112.5f)) / 3).toInt()
    }
    
    override fun viewType(): Int {
        return viewType
    }

    override fun layout(): Int {
        return LayoutIds.categoryText
    }

    companion object {
        val viewType = 103
    }

    override fun convert(helper: BaseViewHolder, data: TopicItemData?, position: Int) {
        if (data == null)
            return

        // The TextView is itself the cell here, so it gets both the fixed width and the click
        // listener.
        val cateText = helper.getView<TextView>(ViewIds.tvCateText).apply {
            setItemLayout(this)
        }
        
        cateText.text = data.name
        
        cateText.setOnClickListener {
            onItemClick(data, it)
        }
    }
    
    /**
     * The width is fixed and the height wraps, so long names wrap onto extra lines instead of
     * widening the cell.
     */
    private fun setItemLayout(view:View) {
        view.layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 条目被点击
     */
    private fun onItemClick(data: TopicItemData, view: View) {
        TopicTracker.trackClick(EventValue.分类菜单)
        TopicTracker.setEventValue(EventValue.分类菜单)

        TopicRouter.instance.route(data)
    }
}
