/*
 * Fetches home page, special topic, flash goods, wallet, user guide and guess-you-like data from
 * the topic, common and user services, and reports results through callbacks on a TopicView.
 * loadTopic sends topic id "0" to the dealer or regular home loader and any other id to a special
 * page. Home and special responses are flattened by toMultiItems into MultiItemEntity lists for a
 * multi-type list. A "home11" module becomes a placeholder there, and a follow-up loadFlashGoods
 * call delivers its content separately. Dealer home data is cached with a version, so a failed
 * request can fall back to the stored list.
 */
package app.home.topic

import analytics.TrackEvent
import dealer.DealerMode
import app.util.LanguageUtils
import app.util.LogUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCacheCallback
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.ApiDataCacheBean
import com.obtaren.api.cache.ApiCache
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.api.CommonService
import com.obtaren.common.api.bean.ApiGuessYouLikeDataBean
import com.obtaren.common.bean.GuessYouLikeImage
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.widget.guide.bean.UserGuideBean
import com.obtaren.topic.api.TopicService
import com.obtaren.topic.bean.ApiDealerIndexTopicBean
import com.obtaren.topic.bean.ApiFlashGoodsBean
import com.obtaren.topic.bean.ApiTopicBean
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiWalletBean
import mvp.BaseModel
import member.MemberCache
import org.greenrobot.eventbus.EventBus
import event.EventMessage

/**
 * 首页数据的Repository
 */
class HomeTopicRepository : BaseModel() {

    /**
     * Each service proxy is created on first use, so a repository that only calls one loader never
     * builds the others.
     */
    private val topicService by lazy { API.getInstance(TopicService::class.java) }
    private val commonService by lazy { API.getInstance(CommonService::class.java) }
    private val userService by lazy { API.getInstance(UserService::class.java) }

    fun loadTopic(topicId: String?, listener: TopicView) {
        // Only the exact string "0" means the home page; a null topicId is not "0" and is passed
        // on to loadSpecial unchanged.
        if (topicId == "0") {
            if (DealerMode.isDealer()) {
                loadDealerHome(listener)
            } else {
                loadHomeTopic(listener)
            }

        } else {
            loadSpecial(topicId, listener)
        }
    }

    /**
     * 加载经销商的首页数据
     *
     * @param refresh 为true时，版本未变化则不重新回调数据
     */
    private fun loadDealerHome(listener: TopicView, refresh: Boolean = false) {
        // The cached entry is read once, before the request, and both callbacks below work from
        // this same snapshot.
        val cacheBean = ApiCache.get("KEY_DEALER_HOME_DATA_JSON", ApiDataCacheBean::class.java)
        // Version 0 is sent when nothing is cached, so the server always sees some version.
        val version = cacheBean?.version ?: 0
        ApiUtils.request(this, topicService.getDealerTopicIndex(version), object : ApiCallback<ApiDealerIndexTopicBean> {
            override fun onFail(code: Int, result: ApiResult<ApiDealerIndexTopicBean>?, e: Throwable?) {
                // 请求失败时使用缓存的数据
                if (cacheBean != null) {
                    // On failure the cached list is shown if one exists; a missing or empty cache
                    // reports the failure through onTopicLoadFailed.
                    val cacheData = JSON.parseArray(cacheBean.cache as String, TopicItem::class.java)
                    // An unparseable or empty cached list counts as no cache, so the failure
                    // message reaches the listener instead of an empty page.
                    if (cacheData == null || cacheData.isEmpty()) {
                        listener.onTopicLoadFailed(ApiUtils.getRequestMsg(result))
                        return
                    }
                    val items = toMultiItems(true, cacheData, listener)
                    listener.onTopicLoaded("", items)
                } else {
                    listener.onTopicLoadFailed(ApiUtils.getRequestMsg(result))
                }
            }

            override fun onSuccess(result: ApiResult<ApiDealerIndexTopicBean>) {
                val cacheData = mutableListOf<TopicItem>()
                // The cached list is reused only when its version equals the server's
                // indexVersion. For example, cached 5 and server 5 reuses it, while server 6
                // replaces it. With no cache the else branch always runs.
                if (cacheBean != null && version == result.response.indexVersion) {
                    // In refresh mode an unchanged version ends here with no callback, so the
                    // screen keeps what it shows. onFail does not check refresh and still
                    // redelivers the cache.
                    if (refresh) {
                        return
                    }
                    val array = JSON.parseArray(cacheBean?.cache as String, TopicItem::class.java)
                    cacheData.addAll(array)
                } else {
                    cacheData.addAll(result.response.indexList)
                    // Replaces the stored entry with the fresh list and its version, so the next
                    // call can send that version and fall back to this list on failure.
                    val cacheBean = ApiDataCacheBean<String>()
                    cacheBean.version = result.response.indexVersion
                    cacheBean.cache = JSON.toJSONString(result.response.indexList)
                    ApiCache.put("KEY_DEALER_HOME_DATA_JSON", cacheBean)
                }
                val homeData = toMultiItems(true, cacheData, listener)
                listener.onTopicLoaded("", homeData)
                // 存在限时商品模块时加载限时商品
                val flashGoods = cacheData.filter { it.topicType == "home11" }
                if (flashGoods.isNotEmpty()) {
                    loadFlashGoods(listener)
                }
            }
        })
    }

    /**
     * Same as loadDealerHome, but a response whose version matches the cache produces no
     * onTopicLoaded call.
     */
    fun refreshDealerHome(listener: TopicView) {
        loadDealerHome(listener, true)
    }

    private fun loadHomeTopic(listener: TopicView) {
        // The helper is given the version call, the data call and the cache key, and reports back
        // through the three callbacks below.
        ApiUtils.requestDataFromCacheOrServer(this, topicService.homeDataVersion, topicService.homeData,
                "HOME_TOPIC_JSON", object : ApiCacheCallback<ApiTopicBean> {
            override fun onNewVersion() {
                // A newer version is broadcast on the EventBus rather than sent to this listener,
                // so any subscriber can react to it.
                EventBus.getDefault().post(EventMessage("EVENT_HAVE_NEW_HOME_TOPIC_VERSION"))
            }

            override fun onSuccess(result: ApiResult<ApiTopicBean>) {
                // Passes true so goods are tagged with the home page tracking event rather than
                // the special page one.
                val items = toMultiItems(true, result.response.itemList, listener)
                listener.onTopicLoaded("", items)
                val flashGoods = result.response.itemList.filter { it.topicType == "home11" }
                if (flashGoods.isNotEmpty()) {
                    loadFlashGoods(listener)
                }
            }

            override fun onFail(code: Int, result: ApiResult<ApiTopicBean>?, e: Throwable?) {
                listener.onTopicLoadFailed(ApiUtils.getRequestMsg(result))
            }
        })
    }

    private fun loadSpecial(specialId: String?, listener: TopicView) {
        ApiUtils.request(this,
                if (DealerMode.isDealer()) {
                    topicService.getDealerSpecialData(specialId)
                } else {
                    topicService.getSpecialData(specialId)
                }, object : ApiCallback<ApiTopicBean> {
            override fun onSuccess(result: ApiResult<ApiTopicBean>) {
                val toMultiItems = toMultiItems(false, result.response.itemList, listener)
                // The special's description becomes the title argument, or "" when the response
                // has no special.
                listener.onTopicLoaded(result.response.special?.specialDesc ?: "", toMultiItems)
            }

            override fun onFail(code: Int, result: ApiResult<ApiTopicBean>?, e: Throwable?) {
                listener.onTopicLoadFailed(ApiUtils.getRequestMsg(result))
            }
        })
    }

    /**
     * 加载店铺专题数据
     */
    fun loadStoreSpecial(specialId: String?, listener: TopicView) {
        // Store specials use one endpoint in both modes and are converted with isHome false, like
        // other special pages.
        ApiUtils.request(this, topicService.getStoreSpecialData(specialId), object : ApiCallback<ApiTopicBean> {
            override fun onSuccess(result: ApiResult<ApiTopicBean>) {
                val toMultiItems = toMultiItems(false, result.response.itemList, listener)
                listener.onTopicLoaded(result.response.special?.specialDesc ?: "", toMultiItems)
            }

            override fun onFail(code: Int, result: ApiResult<ApiTopicBean>?, e: Throwable?) {
                listener.onTopicLoadFailed(ApiUtils.getRequestMsg(result))
            }
        })
    }

    /**
     * 加载限时商品
     */
    fun loadFlashGoods(listener: TopicView) {
        // The response type nests a second ApiResult, so the payload sits at
        // result.response.response and both levels are null-checked.
        ApiUtils.request(this, topicService.flashGoods, object : ApiCallback<ApiResult<ApiFlashGoodsBean>> {
            override fun onSuccess(result: ApiResult<ApiResult<ApiFlashGoodsBean>>) {
                if (result.response == null) {
                    return
                }
                if (result.response.response != null) {
                    listener.onFlashGoodsLoaded(result.response.response)
                }
            }

            // A failed flash goods request makes no callback; the placeholder row stays in the
            // list.
            override fun onFail(code: Int, result: ApiResult<ApiResult<ApiFlashGoodsBean>>?, e: Throwable?) {}
        })
    }

    /**
     * 检查首页数据版本号
     *
     * @param nowVersion 当前的版本号
     */
    fun checkHomeTopicVersion(nowVersion: Int, listener: TopicView) {
        val tag = "checkHomeTopicVersionTag"
        // Cancelling by this fixed tag drops a still-pending earlier check, so only the latest
        // comparison can report. The tag, not this, owns the request.
        ApiManager.getInstance().cancel(tag)
        ApiUtils.request(tag, topicService.homeDataVersion, object : ApiCallback<ApiDataCacheBean<String>> {
            override fun onSuccess(result: ApiResult<ApiDataCacheBean<String>>?) {
                if (result == null || result.response == null) {
                    return
                }
                LogUtils.logError(tag, "nowVersion:$nowVersion;version:${result.response.version}")
                // Any difference counts, older or newer. For example, nowVersion 3 and server 4
                // reports 4, while 3 and 3 reports nothing.
                if (result.response.version != nowVersion) {
                    listener.onNewTopicVersion(result.response.version)
                }
            }

            override fun onFail(code: Int, result: ApiResult<ApiDataCacheBean<String>>?, e: Throwable?) {}
        })
    }

    fun loadUserGuide(listener: TopicView) {
        ApiUtils.request(this, userService.userGuide, object : ApiCallback<UserGuideBean> {
            override fun onSuccess(result: ApiResult<UserGuideBean>) {
                // A missing guide ends silently, and failures below are ignored too, so the
                // listener only hears about a usable guide.
                if (result.response == null) {
                    return
                }
                listener.onUserGuideLoaded(result.response)
            }

            override fun onFail(code: Int, result: ApiResult<UserGuideBean>?, e: Throwable?) {}
        })
    }

    fun loadWallet(listener: TopicView) {
        ApiUtils.request(this,
                if (DealerMode.isDealer()) {
                    // Both endpoints get the current language, and dealer mode only changes which
                    // wallet is read.
                    userService.getDealerWallet(LanguageUtils.getLanguage())
                } else {
                    userService.getWallet(LanguageUtils.getLanguage())
                },
                object : ApiCallback<ApiWalletBean> {
                    override fun onSuccess(result: ApiResult<ApiWalletBean>) {
                        // The wallet is stored in MemberCache before the listener runs, so code
                        // reacting to onWalletLoaded already sees the new value there.
                        MemberCache.setWallet(result.response.payDatas)
                        listener.onWalletLoaded(result.response.payDatas)
                    }

                    override fun onFail(code: Int, result: ApiResult<ApiWalletBean>?, e: Throwable?) {}
                })
    }

    /**
     * 加载猜你喜欢的数据
     *
     * @param page     页码
     * @param pageSize 页面大小
     */
    fun loadGuessYouLike(page: Int, pageSize: Int, listener: TopicView) {
        ApiUtils.request(this, commonService.getGuessYouLikeGoodsList(page, pageSize), object : ApiCallback<ApiGuessYouLikeDataBean> {
            override fun onSuccess(result: ApiResult<ApiGuessYouLikeDataBean>) {
                if (result.response.goodsCommonList != null) {
                    result.response.goodsCommonList.let {
                        val data = mutableListOf<MultiItemEntity>()
                        // Only the first page starts with the GuessYouLikeImage header, so later
                        // pages append goods without repeating it.
                        if (page == 1) {
                            data.add(GuessYouLikeImage())
                        }
                        it.forEach { it.event = TrackEvent.首页猜你喜欢_商品详情 }
                        data.addAll(it)
                        // More pages are assumed when a full page arrived. For example, pageSize
                        // 20 and 20 goods gives true, 13 gives false. The count excludes the
                        // header added on page 1.
                        listener.onGuessYouLikeLoaded(data, it.size == pageSize)
                    }
                } else {
                    // A missing goods list is treated as an empty last page.
                    listener.onGuessYouLikeLoaded(mutableListOf(), false)
                }
            }

            override fun onFail(code: Int, result: ApiResult<ApiGuessYouLikeDataBean>?, e: Throwable?) {
                listener.onGuessYouLikeFailed()
            }
        })
    }

    /**
     * @param isHome 是否是首页，因为区分统计埋点
     */
    private fun toMultiItems(isHome: Boolean, data: List<TopicItem>?, listener: TopicView): List<MultiItemEntity> {
        val homeData = mutableListOf<MultiItemEntity>()
        data?.let {
            it.forEachIndexed { index, item ->
                when {
                    // A "goods" module expands into a "home1" header row with itemData "[]",
                    // followed by each of its goods as its own row.
                    item.topicType == "goods" -> {
                        homeData.add(TopicItem().apply {
                            topicType = "home1"
                            itemData = "[]"
                        })
                        item.topicGoodsItemList?.let {
                            it.forEach {
                                it.event = if (isHome) TrackEvent.首页双列多行商品_商品详情 else TrackEvent.专题双列多行商品_商品详情
                            }
                            homeData.addAll(it)
                        }

                    }
                    // Adds an empty ApiFlashGoodsBean placeholder that loadFlashGoods later fills
                    // through onFlashGoodsLoaded.
                    item.topicType == "home11" -> {
                        homeData.add(ApiFlashGoodsBean())
                    }
                    // 支付类型的模块交给界面单独处理，不加入列表
                    !item.itemDataList.isNullOrEmpty() && item.itemDataList[0].type == "zegopay" -> listener.onPayTopicItem(index, item)
                    else -> homeData.add(item)
                }
            }
        }
        // The index given to onPayTopicItem is the position in the input data, not in this list.
        // For example, input [banner, goods with 3 items, pay module] builds 5 rows, and the pay
        // module is reported with index 2.
        return homeData
    }
}
