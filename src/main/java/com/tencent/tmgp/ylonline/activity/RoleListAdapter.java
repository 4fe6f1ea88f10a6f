/*
 * Lists the player's role cards on the role-selection screen, one row per RoleCard with name,
 * head, level, id and a radio button. setRoles must run before the list is shown, because getCount
 * reads roles.size() directly. getView reuses rows through RoleViewHolder tags, and bindViewHolder
 * fills them. A row is checked when its role name matches the activity's selectedchar_text and the
 * activity's selectedRole has a non-empty roleId.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;

import java.util.ArrayList;

public class RoleListAdapter extends BaseAdapter {

    final SelectRollActivity activity;
    private LayoutInflater inflater;
    private ArrayList roles;

    RoleListAdapter(SelectRollActivity selectRollActivity, Context context) {
        activity = selectRollActivity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The order of steps matters here: head_small is set first as a fallback, and it is replaced
     * only when a head resource exists for the role.
     */
    private void bindViewHolder(RoleViewHolder viewHolder, int index) {
        if (getCount() > 0) {
            RoleCard role = getRole(index);
            viewHolder.nameView.setText(role.roleName);
            viewHolder.iconView.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.head_small));
            viewHolder.levelView.setText(role.level + "级");
            // Adding "" turns roleId into text for display, while roleIdL keeps the numeric id in
            // the holder.
            viewHolder.roleIdView.setText(role.roleId + "");
            viewHolder.roleIdL = role.roleIdL;
            // The row keeps head_small unless getPlayerHeadRes returns a non-zero value for faceId.
            if (EmotionUtils.getPlayerHeadRes(role.faceId) != 0)
                viewHolder.iconView.setImageDrawable(activity
                        .getResources()
                        .getDrawable(EmotionUtils.getPlayerHeadRes(
                                role.shGender, role.faceId)));
            // A row is unchecked unless its name equals selectedchar_text's text and
            // selectedRole.roleId is non-null and non-empty. Example: while selectedRole.roleId is
            // empty, every row is unchecked.
            if (!role.roleName.equals(activity.selectedchar_text.getText())
                    || activity.selectedRole.roleId == null
                    || TextUtils.isEmpty(activity.selectedRole.roleId)) {
                viewHolder.checkBox.setChecked(false);
            } else {
                viewHolder.checkBox.setChecked(true);
            }
            // The tag stores the resource id from getPlayerHeadRes(shGender, faceId), and it is
            // set even when head_small is what the row shows.
            viewHolder.iconView.setTag(EmotionUtils.getPlayerHeadRes(
                    role.shGender, role.faceId));
        }
    }

    public RoleCard getRole(int index) {
        return (RoleCard) roles.get(index);
    }

    public void setRoles(ArrayList roles) {
        this.roles = roles;
    }

    @Override
    public int getCount() {
        return roles.size();
    }

    @Override
    public Object getItem(int position) {
        return getRole(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RoleViewHolder viewHolder = null;
        // A convertView is reused only when its tag is a RoleViewHolder; otherwise a new row is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() instanceof RoleViewHolder) {
            viewHolder = (RoleViewHolder) convertView.getTag();
        }
        if (viewHolder == null) {
            viewHolder = new RoleViewHolder();
            convertView = inflater.inflate(R.layout.selectroll_item_select_roll, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon_head);
            viewHolder.levelView = (TextView) convertView.findViewById(R.id.level);
            viewHolder.checkBox = (RadioButton) convertView.findViewById(R.id.radioButton1);
            viewHolder.roleIdView = (TextView) convertView.findViewById(R.id.role_id);
            convertView.setTag(viewHolder);
        } else {
            // On reuse, the radio button is cleared unless position equals mposition minus 3;
            // bindViewHolder then sets the final state. Example: with mposition 5, row 2 keeps its
            // old state until binding.
            if (position != activity.mposition - 3) {
                viewHolder.checkBox.setChecked(false);
            }
        }
        bindViewHolder(viewHolder, position);
        return convertView;
    }
}
