/*
 * Switches a FrameLayout between its content and a loading, empty or error state that it adds to
 * itself on first use. showLoading adds a centred LoadingView, showState inflates the empty-view
 * layout at full size, and hideStates hides both before any state is shown. errorShowing records
 * whether the current state is an error. showContent keeps an error up, and a tap on the error
 * calls retry, which shows loading and notifies every registered listener. hasContent tells the
 * added state views apart from the caller's children. That decides whether showContent hides the
 * whole layout and whether the layout needs a white background.
 */
package com.obtaren.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obtaren.base.databinding.WidgetEmptyViewBinding;

/**
 * Shows a screen's content or, over it, a loading, empty or error state. The layout's own children
 * are the content; with none (laid over the content by the title bar) the layout is hidden while
 * the content shows. Tapping the error state asks the listeners to load again.
 */
public class ContainerLayout extends FrameLayout {

    /**
     * These five listener types carry the same reload signal. retry calls each one that is set, in
     * the order they are declared.
     */
    public interface OnRefreshListener {
        void refreshData();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public interface OnClickReLoadBtnListener {
        void onClickReload();
    }

    public interface ContainerListener {
        void onContainerReady();
    }

    private LoadingView progressView;
    private WidgetEmptyViewBinding stateBinding;
    /**
     * True only while an error state is showing. hideStates clears it, and only showState sets it.
     */
    private boolean errorShowing;

    private OnRefreshListener onRefreshListener;
    private RefreshListener refreshListener;
    private OnRetryListener onRetryListener;
    private OnClickReLoadBtnListener onClickReLoadBtnListener;
    private ContainerListener containerListener;

    public ContainerLayout(Context context) {
        super(context);
    }

    public ContainerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public void setOnClickReLoadBtnListener(OnClickReLoadBtnListener listener) {
        onClickReLoadBtnListener = listener;
    }

    public void setContainerListener(ContainerListener listener) {
        containerListener = listener;
    }

    /** Shows the content; an error state stays until a retry, showLoading or hideError takes it away. */
    public void showContent() {
        if (errorShowing) {
            if (progressView != null) {
                progressView.setVisibility(GONE);
            }
            return;
        }
        hideStates();
        // Laid over the content with nothing of its own: get out of the way.
        if (!hasContent()) {
            setVisibility(GONE);
        }
    }

    public void showLoading() {
        hideStates();
        showStateLayer();
        // Created once and reused. It is added after any content children, so it is drawn above
        // them.
        if (progressView == null) {
            progressView = new LoadingView(getContext());
            addView(progressView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressView.setVisibility(VISIBLE);
    }

    /** The loading indicator, once showLoading has made it; null before. */
    @Nullable
    public LoadingView getLoadingView() {
        return progressView;
    }

    public void hideLoading() {
        // Does nothing unless the spinner is showing, so an empty or error state shown after the
        // spinner is left alone.
        if (progressView != null && progressView.getVisibility() == VISIBLE) {
            showContent();
        }
    }

    public void showEmpty(int resId, String title, String msg) {
        showState(resId, title, msg, false);
    }

    public void showNoData() {
        // Resource 0 and null texts hide the picture, title and message, leaving a blank panel.
        showState(0, null, null, false);
    }

    public void showError() {
        showState(0, null, null, true);
    }

    public void showError(int resId, String title, String msg) {
        showState(resId, title, msg, true);
    }

    public void showLoadFailed() {
        showError();
    }

    public void hideError() {
        // Acts only on an error state. An empty state stays until something else replaces it.
        if (errorShowing) {
            errorShowing = false;
            showContent();
        }
    }

    /** No separate no-network state is shown, so there is nothing to hide. */
    public void hideNoNetwork() {
    }

    private void showState(int resId, String title, String msg, boolean error) {
        hideStates();
        showStateLayer();
        if (stateBinding == null) {
            // Inflated without attaching, then added with match-parent params so the panel covers
            // the content.
            stateBinding = WidgetEmptyViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
            addView(stateBinding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        setImage(resId);
        setText(stateBinding.emptyViewTextTitle, title);
        setText(stateBinding.emptyViewTextContent, msg);
        // A background set in the state layout is kept. Without one the panel gets white, so the
        // content below does not show through.
        if (stateBinding.getRoot().getBackground() == null) {
            stateBinding.getRoot().setBackgroundColor(Color.WHITE);
        }
        stateBinding.getRoot().setVisibility(VISIBLE);
        // Only an error state treats taps as a retry. The panel stays clickable either way, so
        // taps on an empty state are swallowed rather than reaching the content below.
        stateBinding.getRoot().setOnClickListener(error ? v -> retry() : null);
        stateBinding.getRoot().setClickable(true);
        // Set after hideStates, because hideStates clears it.
        errorShowing = error;
    }

    private void setImage(int resId) {
        if (resId == 0) {
            stateBinding.emptyViewImagePic.setVisibility(GONE);
        } else {
            stateBinding.emptyViewImagePic.setImageResource(resId);
            stateBinding.emptyViewImagePic.setVisibility(VISIBLE);
        }
    }

    private static void setText(android.widget.TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void retry() {
        // Loading is shown before the listeners run, so a listener that answers synchronously can
        // replace it straight away with content or a new state.
        showLoading();
        if (onRetryListener != null) {
            onRetryListener.onRetry();
        }
        if (onRefreshListener != null) {
            onRefreshListener.refreshData();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (onClickReLoadBtnListener != null) {
            onClickReLoadBtnListener.onClickReload();
        }
        if (containerListener != null) {
            containerListener.onContainerReady();
        }
    }

    /** Shows this layout, covering the content, for a loading, empty or error state. */
    private void showStateLayer() {
        setVisibility(VISIBLE);
        // Without children of its own, the layout sits over other views, so it needs an opaque
        // background to cover them while a state shows.
        if (!hasContent() && getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private void hideStates() {
        errorShowing = false;
        if (progressView != null) {
            progressView.setVisibility(GONE);
        }
        if (stateBinding != null) {
            stateBinding.getRoot().setVisibility(GONE);
        }
    }

    private boolean isStateView(View child) {
        return child == progressView || (stateBinding != null && child == stateBinding.getRoot());
    }

    private boolean hasContent() {
        // Any child that is neither the spinner nor the state panel counts as content. Example: a
        // layout holding only its spinner has none, so showContent hides the whole layout.
        for (int i = 0; i < getChildCount(); i++) {
            if (!isStateView(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
