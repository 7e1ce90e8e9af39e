/*
 * Binds CategoryTitle headers for view type 101. The layout resource is passed in by the caller
 * rather than fixed, but the layout must contain ViewIds.tvCateTitle for convert to work. Tapping
 * a title routes its itemData, not the title object, after the same tracking calls as the sibling
 * providers.
 */
package topic.provider

import android.view.View
import android.widget.TextView
import analytics.EventValue
import app.ids.ViewIds
import app.topic.TopicRouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.category.classic.bean.CategoryTitle
import tracker.TopicTracker

class CategoryTitleProvider(private val layoutId: Int) : BaseItemProvider<CategoryTitle?, BaseViewHolder>() {

    companion object {}

    override fun viewType(): Int {
        // The value 101 is returned inline, unlike the companion constants for 102 to 104 in the
        // sibling providers.
        return 101
    }

    override fun layout(): Int {
        return layoutId
    }

    override fun convert(helper: BaseViewHolder, data: CategoryTitle?, position: Int) {
        if (data == null)
            return
        val cateText = helper.getView<TextView>(ViewIds.tvCateTitle)

        cateText.text = data.categoryName
        cateText.setOnClickListener {
            onItemClick(data, it)
        }
    }

    /**
     * 条目被点击
     */
    private fun onItemClick(data: CategoryTitle, view: View) {
        TopicTracker.trackClick(EventValue.分类菜单)
        TopicTracker.setEventValue(EventValue.分类菜单)

        // The routed target is data.itemData, so the title acts as a link to its category's item.
        TopicRouter.instance.route(data.itemData)
    }
}
