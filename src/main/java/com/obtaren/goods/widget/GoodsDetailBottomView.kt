/*
 * Drives the bottom action bar of a goods detail screen: one action container whose label,
 * background and click handler are swapped by the state methods, plus a cart entry with a count
 * badge and an icon. Callers set the take-out flag with setTakeOut before calling updateButton,
 * because the flag picks both the button shown and its background. Each state call replaces the
 * container's single click listener, so whichever of updateButton, showNoticeState or
 * showWarningState ran last decides what a tap does. Buy-now, add-to-cart and icon taps go to the
 * ConfirmListener; notice and warning taps only open a dialog.
 */
package com.obtaren.goods.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.ids.primary.ColorRes
import app.ids.primary.DrawableRes2
import app.ids.primary.StringRes
import cart.CartManager
import com.obtaren.goods.databinding.WidgetGoodsDetailBottomViewBinding
import environment.AppEnvironment
import router.RouterHelper
import garverix.ColorUtils
import garverix.gone
import garverix.visible

/**
 * 商品详细页底部动作工具栏，包括加入购物车，立即购买，到货通知等等
 */
class GoodsDetailBottomView : LinearLayout {

    private lateinit var binding: WidgetGoodsDetailBottomViewBinding
    /**
     * Optional; while it is null, icon, buy-now and add-to-cart taps are dropped by the safe calls
     * in the companion handlers.
     */
    private var confirmListener: ConfirmListener? = null

    /**
     * true标识外卖商品
     */
    private var takeOut = false

    /**
     * Primary is called from the buy-now state, secondary from the add-to-cart state, and confirm
     * from taps on the icon image.
     */
    interface ConfirmListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onConfirmAction()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = WidgetGoodsDetailBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.actionContainer.isEnabled = true
        // Inside the lambda, this is the bottom view itself, which the companion handler needs in
        // order to reach confirmListener.
        binding.iconImage.setOnClickListener { onConfirmClick(this, it) }
        binding.cartLayout.setOnClickListener { onCartClick(it) }
    }

    /**
     * Reads takeOut at call time, so a later setTakeOut has no visible effect until a button state
     * is shown again.
     */
    private fun updateBackground() {
        if (takeOut) {
            binding.actionContainer.setBackgroundColor(
                ColorUtils.getColor(
                    context,
                    ColorRes.background_take_out_action_bottom
                )
            )
        } else {
            binding.actionContainer.background =
                ColorUtils.getDrawable(context, DrawableRes2.btn_main_selector)
        }
    }

    /**
     * 显示立即购买
     */
    private fun showPrimaryButton() {
        updateBackground()
        binding.priceText.text = resources.getText(StringRes.goods_buy_now)
        binding.actionContainer.isEnabled = true
        binding.actionContainer.setOnClickListener { onPrimaryClick(this, it) }
    }

    /**
     * 显示加入购物车
     */
    private fun showSecondaryButton() {
        binding.priceText.text = context.getText(StringRes.goods_add_shopping_cart)
        updateBackground()
        binding.actionContainer.isEnabled = true
        binding.actionContainer.setOnClickListener { onSecondaryClick(this, it) }
    }

    /**
     * With takeOut true this shows add to cart; otherwise it shows buy now.
     */
    fun updateButton() {
        if (takeOut) {
            showSecondaryButton()
        } else {
            showPrimaryButton()
        }
    }

    /**
     * 购物车视图
     */
    fun getShoppingCartView(): View = binding.cartLayout

    /**
     * 显示到货通知
     */
    fun showNoticeState() {
        // The notice and warning states use the same fixed tip colour whatever takeOut is, and
        // their taps open a dialog instead of calling the listener.
        binding.actionContainer.isEnabled = true
        binding.actionContainer.setBackgroundColor(
            ColorUtils.getColor(
                context,
                ColorRes.background_basic_tip_bottom
            )
        )
        binding.priceText.text = resources.getText(StringRes.goods_arrival_notice)
        binding.actionContainer.setOnClickListener { onNoticeClick(this, it) }
    }

    /**
     * 显示 商品售完提示.
     */
    fun showWarningState() {
        binding.actionContainer.isEnabled = true
        binding.actionContainer.setBackgroundColor(
            ColorUtils.getColor(
                context,
                ColorRes.background_basic_tip_bottom
            )
        )
        binding.priceText.text = resources.getText(StringRes.goods_arrival_empty_notify)
        binding.actionContainer.setOnClickListener { onWarningClick(this, it) }
    }

    /**
     * 设置按钮点击监听
     */
    fun setOnClickConfirmBtnListener(listener: ConfirmListener) {
        this.confirmListener = listener
    }

    /**
     * 设置购物车商品数量
     */
    fun setShoppingCartCount(count: Int) {
        // Zero or a negative count hides the badge; a count of 3 shows "3".
        if (count > 0) {
            binding.buyText.text = count.toString()
            binding.buyText.visible()
        } else {
            binding.buyText.gone()
        }
    }

    /**
     * 设置是否为外卖商品
     */
    fun setTakeOut(isTakeOut: Boolean) {
        // Only stores the flag; call updateButton afterwards to apply it.
        this.takeOut = isTakeOut
    }

    companion object {

        fun showAlert(context: Context?, textResId: Int) {
            // A null context skips the dialog without any error.
            if (context == null) return
            // The dialog can be cancelled and has one button, labelled with personal_cancel, which
            // only dismisses it.
            val dialog = AlertDialog.Builder(context).setMessage(context.resources.getString(textResId))
                    .setCancelable(true).setPositiveButton(
                            context.resources.getString(StringRes.personal_cancel)
                    ) { dialogInterface, _ -> dialogInterface.dismiss() }.create()
            dialog.show()
        }

        private fun onConfirmClick(bottomView: GoodsDetailBottomView, view: View) {
            bottomView.confirmListener?.onConfirmAction()
        }

        private fun onCartClick(view: View) {
            // Navigation to the cart screen is passed as a block to execute on the CartManager
            // obtained from the app-wide context rather than this view's context; if from returns
            // null, the tap does nothing.
            CartManager.Companion.from(AppEnvironment.getInstance().getContext())?.execute {
                RouterHelper.getInstance().build("/shoppingCart/activity/index").navigation()
            }
        }

        private fun onNoticeClick(bottomView: GoodsDetailBottomView, view: View) {
            showAlert(bottomView.context, StringRes.goods_arrival_notice)
        }

        private fun onWarningClick(bottomView: GoodsDetailBottomView, view: View) {
            showAlert(bottomView.context, StringRes.goods_arrival_empty_notify)
        }

        private fun onPrimaryClick(bottomView: GoodsDetailBottomView, view: View) {
            bottomView.confirmListener?.onPrimaryAction()
        }

        private fun onSecondaryClick(bottomView: GoodsDetailBottomView, view: View) {
            bottomView.confirmListener?.onSecondaryAction()
        }
    }
}
