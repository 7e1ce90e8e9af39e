/*
 * Tints a drawable with a single colour through DrawableCompat and returns the tinted copy.
 */
package app.media

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

object DrawableTinter {
    /**
     * 染色
     *
     * @param drawable 源
     * @param color 染色颜色
     * @return 染色后的Drawable
     */
    fun tint(drawable: Drawable, @ColorInt color: Int): Drawable {
        // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }
}
