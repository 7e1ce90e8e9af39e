/*
 * Loads the member's vouchers one page at a time into VoucherListAdapter. page is the only state
 * shared between the first load, pull-to-refresh, the error-state retry and the adapter's
 * load-more. Refresh and retry both go through onClickReload, which resets page to 1 so the reply
 * replaces the list. Load-more asks for the current page, and its reply is appended. The container
 * shows a loading state until the first reply, then content, an empty state or an error.
 */
package com.obtaren.user.ui.voucher

import android.os.Bundle
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiMemberVoucherListBean
import com.obtaren.user.databinding.ActivityCouponsListBinding
import com.obtaren.widget.ContainerLayout
import refresh.animation.LoadMoreView2

/** The member's vouchers, page by page; opened once a scanned voucher code was redeemed. */
class CouponsListActivity : ZegoActivity(), ContainerLayout.OnClickReLoadBtnListener {

    private val binding by lazy { ActivityCouponsListBinding.inflate(layoutInflater) }
    private val userService by lazy { API.getInstance(UserService::class.java) }
    private val adapter by lazy { VoucherListAdapter(this, arrayListOf()) }
    /**
     * The next page to ask for. When it is 1, the reply replaces the list instead of extending it.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.Coupons)
        adapter.setLoadMoreView(LoadMoreView2())
        adapter.setOnLoadMoreListener({ loadVouchers() }, binding.couponList)
        binding.couponList.adapter = adapter
        // Pull-to-refresh reuses the retry path, so it also restarts at page 1, but without the
        // full-screen loading state.
        binding.refreshLayout.setOnRefreshListener { onClickReload() }
        binding.containerLayout.setOnClickReLoadBtnListener(this)
        binding.containerLayout.showLoading()
        loadVouchers()
    }

    override fun onClickReload() {
        page = 1
        loadVouchers()
    }

    override fun getPageName() = "优惠券列表"

    // Like the voucher centre, the page number only advances after a successful response.
    private fun loadVouchers() {
        ApiUtils.request(this, userService.getMemberVoucherList(page), object : ApiCallback<ApiMemberVoucherListBean> {
            override fun onSuccess(result: ApiResult<ApiMemberVoucherListBean>) {
                binding.refreshLayout.finishRefresh()
                // Copied into a new ArrayList, so a missing voucherList becomes an empty page
                // rather than null.
                val list = ArrayList(result.response?.voucherList.orEmpty())
                // An empty first page returns before page++, so the next refresh or retry asks for
                // page 1 again.
                if (page == 1 && list.isEmpty()) {
                    binding.containerLayout.showEmpty(R.drawable.no_data_b, getString(R.string.com_obtaren_shop_ui_mine_minevouchermyfragment3), "")
                    return
                }
                binding.containerLayout.showContent()
                if (page == 1) adapter.setNewData(list) else adapter.addData(list)
                // hasMore must be exactly true to call loadMoreComplete. False or a missing
                // pageEntity calls loadMoreEnd. Example: page 2 arrives with hasMore false, so
                // loading more ends and page becomes 3.
                if (result.response?.pageEntity?.isHasMore == true) adapter.loadMoreComplete() else adapter.loadMoreEnd()
                page++
            }

            override fun onFail(code: Int, result: ApiResult<ApiMemberVoucherListBean>?, e: Throwable?) {
                binding.refreshLayout.finishRefresh()
                // A failed first page fills the screen with the error state, and a tap on it comes
                // back through onClickReload. A failed later page keeps the list and shows the
                // adapter's load-more failure. page is unchanged, so the same page is asked for
                // again.
                if (page == 1) binding.containerLayout.showError() else adapter.loadMoreFail()
            }
        })
    }
}
