/*
 * Supplies FriendsChatActivity's pages to a ViewPager, one page per FriendChatParams in the
 * activity's mFrameList, using each entry's chat window view as the page. The list is read on
 * every call, so the count and the pages follow its current contents.
 */
package com.tencent.tmgp.ylonline.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class FriendsChatPagerAdapter extends PagerAdapter {
    final FriendsChatActivity activity;

    FriendsChatPagerAdapter(FriendsChatActivity activity) {
        this.activity = activity;
    }

    public void destroyItem(View container, int position, Object object) {
        if (object != null) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    public int getCount() {
        return this.activity.mFrameList.size();
    }

    public Object instantiateItem(View container, int position) {
        // The page key returned is the view itself, which isViewFromObject matches by identity. A
        // view already inside this container is returned without being added again.
        View pageView = ((FriendChatParams) this.activity.mFrameList.get(position)).chatWindow.getView();
        View result = pageView;
        if (pageView.getParent() != container) {
            result = pageView;
            if (position < getCount()) {
                ((ViewPager) container).addView(pageView);
                result = pageView;
            }
        }
        return result;
    }

    public boolean isViewFromObject(View view, Object object) {
        if (view == object) {
            return true;
        }
        return false;
    }
}
