/*
 * Binds the address-selection dialog layout LayoutRes.q to typed fields: a confirm button, close
 * and search icons, container layouts, a title, and four RecyclerViews named for province, city,
 * county and street. Each of those four levels also has a LoadingView field, and the city, county
 * and street levels each have a RequestFailView field as well, giving eighteen child views in all.
 * Control enters through inflate or bind, and inflate always finishes by calling bind. bind
 * resolves the eighteen children in a fixed order and passes them to the private constructor in
 * that same order. Any missing child stops construction with an exception, so a binding that
 * exists holds no null field.
 */
package com.obtaren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtaren.widget.LoadingView;
import com.obtaren.widget.RequestFailView;

import resources.IdRes;
import resources.LayoutRes;

public final class DialogAddressSelectBinding implements ViewBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout provinceLayout;

    @NonNull
    public final LinearLayout cityLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView provinceList;

    @NonNull
    public final RecyclerView cityList;

    @NonNull
    public final RecyclerView countyList;

    @NonNull
    public final RecyclerView streetList;

    @NonNull
    public final TextView titleText;

    /**
     * The four LoadingView fields and three RequestFailView fields pair with the four level lists
     * by name. The province level has no RequestFailView field here.
     */
    @NonNull
    public final LoadingView provinceLoadingView;

    @NonNull
    public final LoadingView cityLoadingView;

    @NonNull
    public final RequestFailView cityRequestFailView;

    @NonNull
    public final LoadingView countyLoadingView;

    @NonNull
    public final RequestFailView countyRequestFailView;

    @NonNull
    public final LoadingView streetLoadingView;

    @NonNull
    public final RequestFailView streetRequestFailView;

    /**
     * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The parameter order follows the lookup order in bind rather than the field declaration
     * order, so a reordered argument list would silently store views in the wrong fields whenever
     * two neighbouring parameters share a type.
     */
    private DialogAddressSelectBinding(@NonNull LinearLayout rootView, @NonNull LoadingView provinceLoadingView,
            @NonNull LoadingView cityLoadingView, @NonNull RequestFailView cityRequestFailView,
            @NonNull Button confirmButton, @NonNull LoadingView countyLoadingView,
            @NonNull RequestFailView countyRequestFailView, @NonNull ImageView closeIcon, @NonNull ImageView searchIcon,
            @NonNull LinearLayout provinceLayout, @NonNull LinearLayout cityLayout,
            @NonNull LoadingView streetLoadingView, @NonNull RequestFailView streetRequestFailView,
            @NonNull RelativeLayout contentLayout, @NonNull RecyclerView provinceList,
            @NonNull RecyclerView cityList, @NonNull RecyclerView countyList, @NonNull RecyclerView streetList,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.provinceLoadingView = provinceLoadingView;
        this.cityLoadingView = cityLoadingView;
        this.cityRequestFailView = cityRequestFailView;
        this.confirmButton = confirmButton;
        this.countyLoadingView = countyLoadingView;
        this.countyRequestFailView = countyRequestFailView;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.provinceLayout = provinceLayout;
        this.cityLayout = cityLayout;
        this.streetLoadingView = streetLoadingView;
        this.streetRequestFailView = streetRequestFailView;
        this.contentLayout = contentLayout;
        this.provinceList = provinceList;
        this.cityList = cityList;
        this.countyList = countyList;
        this.streetList = streetList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the result is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater create layout params suited
        // to that parent while leaving attachment to the flag check below. A true attachToParent
        // therefore requires a non-null parent.
        View root = inflater.inflate(LayoutRes.q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddressSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in IdRes order a, b, c, i, l, m, E, g0, j0, l0, m1, n1, p1, z1, A1, C1, H1,
        // B2. Example: if the layouts for IdRes.c and IdRes.i are both absent, the block breaks at
        // IdRes.c with id holding that value, and the exception names only that view.
        missingId: {
            id = IdRes.a;
            LoadingView provinceLoadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (provinceLoadingView == null) {
                break missingId;
            }

            id = IdRes.b;
            LoadingView cityLoadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (cityLoadingView == null) {
                break missingId;
            }

            id = IdRes.c;
            RequestFailView cityRequestFailView = (RequestFailView) ViewBindings.findChildViewById(rootView, id);
            if (cityRequestFailView == null) {
                break missingId;
            }

            id = IdRes.i;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = IdRes.l;
            LoadingView countyLoadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (countyLoadingView == null) {
                break missingId;
            }

            id = IdRes.m;
            RequestFailView countyRequestFailView = (RequestFailView) ViewBindings.findChildViewById(rootView, id);
            if (countyRequestFailView == null) {
                break missingId;
            }

            id = IdRes.E;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = IdRes.g0;
            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = IdRes.j0;
            LinearLayout provinceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (provinceLayout == null) {
                break missingId;
            }

            id = IdRes.l0;
            LinearLayout cityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }

            id = IdRes.m1;
            LoadingView streetLoadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (streetLoadingView == null) {
                break missingId;
            }

            id = IdRes.n1;
            RequestFailView streetRequestFailView = (RequestFailView) ViewBindings.findChildViewById(rootView, id);
            if (streetRequestFailView == null) {
                break missingId;
            }

            id = IdRes.p1;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdRes.z1;
            RecyclerView provinceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (provinceList == null) {
                break missingId;
            }

            id = IdRes.A1;
            RecyclerView cityList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cityList == null) {
                break missingId;
            }

            id = IdRes.C1;
            RecyclerView countyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (countyList == null) {
                break missingId;
            }

            id = IdRes.H1;
            RecyclerView streetList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (streetList == null) {
                break missingId;
            }

            // IdRes.B2 is also looked up as the title in the update-password binding. Each lookup
            // searches only below the given root, so the shared id resolves independently in each
            // layout.
            id = IdRes.B2;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups return non-null. The cast requires the root
            // to be a LinearLayout.
            return new DialogAddressSelectBinding((LinearLayout) rootView, provinceLoadingView,
                    cityLoadingView, cityRequestFailView, confirmButton, countyLoadingView,
                    countyRequestFailView, closeIcon, searchIcon, provinceLayout, cityLayout,
                    streetLoadingView, streetRequestFailView, contentLayout,
                    provinceList, cityList, countyList, streetList, titleText);
        }
        // The fallthrough target of every break above; the resource name of the first missing id
        // becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
