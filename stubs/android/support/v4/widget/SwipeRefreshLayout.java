// Stand-in for the support library's SwipeRefreshLayout: a frame around one list that shows a
// spinner while refreshing and, when the list is pulled down from its top, starts a refresh.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int pullDistance;
    private OnRefreshListener listener;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public boolean isRefreshing() {
        return spinner.getVisibility() == View.VISIBLE;
    }

    public void setColorSchemeColors(int... colors) {
        spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    /** Places the spinner at end pixels from the top. */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        spinner.setTranslationY(end);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            downY = event.getY();
        boolean pulled = event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > pullDistance && !getChildAt(0).canScrollVertically(-1);
        if (pulled && !isRefreshing()) {
            setRefreshing(true);
            if (listener != null)
                listener.onRefresh();
        }
        return pulled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface OnRefreshListener {
        /** The user pulled the list down to refresh it. */
        void onRefresh();
    }
}
