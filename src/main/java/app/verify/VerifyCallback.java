/*
 * Adapts views.VerifyCallback to the recording page's own method names. Each default override
 * forwards its arguments unchanged, so an implementer writes only the four abstract methods. The
 * status-loaded flag, named isRefresh there, arrives here as isFinal.
 */
package app.verify;

import com.calvodor.nayo.lib.model.UserAvatarStatus;

/** Face-liveness recording page (VideoVerifyActivity2). */
public interface VerifyCallback extends views.VerifyCallback {
    void onVerifyBean(UserAvatarStatus bean, boolean isFinal);

    void handleVerifyResult(int code, String uploadUrl);

    void onUploadError(Throwable e);

    void onUrlReceived(String url);

    @Override
    default void onUploaded(String url) {
        onUrlReceived(url);
    }

    @Override
    default void onSubmitResult(int code, String data) {
        handleVerifyResult(code, data);
    }

    @Override
    default void onRequestFailed(Throwable e) {
        onUploadError(e);
    }

    @Override
    default void onAvatarStatusLoaded(UserAvatarStatus status, boolean isRefresh) {
        onVerifyBean(status, isRefresh);
    }
}
