/*
 * Drains MessageFacade's sendQueue on its own thread: take blocks until a record arrives, which is
 * then passed to messageHandler.sendMessage. The loop checks facade.running before each take; an
 * interrupt is printed and the loop goes on.
 */
package com.tencent.tmgp.ylonline.app.message;

import android.util.Log;

import com.tencent.tmgp.ylonline.data.MessageRecord;

class SenderThread extends Thread {
   final MessageFacade facade;

   SenderThread(MessageFacade facade) {
      this.facade = facade;
   }

   @Override
   public void run() {
      while(this.facade.running) {
         try {
            Log.i("spooner", "SenderThread Running------");
            MessageRecord record = (MessageRecord)this.facade.sendQueue.take();
            Log.i("spooner", "SenderThread send msg :" + record.content);
            this.facade.messageHandler.sendMessage(record);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

   }
}
