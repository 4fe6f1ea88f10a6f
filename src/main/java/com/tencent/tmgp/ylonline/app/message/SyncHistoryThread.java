/*
 * Repeatedly asks the server for older family (type 2) or faction (type 3) chat history on its own
 * thread. Each round reads the stored server speak time; when lastMessage is older it sends an ack
 * and waits up to 10 s on lock, which notifyResult wakes from MessageFacade's result listener. The
 * loop stops when notifyResult reports an empty list, when lastMessage is not older than the speak
 * time (then event 1003 is reported), or after one round when lastMessage is null.
 */
package com.tencent.tmgp.ylonline.app.message;

import android.util.Log;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.utils.Logger;

class SyncHistoryThread extends Thread {
   final MessageFacade facade;
   private boolean running;
   private Object lock;
   private int chatType;
   private RefreshContext context;
   private ChatMessage lastMessage;

   /**
    * The thread name joins the given name and chat type, e.g. SYNC_FAMILY_HISTORY_THREAD_2.
    */
   public SyncHistoryThread(MessageFacade aFacade, String name, int type, RefreshContext currentContext, ChatMessage lastMessage) {
      super(name + "_" + type);
      this.facade = aFacade;
      this.running = false;
      this.lock = new Object();
      this.chatType = -1;
      this.running = true;
      this.chatType = type;
      this.context = currentContext;
      this.lastMessage = lastMessage;
   }

   /**
    * Runs on the listener's thread: running is cleared before the waiter is woken, so the loop
    * sees the stop as soon as its wait returns.
    */
   public void notifyResult(boolean isEnd) {
      if(isEnd) {
         this.running = false;
         Logger.info("spooner", Log.INFO, "MessageFacade syncNotify 服务器没有历史记录了");
      }

      synchronized(this.lock) {
         this.lock.notifyAll();
      }
   }

   @Override
   public void run() {
      while(this.running) {
         synchronized(this.lock) {
            long speakTime = 0L;

            try {
               if(this.chatType == 3) {
                  speakTime = DataCenter.getInstance().getFactionSvrSpeakTime();
               } else if(this.chatType == 2) {
                  speakTime = DataCenter.getInstance().getFamilySvrSpeakTime();
               }

               if(this.lastMessage != null) {
                  // lastMessage is not updated here, so with its time at 100 and a speak time of
                  // 150 the same ack is sent each round until notifyResult(true) stops the loop.
                  if(this.lastMessage.time < speakTime) {
                     this.facade.messageHandler.sendAck(this.chatType, speakTime);
                     // wait releases lock so notifyResult can enter and wake it; sending the ack
                     // inside the synchronized block keeps a fast reply from notifying before the
                     // wait starts.
                     this.lock.wait(10000L);
                     Logger.info("spooner", Log.INFO, this.getName() + ":服务器返回了消息列表");
                  } else {
                     this.running = false;
                     this.facade.messageHandler.notifyResult(1003, true, (Object)null);
                  }
               } else {
                  this.facade.messageHandler.sendAck(this.chatType, speakTime);
                  this.lock.wait(10000L);
                  Logger.info("spooner", Log.INFO, this.getName() + ":服务器返回了消息列表");
                  this.running = false;
               }
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      }

   }
}
