/*
 * Searches the friend list as the user types and shows the matches in one list. Each non-empty
 * edit asks DataCenter for matching friends and hands them to updateFriendView. That method
 * rebuilds the list with a new SearchFriendAdapter or, with no match, shows the no-result tip and
 * removes the adapter. Tapping a row opens ChatActivity for that friend. The soft keyboard is
 * shown shortly after creation and hidden on cancel, on pause and on a touch outside the focused
 * field.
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
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.widget.ClearEditText;
import com.tencent.util.CallbackHandler;

import java.util.List;

public class SearchFriendActivity extends BaseActivity implements Handler.Callback
{
    private final static String TAG = "SearchFriendActivity";
    private TextView search_cancel;
    ClearEditText search_param;
    String userInput;
    TextView resultTip;

    /**
     * Main-looper handler with this activity as its callback; handleMessage returns false for
     * every message.
     */
    protected final Handler uiHandler = new CallbackHandler(Looper.getMainLooper(), this);

    TextView friendname;
    ImageView friendpic;
    SearchFriendAdapter mFriendSearchAdapter;
    ListView  search_datalist;

    private TextView click_more;
    private TextView tvfriends;

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * resultTip is found before any listener can fire, since the text watcher uses it. The watcher
     * is attached before initListView finds the list, which works because no typed text can arrive
     * before onCreate returns.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.d(TAG, "--------onCreate()");
		setContentView(R.layout.friend_search);
        resultTip  = (TextView)this.findViewById(R.id.friend_search_result_tip);
        initSearch_cancel();
        initSearch_param();
        initListView();
	}

    private void initListView(){
        search_datalist = (ListView) this.findViewById(R.id.search_datalist);
        search_datalist.setOnItemClickListener(itemClickListener);
    }

    private void initSearch_cancel() {
        search_cancel = (TextView) this.findViewById(R.id.search_cancel);
        search_cancel.setOnClickListener(new View.OnClickListener() {
            // Finishes, then hides the keyboard; finish() only schedules the teardown, so the hide
            // still runs in this call.
            public void onClick(View view) {
                SearchFriendActivity.this.finish();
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
        // Runs once, 500 ms later, on the looper of the calling thread, the main thread when
        // called from onCreate.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                showInputMethod();
            }
        }, 500);
    }

    private TextWatcher textWatcher_start = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        public void afterTextChanged(Editable s) {
            userInput = String.format("%s",s);
            if(TextUtils.isEmpty(userInput)){
                resultTip.setVisibility(View.GONE);
                // if no string, clear the result list
                Toast.makeText(getApplicationContext(), String.format("输入为空"), Toast.LENGTH_SHORT).show();
                // The current adapter's data is cleared in place and refreshed, so the list
                // empties without a new adapter. Before the first search there is no adapter, and
                // only the tip and the toast change.
                if(mFriendSearchAdapter != null && mFriendSearchAdapter.data != null){
                    mFriendSearchAdapter.data.clear();
                    mFriendSearchAdapter.notifyDataSetChanged();
                }
            }else{
                updateFriendView(DataCenter.getInstance().getSearchFriends(userInput));
            }
        }
    };
    /**
     * Each non-empty result gets a fresh adapter. A null or empty result shows the tip and removes
     * the adapter, which leaves the list blank.
     */
    final void updateFriendView(List friends){
        if(friends != null && friends.size()>0 ){
            resultTip.setVisibility(View.GONE);
            mFriendSearchAdapter = new SearchFriendAdapter(this);
            mFriendSearchAdapter.setData(friends);
            search_datalist.setAdapter(mFriendSearchAdapter);
        }else{
            resultTip.setVisibility(View.VISIBLE);
            search_datalist.setAdapter(null);
        }
    }
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent,
                                View view,
                                int position,
                                long id) {
            Intent i = new Intent(SearchFriendActivity.this, ChatActivity.class);
            // The row's FriendCard comes from the view tag. The extras then come from DataCenter's
            // card for that id, not from the tag; a friend removed since the search opens nothing.
            FriendCard card = (FriendCard)view.getTag();
            String ullRoleId = card.ullRoleId;
            FriendCard friend = DataCenter.getInstance().getFriend(ullRoleId);
            if (friend == null) return;
            // uintype 1 and the "uinonline" flag match the extras SearchActivity sends for a
            // direct friend chat.
            i.putExtra("uin", friend.ullRoleIdL);
            i.putExtra("uinname", friend.roleName);
            i.putExtra("uintype", 1);
            i.putExtra("uinonline", friend.gameOnline);
            SearchFriendActivity.this.startActivity(i);
        }
    };

    /**
     * Hides the keyboard whenever this screen leaves the foreground, which includes opening a chat
     * from a row.
     */
    @Override
    protected void onPause(){
        super.onPause();
        hideInputMethod();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "--------onResume()");
    }
    /**
     * Returns true only for a focused EditText and a touch outside its rectangle. The comparisons
     * are strict, so a touch exactly on the edge counts as outside.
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
        // Only ACTION_DOWN is checked, and the event always goes on to super.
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
        imm.showSoftInput(SearchFriendActivity.this.search_param, InputMethodManager.SHOW_FORCED);
    }

    void hideInputMethod() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the hide when the decor view does not exist yet or has no window token.
        View v = getWindow().peekDecorView();
        if (null != v) {
            if (v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
}
