package com.obtaren.user.ui.login

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtaren.common.base.ZegoActivity
import com.obtaren.user.databinding.ActivityGuideLoginBinding
import event.EventMessage
import garverix.gone
import guide.GuideHelper
import org.greenrobot.eventbus.EventBus

/**
 * The login screen the login gate opens: log in with a password, or register, with the
 * "how to register" guide bar. It closes itself once a login has finished.
 */
@Route(path = "/user/loginGuide")
class GuideLoginActivity : ZegoActivity() {

    private val binding by lazy { ActivityGuideLoginBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The flag is static, so a value left from an earlier login is cleared here. Otherwise
        // this screen would close as soon as it resumes.
        loginFinished = false
        binding.topLayout.setOnClickListener { LoginActivity.start(this) }
        binding.bottomLayout.setOnClickListener { ARouter.getInstance().build("/user/register").navigation() }
        val guide = GuideHelper.getUserGuide()
        if (guide != null && guide.isShowGuide && !TextUtils.isEmpty(guide.noLoginUrl)) {
            binding.guideBar.setTitle(guide.displayLoginTitle)
            binding.guideBar.setOnClickListener {
                ARouter.getInstance().build("/webview/jumpUrl")
                    .withString("url", guide.noLoginUrl)
                    .withBoolean("boolean", true)
                    .navigation()
            }
        } else {
            binding.guideBar.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set by the login or register screen. This screen closes once when it comes back on top,
        // and the flag is reset.
        if (loginFinished) {
            loginFinished = false
            finish()
        }
    }

    override fun onBackPressed() {
        // Back counts as giving up the login, and listeners are told before the screen closes.
        EventBus.getDefault().post(EventMessage("EVENT_USER_CANCEL_LOGIN"))
        super.onBackPressed()
    }

    override fun getPageName() = "登录引导"

    companion object {
        private var loginFinished = false

        /** Set by the login and register screens so this screen closes when shown again. */
        @JvmStatic
        fun setLoginFinished(finished: Boolean) {
            loginFinished = finished
        }
    }
}
