/*
 * Registers a text row type with its layout and a view type looked up in HashCache under "text".
 * Its convert binds no data, so the row shows only its layout as inflated.
 */
package topic.provider2

import app.home.topic.ItemLayoutRes
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItem

/**
 * 文本
 */
class TextProvider : BaseItemProvider<TopicItem, BaseViewHolder>() {

    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {

    }

    override fun layout(): Int {
        return ItemLayoutRes.topicText
    }

    override fun viewType(): Int {
        return HashCache.get("text").toInt()
    }
}
