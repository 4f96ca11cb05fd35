/*
 * View contract to show a contact, switch a loading state on or off, and show a toast message.
 */
package app.view2;

import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.MvpView;

public interface SessionView extends MvpView {
    void showContact(UserInfo2 userInfo);

    void setLoading(boolean loading);

    void showToast(String message);
}
