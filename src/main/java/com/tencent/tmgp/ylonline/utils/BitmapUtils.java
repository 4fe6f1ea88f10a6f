/*
 * Each method draws the source onto a new ARGB_8888 bitmap through a Paint, leaving the source
 * untouched.
 */
package com.tencent.tmgp.ylonline.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * New bitmaps drawn from a given one; a null bitmap gives null.
 */
public class BitmapUtils {

    public static Bitmap toGrayscale(Bitmap src) {
        if (src == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every colour into its grey, and alpha is kept.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    /**
     * The largest centred circle of the bitmap.
     */
    public static Bitmap roundBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        // A 200x100 source gives a 100x100 result.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The anti-aliased circle drawn first is the mask: with SRC_IN the source shows only where
        // the circle is.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offset is negative along the longer side: for 200x100 the bitmap is drawn at x -50,
        // so source columns 50 to 149 fill the square.
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }
}
