/*
 * Adapts per-friend message groups for the more-records list and builds a new row on every getView
 * call. setData supplies the groups, and getView hands each group to buildItemView. buildItemView
 * inflates the row and repoints the activity's friendname, friendcontent, friendpic and size
 * fields at it, so those fields track the last row built. Each finished row is tagged with its
 * whole group under chat_item_message.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.utils.BitmapUtils;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.widget.BaseListAdapter;

import java.util.List;

/**
 * Each item in data is itself a List of ChatMessage with one friend. The row shows the first
 * message's peer and either that message's text or a count.
 */
public class MoreChatRecordsAdapter extends BaseListAdapter {
    final MoreFriendsChatRecordsActivity activity;
    private List data = null;

    public MoreChatRecordsAdapter(MoreFriendsChatRecordsActivity moreFriendsChatRecordsActivity) {
        activity = moreFriendsChatRecordsActivity;
    }

    /**
     * message must hold at least one ChatMessage, because get(0) is read without a check; getView
     * passes the group at the requested position.
     */
    private View buildItemView(int index, List message) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chat_search_data_list_item, null);


        activity.friendname = (TextView) view
                .findViewById(R.id.player_name);
        activity.friendcontent = (TextView) view
                .findViewById(R.id.chat_records);
        activity.friendpic = ((ImageView) view
                .findViewById(R.id.friend_pic));

        // size is stored on the activity and decides further down whether the row shows the
        // message text (1) or a count (more than 1).
        activity.size = message.size();
        ChatMessage msg = (ChatMessage) message.get(0);
        // The row shows the peer: for a sent message the destination, with the head from its
        // card. A peer that is no friend gets a blank card: default head, shown offline.
        boolean send = msg.isSend();
        String name = send ? msg.destrolename : msg.srcrolename;
        activity.friendname.setText(name);

        FriendCard fc = DataCenter.getInstance().getFriend(send ? msg.destid : msg.srcroleid);
        if (fc == null) fc = new FriendCard();
        int rid = send ? EmotionUtils.getPlayerHeadRes(fc.gender, fc.faceid) : EmotionUtils
                .getPlayerHeadRes(msg.srcgender, msg.srcheadpic);
        // gameOnline 0 gives the offline look: a grayscale head and offline_grey for both texts.
        // Any other value shows the normal head and myylon_btn colour.
        Integer gOnline = fc.gameOnline;
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), rid);
        if (gOnline.intValue() == 0) {
            Bitmap gb = BitmapUtils.toGrayscale(bm);
            // If the grayscale conversion returns null, the ImageView keeps the image from the
            // layout.
            if (gb != null)
                activity.friendpic
                        .setImageDrawable(new BitmapDrawable(gb));
            activity.friendname.setTextColor(activity.getResources().getColor(
                    R.color.offline_grey));
            activity.friendcontent.setTextColor(activity.getResources().getColor(
                    R.color.offline_grey));
        } else {
            activity.friendpic
                    .setImageDrawable(activity.getResources().getDrawable(
                            rid));
            activity.friendname.setTextColor(activity.getResources().getColor(
                    R.color.myylon_btn));
            activity.friendcontent.setTextColor(activity.getResources().getColor(
                    R.color.myylon_btn));
        }
        // bm serves only as the source for toGrayscale; the online branch loads its drawable from
        // rid through getDrawable instead.
        bm.recycle();
        // Example: a group of 1 shows msg.content as it is, and a group of 4 shows "4条聊天记录".
        if (activity.size == 1) {
            activity.friendcontent.setText(msg.content);

        } else if (activity.size > 1) {

            activity.friendcontent.setText(activity.size
                    + "条聊天记录");
        }

        return view;
    }

    public void setData(List data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return (data != null ? data.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked, so data must be set before the list asks for items.
        return (position < data.size() ? data.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a fresh row for the group at this
        // position.
        List message = (List) data.get(position);
        View view = buildItemView(position, (List) data.get(position));
        if (view != null) {
            view.setTag(R.id.chat_item_message, message);

        }

        return view;
    }
}
