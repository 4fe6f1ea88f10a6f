package com.tencent.tmgp.ylonline.jniapi;

public interface APOLLOVOICECallback
{
    /**
     * The upload path arrives as raw bytes, not as a String.
     */
    public void onUploadDone(float progress, byte[] filepath);    

    public void onDownloadDone();

    public void onDownloadError(int errorCode, String errorString);

    public void onUploadError(int errorCode, String errorString);
}
