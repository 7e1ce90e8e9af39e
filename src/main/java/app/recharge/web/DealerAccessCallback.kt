/*
 * Adapts the API callbacks of an AppVersion request to DealerAccessListener, passing on either the
 * failure message or the response url.
 */
package app.recharge.web

import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.bean.AppVersion

class DealerAccessCallback(private val listener: DealerAccessListener)
    : ApiCallback<AppVersion> {

    override fun onFail(code: Int, result: ApiResult<AppVersion>?, error: Throwable?) {
        listener.onFail(ApiUtils.getRequestMsg(result))
    }

    /**
     * A null result or a null response ends here silently, so the listener hears neither success
     * nor failure.
     */
    override fun onSuccess(result: ApiResult<AppVersion>?) {
        result ?: return
        result.response ?: return
        listener.onSuccess(result.response.url)
    }
}
