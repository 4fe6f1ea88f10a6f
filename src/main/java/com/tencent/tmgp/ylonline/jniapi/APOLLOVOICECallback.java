package com.tencent.tmgp.ylonline.jniapi;

public interface APOLLOVOICECallback
{
    /**
     * The uploaded file's id arrives as raw bytes, not as a String.
     */
    public void onUploadDone(float playTime, byte[] fileId);    

    public void onDownloadDone();

    public void onDownloadError(int errorCode, String errorString);

    public void onUploadError(int errorCode, String errorString);
}
