/*
 * Shows an error message with a single action button: the constructor inflates the layout into
 * this view and caches the two child views, after which callers fill them through setters that
 * return this, so calls can be chained.
 */
package com.obtaren.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

public class PayErrorView extends LinearLayout {

    private TextView messageText;
    private Button actionButton;

    public PayErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Attaching to this layout (true) must come before the lookups below, since findViewById
        // only finds children that are already attached.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_pay_error, this, true);

        messageText = findViewById(IdRes.tv_error_message);

        actionButton = findViewById(IdRes.btn_error_action);
    }

    /**
     * Replaces any earlier text and click listener on the button.
     */
    public PayErrorView setButton(String text, View.OnClickListener listener) {
        actionButton.setText(text);
        actionButton.setOnClickListener(listener);
        return this;
    }

    public PayErrorView setMessage(String message) {
        messageText.setText(message);
        return this;
    }
}
