/*
 * Lets a debug build pick which server environment the app talks to, from five fixed presets or a
 * custom address set typed into a dialog. Preset rows come from DebugApiAdapter, and the custom
 * entry, confirm and reset rows live in a footer view shared by the dialog callback and the click
 * handlers. All choices are written to DebugSettings. Back is ignored, so the screen closes only
 * after a preset is picked or the confirm row is tapped, and both finish with RESULT_OK.
 */
package com.obtaren.debug

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.base.BaseActivity
import com.obtaren.debug.bean.DebugApiBean
import com.obtaren.debug.databinding.ActivityDebugConfigBinding
import debugresources.LayoutIds
import debugresources.ViewIds
import settings.DebugSettings
import debugdialog.ApiDialog
import garverix.gone
import garverix.visible

@Route(path = "/debug/index")
class DebugConfigActivity : BaseActivity() {

    private val binding by lazy { ActivityDebugConfigBinding.inflate(layoutInflater) }
    /**
     * Inflated with a null parent because it is attached later as the adapter's footer rather than
     * into the activity layout.
     */
    private val footerView by lazy { LayoutInflater.from(this).inflate(LayoutIds.debugFooter, null) }
    /**
     * Each footer lookup uses !!, so a layout without one of these ids throws on first access.
     */
    private val customApiLayout by lazy { (footerView.findViewById<LinearLayout>(ViewIds.llCustomApi)!!) }
    private val confirmLayout by lazy { (footerView.findViewById<LinearLayout>(ViewIds.llConfirm)!!) }
    private val hostText by lazy { footerView.findViewById<TextView>(ViewIds.tvHost)!! }
    private val imApiText by lazy { footerView.findViewById<TextView>(ViewIds.tvImApi)!! }
    private val imWsText by lazy { footerView.findViewById<TextView>(ViewIds.tvImWs)!! }
    private val resetLayout by lazy { (footerView.findViewById<LinearLayout>(ViewIds.llReset)!!) }

    private var dialog: ApiDialog? = null

    /**
     * Left empty so back does nothing, forcing the user to leave through a selection or confirm.
     */
    override fun onBackPressed() {

    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Must run before the click listeners fire, because they reach the dialog through a null-safe
     * call and would silently do nothing otherwise.
     */
    private fun initDialog() {
        dialog = object : ApiDialog(getActivity()) {
            // On apply, the footer swaps the custom entry row for the confirm row and shows the
            // three addresses before DebugSettings stores them.
            override fun applyConfig(api: String, imApi: String, imWsAddress: String) {
                gone(customApiLayout)
                visible(confirmLayout)
                hostText.setText(api)
                imApiText.setText(imApi)
                imWsText.setText(imWsAddress)
                DebugSettings.saveCustomConfig(api, imApi, imWsAddress)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initDialog()

        // Each preset carries a host, an IM API address, a WebSocket address and the login saved
        // under its own type string, so a preset shows its login only if one exists for that key.
        val beans = listOf(
            DebugApiBean(
                "RELEASE", // 功能正式地址
                "https://my.shop.example:11101",
                "http://service.shop.example:34567",
                "ws://service.shop.example:8282",
                DebugSettings.getLoginBean("RELEASE")
            ),
            DebugApiBean(
                "PRE",
                "https://pretest.shop.example:11112", // 功能预发布
                "http://help.shop.example:34567",
                "ws://help.shop.example:8282",
                DebugSettings.getLoginBean("PRE")
            ),
            DebugApiBean(
                "BETA",
                "https://www.shop.example", // 功能内测
                "http://service.shop.example:44567",
                "ws://service.shop.example:48282",
                DebugSettings.getLoginBean("BETA")
            ),
            DebugApiBean(
                "TEST_GZ",
                "https://devtest.shop.example:11111", // 功能测试
                "http://192.168.50.32:10002",
                "ws://192.168.50.32:8282",
                DebugSettings.getLoginBean("TEST_GZ")
            ),
            DebugApiBean(
                "TEST_GZ_IP",
                "http://192.168.50.71:8888",
                "http://192.168.50.32:10002",
                "ws://192.168.50.32:8282",
                DebugSettings.getLoginBean("TEST_GZ_IP")
            ),
        )
        // Prefills the field with the stored custom UUID; whatever it holds at selection time is
        // saved as the keyword.
        binding.clearEditText.setKeyword(DebugSettings.getCustomUUID(), true)

        customApiLayout.setOnClickListener {
            dialog?.show()
        }
        resetLayout.setOnClickListener {
            // Reloads the stored custom API into the dialog; getCustomApi may return null here.
            dialog?.let {
                val apiData = DebugSettings.getCustomApi()
                it.setCustomApi(apiData)
            }
        }
        confirmLayout.setOnClickListener {
            // Re-saves the stored custom API as the active one before closing, so confirming keeps
            // the custom setup.
            val customApi = DebugSettings.getCustomApi()
            DebugSettings.saveCustomApi(customApi)
            finishWithResult()
        }

        val adapter = object : DebugApiAdapter(beans) {
            override fun onApiSelected(debugBean: DebugApiBean) {
                DebugSettings.saveCustomApi(debugBean)// 更新debugApiBean变量值
                DebugSettings.saveKeyword(binding.clearEditText.keyword)
                finishWithResult()
            }
        }
        //如果自定义配置了地址,则开启自定义入口
        val api = DebugSettings.getCustomApi()
        // A stored custom API means one was applied earlier, so the footer opens in its confirmed
        // state showing those addresses.
        if (api != null) {
            visible(confirmLayout)
            gone(customApiLayout)
            hostText.text = api.host
            imApiText.text = api.imApi
            imWsText.text = api.imWS
        }

        // The footer is added before the adapter is attached so the first layout pass already
        // includes it.
        adapter.addFooterView(footerView)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Subclasses supply onApiSelected; the adapter only binds rows and handles per-row logout.
     */
    abstract class DebugApiAdapter(data: List<DebugApiBean>) :
        BaseQuickAdapter<DebugApiBean, BaseViewHolder>(LayoutIds.debugApiItem, data) {

        override fun convert(helper: BaseViewHolder, debugApiBean: DebugApiBean?) {
            // A null row is skipped, leaving the recycled view as it was.
            if (debugApiBean == null) return
            helper.getView<TextView>(ViewIds.tvTitle).text = debugApiBean.title
            //选定此环境
            helper.getView<LinearLayout>(ViewIds.llSelect)
                .setOnClickListener {
                    onApiSelected(debugApiBean)
                }
            //当前环境下的登录信息
            val llLoginInfo = helper.getView<LinearLayout>(ViewIds.llLoginInfo)
            val tvToken = helper.getView<TextView>(ViewIds.tvToken)
            val tvAccount = helper.getView<TextView>(ViewIds.tvAccount)
            val accountBean = debugApiBean.debugLoginBean
            if (accountBean == null) {
                gone(llLoginInfo)
            } else {
                tvToken.text = accountBean.token
                tvAccount.text = accountBean.account
                visible(llLoginInfo)
            }
            //注销
            helper.getView<TextView>(ViewIds.tvLogout)
                .setOnClickListener {
                    // Clears both the stored login and the bean's copy, then rebinds just this
                    // row, whose null login now hides the info block.
                    DebugSettings.clearLoginBean(debugApiBean.type)
                    debugApiBean.debugLoginBean = null
                    notifyItemChanged(helper.bindingAdapterPosition)
                }
        }

        abstract fun onApiSelected(debugBean: DebugApiBean)

    }
}
