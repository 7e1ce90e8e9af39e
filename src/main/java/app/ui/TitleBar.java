/*
 * Helper that a screen binds to its root view to drive a title bar and a ContainerLayout, which
 * switches between content, loading, empty, error and no-network states. bindActivity,
 * bindFragment or attach look up the back button, title, empty view, action button, container and
 * title bar by id. bindContentView can instead wrap a content view in a new container. Methods
 * that touch the container do nothing until one exists. The back button finishes the bound
 * activity, or the fragment's activity, unless a finish callback takes over.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtaren.widget.ContainerLayout;
import com.obtaren.widget.LoadingView;

public class TitleBar implements View.OnClickListener{
    private Activity activity;
    private Fragment fragment;
    private ImageView backButton;
    private TextView titleView;
    private View emptyView;
    private View tipView;
    private TextView actionButton;
    private ContainerLayout containerLayout;
    private FinishCallback callback;
    private View titleBarView;

    /**
     * Reassigns all six view fields from the lookup, so a missing id sets its field to null, even
     * a container made earlier by bindContentView; bind first, then wrap. Click listeners are set
     * only on views that were found.
     */
    private void initViews(View rootView) {
        backButton = rootView.findViewById(ViewIds.back);
        titleView = rootView.findViewById(ViewIds.title);
        emptyView = rootView.findViewById(ViewIds.empty);
        actionButton = rootView.findViewById(ViewIds.action);
        containerLayout = rootView.findViewById(ViewIds.container);
        titleBarView = rootView.findViewById(ViewIds.titleBar);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }
    }

    public @Nullable ImageView getBackButton() {
        return backButton;
    }

    public @Nullable LoadingView getLoadingView() {
        if (containerLayout == null)
            return null;
        return containerLayout.getLoadingView();
    }

    public @Nullable TextView getTitleView() {
        return titleView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 隐藏 TIP 的View
     */
    public void hideTipView() {
        // tipView is never looked up by id; it stays null until setTipView is called, and until
        // then this does nothing.
        if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
            tipView.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        if (containerLayout == null)
            return;
        containerLayout.hideLoading();
    }

    public void showContent() {
        if (containerLayout == null)
            return;
        containerLayout.showContent();
    }

    public void hideNoNetwork() {
        if (containerLayout == null)
            return;
        containerLayout.hideNoNetwork();
    }

    public void bindActivity(View rootView, Activity activity) {
        this.activity = activity;
        initViews(rootView);
    }

    public void bindFragment(View rootView, Fragment fragment) {
        this.fragment = fragment;
        initViews(rootView);
    }

    /** Looks the views up again inside an included title bar. */
    public void attach(View titleBarView) {
        initViews(titleBarView);
        // Set after initViews, so the view passed in is kept whatever the title bar id lookup
        // inside it returned.
        this.titleBarView = titleBarView;
    }

    public void showBack() {
        if (backButton != null)
            backButton.setVisibility(View.VISIBLE);
    }

    public boolean hasTitleBar() {
        return titleBarView != null;
    }

    public @Nullable View getTitleBarView() {
        return titleBarView;
    }

    /** Puts the content into a ContainerLayout, which shows the loading, empty and error states over it. */
    public void bindContentView(View content) {
        containerLayout = new ContainerLayout(content.getContext());
        // content must already sit in a ViewGroup parent, because the cast and indexOfChild rely
        // on it.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // The content is removed before it is added to the container, because a view can have only
        // one parent. The container then takes the old index and layout params, so siblings and
        // sizing stay as before.
        parent.removeViewAt(index);
        containerLayout.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(containerLayout, index, params);
    }

    /** The screen's scrolling content: a layout without a container of its own gets one around it. */
    public void setScrollView(View scrollView) {
        // Wraps only when no container was found or made, so repeated calls do not nest
        // containers.
        if (containerLayout == null)
            bindContentView(scrollView);
    }

    public void setRefreshListener(ContainerLayout.OnRefreshListener listener) {
        if (containerLayout != null)
            containerLayout.setOnRefreshListener(listener);
    }

    /** Back to the content, as after a fresh load. */
    public void reset() {
        if (containerLayout != null)
            containerLayout.showContent();
    }

    public void setRetryListener(ContainerLayout.OnRetryListener listener) {
        if (containerLayout != null)
            containerLayout.setOnRetryListener(listener);
    }

    public void showProgress() {
        if (containerLayout != null)
            containerLayout.showLoading();
    }

    public void showError() {
        if (containerLayout != null)
            containerLayout.showError();
    }

    public void showEmpty(int resId, String title, String msg) {
        if (containerLayout != null)
            containerLayout.showEmpty(resId, title, msg);
    }

    public void hideError() {
        if (containerLayout != null)
            containerLayout.hideError();
    }

    public boolean hasEmptyView(){
        return emptyView != null;
    }

    public void setTipView(View tipView) {
        this.tipView = tipView;
    }

    /**
     * With an activity binding, a set callback runs instead of finishing the activity when back is
     * pressed; with a fragment binding it is not used.
     */
    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    public void setOnReloadListener(ContainerLayout.OnClickReLoadBtnListener listener) {
        if (containerLayout == null)
            return;
        containerLayout.setOnClickReLoadBtnListener(listener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only back-button clicks act; clicks on the action button do nothing here.
        if (id != ViewIds.action && id == ViewIds.back) {
            // An activity binding takes precedence over a fragment binding.
            if (activity != null) {
                if (callback != null) {
                    callback.onFinish();
                    return;
                }
                activity.finish();
            } else {
                // A fragment that is not attached to an activity is ignored, so nothing is
                // finished.
                if (fragment == null || fragment.getActivity() == null)
                    return;
                fragment.getActivity().finish();
            }
        }
    }

    public interface FinishCallback {
        void onFinish();
    }

    public void setTitle(int titleId) {
        // Without a title view the title is dropped and only an error is logged.
        if (titleView != null) {
            titleView.setText(titleId);
        } else {
            Log.e("LBaseViewHelper", "没有 id【tv_title】TextView 无法设置 标题");
        }
    }

    public void setTitle(String titleStr) {
        if (titleView != null) {
            titleView.setText(titleStr);
        } else {
            Log.e("LBaseViewHelper", "没有 id【tv_title】TextView 无法设置 标题");
        }
    }

    public void showTip() {
        // Only a GONE tip is shown, so an INVISIBLE one stays as it is; hideTipView in turn only
        // hides a VISIBLE tip.
        if (tipView != null && tipView.getVisibility() == View.GONE) {
            tipView.setVisibility(View.VISIBLE);
        }
        showContent();
        hideLoading();
        hideNoNetwork();
    }

    public void showError(int resId, String title, String msg) {
        if (containerLayout == null)
            return;
        // The early return also leaves the tip untouched when there is no container; each
        // follow-up call checks the container again.
        containerLayout.showError(resId, title, msg);
        hideTipView();
        showContent();
        hideNoNetwork();
    }

    public void showNoData() {
        if (containerLayout == null)
            return;
        // Hides the tip, loading and no-network views, but unlike showError and showLoadFailed it
        // does not call showContent afterwards.
        containerLayout.showNoData();
        hideTipView();
        hideLoading();
        hideNoNetwork();
    }

    public void showLoadFailed() {
        if (containerLayout == null)
            return;
        // Calls showContent and hideLoading after the failure view, but leaves the no-network
        // state as it was.
        containerLayout.showLoadFailed();
        hideTipView();
        showContent();
        hideLoading();
    }
}
