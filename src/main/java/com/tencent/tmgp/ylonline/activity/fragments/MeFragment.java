/*
 * Shows the current role's profile through a RoleInfoPanel bound to a view that is inflated once
 * and kept across onCreateView calls. setVisible attaches the panel and hide detaches it. The
 * logout button is visible only while DataCenter reports a bound role. Logging out deletes the
 * role's database when the account has a role id, clears the account and refreshes the panel. The
 * settings button opens YLSettingActivity.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.RoleInfoPanel;
import com.tencent.tmgp.ylonline.activity.YLSettingActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.db.DBUtils;
import com.tencent.tmgp.ylonline.utils.AccountUtils;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private RoleInfoPanel helper;
    private ImageButton logoutButton;

    @Override
    public View onCreateView(LayoutInflater inflater) {

        // The view, the panel binding and the click listeners are set up only once; later calls
        // return the same rootView. setVisible depends on this having run, because it uses helper
        // and logoutButton.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, null, false);
            if (helper == null) {
                helper = new RoleInfoPanel(BaseApplicationImpl.getInstance(), getActivity());
            }
            helper.bindView(rootView, true, true);
            logoutButton = (ImageButton) rootView.findViewById(R.id.login_game_out_btn);
            logoutButton.setOnClickListener(this);
            rootView.findViewById(R.id.me_setting).setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled: result code 0 connects to the server when a role card
        // exists, and any other result only refreshes the panel.
        switch (requestCode) {
            case 1:
                if (resultCode == 0) {
                    //角色绑定，登录。
                    RoleCard role = DataCenter.getInstance().createRoleCard();
                    if (role != null) {
                        RoleCardManager.getInstance().connectToServer();
                        DataCenter.getInstance().createRoleCard().roleId = role.roleId;
                        DataCenter.getInstance().createRoleCard().pushSetFlag = role.pushSetFlag;
                    }
                } else {
                    helper.refreshRoleInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        Log.d("MeFragment", "--------onResume()");
        // helper is null after onDestroy, so setVisible must not run after it.
        helper.attach();
        logoutButton.setVisibility(DataCenter.getInstance().isBindingRole() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hide() {
        helper.detach();
        super.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hide and setVisible both dereference helper, so neither may run after this.
        helper = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_game_out_btn:
                Log.i("dev", "roleid"+DataCenter.getInstance().getAccountCard().roleid);
                // The database is deleted only when the account has a roleid. The account is
                // cleared and the panel refreshed either way, and the button is hidden at once
                // instead of waiting for the next setVisible.
                if (DataCenter.getInstance().getAccountCard().roleid != null) {
                    String roleid = DataCenter.getInstance().getAccountCard().roleid;
                    DBUtils db = new DBUtils(roleid);//清空数据
                    db.deleteDatabase(BaseApplicationImpl.getAppContext(), roleid);
                }
                AccountUtils.clearAccount();
                helper.refreshRoleInfo();
                logoutButton.setVisibility(View.GONE);
                break;
            case R.id.me_setting:
                startActivity(new Intent(getActivity(), YLSettingActivity.class));
                break;
            default:
                break;
        }
    }
}
