/*
 * Shows the distribution summary passed in as a parcelable argument: today's and total income, the
 * invitation code, which is copied to the clipboard when the title is tapped, and a two-tab pager
 * of member and team lists. The scroll layout's helper targets the recycler view of the selected
 * page. It is set first after a 100 ms delay and again on each page change. A guide bar is shown
 * or hidden from GuideHelper's user guide when the view is created. This happens again whenever an
 * EventMessage of UserGuideBarView's event type arrives on the main thread, through the EventBus
 * registration held from onCreate to onDestroy.
 */
package com.obtaren.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obtaren.base.BaseFragment
import com.obtaren.common.widget.guide.UserGuideBarView
import com.obtaren.common.widget.guide.bean.UserGuideBean
import com.obtaren.distribution.bean.api.ApiMemberDistributionInfoBean
import com.obtaren.distribution.databinding.FragmentDistributionBinding
import event.EventMessage
import guide.GuideHelper
import member.MemberCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterHelper
import garverix.gone
import garverix.visible
import app.util.ClipboardUtil
import app.util.NumberFormatter
import app.util.ToastUtils

class DistributionFragment : BaseFragment() {

    /**
     * Null when the fragment was created without newInstance; bindViews then returns early,
     * leaving the texts unset and the pager without an adapter.
     */
    private val bean by lazy {
        arguments?.getParcelable<ApiMemberDistributionInfoBean>("data")
    }

    /**
     * Index of the current pager page, which refreshIndicator reads to choose the scroll target;
     * it starts at 0, the member tab.
     */
    private var selectedPage = 0

    private val pagerAdapter by lazy {
        DistributionPagerAdapter(childFragmentManager)
    }

    /**
     * Inflated once and reused by onCreateView, so the same view tree is returned each time the
     * view is requested.
     */
    private val binding by lazy {
        FragmentDistributionBinding.inflate(layoutInflater)
    }

    private fun bindViews() {
        val bean = bean ?: return
        binding.run {
            // The label resource is joined directly with the formatted number, with no separator
            // added here.
            valueText.text = "${getString(R.string.today_income_label)}${NumberFormatter.formatLong(bean.toDayTotalIncome)}"
            labelText.text = "${getString(R.string.total_income_label)}${NumberFormatter.formatLong(bean.totalIncome)}"
            descText.text = bean.invitationCode
            titleText.setOnClickListener {
                // Copies the same invitationCode shown in descText.
                ClipboardUtil.copyText(context, bean.invitationCode)
                ToastUtils.showToastText(activity, getString(R.string.copy_success))
            }
        }
        setupViewPager()
    }

    private fun showUserGuide(userGuideBean: UserGuideBean) {
        // Returns without touching the bar unless the guide marks the rebate operating view, so
        // the bar keeps whatever visibility it had.
        if (!userGuideBean.isRebateOperatingView) {
            return
        }
        // The bar appears only when GuideHelper reports the distribution guide as shown for this
        // member's mobile; otherwise it is hidden.
        if (GuideHelper.isGuideShown("GUIDE_DISTRIBUTION", MemberCache.getMobile2())) {
            binding.guideBar.setTitle(userGuideBean.displayRebateOperatingTitle)
            binding.guideBar.setOnClickListener {
                RouterHelper.getInstance().build("/webview/jumpUrl")
                    .withString("url", userGuideBean.rebateOperatingUrl)
                    .withBoolean("boolean", true)
                    .navigation()
            }
            binding.guideBar.visible()
        } else {
            binding.guideBar.gone()
        }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = pagerAdapter
        // The adapter is set before the tab layout is bound, so the tabs can read the page titles.
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectedPage = position
                refreshIndicator()
            }
        })
        // The first target is set after 100 ms rather than at once, giving the first page time to
        // create its view; later changes go through refreshIndicator.
        binding.scrollLayout.postDelayed({
            binding.scrollLayout.helper.setScrollTarget(pagerAdapter.getItem(0).recyclerView)
        }, 100)
    }

    /**
     * Runs from onPageSelected after selectedPage is updated, so the helper follows the page now
     * shown.
     */
    fun refreshIndicator() {
        binding.scrollLayout.helper.setScrollTarget(pagerAdapter.getItem(selectedPage).recyclerView)
    }

    inner class DistributionPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Both pages are created once with the adapter, and getItem returns these same instances.
         * The first is titled as the member tab; the second, created with the no-team empty tip,
         * is titled as the team tab.
         */
        private val pages = mutableListOf<DistributionListFragment>().apply {
            add(DistributionListFragment.FACTORY.newInstance(true))
            add(DistributionListFragment.FACTORY.newInstance(false, emptyTip = getString(R.string.string_distribution_no_team)))
        }

        override fun getItem(position: Int): DistributionListFragment {
            return pages[position]
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Any position other than 0 gets the team title.
            return getString(if (position == 0) R.string.member_tab else R.string.team_tab)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, paired with the unregister below.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventObj: EventMessage) {
        // Events of other types are ignored, and nothing happens while GuideHelper has no user
        // guide.
        if (eventObj.type == UserGuideBarView.eventType && GuideHelper.getUserGuide() != null) {
            showUserGuide(GuideHelper.getUserGuide()!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result of super is discarded; the lazily inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        // Applies any guide that is already available, since this non-sticky subscriber misses
        // events posted before it registered.
        if (GuideHelper.getUserGuide() != null) {
            showUserGuide(GuideHelper.getUserGuide()!!)
        }
    }

    companion object FACTORY {

        /**
         * The bean is stored under "data", the key the bean property reads back.
         */
        fun newInstance(bean: ApiMemberDistributionInfoBean): DistributionFragment {
            val args = Bundle()
            args.putParcelable("data", bean)
            return DistributionFragment().apply {
                arguments = args
            }
        }
    }

}
