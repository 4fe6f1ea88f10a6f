/*
 * Runs one call to StatEventDispatcher.access$5600 with the stored list and flag, then empties the
 * list when asked to.
 */
package com.tencent.stat;

import java.util.List;

class ListFlushTask
  implements Runnable
{
  final boolean clearAfter;
  final boolean immediate;
  final List list;
  final StatEventDispatcher owner;
  
  ListFlushTask(StatEventDispatcher dispatcher, List events, boolean immediate, boolean clearAfter)
  {
    this.owner = dispatcher;
    this.list = events;
    this.immediate = immediate;
    this.clearAfter = clearAfter;
  }
  
  public void run()
  {
    StatEventDispatcher.access$5600(this.owner, this.list, this.immediate);
    // Clearing comes after the call, so that call always sees the full list.
    if (this.clearAfter) {
      this.list.clear();
    }
  }
}
