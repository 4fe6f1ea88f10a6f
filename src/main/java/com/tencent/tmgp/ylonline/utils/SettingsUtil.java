/*
 * A single static flag, written through setEnabled or directly, since it is public.
 */
package com.tencent.tmgp.ylonline.utils;

/**
 * A switch the chat screen turns on when it opens; nothing reads it yet.
 */
public class SettingsUtil {
    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
