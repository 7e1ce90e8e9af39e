/*
 * Routed fragment that embeds ShoppingCartFragment as a child under a title whose text toggles
 * edit mode, in the same way as ShoppingCartActivity. Here the child is added only on first
 * creation. On recreation it is looked up again by tag, so the restored instance keeps being used.
 * onViewCreated first sets up the status bar against contentLayout, then the child fragment, then
 * the title click listener.
 */
package com.obtaren.shoppingcart.ui.obtaren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.base.BaseActivity
import com.obtaren.base.BaseFragment
import com.obtaren.shoppingcart.databinding.FragmentZegodbirdShoppingCartIndexBinding
import com.obtaren.shoppingcart.ui.index.ShoppingCartFragment
import res.ShoppingCartStrings
import res.ViewIds

@Route(path = "/shoppingCart/index")
class ShoppingCartIndexFragment : BaseFragment() {
    /**
     * The binding is inflated once per fragment instance, so a later onCreateView returns the same
     * root.
     */
    private val binding: FragmentZegodbirdShoppingCartIndexBinding by lazy { FragmentZegodbirdShoppingCartIndexBinding.inflate(layoutInflater) }
    /**
     * The flag is not written to the bundle, so it resets to false when the fragment is recreated.
     */
    private var isEditMode = false
    private lateinit var shoppingCartFragment: ShoppingCartFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).titleBar(binding.contentLayout).statusBarDarkFont(BaseActivity.isDarkFont(), 0.3f).init()
        setupShoppingCartFragment(savedInstanceState)
        setupListeners()
    }

    private fun setupShoppingCartFragment(savedInstanceState: Bundle?) {
        // A null bundle means first creation, so a fresh child is added under the literal tag
        // "javaClass".
        if (savedInstanceState == null) {
            shoppingCartFragment = ShoppingCartFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(ViewIds.content_layout, shoppingCartFragment, "javaClass")
                .commitAllowingStateLoss()
        } else {
            // Reuse the fragment restored by the fragment manager
            val findFragmentByTag = childFragmentManager.findFragmentByTag("javaClass")
            // The cast throws if no fragment is found under that tag.
            shoppingCartFragment = findFragmentByTag as ShoppingCartFragment
        }

        // This runs on both paths, so a restored child also receives the title view.
        shoppingCartFragment.setEditButton(binding.titleText)
    }

    private fun setupListeners() {
        binding.titleText.setOnClickListener { onEditButtonClick(it) }
    }

    private fun onEditButtonClick(view: View) {
        isEditMode = !isEditMode
        binding.titleText.text = getString(if (isEditMode) ShoppingCartStrings.complete else ShoppingCartStrings.edit)
        shoppingCartFragment.setEditMode(isEditMode)
    }
}
