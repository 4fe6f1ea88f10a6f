/*
 * Draws a bar one tab wide under the tabs and slides it with the ViewPager. onPageScrolled stores
 * the page and fraction that onDraw turns into a position, and onPageScrollStateChanged tells
 * onDraw whether the pager is idle. onPageSelected marks the new tab and swaps which PageFrame
 * content is shown. setViewPager registers this view and seeds the page, and setTabs supplies the
 * frames that both the bar's width and the selection come from.
 */
package com.tencent.tmgp.ylonline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tmgp.ylonline.activity.PageFrame;

import java.util.List;

/**
 * The line under a row of tabs, one tab per page of a ViewPager. It follows the pager; on a page
 * change it marks the new page's tab, hides the old page's fragment and shows the new one. With
 * fades on, the line shows only while the pages move.
 */
public class YLUnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint();
    /** PageFrame per page. */
    private List tabs;
    private int currentPage;
    private int scrollPage;
    private float scrollOffset;
    private int scrollState;
    private boolean fades;

    public YLUnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFB400);
    }

    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        // Seeding both fields draws the bar under the pager's current page before any scroll event
        // arrives.
        currentPage = scrollPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setTabs(List tabs) {
        this.tabs = tabs;
        invalidate();
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        invalidate();
    }

    @Override
    public void onPageSelected(int page) {
        // tabs must be set before the pager changes page, and its index i must match pager page i.
        for (int i = 0; i < tabs.size(); i++)
            ((PageFrame) tabs.get(i)).view.setSelected(i == page);
        ((PageFrame) tabs.get(currentPage)).content.hide();
        ((PageFrame) tabs.get(page)).content.setVisible(true);
        currentPage = page;
        invalidate();
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
        scrollPage = page;
        scrollOffset = offset;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tabs == null || tabs.isEmpty() || fades && scrollState == ViewPager.SCROLL_STATE_IDLE)
            return;
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) tabs.size();
        // With 4 tabs across 400 px and no padding, width is 100; page 1 at offset 0.5 puts the
        // bar from 150 to 250, halfway between tabs 1 and 2.
        float left = getPaddingLeft() + (scrollPage + scrollOffset) * width;
        canvas.drawRect(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom(), paint);
    }
}
