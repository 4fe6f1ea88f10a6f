// Stand-in for the maker's CallbackHandler (com.tencent.util): a Handler on a given Looper that
// passes its messages to a Callback.
package com.tencent.util;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
