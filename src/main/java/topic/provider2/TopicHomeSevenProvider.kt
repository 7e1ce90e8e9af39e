/*
 * Binds a topic row that shows one image taken from the first itemDataList entry. convert loads
 * that entry's image and sets a click handler on it. onClickTitle sets the adapter's pages and the
 * title-or-spacer event on the tracker, then routes to the entry.
 */
package topic.provider2

import android.view.View
import android.widget.ImageView
import analytics.EventValue
import app.home.topic.R
import app.topic.TopicRouter
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.bean.TopicItemData
import com.obtaren.topic.adapter.TopicListAdapter
import tracker.TopicTracker
import garverix.loadPlaceholderImage

/**
 * 标题或间隔
 */
class TopicHomeSevenProvider(private val adapter: TopicListAdapter) :
    BaseItemProvider<TopicItem, BaseViewHolder>() {

    /**
     * A null item or list, an empty list or a null first entry leaves the image view as a previous
     * bind left it.
     */
    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        if (item == null) return
        if (item.itemDataList == null) return
        if (item.itemDataList != null && item.itemDataList.isNotEmpty()) {
            if (item.itemDataList[0] != null) {
                // Entries after the first are ignored, and the cast throws if the first entry is
                // not a TopicItemData.
                val bean = item.itemDataList[0] as TopicItemData
                helper.getView<ImageView>(R.id.ivImage)
                    .loadPlaceholderImage(bean.imageUrl)
                // The handler captures bean, so a tap routes to the entry bound here.
                helper.getView<ImageView>(R.id.ivImage)
                    .setOnClickListener { onClickTitle(this, bean, it) }
            }
        }
    }

    private fun onClickTitle(provider: TopicHomeSevenProvider, bean: TopicItemData, view: View) {
        TopicTracker.run {
            setPage(provider.adapter.pages)
            setEvent(EventValue.标题或间隔)
        }
        TopicRouter.route(bean)
    }

    override fun layout(): Int {
        return R.layout.item_home7
    }

    override fun viewType(): Int {
        return HashCache.get("home7")
    }
}
