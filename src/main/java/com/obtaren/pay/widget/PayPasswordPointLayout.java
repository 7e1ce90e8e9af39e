/*
 * Shows a six-dot password indicator and collects the digits behind it. Callers push digits with
 * addDigit and pop them with deleteDigit; after each change, dot i (counting from 1) is shown
 * exactly when at least i digits are held. When the sixth digit arrives, the completion listener
 * gets the whole password. The shake animation clears all digits when it ends, and resetErrorStyle
 * runs before any input change while errorShown is set. Dot sizes are computed once at
 * construction from the screen width.
 */
package com.obtaren.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.resources.AnimationRes;
import app.resources.ColorRes;
import app.resources.DrawableRes2;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 输入到6位自动回调监听
 */
public class PayPasswordPointLayout extends LinearLayout {

    /**
     * Holds at most six digits, with the most recent one on top.
     */
    private Stack<String> digits = new Stack<>();
    private PasswordCompleteListener fullPasswordListener;

    public PayPasswordPointLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private Animation shakeAnimation;
    private List<View> pointViews = new ArrayList<>();

    private List<View> highlightViews = new ArrayList<>();
    private List<LinearLayout> pointContainers = new ArrayList<>();
    private LinearLayout indicatorLayout;
    /**
     * Splits the screen width, less a 63.5 dp margin, evenly among the six square containers; for
     * example, if the margin comes to 190 px on a 1080-px-wide screen, each side is (1080 - 190) /
     * 6 = 148 px, with the fraction truncated.
     */
    private void updatePointSize() {
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float leftWidth = ViewUtils.dpToPx(getContext(), 42 + 21 + 0.5f);
        int pointSize = (int) ((screenWidth - leftWidth) / 6.0F);
        for (LinearLayout view : pointContainers) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = pointSize;
            layoutParams.height = pointSize;
            view.setLayoutParams(layoutParams);
        }
    }

    private void initView() {
        shakeAnimation = AnimationUtils.loadAnimation(getContext(), AnimationRes.shake);
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_pay_password_point, this, true);

        pointViews.add(findViewById(IdRes.point_1));
        pointViews.add(findViewById(IdRes.point_2));
        pointViews.add(findViewById(IdRes.point_3));
        pointViews.add(findViewById(IdRes.point_4));
        pointViews.add(findViewById(IdRes.point_5));
        pointViews.add(findViewById(IdRes.point_6));
        pointContainers.add((LinearLayout) findViewById(IdRes.point_container_1));
        pointContainers.add((LinearLayout) findViewById(IdRes.point_container_2));
        pointContainers.add((LinearLayout) findViewById(IdRes.point_container_3));
        pointContainers.add((LinearLayout) findViewById(IdRes.point_container_4));
        pointContainers.add((LinearLayout) findViewById(IdRes.point_container_5));
        pointContainers.add((LinearLayout) findViewById(IdRes.point_container_6));
        // Runs only after all six containers are in the list, because it resizes each of them.
        updatePointSize();

        // Five dividers sit between the six dots, and all of them are recolored together when the
        // error style is reset.
        highlightViews.add(findViewById(IdRes.divider_1));
        highlightViews.add(findViewById(IdRes.divider_2));
        highlightViews.add(findViewById(IdRes.divider_3));
        highlightViews.add(findViewById(IdRes.divider_4));
        highlightViews.add(findViewById(IdRes.divider_5));

        indicatorLayout = findViewById(IdRes.layout_points);

        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ending the shake wipes the input, so the user starts the password again from
                // empty.
                clearPassword();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Stops any running animation on the dot row and restores its normal background and divider
     * color.
     */
    private void resetErrorStyle() {
        indicatorLayout.clearAnimation();
        indicatorLayout.setBackgroundResource(DrawableRes2.bg_password_points);
        for (View view : highlightViews) {
            view.setBackgroundColor(getContext().getResources().getColor(ColorRes.divider_normal));
        }
    }

    private boolean errorShown;

    /**
     * Walks from the sixth dot back to the first; with size 2, dots 1 and 2 become visible and
     * dots 3 to 6 become INVISIBLE, which keeps their space in the row. isShown also checks the
     * ancestors' visibility, so a dot inside a hidden parent gets VISIBLE set again, which has no
     * effect.
     */
    private void updatePointVisibility(int size) {
        for (int i = pointViews.size(); i > 0; i--) {
            View view = pointViews.get(i - 1);
            boolean isShown = view.isShown();
            if (size >= i) {
                if (!isShown) {
                    view.setVisibility(VISIBLE);
                }
            } else {
                if (isShown) {
                    view.setVisibility(INVISIBLE);
                }
            }
        }
    }

    public void clearPassword(){
        digits.removeAllElements();
        updatePointVisibility(digits.size());
    }

    public void addDigit(String digit) {
        // Input is ignored once six digits are held, until a delete or clear frees a slot.
        if (digits.size() == 6) {
            return;
        }
        if (errorShown) {
            resetErrorStyle();
        }
        if (digits.size() < 6) {
            digits.push(digit);
            updatePointVisibility(digits.size());
        }
        // Only the push that reaches six passes this check, so the listener fires once per full
        // entry.
        if (digits.size() == 6 && fullPasswordListener != null) {
            fullPasswordListener.onPasswordComplete(getPassword());
        }
    }

    public void deleteDigit() {
        if (errorShown) {
            resetErrorStyle();
        }
        // Deleting on empty input does nothing.
        if (digits.size() > 0) {
            digits.pop();
            updatePointVisibility(digits.size());
        }
    }

    public String getPassword() {
        StringBuilder result = new StringBuilder();
        // A Stack iterates from bottom to top, so digits come out in the order typed; pushing "1",
        // "2", "3" gives "123".
        for (String number : digits) {
            result.append(number);
        }
        return result.toString();
    }

    public void setOnFullPayPasswordListener(PasswordCompleteListener listener) {
        this.fullPasswordListener = listener;
    }

    public interface PasswordCompleteListener {
        void onPasswordComplete(String password);
    }
}
