/*
 * Connects MineFragment to MineModel by acting as the MineListener for every model request and
 * pushing the results into the view and MemberCache. loadMineData starts the user info, wallet and
 * message count requests together. The guess-you-like list is paged through refreshGuessGoods,
 * with the page counter kept here. Callbacks that use the view return early when it is gone.
 */
package mine

import android.text.TextUtils
import dealer.DealerMode
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.user.api.bean.ApiIndexMineDataBean
import com.obtaren.user.bean.MessageCountJson
import com.obtaren.user.bean.Wallet
import com.obtaren.user.ui.index.MineFragment
import mvp.BasePresenter
import member.MemberCache

class MinePresenter(v: MineFragment) : BasePresenter<MineFragment, MineModel>(v), MineListener {

    private val pageSize = 20
    /**
     * This is the next page to request. It starts at 1 and advances only after a successful load.
     */
    private var pageNumber = 1
    /**
     * The view is read again on every access, so a detached view shows up as null.
     */
    private val v get() = getView()

    public fun loadMineData() {
        getModel().requestUserInfo(this)
        getModel().requestWallet(this)
        getModel().requestMessageCount(this)
    }

    override fun onError(message: String) {
        v?.showError(message)
    }

    override fun onWallet(wallet: Wallet) {
        // When the view is gone, the wallet is not cached either.
        val view = v ?: return
        MemberCache.setWallet(wallet)
        view.showWallet(wallet)
    }

    override fun onGuessGoodsFail() {
        val view = v ?: return
        // pageNumber is left unchanged on failure, so the next refreshGuessGoods(false) retries
        // the same page.
        if (pageNumber == 1) {
            view.showGuessGoods(true, false, arrayListOf(), true)
        } else {
            view.showGuessGoods(false, false, arrayListOf(), true)
        }
    }

    override fun onGuessGoodsLoaded(guessGoodsList: MutableList<MultiItemEntity>, hasMore: Boolean) {
        val view = v ?: return
        // For example, a first load requests page 1, is shown as the first page, and then the
        // counter becomes 2.
        view.showGuessGoods(pageNumber == 1, hasMore, guessGoodsList, false)
        pageNumber ++
    }

    override fun onMessageCount(messageCountJson: MessageCountJson) {
        val view = v ?: return
        view.setImDotVisible(messageCountJson.getIMInformationQuantity() > 0)
        view.setConsultingCount(messageCountJson.consultingInformationQuantity)
        // Badge precedence runs as follows: the consulting count first, then the IM count, then a
        // flag-only badge if any express, payment or refund notice exists, and otherwise the badge
        // is cleared. For example, consulting 0 and IM 3 show 3.
        if (messageCountJson.consultingInformationQuantity > 0) {
            view.setMessageBadge(messageCountJson.consultingInformationQuantity, false)
        } else if (messageCountJson.getIMInformationQuantity() > 0) {
            view.setMessageBadge(messageCountJson.getIMInformationQuantity(), false)
        } else if (messageCountJson.isExpressInformation || messageCountJson.isPaymentInformation || messageCountJson.isRefundInformation) {
            view.setMessageBadge(0, true)
        } else {
            view.setMessageBadge(0, false)
        }
    }

    override fun onWalletFail() {
    }

    override fun onMineData(apiIndexMineDataBean: ApiIndexMineDataBean) {
        val view = v ?: return
        // Member details are cached and shown only when memberInfo is present, while the order
        // counts below are set regardless. In dealer mode, a non-empty storehouse id is copied
        // onto the member before caching.
        apiIndexMineDataBean.memberInfo?.let {
            if (DealerMode.isDealer() && !TextUtils.isEmpty(apiIndexMineDataBean.getStorehouseId())) {
                it.setStorehouseId(apiIndexMineDataBean.getStorehouseId())
            }
            MemberCache.setMemberDetails(it)
            view.showMineData(apiIndexMineDataBean)
        }
        view.setOrderStates(
            apiIndexMineDataBean.ordersStateToBePaidCount,
            apiIndexMineDataBean.ordersStateProcessingCount,
            apiIndexMineDataBean.ordersStateCommentCount
        )
    }

    public fun refreshGuessGoods(refresh: Boolean) {
        // A refresh restarts from page 1, and otherwise the stored next page is fetched.
        if (refresh) {
            pageNumber = 1
        }
        getModel().requestGuessYouLike(pageNumber, pageSize, this)
    }
}
