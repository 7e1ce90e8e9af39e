/*
 * Issues the main screen's network requests and reduces each response to a call on a MainView
 * listener. Services are created lazily on first use. Most requests are bound to this model
 * through ApiUtils.request, but the welfare request uses a string key and cancels any earlier one
 * first. Failures are ignored except for welfare, which reports an empty result.
 */
package mainpage

import android.text.TextUtils
import app.util.LanguageUtils
import com.alibaba.fastjson.JSONObject
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiManager
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.bean.AppVersion
import com.obtaren.common.bean.TopicItemData
import com.obtaren.shop.api.AppService
import com.obtaren.shoppingcart.api.ShoppingCartService
import com.obtaren.shoppingcart.api.bean.ApiSkuCountDataBean
import mvp.BaseModel

class MainTabRepository : BaseModel() {
    private val cartService by lazy {
        API.getInstance(ShoppingCartService::class.java)
    }

    private val appService by lazy {
        API.getInstance(AppService::class.java)
    }

    /**
     * 检测APP版本
     */
    fun requestAppVersion(listener: MainView) {
        ApiUtils.request(this, appService.checkAppVersion(), object : ApiCallback<AppVersion> {
            override fun onFail(code: Int, result: ApiResult<AppVersion>?, throwable: Throwable?) {

            }

            override fun onSuccess(result: ApiResult<AppVersion>?) {
                if (result?.response == null) return
                if (result.response.version == null) return
                // showAppVersion fires only when LanguageUtils.isNewerVersion returns true for the
                // fixed "2.9.9" and the server version; a missing response or version ends
                // quietly.
                if (LanguageUtils.isNewerVersion("2.9.9", result.response.version)) {
                    listener.showAppVersion(result.response)
                }
            }
        })
    }

    /**
     * 请求分销、新人福利
     */
    fun requestDistributeWelfare(listener: MainView) {
        // Cancels any welfare request still pending under this key, so repeated calls leave only
        // one in flight.
        ApiManager.getInstance().cancel("getDistributeWelfareInfo")
        ApiUtils.request("getDistributeWelfareInfo", appService.getDistributeWelfareInfo(), object : ApiCallback<JSONObject> {
            override fun onFail(code: Int, result: ApiResult<JSONObject>?, throwable: Throwable?) {
                listener.showWelfare(false, null, null)
            }

            override fun onSuccess(result: ApiResult<JSONObject>?) {
                // Every missing piece goes through onFail, so the listener gets showWelfare(false,
                // null, null) rather than partial data.
                if (result == null || result.response == null) {
                    onFail(-1, null, null)
                    return
                }
                val obj = result.response.getJSONObject("welfare")
                if (obj == null) {
                    onFail(-1, null, null)
                    return
                }
                val imageUrl = obj.getString("imageUrl")
                // fastjson's getIntValue yields 0 for an absent key, so a missing isPopUp means no
                // pop-up.
                val isPopUp = obj.getIntValue("isPopUp") == 1
                val type = obj.getString("type")
                val data = obj.getString("data")
                // imageUrl, type and data must all be non-empty; with type and data present but
                // imageUrl empty, failure is still reported.
                if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(type) || TextUtils.isEmpty(data)) {
                    onFail(-1, null, null)
                    return
                }
                // Only type and data go into the item; the image URL travels beside it.
                val item = TopicItemData()
                item.type = type
                item.data = data
                listener.showWelfare(isPopUp, imageUrl, item)
            }
        })
    }

    /**
     * 查询优惠券信息
     */
    fun requestUserVoucher(listener: MainView) {
        ApiUtils.request(this, appService.userVoucher, object : ApiCallback<JSONObject> {
            override fun onFail(code: Int, result: ApiResult<JSONObject>?, throwable: Throwable?) {

            }

            override fun onSuccess(result: ApiResult<JSONObject>?) {
                // A missing result, response or "welfare" object ends the call without notifying
                // the listener.
                if (result == null) return
                if (result.response == null) return
                val obj = result.response.getJSONObject("welfare")
                if (obj == null) return
                val name = obj.getString("welfareName")
                val remark = obj.getString("remark")
                // The guide is shown only when "isRead" equals 0; an absent field also reads as 0
                // and shows it.
                val isRead = obj.getIntValue("isRead") == 0
                if (isRead) {
                    listener.showWelfareInfo(name, remark)
                }
            }
        })
    }

    fun requestShoppingCartCount2(listener: MainView) {
        ApiUtils.request(this, cartService.requestShoppingCartCount(),
                object : ApiCallback<ApiSkuCountDataBean> {
                    override fun onFail(code: Int, result: ApiResult<ApiSkuCountDataBean>?, throwable: Throwable?) {

                    }

                    override fun onSuccess(result: ApiResult<ApiSkuCountDataBean>?) {
                        // A null result or response leaves the badge unchanged; otherwise skuCount
                        // goes straight to setCartCount.
                        if (result?.response == null) return
                        listener.setCartCount(result.response.skuCount)
                    }

                })
    }
}
