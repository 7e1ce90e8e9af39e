/*
 * Lets the user add a follow-up text to each earlier evaluation of an order, with the order id
 * passed in the intent. load() fetches the evaluations for the current member and the order, and
 * gives each one a Draft with empty text. The rows write typed text back into their Draft.
 * submit() sends only the Drafts with text, picks the dealer or member endpoint, and on success
 * posts EVENT_UPDATE_ORDER_LIST and closes the page. Unlike OrderEvaluateActivity, there are no
 * scores and no store id.
 */
package com.obtaren.order.evaluate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import app.util.LanguageUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.order.OrderActionHandler
import com.obtaren.order.api.OrderService
import com.obtaren.order.api.bean.ApiOrderEvaluateDetailBean
import com.obtaren.order.bean.OrdersGoodsEvaluateVo
import com.obtaren.order.databinding.ActivityOrderEvaluateAppendBinding
import com.obtaren.shop.R
import dealer.DealerMode
import event.EventMessage
import garverix.loadImage
import member.MemberCache
import org.greenrobot.eventbus.EventBus

/**
 * Adds a text to each earlier evaluation of an order (member/evaluate/addAgainPage gives them).
 * The texts go to the server as one JSON (evaluateJson): {ordersId, evaluateList: [{evaluateId,
 * content}]}, leaving out goods with no text.
 */
class OrderEvaluateAppendActivity : ZegoActivity() {

    /** One evaluation and the text the user adds to it. */
    class Draft(val evaluation: OrdersGoodsEvaluateVo, var content: String)

    private val binding by lazy { ActivityOrderEvaluateAppendBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(OrderService::class.java) }
    /**
     * A missing extra becomes an empty id, which is still sent both in the evaluation request and
     * in the submitted JSON.
     */
    private val orderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) ?: "" }
    private val adapter = object : BaseQuickAdapter<Draft, BaseViewHolder>(R.layout.item_order_evaluate_append, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: Draft) {
            helper.getView<ImageView>(R.id.order_evaluate_image).loadImage(item.evaluation.goodsFullImage)
            helper.setText(R.id.order_evaluate_name, item.evaluation.displayGoodsName)
            // The earlier evaluation text is shown read-only above the new input, so the user can
            // see what the follow-up adds to.
            helper.setText(R.id.order_evaluate_earlier, item.evaluation.evaluateContent)
            val content = helper.getView<EditText>(R.id.order_evaluate_content)
            // Like the first evaluation page, the watcher is attached once per view and writes to
            // the Draft found in the tag when it fires. The tag is set before setText, so recycled
            // rows do not write into the wrong Draft.
            if (content.tag == null) content.doAfterTextChanged { (content.tag as Draft).content = it.toString() }
            content.tag = item
            content.setText(item.content)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.order_evaluate_append_title)
        binding.recyclerView.adapter = adapter
        // The submit view is looked up inside relativeLayout; the !! fails at once if the layout
        // has no such view.
        binding.relativeLayout.findViewById<android.view.View>(R.id.order_evaluate_submit)!!.setOnClickListener { submit() }
        binding.containerLayout.setOnClickReLoadBtnListener { load() }
        load()
    }

    override fun getPageName() = "追加评价"

    private fun load() {
        binding.containerLayout.showLoading()
        ApiUtils.request(this, service.getEvaluateDetail(MemberCache.getMemberId2(), orderId), object : ApiCallback<ApiOrderEvaluateDetailBean> {
            override fun onSuccess(result: ApiResult<ApiOrderEvaluateDetailBean>) {
                binding.containerLayout.showContent()
                // Each load replaces all rows with fresh Drafts, so a retry after an error starts
                // every text empty. A missing response or list gives an empty page, not an error.
                adapter.setNewData(result.response?.evaluateGoodsOrderVoList.orEmpty().map { Draft(it, "") }.toMutableList())
            }

            override fun onFail(httpCode: Int, result: ApiResult<ApiOrderEvaluateDetailBean>?, e: Throwable?) {
                binding.containerLayout.showError()
            }
        })
    }

    private fun submit() {
        // Texts that are only whitespace count as empty. For example, with three evaluations where
        // only one has "  ok ", one entry is sent with content "ok" after trimming and formatting.
        val texts = adapter.data.filter { it.content.isNotBlank() }
        // If nothing has text, a toast is shown and no request is made.
        if (texts.isEmpty()) {
            showToastRes(R.string.order_evaluate_append_empty)
            return
        }
        val json = JSON.toJSONString(
            mapOf(
                "ordersId" to orderId,
                "evaluateList" to texts.map {
                    mapOf(
                        "evaluateId" to it.evaluation.evaluateId,
                        "content" to LanguageUtils.formatRequestText(it.content.trim())
                    )
                }
            )
        )
        // The endpoint is chosen when the user submits, following the current DealerMode.
        val call = if (DealerMode.isDealerMode()) service.dealerEvaluateAppendOrder(json) else service.evaluateAppendOrder(json)
        // The handler's own callback does nothing; on success this page shows a toast, asks the
        // order list to reload, and closes.
        OrderActionHandler(this) {}.request(call) {
            showToastRes(R.string.order_evaluate_done)
            EventBus.getDefault().post(EventMessage("EVENT_UPDATE_ORDER_LIST"))
            finish()
        }
    }

    class Navigator {
        fun open(context: Context, orderId: String) {
            context.startActivity(
                Intent(context, OrderEvaluateAppendActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId)
            )
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "orderId"

        @JvmField
        val navigator = Navigator()
    }
}
