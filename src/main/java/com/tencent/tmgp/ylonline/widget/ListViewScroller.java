/*
 * Scrolls a list toward an adapter position in steps, reposting itself to the list's queue and, on
 * each step, scrolling by how far the edge row sticks out, then runs an optional action and blinks
 * an optional row. scrollToPositionWithAction stores the target, highlight and action and posts
 * the first step; the first run picks the direction and per-step duration. A stalled edge row is
 * retried before the scroll jumps with setSelection, and cancelScroll drops queued steps together
 * with the pending action.
 */
package com.tencent.tmgp.ylonline.widget;

import android.view.View;
import android.view.ViewConfiguration;

import com.tencent.tmgp.ylonline.utils.DeviceUtils;
import com.tencent.widget.ListView;

public class ListViewScroller implements Runnable {
    private int targetPosition;
    private int scrollState;
    private int lastPosition;
    private int scrollDuration;
    /**
     * -1 blinks nothing, since it is below every first visible position.
     */
    private int highlightPosition = -1;
    private boolean smoothScroll = true;
    private ListView listView;
    private boolean running = false;
    private Runnable pendingAction;
    private final int fadingEdgeLength;
    int retryCount = 0;

    public ListViewScroller(ListView listView) {
        this.listView = listView;
        // Added to each step so the revealed row clears the faded edge.
        this.fadingEdgeLength = ViewConfiguration.get(listView.getContext()).getScaledFadingEdgeLength();
        // Smooth scrolling is used only when DeviceUtils.getTotalMemory() divided by 1048576
        // exceeds 512; otherwise steps fall back to setSelection.
        this.smoothScroll = DeviceUtils.getTotalMemory() / 1048576l > 512l;
    }

    private void finishScroll() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }

        highlightChild();
    }

    private void highlightChild() {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (highlightPosition >= firstVisiblePosition) {
            // The child index is the row's position minus the first visible position; a null child
            // is skipped.
            View view = listView.getChildAt(highlightPosition - firstVisiblePosition);
            if (view != null) {
                view.postDelayed(new HighlightBlinkTask(this, view), 300L);
            }
        }
    }

    public void cancelScroll() {
        // Removes queued steps of this runnable so an older request can't keep scrolling, and
        // makes the next run recompute the direction.
        listView.removeCallbacks(this);
        running = false;
        pendingAction = null;
    }

    public void scrollToPosition(int position) {
        scrollToPositionWithAction(position, -1, null);
    }

    public void scrollToPositionWithAction(int position, int highlight, Runnable action) {
        cancelScroll();
        highlightPosition = highlight;
        targetPosition = position;
        pendingAction = action;
        listView.post(this);
    }

    @Override
    public void run() {
        int height;
        int childCount;
        int firstPosition;
        if (!running) {
            running = true;
            retryCount = 0;
            firstPosition = listView.getFirstVisiblePosition();
            // Position of the last visible row: first visible 10 with 5 children gives 14.
            childCount = (listView.getChildCount() + firstPosition) - 1;
            if (targetPosition <= firstPosition) {
                // scroll up
                scrollState = 2;
                // Rows to cover: first visible 10 and target 3 give 8.
                height = (firstPosition - targetPosition) + 1;
            } else {
                if (targetPosition < childCount) {
                    // A target strictly between the first and last visible rows needs no scroll.
                    return;
                }
                // scroll down
                scrollState = 1;
                height = (targetPosition - childCount) + 1;
            }
            if (height > 0) {
                // The 1000 ms budget is split across the rows, so 8 rows give 125 ms per step.
                scrollDuration = 1000 / height;
            } else {
                scrollDuration = 1000;
            }
            lastPosition = -1;
        }
        height = listView.getHeight();
        firstPosition = listView.getFirstVisiblePosition();
        switch (scrollState) {
            case 1: {
                int index = listView.getChildCount() - 1;
                int position = index + firstPosition;
                if (index < 0) {
                    break;
                }
                if (position == lastPosition) {

                    if (retryCount > 10) {
                        // More than 10 stalled retries end with a jump straight to the target.
                        listView.setSelection(targetPosition);
                        finishScroll();
                    } else {
                        listView.post(this);
                        retryCount ++;
                    }

                    break;
                }

                View view = listView.getChildAt(index);
                childCount = view.getHeight();
                int delta = height - view.getTop();
                // Hidden part of the last row plus a margin: list height 800, row top 750 and
                // height 100 leave 50 hidden, and a fading edge of 20 makes the step 70 px. The
                // final adapter row uses bottom padding instead of the fading edge.
                delta = (childCount - delta)
                        + (position < (listView.getCount() - 1) ? fadingEdgeLength : listView.getPaddingBottom());
                if (smoothScroll) {
                    listView.smoothScrollBy(delta, scrollDuration);
                } else if (position < targetPosition) {
                    listView.setSelection(index);
                }
                lastPosition = position;
                if (position < targetPosition) {
                    listView.post(this);
                } else {
                    finishScroll();
                }
                break;
            }
            case 2: {
                // retryCount restarts below whenever the first row has moved.
                if (firstPosition == lastPosition) {
                    if (retryCount > 10) {
                        listView.setSelection(targetPosition);
                        finishScroll();
                    } else {
                        retryCount ++;
                        listView.post(this);
                    }
                    break;
                }

                retryCount = 0;

                if (firstPosition <= targetPosition) {
                    listView.setSelection(targetPosition);
                    finishScroll();
                }
                View view = listView.getChildAt(0);
                if (view != null) {
                    // Top of the first row minus the margin, normally zero or negative, so content
                    // scrolls down; a top of -30 with a fading edge of 20 gives -50.
                    int delta = view.getTop() - (firstPosition > targetPosition ? fadingEdgeLength : listView.getPaddingTop());
                    if (smoothScroll) {
                        listView.smoothScrollBy(delta, scrollDuration);
                    } else if (firstPosition > targetPosition) {
                        listView.setSelection(0);
                    }
                    lastPosition = firstPosition;
                    if (firstPosition > targetPosition) {
                        listView.post(this);
                    }
                }
                break;
            }
        }
    }
}
