/*
 * Lets the user give each goods item of an order a star score and a text, and send them all in one
 * request. Navigator.open puts the order id, the store id and the goods into the intent. onCreate
 * wraps each goods item in a Draft that starts at 5 stars with empty text. The list rows write
 * edits straight back into their Draft. submit() turns every Draft into the JSON body, picks the
 * dealer or member endpoint, and on success posts EVENT_UPDATE_ORDER_LIST, which OrderListActivity
 * listens for, and then closes the page.
 */
package com.obtaren.order.evaluate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import androidx.core.widget.doAfterTextChanged
import app.util.LanguageUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.common.base.ZegoActivity
import com.obtaren.order.OrderActionHandler
import com.obtaren.order.api.OrderService
import com.obtaren.order.bean.OrdersGoodsVo
import com.obtaren.order.databinding.ActivityOrderEvaluateBinding
import com.obtaren.shop.R
import dealer.DealerMode
import event.EventMessage
import garverix.loadImage
import org.greenrobot.eventbus.EventBus

/**
 * Evaluates an order's goods: stars and a text for each. The evaluation goes to the server as one
 * JSON (evaluateJson): {ordersId, storeId, evaluateList: [{ordersGoodsId, commonId, score,
 * content}]}.
 */
class OrderEvaluateActivity : ZegoActivity() {

    /** One goods' evaluation as the user edits it. */
    class Draft(val goods: OrdersGoodsVo, var score: Int, var content: String)

    private val binding by lazy { ActivityOrderEvaluateBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(OrderService::class.java) }
    private val adapter = object : BaseQuickAdapter<Draft, BaseViewHolder>(R.layout.item_order_evaluate_goods, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: Draft) {
            helper.getView<ImageView>(R.id.order_evaluate_image).loadImage(item.goods.displayImageUrl)
            helper.setText(R.id.order_evaluate_name, item.goods.displayGoodsName)
            val score = helper.getView<RatingBar>(R.id.order_evaluate_score)
            // The listener is replaced before the rating is set, so the change that setting the
            // rating causes writes into the current item. If the order were reversed, a recycled
            // row's old listener would copy this item's score into the previous Draft.
            score.setOnRatingBarChangeListener { _, rating, _ -> item.score = rating.toInt() }
            // The float rating is cut down to an int, so a half star such as 4.5 is stored as 4.
            score.rating = item.score.toFloat()
            val content = helper.getView<EditText>(R.id.order_evaluate_content)
            // The text watcher is attached only once per EditText, the first time its tag is null.
            // It reads the tag when it fires, so a recycled view writes to whichever Draft it now
            // shows instead of piling up watchers.
            if (content.tag == null) content.doAfterTextChanged { (content.tag as Draft).content = it.toString() }
            // The tag is set before setText, so the change that setText causes goes into this item
            // and not into the row's earlier Draft.
            content.tag = item
            content.setText(item.content)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.order_evaluate_title)
        @Suppress("DEPRECATION")
        val goods = intent.getParcelableArrayListExtra<OrdersGoodsVo>(EXTRA_GOODS).orEmpty()
        // A missing goods extra gives an empty list, so the page shows no rows but submit still
        // sends an empty evaluateList.
        adapter.setNewData(goods.map { Draft(it, 5, "") }.toMutableList())
        binding.recyclerView.adapter = adapter
        // The !! fails at once if the layout has no submit view, instead of the button silently
        // doing nothing.
        binding.root.findViewById<android.view.View>(R.id.order_evaluate_submit)!!.setOnClickListener { submit() }
    }

    override fun getPageName() = "订单评价"

    private fun submit() {
        // Every goods item is sent, even ones with untouched text (content ""), unlike the append
        // page, which filters them out. The text is trimmed before it is formatted. storeId may be
        // null, because Navigator.open takes a nullable id.
        val json = JSON.toJSONString(
            mapOf(
                "ordersId" to intent.getStringExtra(EXTRA_ORDER_ID),
                "storeId" to intent.getStringExtra(EXTRA_STORE_ID),
                "evaluateList" to adapter.data.map {
                    mapOf(
                        "ordersGoodsId" to it.goods.ordersGoodsId,
                        "commonId" to it.goods.commonId,
                        "score" to it.score,
                        "content" to LanguageUtils.formatRequestText(it.content.trim())
                    )
                }
            )
        )
        val call = if (DealerMode.isDealerMode()) service.dealerEvaluateOrder(json) else service.evaluateOrder(json)
        // A throwaway OrderActionHandler is used only to send the request; its own callback does
        // nothing, and the success work is done in the lambda below.
        OrderActionHandler(this) {}.request(call) {
            showToastRes(R.string.order_evaluate_done)
            // This event makes any registered order list reload before this page closes.
            EventBus.getDefault().post(EventMessage("EVENT_UPDATE_ORDER_LIST"))
            finish()
        }
    }

    class Navigator {
        fun open(context: Context, orderId: String, storeId: String?, goods: ArrayList<OrdersGoodsVo>) {
            context.startActivity(
                Intent(context, OrderEvaluateActivity::class.java)
                    .putExtra(EXTRA_ORDER_ID, orderId)
                    .putExtra(EXTRA_STORE_ID, storeId)
                    .putParcelableArrayListExtra(EXTRA_GOODS, goods)
            )
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_STORE_ID = "storeId"
        private const val EXTRA_GOODS = "goods"

        @JvmField
        val navigator = Navigator()
    }
}
