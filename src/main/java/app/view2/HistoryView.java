/*
 * View contract receiving a failure code and message, an ApiResponse wrapping AppConfig, a title,
 * and a UserInfo2 to show.
 */
package app.view2;

import app.http.ApiResponse;

import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.MvpView;

public interface HistoryView extends MvpView {
    void showFailure(int code, String msg);

    void showList(ApiResponse<AppConfig> data);

    void showTitle(String title);

    void showMessage(UserInfo2 flirt);
}
