/*
 * Adapts the inherited views.AccountView callbacks to gallery-page names, forwarding each argument
 * unchanged.
 */
package app.contract;

import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.model.AccountInfo;
import com.calvodor.nayo.model.UserPhotosInfo;

/** My gallery page (UserGalleryActivity) as the view of AccountPresenter2. */
public interface PhotoAddCallback extends views.AccountView {
    void onUserPhotosLoaded(UserPhotosInfo data);

    void onUploadResult(int code, UnlockPhotoPopBean unlockPhotoPopBean, Throwable throwable);

    @Override
    default void onAccountLoaded(AccountInfo info) {
        // The AccountInfo is passed where a UserPhotosInfo is expected, so AccountInfo must be
        // assignable to UserPhotosInfo for this to compile.
        onUserPhotosLoaded(info);
    }

    @Override
    default void onUnlockPopResult(int code, UnlockPhotoPopBean data, Throwable e) {
        onUploadResult(code, data, e);
    }
}
