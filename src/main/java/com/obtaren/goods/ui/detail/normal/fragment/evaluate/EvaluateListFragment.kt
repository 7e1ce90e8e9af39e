/*
 * Shows a paged, filterable list of one goods item's reviews. reload resets the paging state and
 * calls load, which requests one page for the current level and commonId and appends it to
 * reviews, the list that ReviewAdapter reads directly. Choosing a filter, tapping retry and
 * creating the view all go through reload, while reaching the bottom of the list calls load. Each
 * request captures generation, so a response that arrives after a newer reload is dropped.
 */
package com.obtaren.goods.ui.detail.normal.fragment.evaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseFragment
import com.obtaren.common.widget.FilterView
import com.obtaren.goods.R
import com.obtaren.goods.api.GoodsService
import com.obtaren.goods.api.bean.ApiEvaluateGoodsVoListBean
import com.obtaren.goods.bean.GoodsEvaluate
import com.obtaren.goods.databinding.FragmentViewpagerGoodsDetailEvaluateListBinding
import com.obtaren.goods.widget.GoodsDetailEvaluateItemView
import filter.FilterItem

/**
 * The reviews tab: one page of reviews at a time, filtered by level (all, good, medium, bad);
 * scrolling to the end loads the next page.
 */
class EvaluateListFragment : BaseFragment() {

    private lateinit var binding: FragmentViewpagerGoodsDetailEvaluateListBinding
    /**
     * Backs ReviewAdapter. reload clears it, and successful pages only append to it.
     */
    private val reviews = mutableListOf<GoodsEvaluate>()
    /**
     * Review level sent with each request. The empty string is the "all" filter.
     */
    private var level = ""
    /**
     * Next page to request, starting at 1. It advances only after a successful page.
     */
    private var page = 1
    /**
     * Turns false when a page comes back empty, which stops further loads until the next reload.
     */
    private var hasMore = true
    /**
     * Set while a request is out, so repeated bottom scrolls don't send the same page twice.
     */
    private var loading = false
    /**
     * Counts reloads. A response whose captured value differs from this one belongs to an earlier
     * filter and is ignored.
     */
    private var generation = 0

    companion object {
        /**
         * The commonId travels in the arguments so it survives fragment re-creation. load reads it
         * back and falls back to an empty string.
         */
        fun newInstance(commonId: String): EvaluateListFragment =
            EvaluateListFragment().apply { arguments = Bundle().apply { putString("commonId", commonId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewpagerGoodsDetailEvaluateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filterView.setFilter(listOf(
            FilterItem("", getString(R.string.goods_review_all)),
            FilterItem("good", getString(R.string.goods_review_good)),
            FilterItem("normal", getString(R.string.goods_review_medium)),
            FilterItem("bad", getString(R.string.goods_review_bad))
        ))
        binding.filterView.setOnSelectFilterItemListener(object : FilterView.OnSelectFilterItemListener {
            override fun onSelectFilterItem(filterItem: FilterItem) {
                level = filterItem.type
                // A new level restarts paging from page 1 with an emptied list.
                reload()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ReviewAdapter()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is fully shown. The guards in
                // load turn repeated calls into no-ops.
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
        binding.containerLayout.setOnRetryListener { reload() }
        reload()
    }

    private fun reload() {
        // Clearing loading lets a fresh request go out even while an older one is pending. The
        // bumped generation makes that older response return early.
        generation++
        loading = false
        page = 1
        hasMore = true
        reviews.clear()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.containerLayout.showLoading()
        load()
    }

    private fun load() {
        if (loading || !hasMore) return
        loading = true
        val gen = generation
        val commonId = arguments?.getString("commonId") ?: ""
        ApiUtils.request(this, API.getInstance(GoodsService::class.java).getGoodsEvaluateList(commonId, level, page),
            object : ApiCallback<ApiEvaluateGoodsVoListBean> {
                override fun onSuccess(result: ApiResult<ApiEvaluateGoodsVoListBean>?) {
                    if (gen != generation) return
                    loading = false
                    val list = result?.response?.evaluateGoodsVoList.orEmpty()
                    // An empty page ends paging. For example, pages 1 and 2 return 10 rows each
                    // and page 3 returns none: hasMore turns false, page ends at 4, and no more
                    // requests go out.
                    hasMore = list.isNotEmpty()
                    page++
                    reviews.addAll(list)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    // The list is empty after a success only when the first page was empty, so the
                    // empty state shows the no-reviews text.
                    if (reviews.isEmpty()) {
                        binding.containerLayout.showEmpty(0, getString(R.string.goods_review_none), null)
                    } else {
                        binding.containerLayout.showContent()
                    }
                }

                override fun onFail(code: Int, result: ApiResult<ApiEvaluateGoodsVoListBean>?, e: Throwable?) {
                    if (gen != generation) return
                    loading = false
                    // A failed later page keeps the rows already shown. Because page was not
                    // advanced, the next bottom scroll asks for the same page again.
                    if (reviews.isEmpty()) binding.containerLayout.showError()
                }
            })
    }

    private inner class ReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row is a GoodsDetailEvaluateItemView built in code and stretched to the list's
            // width.
            val item = GoodsDetailEvaluateItemView(parent.context, null)
            item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as GoodsDetailEvaluateItemView).setData(reviews[position])
        }

        override fun getItemCount(): Int = reviews.size
    }
}
