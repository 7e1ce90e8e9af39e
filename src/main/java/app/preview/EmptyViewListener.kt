/*
 * Supplies a viewer callback whose hooks, from alpha and transform changes through show, hide and
 * dismiss, all do nothing, so it can be passed wherever a ViewerCallback is required but no
 * reaction to these events is wanted.
 */
package app.preview

import android.view.View
import androidx.fragment.app.FragmentActivity
import net.lanrorel.mojito.MojitoView
import viewer.ViewerCallback

@Suppress("unused")
class EmptyViewListener : ViewerCallback {
    override fun onAlpha(alpha: Float) {
    }

    override fun onTransform(view: MojitoView, x: Float, y: Float) {
    }

    override fun onTransitionStart(activity: FragmentActivity?, view: View, x: Float, y: Float, position: Int) {
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onReady(mojitoView: MojitoView, ready: Boolean) {
    }

    override fun onShow(position: Int) {
    }

    override fun onHide(position: Int) {
    }

    override fun onDismiss(view: View, x: Float, y: Float, position: Int) {
    }
}
