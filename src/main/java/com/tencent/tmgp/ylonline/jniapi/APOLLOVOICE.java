/*
 * Exposes a native voice library to Java as static methods, plus integer constants that name its
 * result codes, with APOLLO_VOICE_SUCC as 0. The library is loaded when the class is first
 * initialized, so every native method below depends on that load succeeding. Boolean and Object
 * arguments go to native code as they are.
 */
package com.tencent.tmgp.ylonline.jniapi;

public class APOLLOVOICE
{
    static {
        // Runs once, when the class is initialized. If the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and no native method in this class can be
        // called.
        System.loadLibrary("apollo_voice");
    }

    /**
     * General codes run from 0 to 12. The value 2 is not assigned here.
     */
    public static final int APOLLO_VOICE_SUCC = 0;
    public static final int APOLLO_VOICE_NONE = 1;
    public static final int APOLLO_VOICE_UNKNOWN = 3;
    public static final int APOLLO_VOICE_STATE_ERR = 4;
    public static final int APOLLO_VOICE_CREATE_ERR = 5;
    public static final int APOLLO_VOICE_IN_ROOM = 6;
    public static final int APOLLO_VOICE_PATH_NULL = 7;
    public static final int APOLLO_VOICE_PATH_ACCESS = 8;
    public static final int APOLLO_VOICE_UPLOAD = 9;//上传中
    public static final int APOLLO_VOICE_DOWNLOAD = 10;//下载中
    public static final int APOLLO_VOICE_HTTP_BUSY = 11;//http忙
    public static final int APOLLO_VOICE_RECORDING = 12;//录音中

    /**
     * Mic-list request results take the contiguous block 50 to 54, so a range check can tell them
     * apart from the general codes.
     */
    public static final int APOLLO_VOICE_JOIN_TIMEOUT = 50; //语音麦列表请求过程中
    public static final int APOLLO_VOICE_JOIN_SUCC = 51; //语音麦列表请求成功
    public static final int APOLLO_VOICE_JOIN_NOTIN = 52; //不在语音麦列表中
    public static final int APOLLO_VOICE_JOIN_FAIL = 53; //语音麦列表请求失败
    public static final int APOLLO_VOICE_JOIN_URL = 54; //语音麦列表服务器地址失败

    public static final int APOLLO_VOICE_TVE_NULL = 301;
    public static final int APOLLO_VOICE_TVE_STOP = 302;
    public static final int APOLLO_VOICE_TVE_INIT = 303;
    public static final int APOLLO_VOICE_TVE_START = 304;
    public static final int APOLLO_VOICE_TVE_CREATE_NTFY = 305;
    public static final int APOLLO_VOICE_TVE_FILEKEY_NULL = 306;
    public static final int APOLLO_VOICE_TVE_BUF_NULL = 307;
    public static final int APOLLO_VOICE_TVE_PLAYSOUND = 308; //正在播放音频
    public static final int APOLLO_VOICE_TVE_FORBID = 309; //被禁言状态
    public static final int APOLLO_VOICE_CDNV_NULL = 401;
    public static final int APOLLO_VOICE_CDNV_QUIT = 402;
    /**
     * CREATE is 400 even though it is declared after 401 and 402. The whole 400 block spans 400 to
     * 406.
     */
    public static final int APOLLO_VOICE_CDNV_CREATE = 400;
    public static final int APOLLO_VOICE_CDNV_CREATE_NTFY = 403;
    public static final int APOLLO_VOICE_HTTP_ERROR_DATA = 404; //服务端返回错误数据
    public static final int APOLLO_VOICE_HTTP_BADPARAM = 405; //坏的参数
    public static final int APOLLO_VOICE_PARAM_NULL = 406;//指针为null

    public static final int APOLLO_VOICE_PERMISSION_MIC = 200; //Mic权限
    public static final int APOLLO_VOICE_SPEAKER = 201; //扬声器权限

    //通用错误
    public static final int APOLLO_VOICE_NET_TIMEOUT = 121; //网络超时

    /**
     * 初始化语音模块.
     *
     * @param gamePath		主要是用来创建录音目录
     *
     * @return 返回错误码
     */
    public static native int Init(String gamePath);

    public static native int SetMode(int  nOpenId);

    public static native int SetAuthkey(String sAuthkey);

    public static native int SendRecFile(String filePath);

    public static native int PlayFile(String filePath);

    public static native int StopPlayFile();

    public static native int GetFilePlayState();

    public static native int StartRecord(String filePath);

    /**
     * The parameter is a boxed Boolean, so a caller can pass null as well as true or false.
     */
    public static native int StopRecord(Boolean autoSend);

    public static native int GetFileID(String filePath, int len);

    public static native void SetServiceInfo(int gameid, int openid, int zoneid, int roleid, int ip, int port);

    public static native int GetVoiceDownload_UploadState(Boolean bState);

    /**
     * fileId is a byte array, the same form in which APOLLOVOICECallback.onUploadDone delivers an
     * uploaded file's id.
     */
    public static native int DownloadVoiceFile(String fileKey,byte[] fileId, Boolean bNeedPlay);

    /**
     * Both registration methods take a plain Object, so the compiler does not check which handler
     * type is passed in.
     */
    public static native void setMessageHandler(Object obj);

    public static native void setBaseChatPie(Object obj);

    public static native int GetMicLevel();

}
