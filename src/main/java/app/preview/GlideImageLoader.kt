/*
 * Downloads images for the viewer as original-size files through Glide and forwards progress,
 * start, finish, failure and success to the caller's ImageLoader.Callback. Each load is wrapped in
 * a ProgressFileTarget and stored under the caller's integer key, so cancel can later find and
 * clear it by that key. clearAll clears every stored target. The constructor registers the
 * progress components with the given OkHttpClient before it obtains the RequestManager, and
 * instances are made only through create.
 */
package app.preview

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import viewer.loader.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import image.progress.GlideProgressLoader
import image.progress.LoadError
import image.progress.ProgressFileTarget
import okhttp3.OkHttpClient
import java.io.File

@Suppress("unused")
open class GlideImageLoader private constructor(context: Context, client: OkHttpClient?) : ImageLoader {

    /** 图片Context */
    private val context: Context

    /** Glide请求管理器 */
    private val requestManager: RequestManager

    /** 与[key]关联的回调类对象 */
    private val targets = HashMap<Int, ProgressFileTarget>(3)

    init {
        this.context = context
        // Registration runs on each construction, before any request is built, so requests made
        // from requestManager report progress.
        GlideProgressLoader.registerComponents(Glide.get(context), client)
        requestManager = Glide.with(context)
    }

    /**
     * Accepts null, because cancel passes whatever removing the key returned, which is null for an
     * unknown key.
     */
    private fun loadTarget(target: ProgressFileTarget?) {
        target?.let {
            requestManager.clear(it)
        }
    }

    private fun loadInto(
        uri: Uri,
        target: Target<File>,
        skipMemoryCache: Boolean
    ) {
        val requestBuilder = requestManager.asFile()
            .skipMemoryCache(skipMemoryCache)
            .load(uri)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        requestBuilder.into(target)
    }

    @Synchronized
    private fun putTarget(key: Int, target: ProgressFileTarget) {
        targets[key] = target
    }

    @Synchronized
    override fun clearAll() {
        // Iterates over a copy of the values rather than the live map.
        val cloneValues = ArrayList(targets.values)
        for (it in cloneValues)
            loadTarget(it)
    }

    @Synchronized
    override fun cancel(key: Int) {
        // The key is removed before its target is cleared, which leaves the key free for a new
        // load.
        val target = targets.remove(key)
        loadTarget(target)
    }

    override fun loadImage(key: Int, uri: Uri, skipMemoryCache: Boolean, callback: ImageLoader.Callback) {
        val target = object : ProgressFileTarget(uri.toString()) {
            override fun onProgress(progress: Int) {
                callback.onProgress(progress)
            }

            override fun onFinished() {
                callback.onFinish()
            }

            override fun onStart2() {
                callback.onStart()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // The super call runs the target's own failure handling before the caller sees the
                // error.
                super.onLoadFailed(errorDrawable)
                callback.onFail(LoadError(errorDrawable))
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // The callback receives the file only after the target's own handling has run.
                super.onResourceReady(resource, transition)
                callback.onSuccess(resource)
            }
        }
        putTarget(key, target)
        loadInto(uri, target, skipMemoryCache)
    }

    companion object Factory {
        @JvmOverloads
        fun create(context: Context, client: OkHttpClient? = null): GlideImageLoader {
            return GlideImageLoader(context, client)
        }
    }
}
