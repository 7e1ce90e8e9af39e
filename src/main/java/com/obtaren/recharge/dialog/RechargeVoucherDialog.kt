/*
 * Shows a bottom-sheet dialog that lists member vouchers, followed by one "no voucher" row, and
 * lets the user pick one against a recharge amount. A caller first calls setVouchers to load the
 * list and build the adapter, then showWithSelection to set the amount and the preselected row and
 * show the dialog. onCreate attaches the layout and sizes the window. The inner adapter reads the
 * dialog's selectedAmount to decide whether each row is selectable. Tapping a row's check icon
 * reports the choice to the VoucherSelectListener and dismisses the dialog.
 */
package com.obtaren.recharge.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import bc.ColorIds
import bc.DrawableIds
import bc.LayoutIds
import bc.StringIds
import bc.StyleIds
import bc.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.user.bean.MemberVoucher
import com.obtaren.recharge.databinding.DialogRechargeVoucherBinding
import callback.VoucherSelectListener
import app.screen.ScreenSize
import app.util.NumberFormatter
import garverix.ColorUtils
import garverix.gone
import garverix.invisible
import garverix.visible
import zd.StringRes

class RechargeVoucherDialog(context: Context,onSelectVoucherListener: VoucherSelectListener) :
    Dialog(context,StyleIds.bottomDialog) {

    /**
     * Written only by showWithSelection, where null becomes 0; convert compares every row's
     * limitAmount against it, so it must be set before the rows are rebound.
     */
    private var selectedAmount:Long = 0;
    val voucherSelectListener = onSelectVoucherListener

    /**
     * Stays null until setVouchers builds it; setupWindow, run from onCreate, attaches whichever
     * instance is current at that moment.
     */
    private var voucherAdapter: MemberVoucherAdapter? = null

    /**
     * Holds the caller's vouchers in their original order, then one sentinel entry with
     * limitAmount -1 that setVouchers appends.
     */
    private val vouchers = ArrayList<MemberVoucher>()

    /**
     * Inflation waits until first access, so setVouchers can reach the RecyclerView before
     * onCreate; onCreate later passes this same root to setContentView.
     */
    private val binding by lazy {
        DialogRechargeVoucherBinding.inflate(layoutInflater)
    }

    /**
     * 将弹窗的配置，放于onCreate之后，同时获取window为空处理
     * */

    private fun setupWindow() {
        if (window == null) {
            return
        }
        window.run {
            // Takes the full screen width and 60% of the screen height, so a 2000px-tall screen
            // gives a 1200px dialog.
            ScreenSize.screenWidth.also { this?.attributes?.width = it }
            (ScreenSize.screenHeight * 0.6).toInt().also { this?.attributes?.height = it }

            // Assigning attributes back to the window is what applies the new width and height;
            // changing the fields on the returned object alone does not.
            this?.attributes = this?.attributes

            this?.setGravity(Gravity.BOTTOM)

            binding.closeImage.setOnClickListener {
                dismiss()
            }
            binding.voucherList.adapter = voucherAdapter

        }
    }

    /**
     * Returns the first voucher, in list order, whose limit is at or below the amount. For
     * example, an amount of 500 with limits 1000, 300 and 200 returns the 300 voucher. The
     * sentinel is skipped by its -1 check, so a null amount or no match returns null.
     */
    fun findApplicableVoucher(selectedAmount: Long?):MemberVoucher?{
        if(selectedAmount == null){
            return null
        }
        for (voucher in vouchers) {
            if (selectedAmount>=voucher.limitAmount && voucher.limitAmount.toInt() != -1){
                return voucher
            }
        }
        return null
    }

    /**
     * 默认选中【No voucher should be used】，而不是空集合
     * */
    fun setVouchers(voucherList:List<MemberVoucher>){
        vouchers.clear()
        vouchers.addAll(voucherList)
        // The sentinel must stay last: selectNoVoucher picks the final index, and convert's
        // else-branch draws it as the "no voucher" row.
        var noVoucher = MemberVoucher()
        noVoucher.limitAmount = -1L
        vouchers.add(noVoucher)
        // The adapter is rebuilt here, so setVouchers must run before showWithSelection, whose !!
        // calls throw otherwise; the new adapter is attached to the RecyclerView right away.
        voucherAdapter = MemberVoucherAdapter(vouchers)
        binding.voucherList.adapter = voucherAdapter
    }

    fun showWithSelection(selectedAmount: Long?,selectVoucher: MemberVoucher?){
        // A null choice preselects the sentinel row.
        if(selectVoucher == null){
            voucherAdapter!!.selectNoVoucher()
        }else{
            // indexOf relies on MemberVoucher equality; a voucher not in the list gives -1, so no row
            // shows as checked.
            voucherAdapter!!.setSelectedPosition(vouchers.indexOf(selectVoucher))
        }
        this.selectedAmount = selectedAmount?:0
        // Every row is rebound so that each one is recomputed against the new amount and
        // selection.
        voucherAdapter!!.notifyDataSetChanged()
        show()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()
    }

    inner class MemberVoucherAdapter(dataList: MutableList<MemberVoucher>) : BaseQuickAdapter<MemberVoucher, BaseViewHolder>(
        LayoutIds.itemVoucher, dataList
    ){

        /**
         * -1 matches no row, so no check icon shows until showWithSelection sets a position.
         */
        private var selectedPosition = -1

        private val label: String by lazy{
            mContext.getString(StringRes.validUntil)
        }

        fun selectNoVoucher(){
            // With three real vouchers the data size is 4, which selects position 3, the sentinel.
            selectedPosition = data.size-1
        }

        fun setSelectedPosition(index:Int){
            selectedPosition = index
        }

        /**
         * Only available rows and the sentinel row get a visible check icon and a click listener.
         * Disabled rows get neither, so they cannot be picked.
         */
        private fun bindAvailableVoucher(holder: BaseViewHolder?, item: MemberVoucher?) {
            if(holder == null || item == null){
                return
            }
            holder.getView<View>(ViewIds.ivCheck).visible()
            holder.getView<View>(ViewIds.tvUnavailable).gone()

            val backgroundLayout = holder.getView<LinearLayout>(ViewIds.layoutVoucherBody)
            backgroundLayout.setBackgroundResource(DrawableIds.bgVoucherAvailable)

            val backgroundCheck = holder.getView<RelativeLayout>(ViewIds.layoutVoucherCheck)
            backgroundCheck.setBackgroundResource(DrawableIds.bgCheckAvailable)

            bindVoucherText(holder, item)

            bindClickListener(holder, item)

        }

        private fun updateCheckImage(holder: BaseViewHolder,item: MemberVoucher) {
            val selectImage = holder.getView<ImageView>(ViewIds.ivCheck)
            // A row shows as selected when its current adapter position equals selectedPosition.
            selectImage.setImageResource(if(selectedPosition == holder.bindingAdapterPosition) DrawableIds.icCheckSelected else DrawableIds.icCheckNormal)
        }

        private fun bindClickListener(holder: BaseViewHolder, item: MemberVoucher) {
            holder.getView<ImageView>(ViewIds.ivCheck).setOnClickListener{
                // After storing the tapped position, the full rebind redraws every icon. Tapping
                // the sentinel calls onVoucherSelected(false, null).
                selectedPosition = holder.layoutPosition
                notifyDataSetChanged()
                // a negative limit marks the "no voucher" entry
                voucherSelectListener.onVoucherSelected(item.limitAmount >= 0, if(item.limitAmount < 0) null else item)
                dismiss()
            }
        }

        /**
         * Draws the sentinel row. It hides the voucher text views with invisible, so they keep
         * their layout space, and shows only the no-coupon text.
         */
        private fun bindDetailedVoucher(holder: BaseViewHolder?, item: MemberVoucher?) {
            if(holder == null || item == null){
                return
            }
            holder.getView<View>(ViewIds.ivCheck).visible()
            holder.getView<View>(ViewIds.tvStoreName).invisible()
            holder.getView<View>(ViewIds.tvCouponTime).invisible()
            holder.getView<View>(ViewIds.tvCouponDesc).invisible()
            holder.getView<View>(ViewIds.tvUnavailable).invisible()
            holder.getView<View>(ViewIds.tvCouponCondition1).invisible()
            holder.getView<View>(ViewIds.tvCouponCondition2).invisible()
            holder.getView<View>(ViewIds.tvNotUseCoupons).visible()

            holder.getView<LinearLayout>(ViewIds.layoutVoucherBody).setBackgroundResource(DrawableIds.bgVoucherNone)

            holder.getView<RelativeLayout>(ViewIds.layoutVoucherCheck).setBackgroundResource(DrawableIds.bgCheckNone)
            bindClickListener(holder,item)

            updateCheckImage(holder,item)
        }

        /**
         * Unlike the other binders, this one goes on when item is null; bindVoucherText then
         * returns early and leaves the texts unset.
         */
        private fun bindDisabledVoucher(holder: BaseViewHolder?, item: MemberVoucher?) {
            if(holder == null){
                return
            }
            holder.getView<View>(ViewIds.ivCheck).gone()
            holder.getView<View>(ViewIds.tvUnavailable).visible()

            holder.getView<LinearLayout>(ViewIds.layoutVoucherBody).setBackgroundResource(DrawableIds.bgVoucherDisabled)
            holder.getView<RelativeLayout>(ViewIds.layoutVoucherCheck).setBackgroundResource(DrawableIds.bgCheckDisabled)
            bindVoucherText(holder, item)

        }

        /**
         * A recycled holder may come from the sentinel row, so this hides the no-coupon text and
         * makes the store, time, description and second condition views visible again.
         */
        private fun bindVoucherText(holder: BaseViewHolder?, item: MemberVoucher?) {
            if(holder == null || item == null){
                return
            }
            holder.getView<View>(ViewIds.tvNotUseCoupons).gone()
            holder.getView<View>(ViewIds.tvStoreName).visible()
            holder.getView<View>(ViewIds.tvCouponTime).visible()
            holder.getView<View>(ViewIds.tvCouponDesc).visible()
            holder.getView<View>(ViewIds.tvCouponCondition2).visible()
            holder.getView<TextView>(ViewIds.tvCouponCondition1).setTextColor(ColorUtils.getColor(context,  ColorIds.voucherConditionText))
            holder.getView<TextView>(ViewIds.tvCouponCondition2).setTextColor(ColorUtils.getColor(context,  ColorIds.voucherConditionText))
            holder.getView<TextView>(ViewIds.tvStoreName).text = item.storeName
            // The label is read once from a string resource and prefixed to the voucher's end-time
            // text.
            holder.getView<TextView>(ViewIds.tvCouponTime).text = "${label}${item.endTimeText}"
            // The first condition shows price and the second shows limitAmount, each formatted by
            // NumberFormatter.formatLong and preceded by the currency symbol.
            holder.setText(ViewIds.tvCouponCondition1, "${context.getString(StringIds.currencySymbol)}${NumberFormatter.formatLong(item.price)}")
            holder.setText(ViewIds.tvCouponCondition2, " off ${context.getString(StringIds.currencySymbol)} ${NumberFormatter.formatLong(item.limitAmount)}")
            holder.getView<TextView>(ViewIds.tvCouponDesc).text = item.voucherDescribe
            updateCheckImage(holder,item)
        }

        /**
         * With selectedAmount 300, a voucher with limit 200 is available, one with limit 500 is
         * disabled, and the -1 sentinel becomes the "no voucher" row.
         */
        override fun convert(helper: BaseViewHolder, item: MemberVoucher?) {
            if (item == null) {
                return
            }
            // Three row states: limitAmount in 0..selectedAmount is selectable, a positive limit
            // above selectedAmount is shown disabled, and the appended -1 sentinel is drawn as the
            // "no voucher" row.
            if(0 <= item.limitAmount && item.limitAmount <= selectedAmount){
                bindAvailableVoucher(helper, item)
            }else if(item.limitAmount > selectedAmount && item.limitAmount > 0){
                bindDisabledVoucher(helper, item)
            }else{
                bindDetailedVoucher(helper, item)
            }
        }
    }
}
