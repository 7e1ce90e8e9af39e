/*
 * Maps each row to a view type by its itemType, with -1 for a null row, and hands the row to the
 * provider registered for that type. The adapter keeps the RecyclerView it is attached to.
 * createLayoutManager takes its context from that view, so before attachment the context it passes
 * is null. eventValue is set from outside and read back through pages and getPageName.
 */
package com.obtaren.topic.adapter

import analytics.EventValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guess.GuessGoodsGridProvider
import app.guess.GuessYouLikeImageProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.bean.GuessGoodsGridItem
import topic.provider.CategoryImageProvider
import topic.provider.CategoryTextProvider
import topic.provider.TopicAdProvider
import topic.provider2.AdBannerProvider
import topic.provider2.FlashGoodsProvider
import topic.provider2.FourImageProvider
import topic.provider2.GridImageProvider
import topic.provider2.MixedImageProvider
import topic.provider2.ProductGridProvider
import topic.provider2.SingleImageProvider
import topic.provider2.TextProvider
import topic.provider2.TopicGridProvider
import topic.provider2.TopicHomeFiveProvider
import topic.provider2.TopicHomeFourProvider
import topic.provider2.TopicHomeSevenProvider
import topic.provider2.TopicHomeSixProvider

/**
 * The rows of a topic page or of the home page: the topic modules by their type, the flash sale,
 * and goods (of "goods" modules and of guess-you-like) two to a row.
 */
class TopicListAdapter(data: MutableList<MultiItemEntity>?) :
    MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /** The page the list is on (home, topic, store topic), tracked as the source of a tap. */
    var eventValue: EventValue? = null

    /**
     * pages and getPageName both just return eventValue.
     */
    val pages: EventValue?
        get() = eventValue

    private var recyclerView: RecyclerView? = null

    /**
     * finishInitialize sets up the provider delegate and calls registerItemProvider, so it has to
     * run here, before any row is bound.
     */
    init {
        finishInitialize()
    }

    fun getPageName(): EventValue? = eventValue

    override fun getViewType(t: MultiItemEntity?): Int = t?.itemType ?: -1

    /**
     * The first eleven providers receive this adapter. The other seven are built without it, and
     * GuessGoodsGridProvider is given null.
     */
    override fun registerItemProvider() {
        with(mProviderDelegate) {
            registerProvider(AdBannerProvider(this@TopicListAdapter))
            registerProvider(SingleImageProvider(this@TopicListAdapter))
            registerProvider(MixedImageProvider(this@TopicListAdapter))
            registerProvider(GridImageProvider(this@TopicListAdapter))
            registerProvider(TopicHomeFourProvider(this@TopicListAdapter))
            registerProvider(TopicHomeFiveProvider(this@TopicListAdapter))
            registerProvider(TopicHomeSixProvider(this@TopicListAdapter))
            registerProvider(TopicHomeSevenProvider(this@TopicListAdapter))
            registerProvider(TopicGridProvider(this@TopicListAdapter))
            registerProvider(ProductGridProvider(this@TopicListAdapter))
            registerProvider(FourImageProvider(this@TopicListAdapter))
            registerProvider(FlashGoodsProvider())
            registerProvider(TextProvider())
            registerProvider(CategoryImageProvider())
            registerProvider(CategoryTextProvider())
            registerProvider(TopicAdProvider())
            registerProvider(GuessYouLikeImageProvider())
            registerProvider(GuessGoodsGridProvider(null))
        }
    }

    /**
     * The view is kept for createLayoutManager, which needs its context.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /** Two columns: a goods item takes one, any other row (and the load-more footer) both. */
    fun createLayoutManager(): RecyclerView.LayoutManager {
        val manager = GridLayoutManager(recyclerView?.context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions past the data, such as the load-more footer, take both spans. For example,
            // with five rows, position 5 is the footer and gets 2, while a GuessGoodsGridItem at
            // position 3 gets 1, so two such items share a row.
            override fun getSpanSize(position: Int): Int =
                if (position < data.size && data[position] is GuessGoodsGridItem) 1 else manager.spanCount
        }
        return manager
    }
}
