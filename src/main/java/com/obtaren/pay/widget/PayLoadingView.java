/*
 * Shows a looping loading indicator: building the view loads two animations, inflates a layout
 * holding a left and a right view, and starts one animation on each.
 */
package com.obtaren.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.resources.AnimationRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

public class PayLoadingView extends LinearLayout {

    public PayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        Animation leftIn = AnimationUtils.loadAnimation(getContext(), AnimationRes.loading_left);
        // A linear interpolator keeps the motion at constant speed, with no easing at the start or
        // end of each cycle.
        leftIn.setInterpolator(new LinearInterpolator());
        Animation rightIn = AnimationUtils.loadAnimation(getContext(), AnimationRes.loading_right);
        rightIn.setInterpolator(new LinearInterpolator());

        // Inflation must come before the findViewById calls below, or the two views would not be
        // found.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_pay_loading, this, true);

        View leftView = findViewById(IdRes.view_loading_left);
        View rightView = findViewById(IdRes.view_loading_right);

        // Each animation starts as soon as the view is constructed, not when it first becomes
        // visible.
        leftView.startAnimation(leftIn);
        rightView.startAnimation(rightIn);
    }
}
