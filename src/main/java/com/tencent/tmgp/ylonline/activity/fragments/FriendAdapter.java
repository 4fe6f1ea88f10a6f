/*
 * Lists friends straight from the host fragment's friendList, not from a copy: the count, the
 * items and each row all read that list. notifyDataSetChanged first sorts the list in place with
 * InnerCharFragment.onlineFirstComparator, then refreshes. Rows are reused through a tag-held
 * FriendViewHolder, and their clicks go to the host fragment. Text colour, status icons and avatar
 * tint all come from the bits of gameOnline.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.utils.BitmapUtils;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;

import java.util.Collections;

public class FriendAdapter extends BaseAdapter {
    LayoutInflater inflater;
    final InnerCharFragment host;

    FriendAdapter(InnerCharFragment host, Context context) {
        super();
        this.host = host;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // friendList must be non-null, and changes to it appear only after notifyDataSetChanged.
        return host.friendList.size();
    }

    @Override
    public Object getItem(int position) {
        return host.friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;

        if (convertView == null) {
            holder = new FriendViewHolder(host);
            convertView = inflater.inflate(R.layout.innerchat_fragment_friend_item, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.friendname_my);
            holder.levelText = (TextView) convertView.findViewById(R.id.friendlevel_my);
            holder.headImage = (ImageView) convertView.findViewById(R.id.friend_user_head_my);
            holder.stateIcon1 = (ImageView) convertView.findViewById(R.id.state_btn1);
            holder.stateIcon2 = (ImageView) convertView.findViewById(R.id.state_btn2);

            convertView.setTag(holder);
            // Only newly inflated rows get the click listener; recycled rows keep theirs, and
            // their holder's roleId is rewritten below for the new position.
            convertView.setOnClickListener(host);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        holder.nameText
                .setText(host.friendList.get(position).roleName);
        holder.levelText.setText(host.friendList.get(position).level + "级");//30级
        holder.roleId = host.friendList.get(position).ullRoleIdL;
        Integer gender = host.friendList.get(position).gender;
        Integer faceId = host.friendList.get(position).faceid;
        int resid = EmotionUtils.getPlayerHeadRes(gender, faceId);
        if (resid == 0) {
            resid = R.drawable.player_head_0_0;
        }
        Bitmap bm = BitmapFactory.decodeResource(host.getResources(), resid);

        // gameOnline is unboxed in the comparisons below, so it must not be null.
        Integer onlineState = host.friendList.get(position).gameOnline;
        // Only 0 gets the grey text colour; any other value, even one without bit 1 or bit 2, gets
        // the online colour.
        if(onlineState == 0){
            holder.levelText.setTextColor(host.getResources().getColor(R.color.offline_grey));
            holder.nameText.setTextColor(host.getResources().getColor(R.color.offline_grey));
        }else{
            holder.levelText.setTextColor(host.getResources().getColor(R.color.myylon_btn));
            holder.nameText.setTextColor(host.getResources().getColor(R.color.myylon_btn));
        }
        // A value with both bits set, such as 3, shows two icons (green in stateIcon2, yellow in
        // stateIcon1) with the normal head.
        if ( (onlineState & 2) == 2 && (onlineState & 1) == 1) {//都登录
            holder.stateIcon2.setVisibility(View.VISIBLE);
            holder.stateIcon2.setBackgroundResource(R.drawable.friend_green);//跨服
            holder.stateIcon1.setVisibility(View.VISIBLE);
            holder.stateIcon1.setBackgroundResource(R.drawable.friend_yellow);//本服
            holder.headImage.setImageDrawable(host.getResources().getDrawable(resid));
        } else {
            // Otherwise stateIcon2 is hidden and stateIcon1 shows one colour: bit 2 gives yellow,
            // bit 1 gives green, and a value with neither bit, such as 0 or 4, gives gray.
            holder.stateIcon2.setVisibility(View.GONE);
            int stateIconRes;
            if ( (onlineState & 2) == 2) {//本服
                stateIconRes = R.drawable.friend_yellow;
                holder.headImage.setImageDrawable(host.getResources().getDrawable(resid));
            } else if ( (onlineState & 1) == 1) {//跨服
                stateIconRes = R.drawable.friend_green;
                holder.headImage.setImageDrawable(host.getResources().getDrawable(resid));
            } else {
                // Only when neither bit is set is the head passed through toGrayscale; a null
                // result leaves the head image unchanged.
                stateIconRes = R.drawable.friend_gray;
                //沒有登录
                Bitmap bmp = BitmapUtils.toGrayscale(bm);
                if (bmp != null) {
                    Drawable drawable=new BitmapDrawable(bmp);
                    holder.headImage.setImageDrawable(drawable);
                }
            }
            holder.stateIcon1.setVisibility(View.VISIBLE);
            holder.stateIcon1.setBackgroundResource(stateIconRes);
        }
        bm.recycle();//释放

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is sorted on every notify, so callers that change friendList must call
        // notifyDataSetChanged to update both the order and the rows; the sort changes the host's
        // list in place.
        Collections.sort(host.friendList, InnerCharFragment.onlineFirstComparator);
        super.notifyDataSetChanged();
    }
}
