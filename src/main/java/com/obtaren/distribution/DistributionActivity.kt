/*
 * Loads the member's distribution info from the distribution service, then either opens the rebate
 * introduction page in a web view and closes itself, or shows a DistributionFragment built from
 * the response. On a failed request or an empty response, the title bar shows its error state. Its
 * retry listener shows progress and runs the same request again.
 */
package com.obtaren.distribution

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.distribution.api.DistributionService
import com.obtaren.distribution.bean.api.ApiMemberDistributionInfoBean
import com.obtaren.distribution.databinding.ActivityDistributionBinding
import com.obtaren.widget.ContainerLayout
import guide.GuideHelper
import member.MemberCache
import router.RouterHelper

@Route(path = "/distribution/index")
class DistributionActivity : ZegoActivity(), ContainerLayout.OnRetryListener {

    private val distributionService: DistributionService by lazy {
        API.getInstance(DistributionService::class.java)
    }

    private val binding: ActivityDistributionBinding by lazy {
        ActivityDistributionBinding.inflate(layoutInflater)
    }

    override fun getPageName() = "我的分销"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.distribution_title)
        titleBar.bindContentView(binding.content)
        titleBar.setRetryListener(this)
        // Saves the guide flag, keyed by MemberCache.getMobile2(), on every creation, before the
        // request runs and whatever it returns.
        GuideHelper.save("GUIDE_DISTRIBUTION_NEW_FLAG", MemberCache.getMobile2())
        loadMemberInfo()
    }

    private fun dispatchMemberInfo(bean: ApiMemberDistributionInfoBean) {
        // A null or empty rebateIntroductionUrl selects the in-app fragment; any non-empty URL
        // sends the user to the web view instead.
        if (bean.rebateIntroductionUrl.isNullOrEmpty()) {
            showDistributionFragment(bean)
        } else {
            //跳转到返利专区
            openRebateUrl(bean)
        }
    }

    private fun loadMemberInfo() {
        ApiUtils.request(this, distributionService.memberDistributionInfo, object : ApiCallback<ApiMemberDistributionInfoBean> {
            override fun onFail(code: Int, result: ApiResult<ApiMemberDistributionInfoBean>?, e: Throwable?) {
                titleBar.showError()
            }

            override fun onSuccess(result: ApiResult<ApiMemberDistributionInfoBean>?) {
                // A success callback with a null result or null response is handled like a failure
                // and shows the error view.
                if (result != null && result.response != null) {
                    titleBar.hideLoading()
                    dispatchMemberInfo(result.response)
                    return
                }
                titleBar.showError()
            }

        })
    }

    private fun openRebateUrl(bean: ApiMemberDistributionInfoBean) {
        RouterHelper.getInstance().build("/webview/jumpUrl")
            .withString("url", bean.rebateIntroductionUrl)
            .withBoolean("boolean", true)
            .navigation()
        // Finishing removes this activity, which has no content in this branch, so going back from
        // the web page does not return to it.
        finish()
    }

    private fun showDistributionFragment(bean: ApiMemberDistributionInfoBean) {
        // commitNowAllowingStateLoss runs the replace synchronously and does not throw if the
        // callback arrives after the activity state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DistributionFragment.FACTORY.newInstance(bean)).commitNowAllowingStateLoss()
    }

    override fun onRetry() {
        // Progress is shown again before the new request; hideLoading or showError in the
        // callbacks ends it.
        titleBar.showProgress()
        loadMemberInfo()
    }

}
