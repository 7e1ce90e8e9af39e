package com.obtaren.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtaren.shop.R;
import com.obtaren.shop.start.AppRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the user-area tests look at on screen: the mine tab, and texts shown in a view tree. */
final class Screens {
    private Screens() {
    }

    /** Taps the mine tab and waits until the logged-in member's name shows in its header. */
    static void openMine(AppRunner runner, Activity main, String memberName) {
        main.findViewById(R.id.rlMine).performClick();
        // The mine tab fills its header asynchronously, so the member's name showing marks it as
        // loaded.
        runner.runUntil(a -> memberName.equals(text(a, R.id.nicknameText)), Duration.ofSeconds(30));
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view), or null. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // This is null when there is no toast, or when the toast's view is not a TextView.
        return toast == null || !(toast.getView() instanceof TextView) ? null : ((TextView) toast.getView()).getText().toString();
    }

    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // This is null when the id is not found or the view is not a TextView.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The shown TextViews under root whose text is exactly the given one. */
    static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        // A hidden view prunes its whole subtree, so a view counts only when it and all its
        // ancestors up to root are visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // The text must match exactly, with no trimming and no case folding.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }
}
