// Stand-in for the maker's FooterLayoutParams (com.tencent.widget): the layout of a list footer.
package com.tencent.widget;

public class FooterLayoutParams extends AbsListView.LayoutParams {

    public FooterLayoutParams(int width, int height) {
        super(width, height);
    }
}
