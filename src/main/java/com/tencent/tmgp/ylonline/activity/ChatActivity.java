/*
 * Hosts a chat screen whose work is done by a BaseChatPie, which the activity creates, registers
 * with APOLLOVOICE and drives through its lifecycle. onCreate marks the conversation named in the
 * intent as read, then creates and initialises the pie. onNewIntent repeats these steps after
 * tearing down the previous pie. onStart, onResume, onPause and onDestroy forward to the pie's
 * onAfterInit, startChat, releaseVoice and onDestroy.
 */
package com.tencent.tmgp.ylonline.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.jniapi.APOLLOVOICE;
import com.tencent.tmgp.ylonline.manager.ConversationManager;
import com.tencent.tmgp.ylonline.utils.SettingsUtil;

public class ChatActivity extends BaseActivity {

    protected BaseChatPie mBasePie;
    
	/**
	 * Always returns true. Any earlier pie is hidden, paused and destroyed before the new one
	 * replaces mBasePie and is handed to APOLLOVOICE.
	 */
	protected boolean createChatPie(Intent intent) {
		clearLastPie();
		mBasePie = new BaseChatPie(BaseApplicationImpl.getInstance(), this);
		APOLLOVOICE.setBaseChatPie(mBasePie);
		return true;
	}
    
    public BaseChatPie getCurPie() {
		return mBasePie;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtil.setEnabled(true);
		super.setContentView( R.layout.activity_chat);
        // setFeatureInt comes after setContentView, which is the order Android needs to fill a
        // custom title.
        super.getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.custom_simple_title);
        
        updateConversation(super.getIntent());
        
        super.getWindow().setBackgroundDrawableResource( R.drawable.background);
		
		createChatPie(super.getIntent());
        mBasePie.initChat();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        super.setIntent(intent);

        updateConversation(intent);
    	
    	
        // createChatPie always returns true, so the layout is reset and the new pie initialised on
        // every new intent.
        if (createChatPie(intent)) {
			super.setContentView( R.layout.activity_chat);
			 mBasePie.initChat();
		     mBasePie.onAfterInit();
		}
    }
    
    /**
     * Marks the conversation read only when "uintype" is present; a missing "uin" defaults to 0.
     */
    private void updateConversation(Intent data) {
        long uin = data.getLongExtra("uin", 0);
        int type = data.getIntExtra("uintype", -1);

        if (type != -1) {
        	ConversationManager.getInstance().markAsRead(uin, type);
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if (mBasePie != null) {
           mBasePie.onAfterInit();
        }
    }

    @Override
	protected void onPause() {
		super.onPause();	
		if(mBasePie != null){
			mBasePie.releaseVoice();
		}
	}
    

	@Override
    protected void onResume() {
        super.onResume();
        
        if (mBasePie != null) {
            mBasePie.startChat();
        }
    }
	
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBasePie != null) {
            mBasePie.onDestroy();
        }
    }
    
    private void clearLastPie() {
	        if (mBasePie != null) {
	        	mBasePie.hideKeyboardIfPanelShown();
	        	mBasePie.onPause();
	            mBasePie.onDestroy();
	        }
	}

	@Override
	protected void requestWindowFeature(Intent intent) {
		// Requests the custom title feature that onCreate fills with custom_simple_title, and
		// makes the window translucent.
		super.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);	
		super.getWindow().setFormat(PixelFormat.TRANSLUCENT);
	}
    
}
