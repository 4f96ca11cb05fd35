package app.chat2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenu;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction;
import com.calvodor.nayo.db.AppDb;
import com.calvodor.nayo.enums.PelnoVelType;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.NyPushSubType;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.lib.model.ChatConfig;
import com.calvodor.nayo.lib.model.QuickComment;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.model.AlertMessage;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatRecordHelper;
import com.calvodor.nayo.utils.DialogQueue;

import app.main2.NayoApplication;
import app.pelnovel.ReplyAnimActivity;
import app.pelnovel.PagAnimActivity;
import app.binding.ChatBottomQuickMsgBinding;
import app.dialog.CustomAlertDialog3;
import app.dialog.UnlockChatDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.event.AccountTransferEvent;
import app.event.DataEvent;
import app.event.AfterPopEvent;
import app.event.CountEvent;
import app.event.ChatItemEvent;
import app.event.PlaceholderEvent;
import app.event.PingEvent;
import app.event.TipEvent;
import app.event.BareEvent2;
import app.event.ContactEvent;

import app.config3.StringTable;
import app.chat.presenter.ContactPresenter;
import app.chat.presenter.ChatPresenter;
import app.adapter2.ContactAdapter;
import app.listener.SingleClickListener;
import app.view.PopTipsView;
import app.view.GuideBView;
import app.view.CoinTransferView;
import app.contract.MessageView;
import app.strings.DecoderHolder;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {

    public final String childRequestKey;
    public final String argumentKey;
    public SingleClickListener singleClickListener;
    public String guideType;
    public String guideExtra;
    public ChatPresenter guidePresenter;
    public ContactPresenter contactPresenter;
    public final List<PhoneContactInfo> guideItems;
    public ContactAdapter contactAdapter;
    public ChatBottomQuickMsgBinding binding;
    public int boxRefreshState;
    public String extraInfo;
    public ChatConfig chatConfig;
    public final Observer<HandleQuickCommentOption> quickCommentObserver;

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            guideType = arguments.getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            guideExtra = arguments.getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            boxRefreshState = arguments.getInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), -1);
        }
        if (arguments.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            extraInfo = arguments.getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        EventBus.registerEvent(this,
                new EventHandler<ContactEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(ContactEvent event) {
                        if (event == null) {
                            return;
                        }
                        final String contactType = event.getContactType();
                        final String content = event.getContent();
                        // Items of the given contact type take the new number and sort first; empty numbers sort last.
                        Collections.sort(guideItems, new Comparator<PhoneContactInfo>() {
                            @Override
                            public int compare(PhoneContactInfo item1, PhoneContactInfo item2) {
                                int rank1 = TextUtils.isEmpty(item1.getNumber()) ? 1 : 0;
                                if (TextUtils.equals(item1.getContactType(), contactType)) {
                                    item1.setNumber(content);
                                    rank1 = -1;
                                }
                                int rank2 = TextUtils.isEmpty(item2.getNumber()) ? 1 : 0;
                                if (TextUtils.equals(item2.getContactType(), contactType)) {
                                    item2.setNumber(content);
                                    rank2 = -1;
                                }
                                return rank1 - rank2;
                            }
                        });
                        contactAdapter.notifyDataSetChanged();
                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<ChatItemEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(ChatItemEvent event) {
                        if (event == null) {
                            return;
                        }
                        UnlockChatDialog.showDialog(getChildFragmentManager(), event.getData());
                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<BareEvent2>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(BareEvent2 event) {
                        requestPageData(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                    }
                });
        EventBus.registerEvent(this, new EventHandler<PlaceholderEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PlaceholderEvent event) {
                requestPageData(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        });
        EventBus.registerEvent(this, new EventHandler<AfterPopEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AfterPopEvent event) {
                requestPageData(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        });
        EventBus.registerEvent(this, new EventHandler<DataEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(DataEvent event) {
                if (event == null || event.getData() == null) {
                    return;
                }
                if (event.getData().getType() == ChatLeftActionType.Normal.ordinal()) {
                    com.calvodor.nayo.model.ChatMessage msg = event.getData();
                    if (TextUtils.equals(msg.getOtherId(), otherIdOf(P2PChatFragment.this))) {
                        viewModelOf(P2PChatFragment.this).sendMessage(msg.getMessage(), false, true, false);
                    }

                } else if (event.getData().getType() == ChatLeftActionType.Card.ordinal()) {
                    contactPresenter.removeFriend(cardTargetIdOf(P2PChatFragment.this), false);
                } else if (event.getData().getType() == ChatLeftActionType.Contact.ordinal()) {
                    contactPresenter.reportContact(event.getData().getMsg(), contactTargetIdOf(P2PChatFragment.this), false);
                }
            }
        });
        EventBus.registerEvent(this,
                new EventHandler<AccountTransferEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(AccountTransferEvent event) {
                        if (event == null) return;
                        if (chatConfig != null && chatConfig.isCheckGetGiftQuickInfo() && TextUtils.equals(giftTargetIdOf(P2PChatFragment.this), event.getToAccountId())) {
                            loadGuideDetail();
                            binding.quickMsgLayout.setVisibility(View.GONE);
                        }

                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<CountEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(CountEvent event) {
                        if (event == null) {
                            return;
                        }
                        updateGiftCount(event.getCount());
                    }
                });
        EventBus.registerEvent(this,
                new EventHandler<PingEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(PingEvent event) {
                        showSessionFragment();
                    }
                });
        String accountId = NayoApplication.getInstance().getAccountId();
        AppDb.getInstance(getContext()).getPelnoVelDao().findLivePelnoVel(accountId, sessionID).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<PelnoVelPushMessage>() {

            @Override
            public void onChanged(PelnoVelPushMessage pelnoVelPushMsgBean) {
                // Arguments of a stripped debug log, evaluated without use
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                Objects.toString(getLifecycle().getCurrentState());
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                JsonUtils.getInstance().toJson(pelnoVelPushMsgBean);
                if (pelnoVelPushMsgBean != null) {
                    if (TextUtils.equals(pelnoVelPushMsgBean.getType(), PelnoVelType.ALBUM_RANDOM.name())) {
                        ReplyAnimActivity.start(P2PChatFragment.this, pelnoVelPushMsgBean, true);
                        return;
                    }
                    if (TextUtils.equals(pelnoVelPushMsgBean.getType(), PelnoVelType.PHOTO_CHALLENGE.name())) {
                        PagAnimActivity.launchFromFragment(P2PChatFragment.this, pelnoVelPushMsgBean, true);
                    }
                }
            }
        });
        AppDb.getInstance(getContext()).getAlertDao().findLiveAlert(accountId, sessionID, NyPushSubType.GIFT_CHARTS_UPGRADE.name()).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<AlertMessage>() {
            @Override
            public void onChanged(AlertMessage alertMessage) {
                if (alertMessage != null) {
                    ChatRecordHelper.updateRecord(getActivity(), alertMessage);
                    PopupDialogInfo dialogInfo = JsonUtils.getInstance().fromJsonClass(alertMessage.getContent(), PopupDialogInfo.class);
                    if (dialogInfo != null) {
                        if (!DialogQueue.SingletonHolder.getInstance().isAnyAnimPlaying()) {
                            CustomAlertDialog3.newInstance(getChildFragmentManager(), dialogInfo);
                        } else {
                            DialogQueue.SingletonHolder.getInstance().enqueue(new DialogItem(DialogItem.DialogType.CUSTOM, dialogInfo));
                        }
                    }
                }
            }
        });
        if (TextUtils.equals(guideType, SystemNotifyType.TEXT_CHAT_G_GUIDE.name())) {
            guidePresenter.sendQuickMsg(sessionID, "", guideExtra, guideType);
        }
        EventBus.registerEvent(this,
                new EventHandler<TipEvent>() {
                    @Override
                    public String getEventType() {
                        return TipEvent.EVENT_TYPE;
                    }

                    @Override
                    public void onEvent(TipEvent event) {
                        TipFullAttachment fullAttachment = event.getAttachment();
                        if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), fullAttachment.getMaType())) {
                            String tips = fullAttachment.getFromText();
                            String url = fullAttachment.getFromGotoUrl();
                            showGiftGuide(tips, "", url);
                        }
                    }
                });
    }

    @Override
    public void initEmojiPopMenu(ChatPopMenu popMenu) {
        super.initEmojiPopMenu(popMenu);
        String jsons = KeyValueStore.getDefaultInstance().getString(StringTable.textG);
        boolean isQuick = chatConfig != null ? chatConfig.isShowQuickComment() : false;
        if (!TextUtils.isEmpty(jsons) && isQuick) {
            List<QuickComment> quickComments = (List<QuickComment>) JsonUtils.getInstance().fromJsonType(jsons, new TypeToken<List<QuickComment>>() {
            }.getType());
            if (!CollectionUtils2.isEmpty(quickComments)) {
                String accountId = NayoApplication.getInstance().getAccountId();
                ArrayList<ChatPopMenuAction> actionList = new ArrayList<>();
                for (QuickComment quickComment : quickComments) {
                    actionList.add(new ChatPopMenuAction(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), quickComment.getEmoji(), 0, new ChatPopMenuAction.OnClickListener() {
                        @Override
                        public void onClick(View view, ChatPopMenuAction action, ChatMessageBean data) {
                            if (data.getQuickComments() != null && !data.getQuickComments().isEmpty()) {
                                // Toggle: remove the own comment with this emoji if present, otherwise add it
                                boolean isExist = false;
                                for (QuickCommentOptionWrapper quickCommentWrapper : data.getQuickComments()) {
                                    for (QuickCommentOption option : quickCommentWrapper.getQuickCommentList()) {
                                        if (option.getReplyType() == quickComment.getReplyId() && TextUtils.equals(option.getFromAccount(), accountId) && TextUtils.equals(option.getExt(), quickComment.getEmoji())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                }
                                if (isExist) {
                                    removeQuickComment3(action, data, quickComment.getReplyId());
                                } else {
                                    addQuickComment3(action.getTitle(), data, quickComment.getReplyId());
                                }
                            } else {
                                addQuickComment3(action.getTitle(), data, quickComment.getReplyId());
                            }
                        }
                    }));
                }
                popMenu.updatePopEmojiMenuActions(actionList);
            }
        }
    }

}
