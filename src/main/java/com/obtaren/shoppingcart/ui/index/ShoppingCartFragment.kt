package com.obtaren.shoppingcart.ui.index

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog3.ConfirmDialog
import app.shoppingcart.ShoppingCartPresenter
import app.util.NumberFormatter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseFragment
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.order.confirm.ConfirmOrderActivity
import com.obtaren.shoppingcart.api.ShoppingCartService
import com.obtaren.shoppingcart.api.bean.ApiIndexShoppingCartListDataBean
import com.obtaren.shoppingcart.api.bean.ApiSkuCountDataBean
import com.obtaren.shoppingcart.bean.CartItemVo
import com.obtaren.shoppingcart.bean.CartStoreVo
import com.obtaren.shoppingcart.bean.FreeShipping
import com.obtaren.shoppingcart.bean.ShoppingCartEmpty
import com.obtaren.shoppingcart.bean.StoreConform
import com.obtaren.shoppingcart.bean.StoreHeader
import com.obtaren.shoppingcart.bean.StoreTotalPrice
import com.obtaren.shoppingcart.databinding.FragmentShoppingCartBinding
import com.obtaren.shoppingcart.ui.index.adapter.ShoppingCartAdapter
import dealer.DealerMode
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.ShoppingCartStrings

/**
 * The cart list of the cart tab and the cart page: lines grouped by store, select-all and total,
 * checkout (free-shipping prompt, then confirm order), and in edit mode delete and collect. The
 * host owns the edit toggle and hands its title view in through setEditButton.
 */
class ShoppingCartFragment : BaseFragment() {

    companion object {
        private const val TYPE_TAKE_OUT = "TYPE_SHOPPING_CART_SKU_TAKE_OUT_ITEM"

        fun newInstance() = ShoppingCartFragment()
    }

    private val binding by lazy { FragmentShoppingCartBinding.inflate(layoutInflater) }
    private val presenter by lazy { ShoppingCartPresenter(this) }
    /**
     * Built with the fragment rather than lazily, so setEditButton can read its data before the
     * view exists.
     */
    private val adapter = ShoppingCartAdapter(ArrayList())
    private var editButton: TextView? = null
    private var isEditMode = false
    /**
     * The lines last accepted for checkout. confirmOrder reads them later, possibly from the
     * free-shipping prompt.
     */
    private var checkoutItems: List<CartItemVo> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter(presenter)
        binding.recyclerView.layoutManager = adapter.createGridLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener({ presenter.loadMoreGuessYouLike() }, binding.recyclerView)
        adapter.setSummaryListener(object : ShoppingCartAdapter.CartSummaryListener {
            override fun onSummaryChanged(allListHasItem: Boolean, hasAnySelection: Boolean, total: Long) {
                binding.selectAllLayout.isSelected = allListHasItem
                binding.totalPriceText.text = getString(ShoppingCartStrings.currency) + NumberFormatter.formatLong(total)
                // Sold-out lines do not count here, yet edit mode may delete them.
                binding.checkoutButton.isEnabled = hasAnySelection || isEditMode
            }

            override fun onCartEmpty() {
                showCartViews(false)
            }
        })
        binding.refreshLayout.setOnRefreshListener { presenter.refreshCart() }
        binding.containerLayout.setOnRetryListener { presenter.refreshCart() }
        // Flips the current state. onSummaryChanged then sets the state from the adapter.
        binding.selectAllLayout.setOnClickListener { adapter.selectAll(!it.isSelected) }
        // The same button deletes in edit mode and checks out otherwise.
        binding.checkoutButton.setOnClickListener { if (isEditMode) confirmDelete() else checkout() }
        binding.favoriteLayout.setOnClickListener { collectSelected() }
        showEditMode()
        // Registered here and unregistered in onDestroyView, so refreshes only reach a live view.
        EventBus.getDefault().register(this)
        binding.containerLayout.showLoading()
        presenter.refreshCart()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        if (event.event == "EVENT_REFRESH_SHOPPING_CART_LIST") {
            presenter.refreshCart()
        }
    }

    /** The host's edit toggle; it is shown only while the cart has lines. */
    fun setEditButton(button: TextView) {
        editButton = button
        // Hidden while no cart line is loaded, for example before the first reply.
        button.visibility = if (adapter.data.any { it is CartItemVo }) View.VISIBLE else View.GONE
    }

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        showEditMode()
        // The adapter needs the mode as well. showShoppingCart applies it again after each reload.
        adapter.setDeleteMode2(editMode)
    }

    /** True once a line's count was changed or lines were deleted here, so other screens reload. */
    fun isCartChanged(): Boolean = adapter.isDataLoaded()

    fun showShoppingCart(bean: ApiIndexShoppingCartListDataBean) {
        binding.refreshLayout.finishRefresh()
        binding.containerLayout.showContent()
        val rows = ArrayList<MultiItemEntity>()
        // A null store list, or a store with no lines, adds no rows.
        bean.cartStoreVoList?.filter { it.cartItemVoList.isNotEmpty() }?.forEach { addStoreRows(rows, it) }
        val hasItems = rows.isNotEmpty()
        if (!hasItems) {
            // An empty cart is a single placeholder row, with the bottom bar and the edit toggle
            // hidden.
            rows.add(ShoppingCartEmpty())
        }
        // The adapter's selection listener works on the list it was built with, so that list is refilled.
        adapter.setNewData(adapter.data.apply { clear(); addAll(rows) })
        // Every line with stock starts selected for checkout, as the store headers do.
        adapter.selectAll(true)
        // The rows were just replaced, so delete mode has to be applied to them again.
        if (isEditMode) {
            adapter.setDeleteMode2(true)
        }
        showCartViews(hasItems)
    }

    fun onShoppingCartLoadFailed() {
        binding.refreshLayout.finishRefresh()
        binding.containerLayout.showError()
    }

    fun onGuessYouLikeLoaded(hasMore: Boolean, guessGoodsList: List<MultiItemEntity>, isError: Boolean) {
        // Guessed goods are appended after the cart rows. An error still appends whatever came
        // back.
        adapter.addData(guessGoodsList)
        when {
            isError -> adapter.loadMoreFail()
            hasMore -> adapter.loadMoreComplete()
            else -> adapter.loadMoreEnd()
        }
    }

    /**
     * Below the free-shipping threshold the member is told what is missing and may go on or keep
     * shopping; otherwise checkout goes straight on to confirm order.
     */
    fun showFreeShippingPrompt(isAppear: Boolean, shippingPrice: Long, surplus: Long) {
        if (!isAppear) {
            // No shortfall, so confirm order opens straight away.
            confirmOrder()
            return
        }
        // The title gives the missing amount first, then the shipping price, each as the currency
        // sign plus NumberFormatter.formatLong.
        ConfirmDialog(requireContext())
            .setTitle(getString(ShoppingCartStrings.free_shipping_prompt, money(surplus), money(shippingPrice)))
            .setConfirmText(ShoppingCartStrings.checkout)
            .setCancelText(ShoppingCartStrings.keep_shopping)
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    confirmOrder()
                }
            })
            .show()
    }

    fun showConfirmOrder(apiConfirmOrderBean: ApiConfirmOrderBean) {
        // Both flags are strings. The last one is "1" only when the adapter holds a picked bundle.
        ConfirmOrderActivity.start(
            requireContext(), apiConfirmOrderBean, "1", if (adapter.hasSelectedBundling()) "1" else "0"
        )
    }

    fun onConfirmOrderError(message: String) {
        showToastText(message)
    }

    private fun money(amount: Long) = getString(ShoppingCartStrings.currency) + NumberFormatter.formatLong(amount)

    /**
     * A store's rows: header, promotions, free-shipping bar when its template has a threshold, the
     * lines, then the store total. Take-out lines of one goods that follow each other show the goods
     * once, with a divider only after the last of them.
     */
    private fun addStoreRows(rows: MutableList<MultiItemEntity>, vo: CartStoreVo) {
        val header = StoreHeader.getStoreHeader(vo)
        rows.add(header)
        rows.add(StoreConform.getStoreConform(vo))
        // 0 means the template has no threshold, so the store gets no bar.
        if (vo.fullReduction > 0) {
            rows.add(FreeShipping().apply {
                storeId = header.storeId
                freightId = vo.freightId
                fullReduction = vo.fullReduction
            })
        }
        var previous: CartItemVo? = null
        for (item in vo.cartItemVoList) {
            // Only take-out lines, those with a riceBoxTime, are grouped. Other lines keep their
            // type and flags.
            if (!TextUtils.isEmpty(item.riceBoxTime)) {
                item.setShoppingCartType(TYPE_TAKE_OUT)
                // Example with take-out lines A1, A2 of goods A and then B1 of goods B. A1 and B1
                // show the goods and A2 does not. A1 loses its divider and A2 gets one. B1's
                // divider flag is left as it was.
                val sameGoods = previous != null && !TextUtils.isEmpty(previous.riceBoxTime) &&
                        previous.goodsId == item.goodsId
                item.isShowSkuInfo = !sameGoods
                // previous may be a line that is not take-out, and its divider flag is still set
                // here.
                previous?.isShowBottomLine = !sameGoods
            }
            rows.add(item)
            previous = item
        }
        rows.add(StoreTotalPrice.getStoreTotalPrice(vo))
    }

    private fun showCartViews(hasItems: Boolean) {
        val visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.bottomBar.visibility = visibility
        // Null until the host calls setEditButton.
        editButton?.visibility = visibility
    }

    /** Normal mode shows the total and checkout; edit mode shows collect and turns checkout into delete. */
    private fun showEditMode() {
        binding.priceLayout.visibility = if (isEditMode) View.GONE else View.VISIBLE
        binding.shareLayout.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.checkoutButton.setText(if (isEditMode) ShoppingCartStrings.delete else ShoppingCartStrings.checkout)
    }

    private fun checkout() {
        val selected = adapter.getSelectedItems()
        if (selected.isEmpty()) {
            showToastRes(ShoppingCartStrings.select_goods_first)
            return
        }
        // Wholesale goods need their minimum batch across the selected lines of the goods.
        if (!adapter.canCheckout()) {
            showToastRes(ShoppingCartStrings.wholesale_minimum_not_reached)
            return
        }
        // Stored only after both checks pass.
        checkoutItems = selected
        presenter.checkout(selected)
    }

    /** Asks member/buy/step1/v3 for the order with the same buy data the checkout sent. */
    private fun confirmOrder() {
        // buyData is sent as one JSON string field, not as nested parameters.
        val buyData = hashMapOf<String, Any>(
            "storehouseList" to presenter.buildStoreList(checkoutItems),
            "isGroup" to 0
        )
        presenter.confirmOrder(hashMapOf<String, Any>("buyData" to JSON.toJSONString(buyData)))
    }

    private fun collectSelected() {
        val selected = adapter.getSelectedItems()
        if (selected.isEmpty()) {
            showToastRes(ShoppingCartStrings.select_goods_first)
            return
        }
        presenter.likeSelectedGoods(selected)
    }

    private fun confirmDelete() {
        // The ids are taken before the dialog opens, so the delete uses the selection at the
        // moment of the tap.
        val cartIds = adapter.getSelectedItems().map { it.cartId.toString() }
        if (cartIds.isEmpty()) {
            showToastRes(ShoppingCartStrings.select_goods_first)
            return
        }
        ConfirmDialog(requireContext())
            .setTitle(getString(ShoppingCartStrings.delete_selected_confirm))
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    deleteCarts(cartIds)
                }
            })
            .show()
    }

    private fun deleteCarts(cartIds: List<String>) {
        val service = API.getInstance(ShoppingCartService::class.java)
        // Ids 12 and 15 are sent as "12,15".
        val ids = cartIds.joinToString(",")
        showLoadingDialog()
        ApiUtils.request(
            this,
            if (DealerMode.isDealer()) service.dealerDelShoppingCartSku(ids) else service.delShoppingCartSku(ids),
            object : ApiCallback<ApiSkuCountDataBean> {
                override fun onSuccess(result: ApiResult<ApiSkuCountDataBean>) {
                    dismissLoadingDialog()
                    // Rows are removed locally only after the server confirms. A failure leaves
                    // them in place.
                    adapter.removeCarts(cartIds)
                    // The new count comes from the reply, or 0 when the reply has none.
                    EventBus.getDefault().post(
                        EventMessage("EVENT_REFRESH_SHOPPING_CART_COUNT", result.response?.skuCount ?: 0)
                    )
                }

                override fun onFail(code: Int, result: ApiResult<ApiSkuCountDataBean>?, throwable: Throwable?) {
                    dismissLoadingDialog()
                    showToastText(ApiUtils.getRequestMsg(result))
                }
            })
    }
}
