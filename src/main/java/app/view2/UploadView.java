/*
 * Callbacks for an upload's result (an avatar string on success; the index, multipart parts and
 * cause on failure), for showing UnlockPhotoPopBean data as a chat list or history, and for a
 * UserInfo2.
 */
package app.view2;

import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.util.List;

import okhttp3.MultipartBody;

public interface UploadView extends MvpView {

    void onFileUploaded(String avatar);

    void onUploadFailed(int index, List<MultipartBody.Part> partList, Throwable t);

    void showChatList(UnlockPhotoPopBean photoPopBean);

    void showHistory(UnlockPhotoPopBean photoPopBean);

    void showMessage(UserInfo2 flirt);

}
