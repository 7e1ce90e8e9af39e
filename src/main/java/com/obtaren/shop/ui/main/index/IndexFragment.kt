/*
 * Hosts the home screen's top bar and a paged set of topic tabs. HomePresenter is created on first
 * use and loads the tab list and the message count. setTopicList takes a tab list in, and
 * setupTopics builds one TopicFragment per entry, moves the topic "0" to the front, and wires the
 * pager, the tab strip and the tracking to that order. EventBus messages, received for the
 * fragment's whole lifetime, reload the tabs or the message count. onResume refreshes the count
 * and reloads the front topic.
 */
package com.obtaren.shop.ui.main.index

import analytics.EventValue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import app.config.AppConfig
import app.home.HomePresenter
import app.track.SearchTracker

import com.gyf.immersionbar.ImmersionBar
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.obtaren.api.cache.ApiCache
import com.obtaren.base.BaseFragment
import com.obtaren.scan.ScanActivity
import com.obtaren.scan.ScanHandler
import com.obtaren.shop.databinding.FragmentMainTabIndexBinding
import com.obtaren.shop.ui.message.MessageCenterActivity
import com.obtaren.topic.TopicFragment
import com.obtaren.topic.bean.TopSpecialValueJson
import com.obtaren.user.ui.voucher.CouponsListActivity
import com.obtaren.widget.ContainerLayout

import tracker.TopicTracker

import event.EventMessage

import cart.CartManager

import member.MemberCache

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import garverix.gone
import garverix.visible

import router.RouterHelper

class IndexFragment : BaseFragment(), ContainerLayout.OnRefreshListener {

    private var needsRefresh = false
    private var topicAdapter: TopicFragmentAdapter? = null
    private var firstTopicFragment: TopicFragment? = null
    private var lastScrollTime: Long = 0
    /**
     * Inflated once per fragment instance, on first access, so every onCreateView call returns the
     * same root view.
     */
    private val bindingLazy = lazy {
        FragmentMainTabIndexBinding.inflate(layoutInflater)
    }
    private val binding: FragmentMainTabIndexBinding
        get() = bindingLazy.value

    private val topicFragments = arrayListOf<TopicFragment>()

    /**
     * 首页TOPBar数据
     */
    private val topicList = arrayListOf<TopSpecialValueJson>()

    /**
     * Keeps a copy of the list so refreshTabs can tell whether any tabs exist. It then rebuilds
     * every page from the list and switches the state view to content.
     */
    fun setTopicList(list: List<TopSpecialValueJson>) {
        topicList.clear()
        topicList.addAll(list)
        setupTopics(list)
        viewHelper.showContent()
    }

    /** A failed tab request keeps the tabs already shown, or shows the error state without any. */
    fun refreshTabs() {
        if (topicList.isEmpty()) viewHelper.showError()
    }

    private val headerLazy = lazy {
        HomePresenter(this)
    }
    private val headerView: HomePresenter
        get() = headerLazy.value

    override fun refreshData() {
        headerView.loadTopTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // 当版本号变化时，清空首页专题缓存
        if (AppConfig.getAppVersionCode() != 1498) {
            ApiCache.clearByKey("HOME_TOPIC_JSON")
            AppConfig.setAppVersionCode(1498)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ScanHandler.forFragment(this).reset()
    }

    /**
     * Delivered on the main thread, so these branches can start loads and update the state view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventObj: EventMessage) {
        when (eventObj.eventName) {
            "EVENT_REFRESH_TOPIC_CATEGORY" -> {
                // 首页顶部标签需要刷新数据
                needsRefresh = true
                headerView.loadTopTabs()
            }
            "EVENT_LOGIN_FINISH", "EVENT_LOGOUT" -> {
                needsRefresh = true
                headerView.loadTopTabs()
                // Login and logout also reset the state view, in addition to reloading the tabs.
                viewHelper.reset()
            }
            "EVENT_REFRESH_SHOPPING_CART_COUNT" -> {
                // The count is requested only for a logged-in member. When logged out, the badge
                // keeps whatever it last showed.
                if (MemberCache.isLoggedIn()) {
                    headerView.loadMessageCount()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (MemberCache.isLoggedIn()) {
            headerView.loadMessageCount()
        }
        resumeTopicFragment()
    }

    // 更新选项卡中的内容
    fun resumeTopicFragment() {
        // Does nothing until setupTopics has found a topic "0", or while the fragment is hidden.
        // Only then does the front page reload.
        if (firstTopicFragment == null) return
        if (isHidden) return
        firstTopicFragment?.loadTopicIfHome()
    }

    fun updateMessageBadge(msgCount: Int, showHint: Boolean) {
        // A count of 0 or below hides the number; a count of 5 shows "5". The hint dot is switched
        // separately by showHint.
        if (msgCount > 0) {
            binding.tvMsgCount.text = msgCount.toString()
            binding.tvMsgCount.visible()
        } else {
            binding.tvMsgCount.gone()
        }
        if (showHint) {
            binding.vhint.visible()
        } else {
            binding.vhint.gone()
        }
    }

    /**
     * Cancelling a scan does nothing here. Only the coupons action leads anywhere, opening the
     * coupon list.
     */
    private val scanListener: ScanHandler.ScanCallback =
        object : ScanHandler.ScanCallback {
            override fun onCancel() {}

            override fun onCouponsClick() {
                openActivity(CouponsListActivity::class.java)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHelper.bindContentView(binding.llContent)
        viewHelper.setRefreshListener(this)
        ImmersionBar.with(this)
            .titleBar(binding.immersionBarLayout)
            .init()
        setPresenter(headerView)
        headerView.loadTopTabs()
        binding.ivScan.setOnClickListener {
            ScanActivity.start(activity!!, null, scanListener)
        }
        binding.llSearch.setOnClickListener {
            SearchTracker.trackOpenSearch(EventValue.首页)
            RouterHelper.getRouter().build("/search/index").navigation()
        }
        binding.llMessage.setOnClickListener {
            // A tap only registers a message-center listener on the cart manager. The message
            // screen opens when that listener runs, and nothing happens if getInstance returns
            // null.
            val cartManager = CartManager.getInstance(activity)
            cartManager?.setOnMessageCenterListener {
                openActivity(MessageCenterActivity::class.java)
            }
        }
    }

    private fun setupTopics(list: List<TopSpecialValueJson>) {
        // Example: topics [A, "0", B] give pages ["0", A, B]. Each "0" entry is inserted at index
        // 0 and becomes firstTopicFragment.
        topicFragments.clear()
        for (topic in list) {
            if (topic.topicId == "0") {
                // 首页专题放在第一位
                val topicFragment = TopicFragment.newInstance(topic.topicId)
                firstTopicFragment = topicFragment
                topicFragments.add(0, topicFragment)
            } else {
                val topicFragment = TopicFragment.newInstance(topic.topicId)
                topicFragments.add(topicFragment)
            }
        }
        // Titles and tracking use the same order as the fragments, with the topic "0" first.
        val orderedList = list.sortedBy { if (it.topicId == "0") 0 else 1 }
        topicAdapter = TopicFragmentAdapter(topicFragments, orderedList, childFragmentManager)
        binding.viewPager.adapter = topicAdapter
        binding.viewpagerTab.setViewPager(binding.viewPager)
        // The page limit equals the tab count, so the pager keeps every page alive instead of
        // destroying the distant ones.
        binding.viewPager.offscreenPageLimit = topicFragments.size
        binding.viewpagerTab.setOnTabClickListener { position ->
            val id = orderedList[position].topicId
            val name = orderedList[position].topicName
            TopicTracker.trackTabClick(id, name)
        }
        binding.viewpagerTab.setOnScrollChangeListener(SmartTabLayout.OnScrollChangeListener { scrollX, scrollY ->
            if (System.currentTimeMillis() - lastScrollTime > 30_000) {
                lastScrollTime = System.currentTimeMillis()
                TopicTracker.trackScrollRefresh()
            }
        })
        // Set, not added, so the listener of an earlier list is replaced.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                val id = orderedList[position].topicId
                val name = orderedList[position].topicName
                TopicTracker.trackPageSelected(id, name)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Serves the held fragments in order. The topic list must be in the same order and at least as
     * long, because getPageTitle looks it up by page position. With this behavior only the current
     * page reaches RESUMED and the others stay STARTED, and the fragment manager must not be null.
     */
    inner class TopicFragmentAdapter(
        private val fragmentList: MutableList<TopicFragment>,
        private val topicList: List<TopSpecialValueJson>,
        fragmentManager: FragmentManager?
    ) : FragmentStatePagerAdapter(fragmentManager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the held instance rather than a new one, so a page the pager asks for again is
         * the same TopicFragment.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return topicList[position].topicName
        }

        /**
         * destroyItem removes pages from the manager; getItem can hand the held instances back
         * in once they are removed.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }
    }

}
