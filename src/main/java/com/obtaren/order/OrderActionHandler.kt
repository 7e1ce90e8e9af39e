package com.obtaren.order

import app.dialog3.ConfirmDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.order.api.OrderService
import com.obtaren.order.widget.OrderActionBtnLayout
import com.obtaren.shop.R
import event.EventMessage
import io.reactivex.Observable
import member.MemberCache
import org.greenrobot.eventbus.EventBus
import search.AnalyticsTracker
import search.OrderNavigator

/**
 * The order buttons of the order list and the order detail. Cancel and delete ask first; once the
 * stand-in changed the order, EVENT_UPDATE_ORDER_LIST is posted and onChanged is told whether the
 * order is gone.
 */
class OrderActionHandler(
    private val activity: ZegoActivity,
    private val onChanged: (deleted: Boolean) -> Unit
) : OrderActionBtnLayout.OrderBtnClickListener {

    private val service by lazy { API.getInstance(OrderService::class.java) }

    /** Buying again puts the order's lines back in the cart, which then opens. */
    override fun onReorder(orderId: String) {
        request(service.buyAgainOrder(orderId)) {
            // The cart count is refreshed before the cart opens.
            EventBus.getDefault().post(EventMessage("EVENT_REFRESH_SHOPPING_CART_COUNT"))
            ARouter.getInstance().build("/shoppingCart/activity/index").navigation(activity)
        }
    }

    override fun onTrack(orderId: String, shipSn: String?, shipCode: String?, isCashOnDelivery: Boolean) {
        ARouter.getInstance().build("/order/deliveryInfo")
            .withString("shipSn", shipSn ?: "")
            .withString("shipCode", shipCode ?: "")
            .withString("orderId", orderId)
            .withBoolean("isCashOnDelivery", isCashOnDelivery)
            .navigation(activity)
    }

    override fun onPay(orderId: String, orderType: Int, payId: String, isCashOnDelivery: Boolean) {
        OrderNavigator.startPayByIds(activity, MemberCache.getToken2(), null, -1, payId, orderId, false)
    }

    /** These screens never show the print button (setPrintBtnVisible is not called). */
    override fun onPrint() {
    }

    override fun onCancel(orderId: String) {
        // Nothing is requested unless the dialog is confirmed.
        confirm(R.string.order_cancel_confirm) {
            // Cancel leaves the order in place (deleted = false); delete removes it (true).
            request(service.cancelOrder(orderId)) { changed(false) }
        }
    }

    override fun onDelete(orderId: String) {
        confirm(R.string.order_delete_confirm) {
            request(service.deleteOrder(orderId)) { changed(true) }
        }
    }

    /** The card codes are shown in the order's detail. */
    override fun onCardCode(orderId: String) {
        AnalyticsTracker.goToOrderDetail(orderId)
    }

    private fun changed(deleted: Boolean) {
        // The list event is posted before onChanged runs, so other screens refresh even if
        // onChanged closes this one.
        EventBus.getDefault().post(EventMessage("EVENT_UPDATE_ORDER_LIST"))
        onChanged(deleted)
    }

    private fun confirm(message: Int, action: () -> Unit) {
        ConfirmDialog(activity)
            .setTitle(activity.getString(message))
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() = action()
            })
            .show()
    }

    /** Sends an order change with the loading dialog up; a refusal is shown as a toast. */
    internal fun request(call: Observable<ApiResult<BaseApiDataBean>>, onSuccess: () -> Unit) {
        // The dialog is dismissed on both success and failure before anything else runs.
        activity.showLoadingDialog()
        ApiUtils.request(activity, call, object : ApiCallback<BaseApiDataBean> {
            override fun onSuccess(result: ApiResult<BaseApiDataBean>) {
                activity.dismissLoadingDialog()
                onSuccess()
            }

            override fun onFail(httpCode: Int, result: ApiResult<BaseApiDataBean>?, e: Throwable?) {
                activity.dismissLoadingDialog()
                // A failure never calls onSuccess, so no event is posted and onChanged is not
                // called.
                activity.showToastText(ApiUtils.getRequestMsg(result))
            }
        })
    }
}
