/*
 * Fills in and handles the role and QQ account area of a host activity's layout. bindView has to
 * run before attach or refreshRoleInfo, because those write to the views it looks up. attach
 * registers accountCallback with the application and fills the views from DataCenter, and detach
 * unregisters it. The callback updates the QQ number, nickname and head picture as results arrive,
 * and it shows the server-check dialog on failure. Clicks either log out and return to
 * LoginActivity or open SelectRollActivity to change the bound role.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.AppPaths;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.RoleResultListener;
import com.tencent.tmgp.ylonline.data.AccountCard;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.db.DBUtils;
import com.tencent.tmgp.ylonline.utils.AccountUtils;
import com.tencent.tmgp.ylonline.utils.EmotionUtils;
import com.tencent.tmgp.ylonline.utils.Logger;

public class RoleInfoPanel implements View.OnClickListener {

	BaseActivity activity;

	private View rollView;

	private RelativeLayout qqInfoLayout;
	private RelativeLayout changeBindingLayout;
	private LinearLayout changeBindingLayout2;

	private ImageView userHeadImage;
	/**
	 * These three stay null unless bindView ran with bindQQ true, which is why the callbacks check
	 * them before use.
	 */
	ImageView qqHeadImage;
	private TextView logoutButton;

	private TextView roleNameText;
	private TextView roleLevelText;
	private TextView gameAreaText;
	TextView qqNameText;
	TextView qqNumText;

	private BaseApplicationImpl app;

	public RoleInfoPanel(BaseApplicationImpl app,
			BaseActivity activity) {
		this.activity = activity;
		this.app = app;
	}

	public void noop() {

	}

	public void bindView(View v, boolean bindQQ,boolean showLogout) {
		rollView = v.findViewById(R.id.base_roll_view);
		qqInfoLayout = (RelativeLayout) rollView.findViewById(R.id.qq_info);

		// With bindQQ false the QQ views and the logout button are never looked up.
		// refreshRoleInfo then skips the QQ section because the layout is GONE.
		if (bindQQ){
			qqInfoLayout.setVisibility(View.VISIBLE);
			qqHeadImage = (ImageView) rollView.findViewById(R.id.qq_head_me);
			qqNameText = (TextView) rollView.findViewById(R.id.qq_name);
			qqNumText = (TextView) rollView.findViewById(R.id.qq_num);
			
			logoutButton = (TextView) rollView.findViewById(R.id.logout_btn);
			logoutButton.setVisibility(showLogout?View.VISIBLE:View.GONE);

			logoutButton.setOnClickListener(this);
		}
		else
			qqInfoLayout.setVisibility(View.GONE);
		
		changeBindingLayout = (RelativeLayout) rollView
				.findViewById(R.id.change_binding_me);
		userHeadImage = (ImageView) rollView.findViewById(R.id.user_head_me);
		roleNameText = (TextView) rollView.findViewById(R.id.rolename_me);
		roleLevelText = (TextView) rollView.findViewById(R.id.rolelevel_me);
		gameAreaText = ((TextView) rollView.findViewById(R.id.gamearea_me));

		// Both change-binding entries lead to the same role-selection screen, which onClick opens.
		changeBindingLayout.setOnClickListener(this);
		changeBindingLayout2 = (LinearLayout) rollView
				.findViewById(R.id.change_binding_me2);
		changeBindingLayout2.setOnClickListener(this);
	}

	/**
	 * Registering before the refresh means a result that arrives while the views are being filled
	 * still reaches the callback.
	 */
	public void attach() {
		BaseApplicationImpl.getInstance().addListener(accountCallback,
				false);

		refreshRoleInfo();
	}

	/**
	 * Call this when the host goes away, so that later account results stop writing to these
	 * views.
	 */
	public void detach() {
		BaseApplicationImpl.getInstance().removeListener(accountCallback);

	}

	/**
	 * Going by the view each one updates, the three callbacks deliver the QQ number, the nickname
	 * and the head-picture file path. A failed result opens the host's server-check dialog.
	 */
	RoleResultListener accountCallback = new RoleResultListener() {

		@Override
		protected void onBindResult(boolean success, Object payload) {
			Logger.log("Tobin", Log.INFO, "onGetQQ");

			if (success) {
				if (qqNumText != null) {
					// The payload is treated as a String, and an empty or null one clears the
					// number.
					String msg = (String) payload;
					if (TextUtils.isEmpty(msg)) {
						qqNumText.setText("");
					} else
						qqNumText.setText(msg);
				}
			} else
				activity.dialog_server_check();
		}

		@Override
		protected void onRoleUpdate(boolean success, Object payload) {
			Logger.log("Tobin", Log.INFO, "onGetQQName");

			if (success) {
				if (qqNameText != null) {
					qqNameText.setText((String) payload);
				}
			} else
				activity.dialog_server_check();
		}

		@Override
		protected void onRoleSwitch(boolean success, Object payload) {
			Logger.log("Tobin", Log.INFO, "onGetQQPic");

			if (success) {
				if (qqHeadImage != null) {
					// payload is a file path. A null decode leaves the current image in place.
					Bitmap bm = BitmapFactory.decodeFile((String) payload);
					if (bm == null) {
						Logger.log("Tobin", Log.INFO, "fuck bm NULL");
					} else {
						qqHeadImage.setImageBitmap(bm);
					}
				}
			} else
				activity.dialog_server_check();
		}

	};

	public void refreshRoleInfo() {
		// With a bound role this shows its name, its level followed by 级, the region from the
		// account card and a head drawable picked from gender and face id. Otherwise it shows only
		// the second entry, which opens role selection.
		if (DataCenter.getInstance().isBindingRole() == true) {
			changeBindingLayout.setVisibility(View.VISIBLE);

			// If no role card comes back, the role texts keep their old values, although the
			// layouts still switch.
			RoleCard smallRole = DataCenter.getInstance().createRoleCard();
			if (smallRole != null) {
				roleNameText.setText(smallRole.roleName);
				roleLevelText.setText(smallRole.level + "级");
				gameAreaText.setText(DataCenter.getInstance().getAccountCard().region);
				int head = EmotionUtils.getPlayerHeadRes(smallRole.shGender,
						smallRole.faceId);
				userHeadImage.setImageDrawable(activity.getResources().getDrawable(
						head));
			}

			changeBindingLayout2.setVisibility(View.GONE);
		} else {
			changeBindingLayout.setVisibility(View.GONE);
			changeBindingLayout2.setVisibility(View.VISIBLE);
		}

		if(qqInfoLayout.getVisibility()!=View.GONE) {
			AccountCard accountCard = DataCenter.getInstance().getAccountCard();
			if (accountCard != null) {
				if (!TextUtils.isEmpty(accountCard.qqNickName)) {
					// Example: a 10-character nickname is shown as its first 8 characters plus
					// "...", 11 characters in all. Eight characters or fewer are shown whole, and
					// an empty nickname leaves the text unchanged.
					if (accountCard.qqNickName.length() <= 8)
						qqNameText.setText(accountCard.qqNickName);
					else {
						final String realNickName = accountCard.qqNickName.substring(0, 8) + "...";
						qqNameText.setText(realNickName);
					}
				}

				if (TextUtils.isEmpty(accountCard.qq))
					qqNumText.setText("");
				else
					qqNumText.setText(accountCard.qq);

				// The head picture file is named by the QQ number inside AppPaths.picDir. A
				// missing or undecodable file leaves the current image in place.
				final Bitmap bm = BitmapFactory.decodeFile(AppPaths.picDir + accountCard.qq);
				if (bm == null) {
					Logger.log("Tobin", Log.INFO, "fuck bm NULL");
				} else {
					qqHeadImage.setImageBitmap(bm);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logout_btn:
			// The per-role database named by roleid is deleted before logging out. LoginActivity
			// then starts with CLEAR_TOP, and the host finishes.
			if (DataCenter.getInstance().getAccountCard().roleid != null) {
				final String id = DataCenter.getInstance().getAccountCard().roleid;
				new DBUtils(id)
						.deleteDatabase(
								BaseApplicationImpl.getAppContext(),
								 id);
			}

			AccountUtils.logout(activity);

			Intent login = new Intent(activity, LoginActivity.class);
			login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(login);
			activity.finish();
			break;
		case R.id.change_binding_me:
			Intent intent = new Intent(activity, SelectRollActivity.class);
			intent.putExtra("isFirst", false);
			// Request code 1, so the result comes back to the host activity's onActivityResult.
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.change_binding_me2:
			intent = new Intent(activity, SelectRollActivity.class);
			intent.putExtra("isFirst", false);
			activity.startActivityForResult(intent, 1);
			break;
		}
	}
}
