/*
 * Both methods go through the DataCenter singleton. clearAccount undoes a role binding in memory,
 * in the database and in the bind flag, while logout switches to no account.
 */
package com.tencent.tmgp.ylonline.utils;

import android.app.Activity;

import com.tencent.tmgp.ylonline.data.DataCenter;

/**
 * Unbinding and signing out, on the account that DataCenter keeps.
 */
public class AccountUtils {

    /**
     * The account forgets its bound role.
     */
    public static void clearAccount() {
        DataCenter dataCenter = DataCenter.getInstance();
        // The in-memory role goes first, then the stored card, then the flag.
        dataCenter.clearRole();
        dataCenter.unbindRoleOfAccountCard2DB();
        dataCenter.setBindRoleState(false);
    }

    /**
     * Signs out: the next start shows the login screen. The stored account keeps its role for
     * the next sign-in.
     */
    public static void logout(Activity activity) {
        DataCenter.getInstance().switchAccount(null);
    }
}
