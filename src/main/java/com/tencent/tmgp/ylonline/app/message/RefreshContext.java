/*
 * Mutable state carried through one head refresh: refreshHead sets peer, chat type, count and
 * hasMore, fetchOlderMessages stores a copy of the loaded list, checkHeadRefresh reads retryCount
 * and needsNotify, and the object itself is what observers receive.
 */
package com.tencent.tmgp.ylonline.app.message;

import java.util.List;

public class RefreshContext {
   public int chatType;
   public String peerUin;
   public boolean hasMore;
   public boolean isComplete;
   public boolean isEnded;
   public boolean isFirstPage;
   public boolean isJoined;
   public boolean isLocalOnly;
   public List list;
   public boolean needsNotify;
   public int count;
   public int retryCount;
   public Object tag;

   /**
    * Defaults: notify on completion, more history assumed, no retries yet.
    */
   public RefreshContext() {
      this.tag = null;
      this.list = null;
      this.isComplete = false;
      this.isJoined = true;
      this.isLocalOnly = false;
      this.hasMore = true;
      this.isEnded = false;
      this.needsNotify = true;
      this.isFirstPage = true;
      this.retryCount = 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("[isComplete = ").append(this.isComplete).append(", isJoined = ").append(this.isJoined).append(", isLocalOnly = ").append(this.isLocalOnly).append("]").toString();
   }
}
