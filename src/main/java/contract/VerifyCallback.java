/*
 * Forwards the four callbacks of views.VerifyCallback, one to one, to this page's own abstract
 * methods: an uploaded URL is opened, and submit results, failures and avatar status go on
 * unchanged.
 */
package contract;

import com.calvodor.nayo.lib.model.UserAvatarStatus;

/** Video verification entry page (VideoVerifyActivity). */
public interface VerifyCallback extends views.VerifyCallback {
    void onDataResult(int code, String data);

    void showError(Throwable err);

    void showVerifyBean(UserAvatarStatus verifyBean, boolean doAfter);

    void openUrl(String url);

    @Override
    default void onUploaded(String url) {
        openUrl(url);
    }

    @Override
    default void onSubmitResult(int code, String data) {
        onDataResult(code, data);
    }

    @Override
    default void onRequestFailed(Throwable e) {
        showError(e);
    }

    @Override
    default void onAvatarStatusLoaded(UserAvatarStatus status, boolean isRefresh) {
        // The isRefresh flag reaches the page under the name doAfter, with its value unchanged.
        showVerifyBean(status, isRefresh);
    }
}
