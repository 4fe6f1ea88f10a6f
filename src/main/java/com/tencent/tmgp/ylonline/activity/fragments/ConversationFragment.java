/*
 * Shows the conversation list. setVisible builds the adapter and list view, registers five
 * application listeners, asks ConversationManager to reload, and posts message 1001.
 * ConversationHandler handles that message: it loads the conversations into the conversations
 * field, then calls setEmptyVisible and refreshList. Every listener callback posts the same 1001
 * message, so login, friend, faction, family and online-status events all lead to a full reload.
 * hide removes the listeners and drops the adapter and list view, and refreshList does nothing
 * until setVisible runs again.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.ChatActivity;
import com.tencent.tmgp.ylonline.activity.FriendsChatActivity;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.DefaultMessageHandler;
import com.tencent.tmgp.ylonline.app.FactionResultListener;
import com.tencent.tmgp.ylonline.app.FamilyResultListener;
import com.tencent.tmgp.ylonline.app.FriendResultListener;
import com.tencent.tmgp.ylonline.app.OnlineStatusListener;
import com.tencent.tmgp.ylonline.data.ConversationInfo;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FactionCard;
import com.tencent.tmgp.ylonline.data.FamilyCard;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.widget.AdapterView;
import com.tencent.widget.ItemClickListener;
import com.tencent.widget.XListView;

import java.util.List;

public class ConversationFragment extends BaseFragment implements ItemClickListener {

    private RelativeLayout emptyLayout;

    private ConversationAdapter conversationAdapter = null;

    /**
     * Assigned in onResume and read by ConversationHandler and onDestroy; it stays null until
     * onResume has run.
     */
    ConversationManager chatManager = null;
    /**
     * Built with Handler's no-argument constructor, so it is tied to the Looper of the thread that
     * creates the fragment.
     */
    ConversationHandler messageHandler = new ConversationHandler(this);
    /**
     * Holds the latest result of loadConversations, written by ConversationHandler and copied into
     * the adapter by refreshList.
     */
    List conversations;

    private XListView listView;
    private View rootView;
    /**
     * Bit flags copied from the role card in setVisible; ConversationAdapter tests bit 0 for
     * family rows and bit 1 for faction rows.
     */
    int recvSpeakFlag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // initListView searches this view for its children, so onCreateView must run before
        // setVisible.
        rootView = inflater.inflate(R.layout.innerconversation_fragment, null, false);
        return rootView;
    }

    /**
     * Holds the last role id seen; setVisible compares it with the role card.
     */
    String roleId = null;

    @Override
    public void onResume() {
        super.onResume();
        // roleId is overwritten only when the role card holds a non-empty id, so an empty id keeps
        // the previous value.
        if (!TextUtils.isEmpty(DataCenter.getInstance().createRoleCard().roleId)) {
            roleId = DataCenter.getInstance().createRoleCard().roleId;
        }
        chatManager = ConversationManager.getInstance();
        ConversationManager.getInstance().reload(false);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The entry comes from the adapter, so it matches the tapped row. Rows that are neither
        // type 2 nor type 3 open the chat with the entry's own uinL and nickName.
        ConversationInfo info = (ConversationInfo) parent.getAdapter().getItem(position);
        long uin = info.uinL;
        String uinname = info.nickName;

        // Faction (type 3) and family (type 2) rows take the id and name from DataCenter instead
        // of the entry. If that card is missing or its id is empty, a toast is shown and no
        // activity starts.
        if (info.type == 3) {//群聊
            FactionCard faction = DataCenter.getInstance().getFaction();
            if (faction != null && !TextUtils.isEmpty(faction.factionid)) {
                uin = faction.factionidL;
                uinname = faction.factionname;
            } else {
                Toast.makeText(getActivity(), "Sorry, 未获取到帮派信息", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (info.type == 2) {
            FamilyCard family = DataCenter.getInstance().getFamily();
            if (family != null && !TextUtils.isEmpty(family.familyid)) {
                uin = family.familyidL;
                uinname = family.familyname;
            } else {
                Toast.makeText(getActivity(), "Sorry, 未获取到家族信息", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // ChatActivity receives the uin, uinname, uintype and uinonline extras.
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("uin", uin);
        intent.putExtra("uinname", uinname);
        intent.putExtra("uintype", info.type);
        intent.putExtra("uinonline", info.onlinestatus);
        startActivity(intent);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // initListView creates a new adapter on every call, so rows are rebuilt after each hide
        // and show.
        initListView();
        registerCallbacks();
        // The list is rebuilt either way; a changed or first role also updates roleId.
        if (roleId != null && roleId.equals(DataCenter.getInstance().createRoleCard().roleId)) {
            ConversationManager.getInstance().reload(false);
        } else {
            ConversationManager.getInstance().reload(false);
            roleId = String.valueOf(DataCenter.getInstance().createRoleCard().roleId);
        }
        // The conversations load when the handler processes this message, not during this call.
        messageHandler.sendEmptyMessage(1001);

        // The adapter reads this value when it draws rows, and the 1001 message ends in
        // refreshList redrawing them.
        recvSpeakFlag = DataCenter.getInstance().createRoleCard().recvSpeakFlag;
    }

    @Override
    public void hide() {
        // Messages already queued can still reach ConversationHandler after this; refreshList then
        // returns early because the adapter is null.
        unregisterCallbacks();

        if (conversationAdapter != null) {
            conversationAdapter.clearItems();
            conversationAdapter = null;
        }
        if (listView != null) {
            listView = null;
        }
        super.hide();
    }

    /**
     * Shows either the empty layout or the list, never both; a view that is still null is skipped.
     */
    public void setEmptyVisible(boolean visibleParam) {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(visibleParam ? View.VISIBLE : View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(visibleParam ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chatManager is assigned in onResume, so this relies on that having run.
        chatManager.reload(false);
    }

    /**
     * Does nothing between hide and the next setVisible, because both the adapter and the list
     * view are null then.
     */
    public void refreshList() {
        if (conversationAdapter != null && listView != null) {
            conversationAdapter.setItems(conversations);
        }
    }


    /**
     * Must run after onCreateView because it searches rootView; each call replaces the previous
     * adapter and click listeners.
     */
    public void initListView() {
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.conversation_empty_layout);
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the empty placeholder switches the host to frame 1 only when the host
                // is a FriendsChatActivity; any other host ignores the tap.
                BaseActivity activity = getActivity();
                if (activity != null && activity instanceof FriendsChatActivity) {
                    ((FriendsChatActivity) activity).switchFrame(1);
                }
            }
        });

        conversationAdapter = new ConversationAdapter(this, getActivity());

        listView = (XListView) rootView.findViewById(R.id.inner_listview);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(conversationAdapter);
        listView.setOnItemClickListener(this);
    }

    public void registerCallbacks() {
        // registerCallbacks runs on every setVisible, and hide removes all five listeners again.
        BaseApplicationImpl.getInstance().addListener(chatCallback, false);
        BaseApplicationImpl.getInstance().addListener(friendCallback, false);
        BaseApplicationImpl.getInstance().addListener(onlineStatusCallback, false);
        BaseApplicationImpl.getInstance().addListener(factionCallback, false);
        BaseApplicationImpl.getInstance().addListener(familyCallback, false);
    }

    public void unregisterCallbacks() {
        BaseApplicationImpl.getInstance().removeListener(chatCallback);
        BaseApplicationImpl.getInstance().removeListener(friendCallback);
        BaseApplicationImpl.getInstance().removeListener(onlineStatusCallback);
        BaseApplicationImpl.getInstance().removeListener(factionCallback);
        BaseApplicationImpl.getInstance().removeListener(familyCallback);
    }

    /**
     * This callback ignores success and reloads on every online-status result. The faction and
     * family callbacks reload only on success, and the login and friend-removed callbacks reload
     * regardless of success.
     */
    OnlineStatusListener onlineStatusCallback = new OnlineStatusListener() {
        @Override
        protected void onOnlineStatus(boolean success, Object data) {
            messageHandler.sendEmptyMessage(1001);
        }
    };

    FactionResultListener factionCallback = new FactionResultListener() {
        @Override
        protected void onRemoved(boolean success, Object payload) {
            if (success) {
                messageHandler.sendEmptyMessage(1001);
            }
        }

        @Override
        protected void onUpdated(boolean success, Object payload) {
            if (success) {
                messageHandler.sendEmptyMessage(1001);
            }
        }
    };

    FamilyResultListener familyCallback = new FamilyResultListener() {
        @Override
        protected void onRemoved(boolean success, Object payload) {
            if (success) {
                messageHandler.sendEmptyMessage(1001);
            }
        }

        @Override
        protected void onUpdated(boolean success, Object payload) {
            if (success) {
                messageHandler.sendEmptyMessage(1001);
            }
        }
    };

    private DefaultMessageHandler chatCallback = new DefaultMessageHandler() {
        @Override
        protected void onLoginResult(boolean success, Object payload) {
            messageHandler.sendEmptyMessage(1001);
        }
    };

    private FriendResultListener friendCallback = new FriendResultListener() {
        @Override
        protected void onRemoved(boolean success, Object payload) {
            messageHandler.sendEmptyMessage(1001);
        }
    };
}
