package contract;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of PhotoChallengePresenter on the photo challenge: the answer photo was uploaded. */
public interface PhotoUploadListener extends MvpView {

    void onPhotoUploaded(String photoUrl);
}
