/*
 * Shows the player's role panel above a grid of five feature buttons, and keeps both in step with
 * login and role-selection results. onCreateView inflates the layout and wires the grid to
 * ItemClickListener. The grid only gets an adapter in refreshGrid, which setVisible calls, so
 * setVisible must come after onCreateView, because it uses panel and gridView. While the fragment
 * is visible, a login listener is registered and the panel is attached, and hide undoes both. Each
 * refresh rebuilds the button maps from three parallel arrays and puts a new SimpleAdapter on the
 * grid.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.RoleInfoPanel;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.DefaultMessageHandler;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.manager.ConversationManager;

import java.util.ArrayList;
import java.util.HashMap;

public class MyYlonFragment extends BaseFragment {

    private View rootView;
    private GridView gridView;
    private SimpleAdapter adapter;
    private RoleInfoPanel panel;

    private ArrayList buttonData;

    /**
     * buttonIcons, buttonTitles and buttonGifts are parallel arrays: index i of each describes
     * grid position i. ItemClickListener switches on the same indexes, so all three arrays and
     * that switch must change together.
     */
    private int[] buttonIcons = {R.drawable.cdkey_btn,
            R.drawable.signin_btn_myylon,
            R.drawable.recharge_btn,
            R.drawable.chat_btn,
            R.drawable.country_war_btn};

    private int[] buttonTitles = {R.string.cdkey,
            R.string.signin,
            R.string.recharge,
            R.string.chat,
            R.string.country_war_inquiry_title};

    /**
     * Badge drawable shown on each button, 0 for none.
     */
    private int[] buttonGifts = {0, R.drawable.gift_btn, 0, 0, 0};

    public String groupNumber = "YOUR_GROUP_NUMBER";
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /**
     * Bound to the looper of the thread that constructs the fragment. loginCallback posts grid
     * refreshes through it.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_myyl, null, false);
        buttonData = new ArrayList();
        gridView = (GridView) rootView.findViewById(R.id.myylon_list);
        gridView.setOnItemClickListener(itemClickListener);

        // The panel is created once and reused, so a re-created view is bound to the same panel
        // instead of a new one.
        if (panel == null) {
            panel = new RoleInfoPanel(BaseApplicationImpl.getInstance(), getActivity());
        }
        panel.bindView(rootView, true, false);
        return rootView;
    }

    /**
     * Refills the shared buttonData list in place, with one map per button keyed icon, btn_name
     * and gift. A button with no badge gets an empty string for gift. For example, with
     * buttonGifts {0, gift_btn, 0, 0, 0}, only index 1 gets a drawable id. buttonData is created
     * in onCreateView, so that must run first.
     */
    public ArrayList buildButtonData() {
        int size = buttonIcons.length;
        buttonData.clear();
        for (int i = 0; i < size; i++) {
            HashMap map = new HashMap();
            map.put("icon", buttonIcons[i]);
            map.put("btn_name", getString(buttonTitles[i]));
            if (buttonGifts[i] != 0)
                map.put("gift", buttonGifts[i]);
            else
                map.put("gift", "");
            buttonData.add(map);
        }
        return buttonData;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; ItemClickListener uses it for role selection. A result
        // code of 0, when a role card is returned, connects to the server and copies its roleId
        // and pushSetFlag. Any other code only refreshes the panel.
        switch (requestCode) {
            case 1:
                if (resultCode == 0) {
                    RoleCard roleCard = DataCenter.getInstance()
                            .createRoleCard();
                    if (roleCard != null) {
                        RoleCardManager.getInstance().connectToServer();
                        DataCenter.getInstance().createRoleCard().roleId = roleCard.roleId;
                        DataCenter.getInstance().createRoleCard().pushSetFlag = roleCard.pushSetFlag;
                    }
                } else {
                    panel.refreshRoleInfo();
                }
                break;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        /**
         * 在登陆的回调中更新界面
         */
        BaseApplicationImpl.getInstance().addListener(loginCallback, false);
        // hide removes this listener and detaches the panel, undoing both steps.
        panel.attach();
        refreshGrid(ConversationManager.getInstance().hasUnread());
    }

    @Override
    public void hide() {
        BaseApplicationImpl.getInstance().removeListener(loginCallback);
        panel.detach();
        super.hide();
    }

    public void refreshGrid(boolean enabled) {
        // Dot on the chat button only when a role is bound
        if (enabled && DataCenter.getInstance().isBindingRole()) {
            // For example, if there is unread chat but no bound role, the else branch stores 0, so
            // buildButtonData writes an empty gift and no dot shows.
            buttonGifts[3] = R.drawable.skin_tips_dot;
        } else {
            buttonGifts[3] = 0;
        }

        buildButtonData();
        adapter = null;
        String[] from = {"icon", "btn_name", "gift"};
        int[] to = {R.id.btn_icon, R.id.btn_name, R.id.btn_gift};
        // Each refresh builds a new adapter over the same buttonData list, and it replaces the
        // previous adapter on the grid.
        adapter = new SimpleAdapter(getActivity(), buttonData, R.layout.myylon_btn, from, to);
        adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);
        // A transparent selector hides the default highlight when a button is tapped.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private DefaultMessageHandler loginCallback = new DefaultMessageHandler() {

        @Override
        protected void onLoginResult(boolean result, Object extra) {
            // The refresh is posted through handler, so the grid views are touched on handler's
            // thread rather than the thread that delivers the login result.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    refreshGrid(ConversationManager.getInstance().hasUnread());
                }
            });
        }
    };
}
