/*
 * Collects a code typed on an on-screen number pad. Once the code layout reports an entry, it
 * submits the code to one of four requests, chosen by type and by whether a password was passed
 * in. The type, mobile, password, sex and invite values all come from the start intent; type
 * defaults to 1 and missing strings become empty. A 60-second countdown disables the resend text
 * after each code is sent, and onDestroy cancels the timer. Each submit shows a loading dialog
 * that every callback dismisses.
 */
package com.obtaren.user.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiDefParams
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.widget.verify.VerifyCodeLayout
import com.obtaren.pay.widget.PayPasswordInputLayout
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiAuthCode
import com.obtaren.user.api.bean.ApiFastPayDataBean
import com.obtaren.user.bean.MemberInfo
import com.obtaren.user.databinding.ActivityInputVerifyCodeBinding
import com.obtaren.user.ui.login.register.RegisterSuccessActivity
import event.EventMessage
import member.MemberCache
import org.greenrobot.eventbus.EventBus

/**
 * The SMS code sent to a mobile number, typed on the number pad. Type 1 then registers the
 * account, type 3 with a password sets it as the new one, type 3 without one goes on to the new
 * password screen; other types check the code.
 */
class InputVerifyCodeActivity : ZegoActivity() {

    private val binding by lazy { ActivityInputVerifyCodeBinding.inflate(layoutInflater) }
    private val userService by lazy { API.getInstance(UserService::class.java) }
    private val type by lazy { intent.getIntExtra("type", 1) }
    private val mobile by lazy { intent.getStringExtra("mobile").orEmpty() }
    private val password by lazy { intent.getStringExtra("password").orEmpty() }
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.phoneText.text = mobile
        binding.backImage.setOnClickListener { finish() }
        binding.timerText.setOnClickListener { sendCode() }
        binding.passwordInput.setOnClickListener(object : PayPasswordInputLayout.PasswordKeyListener {
            override fun onNumberInput(number: String?) {
                // A null digit from the pad is ignored.
                binding.verifyCodeLayout.appendCode(number ?: return)
            }

            override fun onDeleteClick() = binding.verifyCodeLayout.deleteCode()
        })
        binding.verifyCodeLayout.setOnVerifyCodeInputListener(object : VerifyCodeLayout.OnVerifyCodeInputListener {
            // The code is submitted whenever the layout reports it; the layout decides when that
            // happens.
            override fun onVerifyCodeInput(verifyCode: String) = submit(verifyCode)
        })
        // Registering sends the code before this screen opens; the settings' flows send it here.
        if (password.isEmpty()) sendCode() else startTimer()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun getPageName() = "输入验证码"

    private fun sendCode() {
        ApiUtils.request(this, userService.getRegisterVerifyCode(mobile, type), object : ApiCallback<ApiAuthCode> {
            // A successful send starts the countdown; a failed one shows the server message and
            // leaves the resend text as it was.
            override fun onSuccess(result: ApiResult<ApiAuthCode>) = startTimer()

            override fun onFail(code: Int, result: ApiResult<ApiAuthCode>?, e: Throwable?) =
                ApiUtils.showRequestMsgToast(this@InputVerifyCodeActivity, result)
        })
    }

    // Resending is possible once the 60 seconds have run out.
    private fun startTimer() {
        // The resend text is disabled during the countdown, so tapping it cannot send another
        // code.
        binding.timerText.isEnabled = false
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 42,300 ms left the text shows 42, because the integer division
                // drops the remainder.
                binding.timerText.text = getString(R.string.verify_resend_in, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.timerText.isEnabled = true
                binding.timerText.setText(R.string.verify_resend)
            }
        }.start()
    }

    private fun submit(code: String) {
        showLoadingDialog()
        when {
            type == 1 -> ApiUtils.request(this, userService.register(code, mobile, password,
                intent.getIntExtra("sex", 0), intent.getStringExtra("invite")), object : ApiCallback<MemberInfo> {
                override fun onSuccess(result: ApiResult<MemberInfo>) {
                    dismissDialogs()
                    // The member info is cached and the token added to the default request
                    // parameters before the login event is posted, so listeners that reload see
                    // the new member.
                    MemberCache.setMemberInfo(result.response)
                    ApiDefParams.putAll("token", result.response.token)
                    // This marks the guide login screen so that it closes itself when it resumes.
                    GuideLoginActivity.setLoginFinished(true)
                    EventBus.getDefault().post(EventMessage("EVENT_LOGIN_FINISH", result.response))
                    // The new member is passed on as "data", and this screen closes so that going
                    // back does not return to code entry.
                    startActivity(Intent(this@InputVerifyCodeActivity, RegisterSuccessActivity::class.java).putExtra("data", result.response))
                    finish()
                }

                override fun onFail(code: Int, result: ApiResult<MemberInfo>?, e: Throwable?) = failed(result)
            })
            // With a password, the code and password go straight to the password update, and done
            // shows the server message and closes.
            type == 3 && password.isNotEmpty() -> ApiUtils.request(this, userService.updatePassword(mobile, code, password, password), done<ApiFastPayDataBean>())
            // Without a password, a correct code opens the new password screen, which is given the
            // mobile and the code.
            type == 3 -> ApiUtils.request(this, userService.checkVerifyCode(code, mobile, type), object : ApiCallback<BaseApiDataBean> {
                override fun onSuccess(result: ApiResult<BaseApiDataBean>) {
                    dismissDialogs()
                    UpdatePasswordActivity.start(this@InputVerifyCodeActivity, mobile, code)
                    finish()
                }

                override fun onFail(code: Int, result: ApiResult<BaseApiDataBean>?, e: Throwable?) = failed(result)
            })
            else -> ApiUtils.request(this, userService.checkVerifyCode(code, mobile, type), done<BaseApiDataBean>())
        }
    }

    /**
     * This callback serves requests that only need a message and a close on success; a failure
     * leaves the screen open so another code can be typed.
     */
    private fun <T> done() = object : ApiCallback<T> {
        override fun onSuccess(result: ApiResult<T>) {
            dismissDialogs()
            ApiUtils.showRequestMsgToast(this@InputVerifyCodeActivity, result)
            finish()
        }

        override fun onFail(code: Int, result: ApiResult<T>?, e: Throwable?) = failed(result)
    }

    private fun failed(result: ApiResult<*>?) {
        dismissDialogs()
        ApiUtils.showRequestMsgToast(this, result)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int, mobile: String, password: String, invite: String, sex: Int) {
            context.startActivity(
                Intent(context, InputVerifyCodeActivity::class.java).putExtra("type", type).putExtra("mobile", mobile)
                    .putExtra("password", password).putExtra("invite", invite).putExtra("sex", sex)
            )
        }
    }
}
