/*
 * Static helpers: ids become decimal strings, protocol text goes to and from UTF-8 ByteStrings,
 * and the formatId overloads only forward.
 */
package com.tencent.tmgp.ylonline.utils;

import android.graphics.Bitmap;

import com.google.protobuf.ByteString;

/**
 * Conversions between the protocol's ids and texts and the strings the app keeps.
 */
public class IdFormatter {

    public static String format(long id) {
        return String.valueOf(id);
    }

    /**
     * Texts travel as UTF-8 bytes.
     */
    public static String format(ByteString text) {
        return text.toStringUtf8();
    }

    public static String formatId(long id) {
        return format(id);
    }

    public static String formatId(ByteString text) {
        return format(text);
    }

    public static ByteString formatId(String text) {
        return ByteString.copyFromUtf8(text);
    }

    /**
     * Bytes held by the bitmap's pixels.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // Row bytes may include padding; a 100x100 ARGB_8888 bitmap has 400 row bytes, so 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
