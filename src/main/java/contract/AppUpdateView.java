/*
 * Shows the Me tab's user info; an update result is routed to that same showUserInfo call.
 */
package contract;

import com.calvodor.nayo.lib.model.AppInfo;
import com.calvodor.nayo.lib.model.UserProfile4;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of AppUpdatePresenter (Me tab). */
public interface AppUpdateView extends MvpView {
    void showUserInfo(UserProfile4 userProfile);

    default void showUpdate(AppInfo info) {
        showUserInfo(info);
    }
}
