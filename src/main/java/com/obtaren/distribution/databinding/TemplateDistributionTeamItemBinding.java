/*
 * Gives a typed handle on the root LinearLayout of the item_team_member layout. inflate builds the
 * view and passes it to bind, which wraps the root and looks up no children.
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
 * View binding of a team member row (TeamMemberProvider), holding only its root.
 */
public final class TemplateDistributionTeamItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private TemplateDistributionTeamItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TemplateDistributionTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so a non-null parent only supplies layout params. Attaching
        // happens below and needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_team_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateDistributionTeamItemBinding bind(@NonNull View rootView) {
        // With no child lookups, bind cannot report missing views. It fails only if the root is
        // not a LinearLayout, with ClassCastException from this cast.
        return new TemplateDistributionTeamItemBinding((LinearLayout) rootView);
    }
}
