package refresh.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import f7.f_2
import f7.h_2
import f7.i_2
import g7.b_2
import g7.c_2
import headerres.R

class TranslateHeader : LinearLayout, f_2 {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Its layout comes only from the inflated resource, and no view inside it is looked up.
        LayoutInflater.from(context).inflate(R.layout.layout_translate_header, this, true)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): c_2 {
        // Returns c_2.d, the same style ToggleTranslateHeader uses.
        return c_2.d
    }

    override fun i(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
    override fun a(refreshLayout: i_2, height: Int, maxDragHeight: Int) {}
    override fun h(refreshLayout: i_2, height: Int, maxDragHeight: Int) {}
    override fun g(refreshLayout: i_2, success: Boolean): Int {
        // Returns 0 after each refresh ends, whereas the animated header returns 500.
        return 0
    }

    override fun f(refreshLayout: i_2, oldState: b_2, newState: b_2) {}
    override fun setPrimaryColors(vararg colors: Int) {}
    override fun e(): Boolean {
        return false
    }

    override fun d(percent: Float, offset: Int, offsetMax: Int) {}
    override fun b(kernel: h_2, height: Int, maxDragHeight: Int) {}
}
