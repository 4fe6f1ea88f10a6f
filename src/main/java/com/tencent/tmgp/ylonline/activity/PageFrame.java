/*
 * Holds one country-war page: its title, the fragment whose view CountryWarPagerAdapter shows as
 * the page, an extra view, and the owning activity.
 */
package com.tencent.tmgp.ylonline.activity;

import android.view.View;

import com.tencent.tmgp.ylonline.app.BaseFragment;

public class PageFrame {
    final CountryWarActivity activity;
    public BaseFragment content;
    public String title;
    public View view;

    public PageFrame(CountryWarActivity activity, String title, BaseFragment content, View view) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.view = view;
    }
}
