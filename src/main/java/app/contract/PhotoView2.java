/*
 * Maps four inherited view.PhotoView2 callbacks one to one onto this page's own method names:
 * profile, unlock popup info, uploaded photos and fetch errors, each passed through without
 * change.
 */
package app.contract;

import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.UserProfile2;

import java.util.List;

/** My gallery page (UserGalleryActivity) as the view of PhotoPresenter. */
public interface PhotoView2 extends view.PhotoView2 {
    void addPhotos(List<MediaItem2> data);

    void showToast(String toast);

    void onUserInfo(UserProfile2 data);

    void showPopupContent(UnlockPhotoPopBean unlockPhotoPopBean);

    @Override
    default void onUserProfile(UserProfile2 profile) {
        onUserInfo(profile);
    }

    @Override
    default void onUnlockPhotoInfo(UnlockPhotoPopBean data) {
        showPopupContent(data);
    }

    @Override
    default void onPhotosUploaded(List<MediaItem2> result) {
        addPhotos(result);
    }

    @Override
    default void onFetchError(String msg) {
        // A fetch error reaches the user only as a toast of its message text.
        showToast(msg);
    }
}
