/*
 * Turns the four callbacks of view.PhotoView2 into page hooks. Each override passes the
 * presenter's argument to two default methods, always in the same order, and those methods do
 * nothing unless a page overrides them. A page therefore implements only the names it uses, and
 * calls meant for the other page are dropped.
 */
package contract;

import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.UserProfile2;

import java.util.List;

/**
 * Pages that show photo uploads (ProfileEditFragment, PreviewActivity) as the view of PhotoPresenter.
 * Each page overrides its own names; the presenter's calls hand on to both.
 */
public interface PhotoView2 extends view.PhotoView2 {
    /**
     * Every hook below is empty by default, so a result whose hooks a page leaves alone is ignored
     * without error.
     */
    default void onProfileInfoLoaded(UserProfile2 userProfile) {
    }

    default void onVerifyError(UserProfile2 backInfo) {
    }

    default void onSaveResponse(UnlockPhotoPopBean bean) {
    }

    default void onPopResponse(UnlockPhotoPopBean resp) {
    }

    default void onPhotosLoaded(List<MediaItem2> list) {
    }

    default void onImageUploaded(List<MediaItem2> list) {
    }

    default void onProfileLoadFailed(String msg) {
    }

    default void onMessage(String msg) {
    }

    /**
     * Both hooks get the same profile object, and onProfileInfoLoaded runs before onVerifyError.
     */
    @Override
    default void onUserProfile(UserProfile2 profile) {
        onProfileInfoLoaded(profile);
        onVerifyError(profile);
    }

    @Override
    default void onUnlockPhotoInfo(UnlockPhotoPopBean data) {
        onSaveResponse(data);
        onPopResponse(data);
    }

    @Override
    default void onPhotosUploaded(List<MediaItem2> result) {
        onPhotosLoaded(result);
        onImageUploaded(result);
    }

    @Override
    default void onFetchError(String msg) {
        onProfileLoadFailed(msg);
        onMessage(msg);
    }
}
