/*
 * Bottom-sheet dialog that requests a cash-on-delivery SMS code for mobile, lets the user enter it
 * on a built-in keypad, and checks the code with OrderService. onCreate inflates the layout, wires
 * the window and requests a code right away. A successful request, or a failure with code 501,
 * shows the masked number and starts a countdown that keeps the resend title disabled until it
 * ends. A complete code triggers checkVerifyCode, which on success closes the dialog and calls
 * OnVerifySuccessListener. Each request first calls ApiManager cancel for this dialog, and dismiss
 * stops the countdown.
 */
package app.payment

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import app.base.BaseBottomDialog
import app.dialog3.ConfirmDialog
import app.ids.secondary.ConfirmOrderColors
import app.ids.secondary.ConfirmOrderDrawables
import app.ids.secondary.ConfirmOrderStrings
import app.ids.secondary.StringAltIds
import app.res.StringRes
import app.screen.ScreenSize
import app.util.LanguageUtils
import app.util.OperatorRules
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.widget.verify.VerifyCodeLayout
import com.obtaren.order.api.OrderService
import com.obtaren.order.databinding.DialogVerifyCodeBinding
import com.obtaren.pay.widget.PayPasswordInputLayout
import com.obtaren.user.api.bean.ApiAuthCode
import com.obtaren.user.widget.autoinput.AutoInputLayout
import garverix.ColorUtils
import garverix.gone
import garverix.visible

/**
 * mobile is both sent with the requests and shown masked. The dialog owns resendTimer and stops it
 * when it closes.
 */
class VerifyCodeDialog(
    private val mobile: String,
    private val verifyToken: String?,
    private val activity: Activity,
    private val onCheckVerifyCodeListener: OnVerifySuccessListener,
) : BaseBottomDialog(activity, StringAltIds.dialogStyle) {

    private val orderServiceLazy = lazy { API.getInstance(OrderService::class.java) }

    /**
     * Holds the running countdown. It is replaced by each code request that starts a timer, and
     * dismiss cancels and clears it.
     */
    var resendTimer: CountDownTimer? = null

    private val orderService: OrderService
        get() = orderServiceLazy.value

    private val bindingLazy = lazy {
        DialogVerifyCodeBinding.inflate(layoutInflater)
    }

    /**
     * Stretches the window to full width at the bottom and wires the inputs. The resend title
     * starts disabled, and VerifyCodeLayout passes each complete code to checkVerifyCode.
     */
    private fun setupWindow() {
        val window = window ?: return
        val layoutParams = window.attributes
        layoutParams?.width = ScreenSize.width
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)

        binding.icon.setOnClickListener(::onCancelClick)
        binding.titleText.isEnabled = false
        binding.titleText.setOnClickListener(::onResendClick)

        binding.verifyCodeInput.setOnVerifyCodeInputListener(object : VerifyCodeLayout.OnVerifyCodeInputListener {
            override fun onVerifyCodeInput(verifyCode: String) {
                checkVerifyCode(verifyCode)
            }
        })

        // The password keypad feeds digits into the code layout and passes deletes through; a null
        // digit is ignored.
        binding.passwordInput.setOnClickListener(object : PayPasswordInputLayout.PasswordKeyListener {
            override fun onNumberInput(number: String?) {
                number ?: return
                binding.verifyCodeInput.appendCode(number)
            }

            override fun onDeleteClick() {
                binding.verifyCodeInput.deleteCode()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()
        requestVerifyCode()
    }

    private val binding: DialogVerifyCodeBinding
        get() = bindingLazy.value

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Disables resend again right after starting a new request. The request callbacks re-enable
     * it, either through the countdown's onFinish or through enableResend.
     */
    private fun onResendClick(view: View) {
        requestVerifyCode()
        binding.titleText.isEnabled = false
    }

    private fun checkVerifyCode(verifyCode: String) {
        // Cancels any outstanding code request or earlier check for this dialog before the new
        // check starts.
        ApiManager.getInstance().cancel(this)
        binding.progressBar.visible()
        binding.contentLayout.gone()
        ApiUtils.request(
            this,
            orderService.checkCashOnDeliveryVerifyCode(
                mobile,
                10,
                verifyCode
            ),
            object : ApiCallback<BaseApiDataBean> {
                override fun onFail(errorCode: Int, result: ApiResult<BaseApiDataBean>?, error: Throwable?) {
                    // On failure the content comes back, the server message is toasted and the
                    // entered code is cleared so the user can type it again.
                    binding.contentLayout.visible()
                    binding.progressBar.gone()
                    ApiUtils.showRequestMsgToast(context, result)
                    binding.verifyCodeInput.clearCode()
                }

                override fun onSuccess(result: ApiResult<BaseApiDataBean>?) {
                    // Dismisses before notifying, so the countdown is already cancelled when the
                    // listener runs.
                    dismiss()
                    onCheckVerifyCodeListener.onVerifySuccess()
                }
            }
        )
    }

    // Counts down until another code may be requested
    private fun startResendTimer(remainingTime: Long): CountDownTimer {
        // remainingTime is in milliseconds, and the first label is set before start() is called.
        // For example, 60000 shows "(60s)", and a tick at 59500 shows 59s because of integer
        // division.
        binding.titleText.text = context.getString(StringRes.resendCountdownLabel) + "(" + remainingTime / 1000L + "s)"
        return object : CountDownTimer(remainingTime, 1000L) {
            override fun onFinish() {
                // When the countdown ends, resend becomes tappable and gets the enabled background
                // and text color.
                binding.titleText.text = context.getString(ConfirmOrderStrings.resendLabel)
                binding.titleText.isEnabled = true
                binding.titleText.background = ColorUtils.getDrawable(activity, ConfirmOrderDrawables.enabledButtonBackground)
                binding.titleText.setTextColor(ColorUtils.getColor(activity, ConfirmOrderColors.enabledTextColor))
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.titleText.text = context.getString(StringRes.resendCountdownLabel) + "(" + millisUntilFinished / 1000L + "s)"
                // Each tick reapplies the disabled background and color.
                binding.titleText.background = ColorUtils.getDrawable(activity, ConfirmOrderDrawables.disabledButtonBackground)
                binding.titleText.setTextColor(ColorUtils.getColor(activity, ConfirmOrderColors.disabledTextColor))
            }
        }
    }

    private var inputLayout: AutoInputLayout? = null

    private fun requestVerifyCode() {
        binding.progressBar.visible()
        binding.contentLayout.gone()
        ApiManager.getInstance().cancel(this)
        ApiUtils.request(
            this,
            orderService.getCashOnDeliveryVerifyCode(
                mobile,
                10,
                verifyToken ?: ""
            ),
            object : ApiCallback<ApiAuthCode> {
                override fun onFail(errorCode: Int, result: ApiResult<ApiAuthCode>?, error: Throwable?) {
                    binding.verifyCodeInput.clearCode()
                    // 501 is handled like a sent code: it starts a countdown from
                    // result.response.time. 502 shows a confirm dialog whose confirm closes this
                    // dialog. Any other code enables resend and toasts the server message.
                    when (errorCode) {
                        501 -> {
                            binding.progressBar.gone()
                            binding.contentLayout.visible()
                            binding.messageText.text = context.getString(ConfirmOrderStrings.codeSentHint, OperatorRules.maskPhone(mobile))
                            // time is used directly as milliseconds, while the success path
                            // multiplies authCodeResendTime by 1000.
                            resendTimer = startResendTimer(result!!.response.time)
                            resendTimer?.start()
                            focusInput()
                        }

                        502 -> {
                            binding.contentLayout.visible()
                            binding.progressBar.gone()
                            enableResend()
                            ConfirmDialog(activity)
                                .setTitleResId(ConfirmOrderStrings.tooManyAttemptsTitle)
                                .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                                    override fun onConfirm() {
                                        dismiss()
                                    }
                                })
                                .show()
                        }

                        else -> {
                            binding.contentLayout.visible()
                            binding.progressBar.gone()
                            enableResend()
                            ApiUtils.showRequestMsgToast(context, result)
                        }
                    }
                }

                // A null result or response is routed to onFail with code 0, which lands in the
                // generic branch: resend is enabled and a toast is built from a null result.
                override fun onSuccess(result: ApiResult<ApiAuthCode>?) {
                    binding.verifyCodeInput.clearCode()
                    if (result == null || result.response == null) {
                        onFail(0, null, null)
                        return
                    }
                    val data = result.response
                    binding.contentLayout.visible()
                    binding.progressBar.gone()
                    binding.messageText.text = context.getString(ConfirmOrderStrings.codeSentHint, OperatorRules.maskPhone(mobile))
                    // authCodeResendTime is in seconds, so 60 becomes 60000 ms for
                    // startResendTimer.
                    resendTimer = startResendTimer(data.authCodeResendTime * 1000L)
                    resendTimer?.start()
                    focusInput()
                }
            }
        )
    }

    /**
     * Only the text and the enabled state change here; the background and text color keep whatever
     * was last set on them.
     */
    private fun enableResend() {
        binding.titleText.text = context.getString(ConfirmOrderStrings.resendLabel)
        binding.titleText.isEnabled = true
    }

    // Shows the keyboard for the input field after a short delay
    private fun focusInput() {
        // Does nothing while inputLayout is null, and the delayed block reads inputLayout again
        // instead of using layout.
        val layout: AutoInputLayout = inputLayout ?: return
        layout.postDelayed({
            LanguageUtils.showKeyboard(inputLayout?.editText, context)
        }, 200L)
    }

    /**
     * Cancelling the timer stops further tick and finish updates to this dialog's views after it
     * closes, and the reference is then cleared.
     */
    override fun dismiss() {
        super.dismiss()
        resendTimer?.cancel()
        resendTimer = null
    }

    /**
     * Called once after the server accepts the code, by which point the dialog has already been
     * dismissed.
     */
    interface OnVerifySuccessListener {
        fun onVerifySuccess()
    }
}
