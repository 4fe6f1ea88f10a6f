package com.tencent.stat;

import java.util.List;

class ListFlushTask
  implements Runnable
{
  final boolean clearAfter;
  final boolean immediate;
  final List list;
  final StatEventDispatcher owner;
  
  ListFlushTask(StatEventDispatcher paramStatEventDispatcher, List paramList, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.owner = paramStatEventDispatcher;
    this.list = paramList;
    this.immediate = paramBoolean1;
    this.clearAfter = paramBoolean2;
  }
  
  public void run()
  {
    StatEventDispatcher.access$5600(this.owner, this.list, this.immediate);
    if (this.clearAfter) {
      this.list.clear();
    }
  }
}
