package com.obtaren.shop.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.shop.R
import com.obtaren.shop.app.ZegoApplication
import com.obtaren.shop.databinding.ActivityMessageCenterBinding
import com.obtaren.user.api.UserService
import com.obtaren.user.bean.MessageCountJson
import com.obtaren.user.bean.NewMessageContent
import com.obtaren.user.ui.faq.FAQGoodsListActivity
import push.notify.NotificationPermissions
import router.RouterHelper
import garverix.gone
import garverix.visible
import app.util.LanguageUtils

/**
 * 消息中心
 */
@Route(path = "/app/message/center")
class MessageCenterActivity : ZegoActivity() {

    override fun getPageName(): String = "消息中心"

    private val userService by lazy { API.getInstance(UserService::class.java) }
    private val binding by lazy { ActivityMessageCenterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.messageList)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            binding.openMsgLayout.gone()
            // Clearing the flag is what keeps the hint from coming back in onResume, not just the
            // gone() call above.
            ZegoApplication.setInitialized(false)
        }
        binding.btnOpenMsg.setOnClickListener {
            LanguageUtils.openNotificationSettings(activity)
        }
        binding.tradeMessageLayout.setOnClickListener {
            // The code string picks the message list category: 1001 trade, 1002 refund, 1003
            // logistics; the title is passed alongside.
            MessageListActivity.Launcher.start(activity, "1001", getString(R.string.jiaoYiXiaoXi))
        }
        binding.refundMessageLayout.setOnClickListener {
            MessageListActivity.Launcher.start(activity, "1002", getString(R.string.tuiKuanXiaoXi))
        }
        binding.logisticsLayout.setOnClickListener {
            MessageListActivity.Launcher.start(activity, "1003", getString(R.string.wuLiuXiaoXi))
        }
        binding.consultLayout.setOnClickListener {
            openActivity(FAQGoodsListActivity::class.java)
        }
        binding.imLayout.setOnClickListener {
            RouterHelper.getInstance().build("/im/cs").navigation()
        }
    }

    /**
     * Runs on every return to the screen, so badges and the notification hint refresh after the
     * user visits a list or the system settings.
     */
    override fun onResume() {
        super.onResume()
        // The hint to enable notifications is shown only while they are off
        val bean = NotificationPermissions.areNotificationsEnabled(activity)
        // The hint shows only when notifications are off and ZegoApplication.isInitialized is
        // still true; closing it clears that flag, so it stays hidden on later resumes.
        binding.openMsgLayout.setVisibility(if (!bean && ZegoApplication.isInitialized()) View.VISIBLE else View.GONE)
        loadMessageCount()
        loadImContent()
    }

    private fun loadMessageCount() {
        ApiUtils.request(this, userService.getMemberMessageCount(), object : ApiCallback<MessageCountJson> {
            // Failures are ignored, so badges keep whatever state they had before.
            override fun onFail(code: Int, result: ApiResult<MessageCountJson>?, e: Throwable?) {}

            override fun onSuccess(result: ApiResult<MessageCountJson>?) {
                val bean = result?.response ?: return
                updateBadges(bean)
            }
        })
    }

    private fun loadImContent() {
        ApiUtils.request(this, userService.getMemberMessageContent(), object : ApiCallback<NewMessageContent> {
            override fun onFail(code: Int, result: ApiResult<NewMessageContent>?, e: Throwable?) {}

            override fun onSuccess(result: ApiResult<NewMessageContent>?) {
                val bean = result?.response ?: return
                binding.imContent.text = bean.imNewContent
                // Checks the text after assignment, so a null or empty iMNewContent both hide the
                // line.
                if (TextUtils.isEmpty(binding.imContent.text)) {
                    binding.imContent.gone()
                } else {
                    binding.imContent.visible()
                }
                binding.imTime.text = bean.imNewContentTime
            }
        })
    }

    private fun updateBadges(json: MessageCountJson) {
        // Trade, refund and logistics badges are plain dots driven by booleans, with no count.
        binding.tradeMessagePoint.visibility = if (json.isPaymentInformation) View.VISIBLE else View.GONE
        binding.tradePoint.visibility = if (json.isRefundInformation) View.VISIBLE else View.GONE
        binding.logisticsPoint.visibility = if (json.isExpressInformation) View.VISIBLE else View.GONE
        // Counts above 99 show as "99+", e.g. 150 gives "99+", 42 gives "42"; zero or less hides
        // the badge.
        binding.consultPoint.visibility = if (json.consultingInformationQuantity > 0) View.VISIBLE else View.GONE
        binding.consultPoint.text = if (json.consultingInformationQuantity > 99) {
            "99+"
        } else {
            json.consultingInformationQuantity.toString()
        }
        binding.imPoint.visibility = if (json.imInformationQuantity > 0) View.VISIBLE else View.GONE
        binding.imPoint.text = if (json.imInformationQuantity > 99) "99+" else json.imInformationQuantity.toString()
    }
}
