/*
 * Numeric keypad for a payment password: the layout's ten digit keys and one delete key all share
 * this view as their click handler, which turns each click into either a digit or a delete event
 * for one registered listener.
 */
package com.obtaren.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

public class PayPasswordInputLayout extends LinearLayout implements View.OnClickListener {

    private PasswordKeyListener keyListener;

    public PayPasswordInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_pay_password_input, this, true);

        findViewById(IdRes.key_1).setOnClickListener(this);
        findViewById(IdRes.key_2).setOnClickListener(this);
        findViewById(IdRes.key_3).setOnClickListener(this);
        findViewById(IdRes.key_4).setOnClickListener(this);
        findViewById(IdRes.key_5).setOnClickListener(this);
        findViewById(IdRes.key_6).setOnClickListener(this);
        findViewById(IdRes.key_7).setOnClickListener(this);
        findViewById(IdRes.key_8).setOnClickListener(this);
        findViewById(IdRes.key_9).setOnClickListener(this);
        findViewById(IdRes.key_0).setOnClickListener(this);
        findViewById(IdRes.key_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Key presses made before a listener is set are dropped.
        if (keyListener == null) {
            return;
        }
        if (v.getId() == IdRes.key_delete) {
            keyListener.onDeleteClick();
        } else {
            // The digit comes from the key's tag, which the layout must set to a String; a
            // non-String tag would make the cast throw.
            keyListener.onNumberInput((String) v.getTag());
        }
    }

    /**
     * Overloads View.setOnClickListener rather than overriding it, so it only sets the key
     * listener and does not make the layout itself clickable.
     */
    public void setOnClickListener(PasswordKeyListener listener) {
        this.keyListener = listener;
    }

    public interface PasswordKeyListener {
        void onNumberInput(String number);

        void onDeleteClick();
    }
}
