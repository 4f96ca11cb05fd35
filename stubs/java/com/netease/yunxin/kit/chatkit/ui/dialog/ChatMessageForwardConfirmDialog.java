// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.dialog;

import androidx.fragment.app.DialogFragment;

/** Confirm step of forwarding a message; hide() closes it. */
public class ChatMessageForwardConfirmDialog extends DialogFragment {
    public void hide() {
        if (getFragmentManager() != null) dismissAllowingStateLoss();
    }
}
