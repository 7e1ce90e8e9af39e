/*
 * Viewer event hooks around MojitoView: transform offsets, alpha, dismiss, show and hide by
 * position, transition start with activity and view, position changes and readiness.
 */
package viewer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.lanrorel.mojito.MojitoView;

public interface ViewerCallback {

    void onTransform(MojitoView targetView, float x, float y);

    void onAlpha(float alpha);

    void onDismiss(View v, float x, float y, int id);

    void onShow(int position);

    void onHide(int position);

    void onTransitionStart(FragmentActivity act, View view, float x, float y, int pos);

    void onPositionChanged(int position);

    void onReady(MojitoView targetView, boolean isReady);
}
