/*
 * Shows friend search results as FriendCard rows, using the role-selection row layout with its
 * radio button hidden. setData supplies the list, and getView builds a new row for each position,
 * tagged with its FriendCard. Building a row repoints the activity's friendname and friendpic at
 * it and makes search_datalist visible, so those fields track the last row built.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.utils.BitmapUtils;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.widget.BaseListAdapter;

import java.util.List;

public class SearchFriendAdapter extends BaseListAdapter {
    final SearchFriendActivity activity;
    List data = null;

    public SearchFriendAdapter(SearchFriendActivity searchFriendActivity) {
        activity = searchFriendActivity;
    }

    /**
     * cards is the whole data list and index selects the card. Each call inflates a new row and
     * repoints the activity's friendname and friendpic to it.
     */
    private View buildItemView(int index, List cards) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.selectroll_item_select_roll, null);
        TextView levelView = (TextView) view.findViewById(R.id.level);
        RadioButton checkBox = (RadioButton) view.findViewById(R.id.radioButton1);
        checkBox.setVisibility(View.INVISIBLE);
        activity.friendname = (TextView) view
                .findViewById(R.id.name);
        activity.friendpic = ((ImageView) view
                .findViewById(R.id.icon_head));
        // The result list is made visible from inside row building, so it appears once the first
        // row is drawn.
        activity.search_datalist.setVisibility(View.VISIBLE);

        FriendCard card = (FriendCard) cards.get(index);
        // The Integer is unboxed for the comparison. Value 0 gives a grayscale head and
        // offline_grey text; any other value gives the normal head and myylon_btn text.
        Integer gOnline = card.gameOnline;
        int rid = EmotionUtils.getPlayerHeadRes(card.gender, card.faceid);
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), rid);
        if (gOnline == 0) {
            Bitmap gb = BitmapUtils.toGrayscale(bm);
            // If the grayscale conversion returns null, the ImageView keeps the image from the
            // layout.
            if (gb != null)
                activity.friendpic.setImageDrawable(new BitmapDrawable(gb));
            activity.friendname.setTextColor(activity.getResources().getColor(
                    R.color.offline_grey));
            levelView.setTextColor(activity.getResources().getColor(R.color.offline_grey));

        } else {
            activity.friendpic.setImageDrawable(activity.getResources().getDrawable(rid));
            activity.friendname.setTextColor(activity.getResources().getColor(R.color.myylon_btn));
            levelView.setTextColor(activity.getResources().getColor(
                    R.color.myylon_btn));

        }
        // bm only feeds toGrayscale; the online branch loads its own drawable from rid.
        bm.recycle();
        String name = card.roleName;

        activity.friendname.setText(name);
        // The level is shown as a bare number, for example level 35 shows "35", without the "级"
        // suffix used by the role list.
        levelView.setText(Integer.toString(card.level));


        return view;
    }

    public List getData() {
        return this.data;
    }

    public void setData(List data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return (this.getData() != null ? this.getData().size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked, so data must be set before the list asks for items.
        return (position < this.getData().size() ? this.getData().get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, and each call inflates a fresh row.
        View view = buildItemView(position, this.getData());
        if (view != null) {
            view.setTag(this.getData().get(position));
        }
        return view;
    }
}
