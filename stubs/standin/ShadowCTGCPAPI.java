// Stand-in for the native game-connection library behind CTGCPAPI's native methods (a Robolectric shadow,
// registered in robolectric.properties). It dials the in-process GameServer, hands it each packet, and
// delivers its replies and pushes through CTGCPAPI.RecvData, and a dropped connection through
// CTGCPAPI.ConnectionError, when the app pumps TimerRefreshData, as the native library does. The natives
// it leaves out (CreateTdir, InitTdir, InitConnection, SetToken, SetAppID...) answer 0, success, as
// Robolectric makes them.
package standin;

import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CTGCPAPI.class)
public class ShadowCTGCPAPI {

	/** 102: the server list is ready. */
	@Implementation
	protected static int TimerUpdateTdir() {
		return GameServer.get().isDown() ? GameServer.DOWN : 102;
	}

	@Implementation
	protected static String GetServerList() {
		return GameServer.get().serverList();
	}

	@Implementation
	protected static int StartConnection(String addr, int port) {
		return GameServer.get().connect(addr, port);
	}

	@Implementation
	protected static int StopConnection(int reason) {
		GameServer.get().close();
		return 0;
	}

	@Implementation
	protected static int SetOpenID(String openid, int logicInfoId) {
		GameServer.get().setOpenid(openid);
		return 0;
	}

	@Implementation
	protected static String GetAccountllUid() {
		return GameServer.get().accountUid();
	}

	@Implementation
	protected static boolean IsCanSendData() {
		return GameServer.get().canSend();
	}

	@Implementation
	protected static int PackageAndSend(String buff, int len, long uin, int mainCmd, int subCmd, int filter, int fseq,
			int retryTimes) {
		return GameServer.get().receive(subCmd, buff, null);
	}

	@Implementation
	protected static int PackageAndSendByte(byte[] buff, int len, long uin, int mainCmd, int subCmd, int filter,
			int fseq, int retryTimes) {
		return GameServer.get().receive(subCmd, null, buff);
	}

	@Implementation
	protected static String GetErrString(int code) {
		switch (code) {
		case GameServer.DOWN:
			return "server stopped or busy";
		case GameServer.NOT_CONNECTED:
			return "not connected";
		case GameServer.REFUSED:
			return "connection refused";
		case GameServer.BAD_PACKET:
			return "bad packet";
		default:
			return "error " + code;
		}
	}

	@Implementation
	protected static int TimerRefreshData() {
		for (Object[] m : GameServer.get().poll())
			if ((Integer) m[0] == 0)
				CTGCPAPI.ConnectionError((Integer) m[1], GetErrString((Integer) m[1]));
			else if (m[1] instanceof String)
				CTGCPAPI.RecvData((Integer) m[0], (String) m[1]);
			else
				CTGCPAPI.RecvData((Integer) m[0], (byte[]) m[1]);
		return 0;
	}
}
