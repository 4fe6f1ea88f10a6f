/*
 * A screen where the user picks a game region, then a server, then a role, all from a header
 * placed above a role ListView, and then binds that role to the account. The region tree arrives
 * through messageObserver.onInit. Clicking a server queues its connect URL for the background
 * RoleRequestThread through requestRoleList, and the role list comes back in
 * roleObserver.onRoleListLoaded. The bind button sends request 10002 with the chosen role id, and
 * onRoleSelected either finishes the flow or turns the server's error codes into the shared
 * warning dialog. What that dialog's OK button does depends on dialog_click_type, which every
 * caller sets just before onShowDialog.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.CoreService;
import com.tencent.tmgp.ylonline.app.HeadPicTask;
import com.tencent.tmgp.ylonline.app.RoleBindHandler;
import com.tencent.tmgp.ylonline.app.RoleCardManager;
import com.tencent.tmgp.ylonline.app.RoleResultListener;
import com.tencent.tmgp.ylonline.app.DefaultMessageHandler;
import com.tencent.tmgp.ylonline.data.AccountCard;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.data.TreeNode;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.pb.ProfileData;
import com.tencent.tmgp.ylonline.pb.RoleListResponse;
import com.tencent.tmgp.ylonline.utils.AccountUtils;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.tmgp.ylonline.utils.Logger;
import com.tencent.tmgp.ylonline.widget.SelectRollGridView;
import com.tencent.widget.CustomDialog;
import com.tencent.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as the cancel listener for the loading spinner and as the click listener for the header
 * rows and the buttons.
 */
public class SelectRollActivity extends com.tencent.tmgp.ylonline.app.BaseActivity implements
		DialogInterface.OnCancelListener, View.OnClickListener {
	

	/**
	 * Chooses the spinner message in showJuhua: loading servers, binding a role, or loading the
	 * player list.
	 */
	private static final int SHOW_JU_HUA_TYPE_GET_SERVERS   = 1;
	private static final int SHOW_JU_HUA_TYPE_ROLE_BIND 	= 2;
	private static final int SHOW_JU_HUA_TYPE_GET_ROLE_LIST = 3;
	
	/**
	 * ROLE_BIND_SUCCESS is put into the "bindstatus" extra of the MainActivity intent after a
	 * first-time bind.
	 */
	public static final int ROLE_BIND_SUCCESS = 1;
	public static final int ROLE_BIND_FAIL    = 2;

	/**
	 * Passed to setResult when a bind succeeds and this screen was not opened with isFirst.
	 */
	public static final int SELECTROLE_CHANGED = 1;
	public static final int SELECTROLE_NOT_CHANGED = 0;

	/**
	 * Region nodes; each region's children are its servers, and each server's first child carries
	 * dynamicInfo.connectUrl. gameServerList is swapped to the children of whichever region was
	 * picked.
	 */
	ArrayList<TreeNode> gameRegionList = new ArrayList<TreeNode>();
	ArrayList<TreeNode> gameServerList = new ArrayList<TreeNode>();

	/**
	 * Replaced by each loaded role list and cleared whenever the region or server is clicked.
	 */
	ArrayList<RoleCard> gameRollList = new ArrayList<RoleCard>();

	
	private Button btn_bind_now;
	private ImageButton btn_back_t;

	public RoleCard rc_world = null;
	/**
	 * Expects the ImageView's tag to hold an Integer drawable id; a null tag makes the unboxing
	 * throw.
	 */
	final int getDrawableId(ImageView img) {
		return (Integer) img.getTag();
	}

	/**
	 * An empty roleId means no role is chosen, which the bind button refuses; roleIdL is the
	 * numeric id sent with request 10002 and on retries.
	 */
	RoleCard selectedRole = new RoleCard();
	RoleBindHandler rolebindhandler;
	


	/**
	 * Taken from the first child of the clicked server, and copied into acc.serverUrl on a
	 * successful bind only when it is non-empty.
	 */
	String connectUrl;
	/**
	 * Scratch account card filled by the clicks; its region, server and URL reach the shared
	 * DataCenter card only in onRoleSelected.
	 */
	AccountCard acc;


	ListView listCharacter;
	RoleListAdapter adapterCharacter;

	SelectRollGridView gridRegion;
	SelectRollGridView gridServer;
	SelectOptionAdapter adapterRegion;
	SelectOptionAdapter adapterServer;
	/**
	 * Names of the current region and server; onInit matches them by name to reopen an already
	 * bound selection.
	 */
	String choosenregion;
	String choosenserver;
	
    /**
     * Text and image of the last clicked grid cell, kept so the next click can restore that cell
     * to white text and the button_style background.
     */
    TextView ckRecordregion;
    TextView ckRecordserver;
    ImageView ckBtnregion;
    ImageView ckBtnserver;

	private View selectRegion, selectServer, selectCharacter;
	/**
	 * Arrows beside the region, server and character rows: down_arr once the row has a value,
	 * down_arr_noinf once it has been cleared.
	 */
	ImageView checkarr0,checkarr1,checkarr2;
	// 记录选中的选项
	TextView selectedregion_text, selectedserver_text, selectedchar_text;
	ImageView selected_role_head;
	int indexrigion;
	// 记住角色的位置
	protected int mposition;

	/**
	 * Read from the "isFirst" extra. When true, the back button is hidden and success launches
	 * MainActivity; when false, skip is hidden and success returns a result.
	 */
	boolean isFirst;

	/**
	 * Stays true until a non-empty region list is seen; initData and onInit use it to choose
	 * between showing and hiding the spinner.
	 */
	boolean gettingGameServer = true;

	/**
	 * Built once in showJuhua and reused for every spinner message.
	 */
	private LoadingDialog mJuhua;

	/**
	 * tryNum is reset to MAX_TRY_NUM on each bind click and is counted down in judge_ret_data.
	 */
	private final int MAX_TRY_NUM = 3;
	private int tryNum = MAX_TRY_NUM;

	// request sender thread relative
	List reqRoleList = new ArrayList();
	/**
	 * Guards reqRoleList: requestRoleList adds and notifies under it, and onDestroy calls
	 * notifyAll on it after lowering isSenderThreadRunning.
	 */
	Object reqRoleLock = new Object();
	private RoleRequestThread senderThread = new RoleRequestThread(this);
	boolean isSenderThreadRunning = false;


	// Dialog relative

	private CustomDialog dialog = null;
	/**
	 * Selects the OK action of the shared dialog: 0 finishes, 1 logs out and opens login, 2 opens
	 * MainActivity, and any other value (-1 here) only dismisses.
	 */
	int dialog_click_type = 0;

	
	/**
	 * Builds the single shared warning dialog only while the activity is not finishing;
	 * onShowDialog calls this again if dialog is still null.
	 */
	private void dialog_oncreate() {
		if (!(this == null || isFinishing())) {
			dialog = DialogUtil.createDialog(this, R.layout.yl_warning_dialog,
					getString(R.string.dialog_warning_web), "", 0,
					R.string.button_ok, null,
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The spinner is hidden first so it never stays on screen after the
							// dialog's action, including the plain dismiss case.
							hideJuhua();
							switch (dialog_click_type) {
							case 0:
								finish();
								break;
							case 1:
								// Logs out, then brings LoginActivity to the top with CLEAR_TOP
								// before this screen finishes.
								AccountUtils.logout(SelectRollActivity.this);
								Intent intent = new Intent(SelectRollActivity.this,
										LoginActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								dialog.dismiss();

								finish();
								break;
							case 2:
								Intent intent2 = new Intent(SelectRollActivity.this,
										MainActivity.class);
								intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

								startActivity(intent2);
								// Passing zero resources switches to MainActivity with no
								// transition animation.
								SelectRollActivity.this.overridePendingTransition(0, 0);
								finish();
								break;
							default:
								break;
							}
							dialog.dismiss();
						}
					});
		}
	}

	/**
	 * Runs at the end of onCreate. For example, on a first open gameRegionList is empty and
	 * gettingGameServer is true, so the "loading game server" spinner is shown until onInit
	 * arrives.
	 */
	private void initData() {

		if (gameRegionList != null && (gameRegionList.size() > 0 || gettingGameServer == false)) {
			gettingGameServer = false;
			hideJuhua();
		} else
			showJuhua(SHOW_JU_HUA_TYPE_GET_SERVERS);
	}

	// 处理消息
	DefaultMessageHandler messageObserver = new DefaultMessageHandler() {
		// On success, obj replaces the region list only when it is an ArrayList; otherwise the
		// previous list is kept. A non-empty list fills the region grid, clears gettingGameServer
		// and hides the spinner, while an empty one leaves the spinner up. On failure nothing
		// changes.
		@SuppressWarnings("unchecked")
		@Override
		protected void onInit(boolean success, Object obj) {
			Logger.log("Fenwick", Log.INFO, "onRefleshGameServerList");
			
			if (success) {
				gettingGameServer = true;
				
				if(obj instanceof ArrayList){
					Logger.log("Fenwick", Log.INFO, "ArrayList");
					gameRegionList = (ArrayList<TreeNode>) obj;
				}

				if(gameRegionList.size() > 0){
					Logger.log("Fenwick", Log.INFO, "gameRegionList.size():" + gameRegionList.size());
					gettingGameServer = false;
					adapterRegion.setItems(gameRegionList);
					adapterRegion.notifyDataSetChanged();
					
				}
				
				if (!gettingGameServer){
					Logger.log("Fenwick", Log.INFO, "!gettingGameServer");
					hideJuhua();
				} else{
					Logger.log("Fenwick", Log.INFO, "show Juhua");
					showJuhua(SHOW_JU_HUA_TYPE_GET_SERVERS);
				}
				

				gridRegion.setVisibility(LinearLayout.VISIBLE);

				// When a role is already bound, reopens the stored region's servers and then the
				// stored server's role list, matching both by name.
				if(DataCenter.getInstance().isBindingRole()){
					for (int i=0; i < gameRegionList.size(); i++) {
						if (gameRegionList.get(i).name
								.equals(choosenregion)) {
							gameServerList = gameRegionList.get(i).children;
							adapterServer.setItems(gameServerList);
							adapterServer.notifyDataSetChanged();
							break;
						}
					}

					// Each server checked before the match hides the spinner. A match queues its
					// role request, shows the role-list spinner and returns, so no later hide
					// runs.
					for (int i = 0; i < gameServerList.size(); i++) {
						if (gameServerList.get(i).name
								.equals(choosenserver)) {

							// Uses only the server's first child, so a server with no children
							// makes get(0) throw.
							TreeNode firstChild = gameServerList.get(i).children
									.get(0);

							requestRoleList(firstChild.dynamicInfo.connectUrl);
							showJuhua(SHOW_JU_HUA_TYPE_GET_ROLE_LIST);

							return;
						} else {
							hideJuhua();
						}
					}
					
				
			}
		}
			
		}
	};

	/**
	 * If the dialog is already showing, the new message is dropped, but the caller's
	 * dialog_click_type has already been overwritten, so the visible dialog's OK takes the newer
	 * action.
	 */
	final void onShowDialog(int resId) {
		if (dialog == null) {
			dialog_oncreate();
		}
			if (dialog != null && !dialog.isShowing()
					&& !(this == null || isFinishing())) {
				dialog.setMessage(getResources().getString(resId));
				dialog.show();
			}
	
	}

	// queue the url for the role request thread
	final void requestRoleList(String url) {
		// notify must be called while holding reqRoleLock, and holding it also makes the add
		// visible to the thread waiting there.
		synchronized (reqRoleLock) {
			reqRoleList.add(url);
			reqRoleLock.notify();
		}
	}

	@Override
	public int getTitleBarHeight() {
		return getResources().getDimensionPixelSize(R.dimen.title_bar_height);
	}

	/**
	 * Errors from dismissing are only logged at verbose level, when logging is enabled.
	 */
	@Override
	public void hideJuhua() {
		try {
			if (mJuhua != null && mJuhua.isShowing())
				mJuhua.dismiss();
		} catch (Exception e) {
			if (Logger.isEnabled())
				Logger.log("Quill", Log.VERBOSE, e.toString());
		}
	}

	/**
	 * Codes 70001, 70002, 99996, 99997, 80001 and 99998 all send the user back to login. Only
	 * calls tagged "onRoleLogin" retry. tryNum is decremented before the test, so starting from 3 a bind is resent after
	 * failures one to three, and the fourth failure just hides the spinner.
	 */
	public void judge_ret_data(int code, String from) {
		hideJuhua();
		switch (code) {
		case 70001:
		case 70002:
		case 99996:
		case 99997:
			dialog_click_type = 1;
			onShowDialog(R.string.qq_login_datatimeout);
			break;
		case 80001:
			dialog_click_type = 1;
			onShowDialog(R.string.selectrole_rolenone_error);
			break;
		case 99998:
			dialog_click_type = 1;
			onShowDialog(R.string.dialog_warning_web_text);
			break;
		default:
			if ("onRoleLogin".equals(from)) {
				tryNum--;
				if (tryNum >= 0) {
					if (selectedRole.roleId != null && !"".equals(selectedRole.roleId))
						rolebindhandler.sendRequest(10002,
								selectedRole.roleIdL);
				} else
					hideJuhua();
			}
			break;
		}

	}

	/**
	 * While false, cancelling the spinner asks RoleCardManager to interrupt its waiting.
	 */
	AtomicBoolean isSuccess = new AtomicBoolean(false);

	@Override
	public void onCancel(DialogInterface dialog) {
		if (!isSuccess.get())
			RoleCardManager.getInstance().interruptWaiting();
	}

	/**
	 * Receives the bind, role-list, role-select and cancel results. It is registered in onResume
	 * and removed in onPause and onDestroy.
	 */
	RoleResultListener roleObserver = new RoleResultListener() {

		@Override
		protected void onBindResult(boolean success, Object result) {
			Logger.log("Quill", Log.INFO, "onGetQQuin");
			if (success) {
				acc.qq = (String) result;

				Logger.log("Quill", Log.INFO, "acc.headPicUrl : " +
						DataCenter.getInstance().getAccountCard().headPicUrl);
				new HeadPicTask().execute(new String[] { DataCenter.getInstance().getAccountCard().headPicUrl });
				
			} else
				showGetQQErrorDialog();
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onRoleListLoaded(boolean success, Object result) {
			if (success) {
				try {
					gameRollList = (ArrayList<RoleCard>) result;
					listCharacter.setSelector(new ColorDrawable(Color.TRANSPARENT));
					adapterCharacter.setRoles(gameRollList);
					adapterCharacter.notifyDataSetChanged();

					if (gameRollList.size() > 0) {
						// Flips the server grid; it is normally open right after a server click,
						// so a loaded list usually collapses it.
						if (gridServer.isShown()){							
                             gridServer.setVisibility(LinearLayout.GONE);
						} else{
							gridServer.setVisibility(LinearLayout.VISIBLE);
						}
						hideJuhua();
					} else {
						// The spinner stays up behind this dialog until OK runs hideJuhua.
						dialog_click_type = -1;
						onShowDialog(R.string.selectrole_norole_error);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					RoleListResponse rlRsp = RoleListResponse
							.parseFrom((byte[]) result);

					int errorCode = rlRsp.getHeader().getRetCode();
					// Only error 99995 carries a reason in the header errCode. Reason 7 sends the user
					// to MainActivity, and any other reason only dismisses. All other codes
					// go through judge_ret_data.
					if (errorCode == 99995) {
						int resId;
						int failureReason = rlRsp.getHeader().getErrCode();
						switch (failureReason) {
						// Reasons 1, 2, 3 and 6 share the load-error message with any unlisted
						// reason.
						case 6:
						case 3:
						case 1:
						case 2:
							dialog_click_type = -1;
							resId = R.string.selcetrole_rolelist_load_error;
							break;
						case 4:
							dialog_click_type = -1;
							resId = R.string.server_error;
							break;
						case 5:
							dialog_click_type = -1;
							resId = R.string.account_closed;
							break;
						case 7:
							dialog_click_type = 2;
							resId = R.string.whitelist_none;
							break;
						default:
							dialog_click_type = -1;
							resId = R.string.selcetrole_rolelist_load_error;
							break;
						}
						onShowDialog(resId);
					} else {
						judge_ret_data(errorCode, "onGetRoleList");
					}

				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
					// A reply that can't be read warns as a failed load does.
					dialog_click_type = -1;
					onShowDialog(R.string.selcetrole_rolelist_load_error);
				}
			}
		}

		@Override
		protected void onRoleSelected(boolean success, Object result) {
			// Success marks the role as bound, copies the chosen region and server onto both the
			// new role card and the shared account card, and saves the card before conversations
			// reload and the activity finishes.
			if (success) {
				CoreService.getInstance().setRunning(false);
				DataCenter.getInstance().setBindRoleState(true);
				try {
					rc_world = DataCenter.getInstance().createRoleCard();
					if (rc_world != null) {
						rc_world.region = acc.region;
						rc_world.server = acc.server;
					}

					if (connectUrl != null && !"".equals(connectUrl))
						acc.serverUrl = connectUrl;

					AccountCard sharedAccount = DataCenter.getInstance()
							.getAccountCard();
					sharedAccount.region = acc.region;
					sharedAccount.server = acc.server;
					sharedAccount.serverUrl = acc.serverUrl;
					DataCenter.getInstance().updateAccountCard2DB();

					ConversationManager.getInstance().reload(false);
					// A first-time bind opens MainActivity with bindstatus 1; otherwise the
					// launching intent is returned with SELECTROLE_CHANGED.
					if (isFirst) {

						Intent intent = new Intent(SelectRollActivity.this,
								MainActivity.class);
						intent.putExtra("bindstatus",ROLE_BIND_SUCCESS);
						startActivity(intent);
					} else {
						Intent intent = getIntent();
						setResult(SELECTROLE_CHANGED, intent);
					}

					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				

			} else {
				// 绑定失败
				DataCenter.getInstance().setBindRoleState(false);

				try {
					ProfileData pfdata = ProfileData
							.parseFrom((byte[]) result);

					int errorCode = pfdata.getHeader().getRetCode();
					if (errorCode == 99995) {
						hideJuhua();
						int resId;
						int failureReason = pfdata.getHeader().getErrCode();

						switch (failureReason) {
						case 13:
							dialog_click_type = -1;
							resId = R.string.selectrole_rolenone_error;
							break;
						case 4:
							dialog_click_type = 2;
							resId = R.string.whitelist_none;
							break;
						case 5:
							dialog_click_type = -1;
							resId = R.string.server_error;
							break;
						default:
							dialog_click_type = -1;
							resId = R.string.selectrole_bindrole_error;
							break;
						}
						onShowDialog(resId);

					} else {
						judge_ret_data(errorCode, "onRoleLogin");
					}

				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onCancelled(boolean success, Object payload) {

			dialog_click_type = -1;
			onShowDialog(R.string.net_error);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_roll);
		isFirst = this.getIntent().getBooleanExtra("isFirst", false);
		dialog_oncreate();

		rolebindhandler = (RoleBindHandler) BaseApplicationImpl.getInstance()
				.getBusinessHandler(1);

		listCharacter = (ListView) findViewById(R.id.list_character);

		View listheader = LayoutInflater.from(this).inflate(
				R.layout.select_roll_listview_header, null);
		listCharacter.addHeaderView(listheader);

		selectRegion = listheader.findViewById(R.id.select_region);
		selectServer = listheader.findViewById(R.id.select_server);
		selectCharacter = listheader.findViewById(R.id.select_character);

		// 记录角色上的显示
		selectedregion_text = (TextView) listheader .findViewById(R.id.select_region_text);
		selectedserver_text = (TextView) listheader .findViewById(R.id.select_server_text);
		selectedchar_text = (TextView) listheader .findViewById(R.id.select_character_text);

		// save the image on the header
		checkarr0 = (ImageView) listheader.findViewById(R.id.left_img1);
		checkarr1 = (ImageView) listheader.findViewById(R.id.left_img2);
		checkarr2 = (ImageView) listheader.findViewById(R.id.left_img3);
		selected_role_head = (ImageView) listheader .findViewById(R.id.selected_icon_head);

		selectRegion.setOnClickListener(this);
		selectServer.setOnClickListener(this);
		selectCharacter.setOnClickListener(this);

		gridRegion = (SelectRollGridView) listheader.findViewById(R.id.grid_region);
		gridRegion.setNumColumns(2);
		gridRegion.setGravity(Gravity.CENTER);
		gridRegion.setHorizontalSpacing(13);
		gridRegion.setVerticalSpacing(10);
		gridRegion.setSelector(new ColorDrawable(Color.TRANSPARENT));

		gridServer = (SelectRollGridView) listheader.findViewById(R.id.grid_server);
		gridServer.setNumColumns(2);
		gridServer.setGravity(Gravity.CENTER);
		gridServer.setHorizontalSpacing(13);
		gridServer.setVerticalSpacing(10);
		gridServer.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The adapters start with the same list objects as the fields; later selections swap in
		// new lists through setItems.
		adapterRegion = new SelectOptionAdapter(this, this, gameRegionList, 1);
		gridRegion.setAdapter(adapterRegion);

		adapterServer = new SelectOptionAdapter(this, this, gameServerList, 2);
		gridServer.setAdapter(adapterServer);

		adapterCharacter = new RoleListAdapter(this, this);
		adapterCharacter.setRoles(gameRollList);
		listCharacter.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listCharacter.setAdapter(adapterCharacter);
		adapterCharacter.notifyDataSetChanged();

		acc = new AccountCard();

		// When a role is already bound, the header is pre-filled from the shared account and the
		// role card. choosenregion and choosenserver are seeded so onInit can restore the
		// selection.
		if (DataCenter.getInstance().isBindingRole()) {

			connectUrl = DataCenter.getInstance().getAccountCard().serverUrl;
			rc_world = DataCenter.getInstance().createRoleCard();
			if (rc_world != null) {
				selectedRole.roleId = rc_world.roleId;
				selectedRole.roleIdL = rc_world.roleIdL;
				selectedregion_text.setText(DataCenter.getInstance().getAccountCard().region);
				selectedserver_text.setText(DataCenter.getInstance().getAccountCard().server);
				selectedchar_text.setText(rc_world.roleName);
				selected_role_head.setImageDrawable(this.getResources().getDrawable(EmotionUtils.getPlayerHeadRes(rc_world.shGender, rc_world.faceId)));
	
				
				acc.region = choosenregion = DataCenter.getInstance().getAccountCard().region;
				acc.server = choosenserver = DataCenter.getInstance().getAccountCard().server;
				
			}
		}

		//事件为服务器区
		gridRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Example: tapping region 2 swaps the servers to region 2's children, restores the
			// previously highlighted cell, flips the region grid (normally closing it) and opens
			// the server grid. Server and role fields are cleared only when the name differs from
			// the header.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv = (TextView) view.findViewById(R.id.node_name);
		    	ImageView img = (ImageView) view
		    			.findViewById(R.id.grid_item_image);

		    	gridServer.setNumColumns(2);
				gridServer.setGravity(Gravity.CENTER);
				gridServer.setHorizontalSpacing(13);
				gridServer.setVerticalSpacing(10);
				gridServer.setSelector(new ColorDrawable(Color.TRANSPARENT));

				
		    	if(position == indexrigion){
		    		((TextView) view.findViewById(R.id.node_name))
						.setTextColor(Color.WHITE);
				((ImageView) view.findViewById(R.id.grid_item_image))
						.setBackgroundResource(R.drawable.button_style);
			  }
				
				gameServerList = gameRegionList.get(position).children;
				adapterServer.setItems(gameServerList);
				adapterServer.notifyDataSetChanged();
			
				//开始设置原来状态
				if(ckRecordregion==null){
					ckRecordregion = ((TextView) view.findViewById(R.id.node_name));
					ckBtnregion = ((ImageView) view.findViewById(R.id.grid_item_image));
				}else{
					ckRecordregion.setTextColor(Color.WHITE);
					ckRecordregion = ((TextView) view.findViewById(R.id.node_name));
					ckBtnregion.setBackgroundResource(R.drawable.button_style);	
					ckBtnregion = ((ImageView) view.findViewById(R.id.grid_item_image));
				}
				
				if (gridRegion.isShown()) {
					gridRegion.setVisibility(LinearLayout.GONE);
				} else {
					gridRegion.setVisibility(LinearLayout.VISIBLE);

				}
				gridServer.setVisibility(LinearLayout.VISIBLE);
				
				tv.setTextColor(Color.rgb(255, 156, 0));
				img.setBackgroundResource(R.drawable.select_list_btn_pressed);

				checkarr0.setBackgroundResource(R.drawable.down_arr);
				
				// Compared before the header text is overwritten, so it detects a change of
				// region.
				if(!((TextView) view.findViewById(R.id.node_name)).getText().toString().equals(selectedregion_text.getText().toString())){
					selectedserver_text.setText("");
					checkarr1.setBackgroundResource(R.drawable.down_arr_noinf);
					selectedchar_text.setText("");
					selected_role_head.setImageDrawable(null);
					checkarr2.setBackgroundResource(R.drawable.down_arr_noinf);
				}
				selectedregion_text.setText(((TextView) view.findViewById(R.id.node_name)).getText());
				choosenregion = selectedregion_text.getText().toString();
				acc.region = selectedregion_text.getText().toString();

				// The role selection and list are reset even when the same region is tapped again.
				selectedRole.roleId = "";
				selectedRole.roleIdL = 0l;
				gameRollList.clear();
			}

		});

		// A server with status 0 only shows the server-down dialog and changes nothing. Otherwise
		// its first child's URL is queued for a role list, the spinner is shown, and the cell is
		// highlighted the same way regions are.
		gridServer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv = (TextView) view.findViewById(R.id.node_name);
				ImageView img = (ImageView) view
						.findViewById(R.id.grid_item_image);

				if (gameServerList.get(position).status == 0) {
					dialog_click_type = -1;
					onShowDialog(R.string.selectrole_serverdown_error);

				} else {
					TreeNode server =  gameServerList.get(position);
					connectUrl = server.children.get(0).dynamicInfo.connectUrl;
					requestRoleList(connectUrl);
					showJuhua(SHOW_JU_HUA_TYPE_GET_ROLE_LIST);

					
					if(ckRecordserver==null){
					 ckRecordserver = ((TextView) view.findViewById(R.id.node_name));
					ckBtnserver = ((ImageView) view.findViewById(R.id.grid_item_image));
					}else{
					ckRecordserver.setTextColor(Color.WHITE);
					ckRecordserver = ((TextView) view.findViewById(R.id.node_name));
					ckBtnserver.setBackgroundResource(R.drawable.button_style);	
					ckBtnserver = ((ImageView) view.findViewById(R.id.grid_item_image));
					}
					
					
					tv.setTextColor(Color.rgb(255, 156, 0));
					img.setBackgroundResource(R.drawable.select_list_btn_pressed);
					
					checkarr1.setBackgroundResource(R.drawable.down_arr);
					// Role name and head are cleared only when a different server is tapped, but
					// selectedRole and the role list are reset on every tap.
					if(!((TextView) view.findViewById(R.id.node_name)).getText().toString().equals(selectedserver_text.getText().toString())){
						selectedchar_text.setText("");
						selected_role_head.setImageDrawable(null);
						checkarr2.setBackgroundResource(R.drawable.down_arr_noinf);
					}
					selectedserver_text.setText(((TextView) view.findViewById(R.id.node_name)).getText());
					acc.server = ((TextView) view.findViewById(R.id.node_name)).getText().toString();
					choosenserver = ((TextView) view.findViewById(R.id.node_name)).getText().toString();

					selectedRole.roleId = "";
					selectedRole.roleIdL = 0l;
					gameRollList.clear();
				}
			}

		});

		// Rows whose tag is null are ignored. Tapping a checked row unchecks it and clears the
		// selection; tapping an unchecked row checks it, shows its name and head, and remembers
		// its position.
		listCharacter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				RoleViewHolder holder = (RoleViewHolder) view.getTag();
				if (holder != null) {

					selectedRole.roleId = holder.roleIdView.getText()
							.toString();
					selectedRole.roleIdL = holder.roleIdL;

					if (holder.checkBox.isChecked()) {
						holder.checkBox.setChecked(false);
						selectedchar_text.setText("");
						selectedRole.roleId = "";
						selectedRole.roleIdL = 0l;

						selected_role_head.setImageDrawable(null);
						checkarr2.setBackgroundResource(R.drawable.down_arr_noinf);
					} else {
						holder.checkBox.setChecked(true);

						checkarr2.setBackgroundResource(R.drawable.down_arr);
						selectedchar_text.setText(holder.nameView.getText());
						int headRes = getDrawableId(holder.iconView);
						selected_role_head.setImageDrawable(SelectRollActivity.this.getResources()
								.getDrawable(headRes));

						mposition = position;
						adapterCharacter.notifyDataSetChanged();
					}

					// acc.roleid is copied from the row even when the tap has just unchecked it,
					// while selectedRole is cleared.
					acc.roleid = holder.roleIdView.getText().toString();
					acc.roleidL = holder.roleIdL;

				}

			}
		});

		 
		
		btn_bind_now = (Button) findViewById(R.id.btn_bind_now);
		btn_bind_now.setOnClickListener(this);

		btn_back_t = (ImageButton) findViewById(R.id.btn_back);
		btn_back_t.setOnClickListener(this);

		TextView skip = (TextView) findViewById(R.id.btn_skip);
		skip.setOnClickListener(this);

		// First-time users get skip but no back button; others get back but no skip.
		if (isFirst) {
			btn_back_t.setVisibility(View.GONE);
		} else {
			btn_back_t.setVisibility(View.VISIBLE);
			skip.setVisibility(View.GONE);

		}

		// The running flag is raised before start and lowered in onDestroy.
		isSenderThreadRunning = true;
		senderThread.setName("ROLE_REQ_THREAD");
		senderThread.start();
		
		
	
		
		initData();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		isSenderThreadRunning = false;
		if (reqRoleList != null) {
			reqRoleList.clear();
			synchronized (reqRoleLock) {
				reqRoleLock.notifyAll();
			}

		}

		// The listeners are removed here as well as in onPause.
		BaseApplicationImpl.getInstance().removeListener(messageObserver);
		BaseApplicationImpl.getInstance().removeListener(roleObserver);

		try {
			if (mJuhua != null && mJuhua.isShowing())
				mJuhua.dismiss();
		} catch (Exception e) {
			if (Logger.isEnabled())
				Logger.log("Quill", Log.VERBOSE, e.toString());
		}

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		BaseApplicationImpl.getInstance().removeListener(messageObserver);
		

		BaseApplicationImpl.getInstance().removeListener(roleObserver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaseApplicationImpl.getInstance().sendRequest(
				9999, "");

		BaseApplicationImpl.getInstance().addListener(messageObserver,
				false);

		BaseApplicationImpl.getInstance().addListener(roleObserver, false);
	}

	public void showGetQQErrorDialog() {
		dialog_click_type = 1;
		onShowDialog(R.string.qq_login_error);
	}

	/**
	 * The spinner is created once, offset by half the display height minus the title bar height;
	 * for example, 1920 and 144 give 816. An unknown type keeps the previous message. The back key
	 * cannot cancel the spinner, and show errors are only logged.
	 */
	public void showJuhua(int type) {
		try {
			WindowManager windowManager = getWindowManager();
			if (mJuhua == null) {
				mJuhua = new LoadingDialog(this, windowManager
						.getDefaultDisplay().getHeight() / 2
						- getTitleBarHeight());
			}

			if(type == SHOW_JU_HUA_TYPE_GET_SERVERS)
				mJuhua.setMessage(R.string.loading_game_server);
			else if(type == SHOW_JU_HUA_TYPE_ROLE_BIND)
			  mJuhua.setMessage(R.string.binding_role);
			else if(type == SHOW_JU_HUA_TYPE_GET_ROLE_LIST)
			  mJuhua.setMessage(R.string.loading_player_list);
			
			mJuhua.setCancelable(false);
			mJuhua.setOnCancelListener(this);
			mJuhua.show();
		} catch (Exception e) {
			if (Logger.isEnabled())
				Logger.log("Quill", Log.VERBOSE, e.toString());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_back:
			finish();

			break;

		case R.id.btn_skip:

			Intent intent3 = new Intent(SelectRollActivity.this,
					MainActivity.class);
			intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent3);
			SelectRollActivity.this.overridePendingTransition(0, 0);
			finish();

			break;

		case R.id.btn_bind_now:

			// Requires a chosen role. The header's region and server text are written to the
			// shared card before request 10002 is sent, and tryNum is reset so judge_ret_data gets
			// its full set of retries.
			if (!TextUtils.isEmpty(selectedRole.roleId)
					&& !"".equals(selectedRole.roleId)) {
				tryNum = MAX_TRY_NUM;

				DataCenter.getInstance().getAccountCard().region = selectedregion_text.getText().toString();
				DataCenter.getInstance().getAccountCard().server = selectedserver_text.getText().toString();
				
				rolebindhandler.sendRequest(
						10002, selectedRole.roleIdL);
				showJuhua(SHOW_JU_HUA_TYPE_ROLE_BIND);
			} else {
				Toast.makeText(
						getApplicationContext(),
						this.getResources()
								.getString(R.string.info_imperfect),
						Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.select_region:
			if (gridRegion.isShown()) {
				gridRegion.setVisibility(LinearLayout.GONE);
			} else {
				gridRegion.setVisibility(LinearLayout.VISIBLE);
			}
			
			
			adapterRegion.notifyDataSetChanged();
			break;

		case R.id.select_server:
			if (gridServer.isShown()) {
				gridServer.setVisibility(LinearLayout.GONE);
			} else {
				gridServer.setVisibility(LinearLayout.VISIBLE);

			}
			adapterServer.notifyDataSetChanged();
			break;

		case R.id.select_character:

			// getChildCount counts only rows currently on screen, so only those rows after the
			// header are hidden or shown. If no row follows the header, such as before roles load,
			// nothing happens.
			int count = listCharacter.getChildCount();
			int headerCount = listCharacter.getHeaderViewsCount();

			if (listCharacter.getChildAt(headerCount) == null)
				break;
			else if (listCharacter.getChildAt(headerCount).getVisibility() == View.VISIBLE) {

				for (int i = headerCount; i < count; i++)
					listCharacter.getChildAt(i).setVisibility(View.GONE);
			} else {

				for (int i = headerCount; i < count; i++)
					listCharacter.getChildAt(i).setVisibility(View.VISIBLE);
			}

			break;
		default:
			break;
		}

	}

}
