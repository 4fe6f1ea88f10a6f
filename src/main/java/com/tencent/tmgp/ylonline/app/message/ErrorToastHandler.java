/*
 * Shows the apollo_init_error text as a short toast over the current activity for message code 3,
 * which MessageFacade.sendRecord posts when the voice engine is not ready; other codes are
 * ignored.
 */
package com.tencent.tmgp.ylonline.app.message;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseActivity;

class ErrorToastHandler extends Handler {
   final MessageFacade facade;

   ErrorToastHandler(MessageFacade facade) {
      this.facade = facade;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 3:
         Toast.makeText(BaseActivity.getCurrentActivity(), R.string.apollo_init_error, 0).show();
         break;
      default:
         break;
      }
   }
}
