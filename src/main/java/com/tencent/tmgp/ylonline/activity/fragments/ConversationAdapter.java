/*
 * Renders each conversation entry as one list row. getView reuses rows through a tag-held
 * ConversationViewHolder and picks an avatar from gender and head id, greying it for offline
 * type-1 entries. It then fills the name and last-message text and sets a badge image. Items are
 * copied in by setItems, which ConversationFragment.refreshList calls. The badge logic also reads
 * the fragment's recvSpeakFlag, so that flag must hold its current value before rows are drawn.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.ConversationInfo;
import com.tencent.tmgp.ylonline.data.MessageForText;
import com.tencent.tmgp.ylonline.utils.BitmapUtils;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends BaseListAdapter {
    /**
     * This is the adapter's own copy of the entries: setItems replaces its contents instead of
     * keeping the caller's list, so later changes to that list show only after setItems runs
     * again.
     */
    private List items = new ArrayList();
    final ConversationFragment host;
    LayoutInflater inflater;

    ConversationAdapter(ConversationFragment host, Context context) {
        super();
        this.host = host;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the list without notifying the view; ConversationFragment.hide calls this just
     * before dropping the adapter.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * The list passed in must be non-null, since addAll throws NullPointerException on null;
     * ConversationHandler reaches this path only after checking that conversations is non-null and
     * non-empty.
     */
    public void setItems(List list) {
        if (items != null) {
            items.clear();
            items.addAll(list);
            super.notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationInfo info = (ConversationInfo) items.get(position);

        ConversationViewHolder holder;
        // A null convertView means no recycled row: inflate one and cache its four child views in
        // a holder stored as the view's tag. Otherwise the old holder is reused, so every field
        // below must be set again for each row.
        if (convertView == null) {
            holder = new ConversationViewHolder(host);

            convertView = inflater.inflate(R.layout.fragment_community_item, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.text_up);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.text_down);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.btn_img);
            holder.unreadBadge = (ImageView) convertView.findViewById(R.id.unreadCount);

            convertView.setTag(holder);
        } else {
            holder = (ConversationViewHolder) convertView.getTag();
        }

        int resid = EmotionUtils.getPlayerHeadRes(info.gender, info.headID);
        // A zero resource id means no head matched, so the default head is used and decodeResource
        // always gets a real id.
        if (resid == 0) {
            resid = R.drawable.player_head_0_0;
        }
        Bitmap bm = BitmapFactory.decodeResource(host.getResources(), resid);
        // Only type-1 entries with onlinestatus 0 get a greyscale copy; if toGrayscale returns
        // null, the avatar is left as it was.
        if (info.type == 1 && info.onlinestatus == 0) {
            Bitmap bmp = BitmapUtils.toGrayscale(bm);
            if (bmp != null) {
                Drawable drawable=new BitmapDrawable(bmp);
                holder.avatarImage.setImageDrawable(drawable);
            }
        } else {
            holder.avatarImage.setImageDrawable(host.getResources().getDrawable(resid));
        }
        bm.recycle();//释放

        holder.titleText.setText(info.nickName);
        if (info.msgType == -1000 || info.msgType == 0) {
            CharSequence ret = MessageForText.doParseForConversation(info.lastMsg);
            holder.subtitleText.setText(ret);
        } else if (info.msgType == -2000) {
            holder.subtitleText.setText("[语音]");

        }

        // The badge is hidden first so a recycled row does not keep an earlier badge; it becomes
        // the dot again only when unReadCount is above zero.
        holder.unreadBadge.setVisibility(View.INVISIBLE);
        if (info.unReadCount > 0) {
            holder.unreadBadge.setBackgroundResource(R.drawable.skin_tips_dot);//消息个数
            holder.unreadBadge.setVisibility(View.VISIBLE);//消息个数
        }

        // For type 2 and type 3 rows, the shield replaces the unread dot when bit 0 (type 2) or
        // bit 1 (type 3) of the fragment's recvSpeakFlag is set. Example: a flag of 3 shields both
        // types, while 2 shields only type 3.
        switch (info.type) {
            case 1://私聊
                break;
            case 2://家族
                if ((host.recvSpeakFlag & 1) == 1) {//家族聊天
                    holder.unreadBadge.setVisibility(View.VISIBLE);
                    holder.unreadBadge.setBackgroundResource(R.drawable.shield);
                }
                break;
            case 3://帮派
                if ((host.recvSpeakFlag & 2) == 2) {//帮派消息
                    holder.unreadBadge.setVisibility(View.VISIBLE);
                    holder.unreadBadge.setBackgroundResource(R.drawable.shield);
                }
                break;
            default:
                break;
        }
        return convertView;
    }
}
