/*
 * Routes taps on the fragment's button grid by position. Positions 0 and 2 open web links.
 * Positions 1, 3 and 4 open a feature screen when a role is bound, and otherwise send the user to
 * role selection. Role selection is started through the fragment with request code 1, so its
 * result comes back to MyYlonFragment.onActivityResult, which either connects the chosen role card
 * or refreshes the role panel.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.tmgp.ylonline.activity.CountryWarActivity;
import com.tencent.tmgp.ylonline.activity.FriendsChatActivity;
import com.tencent.tmgp.ylonline.activity.SelectRollActivity;
import com.tencent.tmgp.ylonline.activity.SignInAwardActivity;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.WebLinkOpener;
import com.tencent.tmgp.ylonline.app.WebLinkType;
import com.tencent.tmgp.ylonline.data.DataCenter;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MyYlonFragment fragment;

    ItemClickListener(MyYlonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions follow the order of the fragment's buttonIcons and buttonTitles arrays, which
        // buildButtonData copies in index order: 0 code key, 1 sign-in, 2 recharge, 3 chat, 4
        // country war.
        switch (position) {
            case 0:
                WebLinkOpener.getInstance().openUrl(WebLinkType.CDK);
                break;
            case 1:
                if (DataCenter.getInstance().isBindingRole()) {
                    fragment.getActivity().startActivity(
                            new Intent(fragment.getActivity(), SignInAwardActivity.class));
                } else {
                    // The sign-in fallback differs from the chat and country-war ones: it adds
                    // is_signin_goto and does not send the 9999 request first.
                    Intent intentTemp = new Intent(fragment.getActivity(), SelectRollActivity.class);
                    intentTemp.putExtra("isFirst", false);
                    intentTemp.putExtra("is_signin_goto", true);
                    // Started from the fragment rather than its activity, so the result for
                    // request code 1 reaches the fragment's onActivityResult.
                    fragment.startActivityForResult(intentTemp, 1);
                }
                break;
            case 2:
                WebLinkOpener.getInstance().openUrl(WebLinkType.RECHARGE);
                break;
            case 3:
                if (DataCenter.getInstance().isBindingRole()) {
                    fragment.getActivity().startActivity(
                            new Intent(fragment.getActivity(), FriendsChatActivity.class));
                } else {
                    BaseApplicationImpl.getInstance()
                            .sendRequest(9999, "");
                    Intent intentTemp = new Intent(fragment.getActivity(), SelectRollActivity.class);
                    intentTemp.putExtra("isFirst", false);
                    fragment.startActivityForResult(intentTemp, 1);
                }
                break;
            case 4:
                if (DataCenter.getInstance().isBindingRole()) {
                    fragment.getActivity().startActivity(
                            new Intent(fragment.getActivity(), CountryWarActivity.class));
                } else {
                    BaseApplicationImpl.getInstance()
                            .sendRequest(9999, "");
                    Intent intentTemp = new Intent(fragment.getActivity(), SelectRollActivity.class);
                    intentTemp.putExtra("isFirst", false);
                    fragment.startActivityForResult(intentTemp, 1);
                }
                break;
            // Any position outside 0 to 4 is ignored.
            default:
                break;
        }
    }
}
