/*
 * Debounced click that opens the bomb URL of the first type-1 entry in the profile fragment's
 * shared privileges list.
 */
package app.profile;

import android.view.View;

import com.calvodor.nayo.lib.model.UserProfile4;
import com.calvodor.nayo.utils.ChatNavigator;

import listener.SingleClickListener;

import kotlin.collections.CollectionsKt;

public class BombClickListener extends SingleClickListener {

    private final ProfileFragment fragment;

    public BombClickListener(final ProfileFragment fragment, long milliseconds) {
        super(milliseconds);
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {

        UserProfile4.PrivilegesBean data = CollectionsKt.firstOrNull(fragment.privileges, item -> item.getType() == 1);
        // When there is no type-1 entry, for example before showUserInfo has filled the list, the
        // click does nothing.
        if (data != null) {
            ChatNavigator.openUrl(fragment.getContext(), data.getBombGotoUrl(), false);
        }
    }
}
