/*
 * Loads the session list once, picks a session, then pages that session's goods into a
 * three-column grid. Choosing a session, pulling to refresh and the goods retry button all go
 * through reloadGoods, which resets page and calls loadGoods; load-more calls loadGoods directly.
 * spikeId and page are the shared state: spikeId names the session whose goods are shown, and page
 * is the next page to ask for. Each goods request remembers the spikeId it was sent for, so a
 * reply that arrives after the user switched sessions does nothing.
 */
package com.obtaren.act

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.act.api.FlashSalesService
import com.obtaren.act.api.bean.ApiFlashSalesSessionGoodsListBean
import com.obtaren.act.bean.FlashSalesSessionBean
import com.obtaren.act.databinding.ActivityFlashSalesBinding
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.shop.R
import com.obtaren.topic.provider.adapter.FlashGoodsAdapter
import refresh.animation.LoadMoreView2

/**
 * The flash sales (/act/index, from the home page's flash sale row): the day's sessions (spike) in
 * a row, the running one chosen first, and the chosen session's goods (spike/goods) below, pulled
 * to refresh and paged. A goods opens its detail.
 */
@Route(path = "/act/index")
class FlashSalesActivity : ZegoActivity() {

    private val binding by lazy { ActivityFlashSalesBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(FlashSalesService::class.java) }
    private val sessionAdapter = SessionAdapter()
    private val goodsAdapter = FlashGoodsAdapter(arrayListOf())
    /**
     * Id of the chosen session; empty until select first runs, and compared against every goods
     * reply.
     */
    private var spikeId = ""
    /**
     * The next goods page to request; while it is 1 a reply replaces the list instead of appending
     * to it.
     */
    private var page = 1

    override fun getPageName() = "限时购"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerList.adapter = sessionAdapter
        binding.recyclerGoods.layoutManager = GridLayoutManager(this, 3)
        goodsAdapter.setLoadMoreView(LoadMoreView2())
        // Reaching the grid's end calls loadGoods with the current page, which the last success
        // has already advanced.
        goodsAdapter.setOnLoadMoreListener({ loadGoods() }, binding.recyclerGoods)
        binding.recyclerGoods.adapter = goodsAdapter
        binding.refreshLayout.setOnRefreshListener { reloadGoods() }
        // The two retry buttons redo different steps: the outer container reloads the sessions,
        // the inner one only the goods.
        binding.containerPrimary.setOnClickReLoadBtnListener { loadSessions() }
        binding.containerSecondary.setOnClickReLoadBtnListener { reloadGoods() }
        loadSessions()
    }

    private fun loadSessions() {
        binding.containerPrimary.showLoading()
        ApiUtils.request(this, service.flashSalesSession, object : ApiCallback<ApiResult<List<FlashSalesSessionBean>>> {
            override fun onSuccess(result: ApiResult<ApiResult<List<FlashSalesSessionBean>>>) {
                // The reply nests one ApiResult inside another; a null at either level counts as
                // an empty list.
                val sessions = result.response?.response.orEmpty()
                if (sessions.isEmpty()) {
                    binding.containerPrimary.showNoData()
                    return
                }
                binding.containerPrimary.showContent()
                sessionAdapter.setNewData(sessions)
                // Picks the first session whose spikeState is "1"; indexOfFirst gives -1 when none
                // matches, which is raised to 0. For states "2","1","1" this chooses index 1; for
                // "2","2" it chooses index 0.
                select(sessions.indexOfFirst { it.spikeState == "1" }.coerceAtLeast(0))
            }

            override fun onFail(code: Int, result: ApiResult<ApiResult<List<FlashSalesSessionBean>>>?, e: Throwable?) {
                binding.containerPrimary.showError()
            }
        })
    }

    /** Marks the session chosen and shows its goods from the first page. */
    private fun select(position: Int) {
        // Every session's flag is rewritten, so only the chosen one stays selected, and all rows
        // are redrawn with the new colours.
        sessionAdapter.data.forEachIndexed { i, session -> session.isSelected = i == position }
        sessionAdapter.notifyDataSetChanged()
        spikeId = sessionAdapter.data[position].spikeId.toString()
        // Only a session change shows the loading view; a refresh keeps the old goods visible
        // while page 1 loads.
        binding.containerSecondary.showLoading()
        reloadGoods()
    }

    private fun reloadGoods() {
        page = 1
        loadGoods()
    }

    private fun loadGoods() {
        // Captured before the request so both callbacks can tell whether the session changed
        // meanwhile.
        val session = spikeId
        ApiUtils.request(this, service.getFlashSalesSessionGoodsList(session, page), object : ApiCallback<ApiResult<ApiFlashSalesSessionGoodsListBean>> {
            override fun onSuccess(result: ApiResult<ApiResult<ApiFlashSalesSessionGoodsListBean>>) {
                // A reply for a session chosen before the one shown now is dropped.
                if (session != spikeId) return
                binding.refreshLayout.finishRefresh()
                val bean = result.response?.response
                val goods = bean?.goodsCommonList.orEmpty()
                // An empty first page shows the no-data view; an empty later page falls through
                // and appends nothing.
                if (page == 1 && goods.isEmpty()) {
                    binding.containerSecondary.showNoData()
                    return
                }
                binding.containerSecondary.showContent()
                if (page == 1) goodsAdapter.setNewData(goods) else goodsAdapter.addData(goods)
                // A missing page entity counts as no more pages, so loadMoreEnd stops further
                // load-more calls.
                if (bean?.pageEntity?.isHasMore == true) goodsAdapter.loadMoreComplete() else goodsAdapter.loadMoreEnd()
                // Advanced only on success, so page names the first page not yet shown; once page
                // 1 arrives it becomes 2.
                page++
            }

            override fun onFail(code: Int, result: ApiResult<ApiResult<ApiFlashSalesSessionGoodsListBean>>?, e: Throwable?) {
                if (session != spikeId) return
                binding.refreshLayout.finishRefresh()
                // page was not advanced, so the footer's retry asks for the same page again; a
                // failed first page swaps the whole goods area for the error view.
                if (page == 1) binding.containerSecondary.showError() else goodsAdapter.loadMoreFail()
            }
        })
    }

    /** A session's hour over its state; the chosen one on the accent colour. */
    private inner class SessionAdapter :
        BaseQuickAdapter<FlashSalesSessionBean, BaseViewHolder>(R.layout.item_flash_sales_session, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: FlashSalesSessionBean?) {
            item ?: return
            val text = ContextCompat.getColor(mContext, if (item.isSelected) R.color.text_on_accent else R.color.text_primary)
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, if (item.isSelected) R.color.colorPrimary else R.color.surface))
            helper.getView<TextView>(R.id.tvSession).apply { this.text = item.spikeSession; setTextColor(text) }
            helper.getView<TextView>(R.id.tvState).apply { this.text = item.spikeStateText; setTextColor(text) }
            // A tap reselects by the row's current adapter position and restarts that session's
            // goods from page 1.
            helper.itemView.setOnClickListener { select(helper.adapterPosition) }
        }
    }
}
