/*
 * Gives a typed handle on the root LinearLayout of the fragment_team_empty layout. inflate builds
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
 * View binding of the no-team placeholder (EmptyTeamFragment), holding only its root.
 */
public final class FragmentTeamEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private FragmentTeamEmptyBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTeamEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so a non-null parent only supplies layout params. With
        // attachToParent true and a null parent, the addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_team_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamEmptyBinding bind(@NonNull View rootView) {
        // No child views are checked, so bind never reports missing ids. It fails only through
        // this cast, with ClassCastException, when the root is not a LinearLayout.
        return new FragmentTeamEmptyBinding((LinearLayout) rootView);
    }
}
