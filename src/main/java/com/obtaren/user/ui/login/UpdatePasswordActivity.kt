/*
 * Takes the new password typed twice, checks that both fields are filled and equal, then sends
 * them to updatePassword with the mobile number and SMS code that start() put in the intent. A
 * loading dialog shows while the request runs. On success the server's message is shown and the
 * screen closes. On failure the message is shown and the screen stays, so the user can try again.
 */
package com.obtaren.user.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiFastPayDataBean
import com.obtaren.user.databinding.ActivityUpdatePasswordBinding

/** The new password, typed twice, set with the SMS code the code screen verified. */
class UpdatePasswordActivity : ZegoActivity() {

    private val binding by lazy { ActivityUpdatePasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.icon.setOnClickListener { finish() }
        binding.confirmButton.setOnClickListener { submit() }
    }

    override fun getPageName() = "修改密码"

    private fun submit() {
        val password = binding.passwordEdit.getPassword()
        val repeat = binding.repeatPasswordEdit.getPassword()
        when {
            // Neither field is trimmed, so the two must match character for character, spaces
            // included. An empty field stops here, before any request is made.
            password.isEmpty() || repeat.isEmpty() -> return showToastRes(R.string.login_password_empty)
            password != repeat -> return showToastRes(R.string.update_password_mismatch)
        }
        showLoadingDialog()
        // The mobile and code extras read here are the ones start() sets. Both the password and
        // its repeat are sent.
        ApiUtils.request(this, API.getInstance(UserService::class.java).updatePassword(intent.getStringExtra("mobile"),
            intent.getStringExtra("code"), password, repeat), object : ApiCallback<ApiFastPayDataBean> {
            override fun onSuccess(result: ApiResult<ApiFastPayDataBean>) {
                dismissDialogs()
                ApiUtils.showRequestMsgToast(this@UpdatePasswordActivity, result)
                // Only a successful reply closes the screen, which returns to the screen that
                // started it.
                finish()
            }

            override fun onFail(code: Int, result: ApiResult<ApiFastPayDataBean>?, e: Throwable?) {
                dismissDialogs()
                ApiUtils.showRequestMsgToast(this@UpdatePasswordActivity, result)
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, mobile: String, code: String) {
            context.startActivity(Intent(context, UpdatePasswordActivity::class.java).putExtra("mobile", mobile).putExtra("code", code))
        }
    }
}
