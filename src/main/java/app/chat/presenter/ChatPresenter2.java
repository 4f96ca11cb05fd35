/*
 * Handles chat-side requests for a VisitorView: loading type info and visitor lists, and sending
 * to accounts, optionally after a server check. Each request builds a form map with the stored
 * HTTP and message tokens when they are present and subscribes an ApiObserver. checkAndSend either
 * goes straight to sendToAccounts or first calls checkSend, whose result codes can divert to an
 * OtherUserEvent or to the visitors page instead of sending. The static helpers let code that
 * holds a presenter reference trigger the send or the visitors-page step directly.
 */
package app.chat.presenter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MessageNotice;
import com.calvodor.nayo.lib.model.SemBanner;
import com.calvodor.nayo.lib.model.VisitorListBean;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.HashMap;

import api.ApiClient;
import app.http.ApiResponse;
import app.config3.StringTable;
import app.event.ChatItemEvent;
import app.event.OtherUserEvent;
import decoding.DecoderHolder;
import view.VisitorView;
import okhttp3.RequestBody;

public class ChatPresenter2 extends BasePresenter<VisitorView> {
    
    public ChatPresenter2(VisitorView baseView) {
        super(baseView);
    }

    /**
     * Delegates to the instance method, so no check request is made.
     */
    public static void sendToAccountsOf(ChatPresenter2 presenter, String otherAccount, String toAccountId) {
        presenter.sendToAccounts(otherAccount, toAccountId);
    }

    /**
     * Delegates to openVisitorsPage on the given presenter.
     */
    public static void openVisitorsPageOf(ChatPresenter2 presenter, String otherAccount) {
        presenter.openVisitorsPage(otherAccount);
    }
    
    /**
     * Posts type with the tokens and hands the SemBanner data to view.showTypeInfo, passing it on
     * even when it is null.
     */
    public void fetchTypeInfo(String type) {
        HashMap<String, String> params = new HashMap<>();
        String httpToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_HTTP_TOKEN);
        String msgToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_MSG_TOKEN);
        
        if (!TextUtils.isEmpty(httpToken))
            params.put(StringTable.PARAM_HTTP_TOKEN, httpToken);
        if (!TextUtils.isEmpty(msgToken))
            params.put(StringTable.PARAM_MSG_TOKEN, msgToken);
        params.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), type);
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance()
                           .getTypeInfo(body), new ApiObserver<SemBanner>(view, true) {
            // Asks the base observer not to dismiss the loading state when this request completes.
            @Override
            public boolean shouldDismissLoading() {
                return false;
            }

            @Override
            public void onSuccess(ApiResponse<SemBanner> response) {
                if (view != null) {
                    view.showTypeInfo(response.getData());
                }
            }
        });
    }
    
    /**
     * When check is false the send happens immediately. Otherwise checkSend runs first, and on
     * this path sendToAccounts is reached only from onSuccess.
     */
    public void checkAndSend(String otherAccount, String otherAvatar, String toAccountId, boolean check) {
        if (!check) {
            sendToAccounts(otherAccount, toAccountId);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), otherAccount);
        String httpToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_HTTP_TOKEN);
        String msgToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_MSG_TOKEN);
        if (!TextUtils.isEmpty(httpToken))
            params.put(StringTable.PARAM_HTTP_TOKEN, httpToken);
        if (!TextUtils.isEmpty(msgToken))
            params.put(StringTable.PARAM_MSG_TOKEN, msgToken);
        
        RequestBody body = ApiClient.createFormBody(params);
        
        subscribe(ApiClient.getDefaultInstance()
                           .checkSend(body), new ApiObserver<MessageNotice>(view, true) {
            @Override
            public void onSuccess(ApiResponse<MessageNotice> response) {
                sendToAccounts(otherAccount, toAccountId);
            }
            
            // Result codes 532 and 212 replace the default handling. 532 posts an OtherUserEvent
            // carrying the other account and avatar after a 100 ms delay, and 212 opens the
            // visitors page. Any other code goes to the base handler.
            @Override
            public void handleResultCode(int code, String msg) {
                if (code == 532) {
                    EventBus.sendEventDelay(new OtherUserEvent(otherAccount, otherAvatar), 100L);
                } else if (code == 212) {
                    openVisitorsPage(otherAccount);
                } else {
                    super.handleResultCode(code, msg);
                }
            }
        });
    }

    
    /**
     * The account id is optional: when it is null or empty it is left out of the form. The same
     * accountId is still passed back to showVisitors alongside the result.
     */
    public void fetchVisitorInfo(String accountId) {
        HashMap<String, String> params = new HashMap<>();
        String httpToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_HTTP_TOKEN);
        String msgToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_MSG_TOKEN);
        if (!TextUtils.isEmpty(httpToken))
            params.put(StringTable.PARAM_HTTP_TOKEN, httpToken);
        if (!TextUtils.isEmpty(msgToken))
            params.put(StringTable.PARAM_MSG_TOKEN, msgToken);
        if (!TextUtils.isEmpty(accountId))
            params.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), accountId);
        
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance()
                           .getVisitors(body), new ApiObserver<VisitorListBean>(view, true) {
            @Override
            public void onSuccess(ApiResponse<VisitorListBean> response) {
                if (view != null) {
                    view.showVisitors(accountId, response.getData());
                }
            }
        });
    }
    
    
    /**
     * Posts the event globally, using the ordinal of VisitorsPage as the action value, with an
     * empty string and null as the remaining arguments.
     */
    public final void openVisitorsPage(String otherAccount) {
        EventBus.sendEventGlobal(new ChatItemEvent(ChatLeftActionType.VisitorsPage.ordinal(), otherAccount, "", null));
    }
    
    /**
     * Sends to toAccountId. otherAccount is never put in the form; it is used only to open the
     * visitors page when the server answers 212.
     */
    public final void sendToAccounts(String otherAccount, String toAccountId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), toAccountId);
        String httpToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_HTTP_TOKEN);
        String msgToken = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_MSG_TOKEN);
        if (!TextUtils.isEmpty(httpToken))
            params.put(StringTable.PARAM_HTTP_TOKEN, httpToken);
        if (!TextUtils.isEmpty(msgToken))
            params.put(StringTable.PARAM_MSG_TOKEN, msgToken);
        
        // Adds one more fixed entry whose name and value are both decoded at run time.
        params.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
        RequestBody body = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance()
                           .sendToAccounts(body), new ApiObserver<JsonElement>(view, true) {
            
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (view != null) {
                    view.onSendComplete();
                }
            }
            
            // Unlike checkAndSend, code 212 here first goes through the base handler and then also
            // opens the visitors page.
            @Override
            public void handleResultCode(int code, String msg) {
                super.handleResultCode(code, msg);
                if (code == 212) {
                    openVisitorsPage(otherAccount);
                }
            }
        });
    }

    /**
     * Accepts any MvpView and passes it to the base presenter, whereas the first constructor takes
     * a VisitorView.
     */
    public ChatPresenter2(MvpView view) {
        super(view);
    }
}
