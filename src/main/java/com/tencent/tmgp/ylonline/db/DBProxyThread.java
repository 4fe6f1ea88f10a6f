package com.tencent.tmgp.ylonline.db;

import android.util.Log;

import com.tencent.tmgp.ylonline.utils.Logger;

class DBProxyThread extends Thread {
   final DataManager manager;

   DBProxyThread(DataManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      // Each pass blocks while the queue is empty, then drains it outside the lock. running is
      // only rechecked after a wake-up, so stopping needs a notify.
      while (manager.running) {
         Logger.info("spooner", Log.INFO, "DBProxyManager thread isRunning---");
         synchronized (manager.queue) {
            try {
               // An interrupt is swallowed, and the loop just checks the queue.
               if (manager.queue.isEmpty()) {
                  manager.queue.wait();
               }
            } catch (Exception e) {
            }
         }

         if (!manager.queue.isEmpty()) {
            manager.processQueue();
         }
      }
   }
}
