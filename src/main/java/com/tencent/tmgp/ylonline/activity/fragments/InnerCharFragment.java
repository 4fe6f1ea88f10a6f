/*
 * Shows the player's faction, family and friends on one screen, and opens a chat screen when one
 * of them is tapped. setVisible registers five listeners with the application object and
 * re-requests faction or family details whose last fetch didn't succeed. It then loads the friend
 * list from DataCenter and builds every section; hide removes the same five listeners. The
 * listeners redraw sections as server results arrive, and onClick turns a tap into an Intent for
 * ChatActivity. All views are looked up under rootView, so the init methods do nothing until
 * onCreateView has run.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.ChatActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.DefaultMessageHandler;
import com.tencent.tmgp.ylonline.app.FactionResultListener;
import com.tencent.tmgp.ylonline.app.FamilyResultListener;
import com.tencent.tmgp.ylonline.app.FriendResultListener;
import com.tencent.tmgp.ylonline.app.OnlineStatusListener;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FactionCard;
import com.tencent.tmgp.ylonline.data.FamilyCard;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.utils.BitmapUtils;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.Logger;

import java.util.List;

/**
 * Acts as the click listener for both detail panels and for every other view handed to it, which
 * onClick tells apart by view id.
 */
public class InnerCharFragment extends BaseFragment implements View.OnClickListener
{
  /**
   * Shared by all instances; it orders friend cards so that a higher gameOnline comes first.
   */
  static final OnlineFirstComparator onlineFirstComparator = new OnlineFirstComparator();

  private ListView friendsListView;
  private TextView familyName;
  private TextView familyVoe;
  TextView familyMemberCount;

  private TextView factionName;
  private TextView factionVoe;
  TextView factionMemberCount;

  BaseAdapter friendAdapter;
  List<FriendCard> friendList;
  View rootView;

  private ImageView familyShield;
  private ImageView factionShield;
  /**
   * Copy of the role card's recvSpeakFlag, refreshed in initViews and refreshSpeakFlags; the
   * shield bits are read from it.
   */
  private int speakFlag = 0;

  /**
   * Handles faction results. A successful create or update sets the static
   * FactionResultListener.lastSuccess and redraws the faction panel, while a failure clears it so
   * the next setVisible asks the server again.
   */
  FactionResultListener factionListener = new FactionResultListener()
  {
    @Override
    protected void onUpdated(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onGetFationChanged");
      if (success)
      {
        FactionResultListener.lastSuccess = true;
        InnerCharFragment.this.initFactionView();
      }
      else
      {
        FactionResultListener.lastSuccess = false;
      }
    }

    @Override
    protected void onCreated(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onGetFationDetail");
      if (success)
      {
        FactionResultListener.lastSuccess = true;
        InnerCharFragment.this.initFactionView();
      }
      else
      {
        FactionResultListener.lastSuccess = false;
      }
    }

    @Override
    protected void onRemoved(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onGetFationDisband");
      // After a successful disband the faction panel is only hidden; the default panel keeps its
      // state until initFactionView runs again.
      if (success)
        ((RelativeLayout)InnerCharFragment.this.rootView.findViewById(R.id.faction_detail)).setVisibility(View.INVISIBLE);
    }
  };

  /**
   * Same pattern as factionListener, but for family results, using
   * FamilyResultListener.lastSuccess and initFamilyView.
   */
  FamilyResultListener familyListener = new FamilyResultListener()
  {
    @Override
    protected void onCreated(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onGetFamilyDetail");
      if (success)
      {
        FamilyResultListener.lastSuccess = true;
        InnerCharFragment.this.initFamilyView();
      }
      else
      {
        FamilyResultListener.lastSuccess = false;
      }
    }

    @Override
    protected void onUpdated(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onGetFamilyChanged");
      if (success)
      {
        FamilyResultListener.lastSuccess = true;
        InnerCharFragment.this.initFamilyView();
      }
      else
      {
        FamilyResultListener.lastSuccess = false;
      }
    }

    @Override
    protected void onRemoved(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onGetFamilyDisband");
      if (success)
        ((RelativeLayout)InnerCharFragment.this.rootView.findViewById(R.id.family_detail)).setVisibility(View.INVISIBLE);
    }
  };

  /**
   * Both add and remove results go through updateFriendList whatever the success flag says.
   */
  FriendResultListener friendListener = new FriendResultListener()
  {
    @Override
    protected void onAdded(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onGetFriendsList");
      InnerCharFragment.this.updateFriendList(data);
    }

    @Override
    protected void onRemoved(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onFriendChange");
      InnerCharFragment.this.updateFriendList(data);
    }
  };

  /**
   * On any online status change, redraws the friend rows and rewrites both member counters as
   * "(online/total)"; for example, 4 online of 10 members gives "(4/10)".
   */
  OnlineStatusListener onlineStatusListener = new OnlineStatusListener()
  {
    @Override
    protected void onOnlineStatus(boolean success, Object data)
    {
      Logger.log("merlin", Log.INFO, "onOnlineStatusChange");
      if (InnerCharFragment.this.friendAdapter != null)
        InnerCharFragment.this.friendAdapter.notifyDataSetChanged();
      // rootView is null until onCreateView, so status changes that arrive earlier only reach the
      // adapter.
      if (InnerCharFragment.this.rootView != null)
      {
        FamilyCard familyCard = DataCenter.getInstance().getFamily();
        if ((familyCard != null) && (familyCard.memberList != null))
        {
          InnerCharFragment.this.familyMemberCount = ((TextView)InnerCharFragment.this.rootView.findViewById(R.id.family_member_count));
          InnerCharFragment.this.familyMemberCount.setText("(" + familyCard.onlineMemberCount + "/" + familyCard.memberList.size() + ")");
        }
        FactionCard factionCard = DataCenter.getInstance().getFaction();
        if ((factionCard != null) && (factionCard.memberList != null))
        {
          InnerCharFragment.this.factionMemberCount = ((TextView)InnerCharFragment.this.rootView.findViewById(R.id.faction_member_count));
          InnerCharFragment.this.factionMemberCount.setText("(" + factionCard.onlineMemberCount + "/" + factionCard.memberList.size() + ")");
        }
      }
    }
  };

  /**
   * Listeners are added before the requests below are sent, so their results reach factionListener
   * and familyListener. The friend list must be loaded before initViews builds the adapter from
   * it. refreshSpeakFlags runs last because the shield views are only looked up by initFactionView
   * and initFamilyView.
   */
  @Override
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    BaseApplicationImpl.getInstance().addListener(this.factionListener, false);
    BaseApplicationImpl.getInstance().addListener(this.familyListener, false);
    BaseApplicationImpl.getInstance().addListener(this.onlineStatusListener, false);
    BaseApplicationImpl.getInstance().addListener(this.friendListener, false);
    BaseApplicationImpl.getInstance().addListener(this.friendsListListener, false);
    // The faction detail request (10004 with the role's factionIdL) is sent only when lastSuccess
    // is false and the role belongs to a faction; the family request with 10003 follows the same
    // rule.
    if ((!FactionResultListener.lastSuccess) && (DataCenter.getInstance().createRoleCard().hasFaction()))
      BaseApplicationImpl.getInstance().sendRequest(10004, Long.valueOf(DataCenter.getInstance().createRoleCard().factionIdL));
    if ((!FamilyResultListener.lastSuccess) && (DataCenter.getInstance().createRoleCard().hasFamily()))
      BaseApplicationImpl.getInstance().sendRequest(10003, Long.valueOf(DataCenter.getInstance().createRoleCard().familyIdL));
    loadFriendList();
    initViews();
    Logger.log("merlin", Log.INFO, "onCreated");
    refreshSpeakFlags();
  }

  /**
   * Replaces the friendList reference with DataCenter's current list; updateFriendList and onClick
   * read this field rather than their own arguments.
   */
  private void loadFriendList()
  {
    this.friendList = DataCenter.getInstance().createFriendCardList();
  }

  // bit 0x2 shows the faction shield, bit 0x1 the family shield
  private void refreshSpeakFlags()
  {
    // Re-reads the flag and applies it to the shields at once. A shield stays null until the
    // matching init method finds the role in a faction or family, and this step is skipped for it
    // until then. For example, recvSpeakFlag 3 shows both shields, 2 only the faction one, and 0
    // neither.
    this.speakFlag = DataCenter.getInstance().createRoleCard().recvSpeakFlag;
    if (this.factionShield != null)
    {
      int visibility = (0x2 & this.speakFlag) == 2 ? View.VISIBLE : View.GONE;
      this.factionShield.setVisibility(visibility);
    }
    if (this.familyShield != null)
    {
      int visibility = (0x1 & this.speakFlag) != 1 ? View.GONE : View.VISIBLE;
      this.familyShield.setVisibility(visibility);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater)
  {
    // Inflated without a parent; the view is kept in rootView because every later lookup starts
    // from it.
    this.rootView = inflater.inflate(R.layout.innerchar_view, null);
    return this.rootView;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    Logger.log("merlin", Log.INFO, "onCreate");
  }

  /**
   * Removes exactly the five listeners setVisible added, so a hidden fragment stops redrawing on
   * server results.
   */
  @Override
  public void hide()
  {
    super.hide();
    BaseApplicationImpl.getInstance().removeListener(this.factionListener);
    BaseApplicationImpl.getInstance().removeListener(this.familyListener);
    BaseApplicationImpl.getInstance().removeListener(this.onlineStatusListener);
    BaseApplicationImpl.getInstance().removeListener(this.friendsListListener);
    BaseApplicationImpl.getInstance().removeListener(this.friendListener);
  }

  /**
   * The Intent is built before the role check; a null role card ends the tap with nothing started.
   */
  @Override
  public void onClick(View view)
  {
    RoleCard roleCard = DataCenter.getInstance().createRoleCard();
    Intent intent = new Intent(getActivity(), ChatActivity.class);
    if (roleCard == null)
      return;
    switch (view.getId())
    {
    case R.id.faction_detail:
    {
      FactionCard factionCard = DataCenter.getInstance().getFaction();
      // When the role belongs to a faction whose card hasn't arrived, a warning dialog opens:
      // Cancel dismisses it and OK resends the faction detail request.
      if ((roleCard.hasFaction()) && (factionCard == null))
      {
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            dialog.dismiss();
          }
        };
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            BaseApplicationImpl.getInstance().sendRequest(10004, Long.valueOf(DataCenter.getInstance().createRoleCard().factionIdL));
          }
        };
        DialogUtil.createDialog(getActivity(), R.layout.yl_warning_dialog, getString(R.string.dialog_warning_web), getString(R.string.get_faction_detail_failed), R.string.button_cancel, R.string.button_ok, dismissListener, retryListener).show();
      }
      else if ((roleCard.hasFaction()) && (factionCard != null) && (factionCard.factionid != null))
      {
        // Chat extras: uin is the group or role id and uinname the display name; uintype is 3 here
        // for a faction, 2 for a family and 1 for a friend.
        intent.putExtra("uin", roleCard.factionIdL);
        intent.putExtra("uinname", DataCenter.getInstance().getFaction().factionname);
        intent.putExtra("uintype", 3);
        startActivity(intent);
      }
      break;
    }
    case R.id.family_detail:
    {
      FamilyCard familyCard = DataCenter.getInstance().getFamily();
      if ((roleCard.hasFamily()) && (familyCard == null))
      {
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            dialog.dismiss();
          }
        };
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            BaseApplicationImpl.getInstance().sendRequest(10003, Long.valueOf(DataCenter.getInstance().createRoleCard().familyIdL));
          }
        };
        DialogUtil.createDialog(getActivity(), R.layout.yl_warning_dialog, getString(R.string.dialog_warning_web), getString(R.string.get_family_detail_failed), R.string.button_cancel, R.string.button_ok, dismissListener, retryListener).show();
      }
      else if ((roleCard.hasFamily()) && (familyCard != null) && (familyCard.familyid != null))
      {
        intent.putExtra("uin", roleCard.familyIdL);
        intent.putExtra("uinname", DataCenter.getInstance().getFamily().familyname);
        intent.putExtra("uintype", 2);
        startActivity(intent);
      }
      break;
    }
    default:
      // Any other id is treated as a friend row whose tag holds a FriendViewHolder.
      if ((this.friendList != null) && (!this.friendList.isEmpty()))
      {
        FriendViewHolder holder = (FriendViewHolder)view.getTag();
        intent.putExtra("uin", holder.roleId);
        intent.putExtra("uinname", holder.nameText.getText());
        intent.putExtra("uintype", 1);
        // Matches by display name rather than by id. If several friends share a name, the last
        // match's gameOnline is kept; with no match, uinonline is not set.
        for (int i = 0; i < this.friendList.size(); i++)
        {
          FriendCard friendCard = (FriendCard)this.friendList.get(i);
          if (!friendCard.roleName.equals(holder.nameText.getText()))
            continue;
          intent.putExtra("uinonline", ((FriendCard)this.friendList.get(i)).gameOnline);
        }
      }
      startActivity(intent);
      break;
    }
  }

  /**
   * Reads recvSpeakFlag before the panel builders because they read speakFlag for shield
   * visibility; the friends view relies on loadFriendList having run first.
   */
  public void initViews()
  {
    Logger.log("merlin", Log.INFO, "init ");
    this.speakFlag = DataCenter.getInstance().createRoleCard().recvSpeakFlag;
    initFactionView();
    initFamilyView();
    initFriendsView();
    Logger.log("merlin", Log.INFO, "inited");
  }

  /**
   * Chooses between the faction panel and its default placeholder. With a faction, it fills the
   * panel from the cached FactionCard, or greys the panel out while that card is missing.
   */
  final void initFactionView()
  {
    Logger.log("merlin", Log.INFO, "init faction");
    if (this.rootView != null)
    {
      RoleCard roleCard = DataCenter.getInstance().createRoleCard();
      if ((roleCard != null) && (roleCard.hasFaction()))
      {
        Logger.log("merlin", Log.INFO, "init has faction");
        FactionCard factionCard = DataCenter.getInstance().getFaction();
        this.factionName = ((TextView)this.rootView.findViewById(R.id.faction_name));
        this.factionVoe = ((TextView)this.rootView.findViewById(R.id.faction_voe));
        this.factionMemberCount = ((TextView)this.rootView.findViewById(R.id.faction_member_count));
        this.factionShield = ((ImageView)this.rootView.findViewById(R.id.faction_shield));
        TextView voeTitle = (TextView)this.rootView.findViewById(R.id.faction_voe_title);
        ImageView headImage = (ImageView)this.rootView.findViewById(R.id.faction_pic);
        // A card counts as loaded only when factionid is set; a card without it is drawn like a
        // missing one.
        if ((factionCard != null) && (factionCard.factionid != null))
        {
          this.factionName.setText(factionCard.factionname);
          this.factionVoe.setText(factionCard.introduction);
          headImage.setImageDrawable(getResources().getDrawable(R.drawable.faction_head));
          // A null memberList shows "(1/1)"; otherwise the text is online/total, so 3 online of 8
          // gives "(3/8)".
          if (factionCard.memberList == null)
            this.factionMemberCount.setText("(1/1)");
          else
            this.factionMemberCount.setText("(" + factionCard.onlineMemberCount + "/" + factionCard.memberList.size() + ")");
        }
        else
        {
          // Not-yet-loaded state: the labels turn offline_grey and the head is drawn as a rounded
          // copy of faction_head. If rounding returns null, the image view keeps its previous
          // drawable.
          voeTitle.setTextColor(getResources().getColor(R.color.offline_grey));
          Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.faction_head);
          Bitmap roundedBitmap = BitmapUtils.roundBitmap(headBitmap);
          if (roundedBitmap != null)
            headImage.setImageDrawable(new BitmapDrawable(roundedBitmap));
          // The decoded source is recycled once rounding is done and must not be drawn after this
          // line.
          headBitmap.recycle();
          this.factionName.setTextColor(getResources().getColor(R.color.offline_grey));
          this.factionVoe.setTextColor(getResources().getColor(R.color.offline_grey));
        }
        RelativeLayout detailLayout = (RelativeLayout)this.rootView.findViewById(R.id.faction_detail);
        // The panel becomes clickable only when the role has a faction; onClick then chooses
        // between the retry dialog and the chat screen.
        detailLayout.setOnClickListener(this);
        ((RelativeLayout)this.rootView.findViewById(R.id.faction_detail_default)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)this.rootView.findViewById(R.id.faction_detail)).setVisibility(View.VISIBLE);
        ((TextView)this.rootView.findViewById(R.id.faction_member_count)).setVisibility(View.VISIBLE);
        // Same bit test as refreshSpeakFlags: with bit 0x2 set the shield shows, otherwise it is
        // removed from the layout with GONE.
        int visibility = (0x2 & this.speakFlag) == 2 ? View.VISIBLE : View.GONE;
        this.factionShield.setVisibility(visibility);
      }
      else
      {
        ((RelativeLayout)this.rootView.findViewById(R.id.faction_detail_default)).setVisibility(View.VISIBLE);
        ((RelativeLayout)this.rootView.findViewById(R.id.faction_detail)).setVisibility(View.INVISIBLE);
        ((TextView)this.rootView.findViewById(R.id.faction_member_count)).setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Mirrors initFactionView for the family panel, using the family ids, the family_head image and
   * bit 0x1 of speakFlag for the shield.
   */
  final void initFamilyView()
  {
    Logger.log("merlin", Log.INFO, "init family");
    if (this.rootView != null)
    {
      RoleCard roleCard = DataCenter.getInstance().createRoleCard();
      if ((roleCard != null) && (roleCard.hasFamily()))
      {
        Logger.log("merlin", Log.INFO, "init has family");
        FamilyCard familyCard = DataCenter.getInstance().getFamily();
        this.familyName = ((TextView)this.rootView.findViewById(R.id.family_name));
        this.familyVoe = ((TextView)this.rootView.findViewById(R.id.family_voe));
        this.familyMemberCount = ((TextView)this.rootView.findViewById(R.id.family_member_count));
        this.familyShield = ((ImageView)this.rootView.findViewById(R.id.family_shield));
        TextView voeTitle = (TextView)this.rootView.findViewById(R.id.family_voe_title);
        ImageView headImage = (ImageView)this.rootView.findViewById(R.id.family_pic);
        if ((familyCard != null) && (familyCard.familyid != null))
        {
          this.familyName.setText(familyCard.familyname);
          this.familyVoe.setText(familyCard.introduction);
          // Unlike the faction side, the loaded head image is set here by resource id.
          headImage.setImageResource(R.drawable.family_head);
          if (familyCard.memberList == null)
            this.familyMemberCount.setText("(1/1)");
          else
            this.familyMemberCount.setText("(" + familyCard.onlineMemberCount + "/" + familyCard.memberList.size() + ")");
        }
        else
        {
          voeTitle.setTextColor(getResources().getColor(R.color.offline_grey));
          Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.family_head);
          Bitmap roundedBitmap = BitmapUtils.roundBitmap(headBitmap);
          if (roundedBitmap != null)
            headImage.setImageDrawable(new BitmapDrawable(roundedBitmap));
          headBitmap.recycle();
          this.familyName.setTextColor(getResources().getColor(R.color.offline_grey));
          this.familyVoe.setTextColor(getResources().getColor(R.color.offline_grey));
        }
        RelativeLayout detailLayout = (RelativeLayout)this.rootView.findViewById(R.id.family_detail);
        detailLayout.setOnClickListener(this);
        ((RelativeLayout)this.rootView.findViewById(R.id.family_detail_default)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)this.rootView.findViewById(R.id.family_detail)).setVisibility(View.VISIBLE);
        ((TextView)this.rootView.findViewById(R.id.family_member_count)).setVisibility(View.VISIBLE);
        int visibility = (0x1 & this.speakFlag) == 1 ? View.VISIBLE : View.GONE;
        this.familyShield.setVisibility(visibility);
      }
      else
      {
        ((RelativeLayout)this.rootView.findViewById(R.id.family_detail_default)).setVisibility(View.VISIBLE);
        ((RelativeLayout)this.rootView.findViewById(R.id.family_detail)).setVisibility(View.INVISIBLE);
        ((TextView)this.rootView.findViewById(R.id.family_member_count)).setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Builds the friend ListView from the friendList field; a new FriendAdapter receives this
   * fragment and the activity.
   */
  private void initFriendsView()
  {
    Logger.log("merlin", Log.INFO, "init friend");
    if (this.rootView != null)
    {
      this.friendsListView = ((ListView)this.rootView.findViewById(R.id.friends_list));
      if ((this.friendList != null) && (!this.friendList.isEmpty()))
      {
        this.friendsListView.setDividerHeight(0);
        this.friendsListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A fresh adapter is created on each call and replaces the one the list held before.
        this.friendAdapter = new FriendAdapter(this, getActivity());
        this.friendsListView.setAdapter(this.friendAdapter);
        this.friendAdapter.notifyDataSetChanged();
        this.friendsListView.setVisibility(View.VISIBLE);
      }
      else
      {
        // With a null or empty list, the list and the three-button row are hidden and
        // relative_line3 is shown instead.
        this.rootView.findViewById(R.id.linear_friend_3btn_ctl).setVisibility(View.INVISIBLE);
        this.friendsListView.setVisibility(View.INVISIBLE);
        this.rootView.findViewById(R.id.relative_line3).setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Rebuilds the adapter from the friendList field; the data argument is not read, so rows only
   * change after loadFriendList has replaced that list. rootView and friendsListView must already
   * be set by onCreateView and initFriendsView.
   */
  private void updateFriendList(Object data)
  {
    if ((this.friendList != null) && (!this.friendList.isEmpty()))
    {
      Logger.log("merlin", Log.INFO, "innerchar.findViewById(R.id.relative_line3).setVisibility(View.GONE)");
      this.rootView.findViewById(R.id.relative_line3).setVisibility(View.GONE);
      this.friendsListView.setDividerHeight(0);
      this.friendsListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
      this.friendAdapter = new FriendAdapter(this, getActivity());
      this.friendsListView.setAdapter(this.friendAdapter);
      this.friendsListView.setVisibility(View.VISIBLE);
      if (this.friendAdapter != null)
        this.friendAdapter.notifyDataSetChanged();
    }
    else
    {
      Logger.log("merlin", Log.INFO, "innerchar.findViewById(R.id.relative_line3).setVisibility(View.VISIBLE)");
      // Here the button row is removed with GONE, whereas initFriendsView only makes it INVISIBLE.
      this.rootView.findViewById(R.id.relative_line3).setVisibility(View.VISIBLE);
      this.rootView.findViewById(R.id.linear_friend_3btn_ctl).setVisibility(View.GONE);
    }
  }

  /**
   * Refresh events only redraw existing rows through notifyDataSetChanged; with no adapter yet,
   * nothing happens.
   */
  DefaultMessageHandler friendsListListener = new DefaultMessageHandler()
  {
    @Override
    protected void onRefresh()
    {
      Logger.log("merlin", Log.INFO, "onGetFriendsList");
      if (InnerCharFragment.this.friendAdapter != null)
        InnerCharFragment.this.friendAdapter.notifyDataSetChanged();
    }
  };
}
