/*
 * Collects a mobile number and a password, then asks the server for an SMS code for that number
 * and the screen's type. On success it hands the number, password and type to the code-entry
 * screen, where the flow goes on. The type comes from the intent and picks both the page title and
 * whether the agreement text shows. start() sets the type along with a number to prefill. A failed
 * code request shows the server's message and leaves the inputs as they are.
 */
package com.obtaren.user.ui.login.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiAuthCode
import com.obtaren.user.databinding.ActivityRegisterBinding
import com.obtaren.user.ui.login.InputVerifyCodeActivity
import app.util.OperatorRules

/**
 * Enter a mobile number and a password, then get an SMS code: type 1 registers a new account,
 * type 3 sets a new password for the account of that number.
 */
@Route(path = "/user/register")
class RegisterActivity : ZegoActivity() {

    private val binding by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    /**
     * Read once, on first use. A launch without the extra counts as type 1.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.accountInput.setText(intent.getStringExtra("mobile"))
        binding.secondIcon.setOnClickListener { finish() }
        binding.agreementText.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.rowFive.setOnClickListener { requestCode() }
    }

    /**
     * Type 1 gets one title, and every other type gets the other.
     */
    override fun getPageName() = if (type == 1) "注册" else "找回密码"

    private fun requestCode() {
        // If normalizePhone turns the input into an empty string, the check below rejects it as an
        // invalid number.
        val mobile = OperatorRules.normalizePhone(binding.accountInput.text.toString().trim())
        val password = binding.passwordInput.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            showToastRes(R.string.login_phone_invalid)
            return
        }
        // Trimming is only used for this check. A password of spaces alone is refused, but an
        // accepted password is passed on untrimmed, with its leading and trailing spaces.
        if (password.trim().isEmpty()) {
            showToastRes(R.string.login_password_empty)
            return
        }
        showLoadingDialog()
        ApiUtils.request(this, API.getInstance(UserService::class.java).getRegisterVerifyCode(mobile, type), object : ApiCallback<ApiAuthCode> {
            override fun onSuccess(result: ApiResult<ApiAuthCode>) {
                dismissDialogs()
                // The code screen gets the same type, the normalized number and the password as
                // typed. The empty string and 0 are passed as they stand.
                InputVerifyCodeActivity.start(this@RegisterActivity, type, mobile, password, "", 0)
            }

            override fun onFail(code: Int, result: ApiResult<ApiAuthCode>?, e: Throwable?) {
                dismissDialogs()
                ApiUtils.showRequestMsgToast(this@RegisterActivity, result)
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int, mobile: String) {
            context.startActivity(Intent(context, RegisterActivity::class.java).putExtra("type", type).putExtra("mobile", mobile))
        }
    }
}
