/*
 * Links IndexFragment to HomeModel. loadTopTabs and loadMessageCount start the requests, and the
 * callbacks push results into the view. Each callback first checks that the view is still
 * attached.
 */
package app.home

import com.obtaren.shop.ui.main.index.IndexFragment
import com.obtaren.topic.bean.TopSpecialValueJson
import com.obtaren.user.bean.MessageCountJson
import mvp.BasePresenter

class HomePresenter(view: IndexFragment) : BasePresenter<IndexFragment, HomeModel>(view),
    TopicUserCallback {

    fun loadTopTabs() {
        getModel().fetchIndexTopTabs(this@HomePresenter)
    }

    override fun onTopSpecialValuesLoaded(topicList: List<TopSpecialValueJson>) {
        if (getView() == null) return
        getView().setTopicList(topicList)
    }

    override fun onMessageCountLoaded(messageCount: MessageCountJson) {
        if (getView() == null) return
        // The badge follows a priority order: consulting count, then IM count, then a dot with no
        // number for any express, payment or refund flag, else it is cleared. Example: consulting
        // 2 and IM 5 shows 2.
        if (messageCount.consultingInformationQuantity > 0) {
            getView().updateMessageBadge(messageCount.consultingInformationQuantity, false)
        } else if (messageCount.getIMInformationQuantity() > 0) {
            getView().updateMessageBadge(messageCount.getIMInformationQuantity(), false)
        } else if (messageCount.isExpressInformation || messageCount.isPaymentInformation || messageCount.isRefundInformation) {
            getView().updateMessageBadge(0, true)
        } else {
            getView().updateMessageBadge(0, false)
        }
    }

    /**
     * HomeModel calls this when the tab request fails.
     */
    override fun onRequestComplete() {
        if (getView() == null) return
        getView().refreshTabs()
    }

    fun loadMessageCount() {
        getModel().fetchMemberMessageCount(this@HomePresenter)
    }
}
