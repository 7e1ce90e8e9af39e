package com.obtaren.category.common

import android.view.View
import com.obtaren.widget.LoadingView
import garverix.gone
import garverix.visible

/** The loading and request-failed views of a category screen; a tap on the failed view retries. */
class StatusViews(private val loadingView: LoadingView?, private val failView: View?) {

    fun getLoadingView(): LoadingView? = loadingView

    fun showLoading() {
        loadingView?.visible()
        failView?.gone()
    }

    fun showContent() {
        loadingView?.gone()
        failView?.gone()
    }

    fun showFailed(retry: () -> Unit) {
        loadingView?.gone()
        failView?.visible()
        // The listener is set again on each failure, so a tap always runs the retry passed last.
        failView?.setOnClickListener { retry() }
    }
}
