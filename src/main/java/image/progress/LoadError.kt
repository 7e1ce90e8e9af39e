package image.progress

import android.graphics.drawable.Drawable

/** A failed image download, with the drawable Glide offers for the failure (may be null). */
class LoadError(val errorDrawable: Drawable?) : Exception("image load failed")
