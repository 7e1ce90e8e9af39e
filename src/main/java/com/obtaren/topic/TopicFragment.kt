/*
 * Shows a topic page as a scrolling list in one of three modes, chosen from the arguments: home
 * (topicId "0"), store topic (isStore) or plain topic. loadData sends the request to
 * TopicPresenter. The public methods take loaded results in, and each list that arrives gets a new
 * TopicListAdapter. Loading runs once per view creation (onViewCreated sets viewCreated and
 * onResume consumes it), and again on retry or pull-to-refresh. The fragment also receives
 * EventBus messages between onCreate and onDestroy. A running scroll total drives an animated
 * back-to-top button.
 */
package com.obtaren.topic

import analytics.EventValue
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.topic.ImagePlaceholder
import topic.R
import app.home.topic.TopicPresenter
import app.util.ViewUtils
import app.util.HashCache
import member.MemberCache
import dealer.DealerMode
import com.alibaba.android.arouter.launcher.ARouter
import com.obtaren.common.base.ZegoFragment
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.widget.guide.UserGuideBarView
import com.obtaren.common.widget.guide.bean.UserGuideBean
import com.obtaren.topic.adapter.TopicListAdapter
import com.obtaren.topic.bean.ApiFlashGoodsBean
import com.obtaren.topic.databinding.FragmentTopicBinding
import com.obtaren.widget.ContainerLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import event.EventMessage
import guide.GuideHelper
import refresh.animation.LoadMoreView2
import garverix.gone
import garverix.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicFragment : ZegoFragment(), ContainerLayout.OnRetryListener {

    companion object {
        /**
         * Stores the id under "topicId" and the flag under "IS_STORE". The lazy topicId and
         * isStore fields read these keys back, so the keys must match.
         */
        fun newInstance(
            id: String,
            isStore: Boolean = false
        ): TopicFragment {
            val args = Bundle().apply {
                putString("topicId", id)
                putBoolean("IS_STORE", isStore)
            }
            val topicFragment = TopicFragment()
            topicFragment.arguments = args
            return topicFragment
        }
    }

    private val bindingLazy = lazy { FragmentTopicBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * Replaced on every showTopicList call and null until the first list arrives. Until then,
     * appendGoods, insertTopicItem, removeTopicItem and updateFlashGoods do nothing.
     */
    private var topicListAdapter: TopicListAdapter? = null
    /**
     * Running total of the dy values passed to onScrolled, in pixels. It is reset to 0 only when
     * the back-to-top button is tapped.
     */
    private var scrollY: Int = 0
    /**
     * Defaults to "0" when the argument is missing. Throughout this class, "0" selects the home
     * behaviour.
     */
    private val topicIdLazy = lazy { arguments!!.getString("topicId", "0") }
    val topicId by topicIdLazy

    /**
     * 70dp converted to pixels: the translationY below its resting place where the back-to-top
     * button starts its slide in and ends its slide out.
     */
    private val topOffsetLazy = lazy { ViewUtils.dpToPx(activity, 70f).toFloat() }
    private val topOffset by topOffsetLazy
    private val presenterLazy = lazy { TopicPresenter(this) }
    private val presenter by presenterLazy
    /**
     * Set when pull-to-refresh reloads a non-home topic, and cleared when showTopicList delivers a
     * list. While it is set, insertTopicItem and removeTopicItem ignore their calls.
     */
    private var refresh = false
    private val isStoreLazy = lazy {
        arguments!!.getBoolean("IS_STORE", false)
    }
    private val isStore by isStoreLazy

    /**
     * Navigates through ARouter to "/webview/jumpUrl", passing the URL as extra "url" and the
     * replace flag as extra "boolean".
     */
    private fun openWebView(url: String, replaceCurrentWebView: Boolean) {
        ARouter.getInstance().build("/webview/jumpUrl")
            .withString("url", url)
            .withBoolean("boolean", replaceCurrentWebView)
            .navigation()
    }

    /**
     * Store topics load with loadTopicByTitle, using topicId as the argument; all other topics go
     * through reloadTopic.
     */
    private fun loadData() {
        if (isStore) {
            presenter.loadTopicByTitle(topicId)
            return
        }
        presenter.reloadTopic(topicId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events arrive for the fragment's whole life,
        // including times when its view is destroyed.
        EventBus.getDefault().register(this)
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventMessage: EventMessage) {
        // The wallet event reloads the wallet only on the home topic. The user-guide event shows
        // the guide only when GuideHelper has one saved. All other events are ignored.
        when (val eventName = eventMessage.eventName) {
            "EVENT_REFRESH_INDEX_WALLET" -> {
                if (topicId == "0") {
                    presenter.requestWallet()
                }
            }

            else -> if (eventName == UserGuideBarView.EventKeys.eventKey && GuideHelper.getUserGuide() != null) {
                showUserGuide(GuideHelper.getUserGuide()!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // viewCreated 标识 view 已经重新创建
        if (viewCreated) {
            // Clearing the flag before loading keeps later resumes of the same view from
            // reloading; only a new onViewCreated sets it again.
            viewCreated = false
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter(presenter)
        // On the home topic, pull-to-refresh only posts "EVENT_REFRESH_TOPIC_CATEGORY" and loads
        // nothing here. Other topics reload and mark refresh.
        binding.refreshLayout.setOnRefreshListener {
            if (topicId == "0") {
                EventBus.getDefault().post(EventMessage("EVENT_REFRESH_TOPIC_CATEGORY"))
            } else {
                loadData()
                refresh = true
            }
        }
        // viewHelper switches contentLayout between its progress, empty, error and content states.
        // Registering this fragment as the retry listener routes retries to onRetry.
        viewHelper.bindContentView(binding.contentLayout)
        viewHelper.setRetryListener(this)
        binding.ivTop.setOnClickListener {
            // When the total is past 4000 and the list has more than 10 items, the tap first jumps
            // to position 10, so the smooth scroll to 0 covers at most ten rows.
            if (scrollY > 4000) {
                if ((topicListAdapter?.itemCount ?: 0) > 10) {
                    binding.recyclerView.scrollToPosition(10)
                }
            }
            binding.recyclerView.smoothScrollToPosition(0)
            scrollY = 0
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // The check runs before this dy is added, so the button reacts one event late. For
                // example, at 3990 a scroll of 20 reaches 4010, but the button shows only on the
                // next scroll event.
                if (scrollY > 4000) {
                    if (binding.ivTop.visibility != View.VISIBLE) {
                        showTopIcon()
                    }
                } else if (binding.ivTop.visibility != View.GONE) {
                    hideTopIcon()
                }
                scrollY += dy
            }
        })
        // Set last, once the listeners are bound, so the next onResume loads into this fresh view.
        viewCreated = true
    }

    /**
     * Acts only on the home topic. Mode one cancels the presenter's request, mode two requests the
     * topic, and any other mode does nothing.
     */
    fun loadTopicIfHome() {
        if ("0" != topicId) {
            return
        }
        if (DealerMode.isModeOne()) {
            presenter.cancelRequest()
        } else if (DealerMode.isModeTwo()) {
            presenter.requestTopic()
        }
    }

    fun updateFlashGoods(apiFlashGoodsBean: ApiFlashGoodsBean) {
        topicListAdapter?.run {
            // Every item whose itemType equals the hash code of "home11" is replaced by the
            // flash-goods bean, with one setData call per match.
            for (item in data.withIndex()) {
                if (item.value.itemType == HashCache.getHashCode("home11")) {
                    topicListAdapter!!.setData(item.index, apiFlashGoodsBean)
                }
            }
        }
    }

    override fun onRetry() {
        loadData()
    }

    fun appendGoods(
        hasMore: Boolean,
        guessGoodsList: MutableList<MultiItemEntity>,
        failed: Boolean
    ) {
        topicListAdapter?.addData(guessGoodsList)
        // The page's items are added first, then the load-more state is closed: failure wins over
        // hasMore, and with neither set the adapter is told no more pages exist.
        if (failed) {
            topicListAdapter?.loadMoreFail()
        } else if (hasMore) {
            topicListAdapter?.loadMoreComplete()
        } else {
            topicListAdapter?.loadMoreEnd()
        }
    }

    /**
     * Builds a new adapter, tags it with the analytics value for home, store topic or topic, and
     * switches off item animations. It then sets the view state and always ends any running
     * refresh.
     */
    fun showTopicList(
        topicTitle: String,
        multiItemEntityList: MutableList<MultiItemEntity>
    ) {
        if (topicId == "0") {
            // The home topic also requests topic info each time a list is delivered.
            presenter.requestTopicInfo()
        }
        refresh = false
        // The title is only set when the host is a TopicActivity.
        if (activity is TopicActivity) {
            (activity as TopicActivity).setTitle(topicTitle)
        }
        topicListAdapter = TopicListAdapter(multiItemEntityList)
        if (topicId == "0") {
            topicListAdapter?.eventValue = EventValue.首页
        } else {
            if (isStore) {
                topicListAdapter?.eventValue = EventValue.店铺专题
            } else {
                topicListAdapter?.eventValue = EventValue.专题
            }
        }
        val itemAnimator = binding.recyclerView.itemAnimator
        if (itemAnimator != null) {
            // With all four durations at 0, adapter changes appear at once without animation.
            itemAnimator.addDuration = 0
            itemAnimator.changeDuration = 0
            itemAnimator.moveDuration = 0
            itemAnimator.removeDuration = 0
        }
        binding.recyclerView.adapter = topicListAdapter
        // The layout manager comes from the adapter, which must already exist at this point.
        binding.recyclerView.layoutManager =
            topicListAdapter?.createLayoutManager()
        if (topicId == "0") {
            if (multiItemEntityList.isEmpty()) {
                // When the home list arrives empty, the next page is requested at once instead of
                // waiting for a load-more trigger.
                presenter.loadNextPage()
            }
            viewHelper.showContent()
            topicListAdapter?.setLoadMoreView(LoadMoreView2())
            topicListAdapter?.setOnLoadMoreListener(
                {
                    presenter.loadNextPage()
                },
                binding.recyclerView
            )
        } else {
            // Non-home topics get no load-more listener, so the delivered list is the whole page;
            // an empty list shows the empty placeholder.
            if (multiItemEntityList.isEmpty()) {
                viewHelper.showEmpty(
                    ImagePlaceholder.empty,
                    getString(R.string.emptyMessage), ""
                )
            } else {
                viewHelper.showContent()
            }
        }
        binding.refreshLayout.finishRefresh()
    }

    /**
     * 显示用户操作指引
     */
    fun showUserGuide(userGuideBean: UserGuideBean) {
        // The bean is saved through GuideHelper only when it is to be shown.
        if (!userGuideBean.isShowGuide) {
            return
        }
        GuideHelper.saveUserGuide(userGuideBean)
        binding.userGuideView.setLoginTitle(userGuideBean.displayLoginTitle)
        // A logged-out user sees the banner only once "GUIDE_HOW_TO_REGISTER" has been shown, and
        // a tap opens noLoginUrl. A logged-in user sees it when GuideHelper allows
        // "GUIDE_HOW_TO_BUY" for the member's mobile, and a tap opens loginUrl. In every other
        // case the banner is hidden.
        if (GuideHelper.isGuideShown("GUIDE_HOW_TO_REGISTER") && !MemberCache.isLoggedIn()) {
            binding.userGuideView.setOnClickListener {
                openWebView(userGuideBean.noLoginUrl, true)
            }
            visible(binding.userGuideView)
        } else if (MemberCache.isLoggedIn() && GuideHelper.shouldShowGuide(
                "GUIDE_HOW_TO_BUY",
                MemberCache.getMobile2()
            )
        ) {
            visible(binding.userGuideView)
            binding.userGuideView.setOnClickListener {
                openWebView(userGuideBean.loginUrl, true)
            }
        } else {
            gone(binding.userGuideView)
        }
    }

    fun insertTopicItem(pos: Int, topicItem: TopicItem) {
        // Skipped while a refresh is pending. Otherwise pos must lie in 0..data size or add
        // throws, and the whole list is redrawn.
        if (refresh) {
            return
        }
        topicListAdapter?.run {
            data.add(pos, topicItem)
            notifyDataSetChanged()
        }
    }

    /**
     * True from an animation's start to its end. While it is set, showTopIcon and hideTopIcon
     * return at once, so a running slide is never interrupted; the dropped request is retried on
     * the next scroll event.
     */
    private var animating = false

    private fun showTopIcon() {
        if (animating) {
            return
        }
        // Over 300 ms the button slides from topOffset up to 0, overshoots by 40 pixels, then
        // settles back at 0.
        val objectAnimator = ObjectAnimator.ofFloat(
            binding.ivTop, "translationY",
            topOffset,
            0f,
            -40f,
            0f
        )
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                animating = false
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
                // Made visible at the start, so the whole slide-in can be seen.
                visible(binding.ivTop)
                animating = true
            }
        })

        objectAnimator.duration = 300
        objectAnimator.start()
    }

    private fun hideTopIcon() {
        if (animating) {
            return
        }
        // Slides down from 0 to topOffset in 250 ms. The button is set gone only at the end, so
        // the slide stays visible.
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.ivTop, "translationY",
            0f,
            topOffset
        )
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                gone(binding.ivTop)
                animating = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
            }
        })

        objectAnimator.duration = 250
        objectAnimator.start()
    }

    fun showLoading() {
        viewHelper.showProgress()
    }

    /** The failed state with the message; tapping it loads again (onRetry). */
    fun showLoadFailed(message: String) {
        // Ends any pull-to-refresh spinner before the error state replaces the content.
        binding.refreshLayout.finishRefresh()
        viewHelper.showError(0, message, null)
    }

    fun retryLoad() {
        // Ignored while the presenter reports a refresh in progress, so repeated calls don't start
        // a second load.
        if (presenter.isRefreshing()) {
            return
        }
        viewHelper.hideError()
        loadData()
    }

    override fun getPageName(): String? {
        // Store topics also report "专题"; only topicId "0" reports "首页".
        return if (topicId == "0") {
            "首页"
        } else {
            "专题"
        }
    }

    fun removeTopicItem(topicItem: TopicItem) {
        // Removes by equality and redraws the list. Does nothing while refresh is set or before an
        // adapter exists.
        if (refresh) {
            return
        }
        topicListAdapter?.run {
            data.remove(topicItem)
            notifyDataSetChanged()
        }
    }
}
