/*
 * Shows a white "current/total" page counter centred at the bottom of a FrameLayout and moves it
 * with pager gestures. setContainer must run first, because it creates the label and hooks window
 * insets, which set the resting bottom margin above the navigation bar. onScale lowers that margin
 * as the offset grows. onDragState either hides the label or animates the margin back to rest, and
 * setPager keeps the text in step with the selected page. The two margin fields are shared by
 * these callbacks.
 */
package ui.indicator;

import viewer.PagerCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import app.image.DisplayUtil;
import app.image.ActivityUtil;

public class PageIndicator implements PagerCallback {

    private TextView         label;
    /**
     * Resting bottom margin in pixels: 10 until the first insets arrive, then the navigation bar's
     * bottom inset.
     */
    private int              bottomInset = 10;
    /**
     * Margin last applied, so onDragState can animate from wherever onScale left the label.
     */
    private int              currentBottomMargin = 10;

    // Keeps the label above the navigation bar.
    private WindowInsetsCompat applyBottomInset(View bottomView, WindowInsetsCompat insets) {
        bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        currentBottomMargin = bottomInset;
        if (label != null) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) label.getLayoutParams();
            params.bottomMargin = bottomInset;
            label.setLayoutParams(params);
        }
        return insets;
    }

    @Override
    public void onScale(float scale, float offset) {
        if (label == null)
            return;
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) label.getLayoutParams();

        // Moves the label down with the offset, never above the inset.
        float top = (bottomInset - offset / 6);
        // With bottomInset 48 and offset 60 the margin becomes 38, while offset -60 gives 58,
        // which is capped to 48.
        currentBottomMargin = Math.round(top);
        if (currentBottomMargin > bottomInset)
            currentBottomMargin = bottomInset;
        params.bottomMargin = currentBottomMargin;
        label.setLayoutParams(params);
    }

    @Override
    public void onDragState(boolean lastStageA, boolean lastStageB) {
        if (label == null)
            return;
        int currentVal = 0;
        int newVal = 0;
        if (lastStageA){
            currentVal = currentBottomMargin;
            newVal = bottomInset;
        }
        // Hiding wins over the return animation when both flags are set; with neither flag both
        // values stay 0 and the method returns without animating.
        if (lastStageB){
            label.setVisibility(View.GONE);
            return;
        }
        if (currentVal == newVal)
            return;
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) label.getLayoutParams();
        // Animates the margin over 300 ms, writing the same params object back on each frame so
        // the layout is redone.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(currentVal, newVal);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.bottomMargin = (int) valueAnimator.getAnimatedValue();
                label.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        valueAnimator.setDuration(300).start();
    }

    @Override
    public void setPager(ViewPager pager) {
        // Uses label without a check, so setContainer must already have run.
        label.setVisibility(View.VISIBLE);
        // Without an adapter the label is made visible but its text is left as it was.
        if (pager.getAdapter() == null)
            return;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page indices start at zero, so index 2 of 5 pages shows "3/5".
                String val = (i+1) + "/" + pager.getAdapter().getCount();
                label.setText(val);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Sets the text right away, since the listener only fires on later selections.
        String val = (pager.getCurrentItem()+1) + "/" + pager.getAdapter().getCount();
        label.setText(val);
    }

    @Override
    public void setContainer(FrameLayout container) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dpToPx(container.getContext(), 36f));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        label = new TextView(container.getContext());
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setLayoutParams(params);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16f);
        container.addView(label);
        Activity act = ActivityUtil.findActivity(container.getContext());
        // The insets listener is attached only when an Activity is found behind the context;
        // otherwise the margin stays at 10.
        if (act != null)
            ViewCompat.setOnApplyWindowInsetsListener(
                    act.getWindow().getDecorView(),
                    (view, insets) -> applyBottomInset(view, insets));
    }
}
