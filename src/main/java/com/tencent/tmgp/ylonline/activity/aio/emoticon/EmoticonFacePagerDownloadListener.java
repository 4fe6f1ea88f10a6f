/*
 * Receives download events for the URLImageView images that EmoticonFacePager binds. Every
 * callback has an empty body, so load success, failure, progress, interruption and cancellation
 * leave the views as they are.
 */
package com.tencent.tmgp.ylonline.activity.aio.emoticon;

import android.view.View;

import com.tencent.image.URLDrawable;
import com.tencent.image.URLDrawableDownListener;

class EmoticonFacePagerDownloadListener implements URLDrawableDownListener {
    /**
     * The pager that created this listener; none of the callbacks shown read it.
     */
    final EmoticonFacePager owner;

    EmoticonFacePagerDownloadListener(EmoticonFacePager emoticonFacePager) {
        this.owner = emoticonFacePager;
    }

    @Override // com.tencent.image.URLDrawableDownListener
    public void onLoadCancelled(View view, URLDrawable drawable) {
    }

    @Override // com.tencent.image.URLDrawableDownListener
    public void onLoadFailed(View view, URLDrawable drawable, Throwable throwable) {
    }

    @Override // com.tencent.image.URLDrawableDownListener
    public void onLoadInterrupted(View view, URLDrawable drawable, InterruptedException e) {
    }

    @Override // com.tencent.image.URLDrawableDownListener
    public void onLoadProgressed(View view, URLDrawable drawable, int progress) {
    }

    @Override // com.tencent.image.URLDrawableDownListener
    public void onLoadSuccessed(View view, URLDrawable drawable) {
    }
}
