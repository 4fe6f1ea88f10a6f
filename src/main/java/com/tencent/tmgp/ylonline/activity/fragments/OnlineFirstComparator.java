/*
 * Orders FriendCards by gameOnline, highest first.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import com.tencent.tmgp.ylonline.data.FriendCard;

import java.util.Comparator;

class OnlineFirstComparator
  implements Comparator
{
  @Override
  public int compare(Object first, Object second)
  {
    return compareByOnline((FriendCard)first, (FriendCard)second);
  }

  /**
   * For example, gameOnline 1 against 0 returns -1, so the first card sorts ahead.
   */
  public int compareByOnline(FriendCard first, FriendCard second)
  {
    return second.gameOnline - first.gameOnline;
  }
}
