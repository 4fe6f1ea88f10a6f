/*
 * Runs the sign-in reward screen: a grid of daily entries, a running total and a sign-in button,
 * all driven by replies from a shared request handler. Each resume registers signinInfoObserver
 * with the application and sends request 10007, and each pause unregisters it, so replies are only
 * handled while the screen is in front. The observer's result callbacks copy the totals and the
 * day list into fields and post REFRESH_LIST to mHandler. They then check that each day of the
 * month carries reward items. Failures go to showErrorDialog or error_dialog, and most of those
 * close the screen once OK is pressed. onCreate must run initVariables before initViews, because
 * the views bind to the adapter built there.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.ListReplyListener;
import com.tencent.tmgp.ylonline.app.ListRequestHandler;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.pb.DetailResponse;
import com.tencent.tmgp.ylonline.pb.QueryResponse;
import com.tencent.tmgp.ylonline.pb.SignInDayInfo;
import com.tencent.tmgp.ylonline.utils.AccountUtils;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SignInAwardActivity extends BaseActivity {
  /**
   * Result codes read by onActivityResult; SELECTROLE_CHANGED is also the only request code it
   * handles.
   */
  public static final int SELECTROLE_NOT_CHANGED = 0;
  public static final int SELECTROLE_CHANGED = 1;
  /**
   * Message code posted to mHandler after each reply that carries data, before the day list is
   * checked.
   */
  static final int REFRESH_LIST = 1001;
  String PHOTO_URL_PREFIX = "http://img.example/app/item_icon/v0001/";
  SignInHandler mHandler;
  CustomDialog dialog = null;
  /**
   * Set true when a reply reports signDays of 0 or less. While it is true the button sends nothing
   * and refreshUI shows the signin_su background.
   */
  boolean signinFlag = false;
  /**
   * Only onDetailResult sets this true, and only after the check passes. onQueryResult resets it,
   * so refreshUI shows its toast only after that path.
   */
  boolean alreadySigned = false;
  /**
   * These defaults apply until the first reply overwrites them.
   */
  int signupAllNum = 1;
  int signinMonthNum = 30;
  int signinDayNum = 0;
  /**
   * Each reply replaces this with its own day list, whose entries are cast to SignInDayInfo.
   */
  List signupDays = new ArrayList();
  SignInAdapter adapter;
  private ImageView returnLeft;
  private TextView signCount;
  private GridView signList;
  private TextView awardInfo;
  private Button signupBtn;
  ListRequestHandler requestHandler;
  private RoleInfoPanel roleInfoPanel;
  private View root;
  /**
   * Business handler 2 is the shared sender used for both request codes. The adapter and handler
   * built here are needed by initViews.
   */
  private void initVariables() {
    roleInfoPanel = new RoleInfoPanel(BaseApplicationImpl.getInstance(), this);
    requestHandler = (ListRequestHandler) BaseApplicationImpl.getInstance()
        .getBusinessHandler(2);
    adapter = new SignInAdapter(this, this);
    this.mHandler = new SignInHandler(this);
  }

  /**
   * The bundle is not read. The adapter is handed signupDays as it is now, which is the initial
   * empty list.
   */
  private void initViews(Bundle bundle) {
    roleInfoPanel.noop();
    roleInfoPanel.bindView(root, false, false);
    awardInfo = (TextView)findViewById(R.id.award_info);
    returnLeft = (ImageView)findViewById(R.id.return_left);
    signCount = (TextView) findViewById(R.id.signcount);
    signList = (GridView) findViewById(R.id.signlist);
    adapter.setData(signupDays);
    signList.setAdapter(adapter);
    // A transparent selector hides the press highlight on grid cells.
    signList.setSelector(new ColorDrawable(Color.TRANSPARENT));
    signupBtn = (Button) findViewById(R.id.signin);
    
    awardInfo.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in = new Intent(SignInAwardActivity.this,SignRuleActivity.class);
				startActivity(in);
			}
    });
    
    returnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
    });
    
    signupBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Clicks do nothing while signinFlag is true, so request 10005 goes out only when
				// the last reply had signDays above 0.
				if(!signinFlag){
					requestHandler.sendRequest(10005);
				}
			}      	
      	
      });
  }
  /**
   * The second argument to addListener is false. Since onResume calls this every time, coming back
   * to the screen re-registers the observer and queries again. onPause removes the observer.
   */
  private void loadData() {
    BaseApplicationImpl.getInstance().addListener(signinInfoObserver,
        false);
    requestHandler.sendRequest(10007);
  }
  
  /**
   * The background follows signinFlag, and the toast needs alreadySigned as well. The count text
   * is always rewritten; for example, signupAllNum 5 gives "已累计5次".
   */
  final void refreshUI() {
	  if(signinFlag){
	    signupBtn.setBackgroundResource(R.drawable.signin_su);
	    if(alreadySigned){
	    	Toast.makeText(getApplicationContext(), "签到成功！奖励已通过游戏内邮件发送，请登陆游戏查收！",Toast.LENGTH_LONG).show();
	    }
	  }else{
	    signupBtn.setBackgroundResource(R.drawable.signin_btn);
	  }
	  signCount.setText("已累计"+signupAllNum+"次");
  }

  /**
   * Receives the replies for this screen. Detail replies report errors through error_dialog and
   * query replies through showErrorDialog, so the same error code can act differently on each
   * path.
   */
  ListReplyListener signinInfoObserver = new ListReplyListener() {
    @Override
    protected void onTimeout(boolean isSuccess, Object payload) {
      // The timeout dialog is kept in a field so onDestroy can dismiss it, and a later timeout
      // leaves a shown one in place. The other dialogs are not tracked. Pressing OK closes the
      // screen.
      if (dialog != null && dialog.isShowing())
        return;
      dialog = DialogUtil
          .createDialog(SignInAwardActivity.this,
              R.layout.yl_warning_dialog,
              getString(R.string.dialog_warning_web),
              getResources().getString(
                  R.string.signin_timeout_error), 0,
              R.string.button_ok, null,
              new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface,
                    int which) {

                  dialogInterface.dismiss();
                  finish();
                }
              });
      if (!dialog.isShowing()) {
        dialog.show();
      }
    }

    @Override
    protected void onDetailResult(boolean success,
        Object payload) {
        if (success) {
            try {
                // Any exception in this block is reported below as a data error with code 1, for
                // example when the payload has another type or a list index is out of range.
                DetailResponse dsi = (DetailResponse) payload;
                // A zero retCode means the reply arrived. hasErrCode then carries a business error
                // in errCode, and -1 to -4 pick the message. Other codes keep the generic
                // signin_error text.
                if (dsi.getHeader().getRetCode() == 0) {
                    if (dsi.getHeader().hasErrCode()) {

                        String msg = getResources().getString(
                                R.string.signin_error);
                        // Any errCode besides -1 to -4 keeps the generic message, and error_dialog
                        // shows nothing for it; for example, -5 produces no dialog.
                        int ret = dsi.getHeader().getErrCode();
                        if (ret == -2) {
                            msg = getResources()
                                    .getString(R.string.signin_function_none);
                        } else if (ret == -3) {
                            msg = getResources().getString(
                                    R.string.signin_function_overdue);
                        } else if (ret == -1) {
                            msg = getResources().getString(
                                    R.string.signin_already);
                        } else if (ret == -4) {
                            msg = getResources().getString(
                                    R.string.signin_param_error);
                        }

                        error_dialog(ret, msg);

                    } else {
                        signupAllNum = dsi.getTotalNum();
                        signinDayNum = dsi.getSignDays();
                        signinMonthNum = dsi.getMonthDays();
                        // For example, signDays 3 leaves signinFlag false and the button active,
                        // while 0 sets it true.
                        if (signinDayNum > 0) {
                            signinFlag = false;
                        } else {
                            signinFlag = true;
                        }
                        int monthNum = signinMonthNum;
                        signupDays = dsi.getSignDayList();

                        // The refresh is posted before the check, so the list updates even when
                        // the check then shows an error.
                        mHandler.sendEmptyMessage(REFRESH_LIST);
                        if (monthNum > 0) {
                            // This indexes the day list up to monthDays - 1, so the list must hold
                            // at least monthDays entries. An index past its end throws, and the
                            // catch below reports a data error.
                            for (int i = 0; i < monthNum; i++) {
                                if (((SignInDayInfo) signupDays.get(i)).getSignedItems() == null
                                        || ((SignInDayInfo) signupDays
                                                .get(i)).getSignedItems()
                                                .size() == 0) {
                                    error_dialog(
                                            1,
                                            getResources()
                                                    .getString(
                                                            R.string.signin_info_data_error));
                                    return;
                                }
                            }
                            // Reached only when each of the first monthDays entries has a
                            // non-empty item list.
                            alreadySigned = true;
                        } else {
                            // A monthDays of 0 or below counts as a failed sign-in, and code 1
                            // closes the screen on OK.
                            error_dialog(
                                    1,
                                    getResources().getString(
                                            R.string.signin_error));
                        }
                    }
                } else {
                    // A non-zero retCode means the reply carried no usable data.
                    error_dialog(1, getResources()
                            .getString(R.string.signin_error));
                }

            } catch (Exception e) {
                e.printStackTrace();
                error_dialog(1, getResources().getString(
                        R.string.signin_info_data_error));
            }
        } else {
            error_dialog(1, getResources().getString(
                    R.string.signin_error));
        }
    }

    @Override
    protected void onQueryResult(boolean success,
        Object payload) {

      // Follows the same steps as onDetailResult with different messages. Here -1 leads to a
      // logout instead of a reload.
      if (success) {
        try {
          QueryResponse qsi = (QueryResponse) payload;
          if (qsi.getHeader().getRetCode() == 0) {

            if (qsi.getHeader().hasErrCode()) {

              String msg = getResources().getString(
                  R.string.signin_info_load_error);
              // Codes other than -1, -2 and -3 keep signin_info_load_error. showErrorDialog
              // displays nothing for -4 or any other unlisted code.
              int ret = qsi.getHeader().getErrCode();
              if (ret == -2) {
                msg = getResources().getString(
                    R.string.signin_info_data_error);
              } else if (ret == -3) {
                msg = getResources().getString(
                    R.string.signin_function_close);
              } else if (ret == -1) {
                msg = getResources().getString(
                    R.string.signin_login_again);
              }

              showErrorDialog(ret, msg);

            } else {

              signupAllNum = qsi.getTotalNum();
              signinDayNum = qsi.getSignDays();
              signinMonthNum = qsi.getMonthDays();
              if (signinDayNum > 0) {
                signinFlag = false;
              } else {
                signinFlag = true;
              }
              int monthNum = signinMonthNum;
              // The same length rule applies here: the list must hold at least monthDays entries,
              // or the index throws into the catch.
              signupDays = qsi.getSignDayList();
              mHandler.sendEmptyMessage(REFRESH_LIST);
              if (monthNum > 0) {
                for (int i = 0; i < monthNum; i++) {
                  if (((SignInDayInfo) signupDays.get(i)).getSignedItems() == null
                      || ((SignInDayInfo) signupDays.get(i))
                          .getSignedItems().size() == 0) {
                    showErrorDialog(1,
                        getResources().getString(
                            R.string.signin_info_data_error));
                    return;
                  }
                }

                // Cleared so a plain query never triggers the success toast in refreshUI.
                alreadySigned = false;
              } else {
                showErrorDialog(1,
                    getResources().getString(
                        R.string.signin_info_data_error));
              }
            }

          } else {
            showErrorDialog(
                1,
                getResources().getString(
                    R.string.signin_info_load_error));
          }

        } catch (Exception e) {
          e.printStackTrace();
          // Code 1 closes the screen once the user confirms.
          showErrorDialog(1, getResources().getString(
              R.string.signin_info_data_error));
        }
      } else {
        showErrorDialog(1,
            getResources().getString(R.string.signin_info_load_error));
      }
    }
  };

  /**
   * The layout is inflated by hand so the root view can be passed to roleInfoPanel.bindView in
   * initViews.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	root = inflater.inflate(R.layout.fragment_signin, null,false);
	setContentView(root);
    initVariables();
    initViews(savedInstanceState);
  }

  /**
   * Only -3, -2, 1 and -1 produce a dialog, and only while resumed. Every other code returns
   * without showing anything.
   */
  public void showErrorDialog(int errCode, String info) {
    if (isResumed()) {
      switch (errCode) {
      case -3:
      case -2:
      case 1:
        DialogUtil.createDialog(SignInAwardActivity.this,
            R.layout.yl_warning_dialog,
            getString(R.string.dialog_warning_web), info, 0,
            R.string.button_ok, null,
            new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialogInterface, int which) {

                dialogInterface.dismiss();
                finish();
              }
            }).show();
        break;
      // On OK, -1 logs the account out and opens LoginActivity with CLEAR_TOP. It also closes the
      // application session and finishes this screen.
      case -1:
        DialogUtil.createDialog(SignInAwardActivity.this,
            R.layout.yl_warning_dialog,
            getString(R.string.dialog_warning_web), info, 0,
            R.string.button_ok, null,
            new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                AccountUtils.logout(SignInAwardActivity.this);
                Intent intent = new Intent(SignInAwardActivity.this,
                    LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                BaseApplicationImpl.getInstance().getSession().close();
                finish();
              }
            }).show();
        break;

      }
    }
  }

  /**
   * Here -1 (signin_already on the detail path) keeps the screen open and resends 10007 on OK to
   * reload the state. -4, -2, -3 and 1 close the screen. Any other code, or a call while not
   * resumed, shows nothing.
   */
  public void error_dialog(int errCode, String msg) {
    if (isResumed()) {
      switch (errCode) {
      case -1:
        DialogUtil.createDialog(SignInAwardActivity.this,
            R.layout.yl_warning_dialog,
            getString(R.string.dialog_warning_web), msg, 0,
            R.string.button_ok, null,
            new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialogInterface, int which) {

                requestHandler.sendRequest(10007);
                dialogInterface.dismiss();
              }
            }).show();
        break;
      case -4:
      case -2:
      case -3:
      case 1:
        DialogUtil.createDialog(SignInAwardActivity.this,
            R.layout.yl_warning_dialog,
            getString(R.string.dialog_warning_web), msg, 0,
            R.string.button_ok, null,
            new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialogInterface, int which) {

                dialogInterface.dismiss();
                finish();
              }
            }).show();
        break;
      }
    }
  }
  /**
   * Only request code 1 is handled. A non-zero result refreshes the role panel. A zero result with
   * an existing role card reconnects to the server and writes roleId and pushSetFlag back through
   * createRoleCard.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
      switch (requestCode)
      {
          case SELECTROLE_CHANGED:
          {
              if (resultCode != SELECTROLE_NOT_CHANGED)
              {
                  roleInfoPanel.refreshRoleInfo();
              }
              else
              {
                  RoleCard card = DataCenter.getInstance().createRoleCard();
                  if (card != null)
                  {
                      // 重新连接游戏服务器
                      RoleCardManager.getInstance().connectToServer();
                      
                      DataCenter.getInstance().createRoleCard().roleId =card.roleId;
                      DataCenter.getInstance().createRoleCard().pushSetFlag = card.pushSetFlag;
                  }
              }
              break;
          }
      }
  }
  /**
   * Dismisses the tracked timeout dialog so it does not stay attached to the finished activity.
   * Untracked dialogs are not touched.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  /**
   * Mirrors onResume. After this, replies no longer reach signinInfoObserver, and the isResumed
   * checks in the dialog methods would also suppress dialogs.
   */
  @Override
  protected void onPause() {
    super.onPause();
	roleInfoPanel.detach();
    BaseApplicationImpl.getInstance()
        .removeListener(signinInfoObserver);
  }

  @Override
  protected void onResume() {
    super.onResume();
	roleInfoPanel.attach();
    loadData();
  }

}
