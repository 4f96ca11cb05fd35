/*
 * Debounced click that opens the chat URL of the first type-1 entry in the profile fragment's
 * shared privileges list, plus a static test for type 1.
 */
package app.profile;

import android.view.View;

import com.calvodor.nayo.lib.model.UserProfile4;
import com.calvodor.nayo.utils.ChatNavigator;

import listener.SingleClickListener;

import kotlin.collections.CollectionsKt;

public class ChatClickListener extends SingleClickListener {

    private final ProfileFragment fragment;

    public ChatClickListener(final ProfileFragment fragment, long milliseconds) {
        super(milliseconds);
        this.fragment = fragment;
    }

    /** The filter its click applies to the privileges: the chat privilege is type 1. */
    public static boolean isVipPrivilege(UserProfile4.PrivilegesBean item) {
        return item.getType() == 1;
    }

    @Override
    public void onSingleClick(View v) {

        // The list is read at click time, so the most recently shown profile applies; an empty
        // list or no type-1 entry makes the click do nothing.
        UserProfile4.PrivilegesBean data = CollectionsKt.firstOrNull(fragment.privileges, item -> item.getType() == 1);
        if (data != null) {
            ChatNavigator.openUrl(fragment.getContext(), data.getChatGotoUrl(),
                    false);
        }

    }
}
