/*
 * Callbacks for upload outcomes (a response string, or the failing index with its multipart parts
 * and cause), a sent message with FaceAttributes, a UserInfo2, an error code and message, and
 * hiding loading.
 */
package app.view2;

import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.FaceAttributes;

import java.util.List;

import okhttp3.MultipartBody;

public interface MediaView extends MvpView {

    void onFileUploaded(String response);

    void onUploadFailed(int index, List<MultipartBody.Part> partList, Throwable t);

    void showMessage(UserInfo2 flirt);

    void onMessageSent(String message, FaceAttributes nickName);

    void showError(int code, String msg);

    void hideLoading2();
}
