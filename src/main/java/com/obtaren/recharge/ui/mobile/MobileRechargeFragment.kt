/*
 * Loads the goods named by the commonId argument through GoodsDetailPresenter; showGoodsDetail
 * receives the result, builds one RechargeItemBean per SKU, selects the first and asks
 * ELoadActivity for the store's vouchers, which come back through showVouchers. selected and count
 * are shared by the grid, the footer total and both recharge paths: picking an amount resets count
 * to 1, and the dialog's accepted quantity is written back to count. Recharging hands goods, SKU
 * id, count and voucher to ELoadActivity.recharge; hosted elsewhere, nothing is sent.
 */
package com.obtaren.recharge.ui.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.recharge.goodsdetail.GoodsDetailPresenter
import app.util.NumberFormatter
import callback.RechargeAmountDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.common.base.ZegoFragment
import com.obtaren.common.bean.GoodsVo
import com.obtaren.user.bean.MemberVoucher
import com.obtaren.recharge.bean.RechargeItemBean
import com.obtaren.recharge.bean.RechargeSizeListJson
import com.obtaren.recharge.databinding.FragmentMobileRechargeBinding
import com.obtaren.recharge.ui.eload.ELoadActivity
import com.obtaren.shop.R

/**
 * The amounts of the mobile recharge goods (argument "commonId") above the footer with the
 * vouchers and the total. "Other amount" takes a quantity of the chosen amount. Recharge (the
 * footer's or the dialog's button) buys that quantity for the number typed on the e-load screen.
 */
class MobileRechargeFragment : ZegoFragment() {

    private lateinit var binding: FragmentMobileRechargeBinding
    private val presenter by lazy { GoodsDetailPresenter(this) }
    /**
     * Set only by a successful load; recharge does nothing while it is null.
     */
    private var goods: GoodsVo? = null
    /**
     * The chosen amount; convert highlights it by identity, and showTotal, recharge and
     * showOtherAmount do nothing while it is null.
     */
    private var selected: RechargeItemBean? = null
    /**
     * Quantity of the selected amount; select resets it to 1 and the dialog's onRecharge
     * overwrites it.
     */
    private var count = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMobileRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter(presenter)
        // Amounts are laid out three per row.
        binding.goodsList.layoutManager = GridLayoutManager(context, 3)
        binding.headerLayout.setOnClickListener { showOtherAmount() }
        binding.bottomView.setOnClickRechargeBtn { count, voucher -> recharge(count, voucher) }
        // Retry reloads the same commonId; the !! throws if the fragment was built without
        // newInstance.
        binding.container.setOnRetryListener { presenter.loadGoodsDetail(requireArguments().getString(COMMON_ID)!!) }
        // Loading shows until showGoodsDetail swaps in the content or the error view.
        binding.container.showLoading()
        presenter.loadGoodsDetail(requireArguments().getString(COMMON_ID)!!)
    }

    /** A null goods is a failed load. */
    fun showGoodsDetail(goods: GoodsVo?) {
        if (goods == null) {
            binding.container.showError()
            return
        }
        binding.container.showContent()
        this.goods = goods
        // Each SKU becomes an item with its goodsId, goodsSpecs label and displayPrice; a null
        // goodsList gives an empty grid with nothing selected.
        val items = goods.goodsList.orEmpty().map { RechargeItemBean(it.goodsId, it.goodsSpecs, it.displayPrice) }
        binding.goodsList.adapter = AmountAdapter(items)
        // The first amount is preselected so the footer shows a total at once; with no items the
        // footer is left as it was.
        items.firstOrNull()?.let { select(it) }
        (activity as? ELoadActivity)?.loadVouchers(goods.storeId)
    }

    fun showVouchers(vouchers: List<MemberVoucher>) {
        binding.bottomView.setVoucherList(vouchers)
        // Vouchers can arrive after the selection, so the total is redrawn once the footer has
        // them.
        showTotal()
    }

    private fun select(item: RechargeItemBean) {
        selected = item
        // Each new amount starts at quantity 1; after the dialog accepted 3, choosing another
        // amount drops the footer back to one.
        count = 1
        showTotal()
        // Rebinding every row moves the highlight, since convert compares each item with selected.
        binding.goodsList.adapter?.notifyDataSetChanged()
    }

    private fun showTotal() {
        // Before any selection the footer is left untouched.
        selected?.let { binding.bottomView.updateRecharge(count, it.price) }
    }

    private fun recharge(count: Int, voucher: MemberVoucher?) {
        // Without a selected amount or loaded goods nothing is sent; ELoadActivity.recharge then
        // checks the typed number.
        val item = selected ?: return
        (activity as? ELoadActivity)?.recharge(goods ?: return, item.id, count, voucher)
    }

    private fun showOtherAmount() {
        val item = selected ?: return
        val dialog = object : RechargeAmountDialog(requireContext()) {
            // The dialog's voucher lookup for a price is answered from the footer's voucher list.
            override fun calculateVoucher(price: Long?) = binding.bottomView.findVoucher(price)
        }
        dialog.setListener(object : RechargeAmountDialog.Listener {
            override fun onRecharge(voucher: MemberVoucher?, selected: RechargeSizeListJson?, count: Int) {
                // The accepted quantity becomes the fragment's count before the order goes out, so
                // a later showTotal draws it.
                this@MobileRechargeFragment.count = count
                dialog.dismiss()
                recharge(count, voucher)
            }

            // The footer is put back to the accepted quantity, which the dialog's voucher lookups moved.
            override fun onDismiss(selected: RechargeSizeListJson?, count: Int) = showTotal()

            // Quantity changes inside the dialog are not mirrored into count; only onRecharge
            // commits one.
            override fun onAmountChanged(changed: Int, price: Long) {}
        })
        // The dialog starts from the currently selected amount.
        dialog.bindItem(item)
        dialog.show()
    }

    private inner class AmountAdapter(items: List<RechargeItemBean>) :
        BaseQuickAdapter<RechargeItemBean, BaseViewHolder>(R.layout.item_recharge_amount, items) {

        override fun convert(helper: BaseViewHolder, item: RechargeItemBean) {
            helper.setText(R.id.amountName, item.name)
            helper.setText(R.id.amountPrice, getString(R.string.recharge_ksh) + NumberFormatter.formatLong(item.price))
            helper.itemView.setBackgroundResource(
                if (item === selected) R.drawable.recharge_amount_selected else R.drawable.recharge_amount_normal
            )
            // A tap selects the row's item, which resets count and redraws the whole grid.
            helper.itemView.setOnClickListener { select(item) }
        }
    }

    companion object {
        private const val COMMON_ID = "commonId"

        /**
         * The commonId goes into the arguments, which survive recreation; onViewCreated and retry
         * read it back.
         */
        fun newInstance(commonId: String) = MobileRechargeFragment().apply {
            arguments = Bundle().apply { putString(COMMON_ID, commonId) }
        }
    }
}
