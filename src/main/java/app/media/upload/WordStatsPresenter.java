/*
 * Fetches statistics for the word list and exports the user's words. loadWordStats posts the
 * stored member id and token and hands the WordListInfo reply to showWordListInfo. exportWords
 * also joins every word, formatted through WordExportMapper, into one form field, and passes the
 * server's JsonElement reply to onExported.
 */
package app.media.upload;

import android.text.TextUtils;

import api.ApiClient;
import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.WordListInfo;

import app.config3.StringTable;
import contract.WordInputView;
import app.http.ApiResponse;
import decoding.DecoderHolder;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.RequestBody;

public class WordStatsPresenter extends BasePresenter<WordInputView> {
    public WordStatsPresenter(WordInputView view) {
        super(view);
    }

    /**
     * Produces word text, a decoded separator, then the marker picked by isTrueOrFalse. It decodes
     * its separator from a different key byte than WordSharePresenter.formatWord does, so exported
     * text need not match shared text.
     */
    public static CharSequence formatWord(LieWord word){
        StringBuilder s = new StringBuilder().append(word.getWord());
        s.append(DecoderHolder.Messages.decode(new byte[]{70}, new byte[]{}));
        if (word.isTrueOrFalse()) {
            s.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else {
            s.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        return s.toString();
    }

    public void loadWordStats(){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().getWordListInfo(body), new ApiObserver<WordListInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<WordListInfo> data) {
                MvpView view = WordStatsPresenter.this.view;
                if(view != null) {
                    ((WordInputView) view).showWordListInfo(data.getData());
                }
            }
        });
    }

    /**
     * All the words go in one field with no size cap, because limit -1 turns off truncation. A
     * long list therefore makes a long request body, and an empty list sends an empty field.
     */
    public void exportWords(List<LieWord> words){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }

        // For words x and y, the field holds formatWord(x), the decoded separator, then
        // formatWord(y), with nothing before or after.
        String lis = CollectionsKt.joinToString(words, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "", "", -1, "", new WordExportMapper(0));
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),lis);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().exportWords(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> data) {
                MvpView view = WordStatsPresenter.this.view;
                if(view != null) {
                    ((WordInputView) view).onExported(data.getData());
                }
            }
        });
    }

    /**
     * Casts to WordInputView, so any other MvpView throws ClassCastException here.
     */
    public WordStatsPresenter(MvpView view) {
        super((WordInputView) view);
    }
}
