/*
 * Callback that receives a single selected string result.
 */
package com.tencent.tmgp.ylonline.widget;

public interface OnStringSelectedListener {

    void onStringSelected(String result);
}
