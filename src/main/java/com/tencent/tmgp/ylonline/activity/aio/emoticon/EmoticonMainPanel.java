/*
 * Hosts the emoticon pages in a QQViewPager with an EmoticonPageIndicator and chooses which panel
 * is shown. init must run after inflation, because it looks up both views; it then creates the
 * EmoticonPagerAdapter and calls refreshPanel. refreshPanel reaches setPanelMode(1, 1) through
 * selectDefaultPanel whatever arguments it is given. In mode 1, one panel from loadedPanels is put
 * in the adapter and its page is selected. onPageSelected keeps the indicator in step and, in mode
 * 2, maps a pager position to a panel and a page. The static panelMode, facePageIndex and
 * tabPageIndex are shared by every instance in the process.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.tmgp.ylonline.R;
import com.tencent.widget.EmoticonPageIndicator;
import com.tencent.widget.QQViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EmoticonMainPanel extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * 1 shows one panel at a time; onPageSelected also handles 2, where pager positions span
     * several panels.
     */
    static int panelMode = 1;
    Context context;
    /**
     * List that selectPanel and onPageSelected index into; in mode 1 it is the same list object as
     * loadedPanels.
     */
    List panels;
    List loadedPanels;
    EmoticonCallback callBack;
    private int panelStyle = 1;
    boolean pendingRefresh;
    /**
     * Read and cleared in setVisibility; nothing in this class sets it true.
     */
    private boolean refreshOnShow;
    int toastOffset;
    EmoticonPagerAdapter pagerAdapter;
    EmoticonPageIndicator pageIndicator;
    QQViewPager viewPager;
    private int orientation;
    static int facePageIndex = 1;
    static int tabPageIndex = 0;
    /**
     * Guards loadPanels. setVisibility clears it when the orientation changed while the panel was
     * hidden, so the next setPanelMode builds fresh panels.
     */
    private boolean dataLoaded;
    private boolean pendingSelect = false;
    private boolean initialized;
    /**
     * -1 means no timing is pending; dispatchDraw consumes a pending start time on the first draw
     * that follows it.
     */
    public static long reportStartTime;
    private static boolean firstReport = true;

    public EmoticonMainPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Releases every previously built panel before asking EmoticonPageFactory for new ones, so old
     * panels do not keep views or callbacks.
     */
    private void loadPanels() {
        if (!this.dataLoaded) {
            System.currentTimeMillis();
            if (this.loadedPanels != null) {
                Iterator iterator = this.loadedPanels.iterator();

                while (iterator.hasNext()) {
                    EmoticonPanel panel = (EmoticonPanel) iterator.next();
                    if (panel != null) {
                        panel.release();
                    }
                }

                this.loadedPanels.clear();
                this.loadedPanels = null;
            }

            this.loadedPanels = EmoticonPageFactory.createPages(this.context, this.panelStyle, this.callBack);
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            int thirdWidth = metrics.widthPixels / 3;
            this.dataLoaded = true;
        }

    }

    /**
     * mode, index and source are not read; the call always selects mode 1, panel 1.
     */
    private void selectDefaultPanel(int mode, int index, String source) {
        System.currentTimeMillis();
        this.setPanelMode(1, 1);
    }

    /**
     * An index past the end of panels leaves the panel null, and nothing happens. The indicator is
     * hidden when the panel has no items. The start position is the panel's layoutType, plus the
     * page counts of all earlier panels when addPreviousPages is set. For example, index 2 with
     * earlier panels of 4 and 6 pages gives layoutType + 10.
     */
    private void selectPanel(int index, boolean addPreviousPages) {
        EmoticonViewFactory factory;
        EmoticonPanel panel = null;
        if (index < this.panels.size()) {
            panel = (EmoticonPanel) this.panels.get(index);
        }

        if (panel != null && panel instanceof EmoticonViewFactory) {
            factory = (EmoticonViewFactory) panel;
            factory.getCount();

            boolean isFacePanel = factory instanceof FacePanel;
            int itemCount = factory.getItemCount();
            if (itemCount == 0) {
                this.pageIndicator.setVisibility(GONE);
            } else {
                this.pageIndicator.setVisibility(View.VISIBLE);
                this.pageIndicator.setPageCount(itemCount, isFacePanel);
                this.pageIndicator.onPageSelected(0);
            }

            int position = factory.layoutType;
            if (index >= 1 && addPreviousPages) {
                for (int i = 0; i <= index - 1; ++i) {
                    position += ((EmoticonPanel) this.panels.get(i)).getCount();
                }
            }

            this.viewPager.setCurrentItem(position, false);
        }
    }

    public void setPanelMode(int mode, final int index) {
        System.currentTimeMillis();
        panelMode = mode;
        if (mode == 1) {
            if (!this.dataLoaded) {
                this.loadPanels();
            }

            this.pageIndicator.setVisibility(View.VISIBLE);
            this.panels = this.loadedPanels;
            int selected = index;
            // An out-of-range index such as -1 falls back to panel 0. loadedPanels must not be
            // empty, because get(selected) follows.
            if (index < 0 || index >= this.panels.size()) {
                selected = 0;
            }

            // The adapter gets only the chosen panel, so pager positions count that panel's pages
            // alone. That is why selectPanel is called with addPreviousPages false.
            final List pages = new ArrayList(1);
            pages.add(this.loadedPanels.get(selected));
            this.pagerAdapter.setItems(pages);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.selectPanel(selected, false);
            // This must come after setItems, because setItemsAndNotify clears needsReset.
            this.pagerAdapter.setNeedsReset(true);
            facePageIndex = selected;
        }

    }

    public void init(final int panelStyle, Context context, int toastOffset, String source) {
        this.context = context;
        this.panelStyle = panelStyle;
        this.toastOffset = toastOffset;
        // The orientation is kept so that setVisibility can detect a rotation while the panel was
        // hidden.
        this.orientation = super.getResources().getConfiguration().orientation;
        this.pageIndicator = (EmoticonPageIndicator) super.findViewById(R.id.radioButton);
        this.viewPager = (QQViewPager) super.findViewById(R.id.viewPager);
        this.viewPager.setOnPageChangeListener(this);
        this.pageIndicator.setViewPager(this.viewPager);
        this.pagerAdapter = new EmoticonPagerAdapter();
        this.refreshPanel(source);
        this.initialized = true;
    }

    public void refreshPanel(String source) {
        this.selectDefaultPanel(panelMode, panelMode == 1 ? facePageIndex : tabPageIndex, source);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Measures the time from reportStartTime to the first draw after it was set. A duration of
        // 0 ms keeps the start time for a later draw. Once used, the marker and firstReport are
        // cleared, so each start is measured once.
        if (reportStartTime != -1L) {
            long duration = System.currentTimeMillis() - reportStartTime;
            if (duration > 0L) {
                HashMap params = new HashMap(2);
                String mode = panelMode == 1 ? "1" : "2";
                if (firstReport || !this.initialized) {
                }

                params.put("panelMode", mode);
                params.put("duration", String.valueOf(duration));
                reportStartTime = -1L;
                this.initialized = false;
                firstReport = false;
            }
        }

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // From DOWN until UP or CANCEL, ancestors are asked not to intercept, so they cannot take
        // the gesture from the pager. The usual intercept logic still decides for this view.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        System.currentTimeMillis();
        if (this.panels != null) {
            if (panelMode == 1) {
                this.pageIndicator.onPageSelected(position);
            } else if (panelMode == 2) {
                // Walks the panels and sums their page counts until position falls inside one. For
                // panels of 4 and 6 pages and position 5, the first total of 4 fails, the second
                // total of 10 passes, and pageInPanel = 6 - (10 - 5) = 1. If no panel contains the
                // position, pageInPanel stays -1 and nothing changes.
                int size = this.panels.size();
                int panelIndex = 0;
                int total = 0;
                EmoticonViewFactory factory = null;
                int itemCount = 0;
                int pageInPanel = -1;

                for (; panelIndex < size; ++panelIndex) {
                    EmoticonPanel panel = (EmoticonPanel) this.panels.get(panelIndex);
                    if (panel != null && panel instanceof EmoticonViewFactory) {
                        EmoticonViewFactory candidate = (EmoticonViewFactory) panel;
                        int count = candidate.getCount();
                        total += count;
                        if (position + 1 <= total) {
                            factory = candidate;
                            itemCount = candidate.getItemCount();
                            pageInPanel = count - (total - position);
                            break;
                        }
                    }
                }

                if (pageInPanel != -1 && factory != null) {
                    // The indicator's page count is reset only when the position has moved into a
                    // different panel.
                    if (tabPageIndex != panelIndex) {
                        if (itemCount != 0) {
                            this.pageIndicator.setVisibility(View.VISIBLE);
                            this.pageIndicator.setPageCount(itemCount, true);
                        } else {
                            this.pageIndicator.setVisibility(GONE);
                        }
                    }

                    this.pageIndicator.onPageSelected(pageInPanel);
                    tabPageIndex = panelIndex;
                }
            }
        }

    }

    public void setCallBack(EmoticonCallback callBack) {
        this.callBack = callBack;
    }

    public void setToastOffset(int toastOffset) {
        this.toastOffset = toastOffset;
    }

    @Override
    public void setVisibility(int visibility) {
        System.currentTimeMillis();
        // Setting the visibility the view already has does nothing. On becoming visible, a changed
        // orientation marks the panel data stale, and a pending refreshOnShow rebuilds the panel.
        if (visibility != this.getVisibility()) {
            super.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                int currentOrientation = super.getResources().getConfiguration().orientation;
                if (this.orientation != currentOrientation) {
                    this.dataLoaded = false;
                }

                if (this.refreshOnShow) {
                    this.pendingRefresh = false;
                    this.refreshPanel(null);
                    this.refreshOnShow = false;
                }

                this.orientation = currentOrientation;
            }
        }

    }
}
