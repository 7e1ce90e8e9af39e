// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package viewer.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import viewer.config.ConfigBase
import viewer.factory.PreloadSettings
import viewer.loader.ImageLoader

/** Holds the app-wide loader and settings, and opens the viewer with what a builder block sets. */
object MojitoManager {
    @JvmField
    var loader: ImageLoader? = null

    @JvmField
    var settings = PreloadSettings()

    @JvmField
    var config = ConfigBase()

    /** What the viewer opened last shows. */
    @JvmField
    var pending: MojitoBuilder? = null

    fun setup(imageLoader: ImageLoader, preloadSettings: PreloadSettings, configBase: ConfigBase) {
        loader = imageLoader
        settings = preloadSettings
        config = configBase
    }

    /** Opens the viewer; setup must have run. */
    fun start(context: Context, block: MojitoBuilder.() -> Unit) {
        checkNotNull(loader) { "MojitoManager.setup was not called" }
        pending = MojitoBuilder().apply(block)
        val intent = Intent(context, ImageViewerActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
