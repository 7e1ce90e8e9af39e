/*
 * Kotlin extension helpers for Android views: visibility and enabled toggles that write only on
 * change, HTML text from string resources, and Glide image loading. Every image helper funnels
 * into loadImageWithOptions, which picks fallback drawables from Placeholders and can append a
 * size suffix to the URL. The JvmName top-level functions wrap the extensions so they can be
 * called with the view as a plain argument.
 */
package garverix

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import common.Placeholders

/**
 * Visibility is written only when it differs; gone, invisible, enable and disable below follow the
 * same pattern.
 */
fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.enable() {
    if (!isEnabled) isEnabled = true
}

fun View.disable() {
    if (isEnabled) isEnabled = false
}

// The same helpers called with the view as an argument.
@JvmName("visibleView") fun visible(view: View) = view.visible()
@JvmName("goneView") fun gone(view: View) = view.gone()
@JvmName("enableView") fun enable(view: View) = view.enable()
@JvmName("disableView") fun disable(view: View) = view.disable()
@JvmName("loadImageInto") fun loadImage(view: ImageView, imageUrl: String?) = view.loadImage(imageUrl)
@JvmName("loadSizedImageInto") fun loadSizedImage(view: ImageView, imageUrl: String?) = view.loadSizedImage(imageUrl)
@JvmName("loadPlaceholderImageInto") fun loadPlaceholderImage(view: ImageView, imageUrl: String?) = view.loadPlaceholderImage(imageUrl)
@JvmName("setHtmlTextOf") fun setHtmlText(view: TextView, resId: Int, vararg formatArgs: Any) = view.setHtmlText(resId, *formatArgs)

/**
 * The resource is formatted with formatArgs before HTML parsing, so markup inside arguments is
 * rendered too.
 */
fun TextView.setHtmlText(resId: Int, vararg formatArgs: Any) {
    text = HtmlCompat.fromHtml(context.getString(resId, *formatArgs), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun ImageView.loadImage(imageUrl: String?) {
    loadImageWithOptions(imageUrl)
}

/**
 * Requests a 300 by 300 scaled copy and uses Placeholders.thumbnail both while loading and on
 * error.
 */
fun ImageView.loadThumbnail(url: String?) {
    val resId = Placeholders.thumbnail
    loadImageWithOptions(url, 300, 300, resId, resId)
}

fun ImageView.loadPlaceholderImage(imageUrl: String?) {
    val resId = Placeholders.placeholder
    loadImageWithOptions(imageUrl, 0, 0, resId, resId)
}

@SuppressLint("CheckResult")
fun ImageView.loadImageWithOptions(
    url: String?,
    width: Int = 0,
    height: Int = 0,
    placeHolderResId: Int? = null,
    errorResId: Int? = null,
    transformation: Transformation<Bitmap>? = null
) {
    // A null or empty URL skips Glide and shows errorResId, or Placeholders.fallback when none was
    // given.
    if (TextUtils.isEmpty(url)) {
        setImageResource(errorResId ?: Placeholders.fallback)
        return
    }
    // Request a scaled image by appending the size suffix when both dimensions are given
    val mUrl = if (width == 0 || height == 0) url else url + "@" + width + "w_" + height + "h"
    // For example, width 300 and height 300 turn URL u into u@300w_300h, while a zero in either
    // dimension keeps u unchanged. Glide gets the application context, so the load is not bound to
    // the hosting Activity's lifecycle.
    val request = Glide
        .with(context.applicationContext)
        .load(mUrl)
    request.placeholder(placeHolderResId ?: Placeholders.fallback)
    request.error(errorResId ?: Placeholders.fallback)

    if (transformation != null) {
        request.apply(RequestOptions.bitmapTransform(transformation))
    }
    request.into(this)
}

fun ImageView.loadSizedImage(url: String?): ImageView {
    val width = 300
    val height = 300
    loadImageWithOptions(url, width, height)
    return this
}

/**
 * Null and empty content both hide the view; otherwise it is made visible before the text is set.
 */
fun TextView.setTextOrHide(content: String?) {
    if (TextUtils.isEmpty(content)) gone() else {
        visible()
        text = content
    }
}
