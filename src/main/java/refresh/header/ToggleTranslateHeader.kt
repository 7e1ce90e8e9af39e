/*
 * Supplies a SmartRefreshLayout footer that inflates a static layout and moves with the content.
 * Its refresh callbacks do nothing, and onFinish returns 0, so the layout closes it without delay.
 * Its one behavior is setNoMoreData, which hides the view when there is no more data and shows it
 * otherwise.
 */
package refresh.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import headerres.R
import garverix.gone
import garverix.visible

class ToggleTranslateHeader : LinearLayout, RefreshFooter {
    /**
     * The view can only be built in code, since no constructor takes an AttributeSet.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_toggle_header, this, true)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Gives the same spinner style as TranslateHeader. The only difference is the visibility
        // toggle in setNoMoreData.
        return SpinnerStyle.Translate
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
    override fun setPrimaryColors(vararg colors: Int) {}
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, offsetMax: Int) {}
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) gone(this) else visible(this)
        // Returning true tells the refresh layout that this footer supports the no-more-data
        // state.
        return true
    }
}
