/*
 * Registers the app's routes with ARouter at start and exposes ARouter through a singleton. init
 * first runs ARouter.init. It then builds one RouteMeta for each ROUTES entry whose class loads,
 * groups them by the first path segment, and adds each group. After that it loads ARouter's own
 * route root reflectively, adds its groups, and calls _ARouter.afterInit. A static flag under the
 * class lock makes later init calls return at once. build, inject and getRouter go through
 * ARouter.getInstance(), so they expect init to have run.
 */
package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's router over ARouter. ARouter finds its route tables by scanning the installed dex
 * files; where that finds none, the routes the screens declare with @Route (listed here) and
 * ARouter's own service routes are added at start.
 */
public class RouterHelper {

    /** Path and class of each screen that declares a @Route. */
    private static final String[][] ROUTES = {
            {"/act/index", "com.obtaren.act.FlashSalesActivity"},
            {"/app/index", "com.obtaren.shop.ui.main.MainActivity"},
            {"/app/message/center", "com.obtaren.shop.ui.message.MessageCenterActivity"},
            {"/app/setting", "com.obtaren.shop.ui.setting.SettingActivity"},
            {"/category/store/activity", "com.obtaren.category.store.StoreCategoryActivity"},
            {"/common/language", "com.obtaren.common.ui.lang.LanguageChooseActivity"},
            {"/debug/index", "com.obtaren.debug.DebugConfigActivity"},
            {"/distribution/index", "com.obtaren.distribution.DistributionActivity"},
            {"/goods/detail", "com.obtaren.goods.ui.detail.GoodsDetailActivity"},
            {"/im/cs", "com.obtaren.im.ui.ChatActivity"},
            {"/order/deliveryInfo", "com.obtaren.order.delivery.OrderDeliveryInfoActivity"},
            {"/order/detail", "com.obtaren.order.detail.OrderDetailActivity"},
            {"/order/list", "com.obtaren.order.list.OrderListActivity"},
            {"/order/master/detail", "com.obtaren.order.detail.MasterOrderDetailActivity"},
            {"/recharge/eload", "com.obtaren.recharge.ui.eload.ELoadActivity"},
            {"/recharge/webEload", "com.obtaren.recharge.ui.web.ELoadWebActivity"},
            {"/recharge/steam", "com.obtaren.recharge.ui.steam.SteamRechargeActivity"},
            {"/search/index", "com.obtaren.search.index.SearchActivity"},
            {"/search/result", "com.obtaren.search.result.SearchResultActivity"},
            {"/shoppingCart/activity/index", "com.obtaren.shoppingcart.ui.index.ShoppingCartActivity"},
            {"/shoppingCart/dealer/activity/buyoften", "com.obtaren.shoppingcart.ui.buyoften.BuyOftenActivity"},
            {"/shoppingCart/index", "com.obtaren.shoppingcart.ui.obtaren.ShoppingCartIndexFragment"},
            {"/store/index", "com.obtaren.store.index.StoreIndexActivity"},
            {"/topic/singlePage", "com.obtaren.topic.TopicActivity"},
            {"/user/address/edit", "com.obtaren.user.ui.address.AddressEditActivity"},
            {"/user/address/list", "com.obtaren.user.ui.address.AddressListActivity"},
            {"/user/index", "com.obtaren.user.ui.index.MineFragment"},
            {"/user/login", "com.obtaren.user.ui.login.LoginActivity"},
            {"/user/loginGuide", "com.obtaren.user.ui.login.GuideLoginActivity"},
            {"/user/register", "com.obtaren.user.ui.login.register.RegisterActivity"},
            {"/webview/jumpUrl", "com.obtaren.webview.WebViewActivity"},
            {"/webview/zegopayCenter", "com.obtaren.webview.ZegoPayCenterActivity"},
            {"/zegomart/category", "com.obtaren.category.zegomart.ZegoMartCategoryActivity"},
    };

    /**
     * Eager singleton with no state of its own, so getInstance can be called before init.
     */
    private static final RouterHelper INSTANCE = new RouterHelper();

    /**
     * Read and written only inside the synchronized init, so the class lock guards it.
     */
    private static boolean initialized;

    /**
     * Repeat calls return at once. The flag is also set when the reflective block fails, so that
     * block is never retried.
     */
    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        // Must run before the ARouter.getInstance() calls below.
        ARouter.init(application);
        // Group name mapped to that group's path-to-RouteMeta table.
        Map<String, Map<String, RouteMeta>> groups = new HashMap<>();
        for (String[] route : ROUTES) {
            try {
                // A class missing from the build throws ClassNotFoundException, and the catch
                // skips only that entry, so the rest still register.
                Class<?> cls = Class.forName(route[1]);
                // The group is the first path segment, and every path needs a second slash. For
                // "/order/master/detail", indexOf('/', 1) is 6 and substring(1, 6) gives "order".
                String group = route[0].substring(1, route[0].indexOf('/', 1));
                // Activity subclasses route as ACTIVITY; anything else, such as the classes under
                // "/user/index" and "/shoppingCart/index", routes as FRAGMENT.
                RouteType type = android.app.Activity.class.isAssignableFrom(cls) ? RouteType.ACTIVITY : RouteType.FRAGMENT;
                // computeIfAbsent creates a group's table on its first path. A second entry with
                // the same path would replace the first.
                groups.computeIfAbsent(group, g -> new HashMap<>())
                        .put(route[0], RouteMeta.build(type, cls, route[0], group, null, -1, Integer.MIN_VALUE));
            } catch (ClassNotFoundException e) {
                // a screen not in this build
            }
        }
        // Each group is added as a lambda IRouteGroup whose loadInto copies the collected table
        // into ARouter's map.
        for (Map<String, RouteMeta> group : groups.values()) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.putAll(group));
        }
        try {
            // ARouter's own services (interceptors, @Autowired), generated into its library
            Map<String, Class<? extends IRouteGroup>> own = new HashMap<>();
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi")
                    .newInstance()).loadInto(own);
            // Each group class is created through its no-argument constructor. A failure jumps to
            // the catch and skips the rest of the block, afterInit included.
            for (Class<? extends IRouteGroup> group : own.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            // ARouter looks its interceptor service up once at init: look again now that it is there
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredMethod("afterInit");
            // afterInit is not public, so it must be made accessible. It is static, hence
            // invoke(null).
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // The error is only printed; the screen routes added above stay registered.
            e.printStackTrace();
        }
        // Set last, so a call racing in never sees a half-built router; the lock already
        // serialises callers.
        initialized = true;
    }

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns ARouter's singleton on each call rather than caching it.
     */
    public static ARouter getRouter() {
        return ARouter.getInstance();
    }

    /**
     * Only builds the Postcard; nothing opens until the caller navigates with it.
     */
    public Postcard build(String path) {
        return getRouter().build(path);
    }

    public void inject(Object target) {
        getRouter().inject(target);
    }
}
