/*
 * Sends contact-related form requests for the chat screen and hands each reply to a PopTipsView.
 * Every request reads the stored access token and device ID from the default KeyValueStore, adds
 * each only when non-empty, appends call-specific fields under decoded keys, builds a form body
 * through ApiClient and subscribes with an ApiObserver. Removing a friend and reporting a contact
 * each run in two steps: an optional pre-check through updateContact, whose reply code decides
 * whether the final ...Now request is sent or a global EventBus event is posted instead. The
 * remaining methods are single requests whose success data goes to one view callback, or nowhere.
 */
package app.chat.presenter;

import com.google.gson.JsonElement;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ActionCheckResult;
import com.calvodor.nayo.lib.model.ChatShareInfo;
import com.calvodor.nayo.lib.model.ContactListInfo;
import com.calvodor.nayo.lib.model.InviteInfo;
import com.calvodor.nayo.lib.model.PhoneContact;
import com.calvodor.nayo.lib.model.ReceiptData;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.ContentDialogInfo;

import java.util.HashMap;

import app.config3.StringTable;
import app.event.ChatItemEvent;
import app.event.MessageActionEvent2;
import app.http.ApiResponse;
import api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import contract.PopTipsView;

public class ContactPresenter extends BasePresenter<PopTipsView> {

    public ContactPresenter(PopTipsView baseView) {
        super(baseView);
    }

    /**
     * Loads the contact list and passes the reply's data to onContactList. Besides the guarded
     * token and device ID, two more decoded-key fields are always added.
     */
    public void loadContactList() {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // TextUtils.isEmpty treats null and "" alike, so a missing token or device ID simply
        // leaves its field out of the form.
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        // Unlike the guarded put above, this one adds the stored token whatever its value, under a
        // separate decoded key.
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), accessToken);
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), DecoderHolder.Messages.decode(new byte[0], new byte[0]));
        RequestBody requestBody = ApiClient.createFormBody(params);
        // The view is checked on success because it may be null by the time the reply arrives.
        subscribe(ApiClient.getDefaultInstance().loadContactList(requestBody), new ApiObserver<ContactListInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ContactListInfo> result) {
                if (view != null) {
                    view.onContactList(result.getData());
                }
            }
        });
    }

    /**
     * Requests share info for toAccountId only; messageInfo is accepted but not placed in the
     * form.
     */
    public void fetchMessageTarget(IMMessageInfo messageInfo, String toAccountId) {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), toAccountId);
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().fetchMessageTarget(requestBody), new ApiObserver<ChatShareInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ChatShareInfo> result) {
                if (view != null) {
                    // the result is read but not passed on to the view
                    ChatShareInfo data = result.getData();
                }
            }
        });
    }

    /**
     * Sends toAccountId and contactType, then passes the returned PhoneContact to
     * onContactCardUpdated together with the messageInfo the caller supplied, pairing the reply
     * with that message.
     */
    public void sendMessageToContact(IMMessageInfo messageInfo, String toAccountId, String contactType) {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), toAccountId);
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), contactType);
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().sendMessageToContact(requestBody), new ApiObserver<PhoneContact>(view, true) {
            @Override
            public void onSuccess(ApiResponse<PhoneContact> result) {
                if (view != null) {
                    view.onContactCardUpdated(messageInfo, result.getData());
                }
            }
        });
    }

    /**
     * type and toAccountId go into a HashMap, so the put order has no bearing on field order in
     * the form; the reply is shown as a content dialog.
     */
    public void updateContactType(String toAccountId, String type) {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), type);
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), toAccountId);
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().updateContactType(requestBody), new ApiObserver<ContentDialogInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ContentDialogInfo> result) {
                if (view != null) {
                    view.showContentDialog(result.getData());
                }
            }
        });
    }

    /**
     * Shortcut that always runs the pre-check before removal.
     */
    public void removeFriendChecked(String otherAccount) {
        removeFriend(otherAccount, true);
    }

    /**
     * With check false the pre-check is skipped and removal is sent at once. Otherwise
     * updateContact is queried first and its reply picks the next step: success removes, code 244
     * removes only when the stored textE flag is true (an absent flag counts as false), 532 does
     * nothing, 212 posts a ChatItemEvent, and any other code falls back to the inherited handling.
     */
    public void removeFriend(String otherAccount, boolean check) {
        if (!check) {
            removeFriendNow(otherAccount);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), otherAccount);
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }

        RequestBody requestBody = ApiClient.createFormBody(params);
        // Subscribed directly instead of through the base subscribe: the request runs on the
        // RxJava IO scheduler and callbacks come back on the main thread.
        ApiClient.getDefaultInstance().updateContact(requestBody).subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<ActionCheckResult>(view, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        if (code == 244) {
                            if (KeyValueStore.getDefaultInstance().getBoolean(StringTable.textE, false)) {
                                removeFriendNow(otherAccount);
                            } else {
                                // With the flag unset no removal is sent; a MessageActionEvent2
                                // carrying the ordinal of RatingActionType.Card is posted globally
                                // instead.
                                EventBus.sendEventGlobal(new MessageActionEvent2(RatingActionType.Card.ordinal()));
                            }
                        } else if (code == 532) {
                            // this code is ignored
                        } else if (code == 212) {
                            // The event carries the ChatLeftActionType.Card ordinal, the account,
                            // an empty string and null; the removal request is not sent on this
                            // path.
                            EventBus.sendEventGlobal(new ChatItemEvent(ChatLeftActionType.Card.ordinal(), otherAccount, "", null));
                        } else {
                            // Codes not listed above keep ApiObserver's own handling.
                            super.handleResultCode(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<ActionCheckResult> result) {
                        // A successful pre-check leads straight to the final removal request.
                        removeFriendNow(otherAccount);
                    }
                });
    }

    /**
     * Final removal request, reached from the check path or called directly; being final,
     * subclasses cannot alter it. The returned InviteInfo is shown as pop tips.
     */
    public final void removeFriendNow(String otherAccount) {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), otherAccount);
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().removeFriendNow(requestBody), new ApiObserver<InviteInfo>(view, true) {
            @Override
            public void onSuccess(ApiResponse<InviteInfo> result) {
                if (view != null) {
                    view.showPopTips(result.getData());
                }
            }
        });
    }

    /**
     * Same as reportContact with the pre-check turned on.
     */
    public void reportContactChecked(String contactType, String otherAccount) {
        reportContact(contactType, otherAccount, true);
    }

    /**
     * Mirrors removeFriend: same pre-check endpoint, same scheduler setup and same code handling,
     * but the final call is reportContactNow and both events use the Contact ordinals.
     */
    public void reportContact(String contactType, String otherAccount, boolean check) {
        if (!check) {
            reportContactNow(contactType, otherAccount);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), otherAccount);
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }

        RequestBody requestBody = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance().updateContact(requestBody).subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<ActionCheckResult>(view, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        if (code == 244) {
                            if (KeyValueStore.getDefaultInstance().getBoolean(StringTable.textE, false)) {
                                reportContactNow(contactType, otherAccount);
                            } else {
                                EventBus.sendEventGlobal(new MessageActionEvent2(RatingActionType.Contact.ordinal()));
                            }
                        } else if (code == 532) {
                            // this code is ignored
                        } else if (code == 212) {
                            // contactType rides along as the event's last argument, where the
                            // removal path passes null.
                            EventBus.sendEventGlobal(new ChatItemEvent(ChatLeftActionType.Contact.ordinal(), otherAccount, "", contactType));
                        } else {
                            super.handleResultCode(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<ActionCheckResult> result) {
                        // Pre-check passed, so the report itself is sent.
                        reportContactNow(contactType, otherAccount);
                    }
                });
    }

    /**
     * Sends the account and contactType; on success nothing is forwarded to the view.
     */
    public final void reportContactNow(String contactType, String otherAccount) {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), otherAccount);
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), contactType);
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().reportContactNow(requestBody), new ApiObserver<JsonElement>(view, true) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> result) {
            }
        });
    }

    /**
     * Fetches data for toAccountId and hands the resulting ReceiptData to onImagePreview.
     */
    public void loadContactInfo(String toAccountId) {
        HashMap<String, String> params = new HashMap<>();
        String accessToken = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceID = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!android.text.TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.text16, accessToken);
        }
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            params.put(StringTable.text17, deviceID);
        }
        params.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), toAccountId);
        RequestBody requestBody = ApiClient.createFormBody(params);
        subscribe(ApiClient.getDefaultInstance().loadContactInfo(requestBody), new ApiObserver<ReceiptData>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ReceiptData> result) {
                if (view != null) {
                    view.onImagePreview(result.getData());
                }
            }
        });
    }

    /**
     * Second constructor accepting any MvpView, passed straight to BasePresenter.
     */
    public ContactPresenter(MvpView view) {
        super(view);
    }
}
