package com.obtaren.webview.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Page-load progress line of the web screen; moves to a new value smoothly instead of jumping.
 */
public class WebProgressBar extends ProgressBar {

    private ObjectAnimator animator;

    public WebProgressBar(Context context, AttributeSet attrs) {
        // Forces the horizontal style, since the plain ProgressBar default is a spinner.
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
    }

    public void setProgressWithAnim(int progress) {
        if (animator != null) {
            // A running animation is cancelled so two never drive progress at once. The new one
            // starts from wherever the old one stopped.
            animator.cancel();
        }
        animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(200);
        animator.start();
    }
}
