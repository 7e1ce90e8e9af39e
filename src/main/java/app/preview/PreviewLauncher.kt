/*
 * Opens the image viewer on a list of addresses at a given position, with the save cover, the
 * default indicator and a no-op listener. The first call to show sets up the viewer once, using
 * the Glide loader and the default config built on the application context.
 */
package app.preview

import android.content.Context
import app.media.ImageRes
import viewer.config.ConfigBase
import viewer.config.DefaultIndicator
import viewer.core.MojitoManager
import viewer.factory.PreloadSettings

object PreviewLauncher {

    /** 是否已执行 preload() */
    private var initialized = false

    /** 初始化图片预览组件（应用级，仅执行一次） */
    private fun preload(context: Context) {
        MojitoManager.setup(
            GlideImageLoader.create(context),
            PreloadSettings(),
            DefaultConfig()
        )
    }

    /**
     * 显示[index]索引处的图片预览，[urls]作为可供预览的图片地址集，
     * [specText]与[itemCode]为预览层控件显示内容。
     * 在首次调用时会自动触发[preload]。
     */
    fun show(context: Context, urls: List<String>, index: Int, specText: String?, itemCode: String?) {
        if (!initialized) {
            // Passing the application context keeps the process-wide loader from holding the
            // calling Activity.
            preload(context.applicationContext)
            initialized = true
        }
        MojitoManager.start(
            context
        ) {
            setIndicator(DefaultIndicator())
            // A new cover is made on each call, so its saved-page marks start empty each time the
            // viewer opens.
            setCover(PreviewCover(urls, specText, itemCode))
            setUrls(urls)
            setPosition(index)
            setListener(EmptyViewListener())
        }
    }

    class DefaultConfig : ConfigBase() {
        override fun getLayoutId(): Int {
            return ImageRes.previewImage
        }
    }
}
