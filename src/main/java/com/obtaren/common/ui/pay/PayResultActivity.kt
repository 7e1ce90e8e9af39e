/*
 * Reads the payment outcome from intent extras, picks one of three titles and shows a single
 * tappable text row. The title is chosen in order: not paid gives failed; paid with a payId but no
 * PayInfo gives placed; anything else gives paid. start writes every extra that onCreate reads,
 * with -1 for an absent payMethod. startWithPayment passes no payId, so that path never reaches
 * the placed title or the pay-again tap.
 */
package com.obtaren.common.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.R
import com.obtaren.common.databinding.ActivityPayResultBinding
import com.obtaren.pay.bean.PayInfo
import search.AnalyticsTracker
import search.OrderNavigator

/**
 * Result of a payment: state 1 paid (or being confirmed), 0 not paid. State 1 for a payment
 * (payId) with no PayInfo is an order placed unpaid: cash on delivery or a payment being
 * confirmed. Tapping the result opens the order when paid, or pays again when not.
 */
class PayResultActivity : ZegoActivity() {

    private val binding by lazy { ActivityPayResultBinding.inflate(layoutInflater) }

    override fun getPageName(): String = "支付结果"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Any state other than 1, a missing extra included, counts as not paid.
        val paid = intent.getIntExtra("state", 0) == 1
        val ordersId = intent.getStringExtra("ordersId")
        val payId = intent.getStringExtra("payId")
        val payInfo: PayInfo? = intent.getParcelableExtra("payInfo")
        // Example: state 1, payId set and no payInfo gives pay_result_placed. State 1 with a
        // PayInfo gives pay_result_paid. State 0 gives failed whatever else is set.
        val title = when {
            !paid -> R.string.pay_result_failed
            payInfo == null && payId != null -> R.string.pay_result_placed
            else -> R.string.pay_result_paid
        }
        titleBar.setTitle(title)
        // listOfNotNull drops the absent parts before joining them with newlines. The first line
        // is the PayInfo message, or the title text when there is no PayInfo or its message is
        // null. A result with no other extras therefore shows only the title.
        val message = listOfNotNull(
            payInfo?.displayPayMsg ?: getString(title),
            if (title == R.string.pay_result_placed) getString(R.string.pay_result_placed_message) else null,
            intent.getStringExtra("payment"),
            ordersId?.let { "Order: $it" }
        ).joinToString("\n")
        // A one-row adapter: getItemCount is fixed at 1, and the row is a TextView made in code.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 48, 48, 48) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = message
                // Paid with an order id opens the order detail and finishes this screen. Not paid
                // with a payId starts payment again with the original token, source and method. In
                // every other case the tap does nothing.
                holder.itemView.setOnClickListener {
                    if (paid && ordersId != null) {
                        AnalyticsTracker.goToOrderDetail(ordersId)
                        finish()
                    } else if (!paid && payId != null) {
                        // payMethod arrives as -1 when start was given none.
                        OrderNavigator.startPayByIds(
                            this@PayResultActivity, intent.getStringExtra("token"),
                            intent.getStringExtra("orderSource"), intent.getIntExtra("payMethod", -1),
                            payId, ordersId, false
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun start(
            context: Context, token: String?, state: Int, ordersId: String?, payId: String?,
            payMethod: Int? = null, orderSource: String? = null, payInfo: PayInfo? = null,
            payment: String? = null
        ) {
            val intent = Intent(context, PayResultActivity::class.java)
                .putExtra("token", token)
                .putExtra("state", state)
                .putExtra("ordersId", ordersId)
                .putExtra("payId", payId)
                .putExtra("payMethod", payMethod ?: -1)
                .putExtra("orderSource", orderSource)
                .putExtra("payInfo", payInfo)
                .putExtra("payment", payment)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithPayment(context: Context, token: String?, state: Int, ordersId: String?, payment: String?) =
            start(context, token, state, ordersId, null, payment = payment)
    }
}
