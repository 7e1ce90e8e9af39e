/*
 * Coordinates the main screen's four bottom tabs and its startup requests for a MainActivity view.
 * switchTab lazily creates each tab fragment, records it in a shared list and passes it to
 * showFragment. showFragment hides every recorded fragment, then shows the chosen one under a tag
 * equal to its tab index. After recreation, restoreFragments rebuilds the fields and list from
 * those tags. Network work goes through MainTabRepository, which answers through the MainView
 * callbacks here, and each callback reaches the activity only while the view is present.
 */
package mainpage

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obtaren.category.classic.ClassicCategoryFragment
import com.obtaren.common.bean.AppVersion
import com.obtaren.common.bean.TopicItemData
import com.obtaren.shop.R
import com.obtaren.shop.ui.main.MainActivity
import com.obtaren.shop.ui.main.index.IndexFragment
import com.obtaren.shoppingcart.ui.obtaren.ShoppingCartIndexFragment
import com.obtaren.user.ui.index.MineFragment
import event.EventMessage
import mvp.BasePresenter
import member.MemberCache
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder

/**
 * Serves both as the presenter and as the MainView listener handed to every repository request;
 * the fragments list is the set showFragment hides on each switch.
 */
class MainPresenter(activity: MainActivity?) :
    BasePresenter<MainActivity, MainTabRepository>(activity), MainView {
    //首页
    private var indexFragment: IndexFragment? = null

    //分类
    private var categoryFragment: ClassicCategoryFragment? = null

    //我的
    private var mineFragment: MineFragment? = null

    //购物车
    private var cartFragment: ShoppingCartIndexFragment? = null

    //所有的Fragment
    private val fragments = ArrayList<Fragment>()

    /**
     * 请求分销、新人福利
     */
    fun requestWelfareInBackground() {
        // Runs on a new plain thread that waits 600 ms before requesting, so the caller is never
        // blocked; the outcome later arrives in showWelfare.
        Thread(Runnable {
            Thread.sleep(600)
            getModel()?.requestDistributeWelfare(this@MainPresenter)
        }).start()
    }

    fun getIndexFragment(): IndexFragment? {
        return indexFragment
    }

    fun getMineFragment(): MineFragment? {
        return mineFragment
    }

    /**
     * 检测APP版本
     */
    fun requestAppVersion() {
        // A result reaches showAppVersion only when the repository accepts the returned version.
        getModel().requestAppVersion(this)
    }

    /**
     * 查询优惠券信息
     */
    fun requestUserVoucher() {
        // Skipped entirely for guests, so no voucher guide can appear without a logged-in member.
        if (MemberCache.isLoggedIn()) {
            getModel()?.requestUserVoucher(this)
        }
    }

    /**
     * 刷新我的
     */
    fun refreshMineFragment() {
        if (getView() == null) return
        // The refresh is forwarded only once switchTab or restoreFragments has set the Mine
        // fragment.
        if (mineFragment != null) {
            mineFragment!!.refresh()
        }
    }

    /**
     * jumpUrl --> scheme://web?url=.....&inner=1
     */
    fun handleWebScheme(scheme: String?) {
        if (scheme == null) return
        if (scheme.length < 14) return
        if (scheme.startsWith("obtaren://web?")) {
            try {
                // Drops the prefix and keeps the query, e.g. "url=https%3A%2F%2Fa.b&inner=1".
                val tmp = scheme.substring(14)
                if (TextUtils.isEmpty(tmp)) return
                val split = tmp.split("&")
                if (split.isEmpty()) return
                var url = ""
                var isInner = false
                for (s in split) {
                    val split2 = s.split("=")
                    when(split2[0]) {
                        "url" -> url = URLDecoder.decode(split2[1],"UTF-8")
                        "inner" -> {
                            // Only the exact value "1" makes the page inner.
                            isInner = split2[1] == "1"
                        }
                    }
                }
                if (TextUtils.isEmpty(url)) return
                // Only http or https targets, compared case-insensitively, are routed.
                if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) return
                ARouter.getInstance().build("/webview/jumpUrl")
                    .withString("url", url)
                    .withBoolean("boolean", isInner)
                    .navigation()
            } catch (e: Exception) {
                // Any exception while parsing or routing is printed and the call ends without
                // navigating.
                e.printStackTrace()
            }
        }
    }

    fun requestCartCount() {
        if (MemberCache.isLoggedIn()) {
            getModel().requestShoppingCartCount2(this)
        } else {
            // Guests get a count of 0 at once, clearing the badge without a request.
            setCartCount(0)
        }
    }

    /**
     * Must run after the activity is recreated and before switchTab, so the fields point at
     * fragments the FragmentManager already holds rather than at new ones added beside them. On a
     * first launch savedInstanceState is null and nothing happens.
     */
    fun restoreFragments(fm: FragmentManager, savedInstanceState: Bundle?) {
        if (getView() == null) return
        if (savedInstanceState == null) return
        // Clears the list so restored fragments are not recorded twice.
        fragments.clear()
        if (fm.findFragmentByTag("0") != null) {
            indexFragment = fm.findFragmentByTag("0") as IndexFragment?
            fragments.add(indexFragment!!)
        }
        if (fm.findFragmentByTag("1") != null) {
            categoryFragment = fm.findFragmentByTag("1") as ClassicCategoryFragment?
            fragments.add(categoryFragment!!)
        }
        if (fm.findFragmentByTag("2") != null) {
            cartFragment = fm.findFragmentByTag("2") as ShoppingCartIndexFragment?
            fragments.add(cartFragment!!)
        }
        if (fm.findFragmentByTag("3") != null) {
            mineFragment = fm.findFragmentByTag("3") as MineFragment?
            fragments.add(mineFragment!!)
        }
    }

    /**
     * 刷新购物车数量
     */
    override fun setCartCount(count: Int) {
        if (getView() == null) return
        getView().updateShoppingCartCount(count)
    }

    /**
     * 滚动购物车到顶部
     */
    fun scrollCartToTop() {
        if (getView() == null) return
        // Only posts an event; whatever subscribes to "EVENT_SHOPPING_CART_SCROLL_TOP" does the
        // scrolling.
        EventBus.getDefault().post(EventMessage("EVENT_SHOPPING_CART_SCROLL_TOP"))
    }

    override fun showWelfare(isPop: Boolean, url: String?, item: TopicItemData?) {
        // After a failed or incomplete welfare request this receives false and two nulls, passed
        // on unchanged.
        val activity = getView() ?: return
        activity.showTopicVoucher(isPop, url, item)
    }

    override fun showAppVersion(appVersion: AppVersion) {
        if (getView() == null) return
        getView().showVersionDialog(appVersion)
    }

    override fun showWelfareInfo(name: String?, remark: String?) {
        val activity = getView() ?: return
        activity.showVoucherGuide(name, remark)
    }

    /**
     * Index 0 to 3 selects home, category, cart and mine; any other index does nothing. Each
     * fragment is created once, recorded in the list, then reused on later switches.
     */
    fun switchTab(fm: FragmentManager, index: Int) {
        if (getView() == null) return
        when (index) {
            0 -> {
                //首页
                if (indexFragment == null) {
                    indexFragment = IndexFragment()
                    fragments.add(indexFragment!!)
                }
                showFragment(fm, indexFragment!!, index)
                getView().startIndexAnimation()
                indexFragment?.resumeTopicFragment()
            }
            // updatePage runs before the null check, so it reaches only an already created
            // category fragment, never on the first visit.
            1 -> {
                //更新分类分页Fragment
                categoryFragment?.updatePage()
                //分类
                if (categoryFragment == null) {
                    categoryFragment =
                        ClassicCategoryFragment.newInstance()
                    fragments.add(categoryFragment!!)
                }
                showFragment(fm, categoryFragment!!, index)
                getView().startCategoryAnimation()
            }
            2 -> {
                if (cartFragment == null) {
                    // Cart and mine fragments are obtained from ARouter routes and cast to their
                    // fragment types.
                    cartFragment = ARouter.getInstance()
                        .build("/shoppingCart/index").navigation() as ShoppingCartIndexFragment
                    fragments.add(cartFragment!!)
                }
                showFragment(fm, cartFragment!!, index)
                getView().startShoppingCartAnimation()
            }
            3 -> {
                if (mineFragment == null) {
                    mineFragment =
                        ARouter.getInstance().build("/user/index")
                            .navigation() as MineFragment
                    fragments.add(mineFragment!!)
                }
                showFragment(fm, mineFragment!!, index)
                getView().startMineAnimation()
            }
        }
    }

    /**
     * Tab切换时显示对应的Fragment
     */
    fun showFragment(fm: FragmentManager, f: Fragment, index: Int) {
        // All tab icons are reset here; the animation switchTab starts afterwards marks the active
        // tab.
        if (getView() == null) return
        //更新Tab图标
        getView().resetTabIcons()
        val fragmentTransaction = fm.beginTransaction()
        //隐藏所有的Fragment
        for (f1 in fragments) {
            // Hides every recorded fragment, f included; the show below overrides that within the
            // same transaction, so a fragment missing from the list would stay visible.
            fragmentTransaction.hide(f1)
        }
        // A first-time fragment is added to R.id.flContent tagged with its index, e.g. tab 2 gets
        // "2", which restoreFragments later looks up.
        if (!f.isAdded) {
            //还没添加的时候，需要添加Fragment
            fragmentTransaction.add(R.id.flContent, f, index.toString() + "")
        }
        //显示f
        fragmentTransaction.show(f)
        // commitNow applies the transaction synchronously, so f is added and visible when this
        // returns.
        fragmentTransaction.commitNow()
    }
}
