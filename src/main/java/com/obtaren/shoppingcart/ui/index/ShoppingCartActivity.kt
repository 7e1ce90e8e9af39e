/*
 * Cart screen that wraps ShoppingCartFragment under a title bar whose summaryText toggles edit
 * mode. The activity keeps its own isEditMode flag. On each tap it flips the flag, swaps the label
 * between edit and complete, and passes the new mode to the fragment. On destroy, if the fragment
 * reports that the cart changed, it posts a refresh-list event on EventBus.
 */
package com.obtaren.shoppingcart.ui.index

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.base.BaseActivity
import com.obtaren.shoppingcart.databinding.ActivityShoppingCartBinding
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import res.ShoppingCartStrings
import res.ViewIds

@Route(path = "/shoppingCart/activity/index")
class ShoppingCartActivity : BaseActivity() {
    private val binding: ActivityShoppingCartBinding by lazy { ActivityShoppingCartBinding.inflate(layoutInflater) }
    /**
     * The flag starts false, so the first tap switches to edit mode and shows the complete label.
     */
    private var isEditMode: Boolean = false
    private var shoppingCartFragment: ShoppingCartFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(ShoppingCartStrings.shopping_cart)
        initViews()
    }

    private fun initViews() {
        // A new fragment is made on every onCreate, and replace swaps out any fragment restored
        // after recreation.
        shoppingCartFragment = ShoppingCartFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.content_layout, shoppingCartFragment!!).commitAllowingStateLoss()

        // The fragment gets the same view that this activity relabels.
        shoppingCartFragment?.setEditButton(binding.summaryText)
        binding.summaryText.setOnClickListener { onEditButtonClick(it) }
    }

    private fun onEditButtonClick(view: View) {
        isEditMode = !isEditMode
        binding.summaryText.text = getString(if (isEditMode) ShoppingCartStrings.complete else ShoppingCartStrings.edit)
        shoppingCartFragment?.setEditMode(isEditMode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This check runs after super.onDestroy. The reference is null only if initViews never
        // ran.
        shoppingCartFragment?.run {
            if (isCartChanged()) {
                EventBus.getDefault().post(EventMessage("EVENT_REFRESH_SHOPPING_CART_LIST"))
            }
        }
    }
}
