package app.chat2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import app.http.ApiResponse;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.e_2;
import com.netease.nimlib.session.f_2;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.model.IMMessageReceiptInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.common.ChatUtils;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatBaseViewModel;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.ToastUtils;

import app.pelnovel.BurnVideoPlayer;
import app.pelnovel.BurnAfterReadActivity;
import app.binding.ChatLoadingBinding;

import app.dialog.ActionSheetDialog;
import app.adapter2.ContactAdapter;
import api.ApiClient;
import app.strings.DecoderHolder;
import app.contract.CoinTransferView;
import app.contract.GuideBView;
import app.contract.PopTipsView;
import app.message.MessageView;
import app.scheduler.SchedulerProvider;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.config3.StringTable;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.video.VideoPreview;

public class P2PChatFragment extends ChatP2PFragment implements PopTipsView, GuideBView, MessageView, CoinTransferView {
  public NormalChatViewBinding chatViewBinding;
  public final List<PhoneContactInfo> guideItems;
  public ContactAdapter contactAdapter;
  public ImageView emojiButton;
  public ChatLoadingBinding errorView;
  public boolean boxTaskShown;
  public ChatMessage chatConfig;
  public final String apiPath;
  public final String argumentKey;

  public final boolean isInAudioRecordArea(View v, MotionEvent ev) {
    float x = ev.getRawX();
    float y = ev.getRawY();
    Rect bounds = new Rect();

    chatViewBinding.llAudioRecord.getGlobalVisibleRect(bounds);
    return bounds.contains((int) x, (int) y);
  }

  public final void sendReadReceipt(ChatMessageBean receiveBean) {
    if (receiveBean == null) return;

    ObveVel message = receiveBean.getMessageData().getMessage();
    if (message.getDirect() == MsgDirectionEnum.Out) return;
    if (chatView.getMessageListView() == null) return;
    if (chatView.getMessageListView().getMessageAdapter() == null) return;

    List<ChatMessageBean> messageList = chatView.getMessageListView().getMessageAdapter().getMessageList();

    // 查找最新一条对方未读的发出消息
    for (int i = messageList.size() - 1; i >= 0; i--) {
      ObveVel tmp = messageList.get(i).getMessageData().getMessage();
      if (!tmp.isRemoteRead() && tmp.getDirect() == MsgDirectionEnum.Out) {
        MsgDBHelper.saveMessageReceipt(
          Collections.singletonList(
            new f_2(sessionID, message.getTime(), message.getTime())
          )
        );
        e_2.a_2.a.a();

        ChatBaseViewModel tmpViewModel = viewModel;
        if (tmpViewModel instanceof ChatP2PViewModel) {
          // Notify ui receipt updated
          ((ChatP2PViewModel)tmpViewModel).getMessageReceiptLiveData().postValue(
            new IMMessageReceiptInfo(new MessageReceipt(sessionID, message.getTime()))
          );
        }
        break;
      }
    }
  }

  public final void openContact(String type, String account) {
    if (getContext() == null) return;
    if (ContactType.PHONE.name().equals(type)) {
      String firstOption = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
      String secondOption = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
      ActionSheetDialog.show(
        getChildFragmentManager(),
        new String[]{firstOption, secondOption},
        new ActionSheetDialog.ActionListener() {
          @Override
          public void onActionSelected(int index) {
            if (index == 0) {
              String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              String action = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              Uri phoneUri = Uri.parse(uriPrefix + account);
              Intent intent = new Intent(action, phoneUri);

              if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
              } else {
                String errorText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                ToastUtils.showToast(getContext(), errorText, Toast.LENGTH_SHORT);
              }
            } else if (index == 1) {
              String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              String action = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
              Uri txtUri = Uri.parse(uriPrefix + account);
              Intent intent = new Intent(action, txtUri);

              if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
              } else {
                String errorText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                ToastUtils.showToast(getContext(), errorText, Toast.LENGTH_SHORT);
              }
            }
          }
        }
      );
    } else if (ContactType.INSTAGRAM.name().equals(type)) {
      Context context = getContext();
      if (context != null) {
        String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        Uri instagramProfileUri = Uri.parse(uriPrefix + account);
        String value = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(value, instagramProfileUri);
        value = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        intent.setPackage(value);
        try {
          context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
          // fallback when the target app is missing
          value = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
          uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
          intent = new Intent(value, Uri.parse(uriPrefix + account));
          context.startActivity(intent);
        }
      }
    } else if (ContactType.SNAPCHAT.name().equals(type)) {
      Context context = getContext();
      if (context != null) {
        String action = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        String uriPrefix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        Uri snapchatProfileUri = Uri.parse(uriPrefix + account);
        Intent intent = new Intent(action, snapchatProfileUri);
        try {
          context.startActivity(intent);
        } catch (Exception e) {
          DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
          DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        }
      }
    }
  }

  public final void previewMessage(IMMessageInfo messageInfo) {
    if (messageInfo == null) return;
    IMMessage msg = messageInfo.getMessage();

    if (msg.getDirect() == MsgDirectionEnum.In && msg.getStatus() == MsgStatusEnum.read) {
      return;
    }

    if (msg.getDirect() == MsgDirectionEnum.In) {
      BurnAfterReadActivity.start(this, msg, chatConfig);
    } else {
      ArrayList<IMMessageInfo> imageDataList = new ArrayList<>();
      imageDataList.add(messageInfo);
      ChatUtils.watchImage(getContext(), messageInfo, imageDataList);
    }
  }

  public final boolean openVideoMessage(IMMessageInfo messageInfo) {
    if (messageInfo == null) return false;
    IMMessage msg = messageInfo.getMessage();

    if (msg.getDirect() == MsgDirectionEnum.In && msg.getStatus() == MsgStatusEnum.read) {
      return false;
    }

    if (msg.getAttachStatus() == AttachStatusEnum.transferred &&
      !TextUtils.isEmpty(((VideoAttachment) msg.getAttachment()).getPath())) {
      if (msg.getDirect() == MsgDirectionEnum.In) {
        BurnVideoPlayer.play(getContext(), msg);
      } else {
        VideoPreview.show(getContext(), msg);
      }
      return true;
    } else if (msg.getAttachStatus() != AttachStatusEnum.transferring && msg.getAttachment() instanceof SnapChatVideoAttachment) {
      String path = ((SnapChatVideoAttachment) msg.getAttachment()).getPath();
      File file = null;
      if (!TextUtils.isEmpty(path)) {
        file = new File(path);
      }

      if (file == null || !file.exists() ||
        file.length() != ((SnapChatVideoAttachment) msg.getAttachment()).getSize()) {
        // 下载
        ChatRepo.downloadAttachment(msg, false, null);
      } else {
        BurnVideoPlayer.play(getContext(), msg);
      }
    }
    return false;
  }

  public final void requestPageData(String tag) {
    if (TextUtils.isEmpty(sessionID)) return;

    HashMap<String, String> params = new HashMap<>();
    String sessionKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    params.put(sessionKey, sessionID);

    String lng = KeyValueStore.getInstance().getString(StringTable.LNG_KEY);
    String lat = KeyValueStore.getInstance().getString(StringTable.LAT_KEY);

    if (!TextUtils.isEmpty(lng)) {
      params.put(StringTable.LNG_PARAM, lng);
    }
    if (!TextUtils.isEmpty(lat)) {
      params.put(StringTable.LAT_PARAM, lat);
    }
    if (!TextUtils.isEmpty(tag)) {
      params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), tag);
    }

    RequestBody requestBody = ApiClient.createBody(params);

    ApiClient.getService()
      .fetchChatInfo(requestBody)
      .subscribeOn(Schedulers.pTk9rQy4nHb6())
      .observeOn(SchedulerProvider.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
      .subscribe(new ApiObserver<ChatMessage>(this, true) {
        @Override
        public void onSuccess(ApiResponse<ChatMessage> response) {
          applyChatInfo(response.getData());
        }

        @Override
        public void notifyError(String errorMsg) {
          if (!TextUtils.equals(tag, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            if (TextUtils.isEmpty(errorMsg)) {
              errorView.tvLoading.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            } else {
              errorView.tvLoading.setText(errorMsg);
            }
            errorView.tvErrorBtn.setVisibility(View.VISIBLE);
          } else {
            super.notifyError(errorMsg);
          }
        }
      });
  }

  public final void showLoadingAndRequest(String tag) {
    viewBinding.chatView.setVisibility(View.INVISIBLE);
    viewBinding.flLoading.setVisibility(View.VISIBLE);
    errorView.tvErrorBtn.setVisibility(View.GONE);
    requestPageData(tag);
  }

  public void onInsetsChanged(@NonNull WindowInsetsCompat insetsCompat) {
    Insets imeInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.ime());
    boolean imeVisible = insetsCompat.isVisible(WindowInsetsCompat.Type.ime());
    boxTaskShown = imeVisible;

    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    if (imeVisible) {
      if (imeInsets.bottom > 0) {
        getMessageBottomLayout().getViewBinding().chatMessageInputContainer
          .getLayoutParams().height = imeInsets.bottom;
      } else {
        getMessageBottomLayout().getViewBinding().chatMessageInputContainer
          .getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
    } else {
      getMessageBottomLayout().getViewBinding().chatMessageInputContainer
        .getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    getMessageBottomLayout().getViewBinding().chatMessageInputContainer.requestLayout();

    if (!imeVisible && !emojiButton.isSelected()) {
      getMessageBottomLayout().mNb0dXq4yPr9();
    }

    // 键盘弹出时底部不留导航栏间距
    Insets navInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
    int paddingBottom = imeVisible ? 0 : navInsets.bottom;

    View bottomLayoutView = getMessageBottomLayout().getViewBinding().getRoot();
    bottomLayoutView.setPadding(
      bottomLayoutView.getPaddingStart(),
      bottomLayoutView.getTop(),
      bottomLayoutView.getPaddingEnd(),
      paddingBottom
    );

    refreshGiftPopup();
  }
}
