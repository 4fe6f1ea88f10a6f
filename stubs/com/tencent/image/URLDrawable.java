// Stand-in for the maker's URLDrawable (com.tencent.image): shows the loading drawable until
// Universal Image Loader has fetched the image at its URL, then the image (a GIF's first frame);
// the URLImageView showing it tells its listener.
package com.tencent.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class URLDrawable extends Drawable {

    public static class URLDrawableOptions {
        public Drawable mLoadingDrawable;
        public boolean mPlayGifImage;
    }

    private Drawable current;

    /** @throws IllegalArgumentException if url is not a URL */
    public static URLDrawable getDrawable(String url, URLDrawableOptions options) {
        if (url == null || Uri.parse(url).getScheme() == null)
            throw new IllegalArgumentException("not a URL: " + url);
        final URLDrawable drawable = new URLDrawable();
        drawable.current = options.mLoadingDrawable;
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                drawable.current = new BitmapDrawable(bitmap);
                drawable.current.setBounds(drawable.getBounds());
                drawable.invalidateSelf();
                drawable.loaded(null);
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason reason) {
                drawable.loaded(reason.getCause() != null ? reason.getCause() : new Exception(reason.getType().name()));
            }
        });
        return drawable;
    }

    private void loaded(Throwable cause) {
        if (getCallback() instanceof URLImageView) {
            URLImageView view = (URLImageView) getCallback();
            if (view.listener == null)
                return;
            if (cause == null)
                view.listener.onLoadSuccessed(view, this);
            else
                view.listener.onLoadFailed(view, this, cause);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null)
            current.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null)
            current.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return current == null ? -1 : current.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return current == null ? -1 : current.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        if (current != null)
            current.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (current != null)
            current.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
