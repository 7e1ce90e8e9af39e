package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lanrorel.mojito.MojitoView;

import imageviewer.ImageLayoutIds;
import imageviewer.ImageViewIds;

/**
 * Binds the fragment image layout in the same way: the top frame, the bottom frame and the
 * MojitoView are looked up in that order under a FrameLayout root.
 */
public final class FragmentImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layoutBottom;
    @NonNull
    public final FrameLayout layoutTop;
    @NonNull
    public final MojitoView mojitoView;
    @NonNull
    private final FrameLayout rootView;

    private FragmentImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutTop, @NonNull FrameLayout layoutBottom, @NonNull MojitoView mojitoView) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.mojitoView = mojitoView;
    }

    @NonNull
    public static FragmentImageBinding bind(@NonNull View view) {
        // id tracks the lookup that failed. If the top frame is found but the bottom frame is
        // missing, id becomes the bottom-frame id and the MojitoView lookup is skipped.
        int id = ImageViewIds.fragmentLayoutTop;
        FrameLayout layoutTop = (FrameLayout) view.findViewById(id);
        if (layoutTop != null) {
            FrameLayout layoutBottom = (FrameLayout) view.findViewById(ImageViewIds.fragmentLayoutBottom);
            if (layoutBottom != null) {
                MojitoView mojitoView = (MojitoView) view.findViewById(ImageViewIds.fragmentMojitoView);
                if (mojitoView != null) {
                    return new FragmentImageBinding((FrameLayout) view, layoutTop, layoutBottom, mojitoView);
                }
                id = ImageViewIds.fragmentMojitoView;
            } else {
                id = ImageViewIds.fragmentLayoutBottom;
            }
        }
        // Reached when any required view is absent; the resource name of the failing id goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that bind receives the layout root;
        // attaching happens afterwards and only on request. viewGroup must be non-null when
        // attachToParent is true.
        View root = layoutInflater.inflate(ImageLayoutIds.fragmentImage, viewGroup, false);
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
