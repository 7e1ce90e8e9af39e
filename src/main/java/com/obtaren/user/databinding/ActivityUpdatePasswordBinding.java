/*
 * Gives typed access to the views of the update-password layout LayoutRes.p, which holds a confirm
 * button, two PasswordEditText fields, an icon, two LinearLayout containers and a title text.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by its IdRes constant
 * and builds the instance only when all of them are found. Every public field therefore refers to
 * a view inside the tree returned by getRoot.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.security.PasswordEditText;

import resources.IdRes;
import resources.LayoutRes;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final PasswordEditText passwordEdit;

    @NonNull
    public final PasswordEditText repeatPasswordEdit;

    @NonNull
    public final TextView titleText;

    /**
     * Root of the bound tree, stored with its concrete LinearLayout type so getRoot can return it
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only caller and each argument has already passed its null check
     * there.
     */
    private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
            @NonNull PasswordEditText passwordEdit, @NonNull PasswordEditText repeatPasswordEdit,
            @NonNull ImageView icon, @NonNull LinearLayout headerLayout, @NonNull LinearLayout formLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.passwordEdit = passwordEdit;
        this.repeatPasswordEdit = repeatPasswordEdit;
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.formLayout = formLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to LayoutInflater with attachToRoot false, so it is used only to build
        // matching layout params, and attaching is done separately below. A caller passing
        // attachToParent as true must also pass a non-null parent, since addView is called on it.
        View root = inflater.inflate(LayoutRes.p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching. The first null result breaks out of this
        // block with id still holding that view's id, so the message below names the first child
        // missing in lookup order.
        missingId: {
            id = IdRes.f;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = IdRes.x;
            PasswordEditText passwordEdit = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = IdRes.y;
            PasswordEditText repeatPasswordEdit = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEdit == null) {
                break missingId;
            }

            id = IdRes.f0;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdRes.Q0;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = IdRes.Q1;
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = IdRes.B2;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; it runs only after all seven
            // lookups succeed.
            return new ActivityUpdatePasswordBinding((LinearLayout) rootView, confirmButton,
                    passwordEdit, repeatPasswordEdit, icon, headerLayout, formLayout, titleText);
        }
        // Reached only through a break above; getResourceName turns the numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
