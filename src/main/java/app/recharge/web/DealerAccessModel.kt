/*
 * Requests the dealer access key through UserService and sends the reply to the listener by way of
 * DealerAccessCallback.
 */
package app.recharge.web

import com.obtaren.api.base.API
import com.obtaren.api.util.ApiUtils
import com.obtaren.user.api.UserService
import mvp.BaseModel

class DealerAccessModel : BaseModel() {

    /**
     * The service is created on first use, so building the model does not yet create an API
     * instance.
     */
    private val userServiceLazy = lazy { API.getInstance(UserService::class.java) }
    private val userService: UserService
        get() = userServiceLazy.value

    fun requestAccessUrl(
        lang: String,
        type: Int,
        rechargeMobile: String,
        listener: DealerAccessListener
    ) {
        val observable = userService.getDealerAccessKey(lang, type, rechargeMobile)
        ApiUtils.request(this, observable, DealerAccessCallback(listener))
    }
}
