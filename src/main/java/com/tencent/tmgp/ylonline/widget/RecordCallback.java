/*
 * Receives the three outcomes of a voice recording: send, cancel or too short.
 */
package com.tencent.tmgp.ylonline.widget;

public interface RecordCallback {

     void onRecordSend();

     void onRecordCancel();

     void onRecordTooShort();
}
