/*
 * Runs a two-page chat screen with one peer. A ViewPager2 shows a P2PChatFragment on page 0 and a
 * UserCardFragment on page 1, under a header with the peer's avatar, nickname, age, online state
 * and intimacy decoration. initData reads the peer account id and other extras from the launching
 * Intent and builds the pager. It also registers EventBus handlers that switch pages, route
 * marketing items, redraw the intimacy header or close the screen. Intimacy state comes from
 * cached JSON or events and passes through prepareIntimacy, which waits for a background download
 * before drawing. finish clears the cached intimacy records and drops the pending download
 * callback.
 */
package app.chat;

import app.main.MessageTextFormatter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.http.ApiResponse;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.model.CloseChatPageEvent;
import com.netease.yunxin.kit.corekit.event.EventCenter;
import com.netease.yunxin.kit.corekit.event.EventNotify;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.ChatMarketingItem;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.lib.model.MessageNotice;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.model.ActionCard;
import com.calvodor.nayo.model.FansGuide;
import com.calvodor.nayo.model.GiftEffectInfo;
import com.calvodor.nayo.model.UserProfile3;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.BackgroundResourceLoader;
import com.calvodor.nayo.utils.DialogQueue;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.VipMarketingInfoHelper;

import app.main2.NayoApplication;

import decoding.DecoderHolder;

import app.pelnovel.LovePrivilegeActivity;
import app.pelnovel.GuardDetailActivity;

import app.binding.ChatPageBinding;

import app.dialog.BlockUserDialog;
import app.dialog.EntranceDialog;
import app.dialog.DecorDialog;
import app.dialog.RatingDialog;
import app.dialog.PromoDialogFragment;

import app.usercard.UserCardFragment;

import app.base.BaseDialogFragment;

import app.chat2.P2PChatFragment;

import app.chat.p2p.ChatP2PMarketingViewModel;

import app.config3.StringTable;

import app.event.AccountDataEvent;
import app.event.AccountIdEvent;
import app.event.ChatItemEvent;
import app.event.DataEvent;
import app.event.MessageActionEvent;
import app.event.MessageActionEvent2;
import app.event.ModelEvent;
import app.event.ModelEvent2;
import app.event.TaskEvent;
import app.event.TaskEvent2;
import app.event.UserEvent;

import factory.ViewModelFactory;

import listener.SingleClickListener;

import api.ApiClient;

import rx.SchedulerProvider;

import image.ImageLoader;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

/**
 * Has no presenter, since createPresenter returns null. Its two network calls go straight through
 * ApiClient, and AutoDispose ends each subscription with the activity lifecycle.
 */
public class ChatActivity extends BaseActivity<BasePresenter> {

  /**
   * Int extra read in initData: the value 1 opens the profile page, and any other value opens the
   * chat page. A missing extra reads as 0 and so also opens the chat page.
   */
  public static final String EXTRA_TAB_INDEX;

  /**
   * String extra copied into extraFromPage; createFragment forwards it to each page only when it
   * is non-empty.
   */
  public static final String EXTRA_SCENE;

  public static final String EXTRA_HEADER_TEXT;

  /**
   * String extra copied into referrer; createFragment forwards it to each page only when it is
   * non-empty.
   */
  public static final String EXTRA_SOURCE;

  /**
   * String extra copied into sourceTag; createFragment forwards it to each page only when it is
   * non-empty.
   */
  public static final String EXTRA_ENTRY;

  /**
   * Int extra copied into level, with -1 as the default when it is absent. createFragment forwards
   * it only when it is not -1.
   */
  public static final String EXTRA_LEVEL;

  public static final String EXTRA_ROOM_ID;

  public static final String EXTRA_GUARD_TYPE;

  public static final String EXTRA_BADGE;

  static {
    // Every extra key is assigned once when the class loads, before any Intent is read. Launching
    // callers and initData therefore share the same final strings.
    byte[] bytes = {};
    EXTRA_TAB_INDEX = DecoderHolder.Messages.decode(bytes,new byte[]{});
    EXTRA_SCENE = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    EXTRA_HEADER_TEXT = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    EXTRA_SOURCE = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    EXTRA_ENTRY = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    EXTRA_LEVEL = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    EXTRA_ROOM_ID = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    EXTRA_GUARD_TYPE = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    EXTRA_BADGE = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
  }

  /**
   * The array length, two, sets the pager's item count, and each entry labels the tab at the same
   * index. An added title would add a page that createFragment builds as a P2PChatFragment,
   * because only position 1 becomes a UserCardFragment.
   */
  public final String[] tabTitles =
      {DecoderHolder.Messages.decode(new byte[]{},new byte[]{}), DecoderHolder.Messages.decode(new byte[]{},new byte[]{})};

  /**
   * Chat partner's account id, read from the Intent in initData. It feeds the intimacy cache keys,
   * the request parameters and every event filter. It can stay null when the Intent carries a
   * UserInfo but no id.
   */
  public String peerAccountId;

  public String referrer;

  public String extraFromPage;

  public String sourceTag;

  /**
   * -1 means the level extra was not supplied; only other values reach the fragments.
   */
  public int level = -1;

  /**
   * Kept so that onPageSelected can restore the tvShock label when the user returns to page 0,
   * since moving to page 1 hides it.
   */
  public boolean tipsVisible = false;

  public ChatPageBinding binding;

  public FragmentStateAdapter pagerAdapter;

  /**
   * Last marketing item whose show type matched the first key in dispatchMarketing; a later item
   * of that type replaces it.
   */
  public ChatMarketingItem bannerMarketing;

  /**
   * Last marketing item whose show type matched the second key in dispatchMarketing; a later item
   * of that type replaces it.
   */
  public ChatMarketingItem floatMarketing;

  /**
   * Current intimacy decoration state. The prepareIntimacy callback and showIntimacyLevel set it.
   * clearLocalCache and the pagTop click read it. Each new model inherits its decor paths, so
   * sides already loaded are kept.
   */
  public GiftEffectInfo intimacyModel;

  /**
   * Stays null until bindPeerProfile or bindUserTop fills it; until then the block button does
   * nothing.
   */
  public String peerNickname;

  public String otherAvatar;

  /**
   * bindUserTop posts this with a 3000 ms delay to hide the guard tip. bindUserTop and onDestroy
   * remove it, so it never hides a newer popup or runs on a destroyed screen.
   */
  public final Runnable hideTipsRunnable = new Runnable() {
    @Override
    public void run() {
      binding.flTopPop.setVisibility(View.GONE);
    }
  };

  /**
   * createContentView sends a CloseChatPageEvent synchronously before registering this listener.
   * Only chat pages opened earlier receive that event and finish, so one chat page stays on top.
   * onDestroy unregisters the listener.
   */
  public final EventNotify<CloseChatPageEvent> closeChatListener =
      new EventNotify<CloseChatPageEvent>() {
        @NonNull
        @Override
        public String getEventType() {
          byte[] bytes = {};
          return DecoderHolder.Messages.decode(bytes,new byte[]{});
        }

        @Override
        public void onNotify(@NonNull CloseChatPageEvent message) {
          finish();
        }
      };

  /**
   * Assigned in initView. initData, dispatchTouchEvent, resetToFirstPage and the marketing
   * dispatch all read it, so they depend on initView having run.
   */
  public ChatP2PMarketingViewModel viewModel;

  /**
   * Runs from finish. It reads the two cached intimacy records that loadCachedIntimacy replays;
   * each key joins a prefix plus peerAccountId with the current account id. With no record stored,
   * it returns unless the decor header is visible and intimacyModel is non-null and not marked
   * last-intimacy. Otherwise it reports an action for the peer and deletes both records, so the
   * next opening does not replay them.
   */
  public final void clearLocalCache() {
    // Stored account id of the current user, used as the second argument of every cache-key format
    // in this method.
    String defaultAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
    String fromAccLevel =
        KeyValueStore.getDefaultInstance()
            .getString(
                MessageTextFormatter.format(
                    DecoderHolder.Messages,
                    new byte[]{},
                    new byte[]{},
                    new StringBuilder()
                        .append(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))
                        .append(peerAccountId),
                    defaultAccountId));
    String toAccLevel =
        KeyValueStore.getDefaultInstance()
            .getString(
                MessageTextFormatter.format(
                    DecoderHolder.Messages,
                    new byte[]{},
                    new byte[]{},
                    new StringBuilder()
                        .append(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))
                        .append(peerAccountId),
                    defaultAccountId));
    // A stored record is enough to go on. Without one, only a visible, non-final decoration still
    // needs reporting and clearing.
    if (TextUtils.isEmpty(fromAccLevel) && TextUtils.isEmpty(toAccLevel)) {
      if (binding.llDecorState.getVisibility() != View.VISIBLE) {
        return;
      }
      if (intimacyModel == null || intimacyModel.isLastIntimacy()) {
        return;
      }
    }
    // Reports an action for this peer before the records are removed; the two empty strings fill
    // the other fields.
    ActionHelper.report(
        DecoderHolder.Messages.decode(new byte[]{},new byte[]{}),
        "",
        peerAccountId,
        ""
    );
      // Removes the records even when they are already empty, so a visible, non-final decoration
      // is also cleared.
      KeyValueStore.getDefaultInstance()
              .remove(
                      MessageTextFormatter.format(
                          DecoderHolder.Messages,
                          new byte[]{},
                          new byte[]{},
                          new StringBuilder()
                              .append(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))
                              .append(peerAccountId),
                          defaultAccountId));
      KeyValueStore.getDefaultInstance()
              .remove(
                      MessageTextFormatter.format(
                          DecoderHolder.Messages,
                          new byte[]{},
                          new byte[]{},
                          new StringBuilder()
                              .append(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))
                              .append(peerAccountId),
                          defaultAccountId));
  }

  /**
   * Shows loading, then posts a form body with the peer id. It adds the stored from and to account
   * ids only when each is non-empty. The call runs on the io scheduler and delivers on the main
   * thread. A success, or code 244 with the stored flag set, leads to refreshStatus and so to a
   * second request.
   */
  public void requestUserInfo() {
    HashMap<String, String> params = new HashMap<>();
    params.put(
        DecoderHolder.Messages.decode(new byte[]{},new byte[]{}),
        peerAccountId);
    String fromAccountId =
        KeyValueStore.getDefaultInstance().getString(StringTable.text67);
    String toAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
    if (!TextUtils.isEmpty(fromAccountId)) {
      params.put(StringTable.text16, fromAccountId);
    }
    if (!TextUtils.isEmpty(toAccountId)) {
      params.put(StringTable.text17, toAccountId);
    }
    RequestBody body = ApiClient.createFormBody(params);
    showLoading();
    ApiClient.getDefaultInstance()
        .postChat(body)
        .subscribeOn(Schedulers.io())
        .observeOn(SchedulerProvider.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
        .subscribe(new ApiObserver<MessageNotice>(this, true) {
              @Override
              public void handleResultCode(int code, String message) {
                // Code 244: if the stored boolean under StringTable.textE is true (the default is
                // false), the status is refreshed. Otherwise the Shock rating dialog opens with no
                // message.
                if (code == 244) {
                  boolean canChatWithNoHi =
                      KeyValueStore.getDefaultInstance()
                          .getBoolean(StringTable.textE, false);
                  if (canChatWithNoHi) {
                    refreshStatus();
                  } else {
                    showActionDialog(RatingActionType.Shock.ordinal(), null);
                  }
                } else if (code == 532) {
                    // ignored
                } else if (code == 212) {
                    // Code 212 broadcasts a ChatItemEvent carrying the Shock left-action ordinal
                    // for this peer to global listeners, instead of handling it on this screen.
                    int actionType = ChatLeftActionType.Shock.ordinal();

                    EventBus.sendEventGlobal(
                            new ChatItemEvent(actionType, getPeerAccountId(), "", null)
                    );
                } else {
                    // Any other code falls back to the default ApiObserver handling.
                    super.handleResultCode(code, message);
                }
              }
                @Override
                public void onSuccess(ApiResponse<MessageNotice> response) {
                    refreshStatus();
                }
            }
        );
    }

  /**
   * Routes one marketing item by its show type. The type is checked against five keys in order and
   * the first match wins. The first two keys store the item in fields here, and the other three
   * hand it to the view model as top, banner or popup marketing. An item whose type matches no key
   * is dropped.
   */
  public final void dispatchMarketing(ChatMarketingItem option) {
      if (TextUtils.equals(
              option.getShowType(), DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))) {
          bannerMarketing = option;
      } else if (TextUtils.equals(
              option.getShowType(), DecoderHolder.Messages.decode(
              new byte[]{},
              new byte[]{}
      ))) {
          floatMarketing = option;
      } else if (TextUtils.equals(
              option.getShowType(), DecoderHolder.Messages.decode(
              new byte[]{},
              new byte[]{}
      ))) {
          viewModel.setTopMarketing(option);
      } else if (TextUtils.equals(
              option.getShowType(), DecoderHolder.Messages.decode(
              new byte[]{},
              new byte[]{}
      ))) {
          viewModel.setMarketingBanner(option);
      } else if (TextUtils.equals(
              option.getShowType(), DecoderHolder.Messages.decode(
              new byte[]{},
              new byte[]{}
      ))) {
          viewModel.setPopupMarketing(option);
      }
  }

  /**
   * Applies dispatchMarketing to each item in order, so a later item of the same show type
   * replaces an earlier one. Both callers pass this method only a list that CollectionUtils2
   * reports as non-empty.
   */
  public final void dispatchMarketingList(List<ChatMarketingItem> optionList) {
    for (ChatMarketingItem option : optionList) {
      dispatchMarketing(option);
    }
  }

  /**
   * Jumps to the chat page without animation and marks the session open in the view model.
   */
  public void resetToFirstPage() {
    setCurrentPage(0);
    viewModel.setSessionOpen(true);
  }

  /**
   * Set on the first loadCachedIntimacy call so that the cached records are replayed at most once
   * per activity instance.
   */
  public boolean decorRequested = false;

  /**
   * actionType is a RatingActionType ordinal; message may be null, as in the 244 response path.
   */
  public final void showActionDialog(int actionType, IMMessage message) {
    RatingDialog.show(getSupportFragmentManager(), actionType, message);
  }

  /**
   * Holds at most one pending download listener. prepareIntimacy replaces it, and
   * releaseDownloadCallback unregisters it on finish and onDestroy.
   */
  public BackgroundResourceLoader.DownloadCallback downloadCallback = null;

  /**
   * Unregisters the previous listener first, so only the newest model is applied when its
   * background finishes downloading. When both cached records are replayed back to back, the
   * second call replaces the first call's listener. showDialog picks between drawing the header in
   * place and opening EntranceDialog.
   */
  public final void prepareIntimacy(GiftEffectInfo model, boolean showDialog) {
    if (downloadCallback != null) {
      BackgroundResourceLoader.removeCallback(downloadCallback);
    }
    downloadCallback = new BackgroundResourceLoader.DownloadCallback() {
            @Override
            public void onDownloaded(DownloadType type, String url, String resourcePath) {
                // The download can finish after the screen starts closing; returning here avoids
                // touching views or showing a dialog on a dying activity.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // Carries forward decor paths from the previous model, so a model that names only
                // one side does not blank the other. For example, with previous other-side A and
                // user-side B, a new model sent to the peer with URL C ends up as other-side C and
                // user-side B.
                if (intimacyModel != null && !TextUtils.isEmpty(
                    intimacyModel.getLocalOtherDecor()
                )) {
                    model.setLocalOtherDecor(intimacyModel.getLocalOtherDecor());
                }
                if (intimacyModel != null && !TextUtils.isEmpty(
                    intimacyModel.getLocalUserDecor()
                )) {
                    model.setLocalUserDecor(intimacyModel.getLocalUserDecor());
                }
                // The previous model's active flag wins. When it is active, its background and
                // animation paths also overwrite the new model's paths.
                if (intimacyModel != null) {
                    model.setIntimacyActive(intimacyModel.isIntimacyActive());
                    if (intimacyModel.isIntimacyActive()) {
                        model.setLocalBgPath(intimacyModel.getLocalBgPath());
                        model.setLocalAnimPath(intimacyModel.getLocalAnimPath());
                    }
                }
                // A model addressed to the peer carries the peer's decoration, so its URL fills
                // the other side; any other model fills the current user's side.
                if (TextUtils.equals(model.getToAccountId(), peerAccountId)) {
                    model.setLocalOtherDecor(model.getDecorateUrl());
                } else {
                    model.setLocalUserDecor(model.getDecorateUrl());
                }
                intimacyModel = model;
                // false comes from loadCachedIntimacy, which draws the header directly. true comes
                // from ModelEvent, which opens EntranceDialog and leaves the header as it was.
                if (!showDialog) {
                    postIntimacyView(model);
                } else {
                    EntranceDialog.show(getSupportFragmentManager(), model);
                }
            }
        };
    // Registers the listener with the model; the callback above runs once the big background is
    // downloaded.
    BackgroundResourceLoader.subscribeBigBackground(model, downloadCallback);
  }

  /**
   * Posts to llDecorState's message queue, so the switch happens on the main thread after any
   * pending layout. Event handlers can therefore call it safely. It replaces the normal header
   * with the decor header and plays both animation views from the model's local paths.
   */
  public final void postIntimacyView(GiftEffectInfo model) {
    binding.llDecorState.post(() -> {
            binding.llDecorState.setVisibility(View.VISIBLE);
            binding.rlNormal.setVisibility(View.GONE);
            binding.pagTop.setVisibility(View.VISIBLE);
            binding.pagTop.setPath(model.getLocalBgPath());
            binding.pagTop.setRepeatCount(0);
            binding.pagTop.play();
            binding.pagLove.setPath(model.getLocalAnimPath());
            binding.pagLove.setRepeatCount(0);
            binding.pagLove.play();
            // Unselected tab text is white at alpha 127 of 255, about half opacity; the selected
            // tab and the indicator are solid white against the decor background.
            binding.tab.setTabTextColors(Color.argb(127, 255, 255, 255), Color.WHITE);
            binding.tab.setSelectedTabIndicatorColor(Color.WHITE);
            // mutate gives this view its own drawable state, so the white tint does not leak to
            // other users of the same drawable resource. The null check skips a view that has no
            // start drawable.
            if (binding.tvLeft.getCompoundDrawables()[0] != null) {
                Drawable mutateDrawable = binding.tvLeft.getCompoundDrawables()[0].mutate();
                DrawableCompat.setTint(mutateDrawable, Color.WHITE);
                binding.tvLeft.setCompoundDrawables(
                    mutateDrawable, null, null, null
                );
            }
            if (binding.tvRight.getCompoundDrawables()[0] != null) {
                Drawable mutateDrawable2 = binding.tvRight.getCompoundDrawables()[0].mutate();
                DrawableCompat.setTint(mutateDrawable2, Color.WHITE);
                binding.tvRight.setCompoundDrawables(
                    mutateDrawable2, null, null, null
                );
            }
            // A last-intimacy model shows both stored sides, each only when its path is non-empty.
            // Otherwise only one image is shown: the right image when the peer sent the
            // decoration, and the left image in every other case.
            if (model.isLastIntimacy()) {
                if (!TextUtils.isEmpty(model.getLocalUserDecor())) {
                    binding.ivDecorRight.setVisibility(View.VISIBLE);
                    ImageLoader.load(
                        binding.ivDecorRight, model.getLocalUserDecor(), 0,
                        0
                    );
                }
                if (!TextUtils.isEmpty(model.getLocalOtherDecor())) {
                    binding.ivDecorLeft.setVisibility(View.VISIBLE);
                    ImageLoader.load(
                        binding.ivDecorLeft, model.getLocalOtherDecor(), 0,
                        0
                    );
                }
            } else {
                ImageView targetIv =
                    TextUtils.equals(model.getFromAccountId(), peerAccountId) ? binding.ivDecorRight : binding.ivDecorLeft;
                targetIv.setVisibility(View.VISIBLE);
                ImageLoader.load(targetIv, model.getDecorateUrl(), 0, 0);
            }
        });
  }

  /**
   * Only levels above zero do anything. Even levels reuse the background assets of the odd level
   * below, while the animation keeps the exact level. For data 4, both backgrounds use 3 and the
   * animation uses 4; for data 5, all three use 5. It builds a fresh active, last-intimacy model
   * from the current user to the peer, stores it and draws it.
   */
  public void showIntimacyLevel(ChatMessage userModel, int data, boolean isUpgrade) {
    if (data > 0) {
      // even levels use the background assets of the odd level below
      int useData = data;
      if(data % 2 == 0){
          useData = useData - 1;
      }
      String level = String.format(
              Locale.ENGLISH,
              DecoderHolder.Messages.decode(
              new byte[]{},
              new byte[]{}
      ),
              useData
      );
      String model_tips_s = String.format(
              Locale.ENGLISH,
              DecoderHolder.Messages.decode(
              new byte[]{},
              new byte[]{}
      ),
              useData
      );
      // The animation path uses the original level, not useData.
      String animPath = String.format(
              Locale.ENGLISH,
              DecoderHolder.Messages.decode(
              new byte[]{},
              new byte[]{}
      ),
              data
      );
      GiftEffectInfo model = new GiftEffectInfo();
      model.setLocalBigBgPath(model_tips_s);
      model.setLocalBgPath(level);
      model.setLocalAnimPath(animPath);
      model.setFromAccountId(
          KeyValueStore.getDefaultInstance().getString(StringTable.text67)
      );
      model.setToAccountId(peerAccountId);
      // Avatar boards are paired by gender: a male current user gets the male board on his own
      // side and the female board on the peer's side, and a female user gets the reverse.
      if (userModel != null && userModel.getIntimacy() != null) {
        if (NayoApplication.getInstance().isMale()) {
            model.setLocalOtherDecor(userModel.getIntimacy().getFemaleAvatarBoard());
            model.setLocalUserDecor(userModel.getIntimacy().getMaleAvatarBoard());
        } else {
            model.setLocalOtherDecor(userModel.getIntimacy().getMaleAvatarBoard());
            model.setLocalUserDecor(userModel.getIntimacy().getFemaleAvatarBoard());
        }
      }
        if (userModel != null && userModel.getOtherInfo() != null) {
            model.setOtherAvatar(userModel.getOtherInfo().getAvatarGif());
        }
        model.setIntimacyActive(true);
      model.setLastIntimacy(true);
      this.intimacyModel = model;
      postIntimacyView(model);
      // An upgrade popup opens at once unless EntranceDialog is showing; in that case it waits in
      // DialogQueue as an INTIMACY_UPGRADE item.
      if (isUpgrade) {
          if (!EntranceDialog.active.get()) {
              PromoDialogFragment.show(getSupportFragmentManager(), model);
          } else {
              DialogQueue.SingletonHolder.getInstance().enqueue(new DialogItem(DialogItem.DialogType.INTIMACY_UPGRADE, model));
          }
      }
    }
  }

  /**
   * Shows the online dot for active types 3 and 2, and shows the subtitle only when the peer's
   * header text is non-empty. A null model leaves the header unchanged.
   */
  public void updateTopHeader(ChatMessage model) {
    if (null != model) {
      binding.ivOnline.setVisibility(View.GONE);
      if ((model.getOtherInfo() != null && model.getOtherInfo().getActiveType() == 3)
          || model.getOtherInfo().getActiveType() == 2) {
        binding.ivOnline.setVisibility(View.VISIBLE);
      }
      if (model.getOtherInfo() != null
          && TextUtils.isEmpty(model.getOtherInfo().getTopHeaderText())) {
        binding.tvSubContent.setVisibility(View.GONE);
      } else {
        binding.tvSubContent.setVisibility(View.VISIBLE);
        binding.tvSubContent.setText(model.getOtherInfo().getTopHeaderText());
      }
    }
  }

  /**
   * Pushes the fans guide to every P2PChatFragment the FragmentManager holds, which includes the
   * pages the pager adapter created.
   */
  public void notifyFragments(FansGuide fansGuide) {
    java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (fragment instanceof P2PChatFragment) {
        ((P2PChatFragment) fragment).updateGiftGuides(fansGuide);
      }
    }
  }

  /**
   * Stores the flag and applies it to tvShock immediately, whatever page is showing;
   * onPageSelected reapplies the stored flag on page 0.
   */
  public void setTipsVisible(boolean visible) {
    tipsVisible = visible;
    if (visible) {
      binding.tvShock.setVisibility(View.VISIBLE);
    } else {
      binding.tvShock.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the header from a full profile. The subtitle becomes the active time and the distance,
   * joined by a separator only when both are present. With only one of them, that value is shown
   * alone; with neither, the subtitle is empty.
   */
  public void bindPeerProfile(UserProfile3 profile) {
    // 是否可以拉黑
    binding.tvRight.setVisibility(View.GONE);
    if (profile.isCanImpeach()) {
      binding.tvRight.setVisibility(View.VISIBLE);
    }
    // 头像设置
    ImageLoader.load(binding.ivAvatar, profile.getAvatarGif(), R.mipmap.ic_avatar_default, 0);
    ImageLoader.load(binding.ivAvatar1, profile.getAvatarGif(), R.mipmap.ic_avatar_default, 0);
    if (intimacyModel != null) {
      intimacyModel.setOtherAvatar(profile.getAvatarGif());
    }
    peerNickname = profile.getNickName();
    // 昵称
    binding.tvNick.setText(profile.getNickName());
    // 距离和活跃时间组装
    StringBuilder nlStrBuilder = new StringBuilder();
    if (!TextUtils.isEmpty(profile.getActiveTime())) {
      nlStrBuilder.append(profile.getActiveTime());
    }

    if (!TextUtils.isEmpty(profile.getDistanceMile())) {
      if (nlStrBuilder.length() > 0) {
        nlStrBuilder.append(DecoderHolder.Messages.decode(
                new byte[]{},
                new byte[]{}
        ));
      }
      nlStrBuilder.append(profile.getDistanceMile());
    }
    binding.tvSubContent.setText(nlStrBuilder.toString());
    // 年龄
    if (TextUtils.isEmpty(profile.getAge())) {
      binding.tvAge.setVisibility(View.GONE);
    } else {
      binding.tvAge.setText(profile.getAge());
      binding.tvAge.setVisibility(View.VISIBLE);
    }
    // vip
    boolean isVip = profile.isVipStatus();
    if (isVip) {
      binding.ivVip.setVisibility(View.GONE);
    } else {
      binding.ivVip.setVisibility(View.GONE);
    }
    // Online dot uses the same rule as updateTopHeader: active type 3 or 2.
    binding.ivOnline.setVisibility(View.GONE);
    if (profile.getActiveType() == 3 || profile.getActiveType() == 2) {
      binding.ivOnline.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides the guard popup and cancels its pending hide first, so a repeated bind never lets an old
   * timer hide a new popup early. A null bean stops after that reset.
   */
  public void bindUserTop(ChatMessage bean) {
    binding.flTopPop.setVisibility(View.GONE);
    binding.flTopPop.removeCallbacks(hideTipsRunnable);
    if (bean != null) {
      // 守护标记
      if (bean.isGuard()) {
        binding.ivGuardImg.setVisibility(View.VISIBLE);
        if (bean.isShowGuardTips()) {
          binding.flTopPop.setVisibility(View.VISIBLE);
          SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
          // Math.random() lies in [0, 1), so the value is in [2, 9) before the cast. The shown
          // number of days is therefore an integer from 2 to 8.
          int randomDays = (int) (Math.random() * 7 + 2);
          spanTextBuilder.append(
              DecoderHolder.Messages.decode(
                  new byte[]{},
                  new byte[]{}
              )
          );
          spanTextBuilder.appendTextAppearance(
              randomDays + "",
              this,
              R.style.text_style_font_weight_800,
              ContextCompat.getColor(this, R.color.color_7414ff)
          );
          spanTextBuilder.append(
              DecoderHolder.Messages.decode(
                  new byte[]{},
                  new byte[]{}
              )
          );
          binding.tvTopPopContent.setText(spanTextBuilder.getBuilder());
          // Hides itself after 3 s, and a touch-down on page 0 hides it sooner through
          // dispatchTouchEvent.
          binding.flTopPop.postDelayed(hideTipsRunnable, 3000);
        }
      } else {
        binding.ivGuardImg.setVisibility(View.GONE);
      }
      // 是否可以拉黑
      binding.tvRight.setVisibility(View.GONE);
      if (bean.isCanImpeach()) {
        binding.tvRight.setVisibility(View.VISIBLE);
      }
      // 对方信息层
      if (bean.getOtherInfo() != null) {
        // Kept in fields for the block dialog and the header; the nickname is what enables the
        // block button.
        otherAvatar = bean.getOtherInfo().getAvatarGif();
        peerNickname = bean.getOtherInfo().getNickName();
        // 昵称
        binding.tvNick
            .setText(peerNickname);
        // 头像设置
        ImageLoader.load(
            binding.ivAvatar,
            bean.getOtherInfo().getAvatarGif(),
            R.mipmap.ic_avatar_default,
            0
        );
        ImageLoader.load(
            binding.ivAvatar1,
            bean.getOtherInfo().getAvatarGif(),
            R.mipmap.ic_avatar_default,
            0
        );
          if (intimacyModel != null) {
              intimacyModel.setOtherAvatar(bean.getOtherInfo().getAvatarGif());
          }
        // 年龄
        if (TextUtils.isEmpty(bean.getOtherInfo().getAge())) {
          binding.tvAge.setVisibility(View.GONE);
        } else {
          binding.tvAge.setText(bean.getOtherInfo().getAge());
          binding.tvAge.setVisibility(View.VISIBLE);
        }
        // vip
        boolean isVip = bean.getOtherInfo().isCheckVip();
        if (isVip) {
          binding.ivVip.setVisibility(View.GONE);
        } else {
          binding.ivVip.setVisibility(View.GONE);
        }
        // Passes the same bean on, which resets the online dot and overwrites the subtitle with
        // the peer's header text.
        updateTopHeader(bean);
      }
      // 如果营销事件存在，分配到对应的位置
      if (bean.getChatMarketing() != null
          && CollectionUtils2.isNotEmpty(bean.getChatMarketing().getChatMarketingList())) {
          dispatchMarketingList(bean.getChatMarketing().getChatMarketingList());
      }
    }
  }

  @Override
  public BasePresenter createPresenter() {
    // No presenter is used; the base class receives null.
    return null;
  }

  @Override
  public View createContentView() {
    // Sent before this listener is registered, so it closes only chat pages opened earlier and not
    // this one. The binding is inflated without a parent and becomes the content view.
    EventCenter.notifyEventSync(new CloseChatPageEvent());
    EventCenter.registerEventNotify(closeChatListener);
    binding = ChatPageBinding.inflate(getLayoutInflater(), null, false);
    return binding.rootView;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    ViewModelFactory factory = new ViewModelFactory(this);
    // The view model is scoped to this activity through the custom factory.
    viewModel = new ViewModelProvider(this, factory).get(ChatP2PMarketingViewModel.class);

    binding.tvLeft.setOnClickListener(v -> finish());
    binding.tvRight.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // Ignores taps until a nickname has been bound, because the block dialog needs it.
                if (peerNickname == null) {
                    return;
                }
                BaseDialogFragment dialog =
                    BlockUserDialog.newInstance(peerAccountId, peerNickname);
                dialog.show(getSupportFragmentManager(), DecoderHolder.Messages.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        });

    binding.ivGuardImg.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                // Opens the guard details for the current peer.
                Intent intent = new Intent(ChatActivity.this, GuardDetailActivity.class);
                intent.putExtra(DecoderHolder.Messages.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                    getPeerAccountId());
                startActivity(intent);
            }
        });
    binding.pagTop.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Does nothing without a model. It records which decor images are visible so the
                // next screen mirrors them. An active intimacy opens LovePrivilegeActivity with
                // the peer id and the model; an inactive one opens DecorDialog.
                if(intimacyModel != null) {
                    intimacyModel.setShowLeftDecor(binding.ivDecorLeft.getVisibility() == View.VISIBLE);
                    intimacyModel.setShowRightDecor(binding.ivDecorRight.getVisibility() == View.VISIBLE);
                    if(intimacyModel.isIntimacyActive()){
                        Intent intent = new Intent(ChatActivity.this, LovePrivilegeActivity.class);
                        intent.putExtra(
                                DecoderHolder.Messages.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                peerAccountId
                        );
                        intent.putExtra(
                                DecoderHolder.Messages.decode(new byte[]{},
                                        new byte[]{}),
                                intimacyModel
                        );
                        startActivity(intent);
                    }else {
                        DecorDialog.showDecor(getSupportFragmentManager(), intimacyModel);
                    }
                }
            }
        });
  }

  @Override
  public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
    // Only the status bar's top inset matters here.
    Insets typeInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
    int statusBarHeight = typeInsets.top;
    // A zero inset leaves the spacer at its layout height.
    if (statusBarHeight > 0) {
      binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
    }

    // 动态设置高度
    ViewGroup.LayoutParams lp = binding.clTopAll.getLayoutParams();
    // The top block's height is the status bar height plus 88 dp converted to pixels.
    lp.height =
        statusBarHeight
            + DisplayUtils.dpToPx(ChatActivity.this, 88.0F);
    // Forwards the insets to each page fragment: the chat page gets the full insets, and the user
    // card handles the navigation bar.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (fragment instanceof P2PChatFragment) {
        ((P2PChatFragment) fragment).onInsetsChanged(insets);
      }
      if (fragment instanceof UserCardFragment) {
        ((UserCardFragment) fragment).applyNavigationBarInsets(insets);
      }
    }
  }

  @Override
  public void onPreInit() {
    setLightBars(true, true);
  }

  /**
   * Page 0 consumes every multi-pointer event, returning true so no child view receives it. The
   * single exception is pointer index 0 lifting while the view model reports recording. getAction
   * keeps the pointer-index bits, so it equals ACTION_POINTER_UP only when index 0 lifts, which
   * matches the upIndex check.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int currentPage = binding.pager.getCurrentItem();
    if (currentPage == 0 && ev.getPointerCount() > 1) {
      Boolean value = viewModel.getRecording().getValue();
      if (value != null && value) {
        if (ev.getAction() == MotionEvent.ACTION_POINTER_UP) {
          int upIndex = ev.getActionIndex();
          if (upIndex == 0) {
            return super.dispatchTouchEvent(ev);
          }
        }
      }
      return true;
    }
    // Only care about the first touch down (ignore subsequent pointers)
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // Only hide panels when on the chat page (page 0)
      if (currentPage == 0) {
        // A first touch on the chat page collapses the input panel, bottom bar and toolbar, and
        // hides the guard popup.
        viewModel.setPanelHidden(true);
        viewModel.setBottomHidden(true);
        viewModel.setToolbarHidden(true);
        if (binding.flTopPop.getVisibility() == View.VISIBLE) {
          binding.flTopPop.setVisibility(View.GONE);
        }
      }

      // On any page, a touch-down dismisses the first DecorDialog found; dismissAllowingStateLoss
      // avoids an exception if state is already saved.
      List<Fragment> fragments = getSupportFragmentManager().getFragments();
      for (Fragment fragment : fragments) {
        if (fragment instanceof DecorDialog) {
          ((DecorDialog) fragment).dismissAllowingStateLoss();
          break;
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * clearLocalCache runs before super.finish, while peerAccountId and the binding are still
   * usable. The download callback is released afterward, and onDestroy releasing it again is
   * harmless because the field is then null.
   */
  @Override
  public void finish() {
    clearLocalCache();
    super.finish();
    releaseDownloadCallback();
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    // typedExtra returns null when the extra is absent or of another type.
    UserInfo infoSummary =
        (UserInfo)
            typedExtra(intent, UserInfo.class, DecoderHolder.Messages.decode(
                    new byte[]{},
                    new byte[]{}
            ));

    peerAccountId = getIntent()
            .getStringExtra(DecoderHolder.Messages.decode(
            new byte[]{},
                    new byte[]{}
    ));
    // The view model is initialised as a P2P session even when the guard below then closes the
    // screen.
    viewModel.init(peerAccountId, SessionTypeEnum.P2P);

    if (getIntent().hasExtra(EXTRA_SOURCE)) {
      referrer = getIntent().getStringExtra(EXTRA_SOURCE);
    }
    if (getIntent().hasExtra(EXTRA_ENTRY)) {
      sourceTag = getIntent().getStringExtra(EXTRA_ENTRY);
    }
    if (getIntent().hasExtra(EXTRA_SCENE)) {
      extraFromPage = getIntent().getStringExtra(EXTRA_SCENE);
    }
    if (getIntent().hasExtra(EXTRA_LEVEL)) {
      level = getIntent().getIntExtra(EXTRA_LEVEL, -1);
    }

    // Closes only when both the UserInfo and the peer id are missing; with a UserInfo alone it
    // continues with a null peer id.
    if (infoSummary == null && TextUtils.isEmpty(peerAccountId)) {
      finish();
      return;
    }
    // Loads the current user's stored avatar into the second avatar view.
    ImageLoader.load(binding.ivAvatar2, KeyValueStore.getDefaultInstance().getString(StringTable.text69), 0, 0);
    // A ViewPager2's first child is its internal RecyclerView; turning off overscroll removes the
    // edge glow when swiping past either page.
    binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Each page gets a new Bundle holding the peer id, the UserInfo and any non-empty optional
    // strings. Position 1 adds a UserProfile3 from the Intent, and every other position adds a
    // ChatMessage, each only when the extra has the right type. Extras are read from getIntent()
    // when the fragment is created.
    pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(
                    DecoderHolder.Messages.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                    getPeerAccountId());
                bundle.putSerializable(DecoderHolder.Messages.decode(
                        new byte[]{},
                        new byte[]{}
                ), infoSummary);
                if (!TextUtils.isEmpty(referrer)) {
                    bundle.putString(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ), referrer);
                }
                if (!TextUtils.isEmpty(sourceTag)) {
                    bundle.putString(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ), sourceTag);
                }
                if (!TextUtils.isEmpty(extraFromPage)) {
                    bundle.putString(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ), extraFromPage);
                }
                if (level != -1) {
                    bundle.putInt(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ), level);
                }
                if (getIntent().hasExtra(DecoderHolder.Messages.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    String rewardName = getIntent().getStringExtra(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    if (!TextUtils.isEmpty(rewardName)) {
                        bundle.putString(DecoderHolder.Messages.decode(
                                new byte[]{},
                                new byte[]{}
                        ), rewardName);
                    }
                }
                if (getIntent().hasExtra(DecoderHolder.Messages.decode(
                        new byte[]{},
                        new byte[]{}
                ))) {
                    String headerText = getIntent().getStringExtra(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    if (!TextUtils.isEmpty(headerText)) {
                        bundle.putString(DecoderHolder.Messages.decode(
                                new byte[]{},
                                new byte[]{}
                        ), headerText);
                    }
                }
                Fragment fragment;
                if (position == 1) {
                    fragment = new UserCardFragment();
                    if (getIntent() != null && getIntent().hasExtra(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ))) {
                        UserProfile3 userProfile3 =
                            (UserProfile3)
                                typedExtra(getIntent(), UserProfile3.class, DecoderHolder.Messages.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                        if (userProfile3 != null) {
                            bundle.putSerializable(DecoderHolder.Messages.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), userProfile3);
                        }
                    }
                } else {
                    fragment = new P2PChatFragment();
                    if (getIntent() != null && getIntent().hasExtra(DecoderHolder.Messages.decode(
                            new byte[]{},
                            new byte[]{}
                    ))) {
                        ChatMessage userTopBean =
                            (ChatMessage)
                                typedExtra(getIntent(), ChatMessage.class, DecoderHolder.Messages.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                        if (userTopBean != null) {
                            bundle.putSerializable(DecoderHolder.Messages.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), userTopBean);
                        }
                    }
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        };
    // TabLayoutMediator connects the tab strip to the pager and labels each tab from tabTitles by
    // position.
    binding.pager.setAdapter(pagerAdapter);
    new TabLayoutMediator(
        binding.tab,
        binding.pager,
        new TabLayoutMediator.TabConfigurationStrategy() {
          @Override
          public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            tab.setText(tabTitles[position]);
          }
        })
        .attach();

    // Only 1 selects the profile page; any other value, including 0 or an invalid index, selects
    // the chat page without animation.
    int tabIndex = getIntent().getIntExtra(EXTRA_TAB_INDEX, 0);
    if (tabIndex == 1) {
      binding.pager.setCurrentItem(1, false);
    } else {
      binding.pager.setCurrentItem(0, false);
    }
    // Restores the stored tvShock state on page 0 and always hides it on page 1.
    binding.pager.registerOnPageChangeCallback(
        new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position == 0) {
              setTipsVisible(tipsVisible);
            } else {
              binding.tvShock.setVisibility(View.GONE);
            }
          }
        });

    EventBus.registerEventActivity(
        this,
        new EventHandler<UserEvent>() {
          @Override
          public String getEventType() {
          byte[] bytes = {};
            return DecoderHolder.Messages.decode(bytes,new byte[]{});
          }

          @Override
          public void onEvent(UserEvent event) {
            // Closes the screen when the event names this peer.
            if (event != null && TextUtils.equals(getPeerAccountId(), event.getUid())) {
              finish();
            }
          }
        });

    EventBus.registerEventActivity(
        this,
        new EventHandler<MessageActionEvent2>() {
          @Override
          public String getEventType() {
            byte[] bytes = {};
            return DecoderHolder.Messages.decode(
                bytes,
                new byte[]{}
            );
          }

          @Override
          public void onEvent(MessageActionEvent2 event) {
              // Every action opens the rating dialog except PelnoVel and QuickMsg.
              if (event.getActionType() != RatingActionType.PelnoVel.ordinal()
                      && event.getActionType() != RatingActionType.QuickMsg.ordinal()) {
                  showActionDialog(event.getActionType(), event.getMessage());
              }
          }
        }
    );
    EventBus.registerEventActivity(
        this,
        new EventHandler<MessageActionEvent>() {
          @Override
          public String getEventType() {
          byte[] bytes = {};
            return DecoderHolder.Messages.decode(bytes,new byte[]{});
          }

          @Override
          public void onEvent(MessageActionEvent event) {
            if (event != null) {
                // Normal is ignored; Shock refreshes the status.
                if (event.getActionType() == RatingActionType.Normal.ordinal()) {
                } else if (event.getActionType() == RatingActionType.Shock.ordinal()) {
                    refreshStatus();
                }
            }
          }
        }
    );

    EventBus.registerEventActivity(
        this,
        new EventHandler<TaskEvent>() {
          @Override
          public String getEventType() {
          byte[] bytes = {};
            return DecoderHolder.Messages.decode(bytes,new byte[]{});
          }

          @Override
          public void onEvent(TaskEvent event) {
            // Only a task with an id for this peer switches to the chat page. The AccountIdEvent
            // and TaskEvent2 are both sent after the same 800 ms delay, following the page switch.
            if (event != null
                && !TextUtils.isEmpty(event.getTaskId())
                && TextUtils.equals(event.getAccountId(), getPeerAccountId())) {
              setCurrentPage(0);
              EventBus.sendEventDelay(new AccountIdEvent(peerAccountId), 800L);
              EventBus.sendEventDelay(new TaskEvent2(event.getTaskId()), 800L);
            }
          }
        }
    );

    EventBus.registerEventActivity(
        this,
        new EventHandler<AccountDataEvent>() {
          @Override
          public String getEventType() {
          byte[] bytes = {};
            return DecoderHolder.Messages.decode(bytes,new byte[]{});
          }

          @Override
          public void onEvent(AccountDataEvent event) {
            // Accepts marketing data sent by the peer or by the current account, and drops it
            // unless the list is non-empty.
            if (TextUtils.equals(event.getFromAccount(), getPeerAccountId())
                || TextUtils.equals(
                    event.getFromAccount(), NayoApplication.getInstance().getAccountId())) {
              if (event.getData() != null
                  && CollectionUtils2.isNotEmpty(event.getData().getChatMarketingList())) {
                  dispatchMarketingList(event.getData().getChatMarketingList());
              }
            }
          }
        }
    );

    EventBus.registerEventActivity(
        this,
        new EventHandler<ModelEvent>() {
          @Override
          public String getEventType() {
          byte[] bytes = {};
            return DecoderHolder.Messages.decode(bytes,new byte[]{});
          }

          @Override
          public void onEvent(ModelEvent event) {
            if (event != null && event.getModel() != null) {
              GiftEffectInfo model = event.getModel();
                // true routes the downloaded model to EntranceDialog rather than drawing it in the
                // header.
                prepareIntimacy(model, true);
            }
          }
        }
    );

    // 监听亲密度变化布局
    EventBus.registerEventActivity(
        this,
        new EventHandler<ModelEvent2>() {
          @Override
          public String getEventType() {
          byte[] bytes = {};
            return DecoderHolder.Messages.decode(bytes,new byte[]{});
          }

          @Override
          public void onEvent(ModelEvent2 event) {
            if (event != null && event.getModel() != null) {
              // Matches in either direction, to or from the peer. Unlike prepareIntimacy, it draws
              // right away and neither merges with nor updates intimacyModel.
              if (TextUtils.equals(event.getModel().getToAccountId(), getPeerAccountId())
                  || TextUtils.equals(event.getModel().getFromAccountId(), peerAccountId)) {
                  postIntimacyView(event.getModel());
              }
            }
          }
        }
    );

    EventBus.registerEventActivity(
        this,
        new EventHandler<DataEvent>() {
          @Override
          public String getEventType() {
          byte[] bytes = {};
            return DecoderHolder.Messages.decode(bytes,new byte[]{});
          }

          @Override
          public void onEvent(DataEvent event) {
            if (event != null && event.getData() != null) {
              com.calvodor.nayo.model.ChatMessage actionCard = event.getData();
              // Refreshes only for a Shock-type card that carries a file path.
              if (actionCard.getType() == ChatLeftActionType.Shock.ordinal()) {
                if (actionCard.getFilePath() != null) {
                    refreshStatus();
                }
              }
            }
          }
        });
    // Clears stored VIP marketing tips for this peer every time the screen opens.
    VipMarketingInfoHelper.INSTANCE.clearTipsForAccount(peerAccountId);
  }

  @Override
  public void onDestroy() {
    // Cancels the guard tip timer and unregisters the close listener before super.onDestroy;
    // pending dispatches run only after the base teardown.
    if (binding.flTopPop != null) {
      binding.flTopPop.removeCallbacks(hideTipsRunnable);
    }
    EventCenter.unregisterEventNotify(closeChatListener);
    releaseDownloadCallback();
    super.onDestroy();
    PendingDispatcher.dispatchPending();
  }

  /**
   * Passes the new Intent to each chat fragment. This method neither calls setIntent nor rereads
   * extras, so the activity fields keep the values from the first launch.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (CollectionUtils2.isNotEmpty(getSupportFragmentManager().getFragments())) {
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        if (fragment instanceof P2PChatFragment) {
          ((P2PChatFragment) fragment).onNewIntent(intent);
        }
      }
    }
  }

  public void setCurrentPage(int position) {
    // Jumps without animation; user swipes are governed separately by setInputEnabled.
    binding.pager.setCurrentItem(position, false);
  }

  /** The extra under key when it is of that type (the extras share keys), else null. */
  static <T> T typedExtra(Intent intent, Class<T> type, String key) {
    Object value = intent.getSerializableExtra(key);
    // isInstance is false for null, so a missing extra and one of another type both give null
    // instead of throwing ClassCastException.
    return type.isInstance(value) ? type.cast(value) : null;
  }

  public String getPeerAccountId() {
    return peerAccountId;
  }

  public int getCurrentPage() {
    return binding.pager.getCurrentItem();
  }

  /**
   * Runs at most once. It hides both decor images as INVISIBLE, keeping their layout space, until
   * the first decoration is applied. It then replays each stored record through prepareIntimacy
   * without a dialog. Empty records and JSON that parses to null are skipped.
   */
  public void loadCachedIntimacy() {
    if (!decorRequested) {
      decorRequested = true;
      binding.ivDecorLeft.setVisibility(View.INVISIBLE);
      binding.ivDecorRight.setVisibility(View.INVISIBLE);
      String keyFromComma =
          KeyValueStore.getDefaultInstance().getString(StringTable.text67);
      String fromAccLevelRecord =
          KeyValueStore.getDefaultInstance()
              .getString(
                  MessageTextFormatter.format(
                      DecoderHolder.Messages,
                      new byte[]{},
                      new byte[]{},
                      new StringBuilder()
                          .append(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))
                          .append(peerAccountId),
                      keyFromComma));
      if (!TextUtils.isEmpty(fromAccLevelRecord)) {
        GiftEffectInfo model =
            JsonUtils.getInstance().fromJsonClass(fromAccLevelRecord, GiftEffectInfo.class);
        if (model != null) {
            prepareIntimacy(model, false);
        }
      }
      String toAccLevelRecord =
          KeyValueStore.getDefaultInstance()
              .getString(
                  MessageTextFormatter.format(
                      DecoderHolder.Messages,
                      new byte[]{},
                      new byte[]{},
                      new StringBuilder()
                          .append(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))
                          .append(peerAccountId),
                      keyFromComma));
      if (!TextUtils.isEmpty(toAccLevelRecord)) {
        GiftEffectInfo model =
            JsonUtils.getInstance().fromJsonClass(toAccLevelRecord, GiftEffectInfo.class);
        if (model != null) {
            prepareIntimacy(model, false);
        }
      }
    }
  }

  /**
   * Idempotent: the field is set to null after unregistering, so finish and onDestroy can both
   * call it.
   */
  public final void releaseDownloadCallback() {
    if (downloadCallback != null) {
      BackgroundResourceLoader.removeCallback(downloadCallback);
      downloadCallback = null;
    }
  }

  /**
   * Sends the same parameters as requestUserInfo to a different endpoint, showing loading first.
   * Success does nothing further, and errors use the default ApiObserver handling.
   */
  public final void refreshStatus() {
    showLoading();
    HashMap<String, String> params = new HashMap<>();
    params.put(
        DecoderHolder.Messages.decode(new byte[]{},new byte[]{}),
        peerAccountId);
    String fromAccountId =
        KeyValueStore.getDefaultInstance().getString(StringTable.text67);
    String toAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
    if (!TextUtils.isEmpty(fromAccountId)) {
      params.put(StringTable.text16, fromAccountId);
    }
    if (!TextUtils.isEmpty(toAccountId)) {
      params.put(StringTable.text17, toAccountId);
    }
    RequestBody body = ApiClient.createFormBody(params);
    ApiClient.getDefaultInstance()
        .postBody(body)
        .subscribeOn(Schedulers.io())
        .observeOn(SchedulerProvider.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
        .subscribe(new ApiObserver<JsonElement>(this, true) {
              // 成功
              @Override
              public void onSuccess(ApiResponse<JsonElement> response) {
              }
            }
        );
  }

  public void setInputEnabled(boolean enabled) {
    // Only blocks swiping between pages; setCurrentPage still changes the page.
    binding.pager.setUserInputEnabled(enabled);
  }
}
