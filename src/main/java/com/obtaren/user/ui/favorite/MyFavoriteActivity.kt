/*
 * Hosts a one-page pager holding the favourite goods fragment. It drives that fragment's edit mode
 * from the header's share image, whose selected state serves as the on/off flag.
 */
package com.obtaren.user.ui.favorite

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.obtaren.common.base.ZegoActivity
import com.obtaren.user.R
import com.obtaren.user.databinding.ActivityMyFavoriteBinding
import com.obtaren.user.ui.favorite.goods.GoodsFavoriteListFragment

/** "My favourites": the favourite goods tab, with the header button switching select-and-delete mode. */
class MyFavoriteActivity : ZegoActivity() {

    private val binding by lazy { ActivityMyFavoriteBinding.inflate(layoutInflater) }
    private val goodsFragment by lazy {
        // After the activity is recreated, the fragment manager has already restored the page
        // under this tag, so that page is reused instead of a second instance being made. The tag
        // is the one FragmentPagerAdapter builds for position 0 of this pager.
        supportFragmentManager.findFragmentByTag("android:switcher:${binding.contentPager.id}:0")
            as? GoodsFavoriteListFragment ?: GoodsFavoriteListFragment.newInstance(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleText.setText(R.string.mine_favorites)
        binding.backImage.setOnClickListener { finish() }
        binding.shareImage.setOnClickListener {
            // The selected state is flipped first and the new value is then passed on, which keeps
            // the icon and the fragment's mode in step.
            binding.shareImage.isSelected = !binding.shareImage.isSelected
            goodsFragment.setEditMode(binding.shareImage.isSelected)
        }
        binding.contentPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            override fun getItem(position: Int): Fragment = goodsFragment
            override fun getPageTitle(position: Int): CharSequence = getString(R.string.favorite_goods_tab)
        }
        binding.tabLayout.setViewPager(binding.contentPager)
    }

    override fun getPageName() = "我的收藏"
}
