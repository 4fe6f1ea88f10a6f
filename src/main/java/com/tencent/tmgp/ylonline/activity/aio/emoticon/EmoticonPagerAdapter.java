/*
 * Flattens a list of EmoticonViewFactory panels into one sequence of ViewPager pages. getCount
 * sums the page counts of the panels. instantiateItem and destroyItem find the owning panel by
 * running totals and turn the global position into a page within that panel. needsReset decides
 * whether destroyed pages are handed back to their panel; setItems clears it, so callers must set
 * it again afterwards.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;

public class EmoticonPagerAdapter extends PagerAdapter {
    private List items;
    private boolean needsReset = true;

    public void setItems(List items) {
        // Always notifies, so the pager re-reads getCount after a swap.
        this.setItemsAndNotify(items, true);
    }

    public void setItemsAndNotify(List items, boolean notify) {
        this.needsReset = false;
        this.items = items;
        if (notify) {
            super.notifyDataSetChanged();
        }

    }

    public void setNeedsReset(boolean needsReset) {
        this.needsReset = needsReset;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
        // Only with needsReset set is the destroyed page released in its panel; otherwise the
        // panel keeps it.
        if (this.needsReset) {
            Iterator iterator = this.items.iterator();

            int total = 0;
            while (iterator.hasNext()) {
                EmoticonPanel panel = (EmoticonPanel) iterator.next();
                if (panel != null && panel instanceof EmoticonViewFactory) {
                    EmoticonViewFactory factory = (EmoticonViewFactory) panel;
                    int count = factory.getCount();
                    total += count;
                    if (position + 1 <= total) {
                        // For panels of 3 and 5 pages and position 4, the running total passes at
                        // 8, and the local page is 5 - (8 - 4) = 1.
                        count -= total - position;
                        factory.releaseView(count);
                        return;
                    }
                }
            }
        }

    }

    @Override
    public int getCount() {
        System.currentTimeMillis();
        int count = 0;
        // A null or empty list gives 0 pages; panels that are not EmoticonViewFactory instances
        // add nothing.
        if (this.items != null && this.items.size() != 0) {
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                EmoticonPanel panel = (EmoticonPanel) iterator.next();
                if (panel != null && panel instanceof EmoticonViewFactory) {
                    count += ((EmoticonViewFactory) panel).getCount();
                }
            }
        }

        return count;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        System.currentTimeMillis();
        int total = 0;
        Object page = null;
        // items must be set before the pager asks for pages, because it is iterated without a null
        // check.
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            EmoticonPanel panel = (EmoticonPanel) iterator.next();
            if (panel != null && panel instanceof EmoticonViewFactory) {
                EmoticonViewFactory factory = (EmoticonViewFactory) panel;
                int count = factory.getCount();
                total += count;
                if (position + 1 <= total) {
                    page = factory.getView(count - (total - position));
                    break;
                }
            }
        }

        // A page is added only if the panel returned one, it is not already in this container and
        // the position is in range. A position beyond all panels returns null.
        if (page != null && ((View) page).getParent() != container && position < this.getCount()) {
            ((ViewGroup) container).addView((View) page);
        }

        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the page view itself, so identity is the match.
        return view == object;
    }
}
