/*
 * Hosts DetailFragment in topFrame and DescFragment in bottomFrame inside dragLayout, and wires
 * their callbacks to the parent. Scrolling the detail fades the parent's title, pulling past the
 * detail's end shows the bottom part and the description tab, and pulling at the description's top
 * goes back and resets the title alpha from the detail's offset. The child fragments come from
 * newInstance or, after recreation, from the child fragment manager.
 */
package com.obtaren.goods.ui.detail.normal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obtaren.base.BaseFragment
import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean
import com.obtaren.goods.databinding.FragmentGoodsDetailPullToNextLayoutBinding
import com.obtaren.goods.ui.detail.normal.NormalGoodsDetailFragment
import com.obtaren.goods.ui.detail.normal.fragment.desc.DescFragment
import com.obtaren.goods.ui.detail.normal.fragment.detail.DetailFragment

/**
 * The detail tab: DetailFragment on top and the description below it. Pulling up past the end of
 * the detail slides the description in, and pulling down at its top slides back.
 */
class GoodsDetailPullToNextLayoutFragment : BaseFragment() {

    private lateinit var binding: FragmentGoodsDetailPullToNextLayoutBinding
    /**
     * Set by the owner; while it is null the tab and title updates are skipped, but the drag still
     * works.
     */
    private var parent: NormalGoodsDetailFragment? = null
    lateinit var detailFragment: DetailFragment
        private set
    private lateinit var descFragment: DescFragment

    companion object {
        fun newInstance(data: ApiGoodsDetailDataBean): GoodsDetailPullToNextLayoutFragment =
            GoodsDetailPullToNextLayoutFragment().also {
                it.detailFragment = DetailFragment.newInstance(data)
                it.descFragment = DescFragment.newInstance(data.goodsDetail.commonId)
            }
    }

    fun setParentFragment(fragment: NormalGoodsDetailFragment) {
        parent = fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGoodsDetailPullToNextLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation newInstance has not run, so the children restored by the child fragment
        // manager are looked up by container id.
        if (!::detailFragment.isInitialized) {
            detailFragment = childFragmentManager.findFragmentById(binding.topFrame.id) as DetailFragment
            descFragment = childFragmentManager.findFragmentById(binding.bottomFrame.id) as DescFragment
        }
        // The callbacks are plain properties that are not restored with the fragments, so they are
        // set again on every view creation.
        detailFragment.onScrollChanged = { parent?.updateTitleAlpha(it) }
        detailFragment.onPullNext = {
            binding.dragLayout.showBottom()
            parent?.showDescTab()
        }
        // Passes the detail's current scroll offset so the title alpha matches the detail part
        // when it shows again.
        descFragment.onPullTop = {
            binding.dragLayout.showTop()
            parent?.showDetailTab()
            parent?.updateTitleAlpha(detailFragment.scrollOffset)
        }
        // commitNow attaches both children before this method returns, so dragLayout has its
        // content straight away.
        childFragmentManager.beginTransaction()
            .replace(binding.topFrame.id, detailFragment)
            .replace(binding.bottomFrame.id, descFragment)
            .commitNow()
    }

    /** Shows the detail part again, as on first opening. */
    fun resetPullState() {
        // Only moves the drag layout; the parent's tab and title are left as they are.
        binding.dragLayout.showTop()
    }
}
