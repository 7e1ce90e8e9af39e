/*
 * Exposes a FrameLayout root through ViewBinding; getRoot simply returns the rootView field, and
 * the binding holds no child views.
 */
package net.lanrorel.mojito.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutContentBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
