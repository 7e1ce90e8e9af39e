/*
 * Loads images into ImageViews through Glide. Each method first checks the context with
 * ContextUtils and does nothing when the check fails. Plain, thumbnail, caller-sized and
 * fixed-size no-animation loads differ only in their Glide request options. Pause and resume act
 * on every request tied to the given context. One lazily created shared instance is handed to the
 * picker as its image loader.
 */
package app.media

import android.content.Context
import android.widget.ImageView
import app.context.ContextUtils
import app.engine.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideImageLoader : ImageLoader {

    override fun displayImage(context: Context, url: String?, imageView: ImageView) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun pauseRequests(context: Context?) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }
        Glide.with(context!!).resumeRequests()
    }

    override fun displayThumbnail(context: Context, url: String?, imageView: ImageView) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }
        // The request asks for 180x180 and then halves it with sizeMultiplier, so the bitmap loads
        // at about 90x90. The crop runs before the corners are rounded, so the 8-pixel radius
        // lands on the final cropped square.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    override fun displaySized(context: Context, imageView: ImageView, url: String?, width: Int, height: Int) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(width, height)
            .into(imageView)
    }

    override fun displayNoAnimate(context: Context, url: String?, imageView: ImageView) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }
        // Always asks for 200x200 whatever size the view is, and turns off Glide's crossfade so
        // the image appears at once.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .dontAnimate()
            .into(imageView)
    }

    companion object {
        /**
         * Built on first access and then shared by every caller.
         */
        val instance by lazy {
            GlideImageLoader()
        }
    }
}
