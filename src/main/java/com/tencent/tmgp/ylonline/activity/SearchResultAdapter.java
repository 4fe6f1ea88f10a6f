/*
 * Shows chat search results as conversation groups, each a List of ChatMessage, with getCount
 * capping the list at four rows. getView passes each group to buildItemView. buildItemView
 * inflates a new row, repoints the activity's click_more, friendname, friendcontent, friendpic and
 * size at it, shows search_datalist, and sets tvfriends by whether the group is null. Rows 0 to 2
 * are filled from their group's first message, row 3 becomes the more-records link, and every row
 * is tagged with its group under chat_item_message.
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
import com.tencent.tmgp.ylonline.data.MessageForText;
import com.tencent.tmgp.ylonline.utils.BitmapUtils;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.widget.BaseListAdapter;

import java.util.List;

/**
 * Rows 0 to 2 show a conversation group and row 3 is a "more records" link; later groups are
 * reached through that link.
 */
public class SearchResultAdapter extends BaseListAdapter {
    final SearchActivity activity;
    private List data = null;

    public SearchResultAdapter(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    private View buildItemView(int index, List message) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chat_search_data_list_item, null);
        activity.click_more = (TextView) view.findViewById(R.id.click_more);
        activity.friendname = (TextView) view
                .findViewById(R.id.player_name);
        activity.friendcontent = (TextView) view
                .findViewById(R.id.chat_records);
        activity.friendpic = ((ImageView) view
                .findViewById(R.id.friend_pic));
        activity.search_datalist.setVisibility(View.VISIBLE);
        // tvfriends follows the group of the last row built: a null group hides it, and any other
        // group shows it.
        if (message != null)
            activity.tvfriends.setVisibility(View.VISIBLE);
        else
            activity.tvfriends.setVisibility(View.INVISIBLE);
        // For these rows the group must be non-null and non-empty, because size() and get(0) are
        // called without checks.
        if (index < 3) {
            activity.size = message.size();
            ChatMessage msg = (ChatMessage) message.get(0);
            String name = "";
            int rid = 0;
            // gOnline starts at -1, but both branches below overwrite it from a friend card.
            int gOnline = -1;
            // For a sent message the other party is the destination, so the name, online state and
            // head all come from destid's friend card. For a received message the name and head
            // come from the message's sender fields, and only the online state comes from the
            // card. A peer that is no friend gets a blank card: default head, shown offline.
            if (msg.isSend()) {
                name = msg.destrolename;
                FriendCard temCard = DataCenter.getInstance().getFriend(msg.destid);
                if (temCard == null) temCard = new FriendCard();
                gOnline = temCard.gameOnline;
                rid = EmotionUtils.getPlayerHeadRes(temCard.gender, temCard.faceid);
            } else {
                name = msg.srcrolename;
                FriendCard fc = DataCenter.getInstance().getFriend(msg.srcroleid);
                if (fc == null) fc = new FriendCard();
                gOnline = fc.gameOnline;
                rid = EmotionUtils.getPlayerHeadRes(msg.srcgender, msg.srcheadpic);
            }

            activity.friendname.setText(name);
            // Example: a group of 1 shows its text after MessageForText.doParseForConversation,
            // and a group of 5 shows "5条聊天记录".
            if (activity.size == 1) {
                activity.friendcontent.setText(MessageForText.doParseForConversation(msg.content));

            } else {
                activity.friendcontent.setText(activity.size
                        + "条聊天记录");
            }
            Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), rid);

            // 0 means offline: a grayscale head and offline_grey for both texts. Any other value
            // shows the normal head and myylon_btn text.
            if (gOnline == 0) {
                Bitmap gb = BitmapUtils.toGrayscale(bm);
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
            // bm only feeds toGrayscale; the online branch loads its own drawable from rid.
            bm.recycle();
        } else if (index == 3) {
            activity.click_more.setText("查看更多的聊天记录");
            activity.click_more.setTextColor(activity.getResources().getColor(
                    R.color.award_info));
            activity.click_more
                    .setVisibility(View.VISIBLE);
            activity.friendname.setVisibility(View.INVISIBLE);
            activity.friendcontent.setVisibility(View.INVISIBLE);
            activity.friendpic.setVisibility(View.INVISIBLE);

        }
        return view;
    }

    public void setData(List data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Example: 2 groups give 2 rows and no link, while 4 or more give 4 rows, the last being
        // the link.
        return (data != null ? Math.min(data.size(), 4) : 0);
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
        // Each call builds a new row and does not reuse convertView.
        List message = (List) data.get(position);
        View view = buildItemView(position, (List) data.get(position));
        if (view != null) {
            view.setTag(R.id.chat_item_message, message);

        }

        return view;
    }
}
