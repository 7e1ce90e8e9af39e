package effects

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * Small attention effects for waiting states: with(view).create() gives an animator that makes
 * the view pulse a few times, e.g. the "adding to cart" text while the request runs.
 */
object ViewEffects {
    @JvmStatic
    fun with(view: View) = Builder(view)

    class Builder(private val view: View) {
        // Alpha goes from 1 to 0.4 and back in 800 ms. A repeatCount of 3 means four runs, 3.2 s
        // in all, ending opaque.
        fun create(): Animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.4f, 1f).apply {
            duration = 800L
            repeatCount = 3
        }
    }
}
