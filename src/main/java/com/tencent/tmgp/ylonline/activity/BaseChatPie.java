/*
 * Runs one chat screen. It wires the hosting activity's title bar, message list, text input,
 * emoticon panel and push-to-talk button, and reacts to their clicks, touches and scrolls. Text
 * goes out through sendText after rate, online and GBK byte-length checks. Voice goes through
 * startRecord, then a delayed stop on the main-thread handler, then an upload whose completion
 * callback sends the stored record. Every list redraw goes through requestRefresh, which merges
 * flag words into refreshFlags and posts message 12 so that refreshMessageList reloads and
 * repositions the list on the main looper. initChat must run first because it builds the views and
 * session state that startChat, the listeners and the refresh path read.
 */
package com.tencent.tmgp.ylonline.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.activity.aio.AioSession;
import com.tencent.tmgp.ylonline.activity.aio.ChatAdapter;
import com.tencent.tmgp.ylonline.activity.aio.ChatLogTags;
import com.tencent.tmgp.ylonline.activity.aio.ChatMessageSource;
import com.tencent.tmgp.ylonline.activity.aio.ChatPanelListener;
import com.tencent.tmgp.ylonline.activity.aio.ChatState;
import com.tencent.tmgp.ylonline.activity.aio.MediaPlayerManager;
import com.tencent.tmgp.ylonline.activity.aio.emoticon.EmoticonCallback;
import com.tencent.tmgp.ylonline.activity.aio.emoticon.EmoticonInfo;
import com.tencent.tmgp.ylonline.activity.aio.emoticon.EmoticonMainPanel;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.DefaultMessageHandler;
import com.tencent.tmgp.ylonline.app.DelayedTask;
import com.tencent.tmgp.ylonline.app.FactionResultListener;
import com.tencent.tmgp.ylonline.app.FamilyResultListener;
import com.tencent.tmgp.ylonline.app.FriendResultListener;
import com.tencent.tmgp.ylonline.app.OnlineStatusListener;
import com.tencent.tmgp.ylonline.app.message.RefreshContext;
import com.tencent.tmgp.ylonline.bubble.ChatBubbleListener;
import com.tencent.tmgp.ylonline.bubble.ChatXListView;
import com.tencent.tmgp.ylonline.data.ChatMessage;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FriendCard;
import com.tencent.tmgp.ylonline.data.MessageFactory;
import com.tencent.tmgp.ylonline.data.MessageForPtt;
import com.tencent.tmgp.ylonline.data.MessageForText;
import com.tencent.tmgp.ylonline.data.MessageRecord;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICECallback;
import com.tencent.tmgp.ylonline.text.EditableFactory;
import com.tencent.tmgp.ylonline.text.EmojiTags;
import com.tencent.tmgp.ylonline.utils.DeviceUtils;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.tmgp.ylonline.utils.IdFormatter;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.utils.RecorderUtils;
import com.tencent.tmgp.ylonline.widget.ListViewScroller;
import com.tencent.tmgp.ylonline.widget.RecordCallback;
import com.tencent.tmgp.ylonline.widget.VoiceRecordDialog;
import com.tencent.util.CallbackHandler;
import com.tencent.util.SoundPlayer;
import com.tencent.util.VoiceRecorder;
import com.tencent.widget.AbsListView;
import com.tencent.widget.FooterLayoutParams;
import com.tencent.widget.ListScrollListener;
import com.tencent.widget.ListView;
import com.tencent.widget.OverScrollListener;
import com.tencent.widget.PanelChangeListener;
import com.tencent.widget.XEditText;
import com.tencent.widget.XPanelContainer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Pattern;

/**
 * One instance acts as the handler callback, text watcher, click and touch listener, emoticon
 * callback, panel and list listener, voice callback and facade observer. Many of these interface
 * methods are empty in this class.
 */
public class BaseChatPie
  implements Handler.Callback, TextWatcher, View.OnClickListener, View.OnTouchListener, EmoticonCallback, ChatPanelListener, ChatBubbleListener, APOLLOVOICECallback, ListScrollListener, OverScrollListener, PanelChangeListener, Observer
{
  /**
   * Minimum gap between two text sends, checked in sendText. A send that comes 1000 ms or less
   * after the previous successful one is refused.
   */
  private static long sendIntervalMillis = 1000L;
  protected ChatAdapter chatAdapter;
  public ChatXListView chatListView;
  protected RelativeLayout chatContent;
  public BaseActivity activity;
  public BaseApplicationImpl application;
  /**
   * Limit on the GBK-encoded byte size of the whole input. emojiFilter enforces it while typing
   * and sendText checks it again on send.
   */
  final int maxTextBytes = 260;
  /**
   * Bound to the main looper with this class as callback, so every message posted here is handled
   * in handleMessage on the UI thread, whichever thread posts it.
   */
  protected final Handler handler = new CallbackHandler(Looper.getMainLooper(), this);
  /**
   * High 16 bits pick how refreshMessageList reloads data and low 16 bits pick how it scrolls. The
   * start value 131074 is 0x20000 | 2, the same word requestRefreshWithScroll(true) builds, so the
   * first refresh reloads and jumps to the bottom.
   */
  protected int refreshFlags = 131074;
  protected CharSequence pendingText = null;
  protected boolean scrollToBottom = true;
  protected float density;
  protected ImageView emoButton;
  protected ImageView funButton;
  protected LinearLayout inputBar;
  protected XEditText inputEdit;
  protected ViewGroup titleBar;
  protected ImageView rightTitleButton;
  protected TextView leftTitleButton;
  protected TextView voiceInputButton;
  protected TextView sendButton;
  protected XPanelContainer panelContainer;
  protected MessageQueue.IdleHandler idleHandler;
  protected RefreshContext messageHolder;
  protected EmoticonMainPanel emoticonPanel;
  protected ListViewScroller listScroller;
  /**
   * Uptime of the last completed refresh, or -1 before the first one. requestRefresh uses it to
   * space slow reload requests at least one second apart.
   */
  private long lastRefreshTime = -1L;
  /**
   * Stamp of the newest load-more request. It is copied into the ChatMessageSource sent with the
   * request, and update() accepts only results that carry this same stamp.
   */
  protected long lastScrollTime = -1L;
  /**
   * Number of list items, counted from the top of the adapter data, that the user has already
   * seen. onScroll moves it forward and refreshMessageList recomputes it whenever the data
   * changes. The unseen count is items minus this value.
   */
  private int historyOffset = 0;
  protected int inputMode = 0;
  /**
   * Stays false until messageListener gets its first event. While it is false, a reloading refresh
   * also starts history sync.
   */
  boolean initialLoaded = false;
  /**
   * A 10dp spacer added as the list footer. When it is the last child on screen the user is at the
   * bottom, and refreshMessageList then keeps the list pinned there.
   */
  private View footerView;
  private final int scrollDelayMs = 300;
  private View progressView;
  private MediaPlayerManager mediaPlayerManager;
  private boolean showProgress = true;
  private boolean shouldRecord = false;
  private int extPanelType = 0;
  private int panelState = 1;
  private int panelType = 0;
  boolean suppressGesture = true;
  private GestureDetector gestureDetector;
  boolean recordingFlag = false;
  VoiceRecordDialog recordDialog = null;
  /**
   * Uniseq of the voice record inserted by startPttRecord, or 0 when none was inserted.
   * handleRecordResult uses it to find the record to remove or replace. Message 16711686 plays the
   * end sound only while it is 0.
   */
  private long recordingUniseq;
  public VoiceRecorder voiceRecorder;
  public volatile boolean isBusy = false;
  /**
   * Requested orientation saved by setOrientationLocked(false) and put back by
   * setOrientationLocked(true).
   */
  private int savedOrientation;
  public AioSession sessionInfo = new AioSession();
  private RoleCard roleCard;
  public TextView titleView;
  protected TextView subtitleView;
  /**
   * -1 until the first successful send. After that, it holds the wall-clock time of that send for
   * the rate check.
   */
  private long lastSendTime = -1L;
  /**
   * Closes the chat when the removed friend is this session's partner. Data is expected to be a
   * FriendCard.
   */
  private FriendResultListener friendListener = new FriendResultListener()
  {
    @Override
    protected void onRemoved(boolean success, Object data)
    {
      FriendCard card = (FriendCard)data;
      // The chat is closed only if the removed friend is its partner and is actually gone from the
      // local list.
      if (card.ullRoleId.equals(sessionInfo.uinString) && !DataCenter.getInstance().getFriends().contains(card))
      {
        Toast.makeText(application, "已被对方删除好友", Toast.LENGTH_SHORT).show();
        activity.finish();
      }
    }
  };
  /**
   * Each callback turns into a reload request. Closed and login events also force a scroll to the
   * bottom.
   */
  private DefaultMessageHandler messageListener = new DefaultMessageHandler()
  {
    @Override
    protected void onClosed()
    {
      requestRefreshWithScroll(true);
    }

    @Override
    protected void onEvent(int type, boolean success, Object data)
    {
      // Only the first event after creation triggers a refresh, without a forced scroll. Later
      // events only keep initialLoaded set.
      if (!initialLoaded)
        requestRefreshWithScroll(false);
      initialLoaded = true;
    }

    @Override
    protected void onLoginResult(boolean success, Object data)
    {
      requestRefreshWithScroll(true);
    }
  };
  /**
   * Online-status pushes for the current partner update sessionInfo.online. The input bar is then
   * shown or hidden again, and the subtitle text is redrawn.
   */
  private OnlineStatusListener friendCardListener = new OnlineStatusListener()
  {
    @Override
    protected void onOnlineStatus(boolean success, Object data)
    {
      if ((data instanceof FriendCard) && ((FriendCard)data).ullRoleId.equals(BaseChatPie.this.sessionInfo.uinString))
      {
        BaseChatPie.this.sessionInfo.online = ((FriendCard)data).gameOnline;
        BaseChatPie.this.checkFriendOnline();
        BaseChatPie.this.updateOnlineStatus();
      }
    }
  };
  /**
   * Ends the chat when a faction removal succeeds, or when a successful update leaves the player's
   * freshly built role card without a faction.
   */
  FactionResultListener factionListener = new FactionResultListener()
  {
    @Override
    protected void onRemoved(boolean success, Object data)
    {
      if (success)
      {
        Toast.makeText(application, "抱歉，帮派已解散，无法进行聊天", Toast.LENGTH_SHORT).show();
        activity.finish();
      }
    }

    @Override
    protected void onUpdated(boolean success, Object data)
    {
      if (success && !DataCenter.getInstance().createRoleCard().hasFaction())
      {
        Toast.makeText(application, "您已被踢出帮派", Toast.LENGTH_SHORT).show();
        activity.finish();
      }
    }
  };
  /**
   * Same rules as factionListener, applied to the family role-card check.
   */
  FamilyResultListener familyListener = new FamilyResultListener()
  {
    @Override
    protected void onRemoved(boolean success, Object data)
    {
      if (success)
      {
        Toast.makeText(application, "抱歉，家族已解散，无法进行聊天", Toast.LENGTH_SHORT).show();
        activity.finish();
      }
    }

    @Override
    protected void onUpdated(boolean success, Object data)
    {
      if (success && !DataCenter.getInstance().createRoleCard().hasFamily())
      {
        Toast.makeText(application, "您已被踢出家族", Toast.LENGTH_SHORT).show();
        activity.finish();
      }
    }
  };
  /**
   * Strips system emoji tags from inserted text, then trims the insertion until the whole field
   * fits maxTextBytes in GBK. The returned CharSequence replaces what was typed.
   */
  private InputFilter emojiFilter = new InputFilter()
  {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
      try
      {
        // Each pass strips the tags, builds the text the field would hold, measures it, and if it
        // is too long drops one char from the end of the insertion and tries again. Example: the
        // field holds 259 bytes and the user pastes "ab". That gives 261 bytes, so the filter
        // retries with "a", reaches exactly 260, accepts it and shows the limit toast.
        boolean tooLong;
        do
        {
          CharSequence filtered = source;
          // Strip system emoji and tell the user to use the app's emoticons instead
          for (int index = 0; index < EmojiTags.tags.length; index++)
          {
            // indexOf finds the first occurrence of each tag. replace then removes every copy of
            // the two chars found there, so the length difference below counts them all.
            int position = filtered.toString().indexOf(EmojiTags.tags[index], 0);
            if ((position != -1) && (position + 2 <= filtered.toString().length()))
            {
              filtered = filtered.toString().replace(filtered.toString().substring(position, position + 2), "");
              Toast.makeText(activity, "无法使用手机系统表情！请返回并选择APP聊天表情进行发送。", Toast.LENGTH_SHORT).show();
            }
          }
          // The inserted range ends that much earlier for the chars stripped.
          end -= source.length() - filtered.length();
          // The edit is applied to a copy of dest at dstart..dend, so the byte count covers the
          // whole field and not just the inserted part.
          SpannableStringBuilder builder = new SpannableStringBuilder(dest).replace(dstart, dend, filtered.subSequence(start, end));
          int length = builder.toString().getBytes("GBK").length;
          tooLong = length > maxTextBytes;
          if (tooLong)
          {
            // Shortens the accepted insertion by one char for the next pass.
            end--;
            source = filtered.subSequence(start, end);
            // If the text after the last "<i/" is a complete <i/imgN> tag and the trimmed
            // insertion starts with "<", the whole insertion is rejected: source becomes empty and
            // the next pass accepts nothing, so no tag is cut in half.
            int tagIndex = builder.toString().lastIndexOf("<i/");
            String tail;
            if (tagIndex != -1)
              tail = builder.toString().substring(tagIndex);
            else
              tail = null;
            // Do not cut an emoticon tag in half
            if ((!TextUtils.isEmpty(tail)) && (Pattern.compile("<i/img(\\d{1,3})>").matcher(tail).find()) && (source.toString().startsWith("<")))
            {
              end = 0;
              source = "";
            }
          }
          else
          {
            source = filtered;
          }
          // The toast appears only when the result lands exactly on the limit, including after
          // trimming.
          if (length == maxTextBytes)
            Toast.makeText(activity, "输入的文字信息已达到输入上限!", Toast.LENGTH_SHORT).show();
        }
        while (tooLong);
      }
      catch (UnsupportedEncodingException exception)
      {
        // If GBK is not available, the literal text "Exception" is returned and inserted in place
        // of the typed text.
        source = "Exception";
      }
      return source;
    }
  };
  /**
   * Maps the dialog's outcomes to stopRecord reasons: 0 means send, 1 means cancel, 2 means too
   * short. The reason is kept in recordCancelReason.
   */
  private RecordCallback recordCallback = new RecordCallback()
  {
    @Override
    public void onRecordCancel()
    {
      if (Logger.isEnabled())
        Logger.debug("CustomRecordDialog", Log.VERBOSE, "on record to cancel");
      stopRecord(1);
    }

    @Override
    public void onRecordSend()
    {
      if (Logger.isEnabled())
        Logger.debug("CustomRecordDialog", Log.VERBOSE, "on record to send");
      stopRecord(0);
    }

    @Override
    public void onRecordTooShort()
    {
      if (Logger.isEnabled())
        Logger.debug("CustomRecordDialog", Log.VERBOSE, "on record to cancel");
      stopRecord(2);
    }
  };
  private long lastActivityTime = 0L;
  int recordCancelReason = 0;
  
  public BaseChatPie(BaseApplicationImpl application, BaseActivity activity)
  {
    this.activity = activity;
    this.application = application;
  }
  
  /**
   * Builds a text record of type -1000 from the player's role card and the session, parses it,
   * sends it, and asks for a refresh with scroll. roleCard must already be set by initChat.
   */
  private void sendTextMessage(AioSession session, String text)
  {
    MessageForText message = (MessageForText)MessageFactory.createRecord(-1000);
    message.init(roleCard.faceId, roleCard.roleIdL, session.uin, roleCard.roleName, session.uinName, text, session.uinType, MessageFactory.currentTimestamp(), roleCard.shGender, roleCard.countryId, 0L, 2);
    message.parse();
    application.getMessageFacade().sendWithCallback(message, null);
    requestRefreshWithScroll(true);
  }
  
  private int getTitleBarHeight()
  {
    return activity.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
  }
  
  private void updatePanelSize(int width, int height)
  {
  }
  
  /**
   * Mode 0 is text input and mode 1 is voice. Calling it with the current mode does nothing.
   */
  private void setInputMode(int mode)
  {
    if (mode == inputMode)
      return;
    if (mode == 1)
    {
      // The voice button is built once. It goes into inputBar at the index the edit field has in
      // its parent, so it takes the field's place while the field is hidden.
      if (voiceInputButton == null)
      {
        Button button = new Button(activity);
        button.setId(R.id.voice_input_btn);
        button.setBackgroundResource(R.drawable.aio_voice_button_normal);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        button.setTextColor(activity.getResources().getColorStateList(R.color.aio_input_button));
        button.setText(R.string.aio_press_speak_label);
        button.setOnTouchListener(this);
        int index = ((ViewGroup)inputEdit.getParent()).indexOfChild(inputEdit);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.weight = 1.0F;
        inputBar.addView(button, index, params);
        voiceInputButton = button;
      }
      voiceInputButton.setVisibility(View.VISIBLE);
      inputEdit.setVisibility(View.GONE);
      funButton.setImageResource(R.drawable.aio_keyboard);
      // Sending text is disabled while in voice mode. The panel is closed so the hold-to-talk
      // button stays reachable.
      sendButton.setEnabled(false);
      sendButton.setSelected(false);
      panelContainer.hidePanel();
    }
    else
    {
      if (voiceInputButton != null)
        voiceInputButton.setVisibility(View.GONE);
      inputEdit.setVisibility(View.VISIBLE);
      // Going back to text re-enables send only when the field already holds text, matching
      // afterTextChanged.
      if (inputEdit.getText().length() > 0)
      {
        sendButton.setEnabled(true);
        sendButton.setSelected(true);
      }
      funButton.setImageResource(R.drawable.aio_voice);
    }
    inputMode = mode;
  }
  
  private void loadSessionMessages(Intent intent)
  {
    // Tells the message facade which peer is in view, using the session fields loadIntentExtras
    // filled.
    application.getMessageFacade().setPeer(sessionInfo.uinString, sessionInfo.uinType);
  }
  
  private void updateTitle(Intent intent)
  {
    titleView.setText(sessionInfo.uinName);
  }
  
  private void unregisterListeners()
  {
    // Removes the same five listeners registerListeners adds. The facade observer is removed
    // separately in onDestroy.
    BaseApplicationImpl.getInstance().removeListener(friendListener);
    BaseApplicationImpl.getInstance().removeListener(messageListener);
    BaseApplicationImpl.getInstance().removeListener(friendCardListener);
    BaseApplicationImpl.getInstance().removeListener(factionListener);
    BaseApplicationImpl.getInstance().removeListener(familyListener);
  }
  
  final void checkFriendOnline()
  {
    // Only a type-1 session whose partner has online value 0 is blocked: the panel is hidden, a
    // toast is shown and the input bar disappears. Every other combination shows the input bar.
    // initViews must have run first.
    if ((sessionInfo.online == 0) && (sessionInfo.uinType == 1))
    {
      if (panelContainer != null)
        panelContainer.hidePanel();
      Toast.makeText(application, "抱歉，您的好友不在线，无法进行聊天", Toast.LENGTH_SHORT).show();
      inputBar.setVisibility(View.GONE);
      return;
    }
    inputBar.setVisibility(View.VISIBLE);
  }
  
  final void updateOnlineStatus()
  {
    // Types 2 and 3 get fixed labels. For other types, online values 1, 2 and 3 pick a label and
    // any other value shows offline. The subtitle is then always made visible.
    if (sessionInfo.uinType == 2)
    {
      subtitleView.setText(R.string.family);
    }
    else if (sessionInfo.uinType == 3)
    {
      subtitleView.setText(R.string.gang);
    }
    else
    {
      switch (sessionInfo.online)
      {
      case 1:
        subtitleView.setText(R.string.game_online);
        break;
      case 2:
        subtitleView.setText(R.string.app_online);
        break;
      case 3:
        subtitleView.setText(R.string.all_online);
        break;
      default:
        subtitleView.setText(R.string.off_line);
        break;
      }
    }
    setSubtitleVisible(true);
  }
  
  private void refreshMessageList()
  {
    // -1 means the first visible message was not found in the new data.
    int matchIndex = -1;
    // Nothing happens when no refresh is pending or the views are not built yet. In that case the
    // flags are not cleared.
    if ((refreshFlags == 0) || (chatAdapter == null) || (chatListView == null))
      return;
    List oldList = chatAdapter.getItems();
    // Scroll offset and first visible data index (headers excluded) are captured before the data
    // changes, so the position can be restored. The index is negative while a header is the first
    // child.
    int scrollY = chatListView.getScrollY();
    int firstVisible = chatListView.getFirstVisiblePosition() - chatListView.getHeaderViewsCount();
    List newList;
    // High 16 bits choose how the data is reloaded, low 16 bits how the list scrolls
    switch (refreshFlags & ~0xFFFF)
    {
    // High-bit value 65536 only redraws the current list. Values 131072 and 196608 fetch a fresh
    // copy from the facade. Any other value keeps the current data.
    case 65536:
      chatAdapter.notifyDataSetChanged();
      newList = oldList;
      break;
    case 131072:
    case 196608:
      newList = application.getMessageFacade().getMessageListCopy(roleCard.roleId, true);
      chatAdapter.setData(newList);
      // The first reload before initialLoaded starts history sync, anchored on the newest message
      // (the last element), or on null when the list is empty.
      if (!initialLoaded)
        application.getMessageFacade().startSyncHistory(messageHolder, newList.size() > 0 ? (ChatMessage)newList.get(newList.size() - 1) : null);
      break;
    default:
      newList = oldList;
      break;
    }
    int offset = historyOffset;
    int oldSize = oldList.size();
    int newSize = newList.size();
    int scrollMode = refreshFlags & 0xFFFF;
    // Scroll mode 0 with the footer as the last child on screen means the user was at the bottom,
    // so the refresh is treated as mode 2 and stays pinned there.
    if ((scrollMode == 0) && (footerView == chatListView.getChildAt(chatListView.getChildCount() - 1)))
      scrollMode = 2;
    switch (scrollMode)
    {
    // Modes 1 (smooth scroll) and 2 (jump) both end at the last item and mark everything as seen.
    case 1:
      listScroller.scrollToPosition(chatListView.getCount() - 1);
      offset = newSize;
      break;
    case 2:
      chatListView.setSelectionFromBottom(chatListView.getCount() - 1, 0);
      offset = newSize;
      break;
    // Modes 3, 5 and 6 come from update() after older messages are loaded. They keep the
    // previously first visible message in place by searching the new list for the first item with
    // the same time.
    case 3:
    case 5:
    case 6:
      if ((oldSize > 0) && (firstVisible >= 0))
      {
        if (newSize > 0)
        {
          long time = ((ChatMessage)oldList.get(firstVisible)).time;
          for (int index = 0; index < newSize; index++)
          {
            if (((ChatMessage)newList.get(index)).time == time)
            {
              matchIndex = index;
              break;
            }
          }
        }
        if (matchIndex >= 0)
        {
          // Older messages were added above, so the seen count moves down by the same amount.
          // Example: the user viewed the old item 0, 20 older messages arrived, the match is at
          // 20, and historyOffset grows by 20.
          offset = historyOffset + matchIndex;
          // When pulled past the top and the match is still at index 0, nothing new arrived above,
          // so the header just springs back.
          if ((scrollY < 0) && (matchIndex == 0))
          {
            chatListView.springBackOverScrollHeaderView();
            break;
          }
          // Gap between the list bottom and the bottom of the first data child. Passing it to
          // setSelectionFromBottom puts the matched item back at the same pixel position. While
          // overscrolled, the negative scrollY is added to it.
          int bottomOffset = chatListView.getHeight() - chatListView.getChildAt(chatListView.getHeaderViewsCount()).getBottom();
          if (scrollY < 0)
          {
            chatListView.hideOverScrollHeaderView();
            chatListView.setSelectionFromBottom(matchIndex + chatListView.getHeaderViewsCount(), bottomOffset + scrollY);
            break;
          }
          chatListView.setSelectionFromBottom(matchIndex + chatListView.getHeaderViewsCount(), bottomOffset);
          break;
        }
        // When the old first item is not found, the header is hidden and every item counts as
        // seen.
        chatListView.hideOverScrollHeaderView();
        offset = newSize;
      }
      break;
    default:
      // For other modes with new data, the old last message is looked up by uniseq, searching from
      // the end, so messages added below it count as unseen.
      if (oldList != newList)
      {
        int lastMatch = -1;
        if ((oldSize > 0) && (newSize > 0))
        {
          long uniseq = ((ChatMessage)oldList.get(oldSize - 1)).uniseq;
          for (int index = newSize - 1; index >= 0; index--)
          {
            if (((ChatMessage)newList.get(index)).uniseq == uniseq)
            {
              lastMatch = index;
              break;
            }
          }
        }
        // Example: old size 10, historyOffset 8, new size 12, old last message found at 9. The
        // result is 12 - (10 - 8 + 12 - 1 - 9) = 8, leaving 4 unseen: 2 old ones plus 2 new. With
        // no match, everything counts as seen.
        offset = lastMatch >= 0 ? newSize - (oldSize - historyOffset + newSize - 1 - lastMatch) : newSize;
      }
      break;
    }
    // The loading header is shown only while more history may exist and the list is not empty.
    showOverScrollProgress(showProgress && newSize != 0);
    // Clearing the flags marks the request as handled. The timestamp feeds the one-second throttle
    // in requestRefresh.
    refreshFlags = 0;
    lastRefreshTime = SystemClock.uptimeMillis();
    historyOffset = offset;
    // The time of the oldest loaded message, or the current timestamp when the list is empty,
    // becomes the facade's sync time.
    long firstTime = chatAdapter.getItems().size() > 0 ? ((ChatMessage)chatAdapter.getItems().get(0)).time : MessageFactory.currentTimestamp();
    application.getMessageFacade().setSyncTime(firstTime);
  }
  
  /**
   * Gives the button its pressed look, pins the current orientation, replaces any open dialog and
   * starts recording. The dialog must exist before startRecord runs, because startRecord makes it
   * the recorder's listener.
   */
  private void startVoiceRecording()
  {
    int[] pressedState = { android.R.attr.state_pressed };
    voiceInputButton.setBackgroundResource(R.drawable.aio_voice_button_pressed);
    voiceInputButton.setTextColor(activity.getResources().getColorStateList(R.color.aio_input_button).getColorForState(pressedState, activity.getResources().getColor(R.color.aio_input_button)));
    voiceInputButton.setText(R.string.aio_up_stop_speak_label);
    setOrientationLocked(false);
    if ((recordDialog != null) && (recordDialog.isShowing()))
      recordDialog.dismiss();
    recordDialog = new VoiceRecordDialog(getActivity(), recordCallback, this);
    recordDialog.show();
    startRecord();
  }
  
  public int getRecordCancelReason()
  {
    return recordCancelReason;
  }
  
  public long getLastActivityTime()
  {
    return lastActivityTime;
  }
  
  @Override
  public View createPanelView(int panelId)
  {
    // Each call inflates a new emoticon panel and stores it in emoticonPanel, replacing the
    // earlier one.
    emoticonPanel = ((EmoticonMainPanel)View.inflate(activity, R.layout.emoticon_aio_panel, null));
    emoticonPanel.setCallBack(this);
    emoticonPanel.init(sessionInfo.uinType, activity, getTitleBarHeight(), "0");
    return emoticonPanel;
  }
  
  public final BaseActivity getActivity()
  {
    return activity;
  }
  
  /**
   * Returns null when the path is empty or the session is null. Otherwise it builds a voice record
   * of type -2000 with file name and start time, and stores it through insertMessage. Sending
   * happens later, in onUploadDone.
   */
  public MessageRecord sendPttMessage(String filePath, AioSession session)
  {
    MessageForPtt ptt = null;
    if ((!TextUtils.isEmpty(filePath)) && (session != null))
    {
      ptt = (MessageForPtt)MessageFactory.createRecord(-2000);
      ptt.init(roleCard.faceId, roleCard.roleIdL, session.uin, roleCard.roleName, session.uinName, "", session.uinType, MessageFactory.currentTimestamp(), roleCard.shGender, roleCard.countryId, 0L, 3);
      ptt.filePath = filePath;
      ptt.fileName = RecorderUtils.getFileName(filePath);
      ptt.pttStartRecordTime = MessageFactory.currentTimestamp();
      ptt.serial();
      application.getMessageFacade().insertMessage(ptt, null);
    }
    return ptt;
  }
  
  protected void onAfterInit()
  {
  }
  
  public void requestRefresh(int flags)
  {
    // Scroll modes merge by keeping the larger of the pending and new low bits. Reload bits take
    // the new request's value. Example: pending 131074 and new 65536 give 65538.
    int reloadFlags = flags & ~0xFFFF;
    refreshFlags = ((flags & 0xFFFF) > (refreshFlags & 0xFFFF) ? flags & 0xFFFF : refreshFlags & 0xFFFF) | reloadFlags;
    // While the activity is not resumed, the merged flags are only stored and nothing is posted.
    if (!activity.isResume())
      return;
    // Reload values of 196608 and above are merged into one queued message 12, run at most once
    // per second after the last refresh. Example: last refresh 400 ms ago gives a delay of 600 ms.
    if (reloadFlags >= 196608)
    {
      if (!handler.hasMessages(12))
      {
        long now = SystemClock.uptimeMillis();
        if (now - lastRefreshTime > 1000L)
          handler.sendEmptyMessage(12);
        else
          handler.sendEmptyMessageDelayed(12, 1000L - (now - lastRefreshTime));
      }
    }
    else
    {
      // Other requests drop any queued refresh and post a new one right away.
      handler.removeMessages(12);
      handler.sendEmptyMessage(12);
    }
  }
  
  @Override
  public void onPanelSizeChanged(int width, int height)
  {
    // Forwards the new size to handleMessage as message 14 so the work runs on the main thread.
    handler.obtainMessage(14, width, height).sendToTarget();
  }
  
  @Override
  public void onItemClick(int position, View view, ListView listView)
  {
  }
  
  void handleRecordResult(int result, String path, long uniseq)
  {
    // Result 0 refreshes only when both a path and a non-zero uniseq are given, so the handler's
    // call with null does nothing. Result 2 deletes the file and the record. Result 3 keeps the
    // record through replaceMessage. Results 2 and 3 look the record up by recordingUniseq.
    switch (result)
    {
    case 0:
      if ((path != null) && (uniseq != 0L))
      {
        if (Logger.isEnabled())
          Logger.trace("QQRecorder", Log.VERBOSE, "disPlayAudioRecord updatePttRecordMessage: " + path);
        requestRefreshWithScroll(true);
      }
      break;
    case 2:
    {
      if (path != null)
      {
        File file = new File(path);
        if ((file != null) && (file.exists()))
          file.delete();
      }
      MessageRecord record = application.getMessageFacade().findMessageByUniseq(DataCenter.getInstance().createRoleCard().roleId, sessionInfo.uinString, sessionInfo.uinType, recordingUniseq);
      if (record != null)
        application.getMessageFacade().removeMessage(record);
      requestRefreshWithScroll(true);
      break;
    }
    case 3:
    {
      MessageRecord record = application.getMessageFacade().findMessageByUniseq(DataCenter.getInstance().createRoleCard().roleId, sessionInfo.uinString, sessionInfo.uinType, recordingUniseq);
      if (record != null)
        application.getMessageFacade().replaceMessage(record);
      requestRefreshWithScroll(true);
      break;
    }
    default:
      break;
    }
  }
  
  protected void initFromIntent(Intent intent)
  {
    // Order matters: the input is reset, the session is filled from the extras, the peer is set,
    // then finishInit uses that session for the title and status.
    setInputMode(0);
    loadIntentExtras(intent);
    loadSessionMessages(intent);
    finishInit(intent);
  }
  
  @Override
  public void onItemClick(EmoticonInfo info)
  {
    info.applyToEditText(activity, inputEdit, sessionInfo);
  }
  
  @Override
  public void onItemDropped(EmoticonInfo info, EmoticonInfo target, Drawable drawable)
  {
  }
  
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Header and footer views are subtracted, so counts and indexes refer to adapter data only.
    int footerCount = chatListView.getFooterViewsCount();
    int headerCount = chatListView.getHeaderViewsCount();
    int itemCount = totalItemCount - headerCount - footerCount;
    int belowCount = itemCount - firstVisibleItem - visibleItemCount;
    int unseenCount;
    // Once the last visible data item reaches historyOffset, the offset moves to one past it.
    // Example: 1 header, 1 footer, 30 items, historyOffset 25, first 20, 9 visible. lastVisible is
    // 28, historyOffset becomes 29, 1 item is unseen and 1 lies below.
    if (historyOffset < itemCount)
    {
      int lastVisible = firstVisibleItem + visibleItemCount - footerCount;
      if (lastVisible >= totalItemCount - headerCount - footerCount)
        lastVisible = itemCount - 1;
      if (lastVisible >= historyOffset)
      {
        lastVisible++;
        historyOffset = lastVisible;
      }
      unseenCount = itemCount - historyOffset;
    }
    else
    {
      unseenCount = 0;
    }
    // Unseen and below counts travel as arg1 and arg2 of message 13.
    Message.obtain(handler, 13, unseenCount, belowCount).sendToTarget();
  }
  
  public void startPttRecord(String path)
  {
    // A null path leaves recordingUniseq at 0, so later cancel or replace calls find no record.
    recordingUniseq = 0L;
    if (path != null)
    {
      recordingUniseq = sendPttMessage(path, sessionInfo).uniseq;
      requestRefreshWithScroll(true);
    }
  }
  
  public void cancelSendPtt(String path, boolean keepRecord)
  {
    if (Logger.isEnabled())
      Logger.debug("AIO_AUDIO_PANEL", Log.VERBOSE, "cancelSendPttInner(),recordingUniseq is:" + recordingUniseq + ",path is:" + path);
    handleRecordResult(keepRecord ? 3 : 2, path, recordingUniseq);
  }
  
  protected void setSubtitleVisible(boolean visible)
  {
    // Acts only on a real change. The title is 16dip with a subtitle and 19sp without one.
    if ((visible) && (subtitleView.getVisibility() == View.GONE))
    {
      subtitleView.setVisibility(View.VISIBLE);
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
      return;
    }
    if ((!visible) && (subtitleView.getVisibility() == View.VISIBLE))
    {
      subtitleView.setVisibility(View.GONE);
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0F);
    }
  }
  
  @Override
  public void onPanelStateChanged(boolean shown, boolean animate)
  {
  }
  
  @Override
  public void onKeyboardStateChanged(boolean shown, boolean panelShown, boolean animate)
  {
  }
  
  protected boolean initChat()
  {
    // roleCard and the views must exist before initFromIntent, because finishInit and sending
    // depend on them.
    density = activity.getResources().getDisplayMetrics().density;
    roleCard = DataCenter.getInstance().createRoleCard();
    initViews();
    mediaPlayerManager = MediaPlayerManager.create(BaseApplicationImpl.getAppContext());
    mediaPlayerManager.bind(chatListView, chatAdapter, this);
    initFromIntent(activity.getIntent());
    application.registerHandler(ChatActivity.class, handler);
    return true;
  }
  
  @Override
  public boolean onItemLongPress(int position, View view, ListView listView)
  {
    if (Logger.isEnabled())
      Logger.debug("ChatActivity", Log.VERBOSE, "listView onViewCompleteVisableAndReleased");
    // With messages present, a new stamp is saved in the request's ChatMessageSource and
    // refreshHead asks for 50 older messages. update() later accepts the reply only if the stamp
    // is unchanged. With an empty list, the loading header is just removed.
    if (chatAdapter.getCount() > 0)
    {
      lastScrollTime = SystemClock.uptimeMillis();
      ((ChatMessageSource)messageHolder.tag).setLastScrollTime(lastScrollTime);
      messageHolder.isEnded = false;
      messageHolder.needsNotify = true;
      BaseApplicationImpl.getInstance().getMessageFacade().refreshHead(roleCard.roleId, sessionInfo.uinString, sessionInfo.uinType, 50, messageHolder);
    }
    else
    {
      showOverScrollProgress(false);
    }
    return true;
  }
  
  @Override
  public boolean isItemDraggable(EmoticonInfo info)
  {
    return false;
  }
  
  @Override
  public void afterTextChanged(Editable editable)
  {
    // Send is enabled and highlighted only in text mode with non-empty text.
    if (inputMode == 0)
    {
      sendButton.setSelected(editable.length() > 0);
      sendButton.setEnabled(editable.length() > 0);
    }
  }
  
  protected void startChat()
  {
    // The idle handler returns false, so the queue drops it after its first idle run.
    if (idleHandler == null)
      idleHandler = new MessageQueue.IdleHandler()
      {
        @Override
        public boolean queueIdle()
        {
          return false;
        }
      };
    registerListeners();
    Looper.myQueue().addIdleHandler(idleHandler);
    application.getMessageFacade().setPeer(sessionInfo.uinString, sessionInfo.uinType);
    // 131072 reloads with scroll mode 0, so the list sticks to the bottom only if the footer is on
    // screen.
    requestRefresh(131072);
  }
  
  public void stopRecord(int reason)
  {
    // Acts only while recording and when no stop message is queued yet, so a second call cannot
    // stop twice. Pending timers are cleared and the real stop runs 200 ms later as message
    // 16711686.
    if ((voiceRecorder != null) && (voiceRecorder.isRecording()) && (!handler.hasMessages(16711686)))
    {
      this.handler.removeMessages(16711688);
      this.handler.removeMessages(16711686);
      this.handler.removeMessages(16711687);
      this.handler.removeMessages(267387139);
      if (Logger.isEnabled())
        Logger.debug("velo", Log.VERBOSE, "stopRecord() is called,time is:" + System.currentTimeMillis());
      recordCancelReason = reason;
      if (voiceRecorder != null)
      {
        Message message = handler.obtainMessage(16711686);
        handler.sendMessageDelayed(message, 200L);
      }
      // The keep-screen-on flag, set while recording, is cleared.
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
  
  @Override
  public void onItemSelected(int position, View view, ListView listView)
  {
  }
  
  protected void loadIntentExtras(Intent intent)
  {
    // Missing extras become uin 0, type -1, name null and online 0. The new RefreshContext carries
    // the uin string that update() compares against.
    sessionInfo.uin = intent.getLongExtra("uin", 0L);
    sessionInfo.uinString = IdFormatter.format(sessionInfo.uin);
    sessionInfo.uinType = intent.getIntExtra("uintype", -1);
    sessionInfo.uinName = intent.getStringExtra("uinname");
    sessionInfo.online = intent.getIntExtra("uinonline", 0);
    messageHolder = new RefreshContext();
    messageHolder.tag = new ChatMessageSource(sessionInfo.uinString);
    extPanelType = intent.getIntExtra("enter_ext_panel", 0);
  }
  
  @Override
  public void onItemPreview(EmoticonInfo info)
  {
  }
  
  /**
   * Discards the record and its file (result 2). The UI steps are posted to the UI thread, so a
   * caller on any thread can use it.
   */
  public void cancelPttAndResetUi(String path)
  {
    cancelSendPtt(path, false);
    activity.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        setOrientationLocked(true);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toast.makeText(activity, R.string.alert_record_error, Toast.LENGTH_LONG).show();
      }
    });
  }
  
  public void requestRefreshWithScroll(boolean scroll)
  {
    // true gives 131074: reload and jump to the bottom. false gives 131072: reload, and stay at
    // the bottom only if already there.
    requestRefresh((scroll ? 2 : 0) | 0x20000);
  }
  
  @Override
  public boolean canHandleGesture()
  {
    if (Logger.isEnabled())
      Logger.debug("MyOnGestureListener", Log.VERBOSE, "shouldRecordPositionY");
    // Panel 1 allows the gesture only when the soft keyboard is not active on the input. Panel 0,
    // or a hidden panel view, allows it and clears suppressGesture only when the edit field is
    // visible. All other cases refuse.
    panelType = panelContainer.getCurrentPanel();
    if (panelType == 1)
    {
      if (!((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive(inputEdit))
      {
        suppressGesture = false;
        return true;
      }
    }
    else if ((panelType == 0) || ((panelContainer.getPanelView() != null) && (panelContainer.getPanelView().getVisibility() != View.VISIBLE)))
    {
      if (inputEdit.getVisibility() == View.VISIBLE)
        suppressGesture = false;
      return true;
    }
    return false;
  }
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }
  
  protected void releaseVoice()
  {
    // Undoes startChat: hides the panel, drops the listeners and clears the facade's peer. Voice
    // playback is stopped only when Apollo voice is ready; otherwise an error toast is shown.
    panelContainer.hidePanel();
    unregisterListeners();
    BaseApplicationImpl.getInstance().getMessageFacade().clearPeer();
    if (BaseApplicationImpl.apolloVoiceReady)
    {
      APOLLOVOICE.StopPlayFile();
      return;
    }
    Toast.makeText(getActivity(), R.string.apollo_init_error, Toast.LENGTH_LONG).show();
  }
  
  @Override
  public void onItemDoubleClick(int position, View view, ListView listView)
  {
  }
  
  protected void finishInit(Intent intent)
  {
    // The subtitle is hidden first so that updateOnlineStatus's setSubtitleVisible(true) applies
    // the smaller title size. showProgress is set for later refreshes, but the header starts out
    // hidden.
    requestRefreshWithScroll(true);
    updateTitle(intent);
    setSubtitleVisible(false);
    updateOnlineStatus();
    checkFriendOnline();
    showProgress = true;
    showOverScrollProgress(false);
  }
  
  public void sendRecFile(String path)
  {
    // The record is found by path before the upload starts. The path is also saved as the facade's
    // sending path, which onUploadDone and onUploadError use to find it again.
    MessageRecord record = application.getMessageFacade().findMessageByFilePath(DataCenter.getInstance().createRoleCard().roleId, sessionInfo.uinString, sessionInfo.uinType, path);
    application.getMessageFacade().setSendingFilePath(path);
    if (BaseApplicationImpl.apolloVoiceReady)
    {
      int result = APOLLOVOICE.SendRecFile(path);
      // isUploading blocks new recordings in onTouch until the upload finishes or fails. A 5 s
      // DelayedTask is scheduled and stored in the pending map under the path, so onUploadDone can
      // cancel it.
      application.getMessageFacade().isUploading = true;
      DelayedTask task = new DelayedTask();
      task.setType(0);
      task.setRecord(record);
      task.setFilePath(path);
      Runnable timeoutTask = application.getTimeoutScheduler().postDelayed(task, 5000L);
      BaseApplicationImpl.getInstance().getBusinessHandler(0).getPendingRequests().put(path, timeoutTask);
      Logger.log("velo", Log.INFO, "sendRecFile" + result);
      return;
    }
    // Without Apollo voice, message 3 shows the init-error toast.
    handler.sendEmptyMessage(3);
  }
  
  protected void showOverScrollProgress(boolean show)
  {
    if (show)
    {
      // The progress view is inflated once and reused. It is installed only when no header is set
      // yet.
      if (chatListView.getOverScrollHeaderView() == null)
      {
        if (progressView == null)
          progressView = LayoutInflater.from(activity).inflate(R.layout.common_progressbar, null);
        chatListView.setOverScrollHeader(progressView);
      }
      return;
    }
    chatListView.setOverScrollHeader(null);
  }
  
  public boolean isRecordingActive()
  {
    return (voiceRecorder != null) && (voiceRecorder.isRecording());
  }
  
  protected void registerListeners()
  {
    application.getMessageFacade().addObserver(this);
    BaseApplicationImpl.getInstance().addListener(friendListener, false);
    BaseApplicationImpl.getInstance().addListener(messageListener, false);
    BaseApplicationImpl.getInstance().addListener(friendCardListener, false);
    BaseApplicationImpl.getInstance().addListener(factionListener, false);
    BaseApplicationImpl.getInstance().addListener(familyListener, false);
  }
  
  @TargetApi(8)
  public void setOrientationLocked(boolean restore)
  {
    // true restores the saved orientation. false saves the current request and pins the
    // orientation the screen has now.
    if (restore)
    {
      activity.setRequestedOrientation(savedOrientation);
      return;
    }
    savedOrientation = activity.getRequestedOrientation();
    int orientation = activity.getResources().getConfiguration().orientation;
    // Phones choose by configuration orientation alone, using the sensor-based variant when
    // DeviceUtils.isReverseLandscape() is true.
    if (!DeviceUtils.isTablet())
    {
      if (orientation == Configuration.ORIENTATION_PORTRAIT)
        activity.setRequestedOrientation(DeviceUtils.isReverseLandscape() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        activity.setRequestedOrientation(DeviceUtils.isReverseLandscape() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      return;
    }
    // Tablets also check display rotation: 180 and 270 pin the reverse variants, while 0 and 90
    // pin the normal ones.
    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    if ((rotation != Surface.ROTATION_0) && (rotation != Surface.ROTATION_90))
    {
      if ((rotation == Surface.ROTATION_180) || (rotation == Surface.ROTATION_270))
      {
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
          activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
          activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
      }
    }
    else if (orientation == Configuration.ORIENTATION_PORTRAIT)
    {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
    {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }
  
  protected void initViews()
  {
    panelContainer = ((XPanelContainer)activity.findViewById(R.id.root));
    panelContainer.setOnPanelChangeListener(this);
    chatContent = ((RelativeLayout)activity.findViewById(R.id.chat_content));
    titleBar = ((ViewGroup)activity.getWindow().findViewById(R.id.rlCommenTitle));
    leftTitleButton = (TextView)activity.getWindow().findViewById(R.id.ivTitleBtnLeft);
    rightTitleButton = (ImageView)activity.getWindow().findViewById(R.id.ivTitleBtnRightImage);
    leftTitleButton.setOnClickListener(this);
    rightTitleButton.setOnClickListener(this);
    titleView = ((TextView)activity.getWindow().findViewById(R.id.title));
    subtitleView = ((TextView)activity.getWindow().findViewById(R.id.title_sub));
    chatListView = ((ChatXListView)activity.findViewById(R.id.listView1));
    chatListView.setChatPie(this);
    // Stacking from the bottom with transcript mode off leaves all automatic scrolling to
    // refreshMessageList.
    chatListView.setStackFromBottom(true);
    chatListView.setOnTouchListener(this);
    chatListView.setOnScrollListener(this);
    chatListView.setOverScrollListener(this);
    chatListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
    chatListView.setDelAnimationDuration(300L);
    chatListView.setShowPanelListener(this);
    gestureDetector = new GestureDetector(activity, new ChatGestureListener(this));
    chatAdapter = new ChatAdapter(activity, sessionInfo);
    footerView = new View(activity);
    footerView.setLayoutParams(new FooterLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, activity.getResources().getDisplayMetrics())));
    // The footer is added before setAdapter, and refreshMessageList checks it to detect the bottom
    // position.
    chatListView.addFooterView(footerView);
    chatListView.setAdapter(chatAdapter);
    listScroller = new ListViewScroller(chatListView);
    funButton = ((ImageView)activity.getWindow().findViewById(R.id.fun_btn));
    funButton.setOnClickListener(this);
    emoButton = ((ImageView)activity.getWindow().findViewById(R.id.emo_btn));
    emoButton.setOnClickListener(this);
    inputEdit = ((XEditText)activity.getWindow().findViewById(R.id.input));
    inputEdit.setEditableFactory(EditableFactory.factory);
    inputEdit.addTextChangedListener(this);
    inputEdit.setOnClickListener(this);
    // Installs emojiFilter as the only filter on the input.
    inputEdit.setFilters(new InputFilter[] { emojiFilter });
    String model = Build.MODEL;
    // For device models whose names start with these prefixes, the selection-handle resource of a
    // fresh TextView is copied onto the input by reflection. Any failure is printed and ignored.
    if ((model != null) && ((model.startsWith("SH-")) || (model.startsWith("SBM")) || (model.startsWith("SHL"))))
    {
      // On these device models, give the input field the default text selection handle
      try
      {
        Field field = TextView.class.getDeclaredField("mTextSelectHandleRes");
        field.setAccessible(true);
        int handleRes = (Integer)field.get(new TextView(activity));
        field.set(inputEdit, handleRes);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    panelContainer.bindEditText(inputEdit);
    sendButton = ((TextView)activity.getWindow().findViewById(R.id.send_btn));
    sendButton.setOnClickListener(this);
    sendButton.setOnTouchListener(this);
    inputBar = ((LinearLayout)activity.getWindow().findViewById(R.id.inputBar));
  }
  
  public void sendText()
  {
    // Checks run in order: rate, partner online, byte length. Example: last send at 10000 ms and
    // now 10900 ms gives 900 ≤ 1000, so the send is refused.
    long now = System.currentTimeMillis();
    if ((lastSendTime != -1L) && (now - lastSendTime <= sendIntervalMillis))
    {
      Toast.makeText(activity, "您发送的速度太快，休息一下！", Toast.LENGTH_SHORT).show();
      return;
    }
    if ((sessionInfo.uinType == 1) && (sessionInfo.online == 0))
    {
      Toast.makeText(activity, "抱歉，您的好友不在线，无法进行聊天", Toast.LENGTH_SHORT).show();
      return;
    }
    String text = inputEdit.getText().toString();
    try
    {
      // If GBK encoding fails, the error is logged and the text is still sent.
      if (text.getBytes("gbk").length > maxTextBytes)
      {
        Toast.makeText(activity, R.string.send_string_out_of_length, Toast.LENGTH_SHORT).show();
        return;
      }
    }
    catch (Exception exception)
    {
      Logger.log("ChatActivity", Log.INFO, "decode to gbk failed!");
    }
    sendTextMessage(sessionInfo, text);
    // The field is cleared and the time stamped only after a successful send.
    inputEdit.setText("");
    lastSendTime = now;
  }
  
  protected void onBackClicked()
  {
    if (panelContainer.getCurrentPanel() == 1)
      panelContainer.hidePanel();
    activity.finish();
  }
  
  @Override
  public void onPanelDismissed()
  {
  }
  
  @Override
  public boolean handleMessage(Message message)
  {
    // Every case returns false.
    switch (message.what)
    {
    case 3:
      Toast.makeText(getActivity(), R.string.apollo_init_error, Toast.LENGTH_LONG).show();
      break;
    case 12:
      refreshMessageList();
      break;
    case 14:
      updatePanelSize(message.arg1, message.arg2);
      break;
    // The recorder is actually stopped here, 200 ms after stopRecord. The end sound plays only
    // when no voice record was inserted (recordingUniseq 0).
    case 16711686:
      if (Logger.isEnabled())
        Logger.debug("QQRecorder", Log.VERBOSE, "QQRecorder stop() is called,time is:" + System.currentTimeMillis());
      voiceRecorder.stop();
      if (recordingUniseq == 0L)
        SoundPlayer.play(R.raw.qq_aio_record_end, false);
      RecorderUtils.setKeepScreenOn(activity, false);
      break;
    // The 60 s timer from startRecordTimers stops the recording with reason 0 (send).
    case 16711687:
      stopRecord(0);
      break;
    // This case calls handleRecordResult with a null path, so it neither refreshes nor changes
    // records.
    case 16711688:
      handleRecordResult(0, null, -1L);
      break;
    // The 50 s timer starts the dialog's countdown only if the dialog is still shown, attached and
    // the activity is not finishing.
    case 267387139:
      if ((recordDialog != null) && (recordDialog.isShowing()) && (recordDialog.getWindow() != null) && (!activity.isFinishing()))
        recordDialog.startCountDown();
      break;
    default:
      break;
    }
    return false;
  }
  
  @Override
  public void onKeyboardOpen()
  {
    suppressGesture = true;
  }
  
  protected void hideKeyboardIfPanelShown()
  {
    if (panelContainer.getCurrentPanel() == 1)
      hideKeyboard();
  }
  
  protected void onPause()
  {
  }
  
  protected void onDestroy()
  {
    // Teardown: list recycling and media playback are released, the handler and facade observer
    // are unregistered, any scroll animation is cancelled and the keyboard is hidden if it was on
    // the input.
    if (chatListView != null)
      chatListView.setRecyclerListener(null);
    if (mediaPlayerManager != null)
    {
      mediaPlayerManager.stop(true);
      mediaPlayerManager.release();
    }
    application.unregisterHandler(ChatActivity.class);
    application.getMessageFacade().deleteObserver(this);
    if (listScroller != null)
      listScroller.cancelScroll();
    InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager.isActive(inputEdit))
      inputMethodManager.hideSoftInputFromWindow(panelContainer.getWindowToken(), 0);
  }
  
  public void hideKeyboard()
  {
    if ((activity != null) && (panelContainer != null))
    {
      InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null)
        inputMethodManager.hideSoftInputFromWindow(panelContainer.getWindowToken(), 0);
    }
  }
  
  @Override
  public void onDeletePressed()
  {
    EmotionUtils.deleteBeforeCursor(inputEdit);
  }
  
  @Override
  public void onSettingClicked()
  {
  }
  
  @Override
  public void onClick(View view)
  {
    int id = view.getId();
    // Any click except the back button sets ChatState.active.
    if (id != R.id.ivTitleBtnLeft)
      ChatState.active = true;
    switch (id)
    {
    case R.id.fun_btn:
      // fun_btn toggles between voice and text. Leaving voice also closes the panel.
      if (inputMode == 1)
      {
        panelContainer.hidePanel();
        setInputMode(0);
        break;
      }
      setInputMode(1);
      break;
    case R.id.input:
      ChatState.active = true;
      break;
    case R.id.emo_btn:
      // The emoticon button switches to text mode, then switches panel 2 to panel 1 or opens panel
      // 2.
      setInputMode(0);
      if (inputMode != 1)
      {
        if (panelContainer.getCurrentPanel() == 2)
        {
          panelContainer.openPanel(1);
          break;
        }
        panelContainer.openPanel(2);
      }
      break;
    case R.id.send_btn:
      // An empty field shows a toast. Otherwise text is sent only in text mode.
      if (TextUtils.isEmpty(inputEdit.getEditableText().toString()))
      {
        Toast.makeText(activity, "消息不可以为空!", Toast.LENGTH_SHORT).show();
        break;
      }
      if ((inputMode == 0) && (inputEdit.getText().length() > 0))
        sendText();
      break;
    case R.id.ivTitleBtnLeft:
      onBackClicked();
      break;
    case R.id.ivTitleBtnRightImage:
    {
      Intent intent = new Intent(getActivity(), ConversationsettingActivity.class);
      intent.putExtra("from_where", sessionInfo.uinType);
      activity.startActivity(intent);
      break;
    }
    default:
      break;
    }
  }
  
  @Override
  public void onDownloadDone()
  {
    Logger.log("Corvin", Log.INFO, "BaseChatPie.onDownloadDone");
  }
  
  @Override
  public void onDownloadError(int code, String message)
  {
  }
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    int action = event.getAction();
    if (Logger.isEnabled())
      Logger.debug(ChatLogTags.TAG, Log.VERBOSE, "chat list onTouch() is called,action is:" + action);
    switch (view.getId())
    {
    case R.id.voice_input_btn:
      // Recording starts only if no upload is running, external storage is mounted and writable,
      // there is free space, and no recording is in progress.
      if (action == MotionEvent.ACTION_DOWN)
      {
        // Recording starts only if no upload is running, external storage is mounted and writable,
        // RecorderUtils reports space, and no recording is active. Each failure shows its own
        // toast.
        if (BaseApplicationImpl.getInstance().getMessageFacade().isUploading)
        {
          Toast.makeText(activity, R.string.ptt_SendRecFile_ing, Toast.LENGTH_LONG).show();
          break;
        }
        File storageDirectory = Environment.getExternalStorageDirectory();
        boolean writable = storageDirectory.exists() && storageDirectory.canWrite();
        if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && writable))
        {
          Toast.makeText(activity, R.string.nosdcardnosend, Toast.LENGTH_SHORT).show();
          break;
        }
        if (!RecorderUtils.isAvailable())
        {
          Toast.makeText(activity, R.string.sdcard_full_no_send, Toast.LENGTH_SHORT).show();
          break;
        }
        if (isRecordingActive())
        {
          Toast.makeText(activity, "请稍后单击", Toast.LENGTH_SHORT).show();
          break;
        }
        Log.i("Tamber", "base pie1");
        // Current playback is stopped before recording. Without Apollo voice a toast is shown, but
        // recording still starts.
        if (BaseApplicationImpl.apolloVoiceReady)
          APOLLOVOICE.StopPlayFile();
        else
          Toast.makeText(getActivity(), R.string.apollo_init_error, Toast.LENGTH_LONG).show();
        startVoiceRecording();
        // The down event goes to the new dialog. Later events reach the dialog only while
        // recording is active.
        recordDialog.handleTouch(event);
        break;
      }
      if ((recordDialog != null) && (isRecordingActive()))
      {
        if (Logger.isEnabled())
          Logger.debug("velo", Log.VERBOSE, "voice input button on touch up");
        recordDialog.handleTouch(event);
      }
      break;
    case R.id.listView1:
      // Media playback is unpaused on touch down and paused on up or cancel. Every list touch then
      // feeds the gesture detector. Returning false lets the views handle the event too.
      if (action == MotionEvent.ACTION_DOWN)
        mediaPlayerManager.setPaused(false);
      else if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL))
        mediaPlayerManager.setPaused(true);
      gestureDetector.onTouchEvent(event);
      break;
    default:
      break;
    }
    return false;
  }
  
  @Override
  public void onUploadDone(float playTime, byte[] fileId)
  {
    Logger.log("velo", Log.INFO, "playtime = " + playTime + "fileID = " + fileId.toString());
    // The upload flag is cleared even when no record is found. The record is found through the
    // sending path saved by sendRecFile.
    application.getMessageFacade().isUploading = false;
    MessageRecord record = application.getMessageFacade().findMessageByFilePath(DataCenter.getInstance().createRoleCard().roleId, sessionInfo.uinString, sessionInfo.uinType, application.getMessageFacade().getSendingFilePath());
    if (record == null)
    {
      Logger.log("velo", Log.INFO, "上传完成，但是未找到本地文件！Error");
    }
    else
    {
      Logger.log("Corvin", Log.INFO, "onUploadDone.上传成功!!!");
      // The 5 s timeout task is removed from the pending map by the record's path and taken off
      // the scheduler before the record is sent with its file id and play time.
      BaseApplicationImpl.getInstance().getTimeoutScheduler().getLooperHandler().removeCallbacks((Runnable)BaseApplicationImpl.getInstance().getBusinessHandler(0).getPendingRequests().remove(record.filePath));
      record.fileId = fileId;
      record.playTime = playTime;
      application.getMessageFacade().sendRecord(application, sessionInfo, record, false);
    }
    // The sending path is reset in both branches.
    application.getMessageFacade().setSendingFilePath("");
  }
  
  @Override
  public void onUploadError(int code, String message)
  {
    // Code 11 is ignored and leaves isUploading set. Any other error clears it and keeps the
    // message through cancelSendPtt(..., true). Result 3 looks the record up by recordingUniseq.
    if (code != 11)
    {
      application.getMessageFacade().isUploading = false;
      MessageRecord record = application.getMessageFacade().findMessageByFilePath(DataCenter.getInstance().createRoleCard().roleId, sessionInfo.uinString, sessionInfo.uinType, application.getMessageFacade().getSendingFilePath());
      cancelSendPtt(record != null ? record.filePath : null, true);
      application.getMessageFacade().setSendingFilePath("");
    }
  }
  
  @Override
  public void onAddClicked()
  {
  }
  
  public void startRecord()
  {
    if (handler != null)
    {
      // A queued 16711688 message is run at once, then every recording timer is cleared so none
      // from the last session fires during this one.
      if (handler.hasMessages(16711688))
      {
        handler.removeMessages(16711688);
        handleRecordResult(0, null, -1L);
      }
      this.handler.removeMessages(16711688);
      this.handler.removeMessages(16711686);
      this.handler.removeMessages(16711687);
      this.handler.removeMessages(267387139);
    }
    mediaPlayerManager.stop(true);
    if (Logger.isEnabled())
      Logger.debug("Corvin", Log.VERBOSE, "startRecord() is called");
    if (voiceRecorder == null)
      voiceRecorder = new VoiceRecorder();
    // The file path comes from the account's role id. The dialog receives recorder events, the
    // screen stays on, and the cancel reason is reset before start.
    String path = RecorderUtils.buildVoicePath(DataCenter.getInstance().getAccountCard().roleid, null, null);
    if (Logger.isEnabled())
      Logger.trace("QQRecorder", Log.VERBOSE, "path: " + path);
    voiceRecorder.setListener(recordDialog);
    RecorderUtils.setKeepScreenOn(activity, true);
    if (Logger.isEnabled())
      Logger.debug("Corvin", Log.VERBOSE, "QQRecorder start() is called,time is:" + System.currentTimeMillis());
    recordCancelReason = 0;
    voiceRecorder.start(path);
  }
  
  public void resetVoiceUi()
  {
    activity.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        // The UI thread dismisses the dialog only if it is still shown and attached. Exceptions
        // from a dialog already detached from its window are ignored, and the field is then
        // cleared.
        if ((recordDialog != null) && (recordDialog.isShowing()) && (recordDialog.getWindow() != null) && (!activity.isFinishing()))
        {
          try
          {
            if (Logger.isEnabled())
              Logger.debug("QQRecorder", Log.VERBOSE, "pttDlg dismiss");
            recordDialog.dismiss();
          }
          catch (IllegalStateException | IllegalArgumentException exception)
          {
            // The dialog may already be detached from its window
          }
          recordDialog = null;
        }
        // Restores orientation and the button's normal look. voiceInputButton must already exist,
        // which means voice mode was entered before.
        setOrientationLocked(true);
        voiceInputButton.setText(R.string.aio_press_speak_label);
        voiceInputButton.setBackgroundResource(R.drawable.aio_voice_button_normal);
        voiceInputButton.setTextColor(activity.getResources().getColor(R.color.aio_input_button));
      }
    });
  }
  
  public void startRecordTimers()
  {
    // At 50 s the dialog countdown starts (message 267387139). At 60 s the recording is stopped
    // and sent (message 16711687).
    lastActivityTime = System.currentTimeMillis();
    handler.sendEmptyMessageDelayed(267387139, 50000L);
    handler.sendEmptyMessageDelayed(16711687, 60000L);
  }
  
  @Override
  public void onPanelTouch()
  {
  }
  
  @Override
  public void onPanelRelease()
  {
  }
  
  @Override
  public void update(Observable observable, Object data)
  {
    // Only RefreshContext updates whose tag is a ChatMessageSource lead to a refresh. Other data
    // is ignored.
    if (data == null)
      return;
    if (data instanceof MessageRecord)
    {
      if (data instanceof ChatMessage)
      {
        MessageRecord record = (MessageRecord)data;
      }
      return;
    }
    if (!(data instanceof RefreshContext))
      return;
    RefreshContext context = (RefreshContext)data;
    if (!(context.tag instanceof ChatMessageSource))
      return;
    ChatMessageSource source = (ChatMessageSource)context.tag;
    // Only results for this session, whose stamp equals the latest load-more request, are used.
    // Results from an earlier pull, or for another chat, are dropped; messageHolder stays as is.
    if ((sessionInfo.uinString != null) && (sessionInfo.uinString.equals(source.getUinString())) && (lastScrollTime == source.getLastScrollTime()) && (context.isJoined))
    {
      // The accepted context replaces messageHolder. The loading header stays available only while
      // the history is not complete.
      messageHolder = context;
      showProgress = !messageHolder.isComplete;
      // The refresh waits until 300 ms after the load-more request. Example: request at 1000 ms
      // and result at 1120 ms give a 180 ms delay. A negative delay runs at once.
      long delay = lastScrollTime + 300L - SystemClock.uptimeMillis();
      handler.postDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          // Each choice reloads and keeps the position: 131078 (mode 6) for an ended first page,
          // 131077 (mode 5) for ended history, 131075 (mode 3) otherwise.
          if (messageHolder.isEnded)
          {
            if (messageHolder.isFirstPage)
            {
              BaseChatPie.this.requestRefresh(131078);
              return;
            }
            BaseChatPie.this.requestRefresh(131077);
            return;
          }
          BaseChatPie.this.requestRefresh(131075);
        }
      }, delay <= 0L ? 0L : delay);
    }
  }
}
