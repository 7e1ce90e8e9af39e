/*
 * Binds the mine fragment layout LayoutRes.u to fourteen typed fields. These include image views,
 * several layouts, a SmartRefreshLayout, a RecyclerView, two TextViews, and two views kept at the
 * plain View type. Fragment code creates an instance through inflate or bind, then reads the
 * fields or the root from getRoot. bind resolves each child in a fixed order and calls the private
 * constructor only when none is missing. Otherwise it throws with the resource name of the first
 * absent id.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import resources.IdRes;
import resources.LayoutRes;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final RelativeLayout couponLayout;

    /**
     * Declared as plain View, so the layout may use any view class under this id without changing
     * this binding.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final LinearLayout orderLayout;

    @NonNull
    public final RelativeLayout favoriteLayout;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final LinearLayout walletLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Like statusBarView, typed as View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView phoneText;

    /**
     * The same object that bind received, kept with its LinearLayout type for getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The argument order matches the lookup order in bind. Several neighbours share a type, such
     * as the two LinearLayouts, the two RelativeLayouts and the two TextViews, so swapping any
     * pair would compile but bind the wrong views.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
            @NonNull ImageView settingsIcon, @NonNull RoundedImageView avatarImage, @NonNull ImageView vipIcon,
            @NonNull LinearLayout orderLayout, @NonNull LinearLayout walletLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout couponLayout,
            @NonNull RelativeLayout favoriteLayout, @NonNull RecyclerView menuList, @NonNull TextView nicknameText,
            @NonNull TextView phoneText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.settingsIcon = settingsIcon;
        this.avatarImage = avatarImage;
        this.vipIcon = vipIcon;
        this.orderLayout = orderLayout;
        this.walletLayout = walletLayout;
        this.refreshLayout = refreshLayout;
        this.couponLayout = couponLayout;
        this.favoriteLayout = favoriteLayout;
        this.menuList = menuList;
        this.nicknameText = nicknameText;
        this.phoneText = phoneText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and has no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the parent only determines the layout params type; attaching
        // happens in the check below and requires a non-null parent.
        View root = inflater.inflate(LayoutRes.u, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run through IdRes.p, Y, a0, b0, R0, S0, o1, t1, v1, I1, o2, z2 and I2, and id is
        // updated before each. If, say, the views for IdRes.o2 and IdRes.I2 are both absent, the
        // break happens at o2 and only that name appears in the exception.
        missingId: {
            id = IdRes.p;
            // No cast is needed because the field type is View; only absence, not the view's
            // class, can stop the chain here.
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = IdRes.Y;
            ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (settingsIcon == null) {
                break missingId;
            }

            id = IdRes.a0;
            RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = IdRes.b0;
            ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = IdRes.R0;
            LinearLayout orderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = IdRes.S0;
            LinearLayout walletLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (walletLayout == null) {
                break missingId;
            }

            // The same IdRes.o1 constant serves as the refresh layout id in the goods-favourite
            // binding. The lookup is limited to this root, so each layout resolves it on its own.
            id = IdRes.o1;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = IdRes.t1;
            RelativeLayout couponLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = IdRes.v1;
            RelativeLayout favoriteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (favoriteLayout == null) {
                break missingId;
            }

            id = IdRes.I1;
            RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = IdRes.o2;
            TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = IdRes.z2;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = IdRes.I2;
            // Like statusBarView, this lookup is checked only for null and takes no cast.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Runs only after all thirteen children are found. The root itself must be a
            // LinearLayout for this cast to succeed.
            return new FragmentMineBinding((LinearLayout) rootView, statusBarView, settingsIcon,
                    avatarImage, vipIcon, orderLayout, walletLayout, refreshLayout, couponLayout,
                    favoriteLayout, menuList, nicknameText, phoneText, dividerView);
        }
        // Every break lands here; getResourceName converts the stored id into the name shown in
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
