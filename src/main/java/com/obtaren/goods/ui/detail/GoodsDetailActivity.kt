/*
 * Loads one goods' detail by its commonId and passes it to a NormalGoodsDetailFragment placed in
 * frameLayout, while containerLayout shows loading, content or an error with retry. A successful
 * reply that lacks goodsDetail is treated as a failure. After a login event it puts in a fresh
 * fragment and loads again, and each success rebuilds the share parameters that ShareUtils.Source
 * reads.
 */
package com.obtaren.goods.ui.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseActivity
import com.obtaren.goods.api.GoodsService
import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean
import com.obtaren.goods.databinding.ActivityGoodsDetailBinding
import com.obtaren.goods.ui.detail.normal.NormalGoodsDetailFragment
import com.obtaren.share.bean.ShareParams
import event.EventMessage
import garverix.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import share.ShareUtils

/**
 * The goods detail (/goods/detail, extra "commonId"): loads the goods from goods/step1 and hands
 * it to NormalGoodsDetailFragment; until then a plain title bar with a back button sits over the
 * loading or failure state. The share button shares the goods' link.
 */
@Route(path = "/goods/detail")
class GoodsDetailActivity : BaseActivity(), ShareUtils.Source {

    private val binding by lazy { ActivityGoodsDetailBinding.inflate(layoutInflater) }
    /**
     * Replaced by a new instance after a login, so code must not hold on to an earlier one.
     */
    private var fragment = NormalGoodsDetailFragment.newInstance() as NormalGoodsDetailFragment
    /**
     * An absent extra becomes an empty id, which is still sent to the server.
     */
    private val commonId by lazy { intent.getStringExtra("commonId") ?: "" }
    override var shareParams: ShareParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView1.setOnClickListener { finish() }
        binding.imageView2.gone()
        // commitNow attaches the fragment at once, so it is in place before load() can call
        // bindDetailData on it.
        supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, fragment).commitNow()
        binding.containerLayout.setOnRetryListener { load() }
        binding.containerLayout.showLoading()
        load()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregisters before super so no login event reaches an activity that is being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A login (from this page's own prompt, say) loads the page again, as the member sees it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        if (event.eventName != "EVENT_LOGIN_FINISH") return
        fragment = NormalGoodsDetailFragment.newInstance() as NormalGoodsDetailFragment
        // The state-loss variant lets the swap run even when the event arrives after the state is
        // saved, where a plain commit would throw.
        supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, fragment).commitNowAllowingStateLoss()
        load()
    }

    private fun load() {
        ApiUtils.request(this, API.getInstance(GoodsService::class.java).getGoodsDetail(commonId),
            object : ApiCallback<ApiGoodsDetailDataBean> {
                override fun onSuccess(result: ApiResult<ApiGoodsDetailDataBean>?) {
                    val data = result?.response
                    // An empty or detail-less reply goes through onFail with code 0 and shows the
                    // same error view as a failed request.
                    if (data?.goodsDetail == null) return onFail(0, result, null)
                    binding.containerLayout.showContent()
                    // The fallback title bar is only for the loading and error states; once
                    // content shows, it is hidden.
                    binding.linearLayout.gone()
                    fragment.bindDetailData(data)
                    shareParams = shareParamsOf(data)
                }

                override fun onFail(code: Int, result: ApiResult<ApiGoodsDetailDataBean>?, e: Throwable?) {
                    binding.containerLayout.showError(0, ApiUtils.getRequestMsg(result), null)
                }
            })
    }

    /** As a web page shares: the goods' name with its link, and its first image. */
    private fun shareParamsOf(data: ApiGoodsDetailDataBean): ShareParams {
        val goods = data.goodsDetail
        // A missing link becomes empty, so the copy text is then the name followed by a space.
        val link = data.share ?: ""
        return ShareParams().apply {
            title = goods.displayGoodsName
            content = goods.displayGoodsName
            url = link
            // take(1) keeps at most the first image; with no images the list is empty, and with
            // three only the first one's src is shared.
            imageUrlList = goods.goodsImageList.take(1).map { it.imageSrc }
            copyInfo = "${goods.displayGoodsName} $link"
            copyLink = link
            smsBody = copyInfo
            quote = goods.displayGoodsName
        }
    }
}
