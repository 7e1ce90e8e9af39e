/*
 * Builds the "Mine" tab as a grid of guessed goods whose header is the member block, taken out of
 * the fragment layout when the view is created. MinePresenter loads the member data and guessed
 * goods and pushes the results back through the public show and set methods, which do nothing once
 * the view is gone. refresh runs on creation, on pull-to-refresh, when the tab is shown again and
 * on login or logout events. The voucher guide request is sent only on creation and when the tab
 * is shown again.
 */
package com.obtaren.user.ui.index

import analytics.TrackEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cart.CartManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.common.adapter.GuessYouLikeAdapter
import com.obtaren.common.base.ZegoFragment
import com.obtaren.user.R
import com.obtaren.user.api.bean.ApiIndexMineDataBean
import com.obtaren.user.bean.Wallet
import com.obtaren.user.databinding.FragmentMineBinding
import com.obtaren.user.ui.faq.FAQGoodsListActivity
import com.obtaren.user.ui.favorite.MyFavoriteActivity
import com.obtaren.user.ui.voucher.VoucherCenterActivity
import event.EventMessage
import garverix.gone
import garverix.loadImage
import garverix.visible
import member.MemberCache
import mine.MinePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import refresh.animation.LoadMoreView2

/**
 * Tab 3, "Mine": the member header, order states, wallet, vouchers, favourites, messages and the
 * guessed goods below. Every member-only entry goes through the login gate.
 */
@Route(path = "/user/index")
class MineFragment : ZegoFragment() {

    /**
     * This is null outside the view's lifetime, and each method that touches views checks it
     * first.
     */
    private var binding: FragmentMineBinding? = null

    // The member block above the guessed goods; the list shows it as its header.
    private var header: View? = null
    private val presenter by lazy { MinePresenter(this) }
    private val guessAdapter = GuessYouLikeAdapter(arrayListOf(), TrackEvent.首页猜你喜欢_商品详情)

    // False once MainActivity shows the voucher guide on this tab itself.
    private var guideVisible = true

    // True from onViewCreated, which loads, until the tab is first shown or hidden.
    private var justCreated = false

    override fun getPageName() = "我的"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMineBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        setPresenter(presenter)
        EventBus.getDefault().register(this)
        ImmersionBar.setStatusBarView(this, b.statusBarView)
        // The header is found in the fragment layout and detached from its parent so the adapter
        // can take it, because a view can have only one parent.
        val header = view.findViewById<View>(R.id.mineHeader)!!.also { this.header = it }
        (header.parent as? ViewGroup)?.removeView(header)
        guessAdapter.addHeaderView(header)
        guessAdapter.setLoadMoreView(LoadMoreView2())
        // Load-more asks the presenter for the next page; true is passed only when refreshing.
        guessAdapter.setOnLoadMoreListener({ presenter.refreshGuessGoods(false) }, b.menuList)
        b.menuList.layoutManager = GridLayoutManager(context, 2)
        b.menuList.adapter = guessAdapter
        b.refreshLayout.setOnRefreshListener { refresh() }

        b.settingsIcon.setOnClickListener { ARouter.getInstance().build("/app/setting").navigation() }
        // Tapping the avatar or the nickname only runs the login gate, with an empty action.
        b.avatarImage.setOnClickListener { loggedIn { } }
        b.nicknameText.setOnClickListener { loggedIn { } }
        b.vipIcon.setOnClickListener { ARouter.getInstance().build("/distribution/index").navigation() }
        // The status string is sent as STATUS to the order list, and the empty string is used for
        // all orders.
        openOrders(R.id.toPayText, "new")
        openOrders(R.id.processingText, "pay")
        openOrders(R.id.commentText, "noeval")
        openOrders(R.id.allOrdersText, "")
        b.walletLayout.setOnClickListener {
            loggedIn {
                val url = MemberCache.getWallet()?.zegopayurl
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/webview/zegopayCenter").withString("url", url).navigation()
                }
            }
        }
        b.couponLayout.setOnClickListener { loggedIn { openActivity(VoucherCenterActivity::class.java) } }
        b.favoriteLayout.setOnClickListener { loggedIn { openActivity(MyFavoriteActivity::class.java) } }
        header.findViewById<View>(R.id.messageLayout)!!.setOnClickListener {
            loggedIn { ARouter.getInstance().build("/app/message/center").navigation() }
        }
        header.findViewById<View>(R.id.imLayout)!!.setOnClickListener {
            loggedIn { ARouter.getInstance().build("/im/cs").navigation() }
        }
        header.findViewById<View>(R.id.consultLayout)!!.setOnClickListener {
            loggedIn { openActivity(FAQGoodsListActivity::class.java) }
        }
        refresh()
        requestVoucherGuide()
        // This is set last so that the first onHiddenChanged after creation, whether show or hide,
        // does not load a second time.
        justCreated = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Example: the view is created and then shown, so justCreated is true, nothing reloads and
        // the flag is cleared. Later the tab is hidden and shown again, so refresh and the guide
        // request both run.
        if (!hidden && !justCreated) {
            refresh()
            requestVoucherGuide()
        }
        justCreated = false
    }

    override fun onDestroyView() {
        // This pairs with the register call in onViewCreated, so a recreated view registers
        // exactly once again.
        EventBus.getDefault().unregister(this)
        // Clearing these references makes late presenter callbacks return early instead of
        // touching views of a destroyed layout.
        binding = null
        header = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        when (event.eventName) {
            "EVENT_LOGIN_FINISH", "EVENT_LOGOUT" -> refresh()
        }
    }

    /** Reloads the member data (when logged in) and the first page of guessed goods. */
    fun refresh() {
        val b = binding ?: return
        showMember()
        if (MemberCache.isLoggedIn()) {
            presenter.loadMineData()
        } else {
            // When logged out, zero counts hide every badge, because setCount hides any count that
            // is not above 0; the wallet text is also cleared.
            setOrderStates(0, 0, 0)
            setMessageBadge(0, false)
            setImDotVisible(false)
            setConsultingCount(0)
            b.vipIcon.gone()
            b.walletLayout.findViewById<TextView>(R.id.walletBalanceText)?.text = ""
        }
        // Guessed goods load from the first page whether or not a member is logged in.
        presenter.refreshGuessGoods(true)
    }

    /** The coupon row, which the voucher guide mask points at. */
    fun getVoucherEntryView(): View? = binding?.couponLayout

    fun onVoucherGuideClick() {
        EventBus.getDefault().post(EventMessage("EVENT_HIDE_VOUCHER_GUIDE"))
        // The guide is hidden first, then the code acts as if the coupon row were tapped, so the
        // same login gate applies.
        binding?.couponLayout?.performClick()
    }

    fun setGuideVisible(visible: Boolean) {
        guideVisible = visible
    }

    fun showError(message: String) {
        binding?.refreshLayout?.finishRefresh()
        showToastText(message)
    }

    fun showMineData(data: ApiIndexMineDataBean) {
        val b = binding ?: return
        b.refreshLayout.finishRefresh()
        showMember()
        // Open to every member while distribution is open: a member who is not a distributor yet gets its introduction.
        if (data.isDistributor || "1" == data.isOpenDistribution) b.vipIcon.visible() else b.vipIcon.gone()
    }

    fun showWallet(wallet: Wallet) {
        binding?.walletLayout?.findViewById<TextView>(R.id.walletBalanceText)?.text = wallet.fbalance
    }

    fun setOrderStates(toBePaid: Int, processing: Int, comment: Int) {
        setCount(R.id.toPayCount, toBePaid)
        setCount(R.id.processingCount, processing)
        setCount(R.id.commentCount, comment)
    }

    fun setMessageBadge(count: Int, showDot: Boolean) {
        setCount(R.id.messageBadge, count)
        header?.findViewById<View>(R.id.messageDot)?.visibility = if (showDot) View.VISIBLE else View.GONE
    }

    fun setImDotVisible(visible: Boolean) {
        header?.findViewById<View>(R.id.imDot)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setConsultingCount(count: Int) = setCount(R.id.consultCount, count)

    fun showGuessGoods(refresh: Boolean, hasMore: Boolean, list: MutableList<MultiItemEntity>, error: Boolean) {
        if (refresh) guessAdapter.setNewData(list) else guessAdapter.addData(list)
        // The order of the checks matters: an error wins over hasMore, so a failed page offers a
        // retry even when more pages were reported.
        when {
            error -> guessAdapter.loadMoreFail()
            hasMore -> guessAdapter.loadMoreComplete()
            else -> guessAdapter.loadMoreEnd()
        }
    }

    private fun showMember() {
        val b = binding ?: return
        val details = MemberCache.getMemberDetails()
        if (MemberCache.isLoggedIn() && details != null) {
            b.nicknameText.text = details.memberName
            b.phoneText.text = details.mobile
            b.phoneText.visible()
            b.avatarImage.loadImage(details.avatarUrl)
        } else {
            b.nicknameText.setText(R.string.mine_login_register)
            b.phoneText.gone()
            b.avatarImage.setImageResource(R.drawable.img_placeholder)
        }
    }

    private fun setCount(id: Int, count: Int) {
        val view = header?.findViewById<TextView>(id) ?: return
        // Example: 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge.
        view.text = if (count > 99) "99+" else count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun openOrders(id: Int, status: String) {
        header?.findViewById<View>(id)?.setOnClickListener {
            loggedIn { ARouter.getInstance().build("/order/list").withString("STATUS", status).navigation() }
        }
    }

    private fun requestVoucherGuide() {
        if (!guideVisible) return
        // The event is posted through the coupon row's queue, so it goes out after the view work
        // already queued on the main thread.
        binding?.couponLayout?.post { EventBus.getDefault().post(EventMessage("EVENT_SHOW_VOUCHER_GUIDE")) }
    }

    private fun loggedIn(action: () -> Unit) {
        // If CartManager.get gives null for this activity, the action does not run.
        CartManager.get(activity)?.runAction(action)
    }
}
