/*
 * Second step of a file-type-1 publish. After the first file upload succeeds, this observer
 * uploads the draft's thumbnail as a multipart form and chains ThumbPostCallback, passing the URL
 * it received along. It holds the presenter so that later steps can reach its view, its subscribe2
 * and postTrend.
 */
package app.presenter2;

import api.ApiClient;
import app.http.ApiResponse;
import app.boxpreview.TrendDraft;
import app.config3.StringTable;

import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;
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

public class ThumbUploadCallback extends ApiObserver<String> {
    public final TrendUploadPresenter presenter;
    public final TrendDraft data;

    public ThumbUploadCallback(final TrendUploadPresenter presenter, MvpView baseView, TrendDraft data) {
        super(baseView, true);
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public void onSuccess(ApiResponse<String> res) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.uploadTypeKey, StringTable.imageUploadType);
        Map<String, String> joinParams = PayloadBuilder.joinEntries(params);
        for(Map.Entry<String, String> entry : joinParams.entrySet()){
            bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        // The thumbnail path comes from the same draft as the uploaded file; the file part goes
        // after the form fields, the same order uploadVideo uses.
        File thumbFile = new File(data.getThumbPath());
        RequestBody thumbBody = RequestBody.create(thumbFile, MediaType.parse(DecoderHolder.Messages.decode(new byte[]{},new byte[]{})));
        bodyBuilder.addFormDataPart(StringTable.fileField, thumbFile.getName(), thumbBody);
        String videoUrl = res.getData();
        List<MultipartBody.Part> parts = bodyBuilder.build().parts();
        // The URL from this response travels inside ThumbPostCallback, which also keeps this
        // callback so it can reach the presenter and the draft.
        presenter.subscribe2(ApiClient.getDefaultInstance().uploadPartsG(parts), new ThumbPostCallback(this, presenter.view, videoUrl));
    }

    @Override
    public void notifyError(String msg) {
        super.notifyError(msg);
        if(presenter.view != null){((TrendView) presenter.view).hideLoading();}
    }

    /**
     * No method here dismisses loading on success; hideLoading is called only from notifyError.
     */
    @Override
    public boolean shouldDismissLoading() {
        return false;
    }
}
