/*
 * View contract with three render callbacks: one contact as UserInfo2, an ApiResponse wrapping
 * AppConfig, and a title string.
 */
package app.view2;

import app.http.ApiResponse;

import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.MvpView;

public interface ContactView extends MvpView {
    void showContact(UserInfo2 data);

    void showList(ApiResponse<AppConfig> data);

    void showTitle(String title);
}
