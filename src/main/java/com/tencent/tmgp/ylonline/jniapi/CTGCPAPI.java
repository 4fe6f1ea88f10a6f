/*
 * Bridges a native connection library to the app's business handlers. Outgoing messages go through
 * SendData, which checks the network, advances the shared sequence counter and passes the payload,
 * keyed by the account id, to one of the two native package-and-send calls. Incoming messages
 * arrive in the RecvData overloads, which pick a business handler from BaseApplicationImpl by
 * command number. A heartbeat request registers a 5-second timeout under the current sequence
 * number, and the heartbeat reply cancels it and updates the global time offset. Errors are
 * reported to one static CTGCPAPICallback, if one is set.
 */
package com.tencent.tmgp.ylonline.jniapi;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.DelayedTask;
import com.tencent.tmgp.ylonline.app.FactionHandler;
import com.tencent.tmgp.ylonline.app.FamilyHandler;
import com.tencent.tmgp.ylonline.app.FriendHandler;
import com.tencent.tmgp.ylonline.app.ListRequestHandler;
import com.tencent.tmgp.ylonline.app.MessageHandler;
import com.tencent.tmgp.ylonline.app.RoleBindHandler;
import com.tencent.tmgp.ylonline.app.RoleOnlineStatusHandler;
import com.tencent.tmgp.ylonline.app.VoiceMessageHandler;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.pb.ClientType;
import com.tencent.tmgp.ylonline.pb.HeartBeatReqBuilder;
import com.tencent.tmgp.ylonline.pb.HeartBeatReqFactory;
import com.tencent.tmgp.ylonline.pb.Header;
import com.tencent.tmgp.ylonline.pb.HeaderBuilder;
import com.tencent.tmgp.ylonline.pb.S2CTimeOffset;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.utils.NetworkUtil;

public class CTGCPAPI
{
    static {
        // If the library is missing, UnsatisfiedLinkError is thrown when the class is initialized,
        // and no native call here can run.
        System.loadLibrary("tgcpapi");
    }

    /**
     * Shared sequence counter. Request_HEARTBEAT_REQ and getPBRepHeaderSeq read it, and only
     * SendData increments it, once the network check passes. A send attempted without network
     * therefore leaves the value unchanged.
     */
    private static int seq = 0;
    
    private byte[] byRecvBuffer = null;
    private static byte[] bySendBuffer = new byte[20 * 1024];
    
    /**
     * SendData copies this value into HeartBeatInterval on every send that passes the network
     * check, for example resetting it to 120.
     */
    public static int HEARTBEATINTERVAL = 120;   
    public static int HeartBeatInterval = 1;
    
    /**
     * Logs the error and passes it unchanged to the registered callback. With no callback set, the
     * error is only logged.
     */
    public static void ConnectionError(int errorID, String errorInfo)
    {
    	Logger.log("sandoo", Log.INFO,"ConnectionError errorID = " + 
    	errorID + " errorInfo:" + errorInfo);
    	if(callback != null)
    	callback.onError(errorID, errorInfo);
    }

	public static native int InitTdir(String tdirPath, String serverConfigPath, int length);

	public static native int CreateTdir();

	public static native int ReleaseTdir();

	public static native int TimerUpdateTdir();

    // ///////////////////////////////////
    // 初始化核心模块
    // @param iAppid 免费游戏的Appid 
    	// @param iSZoneid 游戏分区
    // @param loginPlatType 登录平台，QQ登录-0，微信登录-1
    // @param iCmdid 游戏客户端登录大厅的Cmdid
    // @param iAppType 游戏类型 0：TGP、1：竞技世界
    // @param iMGroupid 竞技世界直播独有的参数
    // @return 0：成功 非0：失败
    public static native int InitConnection(int iAppid, int iSZoneid,
                                            int loginPlatType, int iCmdid, int iAppType,
                                            int iMGroupid);

    // ///////////////////////////////////
    // function: StartConnection
    // 开始连接服务器，连接成功后，不用调用此函数，TGC底层会自动保持
    // @param addr  服务器地址-IPV4地址
    // @param port   端口号
    // @return 0：发送成功 非0：失败
    public static native int StartConnection(String addr, int port);

    // ///////////////////////////////////
    // function: StopConnection
    // 结束与服务器连接
    // @param reason
    // @return 0：发送成功 非0：失败
    public static native int StopConnection(int reason);

    // ///////////////////////////////////
    // function: RelayConnection
    // 切换与服务器连接
    // @param addr 服务器地址
    // @param port  端口号
    // @return 0：发送成功 非0：失败
    public static native int RelayConnection(String addr, int port);

    // ///////////////////////////////////
    // 设置OPENID
    // @param openid openid
    // @return 0：成功 非0：失败
    public static native int SetOpenID(String openid, int LogicInfoID);

    // ///////////////////////////////////
    // 设置TOKEN
    // @param token  token
    // @return 0：成功 非0：失败
    public static native int SetToken(String token);

    // ///////////////////////////////////
    // function: SetAppID
    // @param buff appid
    // @return 0：成功 非0：失败
    public static native int SetAppID(String buff);

    // ///////////////////////////////////
    // 设置DHINFO
    // 主要用于多平台登录下
    public static native int SetDHInfo(String info);

    // ///////////////////////////////////
    // function: CreateConnection
    // 创建VIP游戏的连接
    // @return 0：成功 非0：失败
    public static native int CreateConnection();

    // ///////////////////////////////////
    // function: CloseConnection
    // 关闭VIP游戏的连接
    // @return 0：成功 非0：失败
    public static native int CloseConnection();

    // ///////////////////////////////////
    // 发送打包并发送数据
    // @param buff
    //            待发送的数据缓冲区
    // @param len
    //            数据缓冲区有效长度
    // @param uin
    //            号码
    // @param nMainCmd
    //            主命令字
    // @param nSubCmd
    //            子命令字
    // @param nFilter
    //            过滤标志0: 使用心跳过滤(即在心跳包后面发送),1:不过滤
    // @param nFSeq
    // @param nRetryTimes
    //            重试次数
    // @return 0：发送成功 ,非0：发送失败
    public static native int PackageAndSend(String buff, int len,
                                            long uin, int nMainCmd, int nSubCmd, int nFilter,
                                            int nFSeq, int nRetryTimes);

    public static native int PackageAndSendByte(byte[] buff, int len,
                                                long uin, int nMainCmd, int nSubCmd, int nFilter,
                                                int nFSeq, int nRetryTimes);

    // ///////////////////////////////////
    // 获取错误描述信息
    // @param errcode  错误码
    // @return 错误描述信息
    public static native String GetErrString(int errcode);

    // ///////////////////////////////////
    // function: GetOpenID
    // 获取OPENID
    // return opendID
    public static native String GetOpenID();

    // ///////////////////////////////////
    // function: GetAccountUin
    // 获取UIN
    // return uin
    public static native String GetAccountUin();

    // / ///////////////////////////////////
    // function: GetAccountllUid
    // 获取ACCOUNT UID
    // return account_uid
    public static native String GetAccountllUid();

    // ///////////////////////////////////
    // function: GetRefreshToken
    // 获取REFRESHTOKEN
    // return refreshtoken
    public static native String GetRefreshToken();

    // ///////////////////////////////////
    // function: GetServerList
    // 获取SERVERLIST
    // return serverlist
    public static native String GetServerList();

    // ///////////////////////////////////
    // function: GetQueueInfo
    // 获取queueinfo
    // @param cmd 主命令字
    // return queueinfo
    public static native QueueInfo GetQueueInfo(int cmd);

    // ///////////////////////////////////
    // Function:TimerRefreshData
    // param[in] NULL
    // return 0：成功 非0：失败
    public static native int TimerRefreshData();

    // //////////////////////////////////////
    // Function:IsCanSendData
    // 是否允许发送数据
    // param[in] NULL
    public static native boolean IsCanSendData();


    /**
     * String-payload overload. Command 20009 goes to business handler 1, cast to RoleBindHandler,
     * and every other command goes to handler 0 as MessageHandler. A handler of another type at
     * either index would throw ClassCastException.
     */
    public static void RecvData(int cmd, String buff)
    {
    	Logger.log("sandoo", Log.INFO,"RecvData cmd = " + cmd);
    	Logger.log("sandoo", Log.INFO,"RecvData buff = " + buff);
    	if (cmd == 20009) {
			((RoleBindHandler) BaseApplicationImpl.getInstance()
					.getBusinessHandler(1)).onReceive(cmd, buff);
		} else {
			MessageHandler handler = (MessageHandler) BaseApplicationImpl
					.getInstance().getBusinessHandler(0);
			handler.onReceive(cmd, buff);
		}
    }
    /**
     * Single shared listener for connection and send errors. setCallback replaces any earlier
     * listener, and passing null turns reporting off.
     */
    static CTGCPAPICallback callback = null;
    public static void setCallback(CTGCPAPICallback listener){
    	callback = listener;
    }
    
    /**
     * Only one of buff and bytebuff is sent, chosen by cmd: buff for the string commands and
     * bytebuff for all others.
     */
    public static void SendData(int cmd, String buff,byte[] bytebuff)
    {
    	Logger.log("sandoo", Log.INFO,"SendData cmd = " + cmd);
		// Without network nothing is sent and seq does not advance. Instead the bind-role state is
		// cleared and error -9 is reported.
		if(!NetworkUtil.isNetSupport(BaseActivity.getCurrentActivity())){
			DataCenter.getInstance().setBindRoleState(false);
			if (callback != null) {
				callback.onError(-9, "!NetworkUtil.isNetSupport");

			}
		}else{
    	seq++;
    	HeartBeatInterval = HEARTBEATINTERVAL;
    	Logger.log("sandoo", Log.INFO,"SendData cmd = " + cmd + " buff = " + buff );
										
    	// The native account id string becomes the uin argument. TextUtils.isEmpty treats null and
    	// empty alike, so either one drops the message with only a log line. Long.valueOf throws
    	// NumberFormatException if the string is not a decimal number.
    	String accountUidText = GetAccountllUid();
    	if (!TextUtils.isEmpty(accountUidText) && !"".equals(accountUidText))
    	{
    		int ret = 0;
			// Both native calls receive len 0, main command 1, cmd as the sub command, filter 1
			// (no heartbeat filtering, per the declaration's notes), FSeq 1 and one retry.
			long accountUid = Long.valueOf(accountUidText);
			// these two commands are sent as strings, all others as bytes
			if ((cmd == 10009) || (cmd == 1001))
				ret = CTGCPAPI.PackageAndSend(buff, 0, accountUid,
						1, cmd, 1, 1, 1);
			else
				ret = CTGCPAPI.PackageAndSendByte(bytebuff, 0, accountUid,
						1, cmd, 1, 1, 1);
		    // A non-zero result is turned into text by GetErrString and reported through the
		    // callback under the same code.
		    if (ret != 0)
		    {
		    	Logger.log("sandoo", Log.INFO,"SendData PackageAndSend failed " + CTGCPAPI.GetErrString(ret));
		    	if(callback != null)
		    	callback.onError(ret, CTGCPAPI.GetErrString(ret));
		    }
    	}else{
    		Logger.log("sandoo", Log.INFO,"GetAccountllUid() = null");
    	}
		}
    }
    
    /**
     * The order of steps matters. The timeout task and the header both read seq before SendData
     * increments it, so the pending-map key matches the seq the reply echoes back. For example,
     * with seq 7 the task is stored under 7 and the header carries 7, and only afterwards does seq
     * become 8.
     */
    public static void Request_HEARTBEAT_REQ()
    {
    	DelayedTask task = new DelayedTask();
		task.setType(0);
		task.setCallback(new ResponseCallback());
		task.setKey(seq);
		// The timeout fires after 5000 ms unless the command-10000 reply path cancels the returned
		// Runnable first.
		Runnable r = BaseApplicationImpl.getInstance().getTimeoutScheduler().postDelayed(task, 5000L);
		// Business handler 0's pending map is shared with RecvData, which looks up the Runnable
		// under the same seq.
		BaseApplicationImpl.getInstance().getBusinessHandler(0).getPendingRequests().put(seq, r);
    	HeartBeatReqBuilder req = HeartBeatReqFactory.newBuilder();
    	req.setHeader(getPBRepHeaderSeq());
    	// The heartbeat goes out as command 10000 on the byte path, since only 10009 and 1001 are
    	// sent as strings.
    	SendData(10000, null, req.build().toByteArray());
    }
    
    /**
     * Builds a header stamped with the current seq and the Android client type. It reads seq but
     * does not change it.
     */
    public static Header getPBRepHeaderSeq()
	{
		HeaderBuilder headerBuilder = Header.newBuilder();
		headerBuilder.setSeq(seq);
		headerBuilder.setClientType(ClientType.CLIENT_ANDROID);
		return headerBuilder.build();
	}

	/**
	 * Byte-payload overload. The command number alone selects a business handler index from 1 to 7
	 * for the listed groups. Command 10000 is handled inline, and everything else falls back to
	 * handler 0.
	 */
	public static void RecvData(int cmd, byte[] buff)
    {
    	Logger.log("sandoo", Log.INFO,"RecvData cmd = " + cmd);
        if(cmd == 20001 || cmd == 20002){
			 ((RoleBindHandler) BaseApplicationImpl.getInstance().getBusinessHandler(1)).onReceive(cmd, buff);
		}else if(cmd == 20007 || cmd == 20005){
			 ((ListRequestHandler) BaseApplicationImpl.getInstance().getBusinessHandler(
					2)).onReceive(cmd, buff);
		}else if( cmd == 20004 || cmd == 21004 || cmd == 21006){
			FactionHandler factionHandler = (FactionHandler) BaseApplicationImpl
			.getInstance().getBusinessHandler(5);
			factionHandler.onReceive(cmd, buff);
		}
		else if( cmd == 20003 || cmd == 21003 || cmd == 21005){
			FamilyHandler familyHandler = (FamilyHandler) BaseApplicationImpl
			.getInstance().getBusinessHandler(4);
			familyHandler.onReceive(cmd, buff);
		}
		else if (cmd == 21002) {
    		FriendHandler friendHandler = (FriendHandler) BaseApplicationImpl
    		.getInstance().getBusinessHandler(3);
    		friendHandler.onReceive(cmd, buff);
    	}
        else if(cmd == 21007 || //玩家上下线主动通知
                cmd == 29999){
			RoleOnlineStatusHandler roleOnlineStatusHandler = (RoleOnlineStatusHandler) BaseApplicationImpl.getInstance()
					.getBusinessHandler(6);
			roleOnlineStatusHandler.onReceive(cmd, buff);
		}
    	else if(cmd == 10000){
            Logger.debug("Barry", Log.INFO,"buff.length: " + buff.length);
            // This local seq shadows the static counter. It takes the seq echoed in the reply
            // header, and stays 0 if the payload fails to parse.
            int seq=0;
            try {
    		S2CTimeOffset s2cTimeOffset = S2CTimeOffset.parseFrom(buff);
            seq = s2cTimeOffset.getHeader().getSeq();
            Logger.debug("Barry", Log.INFO, "S2C_TIME_OFFSET " + s2cTimeOffset.getTimeOffset());
            // Stores the server offset times 1,000,000 minus the local clock in milliseconds times
            // 1,000. For example, an offset of 5 read at 2,000 ms gives 5,000,000 − 2,000,000 =
            // 3,000,000.
            BaseApplicationImpl.timeOffset = s2cTimeOffset.getTimeOffset()*1000000 - System.currentTimeMillis()*1000;
            } catch (InvalidProtocolBufferException e) {
			      e.printStackTrace();
            }
    		// Removing the entry from the pending map and cancelling its Runnable stops the
    		// 5-second heartbeat timeout from firing.
    		BaseApplicationImpl.getInstance().getTimeoutScheduler().getLooperHandler()
    		.removeCallbacks(BaseApplicationImpl.getInstance().getBusinessHandler(0).getPendingRequests().remove(Integer.valueOf(seq)));
            Logger.log("Barry", Log.INFO,"去掉本次心跳包超时监测:" + seq);
    	}
        else if(cmd == 20012 ||
                cmd == 20013 ||
                cmd == 20014 ||
                cmd == 20015){
            VoiceMessageHandler voiceMessageHandler = (VoiceMessageHandler)BaseApplicationImpl.getInstance()
                    .getBusinessHandler(7);
            voiceMessageHandler.onReceive(cmd,buff);
        }
		else {
			MessageHandler messageHandler = (MessageHandler) BaseApplicationImpl
					.getInstance().getBusinessHandler(0);
			messageHandler.onReceive(cmd, buff);
		}
    }
}
