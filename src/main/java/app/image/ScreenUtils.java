/*
 * Measures the physical screen and the navigation bar through the WindowManager's default display,
 * and gives -1 when no WindowManager is available. The usable height is the real height minus the
 * navigation bar height.
 */
package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {

    /**
     * 获取屏幕真实高度，WindowManager 不可用时返回 -1
     *
     * @param context
     * @return
     */
    public static int getRealHeight( Context context){
        WindowManager window = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if(window == null){
            return -1;
        }
        Point p = new Point();
        // getRealSize includes the areas taken by system decorations, unlike getSize.
        window.getDefaultDisplay().getRealSize(p);
        return p.y;
    }

    public static int getRealWidth(Context context) {
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (window == null) {
            return -1;
        }
        Point p = new Point();
        Display display = window.getDefaultDisplay();
        display.getRealSize(p);
        return p.x;
    }

    public static int getUsableHeight(Context context) {
        // Both heights are read separately, so each one makes its own WindowManager lookup.
        return getRealHeight(context) - getNavigationBarHeight(context);
    }

    /**
     * 获取导航栏高度，WindowManager 不可用时返回 -1
     * @return
      */
    public static int getNavigationBarHeight(Context context) {
        int sbHeight = -1;
        int navigationBarHeight = -1;
        int resourceId = -1;
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (window == null) {
            return sbHeight;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Display d = window.getDefaultDisplay();
        Point real = new Point();
        Point show = new Point();
        // show gets the height available to the app and real gets the full height, and their
        // difference is what the bar check tests.
        d.getSize(show);
        d.getRealSize(real);
        Resources resources = context.getResources();
        ContentResolver resolver = context.getContentResolver();
        int navBar_Is_Min = 0;
        // The setting is read from Settings.System below API 21 and from Settings.Global from API
        // 21 on; when the key is absent, it defaults to 0.
        if (sdkInt < 21) {
            navBar_Is_Min = Settings.System.getInt(resolver,  "navigationbar_is_min" , 0);
        } else {
            navBar_Is_Min = Settings.Global.getInt(resolver,  "navigationbar_is_min" , 0);
        }
        // Only heights are compared, so a bar that takes width rather than height leaves the
        // difference at zero and gives 0.
        int realSize = real.y ;
        int showSize = show.y;
        // A nonzero flag gives 0. Only a flag of 0 leads to measuring the bar.
        if(navBar_Is_Min != 0 ){
            navigationBarHeight = 0;
        } else {
            resourceId = resources.getIdentifier( "navigation_bar_height" , "dimen", "android") ;
            int barDimension = resources.getDimensionPixelSize(resourceId);
            // The allowance is 10 pixels. With a bar dimension of 126, a real height of 2340 and a
            // shown height of 2214, the difference of 126 exceeds 116 and 126 is returned; if the
            // shown height were 2340, the difference of 0 would give 0.
            int criticalValue = barDimension - 10; // 误差
            int result = realSize - showSize;
            if (result > criticalValue) {
                navigationBarHeight = barDimension;
            } else {
                navigationBarHeight = 0;
            }
        }
        return navigationBarHeight;
    }

}
