/*
 * Handles the login response for LoginActivity. On success it records the normalized account,
 * stores the returned token and member info, then hands over to the activity's fetchMemberDetail
 * while the loading dialog stays up. On failure it dismisses dialogs and toasts the request
 * message.
 */
package com.obtaren.user.ui.login

import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiDefParams
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.user.bean.MemberInfo
import dealer.DealerMode
import member.MemberCache
import search.JsonUtils

class LoginCallback(
    private val account: String,
    private val activity: LoginActivity
) : ApiCallback<MemberInfo> {
    override fun onSuccess(result: ApiResult<MemberInfo>) {
        val memberInfo = result.response
        // In dealer mode, logging in with a different account than the last one clears the stored
        // search history and goods-detail address; this check must run before the last login
        // account is overwritten below.
        if (DealerMode.isEnabled() && MemberCache.getLastLoginAccount() != account) {
            JsonUtils.storeJson("KEY_SEARCH_KEYWORD_HISTORY", null)
            JsonUtils.storeJson("KEY_GOODS_DETAIL_ADDRESS", null)
        }

        MemberCache.setLastLoginAccount(account)
        ApiDefParams.putAll("token", memberInfo.getToken())
        MemberCache.setMemberInfo(result.response)
        MemberCache.setMemberInfo(memberInfo)
        activity.fetchMemberDetail(memberInfo)
    }

    override fun onFail(code: Int, result: ApiResult<MemberInfo>?, e: Throwable?) {
        activity.dismissDialogs()
        ApiUtils.showRequestMsgToast(activity.hostActivity(), result)
    }
}
