// Stand-in for tkrefreshlayout's TwinklingRefreshLayout: a layout over a scrolling target view that opens its
// header and calls onRefresh when pulled down at the top of the target (or on startRefresh), opens its footer and
// calls onLoadMore when pulled up at the end (or, with auto load more, when the target is scrolled to its end),
// and closes again on finishRefreshing / finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {
    private final float density;
    private final int touchSlop;
    private View headerView;
    private View bottomView;
    private View targetView;
    private RefreshListenerAdapter listener;
    private float headerHeight = 100;
    private float maxHeadHeight = 180;
    private float bottomHeight = 60;
    private float maxBottomHeight = 120;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int dragging; // 1: pulling down, -1: pulling up

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        FrameLayout footer = new FrameLayout(context);
        int size = (int) (24 * density);
        footer.addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        setBottomView(footer);
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px(headerHeight), Gravity.TOP));
    }

    public void setBottomView(View bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        bottom.setVisibility(GONE);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px(bottomHeight), Gravity.BOTTOM));
    }

    public void setTargetView(View target) {
        targetView = target;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setHeaderHeight(float dp) {
        headerHeight = dp;
        resize(headerView, headerHeight);
    }

    public void setMaxHeadHeight(float dp) {
        maxHeadHeight = dp;
    }

    public void setBottomHeight(float dp) {
        bottomHeight = dp;
        resize(bottomView, bottomHeight);
    }

    public void setMaxBottomHeight(float dp) {
        maxBottomHeight = dp;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    /** Whether the header floats over the content instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        open(headerView, headerHeight);
        post(new Runnable() {
            @Override
            public void run() {
                // a finishRefreshing that came before the refresh began (another request's answer) does not cancel it
                if (listener != null) {
                    refreshing = true;
                    listener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void startLoadMore() {
        if (loading || refreshing) {
            return;
        }
        loading = true;
        open(bottomView, bottomHeight);
        post(new Runnable() {
            @Override
            public void run() {
                if (loading && listener != null) {
                    listener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        close(headerView);
    }

    public void finishLoadmore() {
        loading = false;
        close(bottomView);
    }

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = target();
            if (autoLoadMore && enableLoadmore && target != null && target.isShown() && !loading && !refreshing
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = target();
                if (dy > touchSlop && enableRefresh && !refreshing && !loading
                        && (target == null || !target.canScrollVertically(-1))) {
                    dragging = 1;
                } else if (dy < -touchSlop && enableLoadmore && !refreshing && !loading
                        && (target == null || !target.canScrollVertically(1))) {
                    dragging = -1;
                }
                return dragging != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && (enableRefresh || enableLoadmore);
        }
        float pulled = Math.abs(ev.getY() - downY) / 2 / density;
        View view = dragging > 0 ? headerView : bottomView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                open(view, Math.min(pulled, dragging > 0 ? maxHeadHeight : maxBottomHeight));
                return true;
            case MotionEvent.ACTION_UP:
                int direction = dragging;
                dragging = 0;
                if (direction > 0 && pulled >= headerHeight) {
                    startRefresh();
                } else if (direction < 0 && pulled >= bottomHeight) {
                    startLoadMore();
                } else {
                    close(view);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                close(view);
                return true;
            default:
                return true;
        }
    }

    private View target() {
        if (targetView != null) {
            return targetView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return null;
    }

    private void open(View view, float dp) {
        if (view == null) {
            return;
        }
        resize(view, dp);
        view.setVisibility(VISIBLE);
        view.bringToFront();
        View target = target();
        if (!floatRefresh && target != null && target.getParent() == this) {
            target.setTranslationY(view == headerView ? px(dp) : -px(dp));
        }
    }

    private void close(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(GONE);
        View target = target();
        if (target != null && target.getParent() == this) {
            target.setTranslationY(0);
        }
    }

    private void resize(View view, float dp) {
        if (view != null && view.getLayoutParams() != null) {
            view.getLayoutParams().height = px(dp);
            view.requestLayout();
        }
    }

    private int px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
