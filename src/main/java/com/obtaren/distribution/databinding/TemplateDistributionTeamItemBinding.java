package com.obtaren.distribution.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its root; no inflate or bind exists here, so the root field is never assigned in
 * this class.
 */
public final class TemplateDistributionTeamItemBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
