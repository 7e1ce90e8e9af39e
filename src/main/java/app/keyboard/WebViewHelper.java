/*
 * Resizes an activity's content view to fit the area the soft keyboard leaves free. attach hooks a
 * global-layout listener onto the content frame's first child, so adjustLayout runs after each
 * layout pass. adjustLayout compares the window's visible height with the root height minus the
 * status bar. The last visible height is kept, so portrait resizing happens only when that height
 * changes.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;

import app.util.LanguageUtils;
import app.screen.ScreenSize;

public class WebViewHelper {
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int previousVisibleHeight;
    private Activity activity;

    private WebViewHelper(Activity activity) {
        // Needs setContentView to have run first, since the content frame's first child is the
        // view that gets resized.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.activity=activity;
        contentView=content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayout();
            }
        });
        contentParams= (FrameLayout.LayoutParams) contentView.getLayoutParams();


    }
    
    public  static WebViewHelper attach(Activity activity){
        return  new WebViewHelper(activity);
    }

    private int getVisibleHeight() {
        Rect r=new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Visible frame height in pixels, which shrinks when the soft keyboard covers part of the
        // window.
        return (r.bottom-r.top);
    }

    public  void adjustLayout(){
        int currentVisibalHeight=getVisibleHeight();
        if(LanguageUtils.isLandscape(activity)) {
            // Landscape fills the root height and trims the status-bar height from the width on
            // every call, without updating the stored visible height.
            contentParams.height = contentView.getRootView().getHeight();
            contentParams.width = contentView.getRootView().getWidth() - ImmersionBar.getStatusBarHeight(activity);
            contentView.requestLayout();
            return;
        }
        if(currentVisibalHeight!=previousVisibleHeight){
            int screenHeightWithoutStatus = contentView.getRootView().getHeight() -  ImmersionBar.getStatusBarHeight(activity);
            int heightDifference=screenHeightWithoutStatus-currentVisibalHeight;
            // a difference above a quarter of the screen is treated as the soft keyboard being shown
            if (heightDifference > (screenHeightWithoutStatus / 4)) {
                // Example: 2000 px without the status bar and 1200 visible gives a difference of
                // 800, which is above 500, so the height becomes 1200.
                contentParams.height = screenHeightWithoutStatus - heightDifference;
            } else {
                contentParams.height = screenHeightWithoutStatus;
            }


            contentParams.width= ScreenSize.width;
            contentView.requestLayout();
            previousVisibleHeight= currentVisibalHeight;

        }
    }


}
