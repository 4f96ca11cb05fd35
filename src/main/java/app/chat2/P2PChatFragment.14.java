package app.chat2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.message.adapter.ChatMessageAdapter;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.BoxExchangeAttachment;
import com.calvodor.nayo.lib.BaseApplication;
import com.calvodor.nayo.lib.model.BoxTaskItem;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.model.UserExtData;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import app.chat.presenter.ContactPresenter;
import contract.MessageView;
import app.http.ApiResponse;
import app.presenter2.MessagePresenter;
import text.DecoderHolder;
import views.CoinTransferView;
import views.GuideBView;
import views.PopTipsView;
import java.util.ArrayList;
import java.util.List;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView,
        CoinTransferView {
    public ChatMessageAdapter messageAdapter;
    public ImageView emojiButton;
    public ContactPresenter contactPresenter;
    public MessagePresenter exchangePresenter;
    public String extraInfo;
    public UserExtData chatConfig;
    public ImageView voiceButton;
    public int boxRefreshState;
    public final List<BoxTaskItem> boxList;

    public final void sendMessageInfo(IMMessageInfo messageInfo, String accid, String ext) {
        showLoading();
        contactPresenter.sendMessageToContact(messageInfo, accid, ext);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void handleResponse(ApiResponse<JsonElement> response) {
        if (getActivity() != null && getActivity().getApplication() instanceof BaseApplication) {
            BaseApplication application = (BaseApplication) getActivity().getApplication();
            application.handleJsonResult(getActivity(), response);
        }
    }

    @Override
    public void onDefaultAction() {

    }

    public final String getMediaUrl(IMMessage message, BoxExchangeAttachment attachment, MsgDirectionEnum directEnum) {
        String imageUrl;
        imageUrl = attachment.getOtherUrl();
        if (imageUrl != null && attachment.isOtherUrlVideo()) {
            if (!imageUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                imageUrl = attachment.getOtherUrl() + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + attachment.getOtherUrl();
            }
        }
        if (message.getDirect() == directEnum) {
            imageUrl = attachment.getUserUrl();
            if (imageUrl != null && attachment.isUserUrlVideo()) {
                if (!imageUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    imageUrl = attachment.getUserUrl() + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + attachment.getUserUrl();
                }
            }
        }
        return imageUrl;
    }

    public final void refreshActions(boolean refreshBox, boolean refreshMsg) {
        boolean supportBox = false;
        if (CollectionUtils2.isNotEmpty(chatConfig.getQuickActions())) {
            List<ActionItem> actionList = new ArrayList<>();
            emojiButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.GONE);
            if (CollectionUtils2.isNotEmpty(chatConfig.getQuickActionsObj())) {
                for (QuickAction action : chatConfig.getQuickActionsObj()) {
                    String type = action.getType();
                    if (TextUtils.equals(type, QuickAction.Type.boxtask.name()) && action.getStatus() == QuickAction.Status.enable) {
                        getMessageBottomLayout().getViewBinding().tvBoxTask.setVisibility(View.VISIBLE);
                        supportBox = true;
                    }
                    if (TextUtils.equals(type, QuickAction.Type.picture.name())) {
                        if (action.getStatus() == QuickAction.Status.enable) {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_image));
                        } else {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_image_locked));
                        }
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_gift_small));
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_gift));
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_msg_contact_card));
                    }
                    if (TextUtils.equals(type, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.drawable.selector_chat_cards));
                    }
                    if (TextUtils.equals(type, QuickAction.Type.location.name())) {
                        if (action.getStatus() == QuickAction.Status.enable) {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_location));
                        } else {
                            actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_location_locked));
                        }
                    }
                    if (TextUtils.equals(type, QuickAction.Type.vibrate.name())) {
                        actionList.add(new ActionItem(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_chat_send_shock));
                    }
                    if (TextUtils.equals(type, QuickAction.Type.voice.name())) {
                        voiceButton.setVisibility(View.VISIBLE);
                        voiceButton.setActivated(action.getStatus() == QuickAction.Status.enable);
                    }
                    if (TextUtils.equals(type, QuickAction.Type.emoji.name())) {
                        emojiButton.setVisibility(View.VISIBLE);
                    }
                }
            }
            getMessageBottomLayout().rLk3uPj9yNz6(actionList);
        }

        if (refreshMsg) {
            messageAdapter.setUserExtData(chatConfig);
            messageAdapter.notifyDataSetChanged();
        }
        if (refreshBox && supportBox) {
            if (boxRefreshState == 1) {
                boxRefreshState = -1;
            } else if (boxRefreshState == 2) {
                if (getArguments() != null) {
                    queryBoxTaskMessage(getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
                }
                boxRefreshState = -1;
            }
            if (!TextUtils.isEmpty(extraInfo)) {
                showLoading();
                exchangePresenter.sendTask(sessionID, extraInfo);
                extraInfo = "";
            }
        }
    }
}
