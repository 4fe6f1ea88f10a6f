/*
 * Shows five on/off switches for war-related push messages and keeps them in step with an int
 * bitmask in which a set bit means that kind of push is off. The mask is read from DataCenter's
 * role card in onCreate and again whenever the registered DataCallback fires, and
 * initMsgRecvFlagUI redraws every switch from it. Turning a switch on clears its bit at once,
 * while turning one off first asks for confirmation and sets the bit only on OK. Each change
 * stores the new mask through updateState and sends it with request code 10015.
 */
package com.tencent.tmgp.ylonline.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.DataCallback;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.tmgp.ylonline.widget.CountryPushSetSlipbutton;
import com.tencent.tmgp.ylonline.widget.OnSlipStateListener;
import com.tencent.tmgp.ylonline.widget.SlipButton;
import com.tencent.widget.CustomDialog;

/**
 * Handles its own clicks so that the title bar's left button can close the screen.
 */
@SuppressLint("ResourceAsColor")
public class CountryWarPushSetActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Holds the most recent confirmation dialog so onDestroy can dismiss it if it is still up;
	 * each dialog_oncreate call replaces it.
	 */
	private CustomDialog dialog = null;
	// 国战相关
	CountryPushSetSlipbutton rl_family_war; // 家族祭祖战争
	CountryPushSetSlipbutton rl_bang_war; // 帮派攻城战争
	CountryPushSetSlipbutton rl_mausoleum_contention_war; // 帝王陵-夺陵战
	CountryPushSetSlipbutton rl_country_home_war; // 国战-王城战
	CountryPushSetSlipbutton rl_ally_country_war; // 同盟国的国战

	/**
	 * Current push mask, where a set bit means that row is off. Only onCreate, the observer and
	 * updateState assign it, so the listeners always build on the last stored value.
	 */
	int state = 0;

//	标题栏相关
	private TextView return_left;
	private TextView title_t;
	private RelativeLayout mTitleTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.country_war_pushset);
		
		mTitleTab = (RelativeLayout)findViewById(R.id.title_tab);
		return_left = (TextView)mTitleTab.findViewById(R.id.ivTitleBtnLeft);
		title_t = (TextView)mTitleTab.findViewById(R.id.ivTitleName);
		title_t.setText(getResources().getString(R.string.country_war_pushset_title));
		return_left.setOnClickListener(this);

		// The mask is read before the rows exist; it is first drawn in onResume, which runs after
		// onCreate.
		state = DataCenter.getInstance().createRoleCard().pushSetFlag;

		Log.i("devuser", "state_frist:"+state );
		
		// Must run before initItemClickListener and before any initMsgRecvFlagUI call, because it
		// assigns the row fields they dereference.
		initFormSimpleItem();
		initItemClickListener();
	}

	/**
	 * Whenever the application reports an update, reloads the mask from the role card and redraws
	 * all rows; the isSuccess and data arguments are not read.
	 */
	private DataCallback observer = new DataCallback() {
        @Override
        protected void onUpdate(boolean isSuccess, Object data) {
        	state = DataCenter.getInstance().createRoleCard().pushSetFlag;

        	initMsgRecvFlagUI();
        }
	};
	
	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still showing so it does not outlive the activity, then drops
		// the reference.
		super.onDestroy();
		if(dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// The callback is registered only while the screen is resumed (added in onResume, removed
		// here), so it never redraws a paused screen.
		if (observer != null) {
			BaseApplicationImpl.getInstance().removeListener(observer);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		BaseApplicationImpl.getInstance().addListener(observer, false);

		// Redraws on every resume so that changes received while paused are shown.
		initMsgRecvFlagUI();
	}
	
	/**
	 * 
	 * 函数说明：初始化表单组件模块
	 */
	private void initFormSimpleItem(){
		// Looks up the five rows in the layout and gives each its title; no listeners or state are
		// set here.
		rl_family_war = (CountryPushSetSlipbutton) findViewById(R.id.rl_family_war);
		rl_bang_war = (CountryPushSetSlipbutton) findViewById(R.id.rl_bang_war);
		rl_mausoleum_contention_war = (CountryPushSetSlipbutton) findViewById(R.id.rl_mausoleum_contention_war);
		rl_country_home_war = (CountryPushSetSlipbutton) findViewById(R.id.rl_country_home_war);
		rl_ally_country_war = (CountryPushSetSlipbutton) findViewById(R.id.rl_ally_country_war);
		
		rl_family_war.setItemTitle(R.string.family_ritual_war);
		rl_bang_war.setItemTitle(R.string.faction_city_attack_war);
		rl_mausoleum_contention_war.setItemTitle(R.string.mausoleum_contention_war);
		rl_country_home_war.setItemTitle(R.string.country_home_war);
		rl_ally_country_war.setItemTitle(R.string.ally_country_war);
	}
	
	/**
	 * 
	 * 函数说明：初始化表单行组件模块监听
	 */
	private void initItemClickListener(){
		// 表单行组件一
		rl_family_war.setItemChangedListener(new OnSlipStateListener(){
			@Override
			public void onSlipStateChanged(SlipButton b, boolean state) {
				// The row is set back to on first. When the user switched it off, it stays on
				// until the dialog's OK handler turns it off, so pressing Cancel leaves it on.
				rl_family_war.setItemStatus(true);
				if(!state){
					// Switching off goes through the confirmation dialog; the index passed selects
					// which row and bit the OK handler changes.
					dialog_oncreate(0);
				}else{
					rl_family_war.setItemStatus(true);
					
					Log.i("devuser", "---->"+CountryWarPushSetActivity.this.state);
					
					// Clears bit 0x2 and sends the result; for example, mask 0x07 becomes 0x05.
					BaseApplicationImpl.getInstance().sendRequest(
							10015,
							updateState(CountryWarPushSetActivity.this.state & (~0x00000002)));

				}
			}
        });
		
		// 表单行组件二
		rl_bang_war.setItemChangedListener(new OnSlipStateListener(){
			@Override
			public void onSlipStateChanged(SlipButton b, boolean state) {
				rl_bang_war.setItemStatus(true);
				if(!state){
					dialog_oncreate(1);
				}else{
					rl_bang_war.setItemStatus(true);

					// Clears bit 0x4; for example, 0x0C becomes 0x08.
					BaseApplicationImpl.getInstance().sendRequest(
							10015,
							updateState(CountryWarPushSetActivity.this.state & (~0x00000004)));
				}
			}
        });
		
		// 表单行组件三
		rl_mausoleum_contention_war.setItemChangedListener(new OnSlipStateListener(){
			@Override
			public void onSlipStateChanged(SlipButton b, boolean state) {
				rl_mausoleum_contention_war.setItemStatus(true);
				if(!state){
					dialog_oncreate(2);
				}else{
					rl_mausoleum_contention_war.setItemStatus(true);

					// Clears bit 0x8; for example, 0x0B becomes 0x03.
					BaseApplicationImpl.getInstance().sendRequest(
							10015,
							updateState(CountryWarPushSetActivity.this.state & (~0x00000008)));
				}
			}
        });
		
		// 表单行组件四
		rl_country_home_war.setItemChangedListener(new OnSlipStateListener(){
			@Override
			public void onSlipStateChanged(SlipButton b, boolean state) {
				rl_country_home_war.setItemStatus(true);
				if(!state){
					dialog_oncreate(3);
				}else{
					rl_country_home_war.setItemStatus(true);

					// The country home row owns the lowest bit, 0x1, even though it is the fourth
					// row.
					BaseApplicationImpl.getInstance().sendRequest(
							10015,
							updateState(CountryWarPushSetActivity.this.state & (~0x00000001)));
				}
			}
        });
		
		// 表单行组件五
		rl_ally_country_war.setItemChangedListener(new OnSlipStateListener(){
			@Override
			public void onSlipStateChanged(SlipButton b, boolean state) {
				rl_ally_country_war.setItemStatus(true);
				if(!state){
					dialog_oncreate(4);
				}else{
					rl_ally_country_war.setItemStatus(true);

					// The ally row uses bit 0x10, the highest of the five, so a mask of 0x10 turns
					// off only this row.
					BaseApplicationImpl.getInstance().sendRequest(
							10015,
							updateState(CountryWarPushSetActivity.this.state & (~0x00000010)));
				}
			}
        });
	}
	
	/**
	 * 
	 * 函数说明：初始化国战相关消息推送状态
	 * 
	 */
	final void initMsgRecvFlagUI(){

		// Starts from all-on so that each case below only needs to turn off the rows whose bits
		// are set.
		rl_family_war.setItemStatus(true);
		rl_bang_war.setItemStatus(true);
		rl_mausoleum_contention_war.setItemStatus(true);
		rl_country_home_war.setItemStatus(true);
		rl_ally_country_war.setItemStatus(true);
		
		// Each case from 0 to 0x1F turns off exactly the rows whose bits are set. For example,
		// 0x0B = 0x8|0x2|0x1 turns off mausoleum, family and country home and leaves bang and ally
		// on.
		switch (state)
		{
		
		case 0:
			break;
		case 0x00000001: 
			rl_country_home_war.setItemStatus(false);
			break;
			
		case 0x00000002: 
			rl_family_war.setItemStatus(false);
			break;
		case 0x00000003: 
			rl_family_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			break;
			
		case 0x00000004: 
			rl_bang_war.setItemStatus(false);
			break;
		case 0x00000005: 
			rl_bang_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			break;
		case 0x00000006: 
			rl_family_war.setItemStatus(false);
			rl_bang_war.setItemStatus(false);

			break;
		case 0x00000007: 
			rl_family_war.setItemStatus(false);
			rl_bang_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);

			break;	
			
		case 0x00000008: 
			rl_mausoleum_contention_war.setItemStatus(false);
			break;
		case 0x00000009: 
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			break;
		case 0x0000000A: 
			rl_family_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			break;
		case 0x0000000B: 
			rl_family_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			break;	
		case 0x0000000C: 
			rl_bang_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			break;
		case 0x0000000D: 
			rl_bang_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			break;
		case 0x0000000E: 
			rl_family_war.setItemStatus(false);
			rl_bang_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);

			break;	
		case 0x0000000F: 
			 rl_family_war.setItemStatus(false);
			rl_bang_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			break;	
			
		case 0x00000010: 
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000011: 
			rl_country_home_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000012: 
			rl_family_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000013: 
			rl_family_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000014: 
			rl_bang_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000015: 
			rl_bang_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000016: 
			rl_family_war.setItemStatus(false);
			rl_bang_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000017: 
			rl_family_war.setItemStatus(false);
			rl_bang_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000018: 
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x00000019: 
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x0000001A: 
			rl_family_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x0000001B: 
			rl_family_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;	
		case 0x0000001C: 
			rl_bang_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x0000001D: 
			rl_bang_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_country_home_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);
			break;
		case 0x0000001E: 
			 rl_family_war.setItemStatus(false);
			rl_bang_war.setItemStatus(false);
			rl_mausoleum_contention_war.setItemStatus(false);
			rl_ally_country_war.setItemStatus(false);

			break;	
		case 0x0000001F: 
			 rl_family_war.setItemStatus(false);
			 rl_bang_war.setItemStatus(false);
			 rl_mausoleum_contention_war.setItemStatus(false);
			 rl_country_home_war.setItemStatus(false);
			 rl_ally_country_war.setItemStatus(false);
			break;	

		// Any value outside 0 to 0x1F, including negative masks and masks with higher bits, shows
		// every row as on.
		default:
			 rl_family_war.setItemStatus(true);
			 rl_bang_war.setItemStatus(true);
			 rl_mausoleum_contention_war.setItemStatus(true);
			 rl_country_home_war.setItemStatus(true);
			 rl_ally_country_war.setItemStatus(true);
			 break;
		}
		
	}

	/**
	 * Stores the new mask and returns it, so the value sent with the request is the same one kept
	 * in state for the next toggle.
	 */
	final int updateState(int state)
	{
		this.state=state;
		return this.state;
	}
	/**
	 * Builds and shows the confirmation dialog for the row at itemIndex (0 family, 1 bang, 2
	 * mausoleum, 3 country home, 4 ally). The cancel button's listener does nothing, so the row
	 * keeps the on status it was given before the dialog opened.
	 */
	public void dialog_oncreate( final int itemIndex) {
		dialog = DialogUtil.createDialog(this, R.layout.yl_warning_dialog,
				getResources().getString(R.string.dialog_shield_countrywarpushset_title),
				getResources().getString(R.string.dialog_shield_countrywarpushset_tip),
				R.string.button_cancel, R.string.button_ok,

				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}, new DialogInterface.OnClickListener() {
					// On OK, turns the chosen row off and sets its bit with OR, so a bit that is
					// already set stays set. For example, mask 0x01 with index 0 becomes 0x03.
					@Override
					public void onClick(DialogInterface dialog, int which) {

						switch (itemIndex)
						{

						case 0: 
							rl_family_war.setItemStatus(false);

							BaseApplicationImpl.getInstance().sendRequest(
									10015,
									updateState(CountryWarPushSetActivity.this.state | (0x00000002)));
							break;
							
						case 1:
							rl_bang_war.setItemStatus(false);

							BaseApplicationImpl.getInstance().sendRequest(
									10015,
									updateState(CountryWarPushSetActivity.this.state | (0x00000004)));
							break;
							
						case 2:
							rl_mausoleum_contention_war.setItemStatus(false);

							BaseApplicationImpl.getInstance().sendRequest(
									10015,
									updateState(CountryWarPushSetActivity.this.state | (0x00000008)));
							break;
							
						case 3:
							rl_country_home_war.setItemStatus(false);

							BaseApplicationImpl.getInstance().sendRequest(
									10015,
									updateState(CountryWarPushSetActivity.this.state | (0x00000001)));
							break;
							
						case 4:
							rl_ally_country_war.setItemStatus(false);

							BaseApplicationImpl.getInstance().sendRequest(
									10015,
									updateState(CountryWarPushSetActivity.this.state | (0x00000010)));
							break;
							
						// An index other than 0 to 4 changes nothing and only closes the dialog.
						default:
							break;

						} 
						// Here dialog is the listener's parameter, which hides the activity field
						// of the same name; the field keeps its reference until onDestroy.
						dialog.dismiss();

			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's left button is handled, and it closes the screen; every other view
		// id falls through with no effect.
		switch (v.getId()) {
			case R.id.ivTitleBtnLeft:
				finish();
				break;
			default:
				break;
		}
		
	}
}
