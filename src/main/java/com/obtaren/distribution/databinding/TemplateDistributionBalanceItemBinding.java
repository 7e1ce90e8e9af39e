/*
 * Gives a typed handle on the root LinearLayout of the item_balance_record layout. inflate builds
 * the view and passes it to bind, which only wraps the root and looks up no children.
 */
package com.obtaren.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtaren.shop.R;

/**
 * View binding of a balance record row (BalanceRecordProvider), holding only its root.
 */
public final class TemplateDistributionBalanceItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private TemplateDistributionBalanceItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TemplateDistributionBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so a non-null parent only supplies layout params. The
        // addView below attaches on request and throws a NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.item_balance_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateDistributionBalanceItemBinding bind(@NonNull View rootView) {
        // Nothing inside the row is looked up, so any view works as long as its root is a
        // LinearLayout. Otherwise this cast throws ClassCastException.
        return new TemplateDistributionBalanceItemBinding((LinearLayout) rootView);
    }
}
