/*
 * Renders the ad row of the topic list as an auto-rotating image banner. convert sizes the
 * container to full screen width with a fixed aspect ratio, configures paging and focus, sets the
 * item's data list as the banner images and starts the banner only when that list has entries. The
 * shared bannerListener then loads each TopicItemData image and wires its click to report the page
 * and event to TopicTracker and open the entry through TopicRouter.
 */
package topic.provider2

import android.content.Context
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.RelativeLayout
import analytics.EventValue
import tracker.TopicTracker
import app.home.topic.ImagePlaceholder
import app.home.topic.ItemLayoutRes
import app.home.topic.ViewIds
import app.topic.TopicRouter
import app.util.HashCache
import app.screen.ScreenSize
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.bean.TopicItemData
import com.obtaren.topic.adapter.TopicListAdapter
import kotlin.math.ceil
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import garverix.loadImageWithOptions
import com.youth.banner.loader.ImageLoader

class AdBannerProvider constructor(val adapter: TopicListAdapter) :
    BaseItemProvider<TopicItem, BaseViewHolder>() {
    override fun viewType(): Int {
        return HashCache.get("ad").toInt()
    }

    override fun layout(): Int {
        return ItemLayoutRes.itemTopicAd
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        item ?: return
        // An item without item data is skipped, so the banner keeps whatever it showed before.
        item.getItemData() ?: return

        var rel = helper.getView<RelativeLayout>(ViewIds.bannerContainer)
        // Height is width times 0.46875, rounded up: on a 1080 px screen, 1080 × 0.46875 = 506.25,
        // giving 507 px.
        rel.layoutParams = AbsListView.LayoutParams(
            ScreenSize.screenWidth, ceil(ScreenSize.screenWidth * 0.46875).toInt()
        )
        val banner: Banner = helper.getView(ViewIds.banner)
        // The banner advances every 5000 ms.
        banner.setDelayTime(5000)
        banner.setFocusable(true)
        banner.setIndicatorGravity(BannerConfig.CENTER)
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        banner.requestFocusFromTouch();
        with(banner) {
            setImages(item.getItemDataList())
            // The listener and the call to start are only applied when there is at least one entry.
            if (item.getItemDataList()!!.size > 0) {
                setImageLoader(bannerListener)
                start()
            }
        }
    }


    /**
     * Declared after convert, but initialised when the provider is constructed, so it exists
     * before any convert call.
     */
    private val bannerListener: ImageLoader = object : ImageLoader() {
        override fun displayImage(@NotNull context: Context, @Nullable data: Any?, @Nullable iv: ImageView?) {
            iv ?: return

            // The cast throws ClassCastException if the banner was given images that are not
            // TopicItemData.
            val itemData = data as TopicItemData
            iv.scaleType = ImageView.ScaleType.FIT_XY
            // The requested 800 by 375 size has the same ratio as the container, since 375 / 800 =
            // 0.46875.
            iv.loadImageWithOptions(
                itemData.getImageUrl(),
                800,
                375, ImagePlaceholder.defaultImage,
                ImagePlaceholder.defaultImage
            )
            // The listener is set on each display, so a reused image view opens the entry it
            // currently shows.
            iv.setOnClickListener {
                TopicTracker.instance.trackPage(adapter.getPageName())
                TopicTracker.instance.setEventValue(EventValue.焦点广告图)
                TopicRouter.instance.openItem(itemData)
            }
        }
    }
}
