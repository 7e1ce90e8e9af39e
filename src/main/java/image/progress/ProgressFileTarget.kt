/*
 * Glide target that receives a downloaded File and ties its progress callbacks to the load
 * lifecycle. It registers itself for its URL when the load starts, and unregisters when the
 * resource is ready, when the load fails or when it is cleared. Subclasses supply the
 * ProgressCallback methods.
 */
package image.progress

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util
import java.io.File

abstract class ProgressFileTarget private constructor(
    private val width: Int,
    private val height: Int,
    private val url: String
) : Target<File>, GlideProgressLoader.ProgressCallback{

    /**
     * Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, which isValidDimensions accepts, so
     * getSize asks for the file at its original size.
     */
    protected constructor(url: String) : this(Int.MIN_VALUE, Int.MIN_VALUE, url)

    /**
     * Holds the request that Glide attaches through setRequest, so Glide can read it back later.
     */
    private var request: Request? = null

    override fun getSize(cb: SizeReadyCallback) {
        if (!Util.isValidDimensions(width,height)){
            throw  IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given " +
                    "width: $width and height: $height," +
                    " either provide dimensions in the constructor or call override()")
        }
        cb.onSizeReady(width,height)
    }
    override fun onStop() {

    }
    override fun onLoadCleared(drawable: Drawable?) {
        GlideProgressLoader.unregister(url)
    }
    override fun onDestroy() {
    }
    override fun onLoadStarted(drawable: Drawable?) {
         GlideProgressLoader.register(url,this)
    }

    override fun getRequest(): Request? {
        return request
    }

    override fun onLoadFailed(drawable: Drawable?) {
        GlideProgressLoader.unregister(url)
    }

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun removeCallback(cb: SizeReadyCallback) {
    }

    /**
     * Unregistering here means any reads after the resource is delivered no longer reach this
     * target's callbacks.
     */
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        GlideProgressLoader.unregister(url)
    }

    override fun onStart() {

    }


}
