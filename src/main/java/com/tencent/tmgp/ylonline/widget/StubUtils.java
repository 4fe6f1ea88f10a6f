/*
 * Logging hooks whose bodies are empty, so calls have no effect.
 */
package com.tencent.tmgp.ylonline.widget;

public class StubUtils {

    public static void log(final String message) {
    }

    public static void flush() {
    }
}
