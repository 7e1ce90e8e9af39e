/*
 * Runs the account/password login screen and the member-detail load that follows it. login()
 * validates the fields, normalizes the account with OperatorRules and sends the login request to
 * LoginCallback. That callback stores the token and member info, then calls fetchMemberDetail back
 * on this activity. fetchMemberDetail loads dealer or regular member detail, caches it, posts the
 * finish events and navigates away. The loading dialog shown in login() stays up across both
 * requests until one fails or the detail arrives. Leaving through the logo tap or the back key
 * posts EVENT_USER_CANCEL_LOGIN instead.
 */
package com.obtaren.user.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiDefParams
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseActivity
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.widget.guide.UserGuideBarView
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiMemberDetailBean
import com.obtaren.user.bean.MemberInfo
import com.obtaren.user.databinding.ActivityLoginBinding
import com.obtaren.user.ui.login.register.RegisterActivity
import dealer.DealerMode
import environment.AppEnvironment
import event.EventMessage
import io.reactivex.Observable
import member.MemberCache
import res.IdRes
import res.StringRes
import app.util.DialogHelper
import app.util.OperatorRules
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus

@Route(path = "/user/login")
class LoginActivity : ZegoActivity(), BaseActivity.BarConfigurer {

    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    // 供 LoginCallback 获取当前页面
    internal fun hostActivity(): Activity = activity

    override fun configure(immersionBar: ImmersionBar) {
        immersionBar.statusBarColor(IdRes.barColor).statusBarDarkFont(true, 0.3f).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bar configurer and the secure-window setting are both applied ahead of
        // super.onCreate, so keep them before it.
        setBarConfigurer(this)
        DialogHelper.setSecureWindow(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Dealer mode turns the account field into phone entry: only digits are accepted, so a
        // letter or '-' is ignored, and a 12th digit is cut off by the length filter.
        if (DealerMode.isEnabled()) {
            binding.accountInput.inputType = InputType.TYPE_CLASS_PHONE
            binding.accountInput.keyListener = DigitsKeyListener.getInstance("0123456789")
            binding.accountInput.setHint(StringRes.phoneHint)
            binding.accountInput.filters = arrayOf(InputFilter.LengthFilter(11))
        }
        binding.logoImage.setOnClickListener {
            onCancelClick()
        }
        binding.messageText.setOnClickListener {
            onRegisterClick()
        }
        binding.topLayout.setOnClickListener {
            onLoginClick()
        }
        // Drops any stored "token" default param when the screen opens, and LoginCallback puts the
        // new one back after a successful login.
        ApiDefParams.clearParamByKey("token")
        binding.passwordInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action logs in; returning false for other actions leaves them to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Posts the same cancel event as the logo tap but, unlike it, never opens the index route.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(EventMessage("EVENT_USER_CANCEL_LOGIN"))
        super.onBackPressed()
    }

    override fun getPageName(): String = "登录"

    private fun onCancelClick() {
        EventBus.getDefault().post(EventMessage("EVENT_USER_CANCEL_LOGIN"))
        // The index route is opened only when AppEnvironment reports no GuideLoginActivity, and
        // the screen finishes in both cases.
        if (!AppEnvironment.getInstance().contains(GuideLoginActivity::class.java)) {
            ARouter
                .getInstance()
                .build("/app/index")
                .navigation()
        }
        finish()
    }

    private fun onRegisterClick() {
        RegisterActivity.start(activity, 3, "")
    }

    private fun onLoginClick() = login()

    /**
     * Checks run in order and stop at the first failure, each showing one toast. For example, in
     * dealer mode "12345678" passes the empty check but fails the length check (8 < 9), while
     * "123456789" passes. An account of three spaces fails the empty check.
     */
    private fun validateInput(): Boolean {
        val account = binding.accountInput.text.toString()
        val password = binding.passwordInput.text.toString()

        // 校验账号
        if (TextUtils.isEmpty(account) || account.trim { it <= ' ' } == "") {
            val text = if (DealerMode.isEnabled()) {
                activity.resources.getString(StringRes.phoneInvalid)
            } else {
                activity.resources.getString(StringRes.accountEmpty)
            }
            ToastUtils.showToastText(activity, text)
            return false
        }
        if (DealerMode.isEnabled() && account.length < 9) {
            val text = activity.resources.getString(StringRes.phoneInvalid)
            ToastUtils.showToastText(activity, text)
            return false
        }

        // 校验密码
        if (TextUtils.isEmpty(password) || password.trim { it <= ' ' } == "") {
            ToastUtils.showToastText(activity, activity.resources.getString(StringRes.passwordEmpty))
            return false
        }

        return true
    }

    private fun login() {
        if (!validateInput()) return

        val account = binding.accountInput.text.toString()
        // The password sent is read through getPassword(), while validation checked the field's
        // plain text.
        val password = binding.passwordInput.getPassword()
        showLoadingDialog()
        val apiService = API.getInstance(UserService::class.java)
        // The normalized account is both sent and handed to LoginCallback, which stores it as the
        // last login account.
        val cachedPhone = OperatorRules.normalizePhone(account)
        //用户登录
        ApiUtils.request(this, apiService.login(cachedPhone, password), LoginCallback(cachedPhone, this))
    }

    internal fun fetchMemberDetail(memberInfo: MemberInfo) {
        val apiService = API.getInstance(UserService::class.java)
        val observablePair: Observable<ApiResult<ApiMemberDetailBean>> = if (DealerMode.isEnabled()) {
            apiService.getDealerMemberDetail()
        } else {
            apiService.getMemberDetail()
        }
        ApiManager.getInstance().cancel(this)
        ApiUtils.request(this, observablePair, object : ApiCallback<ApiMemberDetailBean> {
            override fun onSuccess(result: ApiResult<ApiMemberDetailBean>) {
                dismissDialogs()
                MemberCache.setMemberDetails(result.response.getMemberInfo())
                // The event carries the MemberInfo from the login response, not the detail just
                // cached.
                EventBus.getDefault().post(EventMessage("EVENT_LOGIN_FINISH", memberInfo))
                EventBus.getDefault().post(EventMessage(UserGuideBarView.getGuideEvent()))
                GuideLoginActivity.setLoginFinished(true)

                // MainActivity 已存在时返回之前的页面，否则打开首页
                if (AppEnvironment.getInstance().containsName("MainActivity")) {
                    // With MainActivity present, AppEnvironment's activity at -3 is the pop
                    // target, and if none is returned this screen just finishes.
                    val activity = AppEnvironment.getInstance().getActivityAt(-3)
                    if (activity == null) {
                        finish()
                    } else {
                        AppEnvironment.getInstance().popTo(activity.javaClass)
                    }
                } else {
                    // Without MainActivity, the index route is opened and
                    // AppEnvironment.finishOthers then runs.
                    ARouter
                        .getInstance()
                        .build("/app/index")
                        .navigation()
                    AppEnvironment.getInstance().finishOthers()
                }
            }

            // The token and member info stored by LoginCallback stay in place here; only a toast
            // is shown and the dialogs are dismissed.
            override fun onFail(code: Int, result: ApiResult<ApiMemberDetailBean>?, e: Throwable?) {
                ApiUtils.showRequestMsgToast(getActivity(), result)
                dismissDialogs()
            }
        })
    }


    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
