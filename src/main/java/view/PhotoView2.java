/*
 * Callbacks a presenter makes on the photo screen: the user's profile, the unlock-photo pop-up
 * data, the uploaded items, and a fetch error message.
 */
package view;

import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.util.List;

/** View of PhotoPresenter: photo uploads and my photo profile. */
public interface PhotoView2 extends MvpView {
    void onUserProfile(UserProfile2 profile);

    void onUnlockPhotoInfo(UnlockPhotoPopBean data);

    void onPhotosUploaded(List<MediaItem2> result);

    void onFetchError(String msg);
}
