package mainpage

import com.obtaren.common.bean.AppVersion
import com.obtaren.common.bean.TopicItemData

/**
 * What MainTabRepository reports back to the tab host.
 */
interface MainView {
    fun setCartCount(count: Int)
    /**
     * url and item are nullable, so implementations must handle a welfare with neither.
     */
    fun showWelfare(isPop: Boolean, url: String?, item: TopicItemData?)
    fun showAppVersion(appVersion: AppVersion)
    fun showWelfareInfo(name: String?, remark: String?)
}
