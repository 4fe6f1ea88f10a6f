/*
 * Backs the sign-in award grid of SignInAwardActivity: setData takes the month's SignInDayInfo
 * list and refreshes, and getView reuses cell views through an ItemViewHolder tag. Each cell reads
 * signupAllNum and PHOTO_URL_PREFIX from the activity when it is bound, so the activity must
 * refresh the grid after signupAllNum changes for the marks to move.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.pb.SignInDayInfo;

import java.util.List;

/**
 * The month's award grid: one cell per day with its item icon (PHOTO_URL_PREFIX + icon). The first
 * signupAllNum cells are the awards already taken and carry the signed mark.
 */
public class SignInAdapter extends BaseAdapter {

    final SignInAwardActivity activity;
    private LayoutInflater inflater;
    /**
     * Must be set through setData before the grid asks for a count, because getCount reads its
     * size directly.
     */
    private List<SignInDayInfo> days;

    SignInAdapter(SignInAwardActivity signInAwardActivity, Context context) {
        activity = signInAwardActivity;
        // The inflater comes from the given context, not from the activity field.
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SignInDayInfo> days) {
        this.days = days;
        // Notifying redraws the marks too, since they depend on signupAllNum at the time getView
        // runs.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        // A new cell looks up its three views once and keeps them in the tag, while a recycled
        // cell gets them back from the tag, so every field below must be set on every bind.
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.signin_grid_item, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.signin_day);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.signin_mark);
            viewHolder.gridImage = (ImageView) convertView.findViewById(R.id.signin_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        SignInDayInfo day = days.get(position);
        // Cells are labelled from 1, so position 0 shows day 1.
        viewHolder.nameText.setText((position + 1) + "");
        // With signupAllNum 3, positions 0 to 2 (days 1 to 3) show the mark and all later cells
        // hide it.
        viewHolder.statusIcon.setVisibility(position < activity.signupAllNum ? View.VISIBLE : View.GONE);
        // The signed item's bytes are read as UTF-8 and appended to the prefix to form the image
        // URL that ImageLoader loads into the cell.
        ImageLoader.getInstance().displayImage(
                activity.PHOTO_URL_PREFIX + day.getSignedItems().toStringUtf8(), viewHolder.gridImage);
        return convertView;
    }
}
