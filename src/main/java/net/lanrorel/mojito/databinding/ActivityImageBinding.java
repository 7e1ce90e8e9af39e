/*
 * Binds the activity image layout to typed fields. inflateAndAttach inflates the layout,
 * optionally adds the root to the parent, and passes the root to bind. bind looks up the top
 * frame, the bottom frame and the pager, in that order. It returns a binding holding all three
 * plus the root, or throws naming the first id it could not find. The root must itself be a
 * FrameLayout, because bind casts the passed view to one.
 */
package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lanrorel.mojito.tools.NoScrollViewPager;

import imageviewer.ImageLayoutIds;
import imageviewer.ImageViewIds;

public final class ActivityImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layoutBottom;
    @NonNull
    public final FrameLayout layoutTop;
    @NonNull
    public final NoScrollViewPager pager;
    @NonNull
    private final FrameLayout rootView;

    private ActivityImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutTop, @NonNull FrameLayout layoutBottom, @NonNull NoScrollViewPager pager) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.pager = pager;
    }

    @NonNull
    public static ActivityImageBinding bind(@NonNull View view) {
        // id starts as the top-frame id and is reassigned only where a later lookup fails, so the
        // message names the first missing view. For example, if the top and bottom frames are
        // found but the pager is not, id ends as the pager id.
        int id = ImageViewIds.activityLayoutTop;
        FrameLayout layoutTop = (FrameLayout) view.findViewById(id);
        if (layoutTop != null) {
            FrameLayout layoutBottom = (FrameLayout) view.findViewById(ImageViewIds.activityLayoutBottom);
            if (layoutBottom != null) {
                NoScrollViewPager pager = (NoScrollViewPager) view.findViewById(ImageViewIds.activityPager);
                if (pager != null) {
                    return new ActivityImageBinding((FrameLayout) view, layoutTop, layoutBottom, pager);
                }
                id = ImageViewIds.activityPager;
            } else {
                id = ImageViewIds.activityLayoutBottom;
            }
        }
        // getResourceName turns the numeric id into its resource name for the error text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the root is inflated without parent layout parameters and is never
        // attached.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityImageBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned root is the layout's own
        // root; a non-null parent only supplies layout parameters. viewGroup must be non-null
        // whenever attachToParent is true, since addView is called on it.
        View root = layoutInflater.inflate(ImageLayoutIds.activityImage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
