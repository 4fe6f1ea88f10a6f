/*
 * Parameterless callback; implementers react inside onTrigger.
 */
package com.tencent.tmgp.ylonline.widget;

public interface OnTriggerListener {

    void onTrigger();
}
