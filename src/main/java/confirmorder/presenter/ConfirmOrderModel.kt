/*
 * Wraps the order service's create-order, freight and platform-voucher requests, and flattens a
 * confirm-order response into one list of mixed row types for display. Each request method reports
 * back only through the ConfirmOrderCallback it is given, and each failure path passes the message
 * from ApiUtils.getRequestMsg, except freight failure, which passes none. buildConfirmOrderList
 * walks stores, then spus, then items, and delegates each item's rows to appendOrderItems. Every
 * request shares one OrderService instance, created the first time any of them runs.
 */
package confirmorder.presenter

import mvp.BaseModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.api.bean.ApiCreateOrderBean
import com.obtaren.common.bean.BuyGoodsItemVo
import com.obtaren.order.api.OrderService
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.order.api.bean.ApiOrderFreightBean
import com.obtaren.order.api.bean.ApiPlatformVoucherBean
import com.obtaren.order.bean.OrderGift
import com.obtaren.order.bean.OrderHeader
import com.obtaren.order.bean.OrderLine
import com.obtaren.order.bean.RedPackageVo
import com.obtaren.order.bean.TakeOutSpec
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderFooter
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderSku
import dealer.DealerMode

class ConfirmOrderModel : BaseModel() {

    /**
     * Kotlin's lazy creates the service once, on the first request, and reuses it for every later
     * call on this model.
     */
    private val serviceLazy: Lazy<OrderService> = lazy { API.getInstance(OrderService::class.java) }

    private fun getOrderService(): OrderService {
        return serviceLazy.value
    }

    /**
     * 提交订单
     */
    fun submitOrder(params: HashMap<String, Any>, listener: ConfirmOrderCallback) {
        ApiUtils.request(this, getOrderService().createOrder(params), object : ApiCallback<ApiCreateOrderBean> {
            override fun onFail(
                httpCode: Int,
                result: ApiResult<ApiCreateOrderBean>?,
                t: Throwable?
            ) {
                listener.onSubmitFail(ApiUtils.getRequestMsg(result))
            }

            override fun onSuccess(result: ApiResult<ApiCreateOrderBean>?) {
                // A success with no result or no response body returns quietly, so the listener
                // gets neither onSubmitSuccess nor onSubmitFail.
                result ?: return
                result.response ?: return
                listener.onSubmitSuccess(result.response)
            }
        })
    }

    /**
     * 提交货到付款订单
     */
    fun submitCashOnDeliveryOrder(params: HashMap<String, Any>, listener: ConfirmOrderCallback) {
        ApiUtils.request(this, getOrderService().createCashOnDeliveryOrder(params), object : ApiCallback<ApiCreateOrderBean> {
            override fun onFail(
                httpCode: Int,
                result: ApiResult<ApiCreateOrderBean>?,
                t: Throwable?
            ) {
                listener.onSubmitFail(ApiUtils.getRequestMsg(result))
            }

            override fun onSuccess(result: ApiResult<ApiCreateOrderBean>?) {
                // As in submitOrder, a missing result or response ends here without calling either
                // listener method.
                result ?: return
                result.response ?: return
                listener.onSubmitSuccess(result.response)
            }
        })
    }

    /**
     * 构建订单列表数据
     */
    fun buildConfirmOrderList(bean: ApiConfirmOrderBean, listener: ConfirmOrderCallback) {
        // Each store yields, in order, a header, its item rows, any conform gift rows and then a
        // footer, so rows from all stores end up in one flat list.
        val orderItems = ArrayList<MultiItemEntity>()
        bean.buyStoreVoList.forEach {
            val header = OrderHeader.getOrderHeader(it)
            orderItems.add(header)
            for ((position, spu) in it.buyGoodsSpuVoList.withIndex()) {
                // A separator is added only before the second and later spus, so a store with 3
                // spus gets 2 OrderLine rows.
                if (position != 0) {
                    orderItems.add(OrderLine())
                }
                spu.buyGoodsItemVoList.forEach { buyItemVo ->
                    //同品类商品购买总数
                    var batchGoodsTotalCount = 0
                    //统计批发商品总数量
                    if (buyItemVo.goodsModal == 2) {
                        // For goodsModal 2, the count sums buyNum over items in the same spu with
                        // the same commonId. For example, two such items buying 3 and 5 both get
                        // 8. Other modes pass 0.
                        batchGoodsTotalCount = spu.buyGoodsItemVoList.filter {item ->
                            buyItemVo.commonId == item.commonId
                        }.sumBy { mBuyItemVo ->
                            mBuyItemVo.buyNum
                        }
                    }
                    appendOrderItems(bean.isCart, buyItemVo, orderItems, batchGoodsTotalCount)
                }
            }
            val footer = ConfirmOrderFooter.getConfirmOrderFooter(it)
            // Only in ObtaRen mode does the footer get the conform and voucher lists and their
            // default picks. Otherwise selectedConform stays whatever getConfirmOrderFooter set.
            if (DealerMode.isObtaRenMode()) {
                footer.conformList = it.conformList
                footer.voucherVoList = it.voucherVoList
                footer.selectedConform = ConfirmOrderFooter.getDefaultSelectedConform(it.conformList)
                footer.selectedVoucher = ConfirmOrderFooter.getDefaultSelectedVoucher(it.voucherVoList)
            }
            // Gifts for the selected conform are placed after all of the store's item rows and
            // before its footer.
            if (footer.selectedConform != null) {
                val orderConformGiftList = OrderGift.getStoreGiftList(footer.storeId, footer.selectedConform.giftVoList)
                orderItems.addAll(orderConformGiftList)
            }

            orderItems.add(footer)
        }
        // The callback runs right away on the calling thread, because no request is made here.
        listener.onConfirmOrderLoaded(bean, orderItems)
    }

    /**
     * 追加商品、取件规格及赠品条目
     */
    private fun appendOrderItems(
        isCart: Int,
        buyItemVo: BuyGoodsItemVo,
        orderItems: MutableList<MultiItemEntity>,
        batchGoodsTotalCount: Int
    ) {
        if (DealerMode.isDealerStore(buyItemVo.storeId)) {
            if (isCart == 1) {
                // 从购物车进来
                val isBatchGoodsHasAdded = (orderItems.filter { multiItemEntity ->
                    multiItemEntity is ConfirmOrderSku
                }.map { multiItemEntity ->
                    multiItemEntity as ConfirmOrderSku
                }.find { confirmOrderSku ->
                    confirmOrderSku.commonId == buyItemVo.commonId.toString()
                } != null)
                if (!isBatchGoodsHasAdded) {
                    val sku = ConfirmOrderSku.getConfirmOrderSku(buyItemVo, batchGoodsTotalCount)
                    orderItems.add(sku)
                }
                val takeOutSku = TakeOutSpec.getTakeOutSpec(buyItemVo)
                orderItems.add(takeOutSku)
            } else {
                // 不是从购物车进来
                val sku = ConfirmOrderSku.getConfirmOrderSku(buyItemVo, batchGoodsTotalCount)
                orderItems.add(sku)
                val takeOutSkuList = buyItemVo.takeawayDate
                takeOutSkuList.forEach { takeOutDate ->
                    val takeOutSku = TakeOutSpec.getTakeOutSpec(takeOutDate)
                    orderItems.add(takeOutSku)
                }
            }
        } else {
            // Items from non-dealer stores add only their sku row.
            val sku = ConfirmOrderSku.getConfirmOrderSku(buyItemVo, batchGoodsTotalCount)
            orderItems.add(sku)
        }

        // Gift rows are appended after the item's sku and take-out rows in every branch, one per
        // giftVoList entry.
        buyItemVo.giftVoList.forEach {
            val giftBean = OrderGift.getOrderGift("", it)
            orderItems.add(giftBean)
        }
    }

    /**
     * 加载和计算运费
     */
    fun loadFreight(hashMap: HashMap<String, Any>, listener: ConfirmOrderCallback) {
        val call = getOrderService().getFreight(hashMap)
        ApiUtils.request(this, call, object : ApiCallback<ApiOrderFreightBean> {
            override fun onFail(
                httpCode: Int,
                result: ApiResult<ApiOrderFreightBean>?,
                t: Throwable?
            ) {
                // Freight failure carries no message, unlike the submit and voucher failures.
                listener.onFreightFail()
            }

            override fun onSuccess(result: ApiResult<ApiOrderFreightBean>?) {
                result ?: return
                result.response ?: return
                listener.onFreightSuccess(result.response)
            }
        })
    }

    fun loadPlatformVoucher(voucherId: Long, activityId: String?, listener: ConfirmOrderCallback) {
        // ObtaRen mode calls a separate endpoint that also takes activityId. Both endpoints take
        // the voucher id as a string.
        val call = if (DealerMode.isObtaRenMode()) {
            getOrderService().getObtaRenPlatformVoucher(voucherId.toString(), activityId)
        } else {
            getOrderService().getPlatformVoucher(voucherId.toString())
        }
        ApiUtils.request(this, call, object : ApiCallback<ApiPlatformVoucherBean> {
            override fun onFail(
                httpCode: Int,
                result: ApiResult<ApiPlatformVoucherBean>?,
                t: Throwable?
            ) {
                listener.onVoucherFail(ApiUtils.getRequestMsg(result))
            }

            override fun onSuccess(result: ApiResult<ApiPlatformVoucherBean>?) {
                result ?: return
                // Here a missing response counts as a failure and is reported through
                // onVoucherFail, while the other requests simply return.
                if (result.response == null) {
                    listener.onVoucherFail(ApiUtils.getRequestMsg(result))
                    return
                }
                val voucherList = ArrayList<RedPackageVo?>()
                // A non-empty list gets a null at index 0 before the vouchers, so 2 vouchers
                // become a list of size 3. An empty voucher list still reaches onVoucherSuccess,
                // as an empty list.
                if (result.response.redPackageVoList.isNotEmpty()) {
                    voucherList.add(0, null)
                    voucherList.addAll(result.response.redPackageVoList)
                }
                listener.onVoucherSuccess(voucherList)
            }
        })
    }
}
