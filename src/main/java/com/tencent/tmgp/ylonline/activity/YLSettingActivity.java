/*
 * Settings screen with three switches: shield voice, shield family messages and shield faction
 * messages. The voice setting is stored locally under "voice_shield" in the "shield_voice"
 * preferences. The message settings are bits of the role's recvSpeakFlag, held in state and sent
 * with request 10010. Switching one on first asks for confirmation in a dialog, and only OK
 * applies it, while switching one off applies at once. msgRecvFlagObser rereads the flag from
 * DataCenter on each data change and redraws the switches; it is registered in onCreate and
 * removed in onDestroy.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.AbstractMessageHandler;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.widget.FormSimpleItem;
import com.tencent.tmgp.ylonline.widget.OnSlipStateListener;
import com.tencent.tmgp.ylonline.widget.SlipButton;

public class YLSettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView mLeftText;

	FormSimpleItem mShieldVoice;
	FormSimpleItem mShieldFamilyMsg;
	FormSimpleItem mShieldFactionMsg;

	SharedPreferences voiceSettings;
	private boolean shieldVoice;

	/**
	 * Bit 1 means family messages are shielded and bit 2 means faction messages are; 3 means both.
	 */
	int state;

	private AbstractMessageHandler msgRecvFlagObser = new AbstractMessageHandler() {

		@Override
		protected void onDataChanged(boolean result, Object content) {
			RoleCard role = DataCenter.getInstance().createRoleCard();
			state = role.recvSpeakFlag;
			initMsgRecvFlagUI();
		}
	};

	/**
	 * Type 0 is voice, 1 is faction and 2 is family. Voice has its own title and text, and the two
	 * message types share the generic shield text.
	 */
	final void createDialog(final int type) {
		String title = null;
		String content = null;

		if (type == 0) {
			title = getResources().getString(R.string.tip_shield_voice_title);
			content = getResources().getString(
					R.string.tip_shield_voice_content);
		}else{
			title = getResources().getString(R.string.dialog_shield_title);
			content = getResources().getString(R.string.dialog_shield_tip);
		}

		DialogUtil
				.createDialog(YLSettingActivity.this, R.layout.yl_warning_dialog, title,
						content, R.string.button_cancel,
						R.string.button_ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// cancel
							}
						}, new DialogInterface.OnClickListener() {
							// On OK the matching switch is turned on and the new value is saved.
							// Example: with state 2, confirming family sends 2|1 = 3.
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (type) {
								case 0:
									mShieldVoice.setItemStatus(true);
									if (voiceSettings == null) {
										voiceSettings = BaseApplicationImpl.getInstance()
												.getPreferences("shield_voice");
									}
									voiceSettings.edit().putBoolean("voice_shield", true).commit();
									break;
								case 1:
									mShieldFactionMsg.setItemStatus(true);
									// updateState writes the new value into state before the
									// request is sent, so the local flag changes before any reply.
									BaseApplicationImpl
									.getInstance()
									.sendRequest(
											10010,
											updateState(state | 2));
									break;
								case 2:
									mShieldFamilyMsg.setItemStatus(true);
									BaseApplicationImpl
											.getInstance()
											.sendRequest(
													10010,
													updateState(state | 1));
									break;
								}
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Must run before initUI's listeners and onResume, which use voiceSettings without a null
	 * check.
	 */
	private void initData() {
		RoleCard role = DataCenter.getInstance().createRoleCard();
		state = role.recvSpeakFlag;
		voiceSettings = BaseApplicationImpl.getInstance()
				.getPreferences("shield_voice");
		shieldVoice = voiceSettings.getBoolean("voice_shield", false);
	}

	private void initHeader() {
		mLeftText = (TextView) findViewById(R.id.ivTitleBtnLeft);
		mLeftText.setOnClickListener(this);
	}

	/**
	 * Voice is reread from preferences each time, so a value committed from the dialog shows on
	 * the next redraw.
	 */
	final void initMsgRecvFlagUI() {
		// 语音屏蔽选项开关
		shieldVoice = voiceSettings.getBoolean("voice_shield", false);
		mShieldVoice.setItemStatus(shieldVoice);

		// Cases 1 and 2 turn on one switch and turn off the other. Any other value, including 0,
		// turns both off.
		switch (state) {
		default:
			mShieldFamilyMsg.setItemStatus(false);
			mShieldFactionMsg.setItemStatus(false);
			break;
		case 1:
			mShieldFamilyMsg.setItemStatus(true);
			mShieldFactionMsg.setItemStatus(false);
			break;
		case 2:
			mShieldFactionMsg.setItemStatus(true);
			mShieldFamilyMsg.setItemStatus(false);
			break;
		case 3:
			mShieldFamilyMsg.setItemStatus(true);
			mShieldFactionMsg.setItemStatus(true);
			break;
		}
	}

	private void initUI() {
		mShieldVoice = (FormSimpleItem) findViewById(R.id.shield_voice);
		mShieldFamilyMsg = (FormSimpleItem) findViewById(R.id.shield_family_msg);
		mShieldFactionMsg = (FormSimpleItem) findViewById(R.id.shield_faction_msg);

		mShieldVoice.setItemTitle(R.string.shield_voice);
		mShieldFamilyMsg.setItemTitle(R.string.shield_family_msg);
		mShieldFactionMsg.setItemTitle(R.string.shield_faction_msg);

		mShieldVoice.setItemChangedListener(new OnSlipStateListener() {

			@Override
			public void onSlipStateChanged(SlipButton slipButton, boolean isChecked) {
				// Each listener first forces its switch off. A switch that was turned on shows as
				// on only after OK in the dialog, and one that was turned off stays off.
				mShieldVoice.setItemStatus(false);
				if (isChecked)
					createDialog(0);
				else {
					voiceSettings.edit().putBoolean("voice_shield", false).commit();
				}
			}
		});

		mShieldFamilyMsg
				.setItemChangedListener(new OnSlipStateListener() {

					@Override
					public void onSlipStateChanged(SlipButton slipButton,
							boolean isChecked) {
						mShieldFamilyMsg.setItemStatus(false);
						// Unchecking clears the family bit. Example: state 3 & ~1 = 2.
						if (isChecked) {
							createDialog(2);
						}
						else
							BaseApplicationImpl
									.getInstance()
									.sendRequest(
											10010,
											updateState(state & ~1));
						
					}
				});

		mShieldFactionMsg
				.setItemChangedListener(new OnSlipStateListener() {

					@Override
					public void onSlipStateChanged(
							SlipButton slipButton, boolean isChecked) {
						mShieldFactionMsg.setItemStatus(false);
						if (isChecked) {
							createDialog(1);
						} else {
							BaseApplicationImpl
									.getInstance()
									.sendRequest(
											10010,
											updateState(state & ~2));
						}
					}
				});
	}

	/**
	 * Stores and returns its argument, so callers pass the complete new flag and not a bit to
	 * merge.
	 */
	final int updateState(int mask) {
		state = mask;
		return state;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivTitleBtnLeft:
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ylsetting);

		initData();
		initHeader();
		initUI();

		// Registered after initUI, because the observer redraws the switch views that initUI looks
		// up.
		BaseApplicationImpl.getInstance().addListener(msgRecvFlagObser,
				false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (msgRecvFlagObser != null)
			BaseApplicationImpl.getInstance()
					.removeListener(msgRecvFlagObser);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Redraws the switches from the current state and preferences each time the screen
		// returns.
		initMsgRecvFlagUI();
	}

}
