// Stand-in for the maker's ListView (com.tencent.widget): android's list plus
// setSelectionFromBottom and an over-scroll header. Pulling the list down past its first row
// scrolls the whole view down by half the pull and draws the header in the space above that row;
// the OverScrollListener hears the pull and the release.
package com.tencent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public class ListView extends AbsListView {
    private final Scroller scroller;
    private View overScrollHeader;
    private OverScrollListener overScrollListener;
    private int bottomPosition = -1;
    private int bottomOffset;
    private float lastY;
    /** Finger distance of the current pull. */
    private float pull;
    private boolean pulling;
    /** A touch that began while the header was still shown; it is ignored. */
    private boolean blocked;

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    /** Shows the row at position with its bottom offset pixels above the bottom of the list. */
    public void setSelectionFromBottom(int position, int offset) {
        bottomPosition = position;
        bottomOffset = offset;
        setSelectionFromTop(position, 0);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        View child = getChildAt(bottomPosition - getFirstVisiblePosition());
        if (bottomPosition >= 0 && child != null) {
            bottomPosition = -1;
            scrollListBy(child.getBottom() + bottomOffset - getHeight());
        }
    }

    /** null removes the header, springing the list back if it is pulled. */
    public void setOverScrollHeader(View header) {
        overScrollHeader = header;
        if (header == null && getScrollY() != 0)
            springBackOverScrollHeaderView();
    }

    public View getOverScrollHeaderView() {
        return overScrollHeader;
    }

    public void setOverScrollListener(OverScrollListener listener) {
        overScrollListener = listener;
    }

    public void springBackOverScrollHeaderView() {
        springTo(0);
    }

    public void hideOverScrollHeaderView() {
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private void springTo(int y) {
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    private int headerHeight() {
        if (overScrollHeader.getWidth() != getWidth()) {
            overScrollHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            overScrollHeader.layout(0, 0, getWidth(), overScrollHeader.getMeasuredHeight());
        }
        return overScrollHeader.getHeight();
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (overScrollHeader == null)
            return super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        float dy = event.getY() - lastY;
        lastY = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            blocked = getScrollY() < 0;
            pulling = false;
            pull = 0;
        }
        if (blocked)
            return true;
        if (action == MotionEvent.ACTION_MOVE && (pulling || dy > 0 && isAtTop())) {
            if (!pulling)
                forward(event, MotionEvent.ACTION_CANCEL);
            pulling = true;
            pull = Math.max(0, pull + dy);
            scrollTo(0, -(int) (pull / 2));
            if (pull == 0) {
                // Pushed back to the top: the list scrolls again.
                pulling = false;
                return forward(event, MotionEvent.ACTION_DOWN);
            }
            if (overScrollListener != null) {
                if (pull / 2 >= headerHeight())
                    overScrollListener.onItemSelected(0, overScrollHeader, this);
                else
                    overScrollListener.onItemClick(0, overScrollHeader, this);
            }
            return true;
        }
        if (pulling && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            pulling = false;
            release();
            return true;
        }
        return pulling || super.dispatchTouchEvent(event);
    }

    private boolean forward(MotionEvent event, int action) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        boolean handled = super.dispatchTouchEvent(copy);
        copy.recycle();
        return handled;
    }

    private void release() {
        if (-getScrollY() < headerHeight()) {
            if (overScrollListener != null)
                overScrollListener.onItemDoubleClick(0, overScrollHeader, this);
        } else if (overScrollListener != null && overScrollListener.onItemLongPress(0, overScrollHeader, this)
                && overScrollHeader != null) {
            springTo(-headerHeight());
            return;
        }
        springBackOverScrollHeaderView();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (overScrollHeader != null && getScrollY() < 0) {
            canvas.save();
            canvas.translate(0, -headerHeight());
            overScrollHeader.draw(canvas);
            canvas.restore();
        }
    }
}
