/*
 * Keeps the in-memory message lists for chat conversations, persists changes through DataManager
 * and pushes outgoing messages to the server. Each list lives in MessageCache under a key built
 * from own role id, peer id and chat type, and each change to a list is made while holding the
 * lock MessageCache gives for that same triple. Outgoing records go into sendQueue, which the
 * SenderThread started in initialize drains into messageHandler. setPeer must come before the
 * send, load and refresh calls, since they read peerUin and chatType. refreshHead and
 * SyncHistoryThread may ask the server for older family or faction history and are woken by the
 * listener registered in initialize, while changes reach the UI as Observable notifications.
 */
package com.tencent.tmgp.ylonline.app.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tmgp.ylonline.activity.aio.AioSession;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.DefaultMessageHandler;
import com.tencent.tmgp.ylonline.app.DelayedTask;
import com.tencent.tmgp.ylonline.app.MessageHandler;
import com.tencent.tmgp.ylonline.app.MessageTarget;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.MessageFactory;
import com.tencent.tmgp.ylonline.data.MessageForPtt;
import com.tencent.tmgp.ylonline.data.MessageRecord;
import com.tencent.tmgp.ylonline.db.DataManager;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.widget.StubUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class MessageFacade extends Observable implements MessageTarget {
	private long syncTime;
	private String peerUin;
	private String sendingFilePath;
	/**
	 * Set to -1 by clearPeer; isAioOpen treats any value of 0 or more as an open conversation.
	 */
	int chatType;
	public DefaultMessageHandler resultCallback = null;
	public boolean isUploading = false;
	/**
	 * Bounded to 100 records; enqueueMessage uses offer, so a record added while 100 are already
	 * waiting is not queued and never reaches SenderThread.
	 */
	LinkedBlockingQueue sendQueue = new LinkedBlockingQueue(100);
	MessageHandler messageHandler;
	private SenderThread senderThread = new SenderThread(this);
	/**
	 * Loop flag for SenderThread; initialize sets it before starting the thread, and the thread
	 * leaves its loop once it reads false.
	 */
	boolean running = false;

	/**
	 * Monitor shared by refreshHead's background task, which waits on it up to 10 s after asking
	 * the server for history, and resultCallback, which notifies it when a result event arrives.
	 */
	Object downloadLock = new Object();
	/**
	 * Set by refreshHead before its wait; resultCallback only takes downloadLock when this is
	 * true.
	 */
	boolean waitingForDownload = false;

	/**
	 * Orders messages newest first by the sign of msg2.time minus msg1.time: msg1 at 5 and msg2 at
	 * 9 gives 1, so msg1 sorts after msg2.
	 */
	Comparator timeComparator = new Comparator() {
		@Override
		public int compare(Object obj1, Object obj2) {
			return compareByTime((ChatMessage) obj1, (ChatMessage) obj2);
		}

		public int compareByTime(ChatMessage msg1, ChatMessage msg2) {
			long t = msg2.time - msg1.time;
			return Long.signum(t);
		}
	};

	/**
	 * Assigned by startSyncHistory for chat types 2 and 3; resultCallback forwards each list
	 * result to whichever of the two is non-null.
	 */
	SyncHistoryThread familySyncThread = null;
	SyncHistoryThread factionSyncThread = null;
	public ErrorToastHandler errorHandler = new ErrorToastHandler(this);

	/**
	 * Holds the CacheKeys.buildKey keys of conversations with a head refresh in flight.
	 * refreshHead adds a key and removes it after the load, so a repeated request meanwhile only
	 * re-notifies.
	 */
	public Map loadingKeys = new ConcurrentHashMap();
	/**
	 * Posts to the main thread; refreshHead clears its loadingKeys entry through it after a
	 * successful load.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * messageHandler is taken before initialize runs, because initialize starts SenderThread,
	 * which sends through it.
	 */
	public MessageFacade(BaseApplicationImpl app) {
		messageHandler = (MessageHandler) app.getBusinessHandler(0);
		initialize();
	}

	/**
	 * Send path for a new record: adds it to the current conversation's cached list under own role
	 * id (empty string when there is none), persists it with update code 3, queues it for
	 * SenderThread, updates the conversation entry and, for chat types 2 and 3, stores the message
	 * time as the family or faction speak time that refreshHead and SyncHistoryThread compare
	 * against.
	 */
	private void saveAndInsert(MessageRecord message, DefaultMessageHandler handler, boolean flag) {
		String selfId = DataCenter.getInstance().createRoleCard().roleId;

		this.insertToList(selfId == null ? "" : selfId, this.peerUin, this.chatType, message, false);
		DataManager.getInstance().update(message, 3, false);
		this.enqueueMessage(message, handler, flag);
		ConversationManager.getInstance().update(message, false, true);
		if (message.type == 2) {
			DataCenter.getInstance().setFamilySvrSpeakTime(message.time);
		} else if (message.type == 3) {
			DataCenter.getInstance().setFactionSvrSpeakTime(message.time);
		}

	}

	private void enqueueMessage(MessageRecord message, DefaultMessageHandler handler, boolean flag) {
		this.sendQueue.offer(message);
	}

	public int getChatType() {
		return this.chatType;
	}

	/**
	 * Linear scan of the cached list for (mySelfRoleId, fromUin, chatType); returns the first
	 * entry whose uniseq matches, or null when no list is cached or nothing matches. Storage is
	 * not consulted.
	 */
	public MessageRecord findMessageByUniseq(String mySelfRoleId, String fromUin, int chatType, long uniseq) {

		List list = (List) MessageCache.getInstance().getListMap().get(this.buildCacheKey(mySelfRoleId, fromUin, chatType));

		MessageRecord cachedMessage = null;
		if (list != null) {
			int size = list.size();

			for (int i = 0; i < size; i++) {
				cachedMessage = (ChatMessage) list.get(i);

				if (cachedMessage.uniseq == uniseq) {
					return cachedMessage;
				}
			}
		}
		return null;
	}

	/**
	 * Same scan as findMessageByUniseq but matching on filePath; filePath must be non-null since
	 * equals is called on it, and cached entries with a null path never match.
	 */
	public MessageRecord findMessageByFilePath(String mySelfRoleId, String peerUin, int chatType, String filePath) {
		List list = (List) MessageCache.getInstance().getListMap().get(this.buildCacheKey(mySelfRoleId, peerUin, chatType));

		MessageRecord cachedMessage = null;
		if (list != null) {
			int size = list.size();

			for (int i = 0; i < size; i++) {
				cachedMessage = (ChatMessage) list.get(i);

				if (filePath.equals(cachedMessage.filePath)) {
					return cachedMessage;
				}
			}
		}

		return null;
	}

	public String getPeerUin() {
		return this.peerUin;
	}

	public String buildCacheKey(String mySelfRoleId, String fromUin, int chatType) {
		return CacheKeys.buildKey(mySelfRoleId, fromUin, chatType);
	}

	/**
	 * Returns the cached list object itself, so callers that change it change the cache.
	 */
	protected List getMessageList(String mySelfRoleId) {
		return loadAioList(mySelfRoleId, false, false);
	}

	/**
	 * Shallow copy: the list can be changed freely, but its message objects are shared with the
	 * cache. A new empty list is returned when nothing is cached or stored; the cached list must
	 * be an ArrayList for the clone cast.
	 */
	public List getMessageListCopy(String mySelfRoleId, boolean useFilter) {
		List aioList = loadAioList(mySelfRoleId, true, true);

		if (aioList == null) {
			return new ArrayList();
		} else {
			return (List) ((ArrayList) aioList).clone();
		}
	}

	/**
	 * Fills the cache for the current peer on first use: when the cached list is missing or empty,
	 * up to 15 messages before the current time (milliseconds times 1000) are read from DataCenter
	 * and stored under the key; a non-empty cached list is kept as is. The final get runs after
	 * the lock is released and returns null when DataCenter had nothing either.
	 */
	protected List loadAioList(String mySelfRoleId, boolean hasRdm, boolean hasLocal) {
		if (Logger.isEnabled()) {
			Logger.debug("MessageFacade", Log.VERBOSE, "getAIOList peerUin: " + this.peerUin + " type: " + this.chatType);
		}

		synchronized (MessageCache.getInstance().getLock(mySelfRoleId, this.peerUin, this.chatType)) {
			List cachedList = (List) MessageCache.getInstance().getListMap().get(this.buildCacheKey(mySelfRoleId, this.peerUin, this.chatType));

			if (cachedList != null && !cachedList.isEmpty()) {
				if (Logger.isEnabled()) {
					Logger.debug("MessageFacade", Log.VERBOSE, "getAIOList from aiopool size = " + cachedList.size());
				}
			} else {
				List continuedList = DataCenter.getInstance().getMsgList(this.peerUin, this.chatType, 15, System.currentTimeMillis() * 1000L);

				if (continuedList != null && !continuedList.isEmpty()) {
					// Copied so the cache holds its own ArrayList rather than the one DataCenter
					// returned.
					List copyList = new ArrayList();
					copyList.addAll(continuedList);

					if (Logger.isEnabled()) {
						Logger.debug("MessageFacade", Log.VERBOSE, "continuedList :" + copyList.size());
					}

					MessageCache.getInstance().getListMap().put(this.buildCacheKey(mySelfRoleId, this.peerUin, this.chatType), copyList);
				}
			}
		}

		return (List) MessageCache.getInstance().getListMap().get(this.buildCacheKey(mySelfRoleId, this.peerUin, this.chatType));
	}

	/**
	 * Must run only once per facade, since it starts senderThread and Thread.start throws when
	 * called twice; running is set before start so the thread's loop condition holds on its first
	 * check.
	 */
	public void initialize() {

		BaseApplicationImpl.getInstance().runInBackground(new Runnable() {
			@Override
			public void run() {
				StubUtils.log("initMsgCache");

				System.currentTimeMillis();

				if (Logger.isEnabled()) {
					Logger.debug("MessageFacade", Log.VERBOSE, "before refreshCache");
				}

				StubUtils.flush();
			}
		});
		running = true;
		senderThread.setName("senderThread");
		senderThread.start();
		resultCallback = new DefaultMessageHandler() {
			@Override
			protected void onEvent(int callbackid, boolean isSuccess, Object userData) {
				// The flag check only avoids taking the lock; refreshHead holds downloadLock from
				// before its request until wait releases it, so this notifyAll cannot run before
				// that wait begins.
				if (waitingForDownload) {
					synchronized (downloadLock) {
						downloadLock.notifyAll();
					}
				}

				// An empty list result means the server has no more history; both sync threads are
				// woken, and told to stop when the list is empty.
				if (userData != null && userData instanceof List) {
					List msgList = (List) userData;
					boolean isEnd = msgList.size() == 0;

					if (familySyncThread != null) {
						familySyncThread.notifyResult(isEnd);
					}

					if (factionSyncThread != null) {
						factionSyncThread.notifyResult(isEnd);
					}
				}

			}
		};
		BaseApplicationImpl.getInstance().addListener(resultCallback, false);

	}

	public void setSyncTime(long timestamp) {
		this.syncTime = timestamp;
	}

	/**
	 * Resends an existing record: the original entry is removed from the cache and storage, then a
	 * sent-state clone from MessageFactory goes through the full send path.
	 */
	public void sendMessage(final Context activity, final AioSession aioSession, final MessageRecord message) {
		notifyRefresh();
		removeMessage(message);
		saveAndInsert(MessageFactory.cloneAsSent(message), null, true);

	}

	/**
	 * With savedPre the stored record is replaced in the cache by a sent-state clone, which is not
	 * persisted until commitMessage; otherwise the record itself is used. A record with a
	 * non-empty fileId is committed straight away; without one the voice file is uploaded first,
	 * or the error toast is shown when the voice engine is not ready.
	 */
	public void sendRecord(final Context activity, final AioSession aioSession, final MessageRecord record, final boolean savedPre) {
		notifyRefresh();
		final MessageRecord sendTask = savedPre ? MessageFactory.cloneAsSent(record) : record;

		if (savedPre) {
			removeMessage(record);
			insertMessage(sendTask, null);
		}

		if (sendTask.fileId != null && sendTask.fileId.length != 0) {
			commitMessage(sendTask, null);
		} else {
			if (BaseApplicationImpl.apolloVoiceReady) {
				// Starts the upload of the recorded file; the returned code is only logged.
				int result = APOLLOVOICE.SendRecFile(sendTask.filePath);
				BaseApplicationImpl.getInstance().getMessageFacade().isUploading = true;
				// While uploading, sendingFilePath holds the file path being sent.
				this.setSendingFilePath(sendTask.filePath);
				DelayedTask scheduledTask = new DelayedTask();
				scheduledTask.setType(0);
				scheduledTask.setRecord(sendTask);
				scheduledTask.setFilePath(sendTask.filePath);
				// A DelayedTask of type 0 for this record fires after 5000 ms; the runnable
				// returned by the scheduler is kept in the business handler's pending requests
				// keyed by the file path.
				Runnable s = BaseApplicationImpl.getInstance().getTimeoutScheduler().postDelayed(scheduledTask, 5000L);
				BaseApplicationImpl.getInstance().getBusinessHandler(0).getPendingRequests().put(sendTask.filePath, s);
				String str = "sendRecFile" + result;

				Logger.trace("savi", Log.INFO, str);
			} else {
				// What code 3 makes ErrorToastHandler show the init-error toast.
				this.errorHandler.sendEmptyMessage(3);
			}
		}

	}

	/**
	 * Only chat types 2 and 3 start a thread, and only when DataCenter has a family or faction
	 * respectively; the new thread replaces the field, so resultCallback forwards results to the
	 * latest one.
	 */
	public void startSyncHistory(RefreshContext currentContext, ChatMessage lastMessage) {
		if (this.chatType == 2) {
			if (DataCenter.getInstance().getFamily() != null) {
				this.familySyncThread = new SyncHistoryThread(this, "SYNC_FAMILY_HISTORY_THREAD", this.chatType, currentContext, lastMessage);
				this.familySyncThread.start();
			}
		} else if (this.chatType == 3 && DataCenter.getInstance().getFaction() != null) {
			this.factionSyncThread = new SyncHistoryThread(this, "SYNC_FACTION_HISTORY_THREAD", this.chatType, currentContext, lastMessage);
			this.factionSyncThread.start();
		}

	}

	/**
	 * Ends a head refresh: retryCount goes back to 0 and observers receive the context when
	 * needsNotify is set, which it is by default.
	 */
	protected void checkHeadRefresh(RefreshContext context, String peerUin, int chatType) {
		boolean hasBuffer = context.list != null && context.list.size() > 0;

		String uin = context.peerUin;
		int count = context.count;

		if (context.hasMore && hasBuffer && context.list.isEmpty() && context.retryCount < 3) {
			if (Logger.isEnabled()) {
				Logger.debug("MessageFacade", Log.VERBOSE, "refreshHeadComplete : the list is empty after the filter, trying to get more. [ index:" + context.retryCount + " ]");
			}

			++context.retryCount;
			this.fetchOlderMessages(peerUin, uin, chatType, count, context);
		} else {
			context.retryCount = 0;
			boolean result = context.needsNotify;

			if (result) {
				this.notifyChanged(context);
			}
		}

	}

	/**
	 * Caches and persists a record without queuing it for sending.
	 */
	public void saveMessage(MessageRecord message) {
		String selfId = DataCenter.getInstance().createRoleCard().roleId;

		this.insertToList(selfId == null ? "" : selfId, this.peerUin, this.chatType, message, false);
		DataManager.getInstance().update(message, 3, false);
	}

	public void sendWithCallback(MessageRecord message, DefaultMessageHandler handler) {
		this.saveAndInsert(message, handler, false);
	}

	/**
	 * Stores an incoming or updated message. It is marked read when it belongs to the open
	 * conversation (peer as sender or receiver and the same chat type) or when isHandUp is set;
	 * isHandUp also makes insertToList place it by time and skips the conversation update.
	 */
	public void updateMessage(MessageRecord message, boolean isHandUp) {
		boolean isDisplaying = this.isAioOpen() && (this.getPeerUin().equals(message.destid) || this.getPeerUin().equals(message.srcroleid)) && this.getChatType() == message.type;

		if (isDisplaying || isHandUp) {
			message.isread = 1;
		}

		boolean hasSelf = DataCenter.getInstance().createRoleCard() != null && !TextUtils.isEmpty(DataCenter.getInstance().createRoleCard().roleId);
		String roleId = "";

		if (hasSelf) {
			roleId = DataCenter.getInstance().createRoleCard().roleId;
		}

		// Carry over the cached copy's id and status
		MessageRecord peerUin = this.findMessageByUniseq(message.srcroleid, message.destid, message.type, message.uniseq);

		if (peerUin != null) {
			message.setId(peerUin.getId());
			message.setStatus(peerUin.getStatus());
		}

		// A message from someone else is keyed by own role id plus the sender for chat type 1, or
		// plus the destination for other types, and stored with update code 3; own messages are
		// keyed by destination and stored with update code 4.
		if (!roleId.equals(message.srcroleid)) {
			if (message.type == 1) {
				this.insertToList(roleId, message.srcroleid, message.type, message, isHandUp);
				DataManager.getInstance().update(message, 3, false);
			} else {
				this.insertToList(roleId, message.destid, message.type, message, isHandUp);
				DataManager.getInstance().update(message, 3, false);
			}
		} else {
			this.insertToList(roleId, message.destid, message.type, message, isHandUp);
			DataManager.getInstance().update(message, 4, false);
		}

		if (!isHandUp) {
			ConversationManager.getInstance().update(message, false, message.isSend());
		}

	}

	/**
	 * setChanged is needed because Observable.notifyObservers does nothing unless the changed flag
	 * is set; notifying clears the flag again.
	 */
	public void notifyChanged(Object arg) {
		this.setChanged();
		this.notifyObservers(arg);
	}


	public void setSendingFilePath(String sendingFilePath) {
		this.sendingFilePath = sendingFilePath;
	}

	/**
	 * Must be called before sending or loading, since those methods read peerUin and chatType.
	 */
	public void setPeer(String peerUin, int chatType) {
		this.peerUin = peerUin;
		this.chatType = chatType;
	}

	/**
	 * Loads older messages for one conversation at most once at a time: the first call for a key
	 * runs fetchOlderMessages on a background thread, while a repeat that finds the key in
	 * loadingKeys only notifies observers with the context. When the local fetch adds nothing for
	 * a family or faction chat, the server is asked for history and the task waits for the reply.
	 */
	public void refreshHead(final String startUin, final String peerUin, final int chatType, final int count, final RefreshContext context) {
		context.hasMore = true;
		context.peerUin = peerUin;
		context.chatType = chatType;
		context.count = count;

		if (!this.loadingKeys.containsKey(CacheKeys.buildKey(startUin, peerUin, chatType))) {
			this.loadingKeys.put(CacheKeys.buildKey(startUin, peerUin, chatType), Boolean.valueOf(true));
			Runnable task = new Runnable() {
				@Override
				public void run() {
					Logger.debug("MessageFacade", Log.INFO, "refreshMessageListHead uin = " + peerUin + ", type = " + chatType + ", count = " + count + ", context = " + context + ", timestamp = " + System.currentTimeMillis());

					if (!MessageFacade.this.fetchOlderMessages(startUin, peerUin, chatType, count, context)) {
						if (MessageFacade.this.chatType == 3 || MessageFacade.this.chatType == 2) {
							long lastMsgTime = 0L;
							List downloadMsgLock = MessageFacade.this.getMessageList(startUin);
							// With nothing cached the head time is 0, so the server's history is asked for
							long headTime = downloadMsgLock == null || downloadMsgLock.isEmpty() ? 0L : ((ChatMessage) downloadMsgLock.get(0)).time;

							if (MessageFacade.this.chatType == 3) {
								lastMsgTime = DataCenter.getInstance().getFactionSvrSpeakTime();
							} else if (MessageFacade.this.chatType == 2) {
								lastMsgTime = DataCenter.getInstance().getFamilySvrSpeakTime();
							}

							// Asks the server only when its last recorded speak time is not older
							// than the cached head: with the head at 100, a speak time of 150
							// sends the request, while 80 just clears the key.
							if (lastMsgTime >= headTime) {
								// The request is sent while holding downloadLock, so
								// resultCallback's notifyAll must wait until wait() releases the
								// lock and the wake-up cannot be missed; after 10 s the wait ends
								// anyway and observers are notified either way.
								synchronized (MessageFacade.this.downloadLock) {
									MessageFacade.this.waitingForDownload = true;
									MessageFacade.this.messageHandler.sendAck(MessageFacade.this.chatType, lastMsgTime);
									Logger.info("spooner", Log.INFO, "MessageFacade getSpeakHistory");

									try {
										MessageFacade.this.downloadLock.wait(10000L);
										Logger.info("spooner", Log.INFO, "MessageFacade downloadMsgLock notified");
										MessageFacade.this.notifyChanged(context);
										MessageFacade.this.mainHandler.post(new Runnable() {
											@Override
											public void run() {
												if (MessageFacade.this.loadingKeys.containsKey(CacheKeys.buildKey(startUin, peerUin, chatType))) {
													MessageFacade.this.loadingKeys.remove(CacheKeys.buildKey(startUin, peerUin, chatType));
												}

											}
										});
									} catch (InterruptedException e) {
										e.printStackTrace();
										MessageFacade.this.waitingForDownload = false;
									}

								}
							} else {
								MessageFacade.this.loadingKeys.remove(CacheKeys.buildKey(startUin, peerUin, chatType));
							}
						} else {
							MessageFacade.this.loadingKeys.remove(CacheKeys.buildKey(startUin, peerUin, chatType));
						}

					} else {
						MessageFacade.this.mainHandler.post(new Runnable() {
							@Override
							public void run() {
								if (MessageFacade.this.loadingKeys.containsKey(CacheKeys.buildKey(startUin, peerUin, chatType))) {
									MessageFacade.this.loadingKeys.remove(CacheKeys.buildKey(startUin, peerUin, chatType));
								}

							}
						});
					}
				}
			};
			BaseApplicationImpl.getInstance().runInBackground(task);
		} else {
			MessageFacade.this.notifyChanged(context);
		}
	}

	/**
	 * Adds or replaces one record in the cached list for the key, creating the list when absent.
	 * An entry with the same uniseq or the same time is overwritten in place. Otherwise forward
	 * false appends at the end, and forward true inserts after the last entry older than the
	 * record: times 10, 20, 40 with a new 30 become 10, 20, 30, 40, and a new 5 goes to the front.
	 */
	protected void insertToList(String mySelfRoleId, String fromUin, int chatType, MessageRecord messageRecord, boolean forward) {
		if (Logger.isEnabled()) {
			Logger.debug("MessageFacade", Log.VERBOSE, "insertToList peerUin:" + fromUin);
		} else {
			Logger.debug("MessageFacade", 1, "insertToList peerUin:" + fromUin);
		}

		int index = -1;
		synchronized (MessageCache.getInstance().getLock(mySelfRoleId, fromUin, chatType)) {
			String cacheKey = this.buildCacheKey(mySelfRoleId, fromUin, chatType);
			List list;
			if (MessageCache.getInstance().getListMap().containsKey(cacheKey)) {
				list = (List) MessageCache.getInstance().getListMap().get(cacheKey);
			} else {
				list = new ArrayList();
				MessageCache.getInstance().getListMap().put(cacheKey, list);
			}

			// Find an existing entry with the same uniseq or time
			int nHasIndex = 0;
			nHasIndex = list.size();
			index = 0;
			while (true) {
				if (index < nHasIndex) {
					ChatMessage chatMessage = (ChatMessage) list.get(index);
					// The scan moves on only while both fields differ, so an entry with an equal
					// time but another uniseq also counts as a match and is replaced.
					if (chatMessage.uniseq != messageRecord.uniseq && chatMessage.time != messageRecord.time) {
						++index;
						continue;
					}
				} else {
					index = -1;
				}

				if (index > -1) {
					list.set(index, (ChatMessage) messageRecord);
				} else {
					if (!forward) {
						list.add((ChatMessage) messageRecord);
					} else {
						// Loop until find one whose time is less than the
						// current one
						ChatMessage lastMessage = null;
						nHasIndex = list.size();
						if (nHasIndex != 0) {
							lastMessage = (ChatMessage) list.get(nHasIndex - 1);
						}

						if (lastMessage != null) {
							for (index = nHasIndex - 1; index >= 0; --index) {
								if (((ChatMessage) list.get(index)).time < messageRecord.time) {
									list.add(index + 1, (ChatMessage) messageRecord);
									break;
								}

								if (index == 0) {
									list.add(0, (ChatMessage) messageRecord);
								}
							}
						} else {
							list.add(0, (ChatMessage) messageRecord);
						}
					}
				}

				return;
			}
		}
	}

	/**
	 * clearPeer sets chatType to -1, so this is false afterwards even though peerUin is then
	 * non-null.
	 */
	public boolean isAioOpen() {
		return this.peerUin != null && this.chatType >= 0;

	}

	/**
	 * Prepends up to count messages older than the cached head to the cached list and returns
	 * whether any arrived. The head's time is the bound, except that a voice message with non-zero
	 * sendingStatus uses its recording start time. context.list gets a shallow copy, and observers
	 * are notified only when something was added; with nothing cached the context list is cleared,
	 * checkHeadRefresh finishes the refresh and false is returned.
	 */
	protected boolean fetchOlderMessages(String startUin, String peerUin, int chatType, int count, RefreshContext context) {
		boolean isHead = false;

		List list = this.getMessageList(startUin);
		if (list != null && !list.isEmpty()) {

			synchronized (MessageCache.getInstance().getLock(startUin, this.peerUin, this.chatType)) {
				ChatMessage historicalHead = (ChatMessage) list.get(0);
				long nHeadTime = historicalHead.time;

				if (historicalHead.sendingStatus != 0 && historicalHead instanceof MessageForPtt) {
					nHeadTime = historicalHead.pttStartRecordTime;
				}

				List nextList = DataCenter.getInstance().getMsgList(this.peerUin, this.chatType, count, nHeadTime);

				if (nextList == null) {
					nextList = new ArrayList();
				}

				// Changes the cache itself, since getMessageList returns the cached list object.
				list.addAll(0, nextList);
				context.list = (List) ((ArrayList) list).clone();

				isHead = !nextList.isEmpty();

				if (isHead) {
					this.notifyChanged(context);
				}
			}
		} else {
			if (Logger.isEnabled()) {
				Logger.error("MessageFacade", Log.VERBOSE, "refreshC2CMessageListHead ERROR: AIO is closed !!");
			}

			context.list = null;
			this.checkHeadRefresh(context, startUin, chatType);
		}

		return isHead;
	}

	public String getSendingFilePath() {
		return this.sendingFilePath;
	}

	/**
	 * Empty peer and type -1 mark that no conversation is open for isAioOpen.
	 */
	public void clearPeer() {
		this.peerUin = "";
		this.chatType = -1;
	}


	/**
	 * Marks the record as sent (sendingStatus 0), swaps it in for the cached entry with the same
	 * uniseq, keyed by its own srcroleid, destid and type, and persists it with update code 4
	 * whether or not a cached entry matched.
	 */
	public void replaceMessage(MessageRecord oldMessage) {
		int nHasIndex = 0;
		oldMessage.sendingStatus = 0;
		synchronized (MessageCache.getInstance().getLock(oldMessage.srcroleid, oldMessage.destid, oldMessage.type)) {
			List list = (List) MessageCache.getInstance().getListMap().get(this.buildCacheKey(oldMessage.srcroleid, oldMessage.destid, oldMessage.type));
			nHasIndex = list.size();
			int index = 0;

			while (true) {
				if (index < nHasIndex) {
					ChatMessage chatMessage = (ChatMessage) list.get(index);
					if (chatMessage.uniseq != oldMessage.uniseq) {
						++index;
						continue;
					}
				} else {
					index = -1;
				}

				if (index > -1) {
					list.set(index, (ChatMessage) oldMessage);
				}
				break;
			}
		}

		DataManager.getInstance().update(oldMessage, 4, false);
	}

	/**
	 * Adds to the current conversation's cache only; nothing is persisted or queued.
	 */
	public void insertMessage(MessageRecord message, DefaultMessageHandler handler) {
		String selfId = DataCenter.getInstance().createRoleCard().roleId;

		this.insertToList(selfId == null ? "" : selfId, this.peerUin, this.chatType, message, false);
	}



	public void setMessageRead(String fromUin, int chatType) {

		DataCenter.getInstance().setMessageRead(fromUin, chatType);

	}

	/**
	 * Only removes the listener registered in initialize; after that, download and sync waits end
	 * only through their 10 s timeouts.
	 */
	public void unregister() {
		if (this.resultCallback != null) {
			BaseApplicationImpl.getInstance().removeListener(this.resultCallback);
		}

	}


	/**
	 * Deletes the first cached entry with the same uniseq, then persists with update code 5; when
	 * no list is cached for the key it returns before the storage update.
	 */
	public void removeMessage(MessageRecord message) {
		synchronized (MessageCache.getInstance().getLock(message.srcroleid, message.destid, message.type)) {
			List list = (List) MessageCache.getInstance().getListMap().get(this.buildCacheKey(message.srcroleid, message.destid, message.type));
			if (list == null) {
				return;
			}

			int nHasIndex = list.size();
			int index = 0;

			while (true) {
				if (index < nHasIndex) {
					ChatMessage chatMessage = (ChatMessage) list.get(index);
					if (chatMessage.uniseq != message.uniseq) {
						++index;
						continue;
					}
				} else {
					index = -1;
				}

				if (index > -1) {
					list.remove(index);
				}
				break;
			}
		}
		DataManager.getInstance().update(message, 5, false);
	}


	/**
	 * The send path of saveAndInsert without the cache insert, for records already in the list.
	 */
	public void commitMessage(MessageRecord message, DefaultMessageHandler handler) {
		DataManager.getInstance().update(message, 3, false);
		this.enqueueMessage(message, handler, false);
		ConversationManager.getInstance().update(message, false, true);
		if (message.type == 2) {
			DataCenter.getInstance().setFamilySvrSpeakTime(message.time);
		} else if (message.type == 3) {
			DataCenter.getInstance().setFactionSvrSpeakTime(message.time);
		}

	}

	/**
	 * Reports event code 1006 through messageHandler; both send methods call this first.
	 */
	public void notifyRefresh() {

		this.messageHandler.notifyResult(1006, true, null);

	}

	@Override
	public void notifyObservers(Object arg) {
		System.currentTimeMillis();
		super.notifyObservers(arg);
	}
}
