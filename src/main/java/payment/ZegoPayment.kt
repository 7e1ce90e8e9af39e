/*
 * Turns a JSON parameter string into a request map, checks it, and runs a pay request through
 * ApiUtils while a loading dialog is shown. parseParams, or putParam/setParams, must run before
 * pay, because pay reads getParams and returns silently if the check fails. When payId is
 * non-empty, only token and payId are kept, and one of two payId endpoints is picked by whether
 * PaymentManager is initialized; otherwise the full order fields go to getMemberInfo. The result
 * either finishes the payment at once, opens PayDialogActivity, or reports an error, and all three
 * paths that touch the config clear it afterwards.
 */
package payment

import android.content.Context
import android.text.TextUtils
import app.payment.PaymentMethod
import app.resources.PaymentManager
import app.resources.StringIds
import app.util.LogUtils
import app.util.ToastUtils
import com.alibaba.fastjson.JSON
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.pay.api.ZegoPayService
import com.obtaren.pay.bean.TicketParams
import com.obtaren.pay.bean.TicketResult
import com.obtaren.pay.ui.PayDialogActivity
import io.reactivex.Observable

open class ZegoPayment : BasePayment() {

    private val TAG = "[ExamplePay2]"

    protected val payService by lazy {
        API.getInstance(ZegoPayService::class.java)
    }

    override fun parseParams(param: String): PaymentMethod {

        // If the parsed bean is null, buildParams logs it and stores a null map, so a later pay
        // stops at checkRequiredParams.
        val params: TicketParams = JSON.parseObject(param, TicketParams::class.java)
        setParams(buildParams(params))

        return this
    }

    /**
     * 构造参数
     */
    private fun buildParams(params: TicketParams?): HashMap<String, Any>? {
        if (params == null) {
            LogUtils.logError(TAG, "传入参数有误，请检查")
            return null
        }

        // For example, a payId that is null or "" selects the full map from toParamMap, while a
        // payId "A1" yields only {token, payId} and drops every other field.
        return if (TextUtils.isEmpty(params.payId))
            params.toParamMap()
        else
            buildTokenParams(params)
    }

    /**
     * 构造支付ID参数
     */
    private fun buildTokenParams(params: TicketParams?): HashMap<String, Any>? {
        if (params == null)
            return null

        return hashMapOf<String, Any>().apply {
            put("token", params.token)
            put("payId", params.payId)
        }
    }

    /**
     * 发起支付
     */
    override fun pay(context: Context) {
        val checked = checkRequiredParams(getParams())
        if (!checked)
            return

        // The check above has already confirmed a map with a token entry; the token is read before
        // the request so the success callback can pass it to PayDialogActivity.
        val token = getParams()!!["token"] as String
        val dialog = showDialog(context)
        // getPayObservable chooses the endpoint from the same parameter map that was just checked.
        ApiUtils.request<TicketResult>(context, getPayObservable(), object : ApiCallback<TicketResult> {

            override fun onSuccess(result: ApiResult<TicketResult>?) {
                dismissDialog(dialog)
                // Only a null result is rejected here; it is logged, and neither the config
                // callback nor clearConfig runs.
                val checked = isResultValid(result)
                if (!checked)
                    return
                val response = result!!.response!!

                // A total_fee of exactly 0 finishes without the pay screen: onSuccess is called on
                // the stored config and the config is then cleared. A null or non-zero fee, such
                // as 100, opens PayDialogActivity with the response and token instead.
                if (response.total_fee != null && response.total_fee == 0L) {
                    PaymentManager.getConfig()?.onSuccess()
                    PaymentManager.clearConfig()
                } else {
                    PayDialogActivity.start(context, response, token)
                }
            }

            // Any server message goes only to the log; the user sees a generic string, and onError
            // receives null rather than the thrown error.
            override fun onFail(code: Int, result: ApiResult<TicketResult>?, error: Throwable?) {
                dismissDialog(dialog)
                val msg = ApiUtils.getRequestMsg(result)
                logInfo(msg)
                ToastUtils.showToastText(context, context.resources.getString(StringIds.requestFailed))
                PaymentManager.getConfig()?.onError(null)
                PaymentManager.clearConfig()
            }
        })
    }

    /**
     * 校验必须参数
     */
    open fun checkRequiredParams(params: HashMap<String, Any>?): Boolean {
        if (params == null)
            return false

        if (params["token"] == null) {
            logMissingParam("token")
            return false
        }

        // Any payId entry, whatever its text, ends the check here.
        if (params["payId"] != null)
            return true

        if (params["mch_id"] == null) {
            logMissingParam("mch_id")
            return false
        }
        if (params["total_fee"] == null) {
            logMissingParam("total_fee")
            return false
        }
        if (params["out_trade_no"] == null) {
            logMissingParam("out_trade_no")
            return false
        }
        if (params["goods_name"] == null) {
            logMissingParam("goods_name")
            return false
        }
        if (params["notify_url"] == null) {
            logMissingParam("notify_url")
            return false
        }
        if (params["ticket"] == null) {
            logMissingParam("ticket")
            return false
        }
        if (params["foid"] == null) {
            logMissingParam("foid")
            return false
        }
        if (params["sign"] == null) {
            logMissingParam("sign")
            return false
        }

        return true
    }

    /**
     * This is protected open so a subclass can swap the request; every branch sends the whole
     * parameter map.
     */
    protected open fun getPayObservable(): Observable<ApiResult<TicketResult>> {
        return if (hasPayId()) {
            if (PaymentManager.isInitialized())
                payService.getDealerPayInfoByPayId(getParams())
            else
                payService.getPayInfoByPayId(getParams())
        } else
            payService.getMemberInfo(getParams())
    }

    /**
     * Returns null when either the map or the payId entry is absent.
     */
    protected fun getPayId(): String? = getParams()?.get("payId") as String?

    private fun hasPayId(): Boolean {
        // Both an entry and non-empty text are required; isParamMissing runs first, so the !! runs
        // only once the map is known to exist.
        return !isParamMissing("payId") && !TextUtils.isEmpty(
            getParams()!!["payId"] as String
        )
    }

    private fun isResultValid(
        result: ApiResult<TicketResult>?
    ): Boolean {
        if (result == null) {
            LogUtils.logError(
                TAG, "支付系统返回的结果为空,请联系相关开发人员"
            )
            return false
        }
        return true
    }

    companion object {

        /**
         * Nine fields are always put; appid and attach are added only when non-empty, so absent
         * optional fields are left out of the map rather than sent as empty text.
         */
        fun TicketParams?.toParamMap(): HashMap<String, Any>? {
            if (this == null)
                return null

            return hashMapOf<String, Any>().apply {
                put("goods_name", goods_name)
                put("mch_id", mch_id)
                put("notify_url", notify_url)
                put("out_trade_no", out_trade_no)
                put("token", token)
                put("total_fee", total_fee)
                put("ticket", ticket)
                put("foid", foid)
                put("sign", sign)

                if (!TextUtils.isEmpty(appid))
                    put("appid", appid)
                if (!TextUtils.isEmpty(attach))
                    put("attach", attach)
            }
        }
    }

}
