/*
 * Shows two switches for blocking gang and family chat messages, backed by one bit flag where 0x01
 * is family and 0x02 is gang, so 3 means both. The flag is read from the role card in onResume and
 * whenever the registered message handler reports a change, then drawn onto the switches. Turning
 * a switch off clears its bit and sends the new flag at once with request 10010. Turning one on
 * first shows a shared confirmation dialog, and only its confirm handler sets the bit and sends.
 * The handler is added in onResume and removed in onPause, so updates arrive only while the screen
 * is resumed.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.AbstractMessageHandler;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.widget.OnSlipStateListener;
import com.tencent.tmgp.ylonline.widget.SlipButton;
import com.tencent.widget.CustomDialog;

public class ConversationsettingActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Created once in onCreate; the same instance is passed to addListener in onResume and
	 * removeListener in onPause.
	 */
	private AbstractMessageHandler msgRecvFlagObser = null;
	private RelativeLayout shield_gang_relative, shield_family_relative;
	private TextView back_btn;
	TextView gang_text;
	TextView family_text;
	SlipButton slipbtn_family,slipbtn_gang;
	/**
	 * The flag as last read from the role card or sent; every value sent with message 10010 is
	 * built from it.
	 */
	int state =0;
	/**
	 * Built on the first switch that is turned on and reused after that; dismissed and dropped in
	 * onDestroy.
	 */
	CustomDialog dialog = null;
	/**
	 * Tells the shared dialog's confirm handler which switch asked: 0 for gang, 1 for family. Each
	 * switch listener must set it before showing the dialog, because the dialog and its handler
	 * are built only once.
	 */
	int dialog_click_type = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conversation_setting);
		// A value of 2 shows only the family row and 3 only the gang row; any other value leaves
		// both rows as the layout defines them.
		int from = getIntent().getIntExtra("from_where", 0);
		shield_gang_relative = (RelativeLayout) findViewById(R.id.shield_gang);
		shield_family_relative = (RelativeLayout) findViewById(R.id.shield_family); 
		
		back_btn = (TextView) findViewById(R.id.ivTitleBtnLeft);
		back_btn.setOnClickListener(this);
		
		gang_text = (TextView) findViewById(R.id.gang_text);
		family_text = (TextView) findViewById(R.id.family_text);
		slipbtn_gang = (SlipButton) findViewById(R.id.state_button_gang);
		slipbtn_gang.setOnChangedListener(new OnSlipStateListener() {
			
			public void onSlipStateChanged(SlipButton slipButton, boolean isChecked) {
				// The switch is forced back off first, so a request to turn it on shows as off
				// until the dialog is confirmed, when the confirm handler checks it again.
				slipbtn_gang.setChecked(false);
				if(isChecked){//屏蔽
					dialog_click_type =0;
					if(dialog == null){
						dialog_oncreate();
					}
					if(!dialog.isShowing()){
						dialog.show();
					}
				}else{
					gang_text.setText("关");
					// Clears the gang bit, e.g. state 3 becomes 1, leaving only family.
					ConversationsettingActivity.this.state &= ~0x02;
					BaseApplicationImpl.getInstance().sendRequest(10010, ConversationsettingActivity.this.state);
				}
			}
		});
		slipbtn_family = (SlipButton) findViewById(R.id.state_button_family);
		slipbtn_family.setOnChangedListener(new OnSlipStateListener() {
			
			public void onSlipStateChanged(SlipButton slipButton, boolean isChecked) {
				slipbtn_family.setChecked(false);
				if(isChecked){//屏蔽
					dialog_click_type =1;
					if(dialog == null){
						dialog_oncreate();
					}
					if(!dialog.isShowing()){
						dialog.show();
					}
				}else{
					family_text.setText("关");
					// Clears the family bit, e.g. state 3 becomes 2.
					ConversationsettingActivity.this.state &= ~0x01;
					BaseApplicationImpl.getInstance().sendRequest(10010, ConversationsettingActivity.this.state);
				}
			}
		});
		
		if (from == 2)// 家族
		{
			shield_gang_relative.setVisibility(View.GONE);
			shield_family_relative.setVisibility(View.VISIBLE);
		} else if (from == 3)// 帮派
		{
			shield_family_relative.setVisibility(View.GONE);
			shield_gang_relative.setVisibility(View.VISIBLE);
		}
		if (msgRecvFlagObser == null) {
			msgRecvFlagObser = new AbstractMessageHandler() {
				protected void onDataChanged(boolean result, Object content) {
					// Reloads the flag and redraws both switches, so changes made elsewhere
					// replace any local edits.
					state = DataCenter.getInstance().createRoleCard().recvSpeakFlag;				
					initMsgRecvFlagUI();
				};	
			};
		}
	}
	/**
	 * Cases 1 and 2 turn one switch on and the other off; 0 or any other value turns both off.
	 */
	final void initMsgRecvFlagUI() {
		// Rereads the role card so the switches never show a stale local value; e.g. a flag of 3
		// checks both switches and shows 开 on each.
		state = DataCenter.getInstance().createRoleCard().recvSpeakFlag;
		switch (state) {
		case 1: {
			slipbtn_family.setChecked(true);
			family_text.setText("开");
			slipbtn_gang.setChecked(false);
			gang_text.setText("关");
		}break;
		case 2:{
			slipbtn_gang.setChecked(true);
			gang_text.setText("开");
			slipbtn_family.setChecked(false);
			family_text.setText("关");
		}break;
		case 3: {
			slipbtn_gang.setChecked(true);
			gang_text.setText("开");
			slipbtn_family.setChecked(true);
			family_text.setText("开");
		}break;
		default: {
			slipbtn_gang.setChecked(false);
			gang_text.setText("关");
			slipbtn_family.setChecked(false);
			family_text.setText("关");
		}break;
	}
}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId()){
			case R.id.ivTitleBtnLeft:
				finish();
				break;
		}
	}
	public void dialog_oncreate() {
		dialog = DialogUtil.createDialog(ConversationsettingActivity.this,
				R.layout.yl_warning_dialog,
				getResources().getString(R.string.dialog_shield_title),
				getResources().getString(R.string.dialog_shield_tip),
				R.string.button_cancel, R.string.button_ok,
				new DialogInterface.OnClickListener() {
					// This first listener, paired with the cancel text, has an empty body, so the
					// switch stays unchecked and nothing is sent.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sets the bit for the switch that asked, e.g. state 1 with type 0 becomes
						// 3, checks that switch and sends the whole flag. Any other type only
						// closes the dialog.
						switch (dialog_click_type)
						{
						case 0:	{
									slipbtn_gang.setChecked(true);
									gang_text.setText("开");
									ConversationsettingActivity.this.state |= 0x02;
									BaseApplicationImpl.getInstance().sendRequest(10010, ConversationsettingActivity.this.state);
								}
									break;
						case 1: {
									slipbtn_family.setChecked(true);
									family_text.setText("开");
								ConversationsettingActivity.this.state |= 0x01;
								BaseApplicationImpl.getInstance().sendRequest(10010, ConversationsettingActivity.this.state);
								}break;
						default:
							break;
						}
						dialog.dismiss();
					}
				});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog if one was built and drops it, so a new one is created on the next
		// use.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops updates while hidden; onResume registers the same handler again.
		BaseApplicationImpl.getInstance().removeListener(msgRecvFlagObser);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Registers first, then redraws right away, so the switches match the role card even
		// before any change event arrives.
		BaseApplicationImpl.getInstance().addListener(msgRecvFlagObser, false);
		initMsgRecvFlagUI();
	}

}
