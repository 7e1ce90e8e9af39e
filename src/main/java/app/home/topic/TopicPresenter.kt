/*
 * Connects a topic fragment to its repository. The request methods pass this presenter as the
 * callback, and each callback pushes its result into the fragment after checking that the fragment
 * is still attached. State kept across calls: a page counter for paged goods, a refreshing flag,
 * and a pay item with its list position. The pay flow runs in order: onPayTopicItem records the
 * item and asks for the wallet, then onWalletLoaded either fills the item with the wallet URL and
 * inserts it once, or removes it.
 */
package app.home.topic

import mvp.BasePresenter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.bean.TopicItemData
import com.obtaren.common.widget.guide.bean.UserGuideBean
import com.obtaren.topic.TopicFragment
import com.obtaren.topic.bean.ApiFlashGoodsBean
import com.obtaren.user.bean.Wallet
import member.MemberCache
import app.topic2.TopicCacheVersion

class TopicPresenter(fragment: TopicFragment) : BasePresenter<TopicFragment, HomeTopicRepository>(fragment),
    TopicView {
    /**
     * Next page to request; loadNextPage sends the current value and then increments it.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * Set once the pay item has been inserted, so later wallet results do not insert it twice;
     * reloadTopic and showTopicData clear it.
     */
    private var flashShown = false
    private var topicItem: TopicItem? = null
    private var wallet: Wallet? = null
    /**
     * Stays -1 until onPayTopicItem records where the pay item belongs; requestWallet does nothing
     * while it is -1.
     */
    private var position = -1
    private var refreshing = false

    fun requestTopic() {
        model?.checkHomeTopicVersion(TopicCacheVersion.getVersion(), this)
    }

    fun cancelRequest() {
        model?.refreshDealerHome(this)
    }

    fun loadNextPage() {
        // Post-increment: with page at 1 this requests page 1 and leaves page at 2.
        model.loadGuessYouLike(page++, pageSize, this)
    }

    /**
     * 根据标题加载数据
     */
    fun loadTopicByTitle(title: String) {
        refreshing = true
        model.loadStoreSpecial(title, this)
    }

    fun reloadTopic(title: String) {
        refreshing = true
        // A reload restarts paging at page 1 and allows the pay item to be inserted again.
        page = 1
        flashShown = false
        model.loadTopic(title, this)
    }

    fun requestTopicInfo() {
        model.loadUserGuide(this)
    }

    /**
     * 是否登录，登录才请求钱包
     */
    fun requestWallet() {
        if (MemberCache.isLoggedIn() && position != -1) {
            model.loadWallet(this)
        }
    }

    fun isRefreshing(): Boolean {
        return refreshing
    }

    /**
     * 去掉该支付项
     */
    fun showTopicData() {
        val fragment = view ?: return
        val topic = topicItem ?: return
        fragment.removeTopicItem(topic)
        flashShown = false
    }

    override fun onUserGuideLoaded(userGuideBean: UserGuideBean) {
        val fragment = view ?: return
        fragment.showUserGuide(userGuideBean)
    }

    /**
     * 记录支付项及其位置，已登录时请求钱包
     */
    override fun onPayTopicItem(position: Int, walletInfo: TopicItem) {
        view ?: return
        this.position = position
        this.topicItem = walletInfo
        if (MemberCache.isLoggedIn()) {
            model.loadWallet(this)
        }
    }

    /**
     * 秒杀商品回调
     */
    override fun onFlashGoodsLoaded(apiFlashGoodsBean: ApiFlashGoodsBean) {
        val fragment = view ?: return
        fragment.updateFlashGoods(apiFlashGoodsBean)
    }

    /**
     * 没有更多的商品了
     */
    override fun onGuessYouLikeFailed() {
        val fragment = view ?: return
        refreshing = false
        // Undoes the increment made by loadNextPage for the page that failed, so the next call
        // asks for the same page again.
        page--
        fragment.appendGoods(false, ArrayList(), true)
    }

    /**
     * @param guessGoodsList
     *      优你所喜
     */
    override fun onGuessYouLikeLoaded(guessGoodsList: MutableList<MultiItemEntity>, hasMore: Boolean) {
        val fragment = view ?: return
        fragment.appendGoods(hasMore, guessGoodsList, false)
    }

    override fun onTopicLoaded(topicTitle: String, list: List<MultiItemEntity>?) {
        refreshing = false
        val fragment = view ?: return
        val activity = fragment.activity ?: return
        val resultList = ArrayList<MultiItemEntity>()
        if (list != null && !list.isEmpty()) resultList.addAll(list)
        // A null or empty list becomes an empty result list. The block re-reads view on the UI
        // thread because the fragment may be detached before it runs.
        activity.runOnUiThread {
            view?.showTopicList(topicTitle, resultList)
        }
    }

    override fun onWalletLoaded(wallet: Wallet) {
        // Only payCode 402 applies the wallet to the pay item; any other code removes the item
        // from the fragment.
        if (wallet.payCode == 402) {
            view ?: return
            topicItem ?: return
            this.wallet = wallet
            applyWalletToTopic()
        } else {
            showTopicData()
        }
    }

    /**
     * 说明钱包加载完成了，可以根据钱包情况处理内容了
     */
    private fun applyWalletToTopic() {
        val fragment = view ?: return
        val topic = topicItem ?: return
        if (!topic.itemDataList.isNullOrEmpty()) {
            // Only the first entry of itemDataList receives the wallet URL, and that entry must be
            // a TopicItemData or the cast throws.
            val topicItemData = topic.itemDataList[0] as TopicItemData
            topicItemData.data = wallet!!.zegopayurl
            if (!flashShown) {
                fragment.insertTopicItem(position, topic)
                flashShown = true
            }
        }
    }

    override fun onNewTopicVersion(version: Int) {
        val fragment = view ?: return
        fragment.retryLoad()
    }

    override fun onTopicLoadFailed(message: String) {
        refreshing = false
        val fragment = view ?: return
        fragment.showLoadFailed(message)
    }
}
