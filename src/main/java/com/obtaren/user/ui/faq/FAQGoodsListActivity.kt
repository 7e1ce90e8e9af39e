/*
 * Shows the member's questions page by page, with one filter type and one page number shared by
 * the filter bar, the reload button and the adapter's load-more callback. Picking a filter or
 * reloading resets the page to 1 and shows the loading state, then loadQuestions fetches the
 * current page. Each success replaces or appends rows and moves the page on by one. Answers that
 * arrive after the page or type has changed are dropped, so a late response from an older filter
 * is not mixed into the new list.
 */
package com.obtaren.user.ui.faq

import analytics.TrackEvent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.widget.FilterView
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiFAQGoodsListBean
import com.obtaren.user.bean.FAQGoodsBean
import com.obtaren.user.databinding.ActivityFaqGoodsListBinding
import com.obtaren.widget.ContainerLayout
import filter.FilterItem
import garverix.loadSizedImage
import refresh.animation.LoadMoreView2
import search.AnalyticsTracker

/**
 * The member's questions about goods and the stores' replies (member/consult/list), filtered by
 * all, answered or awaiting a reply. Tapping a row opens the goods.
 */
class FAQGoodsListActivity : ZegoActivity(), ContainerLayout.OnClickReLoadBtnListener,
    FilterView.OnSelectFilterItemListener {

    private val binding by lazy { ActivityFaqGoodsListBinding.inflate(layoutInflater) }
    private val userService by lazy { API.getInstance(UserService::class.java) }
    private val adapter = FAQAdapter()
    /**
     * This is the next page to fetch: it starts at 1 and goes up by one only after a successful
     * load.
     */
    private var page = 1
    /**
     * An empty string asks for every question, while "1" and "0" come from the filter items set in
     * onCreate.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.mine_consultations)
        binding.filterView.setFilter(
            listOf(
                FilterItem("", getString(R.string.faq_filter_all)),
                FilterItem("1", getString(R.string.faq_filter_replied)),
                FilterItem("0", getString(R.string.faq_filter_waiting))
            )
        )
        binding.filterView.setOnSelectFilterItemListener(this)
        adapter.setLoadMoreView(LoadMoreView2())
        // Load-more fetches the current page as it stands; only a reload or a new filter resets
        // it.
        adapter.setOnLoadMoreListener({ loadQuestions() }, binding.goodsList)
        binding.goodsList.adapter = adapter
        binding.containerLayout.setOnClickReLoadBtnListener(this)
        onClickReload()
    }

    override fun onSelectFilterItem(filterItem: FilterItem) {
        type = filterItem.type
        onClickReload()
    }

    override fun onClickReload() {
        page = 1
        binding.containerLayout.showLoading()
        loadQuestions()
    }

    override fun getPageName() = "商品咨询"

    private fun loadQuestions() {
        // These values are captured when the request is sent so the callbacks can compare them
        // with the live fields. Example: page 3 is requested under "", then the user picks "1",
        // which sets page to 1 and type to "1", so the page-3 answer is ignored.
        val requestPage = page
        val requestType = type
        ApiUtils.request(this, userService.getFAQList(page, type), object : ApiCallback<ApiFAQGoodsListBean> {
            override fun onSuccess(result: ApiResult<ApiFAQGoodsListBean>) {
                if (requestPage != page || requestType != type) return
                val list = ArrayList(result.response?.consultList.orEmpty())
                // Only an empty first page shows the empty state; an empty later page is added
                // and, with no more pages reported, ends load-more.
                if (page == 1 && list.isEmpty()) {
                    binding.containerLayout.showEmpty(R.drawable.no_data_b, getString(R.string.faq_empty), "")
                    return
                }
                binding.containerLayout.showContent()
                if (page == 1) adapter.setNewData(list) else adapter.addData(list)
                // A missing page entity counts as having no more pages.
                if (result.response?.pageEntity?.isHasMore == true) adapter.loadMoreComplete() else adapter.loadMoreEnd()
                page++
            }

            override fun onFail(code: Int, result: ApiResult<ApiFAQGoodsListBean>?, e: Throwable?) {
                if (requestPage != page || requestType != type) return
                // A failed first page replaces the list with the error view; a failed later page
                // keeps the rows and lets the user retry load-more.
                if (page == 1) binding.containerLayout.showError() else adapter.loadMoreFail()
            }
        })
    }

    private class FAQAdapter : BaseQuickAdapter<FAQGoodsBean, BaseViewHolder>(R.layout.item_faq_goods, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: FAQGoodsBean?) {
            item ?: return
            val goods = item.goodsCommon
            helper.getView<ImageView>(R.id.ivGoodsPic).loadSizedImage(goods?.imageSrc)
            helper.getView<TextView>(R.id.tvGoodsName).text = goods?.displayGoodsName
            helper.getView<TextView>(R.id.tvQuestion).text = item.consultContent
            helper.getView<TextView>(R.id.tvAnswer).text =
                if (TextUtils.isEmpty(item.consultReply)) mContext.getString(R.string.faq_filter_waiting) else item.consultReply
            helper.getView<TextView>(R.id.tvTime).text = item.addTime
            helper.itemView.setOnClickListener {
                goods?.let { AnalyticsTracker.goToGoodsDetail(it.commonId, TrackEvent.客服_商品详情) }
            }
        }
    }
}
