/*
 * Gives a typed handle on the root LinearLayout of the activity_distribution_list layout. inflate
 * builds the view and passes it to bind, which wraps the root without looking up any children.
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
 * View binding of the distribution list host screen (DistributionListActivity), holding only its root.
 */
public final class ActivityFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private ActivityFragmentBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so a non-null parent only supplies layout params. With
        // attachToParent true and a null parent, the addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_distribution_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentBinding bind(@NonNull View rootView) {
        // No child lookup happens, so bind never reports missing views. A root that is not a
        // LinearLayout fails this cast with ClassCastException.
        return new ActivityFragmentBinding((LinearLayout) rootView);
    }
}
