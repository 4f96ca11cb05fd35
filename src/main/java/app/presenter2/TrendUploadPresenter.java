/*
 * Publishes a trend draft in two or three network steps. publish picks the branch: other file
 * types go through uploadImage, whose inline observer passes the returned URL to postTrend; file
 * type 1 goes through uploadVideo, then ThumbUploadCallback uploads the thumbnail and
 * ThumbPostCallback calls postTrend. postTrend sends the draft's fields and the media URL as a
 * form and calls the view's onTrendPosted on success. Each upload observer hides the view's
 * loading on error.
 */
package app.presenter2;

import android.text.TextUtils;

import api.ApiClient;
import app.http.ApiResponse;
import app.boxpreview.TrendDraft;
import app.config3.StringTable;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.UnlockType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;

import decoding.DecoderHolder;
import ui.TrendView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TrendUploadPresenter extends BasePresenter<TrendView> {

    public TrendUploadPresenter(TrendView baseView) {
        super(baseView);
    }

    /**
     * Form parts go file first, then the joined fields; uploadVideo adds them in the opposite
     * order.
     */
    public final void uploadImage(final TrendDraft data) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(data.getFilePath());
        // okhttp's MediaType.get throws on a malformed type, whereas uploadVideo uses parse, which
        // returns null instead.
        RequestBody fileBody = RequestBody.create(file, MediaType.get(DecoderHolder.Messages.decode( new byte[]{},new byte[]{})));
        bodyBuilder.addFormDataPart(StringTable.fileField, file.getName(), fileBody);

        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.uploadTypeKey, StringTable.imageUploadType);
        // The entries pass through PayloadBuilder.joinEntries first, and each resulting entry
        // becomes its own form field.
        Map<String, String> joinParams = PayloadBuilder.joinEntries(params);
        for(Map.Entry<String, String> entry : joinParams.entrySet()){
            bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        List<MultipartBody.Part> parts = bodyBuilder.build().parts();

        ApiObserver<String> uploadCallback = new ApiObserver<String>(view, true) {
            @Override
            public void onSuccess(ApiResponse<String> res) {
                // A null response or null data ends the chain here, and postTrend is not called.
                if(res != null && res.getData() != null){
                    postTrend(data, res.getData());
                }
            }

            @Override
            public void notifyError(String msg) {
                super.notifyError(msg);
                // The view is checked for null because it is read when the error arrives, not when
                // the upload started.
                MvpView presenterView = TrendUploadPresenter.this.view;
                if(presenterView != null){((TrendView) presenterView).hideLoading();}
            }

            @Override
            public boolean shouldDismissLoading() {
                return false;
            }
        };

        subscribe2(ApiClient.getDefaultInstance().uploadPartsG(parts), uploadCallback);
    }

    public final void uploadVideo(TrendDraft data) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.uploadTypeKey, StringTable.videoUploadType);
        Map<String, String> joinParams = PayloadBuilder.joinEntries(params);
        for(Map.Entry<String, String> entry : joinParams.entrySet()){
            bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        File file = new File(data.getFilePath());
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(DecoderHolder.Messages.decode( new byte[]{},new byte[]{})));
        bodyBuilder.addFormDataPart(StringTable.fileField, file.getName(), fileBody);
        List<MultipartBody.Part> parts = bodyBuilder.build().parts();

        // Nothing is posted here; ThumbUploadCallback receives the draft so that, after the
        // thumbnail upload, the draft reaches postTrend.
        subscribe2(ApiClient.getDefaultInstance().uploadPartsG(parts), new ThumbUploadCallback(this, view, data));
    }


    /**
     * Last step of both branches; mediaUrl is the URL produced by the preceding uploads.
     */
    public final void postTrend(TrendDraft data, String mediaUrl) {
        HashMap<String, String> params = new HashMap<>();
        // Content is sent only for CHALLENGE drafts, while the class id, media URL and unlock type
        // are always sent.
        if(data.getTrendType() == TrendDraft.TrendType.CHALLENGE){
            params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), data.getContent());
        }
        params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), data.getClazzId());

        if(!TextUtils.isEmpty(data.getWorldText())) {
            params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), data.getWorldText());
        }
        params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), mediaUrl);
        params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), String.valueOf(data.getUnlockType()));

        // Gift id and count are added only when the unlock type string exactly equals
        // UnlockType.GIFT's name, as compared by TextUtils.equals.
        if(TextUtils.equals(data.getUnlockType(), UnlockType.GIFT.name())){
            params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), String.valueOf(data.getGiftId()));
            params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), String.valueOf(data.getGiftNum()));
        }
        if (!TextUtils.isEmpty(data.getFrom())){
            params.put(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), data.getFrom());
        }

        // Coordinates come from KeyValueStore, not from the draft. Each one is sent only when it
        // is non-empty, so one can be sent without the other.
        String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.latitudeStoreKey);
        String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.longitudeStoreKey);
        if(!TextUtils.isEmpty(latitude)) {
            params.put(StringTable.latitudeParam, latitude);
        }
        if(!TextUtils.isEmpty(longitude)) {
            params.put(StringTable.longitudeParam, longitude);
        }

        RequestBody body = ApiClient.createFormBody(params);
        // Unlike the upload observers, this one keeps the base loading and error handling and only
        // adds the onTrendPosted call.
        ApiObserver<JsonElement> callback = new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> res) {
                MvpView presenterView = TrendUploadPresenter.this.view;
                if(presenterView != null){((TrendView) presenterView).onTrendPosted();}
            }
        };
        subscribe2(ApiClient.getDefaultInstance().postForm(body), callback);
    }

    public void publish(TrendDraft data) {
        // file type 1 is uploaded together with a thumbnail
        if(data.getFileType() == 1){
            uploadVideo(data);
        } else {
            uploadImage(data);
        }
    }

    /**
     * The view is cast to TrendView, so a view of any other type throws ClassCastException here.
     */
    public TrendUploadPresenter(MvpView mvpView) {
        super((TrendView) mvpView);
    }
}
