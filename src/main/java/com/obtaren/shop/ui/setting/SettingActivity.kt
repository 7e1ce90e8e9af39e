/*
 * Drives the settings screen: cache size, printer connection state, account actions and logout.
 * Each onResume rebuilds the item state and click listeners, then measures the cache directory on
 * a background thread and formats the result with the companion helpers. Clearing the cache first
 * blanks stored home and category data and guide flags, then hands the directory to
 * ClearCacheTask, which calls clearDirectory and afterwards loadCacheSize. Logout goes through a
 * confirmation dialog and a server request, and stored credentials are wiped only when that
 * request succeeds.
 */
package com.obtaren.shop.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiDefParams
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.widget.guide.UserGuideBarView
import com.obtaren.printer.BluetoothDeviceListActivity
import com.obtaren.shop.R
import com.obtaren.shop.databinding.ActivitySettingBinding
import com.obtaren.user.api.UserService
import com.obtaren.user.ui.login.InputVerifyCodeActivity
import app.config.AppConfig
import app.dialog3.ConfirmDialog
import app.util.LogUtils
import app.util.NumberFormatter
import app.util.PrefsHelper
import app.util.ToastUtils
import event.EventMessage
import cart.CartManager
import session.SessionHelper
import app.screen.ScreenSize
import member.MemberCache
import guide.GuideHelper
import com.obtaren.api.config.ApiConfig
import garverix.gone
import garverix.visible
import org.greenrobot.eventbus.EventBus
import app.printer.PrinterConnection
import java.io.File

@Route(path = "/app/setting")
class SettingActivity : ZegoActivity() {
    companion object {

        /**
         * Request code sent with the Bluetooth device list and matched again in onActivityResult.
         */
        private val REQUEST_BLUETOOTH = 1

        private val KB = (1024).toLong()
        private val MB = (1024 * 1024).toLong()
        private val GB = (1024 * 1024 * 1024).toLong()
        /**
         * The 1024L makes this product Long; the GB product still fits in Int, but 1024 to the
         * fourth power would overflow it.
         */
        private val TB = (1024L * 1024 * 1024 * 1024)

        /**
         * Integer division truncates, so 1536 bytes with divisor 1024 gives 1 before the unit is
         * appended.
         */
        private fun formatUnit(size: Long, divisor: Long, unit: String): String {
            return (NumberFormatter.formatLong(if (divisor > 1) size / divisor else size) + unit)
        }

        /**
         * Walks the divisors from TB down and uses the first one not larger than size. The last
         * divisor is 1, so any size of at least 1 gets a result, and 0 or negative sizes give
         * "0KB". Example: 5,000,000 is below GB but at least MB, so it becomes 5000000 / 1048576 =
         * 4 with "MB".
         */
        fun formatSize(size: Long): String? {
            var string: String? = null
            val divisors = longArrayOf(TB, GB, MB, KB, 1)
            val units = arrayOf("TB", "GB", "MB", "KB", "B")
            if (size < 1L) {
                return "0KB"
            } else {
                for (i in divisors.indices) {
                    val divisor = divisors[i]
                    if (size >= divisor) {
                        string = formatUnit(size, divisor, units[i])
                        break
                    }
                }
                return string
            }
        }

        /**
         * Deletes each plain file under the directory and recurses into subdirectories, but leaves
         * the directories themselves in place. Returns false only for null or non-directory input.
         * Otherwise it returns true, whatever delete() and the recursive calls report.
         */
        fun clearDirectory(file: File?): Boolean {
            if (file == null) {
                return false
            }
            if (!file.isDirectory) {
                return false
            }
            val list = file.listFiles()
            if (list == null || list.isEmpty()) {
                return true
            }
            for (child in list) {
                if (child.isFile) {
                    child.delete()
                } else if (child.isDirectory) {
                    clearDirectory(child)
                }
            }
            return true
        }

        /**
         * Sums file lengths recursively, and each subdirectory also adds its own length() as the
         * file system reports it. Null, non-directory and unlistable input count as 0.
         */
        fun calculateSize(file: File?): Long {
            if (file == null) {
                return 0L
            }
            var fileSize = 0L
            if (!file.isDirectory) {
                return 0L
            }
            val list = file.listFiles()
            if (list != null) {
                for (child in list) {
                    // Entries that are neither file nor directory hit the continue and add
                    // nothing.
                    fileSize += when {
                        child.isFile -> child.length()
                        child.isDirectory -> child.length() + calculateSize(child)
                        else -> continue
                    }
                }
            }
            return fileSize
        }
    }

    private val binding: ActivitySettingBinding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    private val userService: UserService by lazy {
        API.getInstance(UserService::class.java)
    }

    /**
     * Mobile number of the logged-in member, reused by the modify-password and bind-mobile
     * actions.
     */
    private var mobile: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.com_obtaren_shop_ui_mine_settingactivity0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result leaves the label untouched; onResume follows and sets it
        // again from the printer connection.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BLUETOOTH) {
            if (PrinterConnection.isPrinterConnected()) {
                binding.tvBluetoothState.setText(R.string.str_conn_state_connected)
            } else {
                binding.tvBluetoothState.text = ""
            }
        }
    }

    override fun getPageName(): String {
        return "设置"
    }

    /**
     * Runs on first show and on every return, so login state, printer state and cache size reflect
     * changes made in other screens.
     */
    override fun onResume() {
        super.onResume()
        refreshSettingItems()
        loadCacheSize()
    }

    private fun showLogoutConfirm() {
        ConfirmDialog(activity).setTitle(getString(R.string.string_logout_confirm))
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    logout()
                }
            })
            .show()
    }

    private fun showClearCacheConfirm() {
        ConfirmDialog(activity).setTitle(resources.getString(R.string.sureClearCache))
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    clearCaches()
                }
            })
            .show()
    }

    /**
     * Preference resets happen at once, while file deletion runs asynchronously. If the cache
     * directory does not exist, no task runs, so no toast appears and the size is not reloaded.
     */
    private fun clearCaches() {
        //清空首页的数据来源为服务器
        PrefsHelper.putString2("home_version", "")
        PrefsHelper.putString2("home_data_json", "")
        PrefsHelper.putString2("category_version", "")
        PrefsHelper.putString2("category_data_json", "")

        GuideHelper.putBoolean("GUIDE_HOW_TO_REGISTER", true)
        // A member guide flag holds the mobile of the member who closed the guide; emptying it
        // makes the guide due again. A logged-out user only gets the registration guide reset.
        if (MemberCache.getMemberDetails() != null) {
            GuideHelper.putString("GUIDE_HOW_TO_BUY", "")
            GuideHelper.putString("GUIDE_DISTRIBUTION", "")
            GuideHelper.putString("GUIDE_DISTRIBUTION_NEW_FLAG", "")
        }

        // Posted after the guide flags are written, so anything that reads them on this event sees
        // the reset values.
        EventBus.getDefault().post(EventMessage(UserGuideBarView.getEventKey()))

        val file = File(ScreenSize.cacheDir)
        if (file.exists()) {
            ClearCacheTask(file, this).execute(file)
        }
    }

    private fun logout() {
        // The dialog is dismissed in both callbacks, so either request outcome ends the loading
        // state.
        showLoadingDialog()
        ApiUtils.request(
            this, userService.logout(""),
            object : ApiCallback<BaseApiDataBean> {
                override fun onSuccess(result: ApiResult<BaseApiDataBean>) {
                    dismissLoadingDialog()
                    // Stored login fields are blanked only on success; on failure the user stays
                    // logged in locally.
                    PrefsHelper.putString2("token", "")
                    PrefsHelper.putString2("memberID", "")
                    PrefsHelper.putString2("memberName", "")
                    PrefsHelper.putString2("avatar", "")

                    //清空Token
                    ApiDefParams.clearParamByKey(AppConfig.getApiBaseUrl(), "token")
                    // The token default parameter is removed for both the app base URL and the API
                    // host.
                    ApiDefParams.clearParamByKey(ApiConfig.HOST, "token")
                    MemberCache.clearAll()
                    SessionHelper.clear()
                    EventBus.getDefault().post(EventMessage("EVENT_LOGOUT"))
                    finish()
                }

                override fun onFail(
                    code: Int,
                    result: ApiResult<BaseApiDataBean>?,
                    error: Throwable?
                ) {
                    dismissLoadingDialog()
                    // The message comes from the possibly null result; the error argument is not
                    // used.
                    ToastUtils.showToastText(this@SettingActivity, ApiUtils.getRequestMsg(result))
                }
            })
    }

    /**
     * Internal so ClearCacheTask can call it after clearing. The directory walk runs on a new
     * thread, and only the view updates go through runOnUiThread.
     */
    internal fun loadCacheSize() {
        Thread(Runnable {
            val file = File(ScreenSize.cacheDir)

            val size = formatSize(calculateSize(file))

            LogUtils.logError(className, "size")

            runOnUiThread(Runnable {
                // 设置现在的缓存数大小
                binding.tvCache.visible()
                binding.pbCache.gone()
                binding.tvCache.text = size
            })
        }).start()
    }

    private fun refreshSettingItems() {
        // mobile is refreshed only while logged in; otherwise it keeps any earlier value.
        if (MemberCache.isLoggedIn()) {
            mobile = MemberCache.getMemberDetails().mobile
        }
        val isConnected = PrinterConnection.isPrinterConnected()
        binding.tvBluetoothState.text = if (isConnected) getString(R.string.connected) else ""
        // The logout and delete-account controls are shown only when a member is logged in.
        if (MemberCache.isLoggedIn()) {
            binding.btnExitLogin.visible()
            binding.btnExitLogin.setText(R.string.exitLogin)

            binding.tvDeleteAccount.visible()
            binding.tvDeleteAccount.setOnClickListener {
                // Builds the account-cancellation page URL from the configured host and opens it
                // through the /webview/jumpUrl route.
                var url = AppConfig.getHostOrDefault() + "/public/pages/cancellation/obtaren/index.html"
                ARouter.getInstance().build("/webview/jumpUrl")
                    .withString("url", url).withBoolean("boolean", false)
                    .navigation()
            }
        }

        // Clears the state label before opening the device list; onActivityResult and onResume
        // fill it again.
        binding.llConnBluetooth.setOnClickListener {
            binding.tvBluetoothState.text = ""
            startActivityForResult(
                Intent(
                    this,
                    BluetoothDeviceListActivity::class.java
                ), REQUEST_BLUETOOTH
            )
        }
        binding.llClearCache.setOnClickListener { showClearCacheConfirm() }
        binding.llAboutUs.setOnClickListener { openActivity(AboutUSActivity::class.java) }

        binding.llModifyPassword.setOnClickListener {
            // The action goes through runAction on the result of CartManager.get(this); if that is
            // null, the click does nothing.
            CartManager.get(this)?.runAction {
                if (mobile == null) {
                    mobile = MemberCache.getMemberDetails().mobile
                }
                // mobile!! expects member details with a mobile number to be available at this
                // point.
                InputVerifyCodeActivity.start(activity, 3, mobile!!, "", "", 0)
            }
        }

        binding.llBindMobile.setOnClickListener {
            CartManager.get(this)?.runAction {
                if (mobile == null) {
                    mobile = MemberCache.getMemberDetails().mobile
                }
                // Same flow as modify password; only the int passed to
                // InputVerifyCodeActivity.start differs, 5 instead of 3.
                InputVerifyCodeActivity.start(activity, 5, mobile!!, "", "", 0)
            }
        }

        binding.btnExitLogin.setOnClickListener { showLogoutConfirm() }
    }

}
