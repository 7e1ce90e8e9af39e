/*
 * Binds the voucher dialog layout LayoutRes.r to three typed children: a close icon, a LoadingView
 * and a RecyclerView. inflate creates the view tree and hands it to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind checks the three children in order and throws
 * if any is absent, so a constructed binding holds only non-null views.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.LoadingView;

import resources.IdRes;
import resources.LayoutRes;

public final class DialogVoucherBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView voucherList;

    @NonNull
    public final LoadingView voucherLoadingView;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, with arguments in its lookup order: close icon, loading view, list.
     */
    private DialogVoucherBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
            @NonNull LoadingView voucherLoadingView, @NonNull RecyclerView voucherList) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.voucherLoadingView = voucherLoadingView;
        this.voucherList = voucherList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachment happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes.r, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoucherBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup currently being checked. A break therefore leaves
        // it naming the first absent view among IdRes.G, c1 and K1, in that order.
        missingId: {
            id = IdRes.G;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = IdRes.c1;
            LoadingView voucherLoadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (voucherLoadingView == null) {
                break missingId;
            }

            id = IdRes.K1;
            RecyclerView voucherList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (voucherList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails after all three lookups succeed.
            return new DialogVoucherBinding((LinearLayout) rootView, closeIcon, voucherLoadingView,
                    voucherList);
        }
        // Builds the message from the resource name of the id that stopped the lookup chain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
