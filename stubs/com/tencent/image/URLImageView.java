// Stand-in for the maker's URLImageView (com.tencent.image): an ImageView whose listener hears
// when a URLDrawable it shows has loaded or failed.
package com.tencent.image;

import android.content.Context;
import android.widget.ImageView;

public class URLImageView extends ImageView {
    URLDrawableDownListener listener;

    public URLImageView(Context context) {
        super(context);
    }

    public void setURLDrawableDownListener(URLDrawableDownListener listener) {
        this.listener = listener;
    }
}
