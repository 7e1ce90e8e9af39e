/*
 * A presenter that is its own DealerAccessListener. loadRechargeUrl starts the model request with
 * the current language, and each result goes to the view only if a view is still attached.
 */
package app.recharge.web

import app.util.LanguageUtils
import com.obtaren.recharge.ui.web.ELoadWebActivity
import mvp.BasePresenter

class ELoadWebPresenter(activity: ELoadWebActivity)
    : BasePresenter<ELoadWebActivity, DealerAccessModel>(activity)
    , DealerAccessListener {

    override fun onSuccess(url: String) {
        val view = getView() ?: return
        view.onDealerAccessUrl(url)
    }

    override fun onFail(msg: String) {
        val view = getView() ?: return
        view.onDealerAccessFail(msg)
    }

    fun loadRechargeUrl(type: Int, rechargeMobile: String) {
        // With no view attached, the request is never sent.
        getView() ?: return
        val model = getModel()
        val lang = LanguageUtils.getLanguage()
        model.requestAccessUrl(lang, type, rechargeMobile, this)
    }
}
