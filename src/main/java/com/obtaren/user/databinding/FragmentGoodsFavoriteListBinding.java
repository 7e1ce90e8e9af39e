/*
 * Binds the goods-favourite list fragment layout LayoutRes.t to typed fields. These include a
 * ContainerLayout, a FilterView, back and search icons, a toolbar layout, a SmartRefreshLayout, an
 * empty-state layout and a RecyclerView for the goods. Fragment code gets an instance from inflate
 * or bind and reaches the root through getRoot. bind resolves the eight children one by one and
 * throws on the first one it cannot find, so no constructed binding has a null field.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtaren.common.widget.FilterView;
import com.obtaren.widget.ContainerLayout;

import resources.IdRes;
import resources.LayoutRes;

public final class FragmentGoodsFavoriteListBinding implements ViewBinding {
    @NonNull
    public final ContainerLayout contentContainer;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final FilterView filterView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Kept private and exposed through getRoot typed as LinearLayout, matching the cast done in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order mirrors the lookup sequence in bind. Both ImageView parameters sit next to
     * each other, so swapping them in either place would compile and bind the back and search
     * icons to the wrong fields.
     */
    private FragmentGoodsFavoriteListBinding(@NonNull LinearLayout rootView,
            @NonNull ContainerLayout contentContainer, @NonNull FilterView filterView,
            @NonNull ImageView backIcon, @NonNull ImageView searchIcon, @NonNull LinearLayout toolbarLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout emptyLayout,
            @NonNull RecyclerView goodsList) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.filterView = filterView;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.toolbarLayout = toolbarLayout;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.goodsList = goodsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodsFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodsFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params, with attachToRoot false;
        // the flag below decides attachment. A true flag with a null parent fails at addView.
        View root = inflater.inflate(LayoutRes.t, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodsFavoriteListBinding bind(@NonNull View rootView) {
        int id;
        // The lookup sequence is IdRes.n, A, I, V, s0, o1, u1, E1. Each id is written to id before
        // its search, so after a break id identifies the first view that could not be found. For
        // example, a layout without the FilterView stops at IdRes.A and never checks the rest.
        missingId: {
            id = IdRes.n;
            ContainerLayout contentContainer = (ContainerLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = IdRes.A;
            FilterView filterView = (FilterView) ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = IdRes.I;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = IdRes.V;
            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = IdRes.s0;
            LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // IdRes.o1 is reused as the refresh layout id in the mine fragment binding. Each
            // binding searches only its own root, so the two do not interfere.
            id = IdRes.o1;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = IdRes.u1;
            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = IdRes.E1;
            RecyclerView goodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (goodsList == null) {
                break missingId;
            }

            // Constructed only after all eight children are found. The root must be a LinearLayout
            // for the cast.
            return new FragmentGoodsFavoriteListBinding((LinearLayout) rootView, contentContainer,
                    filterView, backIcon, searchIcon, toolbarLayout, refreshLayout, emptyLayout,
                    goodsList);
        }
        // Shared exit for every break; the message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
