/*
 * Shows a store's header and its goods. onCreate wires the buttons, puts a single
 * StoreCategoryFragment page into the pager, shows the container's loading state and asks the
 * presenter for the store detail. The presenter then calls back into the public methods to fill in
 * the header, the vouchers and the follow state. isFavorite holds the follow state last shown, and
 * the follow button hands that value to the presenter.
 */
package com.obtaren.store.index

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.base.BaseActivity
import com.obtaren.category.store.StoreCategoryFragment
import com.obtaren.common.bean.VoucherBean
import com.obtaren.store.api.bean.ApiStoreInfoBean
import com.obtaren.store.databinding.ActivityStoreIndexBinding
import garverix.loadSizedImage
import shoppingcart.provider.StoreHeaderProvider
import com.obtaren.shop.R
import store.StorePresenter

/**
 * The store home (/store/index, extra "storeId"): the store's name, logo and followers, its free
 * vouchers, a follow button, and its goods by category below.
 */
@Route(path = "/store/index")
class StoreIndexActivity : BaseActivity() {

    private val binding by lazy { ActivityStoreIndexBinding.inflate(layoutInflater) }
    private val presenter by lazy { StorePresenter(this) }
    /**
     * A missing extra becomes an empty id, which is still passed on to the presenter and to the
     * goods fragment.
     */
    private val storeId by lazy { intent.getStringExtra("storeId") ?: "" }
    private var isFavorite = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setPresenter(presenter)
        binding.searchHeader.backImage.setOnClickListener { finish() }
        binding.rightLayout.setOnClickListener { presenter.toggleFavorite(storeId, isFavorite) }
        binding.containerLayout.setOnRetryListener { presenter.loadStoreDetail(storeId) }
        val goods = StoreCategoryFragment.newInstance(storeId)
        // There is one page only, and the same fragment instance is returned for it; the
        // resume-only-current behaviour keeps just the shown page resumed.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            override fun getItem(position: Int): Fragment = goods
            override fun getPageTitle(position: Int): CharSequence = getString(R.string.store_all_goods)
        }
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.containerLayout.showLoading()
        presenter.loadStoreDetail(storeId)
    }

    fun showStoreInfo(bean: ApiStoreInfoBean) {
        binding.containerLayout.showContent()
        // The container is switched to content first, so a reply without storeInfo then flips it
        // to the error view, where the retry listener loads the detail again.
        val info = bean.storeInfo ?: return showLoadFailed()
        binding.titleText.text = info.storeName
        binding.secondImage.loadSizedImage(info.storeAvatarUrl)
        updateFavStatus(bean.isFavorite == 1, info.storeCollect)
    }

    fun showLoadFailed() {
        binding.containerLayout.showError()
    }

    fun showVouchers(list: List<VoucherBean>?) {
        // Clearing first stops repeated calls from stacking chips. A null list shows no chips, and
        // each chip falls back to the template text when the voucher text is null.
        binding.leftLayout.removeAllViews()
        list.orEmpty().forEach { voucher ->
            val chip = layoutInflater.inflate(R.layout.item_goods_detail_voucher, binding.leftLayout, false) as TextView
            chip.text = voucher.voucherDescribe ?: voucher.templateDescribe
            binding.leftLayout.addView(chip)
        }
        binding.leftLayout.setOnClickListener { StoreHeaderProvider.showVouchers(this, list.orEmpty()) }
    }

    /** Shows the follow state on the button and the store's follower count under its name. */
    fun updateFavStatus(isFav: Boolean, fansNumber: Int) {
        isFavorite = isFav
        binding.fourthImage.isSelected = isFav
        binding.subtitleText.text = getString(R.string.store_followers, fansNumber)
    }

    fun showLoading() = showLoadingDialog()

    fun hideLoading() = dismissLoadingDialog()

    fun showToast(msg: String) = showToastText(msg)
}
