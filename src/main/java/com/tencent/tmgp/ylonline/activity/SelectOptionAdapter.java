/*
 * Feeds a selection grid whose items depend on mode: region TreeNodes (1), server TreeNodes (2) or
 * RoleCards (3). getView reuses cells through an ItemViewHolder tag, and bindItemView names each
 * cell. For regions and servers it also highlights the cell matching the activity's choosenregion
 * or choosenserver. Server cells additionally show a status icon chosen by the node's status.
 * items comes from the constructor and can be swapped with setItems; getCount reads items.size()
 * directly, so items must be non-null.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.data.TreeNode;

import java.util.ArrayList;

public class SelectOptionAdapter extends BaseAdapter {

    final SelectRollActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;
    private int mode;// 1=分大区，2=选服，3=选角色

    SelectOptionAdapter(SelectRollActivity selectRollActivity, Context context,
                        ArrayList items, int mode) {
        activity = selectRollActivity;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.mode = mode;
    }

    private void bindItemView(ItemViewHolder viewHolder, int index) {
        if (getCount() > 0) {
            // Only modes 1, 2 and 3 bind anything; with any other mode the cell's views are left
            // as they are.
            if (mode == 1) {
                TreeNode o = (TreeNode) this.getItem(index);
                viewHolder.nameText.setText(o.name);
                // The cell whose name equals choosenregion gets the pressed background and orange
                // text, rgb(255,156,0). Every other cell is reset to button_style and white, which
                // clears the highlight from a recycled cell.
                if (o.name.equals(activity.choosenregion)) {
                    viewHolder.gridImage.setBackgroundResource(R.drawable.select_list_btn_pressed);
                    viewHolder.nameText.setTextColor(Color.rgb(255, 156, 0));
                } else {
                    viewHolder.gridImage
                            .setBackgroundResource(R.drawable.button_style);
                    viewHolder.nameText.setTextColor(Color.WHITE);
                }
                // Regions have no status, so the icon is hidden.
                viewHolder.statusIcon.setVisibility(View.GONE);

            } else if (mode == 2) {
                TreeNode o = (TreeNode) this.getItem(index);
                viewHolder.nameText.setText(o.name);
                // Same highlight rule as for regions, matched against choosenserver.
                if (o.name.equals(activity.choosenserver)) {
                    viewHolder.gridImage.setBackgroundResource(R.drawable.select_list_btn_pressed);
                    viewHolder.nameText.setTextColor(Color.rgb(255, 156, 0));
                } else {
                    viewHolder.gridImage
                            .setBackgroundResource(R.drawable.button_style);
                    viewHolder.nameText.setTextColor(Color.WHITE);
                }

                // Status 0 to 3 selects the gray, green, yellow or red icon. Any other value
                // leaves the icon's background as it was.
                switch (o.status) {
                    case 0:
                        viewHolder.statusIcon
                                .setBackgroundResource(R.drawable.server_gray_normal);
                        break;
                    case 1:
                        viewHolder.statusIcon
                                .setBackgroundResource(R.drawable.friend_green);
                        break;
                    case 2:
                        viewHolder.statusIcon
                                .setBackgroundResource(R.drawable.server_yellow_normal);
                        break;
                    case 3:
                        viewHolder.statusIcon
                                .setBackgroundResource(R.drawable.server_red_normal);
                        break;

                    default:
                        break;
                }
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
            } else if (mode == 3) {
                // Role cells set only the name and hide the icon; background and text colour are
                // left as the layout or an earlier bind set them.
                RoleCard o = (RoleCard) this.getItem(index);
                viewHolder.nameText.setText(o.roleName);
                viewHolder.statusIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = null;

        // A cell is reused only when its tag is an ItemViewHolder; otherwise a new cell is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() instanceof ItemViewHolder) {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        if (viewHolder == null) {
            viewHolder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.select_roll_gridview_item, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.node_name);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.node_status);
            viewHolder.gridImage = (ImageView) convertView.findViewById(R.id.grid_item_image);
            convertView.setTag(viewHolder);
        }
        bindItemView(viewHolder, position);
        return convertView;
    }
}
