/*
 * Shows a paged list of member messages of one type, with the type and title passed in through the
 * launch intent by the Launcher companion. onCreate sets the title, wires pull-to-refresh and
 * fetches page 1. requestList then feeds each server page into MessageListAdapter, which it
 * creates on the first non-empty page and later replaces or appends to. The page counter is the
 * shared state: refresh and retry reset it to 1, and only a successful non-empty response advances
 * it, so a failed load-more asks for the same page again.
 */
package com.obtaren.shop.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.shop.R
import com.obtaren.shop.databinding.ActivityMessageListBinding
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiMessageListBean
import com.obtaren.widget.ContainerLayout
import refresh.animation.LoadMoreView2
import search.AnalyticsTracker

class MessageListActivity : ZegoActivity(), ContainerLayout.OnRetryListener {

    private val userService: UserService by lazy {
        API.getInstance(UserService::class.java)
    }

    private val binding: ActivityMessageListBinding by lazy {
        ActivityMessageListBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the extras. A null or unlisted value takes the last branch of getPageName
     * and is still passed to getMemberMessageList as the type filter.
     */
    private val messageType: String? by lazy {
        intent?.extras?.getString("type")
    }

    private val titleArg: String? by lazy {
        intent?.extras?.getString("title")
    }

    /**
     * Next page to request, starting at 1; the callback compares it with 1 to choose between
     * first-page handling and load-more handling.
     */
    private var page = 1

    private var adapter: MessageListAdapter? = null

    override fun getPageName(): String {
        return when (messageType) {
            "1003" -> "物流信息"
            "1002" -> "退款信息"
            else -> "交易信息"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing or empty title extra falls back to the string resource title.
        if (TextUtils.isEmpty(titleArg)) {
            titleBar.setTitle(R.string.messageList)
        } else {
            titleBar.setTitle(titleArg)
        }
        titleBar.bindContentView(binding.refreshLayout)

        initRefreshLayout()

        requestList()
    }

    private fun requestList() {
        ApiUtils.request(
            this,
            userService.getMemberMessageList(page, messageType),
            object : ApiCallback<ApiMessageListBean> {
                override fun onFail(code: Int, result: ApiResult<ApiMessageListBean>?, e: Throwable?) {
                    // A failed first page switches the title bar to its error view; a failed later
                    // page only marks load-more as failed, keeping the rows already shown.
                    if (page == 1) {
                        titleBar.showError()
                    } else {
                        adapter?.loadMoreFail()
                    }
                }

                override fun onSuccess(result: ApiResult<ApiMessageListBean>?) {
                    result ?: return
                    result.response ?: return
                    binding.refreshLayout.finishRefresh()
                    titleBar.showContent()

                    if (page == 1) {
                        val list = result.response.memberMessageList ?: emptyList()
                        // An empty first page shows the empty view and returns before page++, so
                        // page stays 1.
                        if (list.isEmpty()) {
                            titleBar.showEmpty(
                                R.drawable.ic_empty_faq,
                                getString(R.string.empty_message_list),
                                ""
                            )
                            return
                        }
                        // The adapter and its load-more listener are created once; later refreshes
                        // reuse it through setNewData.
                        if (adapter == null) {
                            adapter = MessageListAdapter(result.response.memberMessageList)
                            adapter!!.setLoadMoreView(LoadMoreView2())
                            adapter!!.setOnLoadMoreListener({
                                requestList()
                            }, binding.rvQuestList)
                            binding.rvQuestList.adapter = adapter
                        } else {
                            adapter?.setNewData(result.response.memberMessageList)
                        }
                    } else {
                        // A page above 1 is only reached after a non-empty first page has created
                        // the adapter, so it is set here.
                        adapter!!.addData(result.response.memberMessageList)
                    }

                    // loadMoreComplete keeps load-more open for the next page, while loadMoreEnd
                    // marks the list as finished.
                    if (result.response.pageEntity.isHasMore) {
                        adapter?.loadMoreComplete()
                    } else {
                        adapter?.loadMoreEnd()
                    }

                    // For example, page 1 succeeds and page becomes 2; the load-more listener then
                    // requests page 2, appends it and leaves page at 3.
                    page++
                }
            }
        )
    }

    override fun onRetry() {
        page = 1
        requestList()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener { _ ->
            page = 1
            requestList()
        }
    }

    private inner class MessageListAdapter(data: List<ApiMessageListBean.MemberMessageListBean>) : BaseQuickAdapter<ApiMessageListBean.MemberMessageListBean, BaseViewHolder>(R.layout.template_message_list_item, data) {
        override fun convert(helper: BaseViewHolder, item: ApiMessageListBean.MemberMessageListBean?) {
            item ?: return
            helper.getView<TextView>(R.id.tvTime).text = item.addTime
            helper.getView<TextView>(R.id.tvContent).text = item.messageContent
            // Tapping a row only records the message's sn through the tracker.
            helper.getView<LinearLayout>(R.id.llItem).setOnClickListener {
                AnalyticsTracker.track(item.sn)
            }
        }
    }

    companion object Launcher {
        /**
         * A null title is stored as given and leads to the default title in onCreate.
         */
        fun start(context: Context, type: String, title: String?) {
            val intent = Intent(context, MessageListActivity::class.java)
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("title", title)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
