/*
 * Cleans up after the flying image in flyToCart. When the path animation starts it makes the copy
 * visible; when it ends it sets the copy to GONE, removes it from bottomLayout and calls gone() on
 * the whole loading view.
 */
package com.obtaren.shoppingcart.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.makeramen.roundedimageview.RoundedImageView
import garverix.gone
import garverix.visible

class FlyEndListener(private val flyingImage: RoundedImageView, private val loadingView: AddShoppingCartLoadingView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        flyingImage.visibility = View.GONE
        loadingView.binding.bottomLayout.removeView(flyingImage)
        loadingView.gone()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        flyingImage.visible()
    }

}
