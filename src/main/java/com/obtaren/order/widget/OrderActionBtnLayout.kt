/*
 * A compound LinearLayout that inflates a row of order action buttons and, on each bind, decides
 * which ones are visible from the order's state, type, split count and flags, then wires their
 * clicks. bind copies pickUpMode into a field before calling the visibility helpers, and the
 * pick-up code, card code and buy-again logic read that field. Most clicks pass the order id to
 * the caller's OrderBtnClickListener, while the evaluation buttons open activities directly and
 * buy-again picks a route by dealer store and order type. The binding is inflated in the
 * constructor, so it is ready before bind or setPrintBtnVisible can run.
 */
package com.obtaren.order.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.TrackEvent
import app.ids.secondary.ConfirmOrderStrings
import com.obtaren.order.bean.OrdersGoodsVo
import com.obtaren.order.databinding.WidgetOrderActionBtnLayoutBinding
import com.obtaren.order.evaluate.OrderEvaluateActivity
import com.obtaren.order.evaluate.OrderEvaluateAppendActivity
import com.obtaren.order.list.bean.ListOrderFooter
import dealer.DealerMode
import dealer.OrderTypeRules
import router.RouterHelper
import search.AnalyticsTracker
import garverix.gone
import garverix.visible

class OrderActionBtnLayout : LinearLayout {
    private var orderData: ListOrderFooter? = null
    /**
     * Set by bind before any helper runs, so the helpers and the buy-again click see the mode from
     * the most recent bind.
     */
    private var pickUpMode = false
    /**
     * Assigned by initBinding in the constructor; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetOrderActionBtnLayoutBinding

    /**
     * In pick-up mode only the shipping button is changed: it shows for state 30 or 35 when shipSn
     * or ladingCode is non-empty. Otherwise both the label and the button need state 30, splitNum
     * 0, orderDeleteState not 2, and both codes non-empty. Example: state 30, shipSn "X", empty
     * ladingCode shows shipping in pick-up mode but hides both views in list mode.
     */
    private fun setPickUpCodeVisible(orderData: ListOrderFooter) {
        if (pickUpMode) {
            if ((orderData.orderState == 30 || orderData.orderState == 35) && (!TextUtils.isEmpty(
                    orderData.shipSn
                ) || !TextUtils.isEmpty(orderData.ladingCode))
            ) {
                visible(binding.tvOrderShipping)
            } else {
                gone(binding.tvOrderShipping)
            }
        } else {
            if (orderData.orderState == 30 && orderData.splitNum == 0 && orderData.orderDeleteState != 2) {
                if (!TextUtils.isEmpty(orderData.shipSn) && !TextUtils.isEmpty(orderData.ladingCode)) {
                    visible(binding.tvTrackingNumber)
                    // The label is the localized prefix followed directly by shipSn, with no
                    // separator added here.
                    binding.tvTrackingNumber.text =
                        context.getString(ConfirmOrderStrings.trackingNumberLabel) + orderData.shipSn
                    visible(binding.tvOrderShipping)
                    // Returning here keeps the final gone call from hiding the shipping button
                    // that was just shown.
                    return
                } else {
                    gone(binding.tvTrackingNumber)
                }
            } else {
                gone(binding.tvTrackingNumber)
            }
            // Every list-mode path that did not return ends here, so the shipping button is hidden
            // there.
            gone(binding.tvOrderShipping)
        }
    }

    /**
     * Never shown in pick-up mode. Otherwise it shows for type 12 or 7 in state 40, 30 or 35.
     * Because bind returns early for type 12, only type 7 reaches the visible branch through bind.
     */
    private fun updateCardCodeVisibility(
        cardCodeTv: TextView,
        orderData: ListOrderFooter
    ) {
        if (pickUpMode) {
            gone(cardCodeTv)
        } else {
            if ((orderData.orderType == 12 || orderData.orderType == 7) &&
                (orderData.orderState == 40 || orderData.orderState == 30 || orderData.orderState == 35)
            ) {
                visible(cardCodeTv)
            } else {
                gone(cardCodeTv)
            }
        }
    }

    /**
     * Uses the same base rule as the evaluate button: state 40, splitNum 0, type not 7, 5 or 10.
     * It then requires evaluationState to be nonzero and evaluationAppendState to be 0, so this
     * and the evaluate button never show together.
     */
    private fun updateEvaluateAgainVisibility(
        evaluateAgainTv: TextView,
        orderData: ListOrderFooter
    ) {
        if (orderData.orderState == 40 && orderData.evaluationState != 0 && orderData.evaluationAppendState == 0
            && orderData.orderType != 7 && orderData.orderType != 5 && orderData.orderType != 10
            && orderData.splitNum == 0
        ) {
            visible(evaluateAgainTv)
        } else {
            gone(evaluateAgainTv)
        }
    }

    /**
     * Needs evaluationState 0, which is the opposite of the evaluate-again rule.
     */
    private fun updateEvaluateVisibility(
        evaluateTv: TextView,
        orderData: ListOrderFooter
    ) {
        if (orderData.orderState == 40 && orderData.evaluationState == 0 && orderData.orderType != 7 &&
            orderData.orderType != 5 && orderData.orderType != 10 && orderData.splitNum == 0
        ) {
            visible(evaluateTv)
        } else {
            gone(evaluateTv)
        }
    }

    /**
     * Uses the same state rule, 0 or 40, as the delete icon.
     */
    private fun updateBuyAgainVisibility(
        buyAgainTv: TextView,
        orderData: ListOrderFooter
    ) {
        if (orderData.orderState == 0 || orderData.orderState == 40) {
            visible(buyAgainTv)
        } else {
            gone(buyAgainTv)
        }
    }

    private fun updateCancelVisibility(
        cancelTv: TextView,
        orderData: ListOrderFooter
    ) {
        if (orderData.orderState == 10) {
            cancelTv.visibility = View.VISIBLE
        } else {
            cancelTv.visibility = View.GONE
        }
    }

    private fun updateDeleteVisibility(
        deleteIv: ImageView,
        orderData: ListOrderFooter
    ) {
        if (orderData.orderState == 0 || orderData.orderState == 40) {
            deleteIv.visibility = View.VISIBLE
        } else {
            deleteIv.visibility = View.GONE
        }
    }

    /**
     * Cash-on-delivery orders never show pay. Other orders show it only in state 10, the same
     * state that shows cancel.
     */
    private fun updatePayVisibility(payTv: TextView, orderData: ListOrderFooter) {
        if (orderData.isCashOnDeliveryOrder) {
            gone(payTv)
        } else {
            payTv.visibility = if (orderData.orderState == 10) View.VISIBLE else View.GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    /**
     * bind does not touch the print button, so its visibility stays the same across rebinds until
     * this is called again.
     */
    fun setPrintBtnVisible(visible: Boolean) {
        if (visible) {
            visible(binding.tvPrint)
        } else {
            gone(binding.tvPrint)
        }
    }

    /**
     * The dealer-store check comes first and takes priority over orderType. With more than one
     * goods item it goes to the store, with exactly one it tracks buy-again for that item, and
     * with an empty list it does nothing. Types 5 and 10 use the same route and differ only in the
     * boolean extra. Types that match none of the branches fall back to listener.onReorder.
     */
    private fun handleOrderAction(orderData: ListOrderFooter, listener: OrderBtnClickListener) {
        if (DealerMode.isDealerStore(orderData.storeId)) {
            if (orderData.ordersGoodsVoList.size > 1) {
                AnalyticsTracker.goToStore(orderData.storeId)
            } else if (orderData.ordersGoodsVoList.size > 0) {
                // The tracked event depends on pickUpMode, so the same click is logged under the
                // detail or the list event.
                AnalyticsTracker.trackBuyAgain(
                    orderData.ordersGoodsVoList[0].commonId,
                    if (pickUpMode) TrackEvent.订单详情_再次购买_商品详情 else TrackEvent.订单列表_再次购买_商品详情
                )
            }
        } else if (orderData.orderType == 5) {
            RouterHelper.getRouter().build("/recharge/eload")
                .withString("mobile", orderData.rechargeMobile).withBoolean("boolean", true)
                .navigation()
        } else if (orderData.orderType == 10) {
            RouterHelper.getRouter().build("/recharge/eload")
                .withString("mobile", orderData.rechargeMobile).withBoolean("boolean", false)
                .navigation()
        } else if (orderData.orderType == 7) {
            RouterHelper.getRouter().build("/recharge/steam").navigation()
        } else if (OrderTypeRules.isSingleGoodsType(orderData.orderType)) {
            AnalyticsTracker.trackBuyAgain(
                orderData.ordersGoodsVoList[0].commonId,
                if (pickUpMode) TrackEvent.订单详情_再次购买_商品详情 else TrackEvent.订单列表_再次购买_商品详情
            )
        } else if (orderData.orderType == 13) {
            RouterHelper.getRouter().build("/recharge/webEload")
                .withString("mobile", orderData.rechargeMobile)
                .navigation()
        } else {
            listener.onReorder(orderData.orderId)
        }
    }

    private fun initBinding() {
        binding =
            WidgetOrderActionBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Re-evaluates every button for the given order. The early type check must stay first, because
     * the helpers assume the button row is shown.
     */
    fun bind(
        orderData: ListOrderFooter,
        pickUpMode: Boolean,
        listener: OrderBtnClickListener,
        hideDelete: Boolean
    ) {
        this.orderData = orderData
        this.pickUpMode = pickUpMode

        // Order types 12 and 4 show no action buttons at all
        if (orderData.orderType == 12 || orderData.orderType == 4) {
            gone(binding.rlBtns)
            return
        }
        // The row must be shown again because a recycled view may have been hidden by an earlier
        // bind for type 12 or 4.
        visible(binding.rlBtns)
        updateBuyAgainVisibility(binding.tvOrderBuyAgain, orderData)
        updateCancelVisibility(binding.tvOrderCancel, orderData)
        // hideDelete overrides the state-based delete rule.
        if (hideDelete) {
            gone(binding.ivDelete)
        } else {
            updateDeleteVisibility(binding.ivDelete, orderData)
        }
        updateEvaluateVisibility(binding.tvOrderEva, orderData)
        updateEvaluateAgainVisibility(binding.tvOrderEvaAg, orderData)
        updatePayVisibility(binding.tvOrderPay, orderData)
        setPickUpCodeVisible(orderData)
        updateCardCodeVisibility(binding.tvCardCode, orderData)

        // Listeners are replaced on every bind and capture this call's orderData and listener, so
        // a reused view acts on the current order and not an earlier one.
        binding.tvOrderBuyAgain.setOnClickListener {
            handleOrderAction(orderData, listener)
        }
        binding.tvCardCode.setOnClickListener { listener.onCardCode(orderData.orderId) }
        binding.ivDelete.setOnClickListener { listener.onDelete(orderData.orderId) }
        binding.tvOrderCancel.setOnClickListener { listener.onCancel(orderData.orderId) }
        binding.tvOrderCancel.setOnClickListener { listener.onCancel(orderData.orderId) }
        binding.tvOrderShipping.setOnClickListener {
            listener.onTrack(
                orderData.orderId,
                orderData.shipSn,
                orderData.shipCode,
                orderData.isCashOnDeliveryOrder
            )
        }
        binding.tvOrderPay.setOnClickListener {
            listener.onPay(
                orderData.orderId,
                orderData.orderType,
                orderData.payId,
                orderData.isCashOnDeliveryOrder
            )
        }

        // Opens evaluation directly instead of through the listener, passing the order's goods
        // list to the screen.
        binding.tvOrderEva.setOnClickListener {
            OrderEvaluateActivity.navigator.open(
                context,
                orderData.orderId,
                orderData.storeId,
                orderData.ordersGoodsVoList as ArrayList<OrdersGoodsVo>
            )
        }

        binding.tvOrderEvaAg.setOnClickListener {
            OrderEvaluateAppendActivity.navigator.open(
                context,
                orderData.orderId
            )
        }

        binding.tvPrint.setOnClickListener {
            listener.onPrint()
        }
    }


    /**
     * Implemented by the host. It receives the order id plus any tracking or payment fields each
     * action needs, and onPrint receives none.
     */
    interface OrderBtnClickListener {
        fun onReorder(orderId: String)
        fun onTrack(
            orderId: String,
            shipSn: String?,
            shipCode: String?,
            isCashOnDelivery: Boolean
        )

        fun onPay(orderId: String, orderType: Int, payId: String, isCashOnDelivery: Boolean)
        fun onPrint()
        fun onCancel(orderId: String)
        fun onDelete(orderId: String)
        fun onCardCode(orderId: String)
    }
}
