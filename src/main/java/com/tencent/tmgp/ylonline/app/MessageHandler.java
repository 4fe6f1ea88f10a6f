/*
 * Turns server replies for live chat, chat history, voice-chat setup, chat-tip settings, an update
 * check and a node tree into records and listener results, and sends outgoing chat messages.
 * onReceive is the entry point: it checks the payload type for each command, calls decodeResponse
 * to parse JSON or protobuf bytes, then stores records through the message facade, updates family
 * or faction speak times in DataCenter and reports to listeners through notifyResult with a result
 * code. sendMessage posts a 5-second timeout keyed by the record's uniseq into the
 * pending-requests map, and the 20011 branch of decodeResponse removes and cancels that entry when
 * the server echoes the message. Voice records get their file path and read flag from
 * fillVoiceRecord, which shares per-conversation lists in MessageCache. The voice engine is set up
 * once, on the first successful 20016 reply, and from then on calls back into this object.
 */
package com.tencent.tmgp.ylonline.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.BaseChatPie;
import com.tencent.tmgp.ylonline.activity.ChatActivity;
import com.tencent.tmgp.ylonline.app.message.MessageCache;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FactionCard;
import com.tencent.tmgp.ylonline.data.FamilyCard;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.data.MessageFactory;
import com.tencent.tmgp.ylonline.data.MessageForText;
import com.tencent.tmgp.ylonline.data.MessageRecord;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.data.TreeNode;
import com.tencent.tmgp.ylonline.data.VerCard;
import com.tencent.tmgp.ylonline.db.DataManager;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICECallback;
import com.tencent.tmgp.ylonline.jniapi.CTGCPAPI;
import com.tencent.tmgp.ylonline.jniapi.ResponseCallback;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.pb.AckRequest;
import com.tencent.tmgp.ylonline.pb.AckRequestBuilder;
import com.tencent.tmgp.ylonline.pb.SvrMsgResponse;
import com.tencent.tmgp.ylonline.pb.SvrTalkResponse;
import com.tencent.tmgp.ylonline.pb.SpeakResponse;
import com.tencent.tmgp.ylonline.pb.TipsResponse;
import com.tencent.tmgp.ylonline.pb.ReportData;
import com.tencent.tmgp.ylonline.pb.ChatMsgInfoBuilder;
import com.tencent.tmgp.ylonline.pb.Stats;
import com.tencent.tmgp.ylonline.pb.PeerInfoBuilder;
import com.tencent.tmgp.ylonline.pb.Envelope;
import com.tencent.tmgp.ylonline.pb.EnvelopeBuilder;
import com.tencent.tmgp.ylonline.pb.VoiceMsgNotify;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.tmgp.ylonline.utils.IdFormatter;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.utils.RecorderUtils;
import com.tencent.util.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Besides decoding replies, instances act as the voice engine's callback, registered in the 20016
 * branch, so download and upload events arrive at the methods at the end of the class.
 */
public class MessageHandler extends BaseHandler implements APOLLOVOICECallback {

	/**
	 * Application-wide scheduler: send timeouts are posted on it and later cancelled through its
	 * looper handler.
	 */
	private DelayedTaskScheduler timeoutScheduler;
	
	/**
	 * While false, onReceive measures how many milliseconds each command took and logs it when
	 * verbose logging is enabled.
	 */
	private boolean disableTiming = false;
	
	SharedPreferences shieldPrefs = null;
	
	/**
	 * Package-private, so it is built from within the app package; the preferences and the
	 * scheduler are fetched once here, not on every reply.
	 */
	MessageHandler(BaseApplicationImpl app) {
		super(app);
		
		Context context = app.getApplicationContext();
		shieldPrefs = context.getSharedPreferences("shield_message",
				Context.MODE_PRIVATE);
		
		timeoutScheduler = app.getTimeoutScheduler();
	}
	
	/**
	 * Builds the background chat alert: tapping it starts the given intent and dismissing it sends
	 * the delete broadcast. The ticker has its emotion tags replaced first, and that same text is
	 * used as the content text.
	 */
	private Notification getNotification(Intent intent,Bitmap iconImage,String ticker,String subject,String content)
	{
		Context appContext = BaseApplicationImpl.getAppContext();
		
		// Request code 0 with FLAG_CANCEL_CURRENT makes each new alert cancel the previous pending
		// intent, so a tap always carries the extras of the latest message.
		PendingIntent contentIntent = PendingIntent.getActivity(appContext,0,intent,PendingIntent.FLAG_CANCEL_CURRENT);
	
		ticker = EmotionUtils.replaceEmotionTags(ticker);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
		.setSmallIcon(R.drawable.ylonline_logo)
		.setAutoCancel(true)
		.setLocalOnly(true)
		.setWhen(System.currentTimeMillis())
		.setTicker(ticker);
		// Ongoing stops a swipe from removing the alert, while auto-cancel still clears it once it
		// is tapped.
		builder.setOngoing(true);
		// Sound, vibration and lights are on only when voice_shield in the shield_voice
		// preferences is false or missing.
		if (!((BaseApplicationImpl.getInstance().getPreferences("shield_voice"))).getBoolean("voice_shield", false))
        {           
	        	//open voice notify
	        	builder.setDefaults(Notification.DEFAULT_ALL);
	        	
        }
		builder.setContentTitle(subject)
		.setContentText(ticker)
		.setContentIntent(contentIntent);
		builder.setAutoCancel(true);
		// The large icon is optional; without a bitmap only the small app logo shows.
		if(iconImage != null)
			builder.setLargeIcon(iconImage);
		builder.setDeleteIntent(createDeleteIntent());
		
		return builder.build();
	}
	/**
	 * Broadcast PendingIntent for NotificationDeleteReceiver; request code 0 with
	 * FLAG_CANCEL_CURRENT replaces any earlier one.
	 */
	private PendingIntent createDeleteIntent() {
		// broadcast sent when the user dismisses the notification
		Intent i = new Intent(BaseApplication.getAppContext(), NotificationDeleteReceiver.class);
		return PendingIntent.getBroadcast(BaseApplication.getAppContext(), 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
	}
	
	/**
	 * Copies the voice fields from ReportData into the record, picks its read flag and prepares
	 * the local file path. cmd chooses the default read state and whether a download may start.
	 */
	private void fillVoiceRecord(MessageRecord record,ReportData rd,int cmd)
	{
		record.fileId = rd.getTag().toByteArray();
		record.playTime = rd.getRatio();
		
		record.fileName = rd.getLabel();
		String roleId = DataCenter.getInstance().createRoleCard().roleId;
		
		// The key combines our own role id, the sender's role id and the chat type, giving one
		// list per conversation; a list that is missing is created and registered so later callers
		// share it.
		String cacheKey = BaseApplicationImpl.getInstance().getMessageFacade().buildCacheKey(roleId,
	             record.srcroleid, record.type);
		List msgCache;
		if(MessageCache.getInstance().getListMap().containsKey(cacheKey))
		{
			msgCache = (List) MessageCache.getInstance().getListMap().get(cacheKey);
		}else
		{
			msgCache =new ArrayList<>();
			MessageCache.getInstance().getListMap().put(cacheKey, msgCache);
		}
		
		// Default read flag: our own messages count as read, a live push (21001) from someone else
		// is unread, and other commands such as 20008 and 20011 count as read.
		if(record.isSend())
		{
			record.isReadPtt=true;
		}
		else if(cmd ==21001)
		{
			record.isReadPtt=false;
		}
		else
		{
			record.isReadPtt=true;
		}
		// A cached message with the same uniseq or the same time passes its read flag on, so
		// reloading does not reset a clip the user has already played; the first match wins.
		for(int i =0; i<msgCache.size();i++)
		{
			ChatMessage msg = (ChatMessage) msgCache.get(i);
			if(msg.uniseq == record.uniseq || msg.time == record.time)
			{
				record.isReadPtt = msg.isReadPtt;
				break;
			}
		}
		
		// The file name comes from the server packet, so it is used only when it is a bare name,
		// which keeps the built path inside the voice directory of the sender's role.
		if(!TextUtils.isEmpty(record.fileName) && isPlainFileName(record.fileName))
		{
			record.filePath = RecorderUtils.buildVoicePath(IdFormatter.formatId(rd.getBegin().getRoleId()), record.fileName, null);
			File f = new File(record.filePath);
			Logger.log("Halvard",Log.INFO,"f.exists():"+f.exists()+"f.length():"+f.length());
			// A download starts only when an empty file already exists at the path and the command
			// is not 20011; a missing file or one that already holds data is not fetched here. The
			// engine must already be set up by a 20016 reply.
			if(cmd != 20011 && f.exists() && f.length() == 0)
			{
				Logger.log("Halvard",Log.INFO,"MessageHander.DownloadVoiceFile");
				if(BaseApplicationImpl.apolloVoiceReady)
				{
					APOLLOVOICE.DownloadVoiceFile(record.filePath, record.fileId, false);
				}
			}
		}
	}
	
	/**
	 * True only for a name with no directory part: for example clip.amr passes, while a/b, a\b, .
	 * and .. all fail.
	 */
	private static boolean isPlainFileName(String name)
	{
		return name.equals(new File(name).getName())
				&& name.indexOf('/') < 0
				&& name.indexOf('\\') < 0
				&& !".".equals(name)
				&& !"..".equals(name);
	}
	
	/**
	 * Handles command 1000, whose payload is the object whose operation failed; the payload's
	 * class picks the reaction, and null or any other type is ignored.
	 */
	private void handleErrorEvent(Object payload)
	{
		if((payload!= null)&&(payload instanceof MessageRecord))
		{
			MessageRecord mr = (MessageRecord)payload;
			// The failed record is stored at once, marked failed (sendingStatus 0) so the chat
			// offers its resend, and the chat is told.
			mr.sendingStatus = 0;
			app.getMessageFacade().saveMessage(mr);
			notifyResult(1001, false, mr);
		}
		else if((payload != null) && (payload instanceof ResponseCallback)) {
			// A ResponseCallback payload is treated as a heartbeat timeout: reconnect is flagged,
			// and a new connection is started only when none is open.
			Logger.log("Halvard",Log.INFO,"HeartBeat TimeOut!!! Reconnect");
			CoreService.getInstance().setReconnect(true);
			if (!CoreService.getInstance().isConnected())
            {
				RoleCardManager.getInstance().connectToServer();
           }
		}
		else if((payload != null) && (payload instanceof BaseChatPie)) {
			Logger.log("Halvard",Log.INFO,"BaseChatPie upload error!!!");
			// A chat pie payload means a voice upload failed, so the clip recorded at its path is
			// cancelled.
			BaseChatPie baseChatPie = (BaseChatPie)payload;
			baseChatPie.cancelSendPtt(baseChatPie.voiceRecorder.pttPath,true);
		}
		
	}
	
	@Override
	protected Class getListenerClass() {
		return DefaultMessageHandler.class;
	}
	
	/**
	 * The return type depends on cmd. 1002 gives a VerCard, 9999 a List of TreeNode (null when a
	 * node can't be read), and 20008 a Pair of flag and records. 20016 always gives null. 21001
	 * and 20011 give a MessageRecord or null, and 20010 gives the Integer ret.
	 */
	public Object decodeResponse(int cmd, Object data)
	{
		switch(cmd)
		{
		case 1002:
			VerCard vercard = new VerCard();
			try {
				JSONObject root = new JSONObject((String)data);
				// A missing or non-zero ret, or any missing field, returns the card filled so far,
				// and a parse error is printed and returns the same partial card. For example
				// {"ret":0,"type":2} yields type 2 and no url.
				if(!root.has("ret")||root.getInt("ret")!=0) return vercard;
				if(!root.has("type")) return vercard;
				vercard.type = root.getInt("type");
				if(!root.has("url")) return vercard;
				vercard.url = root.getString("url");
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			return vercard;
		
		// Builds a forest from a flat JSON array. A node joins its parent's children only when the
		// parent appeared earlier in the array, so a child listed before its parent is not
		// attached to it.
		case 9999:
			List<TreeNode> roots = new ArrayList<TreeNode>();
			Map<Integer, TreeNode> nodes = new HashMap<Integer, TreeNode>();
			try {
				JSONObject root;
				JSONArray jsonRoot = new JSONArray((String)data);
				for(int index=0;index<jsonRoot.length();index++)
				{
					root = (JSONObject)jsonRoot.opt(index);
					TreeNode node = new TreeNode();
					node.nodeID = root.getInt("nodeID");
					node.parentID = root.getInt("parentID");
					node.flag = root.getInt("flag");
					node.name = root.getString("name");
					node.status = root.getInt("status");
					node.nodeType = root.getInt("nodeType");
					node.svrFlag = root.getInt("svrFlag");
					node.parseStaticInfoData(root.getJSONObject("StaticInfo"));
					node.parseDynamicInfoData(root.getJSONObject("DynamicInfo"));
					// A repeated nodeID replaces the earlier entry in the map, though a parent may
					// still hold the earlier node in its children.
					nodes.put(node.nodeID,node);
					
					if(nodes.containsKey(node.parentID))
					{
						nodes.get(node.parentID).children.add(node);
					}
				}
	
				// Roots are nodes whose parentID is 0, with nodeID 0 itself skipped; they come in
				// HashMap iteration order, not array order.
				Set<Integer> keys = nodes.keySet();
				for(Integer index : keys)
				{
					if(nodes.get(index).nodeID == 0)continue;
					if(nodes.get(index).parentID == 0)
					{
						roots.add(nodes.get(index));
					}
				}
				return roots;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// After a parse error, control falls through to the final return null, which onReceive
			// reports to listeners as a failure.
			break;
		case 20008:
			List<MessageRecord> chatmessages = new ArrayList<MessageRecord>();
			try {
				SvrMsgResponse svrmsgResponse = SvrMsgResponse.parseFrom((byte[])data);
				
				if(svrmsgResponse.getMsgCount()>0)
				{
					for(ReportData rd : svrmsgResponse.getMsgList())
					{
						// -2000 makes a voice record, chosen when the packet has a tag (the file
						// id), and -1000 a text record. Besides ids, names, level and timestamp,
						// init gets the code that the 21001 branch reads as 2 for family and 3 for
						// faction.
						MessageRecord mr = MessageFactory.createRecord(rd.hasTag()?-2000:-1000);
						mr.init(rd.getBegin().getAreaId(),
							rd.getBegin().getRoleId(),
							rd.getEnd().getRoleId(),
							IdFormatter.formatId(rd.getBegin().getRoleNameBytes()),
							IdFormatter.formatId(rd.getEnd().getRoleNameBytes()),
							IdFormatter.formatId(rd.getNameBytes()),
							rd.getCode(),
							rd.getTimestamp(),
							rd.getBegin().getLevel(),
							0,
							0L,
							1);
						
						if(mr.msgType == -2000)
						{
							fillVoiceRecord(mr,rd,cmd);
						}if(mr.content.contains("<a/"))
						{
							// Link tags of the <a/ form are rewritten for display before the
							// record is stored.
							mr.content = EmotionUtils.replaceLinkTags(mr.content);
						}
						
						chatmessages.add(mr);
					}
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			// A parse error ends the loop, but records built before it are still returned; the
			// flag in the pair is always 0 here.
			return new Pair(new Integer(0),chatmessages);
		case 20016:
			try{
				// Voice-chat setup reply. A non-zero return code sends request 10016 and returns
				// null; otherwise the engine gets its mode, the auth key and four server URLs.
				SvrTalkResponse svrtalkResponse = SvrTalkResponse.parseFrom((byte[])data);
				Logger.log("Halvard",Log.INFO,"669   ret:"+svrtalkResponse.getHeader().getRetCode());
				if(svrtalkResponse.getHeader().getRetCode() != 0)
				{
					BaseApplicationImpl.getInstance().sendRequest(10016, null);
					return null;
				}
				// apolloVoiceReady guards the one-time Init and callback registration, and
				// fillVoiceRecord checks the same flag before it downloads.
				if(!BaseApplicationImpl.apolloVoiceReady)
				{
					int retInit = APOLLOVOICE.Init("YOUR_APOLLO_VOICE_APP_ID");
					Logger.log("Halvard",Log.INFO,"retInit:"+retInit);
					APOLLOVOICE.setMessageHandler(this);
		            BaseApplicationImpl.apolloVoiceReady = true;
				}
				
				APOLLOVOICE.SetMode(1);
				
				int ret = APOLLOVOICE.SetAuthkey(svrtalkResponse.getAuthkey().toStringUtf8());
				Logger.log("Halvard",Log.INFO,"ret:"+ret);
	            APOLLOVOICE.SetServiceInfo(svrtalkResponse.getMainSvrUrl1(),
	            		svrtalkResponse.getMainSvrUrl2(),
	            		svrtalkResponse.getSlaveSvrUrl1(),
	            		svrtalkResponse.getSlaveSvrUrl2(),
	            				80,5000);
	            
	            Logger.log("Halvard",Log.INFO,"Authkey.size():"+svrtalkResponse.getAuthkey().size());
	            Logger.log("Halvard",Log.INFO,"MainSvrId:"+IdFormatter.formatId(svrtalkResponse.getMainSvrId()));
	            Logger.log("Halvard",Log.INFO,"MainSvrUrl1:"+IdFormatter.formatId(svrtalkResponse.getMainSvrUrl1()));
	            Logger.log("Halvard",Log.INFO,"MainSvrUrl2:"+IdFormatter.formatId(svrtalkResponse.getMainSvrUrl2()));
	            Logger.log("Halvard",Log.INFO,"SlaveSvrUrl1:"+IdFormatter.formatId(svrtalkResponse.getSlaveSvrUrl1()));
	            Logger.log("Halvard",Log.INFO,"SlaveSvrUrl2:"+IdFormatter.formatId(svrtalkResponse.getSlaveSvrUrl2()));
			}catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
			break;
		case 21001:
		{
			MessageRecord mr = null;
			try{
	            ReportData rd = SpeakResponse.parseFrom((byte[])data).getMsg();
	            mr = MessageFactory.createRecord(rd.hasTag()?-2000:-1000);
				// When the packet has no receiver name, group chats use the current faction name
				// (code 3) or family name (code 2); other codes leave it empty.
				StringBuilder endName = new StringBuilder(IdFormatter.formatId(rd.getEnd().getRoleNameBytes()));
				if(endName.length()==0)
				{
					if(rd.getCode()==3)
					{
						FactionCard fc = DataCenter.getInstance().getFaction();
						endName.append(fc==null?"":fc.factionname);
					}else if(rd.getCode()==2)
					{
						FamilyCard fc = DataCenter.getInstance().getFamily();
						endName.append(fc==null?"":fc.familyname);
					}
				}
				
	            mr.init(rd.getBegin().getAreaId(),
	                rd.getBegin().getRoleId(),
	                rd.getEnd().getRoleId(),
	                IdFormatter.formatId(rd.getBegin().getRoleNameBytes()),
	                endName.toString(),
	                IdFormatter.formatId(rd.getNameBytes()),
	                rd.getCode(),
	                rd.getTimestamp(),
	                rd.getBegin().getLevel(),
	                0,
	                0L,
	                1);
	            if(mr.msgType == -2000)
	            {
	            	fillVoiceRecord(mr,rd,cmd);
	            }
            }catch(Exception e)
	        {
	         	// Any failure while parsing or building gives null, which onReceive drops without
	         	// telling listeners.
	         	Logger.log("MessageHandler",1," illegal speak!! ");
	         	 return null;
	        }
			
			if(mr.content.contains("<a/"))
			{
				mr.content = EmotionUtils.replaceLinkTags(mr.content);
			}
			{
				Logger.logDebug("ysoldebrannock", Log.INFO, "account = "+(int)AccountHolder.getInstance().getAccountId()
						+"  background="+BaseApplicationImpl.getInstance().isBackground);
				
				// A system alert is raised only while the app is in the background and a role card
				// exists.
				if(BaseApplicationImpl.getInstance().isBackground && DataCenter.getInstance().createRoleCard() != null)
				{
					int icon = 0;
					String content = "";
					// Text is parsed into its conversation-list form, with underline spans applied
					// when it contains <&>; voice gets a fixed label.
					if(mr.msgType == -1000)
					{
						CharSequence sp = new SpannableStringBuilder(MessageForText.doParseForConversation(mr.content));
						
						if(sp.toString().contains("<&>"))
						{
							sp = EmotionUtils.applyUnderlineSpans((SpannableStringBuilder)sp, 0);
						}
						
						content = sp.toString();
					}else if(mr.msgType == -2000)
					{
						content = "[语音]";
					}
					
					Intent notificationIntent = new Intent(BaseApplicationImpl.getAppContext(),ChatActivity.class);
					notificationIntent.putExtra("uintype", mr.type);
					
					// The extras let ChatActivity open the right conversation: a private chat
					// (type 1) uses the sender, while family (2) and faction (3) use our own group
					// id, the group name and a group head icon.
					if(mr.type == 1)
					{
						notificationIntent.putExtra("uin", mr.srcroleidL);
						notificationIntent.putExtra("uinname", mr.srcrolename);
					}else if(mr.type == 3)
					{
						notificationIntent.putExtra("uin", DataCenter.getInstance().createRoleCard().factionIdL);
						FactionCard fc = DataCenter.getInstance().getFaction();
						notificationIntent.putExtra("uinname", fc==null?"":fc.factionname);
						icon = EmotionUtils.getFactionHeadRes();
					}else if(mr.type == 2)
					{
						notificationIntent.putExtra("uin", DataCenter.getInstance().createRoleCard().familyIdL);
						FamilyCard fc = DataCenter.getInstance().getFamily();
						notificationIntent.putExtra("uinname", fc==null?"":fc.familyname);
						icon = EmotionUtils.getFamilyHeadRes();
					}
					
					Bitmap image =null;
					DataCenter.getInstance().createRoleCard();
					List<FriendCard> friends = DataCenter.getInstance().getFriends();
					FriendCard friend = null;
					// The last friend whose id matches the sender wins, and that friend's online
					// state is passed along.
					for(int i=0;i<friends.size();i++)
					{
						if(friends.get(i).ullRoleIdL == mr.srcroleidL)
						{
							notificationIntent.putExtra("uinonline", friends.get(i).gameOnline);
							friend = friends.get(i);
						}
					}
					
					
					// Icon choice: a group message from a non-friend uses the group icon, a friend
					// uses their head picture, and a private message from a non-friend leaves the
					// bitmap null.
					if(friend ==null && mr.type != 1)
						image = BitmapFactory.decodeResource(BaseApplicationImpl.getAppContext().getResources(), icon);
					else if (friend!=null)
					{
						image = BitmapFactory.decodeResource(BaseApplicationImpl.getAppContext().getResources(), EmotionUtils.getPlayerHeadRes(friend.gender, mr.srcheadpic));
					}
					NotificationManager manager = BaseApplicationImpl.getInstance().notificationManager;
					Notification notification = getNotification(notificationIntent, image, content, mr.srcrolename,content);
					// Assigning replaces the flags the builder set, so the ongoing flag from
					// getNotification is cleared and only auto-cancel remains.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					// Bit 1 of recvSpeakFlag mutes family alerts and bit 2 mutes faction alerts;
					// for example, a flag of 3 silences both. Private messages alert unless our
					// own role sent them. Every alert uses id 119, so a new one replaces the last.
					int tipsValue = DataCenter.getInstance().createRoleCard().recvSpeakFlag;
					Logger.logDebug("MessageHandlerysolde", Log.INFO, "tipsValue:"+tipsValue);
					switch(mr.type)
					{
					case 1:
						Logger.logDebug("MessageHandlerysolde", Log.INFO,"friend tipsValue:"+tipsValue);
                        if(!mr.srcroleid.equals(DataCenter.getInstance().createRoleCard().roleId))
                        {
                        	SoundPlayer.play(R.raw.classic, false);
                        	
                        	if(manager!=null)
							{
								// notify errors are swallowed so that a failed alert cannot stop
								// the record from being returned.
								try{
									manager.notify(119,notification);
								}catch (Throwable e) {
								}
							}
                        }
						break;
					
					case 2:
						Logger.logDebug("MessageHandlerysolde", Log.INFO," family tipsValue:"+tipsValue);
                        if( ( tipsValue&1 )!=1)
                        {
                        	SoundPlayer.play(R.raw.classic, false);
                        	if(manager!=null)
							{
								try{
									manager.notify(119,notification);
								}catch (Throwable e) {
								}
							}
                            
                        }
						break;
						
					case 3:
						Logger.logDebug("MessageHandlerysolde", Log.INFO," faction tipsValue:"+tipsValue);
						if(( tipsValue&2 )!=2)
                        {
                        	SoundPlayer.play(R.raw.classic, false);
                        	
                        	if(manager!=null)
							{
								try{
									manager.notify(119,notification);
								}catch (Throwable e) {
								}
							}
                        }
						break;
					}
				}
				
			}
			
			return mr;
		}
		case 20010:
			// Chat-tip settings reply: on return code 0 the role card's recvSpeakFlag is updated.
			// The code is returned either way, and a parse error leaves 0, which onReceive reports
			// as success.
			Integer retVal = new Integer(0);
			try{
				TipsResponse svrTipsResponse = TipsResponse.parseFrom((byte[])data);
				retVal = svrTipsResponse.getHeader().getRetCode();
				if(retVal==0)
				{
					RoleCard rolecard = DataCenter.getInstance().createRoleCard();
					if(rolecard!=null)
					{
						rolecard.recvSpeakFlag = svrTipsResponse.getRecvSpeakFlag();
					}
				}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			return retVal;
			
	    case 20011:
	    	MessageRecord messageRecord=null;
	    	try{
    			// Server echo of a sent message; the notify's time goes into the init argument
    			// that the other branches set to 0L.
    			VoiceMsgNotify voiceMsgNotify = VoiceMsgNotify.parseFrom((byte[])data);
    			
    			ReportData rd = voiceMsgNotify.getMsg();
    	    	messageRecord = MessageFactory.createRecord(rd.hasTag()?-2000:-1000);
    	        
    			messageRecord.init(rd.getBegin().getAreaId(),
    			        rd.getBegin().getRoleId(),
    			        rd.getEnd().getRoleId(),
    			        IdFormatter.formatId(rd.getBegin().getRoleNameBytes()),
    			        IdFormatter.formatId(rd.getEnd().getRoleNameBytes()),
    			        IdFormatter.formatId(rd.getNameBytes()),
    			        rd.getCode(),
    			        rd.getTimestamp(),
    			        rd.getBegin().getLevel(),
    			        0,
    			        voiceMsgNotify.getTime(),
    			        1);
    			if(messageRecord.msgType == -2000)
	            {
	            	fillVoiceRecord(messageRecord,rd,cmd);
	            }
				// the reply arrived, so cancel the pending send timeout
				timeoutScheduler.getLooperHandler().removeCallbacks(getPendingRequests().remove(Long.valueOf(messageRecord.uniseq)));
				// The timeout is cancelled only if this record's uniseq matches the key
				// sendMessage stored; parse errors fall through to return null.
				return messageRecord;
    		}catch (InvalidProtocolBufferException e) {
    			e.printStackTrace();
    		}
	    	break;
		}
		return null;
	}
	
	/**
	 * Acknowledges a server command by sending 10008; the second argument is sent as the ack's seq
	 * field.
	 */
	public void sendAck(int cmd, long uin) {
		AckRequestBuilder ab = AckRequest.newBuilder();
		ab.setCmd(cmd);
		ab.setSeq(uin);
		CTGCPAPI.SendData(10008, null, ab.build().toByteArray());
	}

	/**
	 * Entry point for server replies. Null data is ignored; for each command a payload of the
	 * wrong type does nothing, and an empty payload reports a failure carrying the raw data.
	 */
	@Override
	public void onReceive(int cmd, Object data)
	{		
		if(data==null)
			return;
		long nTipsBeing = System.currentTimeMillis();
		Logger.logDebug("brannock", Log.INFO, "MessageHandler onReceive cmd="+cmd);
		switch(cmd)
		{
		case 9999:
			if(data instanceof String)
			{
				String content = (String) data;
				if( content != null && "".equals(content) == false ){
					Logger.log("HalvardMessageHandler",Log.INFO,(String)content);
					ArrayList<TreeNode> tree = (ArrayList<TreeNode>)decodeResponse(cmd, content);
					notifyResult(1000, tree != null, tree);
				}
				else{
					notifyResult(1000, false , data);
				}
			}
             break;
			case 1002:
				
				if(data instanceof String)
				{
					String content = (String) data;
					if( content != null && "".equals(content) == false ){
						Logger.log("YsoldeMessageHandler",Log.INFO,(String)content);
						notifyResult(1004, true, (VerCard)decodeResponse(cmd, content));
						 // The check time is marked only after a non-empty reply, but the checking
						 // flag is cleared for any non-null 1002 payload, so another check can
						 // start.
						 RoleCardManager.getInstance().markCheckTime();
					}
					else{
						notifyResult(1004, false , data);
					}
				}
				 RoleCardManager.getInstance().clearCheckingFlag();
				break;
			
		    case 21001:
		    	if(data instanceof byte[])
				{
					byte[] content = (byte[]) data;
					if( content != null && content.length != 0){
						Logger.log("HalvardMessageHandler",Log.INFO,content.toString());
						MessageRecord mr = (MessageRecord)decodeResponse(cmd, content);
						if(mr == null)
						{
							return;
						}
						List<FriendCard> friends = DataCenter.getInstance().getFriends();
						
						// Only non-negative genders are compared: the first friend with this id
						// whose gender or head differs is updated in memory and in the database,
						// and listeners get 1002.
						if(mr.srcgender >= 0)
						{
							for(int i=0;i<friends.size();i++)
							{
								FriendCard f = friends.get(i);
								if(f.ullRoleId.equals(mr.srcroleid)
										&& (f.gender != mr.srcgender || f.faceid != mr.srcheadpic))
								{
									f.gender = mr.srcgender;
									f.faceid = mr.srcheadpic;
									
									DataManager.getInstance().update(f, "ullRoleId = "+ f.ullRoleId, null, 1);
		                            notifyResult(1002, true, "");
									break;
								}
							}
						}
						
						BaseApplicationImpl.getInstance().getMessageFacade().updateMessage(mr,false);
				        // Live messages also move the family or faction last speak time forward to
				        // this message's time.
				        if(mr.type == 2)
				        {
				        	DataCenter.getInstance().setFamilySvrSpeakTime(mr.time);
				        }else if(mr.type == 3)
				        {
				        	DataCenter.getInstance().setFactionSvrSpeakTime(mr.time);
				        }
				        notifyResult(1001, true,mr);
					}
					else{
						notifyResult(1001, false , data);
					}
				}
				break;
		    case 20011:
		    	if(data instanceof byte[])
				{
					byte[] content = (byte[]) data;
					if( content != null && content.length != 0){
						Logger.log("HalvardMessageHandler",Log.INFO,content.toString());
						MessageRecord mr = (MessageRecord)decodeResponse(cmd, content);
						if(mr == null)
						{
							return;
						}
						BaseApplicationImpl.getInstance().getMessageFacade().updateMessage(mr,false);
				        if(mr.type == 2)
				        {
				        	DataCenter.getInstance().setFamilySvrSpeakTime(mr.time);
				        }else if(mr.type == 3)
				        {
				        	DataCenter.getInstance().setFactionSvrSpeakTime(mr.time);
				        }
				        notifyResult(1001, true,mr);
					}
					else{
						notifyResult(1001, false , data);
					}
				}
				break;
		case 20008:
			if(data instanceof byte[])
			{
				byte[] content = (byte[]) data;
				if( content != null && content.length != 0){
					Logger.log("ysoldeMessageHandler",Log.INFO,content.toString());
					Pair<Integer, ArrayList<MessageRecord>> tmp = (Pair<Integer, ArrayList<MessageRecord>>)decodeResponse(cmd, content);
					// For svrflag 2 or 3 the first record is marked read and its conversation
					// updated, and the last record's time becomes the family or faction speak
					// time.
					int svrflag = tmp.first;
					List<MessageRecord> msgList = tmp.second;
					
					if(msgList!=null&&msgList.size()>0)
					{
						if(svrflag == 2)
						{
							MessageRecord lastRecord = msgList.get(msgList.size()-1);
							
							MessageRecord firstRecord = msgList.get(0);
							firstRecord.isread = 1;
							
							DataCenter.getInstance().setFamilySvrSpeakTime(lastRecord.time);
							ConversationManager.getInstance().update(firstRecord,false,false);
						}
						else if(svrflag == 3)
						{
							MessageRecord lastRecord = msgList.get(msgList.size()-1);
							
							MessageRecord factionDismiss = msgList.get(0);
							factionDismiss.isread = 1;
							DataCenter.getInstance().setFactionSvrSpeakTime(lastRecord.time);
							ConversationManager.getInstance().update(factionDismiss,false,false);
						}
						// Each history record is then saved with true as the second updateMessage
						// argument, where the live paths pass false.
						for (MessageRecord mr : msgList)
						{	
							BaseApplicationImpl.getInstance().getMessageFacade().updateMessage(mr,true);
						}
					}
					Logger.logDebug("brannock", Log.INFO, "\u6700\u540e\u4e00\u6761\u65f6\u95f4:"
							+ DataCenter.getInstance().getFamilySvrSpeakTime());
					notifyResult(1003, true, msgList);
				}
				else{
					notifyResult(1003, false , data);
				}
			}
		    break;	
		case 1000:
			handleErrorEvent(data);
			break;
		case 20010:
			if(data instanceof byte[])
			{
				byte[] content = (byte[]) data;
				if( content != null && content.length != 0){
					Logger.log("YsoldeMessageHandler",Log.INFO,content.toString());
					Integer retVal = (Integer)decodeResponse(cmd, content);
					// Success reports the flag now held by the role card, and failure reports the
					// server's return code.
					if(retVal.equals(0))
					{
						notifyResult(1005, true, Integer.valueOf(DataCenter.getInstance().createRoleCard().recvSpeakFlag));
					}
					else{
						notifyResult(1005, false, retVal);
					}
				}else{
					notifyResult(1005, false , data);
				}
			}
			break;
			
		case 20016:
			if(data instanceof byte[])
			{
				byte[] content = (byte[]) data;
				if( content != null && content.length != 0){
					// This only sets up the voice engine; no listener is notified.
					decodeResponse(cmd, data);
				}
			}
			break;
		}
		
		// Cost is measured from the time taken on entry, so it includes decoding, storage and
		// listener calls.
		if(!disableTiming)
		{	
            long nTicketEnd = System.currentTimeMillis();
            if (Logger.isLoggable()) {
            	Logger.logVerbose("MessageHandler", Log.VERBOSE,
                    "handle "+"[cmd]="+cmd+" , cost ="+(nTicketEnd-nTipsBeing));
            }
        }
	}

	/**
	 * Sends a chat record as command 10011 in an envelope whose seq is the record's uniseq, the
	 * key the 20011 echo is matched by.
	 */
	public void sendMessage(MessageRecord record) {
		
		// schedule a send timeout; it is cancelled when the server reply arrives
		DelayedTask task = new DelayedTask();
		task.setType(0);
		task.setRecord(record);
		task.setKey(Long.valueOf(record.uniseq));
		Runnable r = timeoutScheduler.postDelayed(task, 5000L);
		// Stored under uniseq so decodeResponse 20011 can remove and cancel it; if no echo comes
		// within 5000 ms, the task runs with type 0 and this record.
		getPendingRequests().put(record.uniseq, r);
		
		// The sender entry carries head, id, name, level and gender, while the receiver entry
		// carries only id and name.
		PeerInfoBuilder begin = Stats.newBuilder();
		begin.setHead(record.srcheadpic);
		begin.setRoleId(record.srcroleidL);
		begin.setRoleName(IdFormatter.formatId(record.srcrolename));
		begin.setLevel(record.srclevel);
		begin.setGender(record.srcgender);
        
		PeerInfoBuilder end = Stats.newBuilder();
		end.setRoleId(record.destidL);
		end.setRoleName(IdFormatter.formatId(record.destrolename));
        
		ChatMsgInfoBuilder msg = ReportData.newBuilder();
		msg.setBegin(begin);
		msg.setEnd(end);
		msg.setContent(IdFormatter.formatId(record.content));
        // Voice messages also carry the file name, the file id and the play time; fileId must be
        // set, since copyFrom reads the array.
        if(record.msgType == -2000)
        {
        	msg.setFileName(record.fileName);
        	msg.setFileId(ByteString.copyFrom(record.fileId));
        	msg.setPlayTime(record.playTime);
        }
		msg.setType(record.type );
        
		EnvelopeBuilder eb = Envelope.newBuilder();
		eb.setMsgInfo(msg);
		eb.setSeq(record.uniseq);
		CTGCPAPI.SendData(10011 ,null, eb.build().toByteArray());
	}
	
	

	/**
	 * Voice engine callbacks: a download started in fillVoiceRecord only logs on completion, and
	 * errors and uploads get no handling here.
	 */
	@Override
	public void onDownloadDone() 
	{
		Logger.log("Halvard",Log.INFO,"MessageHandler.onDownloadDone");
	}

	@Override
	public void onDownloadError(int errorCode, String errorString) {
		
	}

	@Override
	public void onUploadDone(float playTime, byte[] fileId) {
		
	}

	@Override
	public void onUploadError(int errorCode, String errorString) {
		
	}


}
