/*
 * Lays out emoticon cells as rows of horizontal LinearLayouts and turns raw touches into clicks,
 * delete presses and long-press previews. setAdapter gives an EmoticonPager this view's
 * PanelListener. That listener's onGridChanged rebuilds the rows from the reusable cell list
 * itemViews, and its onChanged asks the adapter to bind each cell by index. onInterceptTouchEvent
 * claims every event, so child cells never get touches. Instead, onTouchEvent hit-tests with
 * findViewAt, reads the EmoticonInfo tag of the hit cell and dispatches to the EmoticonCallback.
 * The static visibleRect is shared by all instances and holds whatever computeViewRect or
 * showPopup last wrote.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.image.URLImageView;
import com.tencent.tmgp.ylonline.R;

import java.util.ArrayList;
import java.util.List;

public class EmoticonLinearLayout extends LinearLayout {
    Context context;
    /**
     * Source of the grid size and of cell binding; onChanged dereferences it, so setAdapter must
     * run first.
     */
    EmoticonPager adapter;
    EmoticonCallback callBack;
    /**
     * Cell under the current touch. It is null when no cell was hit, or after the finger left the
     * cell before a long press.
     */
    View pressedView;
    private LongPressChecker longPressTask;
    /**
     * Cleared on every DOWN and never set true inside this class. While it is true, UP skips the
     * click and MOVE tracks a preview popup instead.
     */
    boolean longPressTriggered;
    /**
     * Only type 2007 gives freshly built cells an image view; with the default 6, new cells stay
     * empty.
     */
    int panelViewType = 6;
    private static Rect visibleRect;
    int textColor;
    float density;
    private FrameLayout popupLayout;
    private FrameLayout popupFrame;
    private ImageView popupImage;
    /**
     * Cells kept across rebuilds, in the same row-major order as the adapter's bind index.
     */
    List itemViews = new ArrayList();

    PanelListener dataObserver = new PanelListener() {
        // rows, columns and laidOut cache the last grid so that a repeated call with the same size
        // does nothing.
        private int columns;
        private int rows;
        private boolean laidOut;

        public void onGridChanged(int rows, int columns) {
            // For example, onGridChanged(3, 7) followed by another onGridChanged(3, 7) rebuilds
            // only on the first call, because laidOut is then true and the sizes match.
            if((this.rows != rows) || (this.columns != columns) || !this.laidOut) {
                this.rows = rows;
                this.columns = columns;
                System.currentTimeMillis();
                // Removing the old rows detaches the rows only; reused cells are still children of
                // their old row layouts, which the else branch below handles.
                EmoticonLinearLayout.this.removeAllViews();
                int count = 0;

                for(int row = 0; row < this.rows; ++row) {
                    LinearLayout linearLayout = new LinearLayout(EmoticonLinearLayout.this.context);
                    android.widget.LinearLayout.LayoutParams rowParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    rowParams.weight = 1.0F;
                    linearLayout.setOrientation(HORIZONTAL);

                    for(int column = 0; column < this.columns; ++column) {
                        System.currentTimeMillis();
                        android.widget.LinearLayout.LayoutParams cellParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        cellParams.weight = 1.0F;
                        RelativeLayout relativeLayout = null;
                        // Cells are reused by fill index and new ones are appended. A 3 by 7 grid
                        // runs count from 0 to 20, so itemViews ends with at least 21 entries.
                        if(count < EmoticonLinearLayout.this.itemViews.size()) {
                            relativeLayout = (RelativeLayout)EmoticonLinearLayout.this.itemViews.get(count);
                        }

                        if(relativeLayout == null) {
                            relativeLayout = new RelativeLayout(EmoticonLinearLayout.this.context);
                            URLImageView imageView = new URLImageView(EmoticonLinearLayout.this.context);
                            imageView.setId(R.id.emo_panel_image);
                            android.widget.RelativeLayout.LayoutParams imageLayout;
                            // Case 2007 has no break: it adds the centred image and then falls
                            // into default, which records the cell. Any other type records a cell
                            // with no image.
                            switch(EmoticonLinearLayout.this.panelViewType) {
                                case 2007:
                                    imageLayout = new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                    imageLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                    imageView.setScaleType(ScaleType.FIT_XY);
                                    imageView.setAdjustViewBounds(false);
                                    relativeLayout.addView(imageView, imageLayout);
                                default:
                                    EmoticonLinearLayout.this.itemViews.add(relativeLayout);
                            }
                        } else {
                            // A view can have only one parent, and addView throws
                            // IllegalStateException otherwise. Clearing the reused cell's old row
                            // frees it before it is placed in the new row.
                            ViewGroup parent = (ViewGroup)relativeLayout.getParent();
                            if(parent != null) {
                                parent.removeAllViews();
                            }
                        }

                        linearLayout.addView(relativeLayout, cellParams);
                        ++count;
                    }

                    EmoticonLinearLayout.this.addView(linearLayout, rowParams);
                }

                // Marks the first build done, so later calls rebuild only when the size changes.
                this.laidOut = true;
            }
        }

        public void onChanged() {
            System.currentTimeMillis();
            int rows = EmoticonLinearLayout.this.adapter.getRows();
            int columns = EmoticonLinearLayout.this.adapter.getColumns();
            int count = 0;

            // Only the product of the two loops matters: count runs from 0 to rows*columns-1, and
            // adapter index count is bound into itemViews at count. For 3 by 7 that is indices 0
            // to 20.
            for(int column = 0; column < columns; ++column) {
                for(int row = 0; row < rows; ++row) {
                    // Stops as soon as there are fewer cells than grid slots, for example before
                    // onGridChanged has built them. In that case requestLayout is skipped.
                    if(EmoticonLinearLayout.this.itemViews.size() <= count) {
                        return;
                    }

                    RelativeLayout view = (RelativeLayout)EmoticonLinearLayout.this.itemViews.get(count);
                    EmoticonLinearLayout.this.adapter.bindView(count, view, EmoticonLinearLayout.this);
                    ++count;
                }
            }

            EmoticonLinearLayout.this.requestLayout();
        }
    };

    /**
     * While a callback is set, fires onDeletePressed and reposts itself every 100 ms. UP and
     * CANCEL remove it; nothing in this class posts it first.
     */
    Runnable repeatRunnable = new Runnable() {
        public void run() {
            if(callBack != null) {
                callBack.onDeletePressed();
                postDelayed(this, 100L);
            }

        }
    };

    /**
     * Caches the emoji text colour and the screen density, and stacks the rows vertically.
     */
    public EmoticonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Resources r = super.getResources();
        textColor = r.getColor(R.color.qvip_emoji_text_color);
        setOrientation(VERTICAL);
        density = context.getResources().getDisplayMetrics().density;
        super.setClickable(true);
        super.setLongClickable(true);
    }

    /**
     * Walks rows from last to first and then cells from last to first. The point is moved into row
     * coordinates and then into cell coordinates, with scroll offsets included. x matches
     * inclusively at both edges, while y excludes the bottom edge. So a point on a shared
     * horizontal border goes to the lower row. On a shared vertical border, the right cell is
     * found first: for cells of width 100 at left 0 and left 100, x = 100 gives the second cell x2
     * = 0.
     */
    private View findViewAt(float x, float y) {
        for(int k = super.getChildCount() - 1; k >= 0; --k) {
            LinearLayout linearLayout = (LinearLayout)super.getChildAt(k);
            float newX = super.getScrollX() + x - (float)linearLayout.getLeft();
            float newY = super.getScrollY() + y - (float)linearLayout.getTop();
            if(newX >= 0.0F && newX <= (float)linearLayout.getWidth() && newY >= 0.0F && newY < (float)linearLayout.getHeight()) {
                for(int i = linearLayout.getChildCount() - 1; i >= 0; --i) {
                    View view = linearLayout.getChildAt(i);
                    float x2 = linearLayout.getScrollX() + newX - (float)view.getLeft();
                    float y2 = linearLayout.getScrollY() + newY - (float)view.getTop();
                    if(x2 >= 0.0F && x2 <= (float)view.getWidth() && y2 >= 0.0F && y2 < (float)view.getHeight()) {
                        return view;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Plays the accessibility event and click sound for any tagged cell. A delete cell gets no
     * callback here, because onTouchEvent already fired onDeletePressed on DOWN.
     */
    private void handleItemClick(View view) {
        EmoticonInfo item = (EmoticonInfo)view.getTag();
        if(item != null) {
            super.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
            super.playSoundEffect(SoundEffectConstants.CLICK);
            if(!"delete".equals(item.type) && this.callBack != null) {
                if("setting".equals(item.type)) {
                    this.callBack.onSettingClicked();
                } else if("add".equals(item.type)) {
                    this.callBack.onAddClicked();
                } else {
                    this.callBack.onItemClick(item);
                }

            }
        }
    }

    /**
     * Maps the cell's drawing rect into this layout's coordinates, the same space as event.getX
     * and getY, by offsetting through the row and then through this layout. This expects the view
     * to be a cell two levels below this layout. It returns false for null, and callers then treat
     * the touch as outside.
     */
    private boolean computeViewRect(View view, Rect rect) {
        if(view == null) {
            return false;
        } else {
            view.getDrawingRect(rect);
            ViewGroup parent = (ViewGroup)view.getParent();
            rect.offset(view.getLeft() - parent.getScrollX(), view.getTop() - parent.getScrollY());
            ViewGroup grandParent = (ViewGroup)parent.getParent();
            rect.offset(parent.getLeft() - grandParent.getScrollX(), parent.getTop() - grandParent.getScrollY());
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event here routes the whole gesture into onTouchEvent rather than to the
        // cells.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The flag from any earlier long press is cleared before the new gesture starts.
                this.longPressTriggered = false;
                this.pressedView = this.findViewAt(event.getX(), event.getY());
                if(this.pressedView != null) {
                    if(this.longPressTask == null) {
                        this.longPressTask = new LongPressChecker(this);
                    }

                    this.longPressTask.recordAttachCount();
                    // The long-press checker runs after the system long-press timeout unless UP or
                    // CANCEL removes it first.
                    this.postDelayed(this.longPressTask, (long)ViewConfiguration.getLongPressTimeout());
                    EmoticonInfo item = (EmoticonInfo)this.pressedView.getTag();
                    // Delete acts on the press itself rather than on release; handleItemClick then
                    // skips delete cells.
                    if(item != null && this.callBack != null && "delete".equals(item.type)) {
                        this.callBack.onDeletePressed();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A pending checker is removed only if the long press has not already fired.
                if(!this.longPressTriggered) {
                    if(this.longPressTask != null) {
                        this.removeCallbacks(this.longPressTask);
                    }
                }

                // A click needs the finger to have stayed on the cell, since MOVE clears
                // pressedView when it leaves, and no long press to have fired.
                if(this.pressedView != null && !this.longPressTriggered) {
                    this.handleItemClick(this.pressedView);
                }

                this.hidePopup();
                this.pressedView = null;
                super.removeCallbacks(this.repeatRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // During a long press, leaving the current cell's rect retargets to the cell under
                // the finger. A popup is shown only for ordinary items, not for delete, add or
                // setting. Landing outside any tagged cell hides the popup.
                if(this.longPressTriggered && (!this.computeViewRect(this.pressedView, visibleRect) || !visibleRect.contains((int)event.getX(), (int)event.getY()))) {
                    this.pressedView = this.findViewAt(event.getX(), event.getY());
                    if(this.pressedView != null && this.pressedView.getTag() != null) {
                        EmoticonInfo item = (EmoticonInfo)this.pressedView.getTag();
                        if(item != null && !"delete".equals(item.type) && !"add".equals(item.type) && !"setting".equals(item.type)) {
                            this.showPopup(this.pressedView, (EmoticonInfo)this.pressedView.getTag());
                        }
                        break;
                    }
                    this.hidePopup();
                    break;
                }

                // Before a long press, moving off the cell clears pressedView, which cancels the
                // click on UP.
                if(!this.longPressTriggered && this.pressedView != null && (!this.computeViewRect(this.pressedView, visibleRect) || !visibleRect.contains((int)event.getX(), (int)event.getY()))) {
                    this.pressedView = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // CANCEL tears down the checker, the repeat and the popup, and it never delivers a
                // click.
                this.setPressed(false);
                if(this.longPressTask != null) {
                    this.removeCallbacks(this.longPressTask);
                }

                this.removeCallbacks(this.repeatRunnable);
                this.hidePopup();
                this.pressedView = null;
        }

        return true;
    }

    private boolean popupVisible = false;

    /**
     * Writes the cell's global rect into the shared visibleRect and builds the popup frame and
     * image once, on the first call. It returns early if the item has no drawable.
     */
    void showPopup(View view, EmoticonInfo item) {
        Drawable drawable = item.getDrawable(this.context, this.density);
        if(drawable != null) {
            view.getGlobalVisibleRect(visibleRect);
            int style = item.popupStyle;
            if(this.popupLayout == null) {
                this.popupLayout = new FrameLayout(this.getContext());
                this.popupFrame = new FrameLayout(this.getContext());
                this.popupImage = new ImageView(this.getContext());
                this.popupImage.setAdjustViewBounds(false);
                this.popupImage.setScaleType(ScaleType.FIT_CENTER);
                this.popupLayout.addView(this.popupFrame);
                this.popupFrame.addView(this.popupImage);
            }

            if(drawable != null) {
                this.popupImage.setImageDrawable(drawable);
            }
            float scale = this.getContext().getResources().getDisplayMetrics().density;
            int padding = (int)(5.0F * scale);
            // addView into popupFrame gave the image FrameLayout.LayoutParams, so this cast holds
            // after the lazy setup above.
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)this.popupImage.getLayoutParams();
            // Styles 1, 2 and 7 use a 64 by 71 dp frame with 5 dp padding and a centred 28 dp
            // image with a 6 dp bottom margin. At density 2.0 that is a 128 by 142 px frame, 10 px
            // padding, a 56 px image and a 12 px margin. Other styles leave the image params
            // unchanged.
            if(style == 1 || style == 2 || style == 7) {
                int popupWidth = (int)(64.0F * scale);
                int popupHeight = (int)(71.0F * scale);
                this.popupFrame.setBackgroundResource(R.drawable.aio_face_popup_bg);
                this.popupFrame.setPadding(padding, padding, padding, padding);
                imageParams.width = (int)(28.0F * scale);
                imageParams.height = (int)(28.0F * scale);
                imageParams.bottomMargin = (int)(6.0F * scale);
                imageParams.gravity = Gravity.CENTER;
            }
        }
    }

    public void hidePopup() {
    }

    /**
     * Registering the listener here is what lets later grid and data changes rebuild and rebind
     * this view.
     */
    public void setAdapter(EmoticonPager adapter) {
        this.adapter = adapter;
        adapter.setListener(this.dataObserver);
    }

    public void setCallBack(EmoticonCallback callBack) {
        this.callBack = callBack;
    }

    public void setPanelViewType(int type) {
        this.panelViewType = type;
    }

    static {
        // A single Rect shared by all instances is reused for hit rectangles.
        visibleRect = new Rect();
    }

    /** getWindowAttachCount is protected; LongPressChecker reads it through this. */
    int windowAttachCount() {
        return getWindowAttachCount();
    }
}
