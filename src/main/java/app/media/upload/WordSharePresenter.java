/*
 * Sends friend requests and shares a chosen word, together with a list of words, with another
 * account. Both requests carry the stored member id and token. shareWords turns the list into one
 * string by joining each word's formatWord text through WordShareMapper. It then posts that string
 * with the target account and the chosen word. The view hears of each success only while it is
 * still attached.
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

import app.config3.StringTable;
import contract.AccountView;
import app.http.ApiResponse;
import decoding.DecoderHolder;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.RequestBody;

public class WordSharePresenter extends BasePresenter<AccountView> {
    public WordSharePresenter(AccountView view) {
        super(view);
    }

    /**
     * Builds the word text, then a decoded separator, then one of two decoded markers chosen by
     * isTrueOrFalse. For example, a word whose isTrueOrFalse is true gives getWord(), the
     * separator, and the first marker. A null word throws NullPointerException.
     */
    public static CharSequence formatWord(LieWord word){
        StringBuilder s = new StringBuilder().append(word.getWord());
        s.append(DecoderHolder.Messages.decode(new byte[]{105}, new byte[]{}));
        if (word.isTrueOrFalse()) {
            s.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else {
            s.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        return s.toString();
    }

    /**
     * The other account goes under a decoded key; onContactAdded receives nothing from the reply.
     */
    public void addContact(String otherAccount){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),otherAccount);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().addFriend(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> data) {
                MvpView view = WordSharePresenter.this.view;
                if(view != null) {
                    ((AccountView) view).onContactAdded();
                }
            }
        });
    }

    /**
     * word must not be null, because getWord() is read before the request is built. An empty words
     * list joins to an empty string and is still sent.
     */
    public void shareWords(String otherAccount,LieWord word,List<LieWord> words){
        HashMap<String,String> params = new HashMap<>();
        String memberId = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_MEMBER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_TOKEN);
        if(!TextUtils.isEmpty(memberId)) {
            params.put(StringTable.PARAM_MEMBER_ID,memberId);
        }
        if(!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN,token);
        }
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),otherAccount);
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),word.getWord());
        // A limit of -1 turns off truncation, and the prefix and postfix are empty, so the result
        // is only the formatted words with the decoded separator between them. For words a and b
        // it is formatWord(a), the separator, then formatWord(b).
        String lis = CollectionsKt.joinToString(words, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "", "", -1, "", new WordShareMapper(0));
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),lis);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().share(body), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> data) {
                MvpView view = WordSharePresenter.this.view;
                // The same LieWord that was passed in, not the server reply, is handed to
                // onWordShared.
                if(view != null) {
                    ((AccountView) view).onWordShared(word);
                }
            }
        });
    }

    public WordSharePresenter(MvpView view) {
        super(view);
    }
}
