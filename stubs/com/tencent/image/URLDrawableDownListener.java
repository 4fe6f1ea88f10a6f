// Stand-in for the maker's URLDrawableDownListener (com.tencent.image): hears how the
// URLDrawable shown by a URLImageView loads.
package com.tencent.image;

import android.view.View;

public interface URLDrawableDownListener {

    void onLoadCancelled(View view, URLDrawable drawable);

    void onLoadFailed(View view, URLDrawable drawable, Throwable cause);

    void onLoadInterrupted(View view, URLDrawable drawable, InterruptedException e);

    void onLoadProgressed(View view, URLDrawable drawable, int progress);

    void onLoadSuccessed(View view, URLDrawable drawable);
}
