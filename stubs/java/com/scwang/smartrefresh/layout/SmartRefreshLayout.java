// Small stand-in for SmartRefreshLayout 1.x (not served by the registry), written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view and a header above it. Pulling the content down while it is scrolled to
 * its top drags the header into view; letting go past the header's height starts a refresh
 * (onRefreshListener), which lasts until finishRefresh. The header comes from a child implementing
 * RefreshHeader or else from the default creator. Moves are immediate, without animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;

    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private boolean enableRefresh = true;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        int delay = header == null ? 0 : header.onFinish(this, true);
        setState(RefreshState.RefreshFinish);
        postDelayed(this::reset, Math.max(0, delay));
        return this;
    }

    /** Starts a refresh as if the user had pulled; false when refreshing is off or already running. */
    public boolean autoRefresh() {
        if (!enableRefresh || state == RefreshState.Refreshing) {
            return false;
        }
        // The header jumps open, and onRefresh runs before autoRefresh returns. The library's
        // autoRefresh first animates the header open and calls the listener only once that is
        // done.
        startRefresh();
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (content == null && !(child instanceof RefreshHeader)) {
                content = child;
            }
        }
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
        }
        if (header != null && header.getView().getParent() == null) {
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            final int height = headerHeight();
            final RefreshKernel kernel = () -> SmartRefreshLayout.this;
            header.onInitialized(kernel, height, height * 2);
        }
    }

    private int headerHeight() {
        int measured = header == null ? 0 : header.getView().getMeasuredHeight();
        // This stub falls back to 60dp, and callers cap the pull at twice this height. In the
        // library, 1.x headers default to 100dp and can be dragged to 2.5 times their height.
        return measured > 0 ? measured : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** FrameLayout measures and places the children; then the header goes above the content, both moved down by the pull. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View headerView = header == null ? null : header.getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                int bottom = getPaddingTop() + spinner;
                child.layout(child.getLeft(), bottom - child.getMeasuredHeight(), child.getRight(), bottom);
            } else if (spinner != 0) {
                child.offsetTopAndBottom(spinner);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableRefresh || header == null || state == RefreshState.Refreshing || state == RefreshState.RefreshFinish) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean atTop = content == null || !content.canScrollVertically(-1);
                if (ev.getY() - downY > touchSlop && atTop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int height = headerHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The pull is halved in a straight line. The library damps it along a curve that
                // grows slower the further the header is pulled.
                moveSpinner((int) Math.min(Math.max(0, (ev.getY() - downY) / 2), height * 2), true);
                setState(spinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (spinner >= height && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        int height = headerHeight();
        moveSpinner(height, false);
        if (header != null) {
            header.onReleased(this, height, height * 2);
            header.onStartAnimator(this, height, height * 2);
        }
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void reset() {
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (header != null) {
            int height = headerHeight();
            header.onMoving(isDragging, offset / (float) height, offset, height, height * 2);
        }
        requestLayout();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old != newState) {
            state = newState;
            if (header != null) {
                header.onStateChanged(this, old, newState);
            }
        }
    }
}
