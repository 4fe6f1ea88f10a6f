/*
 * Searches chat records as the user types and shows the matches in three sections: a list of
 * friend conversations, one family row and one faction row. Each edit to search_param runs
 * afterTextChanged. It either clears every section, or asks DataCenter for a map keyed "friend",
 * "family" and "faction", refreshes roleCard and passes the map to updateView. updateView fills
 * the sections and picks the no-result tip through the shared hasResult flag. It also keeps the
 * friend groups in mChatMsgList for the list click handler, which opens a chat, a per-friend
 * record screen or the more-records screen. The soft keyboard is shown shortly after creation and
 * hidden by the cancel button or by a touch outside the focused field.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.data.MessageForText;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.tmgp.ylonline.utils.IdFormatter;
import com.tencent.tmgp.ylonline.widget.ClearEditText;
import com.tencent.util.CallbackHandler;

import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements Handler.Callback
{
    private final static String TAG = "SearchActivity";
    private ImageView search_input_cancel;
    private TextView search_cancel;
    ClearEditText search_param;
    String userInput;
    RelativeLayout familyRow;
    RelativeLayout factionRow;
    private ImageView familypic;
    private ImageView factionpic;
    private TextView familyname;
    private TextView familycontent;
    private TextView factionname;
    private TextView factioncontent;
    List mChatMsgList;
    TextView resultTip;

    /**
     * Main-looper handler whose callback is this activity; handleMessage returns false for every
     * message, so no message is handled here.
     */
    protected final Handler uiHandler = new CallbackHandler(Looper.getMainLooper(), this);

    TextView friendname;
    TextView friendcontent;
    ImageView friendpic;
    SearchResultAdapter mChatSearchAdapter;
    TextView click_more;
    ListView  search_datalist;
    TextView  tvfriends;
    TextView  tvfamily;
    TextView  tvfaction;

    private boolean multipleRecords = true;

    RoleCard roleCard;
    /**
     * Any of the three sections that finds matches during one updateView call sets this. It is
     * read once at the end of that call to choose the tip, then reset to false for the next
     * search.
     */
    private boolean hasResult = false;
    int size;

    /**
     * Finds the family and faction rows and their headers and hides them until a search fills
     * them; INVISIBLE keeps their space in the layout. The click listeners read the family or
     * faction from DataCenter at click time, not from the search result.
     */
    private void initFamilyAndFaction(){
        familyRow = (RelativeLayout) findViewById(R.id.family_view);
        factionRow = (RelativeLayout) findViewById(R.id.faction_view);
        tvfamily          = (TextView) findViewById(R.id.textView_family);
        tvfaction         = (TextView) findViewById(R.id.textView_faction);
        familyRow.setVisibility(View.INVISIBLE);
        factionRow.setVisibility(View.INVISIBLE);
        tvfamily.setVisibility(View.INVISIBLE);
        tvfaction.setVisibility(View.INVISIBLE);
        familyRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long id = DataCenter.getInstance().getFamily().familyidL;
                String name = DataCenter.getInstance().getFamily().familyname;
                Intent i = new Intent(SearchActivity.this, ChatActivity.class);
                i.putExtra("uin", id);
                i.putExtra("uinname", name);
                // uintype 2 marks a family chat; the faction row sends 3 and friend chats send 1.
                i.putExtra("uintype", 2);
                SearchActivity.this.startActivity(i);
            }
        });

        factionRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long id = DataCenter.getInstance().getFaction().factionidL;
                String name = DataCenter.getInstance().getFaction().factionname;
                Intent i = new Intent(SearchActivity.this, ChatActivity.class);
                i.putExtra("uin", id);
                i.putExtra("uinname", name);
                i.putExtra("uintype", 3);
                SearchActivity.this.startActivity(i);
            }
        });
    }
    /**
     * The friends header stays hidden until updateView finds friend matches.
     */
    private void initListView(){
        tvfriends = (TextView) findViewById(R.id.tvfriends);
        tvfriends.setVisibility(View.INVISIBLE);
        search_datalist = (ListView) this.findViewById(R.id.search_datalist);
        search_datalist.setOnItemClickListener(itemClickListener);
    }
    private void initSearch_cancel() {
        search_cancel = (TextView) this.findViewById(R.id.search_cancel);
        search_cancel.setOnClickListener(new View.OnClickListener() {
            // Finishes first, then hides the keyboard; finish() only schedules the teardown, so
            // the hide still runs in this call.
            public void onClick(View view) {
                SearchActivity.this.finish();
                if (BaseActivity.getCurrentActivity() != null) {
                    if (search_param != null) {
                        hideInputMethod();
                    }
                }

            }
        });
    }


    private void initSearch_param() {
        search_param = (ClearEditText)this.findViewById(R.id.search_param);
        search_param.addTextChangedListener(textWatcher_start);
        // new Handler() binds to the looper of the calling thread, the main thread when called
        // from onCreate, so showInputMethod runs there once, 500 ms later.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                showInputMethod();
            }
        }, 500);
    }

    private TextWatcher textWatcher_start = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        // String.format with %s turns the Editable into its current text. An empty field hides
        // every section and the tip and empties the kept friend groups.
        public void afterTextChanged(Editable s) {
            userInput = String.format("%s",s);
            if(TextUtils.isEmpty(userInput)){
                // if no string, clear all other views
                Toast.makeText(getApplicationContext(), String.format("输入为空"), Toast.LENGTH_SHORT).show();
                familyRow.setVisibility(View.INVISIBLE);
                factionRow.setVisibility(View.INVISIBLE);
                search_datalist.setVisibility(View.INVISIBLE);
                tvfriends.setVisibility(View.INVISIBLE);
                tvfamily.setVisibility(View.INVISIBLE);
                tvfaction.setVisibility(View.INVISIBLE);
                resultTip.setVisibility(View.GONE);
                // mChatMsgList is null until the first non-empty search, and the adapter is
                // refreshed only if one was built.
                if(mChatMsgList != null){
                    mChatMsgList.clear();
                    if(mChatSearchAdapter != null) {
                        mChatSearchAdapter.notifyDataSetChanged();
                    }
                }
            }else{
                Map map = DataCenter.getInstance().getSearchMsgList(userInput);
                // roleCard must be refreshed before updateView, because makeFamilyView and
                // makeFactionView read its hasFamily and hasFaction.
                roleCard = DataCenter.getInstance().createRoleCard();
                updateView(map);
            }
        }
    };
    /**
     * Fills the three sections from the search map. Every call with friend matches builds a new
     * adapter; an absent or empty "friend" entry hides the list and its header with GONE. The
     * family and faction steps must run before hasResult is read, because each can set it.
     * Example: with no friend match but a family match for a role in a family, hasResult becomes
     * true and the tip is hidden; with no match anywhere the tip shows.
     */
    final void updateView(Map map){
        List friendlist = (List)map.get("friend");
        if(friendlist!= null && friendlist.size()>0 ){
            mChatSearchAdapter = new SearchResultAdapter(this);
            mChatSearchAdapter.setData((List)map.get("friend"));
            search_datalist.setAdapter(mChatSearchAdapter);
            search_datalist.setVisibility(View.VISIBLE);
            tvfriends.setVisibility(View.VISIBLE);
            hasResult = true;
        }else{
            search_datalist.setVisibility(View.GONE);
            tvfriends.setVisibility(View.GONE);
        }
        makeFamilyView((List)map.get("family"));
        makeFactionView((List)map.get("faction"));
        // Each element is itself a list of ChatMessage for one conversation. The click handler
        // indexes this list by row position, so it has to stay in step with the adapter's rows.
        mChatMsgList = (List)map.get("friend");
        if(!hasResult){
            resultTip.setVisibility(View.VISIBLE);
        }else{
            resultTip.setVisibility(View.GONE);
        }
        hasResult = false;
    }

    /**
     * Shows only the first family match, with its sender name, parsed text and the fixed family
     * head image. The row appears only when the role has a family and the list is non-null. A
     * non-null list must hold at least one message, since get(0) runs without a size check.
     */
    private void makeFamilyView(List familylist){
        familyname    = (TextView) findViewById(R.id.family_name);
        familycontent = (TextView) findViewById(R.id.family_records);
        familypic     = (ImageView) findViewById(R.id.family_pic);
        if(roleCard.hasFamily() && familylist!=null){
            ChatMessage chatMsgEntity = (ChatMessage)familylist.get(0);
            String name = chatMsgEntity.srcrolename;
            familyname.setText(name);
            familycontent.setText
                    (MessageForText.doParseForConversation(chatMsgEntity.content));
            familypic.setImageDrawable(this.getResources().getDrawable(
                    EmotionUtils.getFamilyHeadRes()));
            familyRow.setVisibility(View.VISIBLE);
            tvfamily.setVisibility(View.VISIBLE);
            hasResult = true;
        }else{
            // GONE removes the row from the layout here, while makeFactionView hides its row with
            // INVISIBLE and keeps the space.
            familyRow.setVisibility(View.GONE);
            tvfamily.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as makeFamilyView, applied to the faction matches and gated on
     * roleCard.hasFaction().
     */
    private void makeFactionView(List factionlist){
        factionname    = (TextView) findViewById(R.id.faction_name);
        factioncontent = (TextView) findViewById(R.id.faction_records);
        factionpic     = (ImageView) findViewById(R.id.faction_pic);
        if(roleCard.hasFaction() && factionlist != null){
            ChatMessage chatMsgEntity = (ChatMessage)factionlist.get(0);
            String name = chatMsgEntity.srcrolename;
            factionname.setText(name);
            factioncontent.setText
                    (MessageForText.doParseForConversation(chatMsgEntity.content));
            factionpic.setImageDrawable(this.getResources().getDrawable(
                    EmotionUtils.getFactionHeadRes()));
            factionRow.setVisibility(View.VISIBLE);
            tvfaction.setVisibility(View.VISIBLE);
            hasResult = true;
        }else{
            factionRow.setVisibility(View.INVISIBLE);
            tvfaction.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * A row click looks up the conversation group at the same position in mChatMsgList. group is
     * read before the more-records check, so that row needs a list entry too.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent,
                                View view,
                                int position,
                                long id) {
            List group = (List) mChatMsgList.get(position);
            int size = group.size();
            // The more-records row is recognised by position 3 together with the text of its
            // click_more view. The search text is passed on as "userInput".
            if(position == 3 && "查看更多的聊天记录".contentEquals(((TextView) view.findViewById(R.id.click_more)).getText())){
                // the "查看更多的聊天记录" item at position 3 goes to another activity
                Toast.makeText(getApplicationContext(), String.format("更多"), Toast.LENGTH_SHORT).show();
                Intent i = new Intent(SearchActivity.this,
                        MoreFriendsChatRecordsActivity.class);
                i.putExtra("userInput", userInput);
                SearchActivity.this.startActivity(i);
            }
            else{
                if(size == 1){
                    // if the list has only one msg, go to chat directly
                    ChatMessage msg = (ChatMessage) group.get(0);
                    // The own role id decides which side of the message is the peer. Example:
                    // roleId 100 with src 100 and dest 200 gives peerId 200 and the dest name. If
                    // neither side is 100, peerId stays 0 and the name stays empty.
                    RoleCard roleCard = DataCenter.getInstance().createRoleCard();
                    long roleId = roleCard.roleIdL;
                    long peerId = 0L;
                    String name = "";
                    if(roleId == msg.srcroleidL){
                        peerId = msg.destidL;
                        name = msg.destrolename;
                    } else if(roleId == msg.destidL){
                        peerId = msg.srcroleidL;
                        name = msg.srcrolename;
                    }
                    Intent i = new Intent(SearchActivity.this, ChatActivity.class);
                    i.putExtra("uin",  peerId);
                    i.putExtra("uinname", name);
                    i.putExtra("uintype", 1);

                    // Friend cards hold the id as a formatted string, so peerId is formatted before
                    // comparing. The first match wins. With no match, "uinonline" is left off the
                    // intent.
                    List friendCardList = DataCenter.getInstance().getFriends();
                    for (int index = 0; index < friendCardList.size(); index ++) {
                        FriendCard card = (FriendCard) friendCardList.get(index);
                        if (card.ullRoleId.equals(IdFormatter.formatId(peerId))) {
                            i.putExtra("uinonline", card.gameOnline);
                            break;
                        }
                    }
                    SearchActivity.this.startActivity(i);
                    // Only this direct-chat path closes the search screen; the other two paths
                    // leave it open behind the new one.
                    SearchActivity.this.finish();
                }else if(size > 1){
                    // if list size is greater than one, go to other activity for selection.
                    Intent i = new Intent(SearchActivity.this,
                            SingelFriendRecord.class);
                    i.putExtra("userInput", userInput);
                    // The row position goes along with the search text. A group of zero messages
                    // matches neither branch and opens nothing.
                    i.putExtra("position", position);
                    SearchActivity.this.startActivity(i);
                }
            }
        }
    };


    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "--------onResume()");
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.d(TAG, "--------onCreate()");
		setContentView(R.layout.chat_search);
        resultTip  = (TextView)this.findViewById(R.id.history_search_result_tip);
        initSearch_cancel();
        initSearch_param();
        initListView();
        initFamilyAndFaction();
	}
    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle; any other focus, or none, gives false. The comparisons are strict, so a touch on
     * the edge counts as outside. Example: a field at left 0 and 300 wide, touched at x = 300,
     * returns true and the keyboard is hidden.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top+v.getHeight(),
                    right = left+v.getWidth();
            if ((event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always goes on to super, so the tap still
        // reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as hideInputMethod
        // does.
        imm.showSoftInput(SearchActivity.this.search_param, InputMethodManager.SHOW_FORCED);
    }

    void hideInputMethod() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and the token is null while
        // the view is detached; either case skips the hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            if (v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
}
