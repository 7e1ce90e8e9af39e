/*
 * Drives a RecyclerView shopping cart whose single data list mixes store headers, cart items,
 * per-store totals, free-shipping and conform entries, an empty-cart placeholder and recommended
 * goods. Selection taps reach the adapter through selectionListener, which the header and item
 * providers share. Each change updates selection flags, then per-commonId display prices, then
 * store totals and freight money, and finally refreshes the list and pushes a summary to
 * CartSummaryListener. Derived values are written back onto the entities in data, so that order
 * matters: totals read the display prices set just before. The deleteMode flag switches off total
 * and freight recalculation and changes how a store header's selection is derived.
 */
package com.obtaren.shoppingcart.ui.index.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guess.GuessGoodsGridProvider
import app.guess.GuessYouLikeImageProvider
import app.util.HashCache
import analytics.TrackEvent
import dealer.DealerMode
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil
import com.obtaren.shoppingcart.bean.CartBundlingVo
import com.obtaren.shoppingcart.bean.CartItemVo
import com.obtaren.shoppingcart.bean.CartStoreVo
import com.obtaren.shoppingcart.bean.FreeShipping
import com.obtaren.shoppingcart.bean.ShoppingCartEmpty
import com.obtaren.shoppingcart.bean.StoreConform
import com.obtaren.shoppingcart.bean.StoreHeader
import com.obtaren.shoppingcart.bean.StoreTotalPrice
import res.ViewIds
import shoppingcart.provider.CartItemProvider
import shoppingcart.provider.CartItemProvider2
import shoppingcart.provider.EmptyCartProvider
import shoppingcart.provider.FreeShippingProvider
import shoppingcart.provider.StoreConformProvider
import shoppingcart.provider.StoreHeaderProvider
import shoppingcart.provider.StoreTotalPriceProvider

class ShoppingCartAdapter(data: List<MultiItemEntity>) :
    MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(data) {
    companion object {
        /**
         * Sums display price times buyNum over the store's normal-mode-selected items. It then
         * finds the first FreeShipping entry for the store and adds that sum to every FreeShipping
         * entry with the same freightId. Because it adds to money rather than assigning it, money
         * must be zeroed first, as updateFreeShipping does. If stores A and B share a freightId,
         * with selections 3000 and 500, both entries end at 3500. A store without a FreeShipping
         * entry changes nothing.
         */
        private fun updateStoreFreight(
            storeId: String,
            shoppingCartList: List<MultiItemEntity>
        ) {
            val total = shoppingCartList.filterIsInstance<CartItemVo>().filter {
                it.storeId == storeId && it.isNormalModeSelected
            }.fold(0L) { acc, itemVo ->
                acc + (itemVo.shoppingCartDisplayPrice * itemVo.buyNum)
            }
            val allFreights = shoppingCartList.filterIsInstance<FreeShipping>()
            allFreights.filter {
                it is FreeShipping
            }.firstOrNull {
                it.storeId == storeId
            }?.also {
                allFreights.filter { freight ->
                    freight.freightId == it.freightId
                }.forEach { selectedFreight ->
                    selectedFreight.money += total
                }
            }
        }

        /**
         * Accepts any list entity and ignores anything that is not a StoreTotalPrice. It rebuilds
         * the total from zero over that store's selected items, then adds the same amount to the
         * store's freight entries.
         */
        fun updateStoreTotalPrice(
            storeTotalPrice: MultiItemEntity,
            shoppingCartList: List<MultiItemEntity>
        ) {
            if (storeTotalPrice !is StoreTotalPrice) {
                return
            }
            with(
                shoppingCartList
                    .filterIsInstance<CartItemVo>()
                    .filter {
                        it.storeId.toString() == storeTotalPrice.storeId
                    }
            ) {
                storeTotalPrice.totalPrice = 0
                filter {
                    it.isNormalModeSelected
                }.forEach {
                    storeTotalPrice.totalPrice += (it.shoppingCartDisplayPrice * it.buyNum)
                }
                updateStoreFreight(storeTotalPrice.storeId, shoppingCartList)
            }
        }

        /**
         * 按同一商品已选择的购买数量更新商品的展示价格
         */
        fun updateItemNumDisplay(item: MultiItemEntity, shoppingCartList: List<MultiItemEntity>) {
            if (item !is CartItemVo) {
                return
            }
            // 只处理 goodsModal 为 2 的商品
            if (item.goodsModal != 2) {
                return
            }
            // The quantity is summed over every selected item with the same commonId, across all
            // stores. Two selected SKUs of one product with 3 and 2 pieces are therefore both
            // priced for 5.
            val buyNum = shoppingCartList
                .filterIsInstance<CartItemVo>()
                .filter {
                    it.commonId == item.commonId
                }.filter {
                    it.isSelected
                }
                .sumOf { it.buyNum }
            item.setShoppingCartDisplayPriceByNum(buyNum)
        }
    }
    /**
     * When true, selection changes skip store total and freight updates, and a store header counts
     * out-of-stock items when deciding whether it is fully selected.
     */
    private var deleteMode = false
    /**
     * Set to true at the end of removeCarts, and otherwise only through setDataLoaded.
     */
    private var dataLoaded = false
    private var summaryListener: CartSummaryListener? = null
    /**
     * Declared before init, so it is already assigned when finishInitialize registers the
     * providers that receive it.
     */
    private var selectionListener: CartSelectionListener = object: CartSelectionListener {

        override fun onStoreSelectChanged(storeHeader: StoreHeader) {
            // Copies the header's state to every item of that store, then reprices those items
            // once all flags are set, so the commonId sums see the final selection.
            val skuList = data.filterIsInstance<CartItemVo>()
            val targetSkuList = skuList.filter {
                it.storeId.toString() == storeHeader.storeId
            }
            targetSkuList.forEach {
                it.isSelected = storeHeader.isSelected
            }
            targetSkuList.forEach {
                updateItemNumDisplay(it, data)
            }
            if (!deleteMode) {
                updateStoreTotal(storeId = storeHeader.storeId)
                updateFreeShipping()
            }
            notifyDataSetChanged()
            updateSummary()
        }

        override fun onSkuSelectChanged(sku: CartItemVo) {
            val skuList = data.filterIsInstance<CartItemVo>()
            val targetStoreSkuList = skuList.filter {
                it.storeId == sku.storeId
            }
            // In dealer stores, every SKU sharing the tapped SKU's commonId within the store takes
            // on its selection state.
            if (DealerMode.isDealerStore(sku.storeId)) {
                // 同一商品的SKU同步选中状态
                targetStoreSkuList
                    .filter { it.commonId == sku.commonId }
                    .forEach {
                        it.isSelected = sku.isSelected
                    }
            }
            // Only SKUs of this store with the same commonId are repriced, because only their
            // combined quantity can have changed.
            val targetSkuList = targetStoreSkuList.filter {
                it.commonId == sku.commonId
            }
            targetSkuList.forEach {
                updateItemNumDisplay(it, data)
            }
            val targetStore = data.filterIsInstance<StoreHeader>().firstOrNull { it.storeId == sku.storeId.toString() }
            // In delete mode the header is selected only when every item of the store is selected.
            // Otherwise, unselected items with goodsStorage of 0 or less are ignored. For example,
            // an out-of-stock unselected item beside a selected in-stock one leaves the header
            // selected in normal mode but not in delete mode.
            if (deleteMode) {
                targetStore?.apply {
                    isSelected = targetStoreSkuList.firstOrNull {
                        !it.isSelected
                    } == null
                }
            } else {
                targetStore?.apply {
                    isSelected = targetStoreSkuList.firstOrNull {
                        !it.isSelected && it.goodsStorage > 0
                    } == null
                }
            }
            this@ShoppingCartAdapter.notifyItemChanged(data.indexOf<MultiItemEntity?>(targetStore))
            if (!deleteMode) {
                updateStoreTotal(storeId = sku.storeId.toString())
                updateFreeShipping()
            }
            notifyDataSetChanged()
            updateSummary()
        }
    }

    /**
     * finishInitialize leads to registerItemProvider, so the providers are bound as soon as the
     * adapter is built.
     */
    init {
        finishInitialize()
    }

    /**
     * 更新商品栏的总选择须物品与价格总计
     */
    private fun updateSummary() {
        // Only items with stock count here. The all-selected flag needs every in-stock item
        // selected and at least one of them, so 2 of 3 in-stock items selected gives false for
        // all-selected and true for any-selection.
        val allList = data.filterIsInstance<CartItemVo>()
        val storage0ItemIds = allList.filter { it.goodsStorage > 0 }
        val selectedList = storage0ItemIds.filter { it.isSelected }
        val total = selectedList.fold(0L) { acc, l ->
            acc + l.shoppingCartDisplayPrice * l.buyNum
        }
        summaryListener?.onSummaryChanged(
            allListHasItem = storage0ItemIds.size == selectedList.size && selectedList.isNotEmpty(),
            hasAnySelection = selectedList.isNotEmpty(),
            total = total
        )
    }

    /**
     * Uses only normal-mode-selected items. The result is stored on the first StoreTotalPrice
     * whose non-empty storeId matches, and nothing happens when the store has none.
     */
    private fun updateStoreTotal(storeId: String) {
        val targetStoreSkuList = data.filterIsInstance<CartItemVo>().filter {
            it.storeId.toString() == storeId
        }
        val total = targetStoreSkuList.filter {
            it.isNormalModeSelected
        }.foldRight(0L) { skuInfo, i ->
            skuInfo.shoppingCartDisplayPrice * skuInfo.buyNum + i
        }
        data.filterIsInstance<StoreTotalPrice>().firstOrNull {
            it.storeId.let { id ->
                id == storeId && !TextUtils.isEmpty(id)
            }
        }?.apply {
            totalPrice = total
        }
    }

    /**
     * Flags are set on all items before any repricing, so each commonId sum sees the complete
     * selection.
     */
    fun selectAll(select: Boolean) {
        data.filterIsInstance<CartItemVo>().forEach {
            it.isSelected = select
        }
        data.filterIsInstance<CartItemVo>().forEach {
            updateItemNumDisplay(it, data)
        }
        data.filterIsInstance<StoreHeader>().forEach {
            it.isSelected = select
            if (!deleteMode) {
                updateStoreTotal(storeId = it.storeId)
            }
        }
        if (!deleteMode) {
            updateFreeShipping()
        }
        notifyDataSetChanged()
        updateSummary()
    }

    /**
     * Sums goodsStorage over the store's items and is true only when the sum is exactly 0, which
     * includes a store with no items at all.
     */
    fun isStoreOutOfStock(storeId: String) : Boolean {
        val goodsStock = data.filterIsInstance<CartItemVo>().filter {
            it.storeId.toString() == storeId
        }.sumOf { it.goodsStorage }
        return goodsStock == 0
    }

    /**
     * Each selected item's product must reach its batchNum0 using the combined selected quantity
     * of its commonId. With batchNum0 of 5 and two selected SKUs holding 2 each, 4 is less than 5
     * and checkout is refused. It returns true when nothing is selected.
     */
    fun canCheckout(): Boolean {
        getSelectedItems().forEach {
            if (countSelectedBuyNum(it) < it.batchNum0) {
                return false
            }
        }
        return true
    }

    fun createGridLayoutManager(): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        // Entries of the grid goods type take one of the two spans, so they sit two per row. Every
        // other type, and any position beyond data, fills the whole row.
        val spanSizeLookup : GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position < data.size) {
                    val type = data[position].itemType
                    return if (type == HashCache.get("TYPE_GRID_GOODS_ITEM")) {
                        1
                    } else gridLayoutManager.spanCount
                }
                return gridLayoutManager.spanCount
            }
        }
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        return gridLayoutManager
    }

    fun createHeaderClickListener(): OnHeaderClickAdapter {
        return object : OnHeaderClickAdapter() {
            /**
             * Here viewType carries the id of the tapped view inside the pinned header, which is
             * why it is compared with ViewIds values. The voucher dialog is shown only when the
             * header has vouchers.
             */
            override fun onHeaderClick(view: View?, viewType: Int, position: Int) {
                super.onHeaderClick(view, viewType, position)
                val item = data[position]
                if (item is StoreHeader) {
                    if (viewType == ViewIds.storeSelect) {
                        StoreHeaderProvider.toggleSelect(item, view!!, selectionListener)
                    } else if (viewType == ViewIds.storeVoucher) {
                        val vtList = item.voucherTemplateVoList
                        if (vtList.isNullOrEmpty()) {
                            return
                        }
                        StoreHeaderProvider.showVouchers(mContext, item.voucherTemplateVoList)
                    } else if (viewType == ViewIds.storeEntry) {
                        StoreHeaderProvider.openStore(item.storeId)
                    }
                }
            }
        }
    }

    /**
     * 同一商品（commonId）下已选择的购买数量
     */
    fun countSelectedBuyNum(skuInfo: CartItemVo): Int {
        // Counts normal-mode-selected quantity for the product across every store in the list.
        return data.filterIsInstance(CartItemVo::class.java).filter {
            it.commonId == skuInfo.commonId && it.isNormalModeSelected
        }.sumOf {
            it.buyNum
        }
    }

    /**
     * Collects selected bundlings from every CartStoreVo in list order, and returns an empty list
     * when there are none.
     */
    fun getSelectedBundlings(): List<CartBundlingVo> {
        val selectedBundlings = mutableListOf<CartBundlingVo>()
        val storeBundlingVoList = data
            .filterIsInstance<CartStoreVo>()
        for (storeBundlingVo in storeBundlingVoList) {
            val shoppingCartBundling = storeBundlingVo.cartBundlingVoList
            shoppingCartBundling.filter {
                it.isSelect
            }.also {
                selectedBundlings.addAll(it)
            }
        }
        return selectedBundlings
    }

    /**
     * Unlike updateSummary, this includes selected items that are out of stock.
     */
    fun getSelectedItems(): List<CartItemVo> {
        return data.filterIsInstance<CartItemVo>().filter {
            it.isSelected
        }
    }

    /**
     * 店铺头部类型的条目占满整行
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this,
            HashCache.get("TYPE_SHOPPING_CART_STORE_HEADER_ITEM")!!.toInt())
    }

    /**
     * 店铺头部类型的条目占满整行
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        FullSpanUtil.onViewAttachedToWindow(holder, this,
            HashCache.get("TYPE_SHOPPING_CART_STORE_HEADER_ITEM")!!.toInt())
    }

    /**
     * 返回条目的类型，条目为空时返回 -1
     */
    override fun getViewType(data: MultiItemEntity?): Int {
        if (data == null) {
            return -1
        }
        return data.itemType
    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    /**
     * Stops at the first selected bundling found in any store.
     */
    fun hasSelectedBundling(): Boolean {
        val storeBundlingVoList = data
            .filterIsInstance<CartStoreVo>()
        for (storeBundlingVo in storeBundlingVoList) {
            val shoppingCartBundling = storeBundlingVo.cartBundlingVoList
            val anyBundling = shoppingCartBundling.firstOrNull {
                it.isSelect
            }
            if (anyBundling != null) {
                return true
            }
        }
        return false
    }

    /**
     * Implement this method and use [MultipleItemRvAdapter.finishInitialize] to bind different provider.
     */
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(GuessYouLikeImageProvider())
        mProviderDelegate.registerProvider(
            StoreHeaderProvider(
                this,
                selectionListener
            )
        )
        mProviderDelegate.registerProvider(StoreTotalPriceProvider())
        mProviderDelegate.registerProvider(
            CartItemProvider(
                shoppingCartAdapter = this,
                onShoppingCartListener = selectionListener
            )
        )
        mProviderDelegate.registerProvider(
            CartItemProvider2(
                adapter = this,
                listener = selectionListener
            )
        )
        mProviderDelegate.registerProvider(StoreConformProvider())
        mProviderDelegate.registerProvider(GuessGoodsGridProvider(defaultEvent = TrackEvent.购物车猜你喜欢_商品详情))
        mProviderDelegate.registerProvider(EmptyCartProvider())
        mProviderDelegate.registerProvider(FreeShippingProvider())
    }


    /**
     * sku在当前已有buyNum的情况下，再增加[addBuyNum]数量是否超过库存
     */
    fun exceedsStock(skuInfo: CartItemVo, addBuyNum: Int): Boolean {
        // Existing quantity sums buyNum over every cart entry with the same goodsId, whether
        // selected or not, and compares the result with this SKU's storage. With entries of 2 and
        // 3, storage 6 and 2 more added, 7 exceeds 6.
        val existedBuyNum = data.filterIsInstance<CartItemVo>()
            .filter { it.goodsId == skuInfo.goodsId }
            .sumOf { it.buyNum }
        return existedBuyNum + addBuyNum > skuInfo.goodsStorage
    }

    fun removeCarts(cartIdList: List<String>) {
        val removing = mutableListOf<MultiItemEntity>()
        val cartItemList = data.filterIsInstance<CartItemVo>()
        // Each id removes at most the first item whose cartId matches, and ids with no match are
        // ignored.
        cartIdList.forEach { cartId ->
            cartItemList.firstOrNull {
                it.cartId.toString() == cartId
            }?.also {
                removing.add(it)
            }
        }
        removing.forEach {
            data.remove(it)
        }
        removing.clear()
        // Headers are removed before conform and free-shipping entries are checked, because those
        // entries are kept only while their store header remains.
        data.filterIsInstance<StoreHeader>().forEach { header ->
            val item = data.filterIsInstance<CartItemVo>().firstOrNull {
                it.storeId.toString() == header.storeId
            }
            if (item == null) {
                removing.add(header)
            }
        }
        removing.forEach {
            data.remove(it)
        }
        removing.clear()
        data.filterIsInstance<StoreConform>().forEach { storeConform ->
            val item = data.filterIsInstance<StoreHeader>().firstOrNull {
                it.storeId.toString() == storeConform.storeId
            }
            if (item == null) {
                removing.add(storeConform)
            }
        }
        data.filterIsInstance<FreeShipping>().forEach { freeShipping ->
            val item = data.filterIsInstance<StoreHeader>().firstOrNull {
                it.storeId.toString() == freeShipping.storeId
            }
            if (item == null) {
                removing.add(freeShipping)
            }
        }
        removing.forEach {
            data.remove(it)
        }
        removing.clear()
        // Total entries are matched against the remaining items directly, not against headers.
        data.filterIsInstance<StoreTotalPrice>().forEach { storeTotalPrice ->
            val item = data.filterIsInstance<CartItemVo>().firstOrNull {
                it.storeId.toString() == storeTotalPrice.storeId
            }
            if (item == null) {
                removing.add(storeTotalPrice)
            }
        }
        removing.forEach {
            data.remove(it)
        }
        removing.clear()
        data.filterIsInstance(CartItemVo::class.java).forEach {
            updateItemNumDisplay(it, data)
        }
        // The placeholder goes to the top only once no cart item is left, and the summary listener
        // is told that the cart is empty.
        if (data.firstOrNull { it is CartItemVo } == null) {
            data.add(0, ShoppingCartEmpty())
            summaryListener?.onCartEmpty()
        }
        // Totals and freight are recomputed here whatever the delete mode is.
        data.filterIsInstance<StoreHeader>().forEach {
            updateStoreTotal(storeId = it.storeId)
        }
        updateFreeShipping()
        notifyDataSetChanged()
        updateSummary()
        dataLoaded = true
    }

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    fun setDeleteMode2(deleteModel: Boolean) {
        // The flag is copied onto every item and header so their providers can render delete mode.
        deleteMode = deleteModel
        data.filterIsInstance<CartItemVo>().forEach {
            it.isDeleteMode = deleteModel
        }
        data.filterIsInstance<StoreHeader>().forEach {
            it.isDeleteMode = deleteModel
        }
        // Entering or leaving delete mode clears only on entry. Leaving keeps the cleared state
        // and rebuilds display prices, store totals and free shipping from it.
        if (deleteMode) {
            data.filterIsInstance<StoreHeader>().forEach {
                it.isSelected = false
            }
            data.filterIsInstance<CartItemVo>().forEach {
                it.isSelected = false
            }
        }
        if (!deleteMode) {
            data.filterIsInstance<CartItemVo>().forEach {
                updateItemNumDisplay(it, data)
            }
            data.filterIsInstance<StoreHeader>().forEach {
                updateStoreTotal(storeId = it.storeId)
            }
            updateFreeShipping()
        }
        updateSummary()
        notifyDataSetChanged()
    }

    fun setSummaryListener(listener: CartSummaryListener) {
        // The new listener gets the current summary at once rather than waiting for the next
        // change.
        summaryListener = listener
        updateSummary()
    }

    fun updateFreeShipping() {
        // Every freight amount is reset before the per-store passes, because updateStoreFreight
        // accumulates. Stores sharing a freightId therefore end with their combined total.
        data.filterIsInstance<FreeShipping>().forEach {
            it.money = 0
        }
        data.filterIsInstance<StoreHeader>().forEach {
            updateStoreFreight(it.storeId, data)
        }
    }

    /**
     * Both callbacks are expected after an entity's isSelected has already been changed, since the
     * handlers read that state and do not set it.
     */
    interface CartSelectionListener {
        fun onStoreSelectChanged(storeHeader: StoreHeader)
        fun onSkuSelectChanged(sku: CartItemVo)
    }

    /**
     * onSummaryChanged follows every selection, mode or removal update. onCartEmpty comes only
     * from removeCarts, when the last item is gone.
     */
    interface CartSummaryListener {
        fun onSummaryChanged(allListHasItem: Boolean, hasAnySelection: Boolean, total: Long)
        fun onCartEmpty()
    }
}
