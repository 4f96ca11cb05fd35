/*
 * Callbacks of the verification flow: an uploaded file's URL, a submit's code and data, a request
 * failure, and the loaded avatar status.
 */
package views;

import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of DataPresenter: video verification. */
public interface VerifyCallback extends MvpView {
    void onUploaded(String url);

    void onSubmitResult(int code, String data);

    void onRequestFailed(Throwable e);

    void onAvatarStatusLoaded(UserAvatarStatus status, boolean isRefresh);
}
