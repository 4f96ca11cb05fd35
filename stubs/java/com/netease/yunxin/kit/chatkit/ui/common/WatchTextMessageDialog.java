// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

/** Full-screen view of a text message; a tap closes it. */
public class WatchTextMessageDialog extends DialogFragment {
    private static final String KEY_TEXT = "text";
    private static final String KEY_BG = "bg";

    public static void launchDialog(FragmentManager manager, String tag, IMMessageInfo message, int backgroundRes) {
        WatchTextMessageDialog dialog = new WatchTextMessageDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, message == null ? null : message.getMessage().getContent());
        args.putInt(KEY_BG, backgroundRes);
        dialog.setArguments(args);
        dialog.show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ScrollView scroll = new ScrollView(requireContext());
        TextView text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        text.setText(requireArguments().getString(KEY_TEXT));
        scroll.addView(text);
        int bg = requireArguments().getInt(KEY_BG);
        if (bg != 0) scroll.setBackgroundResource(bg);
        scroll.setOnClickListener(v -> dismiss());
        text.setOnClickListener(v -> dismiss());
        dialog.setContentView(scroll);
        return dialog;
    }
}
