/*
 * Shows a paged list of distribution records in one of two modes read from the fragment arguments:
 * invitee members, or inviter account details that can be filtered by month and by member id.
 * loadData picks the request through getCall, and the result either replaces the adapter's data
 * (page 1) or is appended to it. pageIndex is shared state: it goes up after each successful page,
 * and refresh and date changes set it back to 1 before reloading. The date filter comes from
 * DateSelectDialog through the listener callbacks. The dialog can only open after the first
 * request has returned.
 */
package com.obtaren.distribution

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.NumberFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseFragment
import com.obtaren.dealer.ui.distribution.adapter.DistributionAdapter
import com.obtaren.distribution.api.DistributionService
import com.obtaren.distribution.bean.api.ApiDistributionListBean
import com.obtaren.distribution.databinding.FragmentDistributionListBinding
import com.obtaren.widget.ContainerLayout
import io.reactivex.Observable
import refresh.animation.LoadMoreView2
import res.R

class DistributionListFragment : BaseFragment(), ContainerLayout.OnRefreshListener,
        DateSelectDialog.DateSelectListener {
    /**
     * Uses !! on the "title" argument, so this throws if the fragment was built without it;
     * newInstance always supplies it.
     */
    private val titleProvider: String by lazy {
        arguments?.getString("title")!!
    }

    private val emptyView: View by lazy {
        val emptyView: View = LayoutInflater.from(activity).inflate(R.layout.view_empty, null)
        (emptyView.findViewById<View>(R.id.iv_empty) as ImageView).setImageResource(R.drawable.ic_tab4_distribution)
        (emptyView.findViewById<View>(R.id.tv_empty) as TextView).text = titleProvider
        emptyView
    }

    /**
     * Chooses between the invitee and inviter requests, the list field used from the response, and
     * whether the footer is ever shown.
     */
    private val inviteeMode: Boolean by lazy {
        arguments?.getBoolean("boolean") ?: false
    }

    /**
     * One-based page to request next; a failed load leaves it unchanged, so the next load-more
     * asks for the same page again.
     */
    private var pageIndex = 1

    private val api: DistributionService by lazy {
        API.getInstance(DistributionService::class.java)
    }


    private var adapter: DistributionAdapter? = null


    private val memberIdProvider: String by lazy {
        arguments?.getString("memberId") ?: ""
    }

    private val dateDialog: DateSelectDialog by lazy {
        DateSelectDialog(activity!!, this)
    }

    /**
     * Starts true and is set to false as soon as any response arrives, success or failure;
     * onDateClick checks it.
     */
    private var loading = true

    /**
     * Year-month filter from the dialog; the empty string means no filter.
     */
    private var date = ""

    private val binding by lazy {
        FragmentDistributionListBinding.inflate(layoutInflater)
    }

    val recyclerView: View
        get() = binding.recyclerView

    @SuppressLint("SetTextI18n")
    private fun updateTotalPrice(totalPrice: Long?) {
        // A null total is shown as zero.
        binding.rightText.text = getString(R.string.total_price_prefix) + NumberFormatter.formatLong(totalPrice
                ?: 0L)
    }

    private fun buildList(result: ApiResult<ApiDistributionListBean>): List<MultiItemEntity> {
        val multiItemEntities: MutableList<MultiItemEntity> = ArrayList()
        val body = result.response
        //获取对应的数据
        val elements = if (inviteeMode) body.inviteeMemberList else body.inviterAccountDetailList
        multiItemEntities.addAll(elements)
        return multiItemEntities
    }


    private fun getCall(): Observable<ApiResult<ApiDistributionListBean>> {
        return if (inviteeMode) {
            api.getInviteeMemberList(pageIndex)
        } else {
            var createAt = ""
            if (date.isNotEmpty()) {
                // Turns the month into its first day at midnight, so "YYYY-05" becomes "YYYY-05-01
                // 00:00:00"; with no date, an empty createAt is sent.
                createAt = "$date-01 00:00:00"
            }
            // An empty member id selects the overload that takes no member argument.
            if (memberIdProvider.isEmpty()) {
                api.getInviterAccountDetailList(pageIndex, createAt)
            } else {
                api.getInviterAccountDetailList(pageIndex, memberIdProvider, createAt)
            }
        }
    }

    private fun loadData() {
        // The full-screen progress is shown only for the first page; later pages rely on the
        // adapter's load-more view.
        if (pageIndex == 1) {
            viewHelper.showProgress()
        }
        ApiUtils.request(this, getCall(), object : ApiCallback<ApiDistributionListBean> {
            override fun onSuccess(result: ApiResult<ApiDistributionListBean>?) {
                loading = false
                // The loading flag is cleared before this null check, so a null result still
                // unlocks the date dialog but leaves the list and page unchanged.
                result ?: return
                viewHelper.showContent()

                val data = buildList(result)
                setProgressVisible(true)
                // Only the first page sets the total price and replaces the list; later pages are
                // appended.
                if (pageIndex == 1) {
                    updateTotalPrice(result.response.totalPrice)
                    adapter?.setNewData(data)
                } else {
                    adapter?.addData(data)
                }
                // loadMoreComplete lets the adapter ask for another page; loadMoreEnd stops
                // further load-more calls.
                if (result.response.pageEntity.isHasMore) {
                    adapter?.loadMoreComplete()
                } else {
                    adapter?.loadMoreEnd()
                }
                pageIndex++

            }

            override fun onFail(code: Int, result: ApiResult<ApiDistributionListBean>?, error: Throwable?) {
                loading = false
                // A failed first page replaces the content with the error view and hides the
                // footer; a failed later page only marks load-more as failed so it can be retried.
                if (pageIndex == 1) {
                    viewHelper.showError()
                    setProgressVisible(false)
                } else {
                    adapter?.loadMoreFail()
                }
            }

        })
    }

    private fun setProgressVisible(visible: Boolean) {
        if (!inviteeMode) {
            binding.footerLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun showDateDialog() {
        dateDialog.show()
    }


    private fun initView() {
        setProgressVisible(true)
        binding.headerLayout.setOnClickListener {
            onDateClick(it)
        }

        adapter = DistributionAdapter(ArrayList()).apply {
            setEmptyView(emptyView)
        }
        adapter?.setLoadMoreView(LoadMoreView2())
        // The adapter calls onLoadMore as the recycler view scrolls toward the end, which fetches
        // the page held in pageIndex.
        adapter?.setOnLoadMoreListener({ onLoadMore() }, binding.recyclerView)
        binding.recyclerView.adapter = adapter
    }

    private fun onDateClick(view: View) {
        if (!loading) {
            showDateDialog()
        }
    }

    private fun onLoadMore() {
        loadData()
    }

    override fun refreshData() {
        pageIndex = 1
        loadData()
    }


    /**
     * Clearing and choosing a date both restart from page 1, so the new first page replaces the
     * old list and total.
     */
    override fun onDateCleared() {
        date = ""
        binding.leftText.setText(R.string.default_date_text)
        pageIndex = 1
        loadData()
    }

    override fun onDateSelected(date: String) {
        this.date = date
        binding.leftText.text = this.date
        pageIndex = 1
        loadData()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content view and refresh listener are bound before the first loadData, which calls
        // showProgress on the same helper.
        viewHelper.bindContentView(binding.recyclerView)
        viewHelper.setRefreshListener(this)
        initView()
        loadData()
    }


    companion object FACTORY {

        /**
         * The bundle keys written here are the ones read by the lazy properties above: "boolean",
         * "memberId" and "title".
         */
        fun newInstance(inviteeMode: Boolean = false, memberId: String = "", emptyTip: String = "There is no data for now. "): DistributionListFragment {
            val bundle = Bundle()
            bundle.putBoolean("boolean", inviteeMode)
            bundle.putString("memberId", memberId)
            bundle.putString("title", emptyTip)
            val listFragment = DistributionListFragment()
            listFragment.arguments = bundle
            return listFragment
        }
    }

}
