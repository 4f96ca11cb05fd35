/*
 * Uploads one chosen photo or video as a multipart form and hands the url the server returns to
 * the screen. The three public senders all lead into sendPelnoVelFile, which checks the file,
 * builds the form and subscribes through the base presenter. The result goes to whichever of the
 * two listener interfaces the view implements.
 */
package app.chat.presenter;

import com.calvodor.nayo.enums.PelnoVelType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.io.File;

import api.ApiClient;
import app.chat.view.PhotoChallengeView;
import app.config3.StringTable;
import app.http.ApiResponse;
import contract.PhotoUploadListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the photo of a blind-box album or a photo challenge (with the peer, the game type, the message it
 * answers and its title) and hands the stored photo's url back to the screen.
 */
public class PhotoChallengePresenter extends BasePresenter<MvpView> {

    public PhotoChallengePresenter(MvpView view) {
        super(view);
    }

    /**
     * The photo and challenge senders differ only in name: both upload the file as JPEG.
     */
    public void sendPelnoVelPhoto(String accountId, PelnoVelType type, File file, String messageId, String title) {
        sendPelnoVelFile(accountId, type, file, messageId, title, false);
    }

    public void sendPhotoChallenge(String accountId, PelnoVelType type, File file, String messageId, String title) {
        sendPelnoVelFile(accountId, type, file, messageId, title, false);
    }

    public void sendPhotoChallengeFromFile(String accountId, PelnoVelType type, File file, String messageId, String title, boolean isVideo) {
        sendPelnoVelFile(accountId, type, file, messageId, title, isVideo);
    }

    public void sendPelnoVelFile(String accountId, PelnoVelType type, File file, String messageId, String title, boolean isVideo) {
        // A null or missing file ends the call with the loading state hidden and no request sent;
        // when the view is null, that step is skipped too.
        if (file == null || !file.exists()) {
            if (view != null) {
                view.hideLoading();
            }
            return;
        }
        MediaType mediaType = MediaType.get(isVideo ? "video/mp4" : "image/jpeg");
        // Null text fields are sent as empty strings, so each part is always present. The type
        // goes as its enum constant's name, and the file part takes the name in
        // StringTable.filePartName.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(StringTable.filePartName, file.getName(), RequestBody.create(file, mediaType))
                .addFormDataPart("accountId", accountId == null ? "" : accountId)
                .addFormDataPart("type", type == null ? "" : type.name())
                .addFormDataPart("messageId", messageId == null ? "" : messageId)
                .addFormDataPart("title", title == null ? "" : title)
                .build();
        subscribe2(ApiClient.getDefaultInstance().uploadPartsG(body.parts()), new ApiObserver<String>(view, true) {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // These are two separate checks, not else-if: a view that implements both
                // interfaces gets the url twice, once through each callback.
                if (view instanceof PhotoChallengeView) {
                    ((PhotoChallengeView) view).onPhotoPicked(response.getData());
                }
                if (view instanceof PhotoUploadListener) {
                    ((PhotoUploadListener) view).onPhotoUploaded(response.getData());
                }
            }
        });
    }
}
