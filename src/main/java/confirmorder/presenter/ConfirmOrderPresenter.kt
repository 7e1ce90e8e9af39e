/*
 * Runs the confirm-order screen: it loads an order bean, fetches freight, applies points and red
 * packages, and submits the order. A bean comes in directly or parsed from JSON, and the model
 * turns it into display rows. onConfirmOrderLoaded then stores the bean, address and rows and
 * requests freight, per store or per dealer storehouse. The freight reply updates footers and sku
 * sendability and then calls applyPayPoints, whose voucher reply redraws the screen. Most helpers
 * dereference apiConfirmOrderBean with !!, so onConfirmOrderLoaded must run first. Submits
 * serialise an OrderRequestObj under "buyData" with extra keys, and the reply goes to
 * onSubmitSuccess or onSubmitFail.
 */
package confirmorder.presenter

import android.content.Context
import app.util.LanguageUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.api.bean.ApiCreateOrderBean
import com.obtaren.common.bean.Address
import com.obtaren.common.bean.Conform
import com.obtaren.common.bean.VoucherVo
import com.obtaren.common.ui.pay.PayResultActivity
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.order.api.bean.ApiOrderFreightBean
import com.obtaren.order.bean.OrderRequestObj
import com.obtaren.order.bean.RedPackageVo
import com.obtaren.order.confirm.ConfirmOrderActivity
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderFooter
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderSku
import dealer.DealerMode
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import member.MemberCache
import mvp.BasePresenter
import search.OrderNavigator

/**
 * The activity calls this presenter as its action handler, and the model reports back to it as a
 * callback, so every model call passes this.
 */
class ConfirmOrderPresenter(activity: ConfirmOrderActivity) :
    BasePresenter<ConfirmOrderActivity, ConfirmOrderModel>(activity),
    ConfirmOrderActions, ConfirmOrderCallback {

    /**
     * Set only by onConfirmOrderLoaded; onFreightSuccess later overwrites its address, cash on
     * delivery flag, bonus and, in dealer mode, its conform and voucher lists.
     */
    private var apiConfirmOrderBean: ApiConfirmOrderBean? = null
    /**
     * Address whose addressId goes into submits, freight and voucher requests; it comes from the
     * loaded bean, then from the freight reply, or from setAddress.
     */
    private var address: Address? = null
    /**
     * True after an offline (cash on delivery) submit and false after an online one;
     * onSubmitSuccess reads it to choose the result screen and passes it to OrderNavigator.
     */
    private var isSubmittingOrder = false
    private var redPackageList: MutableList<RedPackageVo>? = null
    private var isAddressRequested = false
    private var isShowLoading = false
    /**
     * Display rows built by the model; the footer and sku rows in it are changed in place by
     * onFreightSuccess and summed by the discount helpers.
     */
    private var orderList: MutableList<MultiItemEntity> = mutableListOf()
    /**
     * "1" marks a cart purchase; the list builders read this field, so it holds "0" for any
     * freight request made before a submit sets it.
     */
    private var isCart = "0"
    private var isExistBundling = "0"

    /**
     * Linear scan used by buildStoreList to copy each store's selected conform and voucher into
     * the request.
     */
    private fun findFooterByStoreId(storeId: String): ConfirmOrderFooter? {
        if (apiConfirmOrderBean == null) return null
        // Returns null before the bean is loaded; once loaded, a store with no matching footer
        // also yields null.
        return orderList.firstOrNull { it is ConfirmOrderFooter && it.storeId == storeId } as ConfirmOrderFooter?
    }

    /**
     * Drives the submit button through onVoucherSuccess; it starts false without an address and is
     * cleared by any goods the freight reply marks with allowSend 0.
     */
    private var canSendAll = true
    /**
     * Dealer-mode discount: each footer's dealer discount is computed against the bean's default
     * conform and voucher and the results are summed, e.g. footers giving 300 and 200 yield 500;
     * needs the bean loaded.
     */
    private fun calcCashDiscountTotal(): Long =
        orderList.filterIsInstance<ConfirmOrderFooter>().sumOf {
            it.getDealerStoreDiscountTotalPrice(
                apiConfirmOrderBean!!.defaultSelectedConform,
                apiConfirmOrderBean!!.defaultSelectedVoucherVo
            )!!.toLong()
        }

    // Picks the first red package with the highest price
    private fun findBestRedPackage(list: List<RedPackageVo?>?): RedPackageVo? =
        list?.fold(null as RedPackageVo?) { best, it -> if (it != null && (best == null || it!!.redPackagePrice > best.redPackagePrice)) it else best }

    /**
     * Non-dealer freight request; the store list carries each footer's own conform and voucher
     * choice, and the reply arrives in onFreightSuccess or onFreightFail.
     */
    override fun requestFreightByStore(address: Address, showLoading: Boolean) {
        view.setLoadingState(true,true)
        this.isShowLoading = showLoading
        val data = hashMapOf<String, Any>(
            "addressId" to address.addressId,
            "storeList" to buildStoreList()
        )
        // The whole request body travels as one JSON string under "buyData".
        val params = hashMapOf<String, Any>("buyData" to JSON.toJSONString(data))
        model.loadFreight(params, this)
        if (showLoading){
            view?.showLoadingDialog()
        }
    }

    /**
     * Builds one Store per buy store in bean order, or an empty list when the bean has no store
     * list. In cart mode each item becomes its own entry with its cartId. Outside the cart,
     * dealer-store items sharing a goodsId are merged: items of goods 7 with buyNum 2 and 3 give
     * one entry with buyNum 5. Other items get one entry each with no cartId.
     */
    private fun buildStoreList(): MutableList<OrderRequestObj.Store> {
        val list = mutableListOf<OrderRequestObj.Store>()
        if (apiConfirmOrderBean!!.buyStoreVoList == null) return list

        apiConfirmOrderBean!!.buyStoreVoList.forEach { vo ->
            val store = OrderRequestObj.Store()
            store.storeId = vo.storeId
            val footer = findFooterByStoreId(vo.storeId)
            footer?.let {
                // Ids stay unset when the store has no footer or the footer has no selection.
                if (footer.selectedConform != null) {
                    store.conformId = "${footer.selectedConform.conformId}"
                }
                if (footer.selectedVoucher != null) {
                    store.voucherId = "${footer.selectedVoucher.voucherId}"
                }
            }
            vo.buyGoodsSpuVoList.forEach { spu ->
                spu.buyGoodsItemVoList.forEach { item ->
                    // Outside the cart, dealer store items of the same goods are merged into one entry
                    if (DealerMode.isDealerStore(item.storeId) && isCart != "1") {
                        val goods = store.goodsList.firstOrNull { it.goodsId == item.goodsId.toString() }
                        if (goods != null) {
                            goods.buyNum += item.buyNum
                        }else{
                            val g = OrderRequestObj.Goods()
                            g.buyNum = item.buyNum
                            g.goodsId = item.goodsId.toString()
                            store.goodsList.add(g)
                        }
                    }else{
                        val g = OrderRequestObj.Goods()
                        g.goodsId = item.goodsId.toString()
                        if (isCart == "1") g.cartId = "${item.cartId}"
                        g.buyNum = item.buyNum
                        store.goodsList.add(g)
                    }
                }
            }
            list.add(store)
        }
        return list
    }

    /**
     * Storehouse counterpart of buildStoreList: stores are keyed by storehouseId, dealer goods
     * merge by goodsItemId rather than goodsId, and the single conform and voucher passed in are
     * set on every storehouse instead of per-footer choices.
     */
    private fun buildStorehouseList(
        voucher: VoucherVo?,
        conform: Conform?
    ): MutableList<OrderRequestObj.Store> {
        val list = mutableListOf<OrderRequestObj.Store>()
        if (apiConfirmOrderBean!!.buyStoreVoList == null) return list
        apiConfirmOrderBean!!.buyStoreVoList.forEach { storeVo ->
            val store = OrderRequestObj.Store()
            store.storehouseId = storeVo.storehouseId
            if (conform != null) {
                store.conformId = "${conform.conformId}"
            }
            if (voucher != null) {
                store.voucherId = "${voucher.voucherId}"
            }
            storeVo.buyGoodsSpuVoList.forEach { spu ->
                spu.buyGoodsItemVoList.forEach { item ->
                    // Outside the cart, dealer store items of the same sku are merged into one entry
                    if (DealerMode.isDealerStore(item.storeId) && isCart != "1") {
                        val goods = store.goodsList.firstOrNull { it.goodsItemId == item.goodsItemId.toString() }
                        if (goods != null) {
                            goods.buyNum += item.buyNum
                        }else{
                            val g = OrderRequestObj.Goods()
                            g.buyNum = item.buyNum
                            g.goodsItemId = item.goodsItemId.toString()
                            store.goodsList.add(g)
                        }
                    }else{
                        val g = OrderRequestObj.Goods()
                        g.goodsItemId = item.goodsItemId.toString()
                        if (isCart == "1") g.cartId = "${item.cartId}"
                        g.buyNum = item.buyNum
                        store.goodsList.add(g)
                    }
                }
            }
            list.add(store)
        }
        return list
    }

    /**
     * Collects takeaway lines for dealer-store items only. In cart mode it makes one entry per
     * item from the item's own fields. Otherwise each entry of the item's takeawayDate list
     * becomes a separate Goods, so an item with three dates yields three lines. An empty result
     * makes the submits omit "takeawayJson".
     */
    private fun buildTakeawayGoods(): MutableList<OrderRequestObj.Goods> {
        val list = mutableListOf<OrderRequestObj.Goods>()
        apiConfirmOrderBean!!.buyStoreVoList.forEach { vo ->
            vo.buyGoodsSpuVoList.forEach { spu ->
                spu.buyGoodsItemVoList.forEach { item ->
                    if (DealerMode.isDealerStore(item.storeId)) {
                        val goods = OrderRequestObj.Goods()
                        if (isCart == "1") {
                            goods.cartId = "${item.cartId}"
                            goods.goodsId = item.goodsId.toString()
                            goods.buyNum = item.buyNum
                            goods.riceBoxTime = item.riceBoxTime
                            goods.mealType = item.mealType
                            list.add(goods)
                        }else {
                            for (time in item.takeawayDate) {
                                val g = OrderRequestObj.Goods()
                                g.cartId = time.cartId
                                g.goodsId = time.goodsId
                                g.buyNum = time.buyNum
                                g.riceBoxTime = time.riceBoxTime
                                g.mealType = time.mealType
                                list.add(g)
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Result is passed to applyPayPoints; outside dealer mode it sums each footer's
     * discountTotalPrice, which must be non-null for every footer.
     */
    private fun calcDiscountTotal(): Long =
        if (DealerMode.isDealerMode()) calcCashDiscountTotal()
        else orderList.filterIsInstance<ConfirmOrderFooter>().sumOf { it.discountTotalPrice!!.toLong() }

    /**
     * Dealer cash on delivery submit: it uses the storehouse list, paymentTypeCode "offline" and
     * the "dealerOutStockIsSplit" key, and goes through submitCashOnDeliveryOrder. The flag and
     * cart fields are updated before the address check, so a missing address returns without
     * sending while that state is already changed.
     */
    fun submitStorehouseOrderOffline(
        isCart: String,
        isExistBundling: String,
        payPoints: Long,
        platformVoucherId: String,
        outStockIsSplit: Int?,
        conform: Conform?,
        voucher: VoucherVo?
    ) {
        if (view == null) return
        isSubmittingOrder = true
        // Must be stored before buildStorehouseList runs, because the builder reads the field
        // rather than the parameter.
        this@ConfirmOrderPresenter.isCart = isCart
        this@ConfirmOrderPresenter.isExistBundling = isExistBundling
        if (address == null) return

        val obj = OrderRequestObj()
        obj.addressId = address!!.addressId
        obj.isCart = isCart
        obj.paymentTypeCode = "offline"
        obj.isExistBundling = isExistBundling
        obj.ordersType = 0
        obj.storehouseList = buildStorehouseList(voucher,conform)
        obj.payPoints = payPoints.toInt()
        // An empty platformVoucherId means no red package, so redPackageId stays unset.
        if (platformVoucherId.isNotEmpty()) {
            obj.redPackageId = platformVoucherId
        }

        val data = hashMapOf<String, Any>("buyData" to JSON.toJSONString(obj))
        // "mac" and the optional keys sit beside "buyData" at the top level, not inside the
        // serialised object.
        data["mac"] = LanguageUtils.getMac()
        outStockIsSplit?.let { data["dealerOutStockIsSplit"] = it }
        val takeawayGoods = buildTakeawayGoods()
        if (takeawayGoods.isNotEmpty()) {
            data["takeawayJson"] = JSON.toJSONString(takeawayGoods)
        }

        view.showLoadingDialog()
        // The reply goes to onSubmitSuccess or onSubmitFail.
        model.submitCashOnDeliveryOrder(data, this)
    }

    /**
     * Online dealer submit: same payload as submitStorehouseOrderOffline but without
     * paymentTypeCode, sent through submitOrder.
     */
    fun submitStorehouseOrder(
        isCart: String,
        isExistBundling: String,
        payPoints: Long,
        platformVoucherId: String,
        outStockIsSplit: Int?,
        conform: Conform?,
        voucher: VoucherVo?
    ) {
        if (view == null) return
        // Online submits clear the flag so onSubmitSuccess takes the navigator branch rather
        // than the cash on delivery result screen.
        this@ConfirmOrderPresenter.isSubmittingOrder = false
        this@ConfirmOrderPresenter.isCart = isCart
        this@ConfirmOrderPresenter.isExistBundling = isExistBundling
        if (address == null) return

        val obj = OrderRequestObj()
        obj.addressId = address!!.addressId
        obj.isCart = isCart
        obj.isExistBundling = isExistBundling
        obj.ordersType = 0
        obj.storehouseList = buildStorehouseList(voucher,conform)
        obj.payPoints = payPoints.toInt()
        if (platformVoucherId.isNotEmpty()) {
            obj.redPackageId = platformVoucherId
        }

        val data = hashMapOf<String, Any>("buyData" to JSON.toJSONString(obj))
        data["mac"] = LanguageUtils.getMac()
        outStockIsSplit?.let { data["dealerOutStockIsSplit"] = it }
        val takeawayGoods = buildTakeawayGoods()
        if (takeawayGoods.isNotEmpty()) {
            data["takeawayJson"] = JSON.toJSONString(takeawayGoods)
        }

        view.showLoadingDialog()
        model.submitOrder(data, this)
    }

    /**
     * Last request in the load chain: it asks for platform vouchers using the given amount and the
     * address id, or null without an address; the reply goes to onVoucherSuccess or onVoucherFail.
     */
    override fun applyPayPoints(payPoints: Long, showLoading: Boolean) {
        if (view == null) return
        if (showLoading) view.showLoadingDialog()
        model.loadPlatformVoucher(payPoints, if (address!=null) address!!.addressId else null, this)
    }

    /**
     * Only replaces the stored address; no freight or voucher request follows from here.
     */
    fun setAddress(address: Address?) {
        this.address = address
    }

    /**
     * Entry point: the model builds the display rows and calls onConfirmOrderLoaded.
     */
    fun loadConfirmOrder(apiConfirmOrderBean: ApiConfirmOrderBean) {
        model.buildConfirmOrderList(apiConfirmOrderBean, this)
    }

    fun loadConfirmOrderFromJson(json: String) {
        // The !! throws if parsing yields null, so the model is never called with a null bean.
        val bean = JSON.parseObject(json, ApiConfirmOrderBean::class.java)!!
        model.buildConfirmOrderList(bean, this)
    }

    /**
     * Events are posted before the view check, so listeners for the cart list and created orders
     * are told even when the view is gone.
     */
    override fun onSubmitSuccess(apiCreateOrderBean: ApiCreateOrderBean) {
        EventBus.getDefault().post(EventMessage("EVENT_REFRESH_SHOPPING_CART_LIST"))
        EventBus.getDefault().post(EventMessage("EVENT_CREATE_ORDER_SUCCESS"))
        if (view == null) return
        view.dismissLoadingDialog()
        view.setLoadingState(false,false)
        // The result screen opens only when the bean allows cash on delivery and the last submit
        // was offline; an offline submit on a bean without cash on delivery still goes to
        // startPay, with true passed in.
        if (apiConfirmOrderBean!!.isCashOnDelivery && isSubmittingOrder) {
            PayResultActivity.start(
                view as Context, MemberCache.getToken2(), 1,
                apiCreateOrderBean.ordersId, apiCreateOrderBean.payId
            )
            view.finish()
        } else {
            view.markDataLoaded()
            OrderNavigator.startPay(
                view, MemberCache.getToken2(),
                null, -1, apiCreateOrderBean, this.isSubmittingOrder, false
            )
        }
    }

    /**
     * Final step of loading: it redraws the bean and rows, offers the highest-priced red package,
     * and enables submit from canSendAll.
     */
    override fun onVoucherSuccess(redPackages: MutableList<RedPackageVo>?) {
        if (view == null) return
        view.dismissLoadingDialog()
        redPackageList = redPackages
        view.showOrderData(apiConfirmOrderBean!!, orderList)
        view.showRedPackages(findBestRedPackage(redPackageList), redPackageList)
        view.setSubmitEnabled(canSendAll)
    }

    /**
     * Chooses the next request: with no address it skips freight and goes straight to vouchers; in
     * dealer mode it requests storehouse freight with the bean's default voucher and conform;
     * otherwise it requests per-store freight.
     */
    override fun onConfirmOrderLoaded(
        apiConfirmOrderBean: ApiConfirmOrderBean,
        orderList: MutableList<MultiItemEntity>
    ) {
        if (view == null ) return
        this@ConfirmOrderPresenter.apiConfirmOrderBean = apiConfirmOrderBean
        address = apiConfirmOrderBean.address
        // Sending is allowed only once an address is known; onFreightSuccess resets this to true
        // and then clears it again for any goods the freight reply marks as not sendable.
        canSendAll = apiConfirmOrderBean.address != null
        this@ConfirmOrderPresenter.orderList = orderList
        if (address == null) {
            applyPayPoints(calcDiscountTotal())
        } else if (DealerMode.isDealerMode()) {
            requestFreightByStorehouse(
                apiConfirmOrderBean.address,
                apiConfirmOrderBean.defaultSelectedVoucherVo,
                apiConfirmOrderBean.defaultSelectedConform
            )
        }else{
            requestFreightByStore(apiConfirmOrderBean.address)
        }
    }

    override fun onSubmitFail(msg: String) {
        if (view == null) return
        view.dismissLoadingDialog()
        view.showToastText(msg)
        // Unlike onVoucherFail, a submit failure also resets the view's loading state.
        view.setLoadingState(true,false)
    }

    /**
     * Applies freight per returned store: it matches the footer by storehouseId in dealer mode or
     * storeId otherwise, sets delivery time, freight, surcharge and default conform and voucher,
     * then recalculates the footer's totals. In dealer mode every footer gets defaults from the
     * reply's shared lists; otherwise from that store's own lists. Stores without a matching
     * footer still update skus and the bonus.
     */
    override fun onFreightSuccess(apiOrderFreightBean: ApiOrderFreightBean) {
        if (view == null ) return
        view.dismissLoadingDialog()
        address = apiOrderFreightBean.address
        canSendAll = true
        // The freight reply's address and cash on delivery flag replace those on the loaded bean,
        // which onSubmitSuccess reads later.
        apiConfirmOrderBean!!.address = apiOrderFreightBean.address
        apiConfirmOrderBean!!.isCashOnDelivery = apiOrderFreightBean.isCashOnDelivery
        if (DealerMode.isDealerMode()) {
            apiConfirmOrderBean!!.conformList = apiOrderFreightBean.conformList
            apiConfirmOrderBean!!.voucherVoList = apiOrderFreightBean.voucherVoList
        }

        val allFooters = orderList.filterIsInstance<ConfirmOrderFooter>()
        val allSkus = orderList.filterIsInstance<ConfirmOrderSku>()
        var totalCashBonus = 0L
        apiOrderFreightBean.storeList.forEach { freightInfo ->
            val currentFooter: ConfirmOrderFooter? = allFooters.firstOrNull {
                if (DealerMode.isDealerMode()) it.storehouseId == freightInfo.storehouseId
                else it.storeId == freightInfo.storeId
            }
            currentFooter?.apply {
                deliveryTime = freightInfo.deliveryTime
                freightAmount = freightInfo.storeFreightAmount
                // A missing surcharge counts as 0.
                surcharge = freightInfo.surcharge ?: 0L
                if (DealerMode.isDealerMode()) {
                    selectedConform =
                        ConfirmOrderFooter.getDefaultSelectedConform(apiOrderFreightBean.conformList)
                    selectedVoucher =
                        ConfirmOrderFooter.getDefaultSelectedVoucher(apiOrderFreightBean.voucherVoList)
                } else {
                    conformList = freightInfo.conformList
                    voucherVoList = freightInfo.voucherVoList
                    selectedConform = ConfirmOrderFooter.getDefaultSelectedConform(conformList)
                    selectedVoucher = ConfirmOrderFooter.getDefaultSelectedVoucher(voucherVoList)
                }
                calculateStoreGoodsTotalPrice()
            }
            // Only the first sku with the same goodsId is updated; an allowSend of null leaves
            // canSendAll unchanged.
            freightInfo.goodsList.forEach { goodsFreight ->
                val matchingSku =
                    allSkus.firstOrNull { it.goodsId == goodsFreight.goodsId }
                matchingSku?.let { sku ->
                    if (goodsFreight.allowSend != null && goodsFreight.allowSend == 0) {
                        canSendAll = false
                    }
                    sku.setAllowSend(goodsFreight.getAllowSend())
                }
            }
            // Bonuses add up across stores, e.g. 100 and 50 give a cashDeliveryTotalBonus of 150.
            totalCashBonus += freightInfo.cashDeliveryBonus
        }
        apiConfirmOrderBean!!.cashDeliveryTotalBonus = totalCashBonus
        view.showVouchersAndConforms(apiConfirmOrderBean)
        // The freight reply continues the chain to voucher loading.
        applyPayPoints(calcDiscountTotal())
    }

    /**
     * The rows and the submit button are not refreshed here, unlike onVoucherSuccess.
     */
    override fun onVoucherFail(msg: String) {
        if (view == null ) return
        view.dismissLoadingDialog()
        view.showToastText(msg)
    }

    /**
     * Dealer freight request; the one voucher and conform passed in are applied to every
     * storehouse in the payload.
     */
    override fun requestFreightByStorehouse(
        address: Address,
        voucher: VoucherVo?,
        conform: Conform?,
        showLoading: Boolean
    ) {
        isAddressRequested = true
        view.setLoadingState(true,true)
        this.isShowLoading = showLoading
        val data = hashMapOf<String, Any>(
            "addressId" to address.addressId,
            "storehouseList" to buildStorehouseList(voucher,conform)
        )
        val params = hashMapOf<String, Any>("buyData" to JSON.toJSONString(data))

        model.loadFreight(params, this)
        if (showLoading){
            view?.showLoadingDialog()
        }
    }

    /**
     * Loading still continues to vouchers, so the screen renders with the footers' earlier freight
     * values.
     */
    override fun onFreightFail() {
        if (view == null) return
        view.dismissLoadingDialog()
        applyPayPoints(calcDiscountTotal())
    }

    /**
     * Non-dealer cash on delivery submit: it uses the per-store list, paymentTypeCode "offline"
     * and the "personalOutStockIsSplit" key, and goes through submitCashOnDeliveryOrder.
     */
    fun submitPersonalOrderOffline(
        isCart: String,
        isExistBundling: String,
        payPoints: Long,
        platformVoucherId: String,
        outStockIsSplit: Int?
    ) {
        this@ConfirmOrderPresenter.isSubmittingOrder = true
        this@ConfirmOrderPresenter.isCart = isCart
        this@ConfirmOrderPresenter.isExistBundling = isExistBundling
        if (address == null) return

        val obj = OrderRequestObj()
        obj.addressId = address!!.addressId
        obj.isCart = isCart
        obj.paymentTypeCode = "offline"
        obj.isExistBundling = isExistBundling
        obj.ordersType = 0
        obj.storeList = buildStoreList()
        obj.payPoints = payPoints.toInt()
        if (platformVoucherId.isNotEmpty()) {
            obj.redPackageId = platformVoucherId
        }

        val data = hashMapOf<String, Any>("buyData" to JSON.toJSONString(obj))
        data["mac"] = LanguageUtils.getMac()
        outStockIsSplit?.let { data["personalOutStockIsSplit"] = it }
        val takeawayGoods = buildTakeawayGoods()
        if (takeawayGoods.isNotEmpty()) {
            data["takeawayJson"] = JSON.toJSONString(takeawayGoods)
        }

        view.showLoadingDialog()
        model.submitCashOnDeliveryOrder(data, this)
    }

    /**
     * Online non-dealer submit: same payload as submitPersonalOrderOffline but without
     * paymentTypeCode, sent through submitOrder.
     */
    fun submitPersonalOrder(
        isCart: String,
        isExistBundling: String,
        payPoints: Long,
        platformVoucherId: String,
        outStockIsSplit: Int?
    ) {
        if (view == null) return
        this@ConfirmOrderPresenter.isSubmittingOrder = false
        this@ConfirmOrderPresenter.isCart = isCart
        this@ConfirmOrderPresenter.isExistBundling = isExistBundling
        if (address == null) return

        val obj = OrderRequestObj()
        obj.addressId = address!!.addressId
        obj.isCart = isCart
        obj.isExistBundling = isExistBundling
        obj.ordersType = 0
        obj.storeList = buildStoreList()
        obj.payPoints = payPoints.toInt()
        if (platformVoucherId.isNotEmpty()) {
            obj.redPackageId = platformVoucherId
        }

        val data = hashMapOf<String, Any>("buyData" to JSON.toJSONString(obj))
        data["mac"] = LanguageUtils.getMac()
        outStockIsSplit?.let { data["personalOutStockIsSplit"] = it }
        val takeawayGoods = buildTakeawayGoods()
        if (takeawayGoods.isNotEmpty()) {
            data["takeawayJson"] = JSON.toJSONString(takeawayGoods)
        }

        view.showLoadingDialog()
        model.submitOrder(data, this)
    }
}
