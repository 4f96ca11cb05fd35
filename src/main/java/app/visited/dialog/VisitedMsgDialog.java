/*
 * Shows a full-screen, non-cancelable popup about another account, built from a GuideMessage
 * passed in the fragment arguments. newInstance packs the message into a Bundle and shows the
 * dialog. onViewCreated reads it back, copies its action codes and account id into fields, binds
 * the views and subscribes to two events that close the dialog. Clicks go through
 * performPrimaryAction or performSecondaryAction. Each re-reads VIP status and the cached trial
 * count from KeyValueStore, then switches to the like tab, opens a purchase dialog, opens a chat
 * or spends one trial through the API. Creation and dismissal are reported to
 * NotificationGuideQueue so queued popups appear one after another.
 */
package app.visited.dialog;

import app.main.MainActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.http.ApiResponse;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.base.BaseDialogFragment;
import app.binding.DialogVisitedFBinding;
import app.dialog.BottomTipDialog;
import app.dialog.VipPurchaseDialog;
import app.event.BareEvent2;
import app.event.PlaceholderEvent;
import app.config3.StringTable;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VipFromType;
import com.calvodor.nayo.enums.VisitFromType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.ActionResult;
import com.calvodor.nayo.lib.model.TrialTimesInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.ChatNavigator;

import api.ApiClient;

import app.main2.NayoApplication;

import decoding.DecoderHolder;
import image.ImageLoader;
import listener.SingleClickListener;
import rx.SchedulerProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.RequestBody;

public class VisitedMsgDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Set in inflateView. bindData and all click handlers dereference it, so they only work after
     * the view has been inflated.
     */
    public DialogVisitedFBinding binding;
    /**
     * actionType picks the branch in both click handlers: 1 spends a trial, 2 and 3 open purchase
     * dialogs, 4 opens a chat in performPrimaryAction only, and anything else opens the default
     * purchase dialog. A closeActionType of -1 makes the close icon request trial info instead of
     * dismissing.
     */
    public int actionType, closeActionType;
    /**
     * 对方账号id
     */
    public String otherAccountId;
    /**
     * onViewCreated stores this only after bindData has already run. Both click handlers reload it
     * from KeyValueStore before branching, so a status change made while the dialog is open is
     * honoured on click.
     */
    public boolean isVip;
    public GuideMessage visitedMsg;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // -1 is MATCH_PARENT for width and height, so the window fills the screen and its content
        // is centred.
        window.setLayout(-1,-1);
        window.setGravity(Gravity.CENTER);
        // Back press and outside touches cannot close the dialog. It closes only through the
        // dismissAllowingStateLoss calls in this class.
        dialog.setCancelable(false);
        setStatusBarAppearance(false,false);

    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogVisitedFBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers with the guide queue before the base onCreate runs. onDismiss removes this
        // same instance.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removal comes before showNext, so the queue advances only after this dialog has left it.
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The key is produced by the same decoder call that newInstance uses to store the
            // message, so both sides must stay in step.
            visitedMsg = (GuideMessage) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // Covers both missing arguments and a null message given to newInstance. The dialog closes
        // at once and no fields or listeners are set.
        if (visitedMsg == null) {
            dismissAllowingStateLoss();
            return;
        }
        actionType = visitedMsg.getActionType();
        otherAccountId = visitedMsg.getOtherAccountId();
        closeActionType = visitedMsg.getCloseActionType();
        bindData(visitedMsg);

        isVip = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_IS_VIP, false);
        // Both handlers are registered with this fragment as owner and only dismiss the dialog.
        // This lets other screens close the popup by sending the matching event.
        EventBus.registerEvent(this, new EventHandler<PlaceholderEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PlaceholderEvent event) {
                dismissAllowingStateLoss();
            }
        });
        EventBus.registerEvent(this, new EventHandler<BareEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BareEvent2 event) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used. Network calls go straight through ApiClient.
        return null;
    }

    /**
     * Runs only for a logged-in user; otherwise nothing happens and the dialog stays open. The
     * request sends any saved coordinates and ends in a dismissal on every outcome: success, a
     * non-success result code or a transport error.
     */
    private void loadVisitorInfo() {
        if (NayoApplication.getInstance().isLoggedIn()) {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LATITUDE);
            String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LONGITUDE);

            // Empty or missing coordinates are skipped, so the form body holds zero, one or two
            // fields.
            if (!TextUtils.isEmpty(latitude)) {
                map.put(StringTable.PARAM_LATITUDE, latitude);
            }
            if (!TextUtils.isEmpty(longitude)) {
                map.put(StringTable.PARAM_LONGITUDE, longitude);
            }
            RequestBody body = ApiClient.createFormBody(map);
            // The request runs on the io scheduler and results arrive on the main thread.
            // AutoDispose ties the subscription to this fragment's lifecycle.
            ApiClient.getDefaultInstance()
                    .requestTrialTimes(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe(new ApiObserver<TrialTimesInfo>(this, true) {
                        @Override
                        public void handleResultCode(int code, String msg) {
                            super.handleResultCode(code, msg);
                            // A non-success result code resets the cached trial count to 0, so
                            // later clicks take the purchase-dialog path instead of the trial
                            // path.
                            KeyValueStore.getDefaultInstance().putInt(StringTable.KEY_TRIAL_TIMES, 0);
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onSuccess(ApiResponse<TrialTimesInfo> o) {
                            if (o.getData() != null) {
                                //缓存试用机会
                                KeyValueStore.getDefaultInstance()
                                        .putInt(StringTable.KEY_TRIAL_TIMES, o.getData().getTimes());
                                // The tip dialog is shown through the parent manager before this
                                // dialog is dismissed, so it stays visible afterwards.
                                BottomTipDialog.show(getParentFragmentManager(), o.getData());
                            }
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissAllowingStateLoss();
                        }
                    });
        }
    }

    public final void bindData(GuideMessage visitedMsgBean) {
        // The blur stays null when isVip is true. Otherwise the other avatar is loaded through a
        // BlurTransformation with radius 25.
        BlurTransformation blur = null;
        if (!isVip) {
            blur = new BlurTransformation(25);
        }
        ImageLoader.loadTransformed(binding.ivPopMatchShe, visitedMsgBean.getOtherAvatarGif(), blur);
        ImageLoader.load(binding.ivPopMatchMe, visitedMsgBean.getMyAvatarGif(), 0, 0);
        binding.tvPopMatchText.setText(visitedMsgBean.getContent());

        // The title text depends on whether the message's sex matches the decoded value.
        if (TextUtils.equals(visitedMsgBean.getSex(), DecoderHolder.decoder.decode(new byte[]{58}, new byte[]{}))) {
            binding.ivPopMatchTop.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.ivPopMatchTop.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        // An empty or null button name falls back to the see_what_she_said resource.
        if (TextUtils.isEmpty(visitedMsgBean.getBtnName())) {
            binding.tvPopMatchBtn.setText(R.string.see_what_she_said);
        } else {
            binding.tvPopMatchBtn.setText(visitedMsgBean.getBtnName());
        }
        binding.rlPopMatchButton.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                performPrimaryAction();
            }
        });

        // The content area runs performSecondaryAction and the button runs performPrimaryAction.
        // The two differ in actionType 4 and in how a trial unlock finishes.
        binding.rlPopMatchContent.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                performSecondaryAction();
            }
        });
        binding.ivPopMatchClose.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // With -1 the dialog remains open until loadVisitorInfo's request finishes. If the
                // user is not logged in, it remains open.
                if (closeActionType == -1) {
                    loadVisitorInfo();
                    return;
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * VIP status and trials are read fresh at click time. timesInt is captured for the decrement:
     * a stored 3 is written back as 2 after a successful unlock, without re-reading the store.
     */
    public final void performPrimaryAction() {
        isVip = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_IS_VIP, false);
        int timesInt = KeyValueStore.getDefaultInstance().getInt(StringTable.KEY_TRIAL_TIMES);
        if (isVip) {
            //打开心动tab
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectLikeTab();
            }
            dismissAllowingStateLoss();
        } else {
            // The purchase-dialog branches leave this dialog open underneath the new one.
            if (actionType == 3) {
                //打开VIP弹窗
                VipPurchaseDialog.showWithType(getParentFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_VISITED_MANTLE_F.name(), 0);
            } else if (actionType == 2) {
                VipPurchaseDialog.showFrom(getParentFragmentManager(), VisitFromType.VISITED_VISITED_MANTLE_F.name(), 1);
            } else if (actionType == 1) {
                // Trials are spent only when the cached count is above zero. A zero or negative
                // count opens the purchase dialog at 281 instead.
                if (timesInt > 0) {
                    showLoading();
                    ToastUtils.showResToast(getContext(), R.string.unlock_with_trial_permission,0);
                    ApiClient.getDefaultInstance()
                            .sendWithDeviceInfo(otherAccountId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(SchedulerProvider.mainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                            .subscribe(new ApiObserver<ActionResult>(this, true) {
                                @Override
                                public void onSuccess(ApiResponse<ActionResult> o) {
                                    //扣减试用机会
                                    KeyValueStore.getDefaultInstance().putInt(StringTable.KEY_TRIAL_TIMES, timesInt - 1);
                                    // A response actionType of 1 opens the plain chat. Any other
                                    // value opens the chat with the message's from value as
                                    // origin.
                                    if (o.getData().getActionType() == 1) {
                                        ChatNavigator.openChat(getContext(), otherAccountId);
                                    } else {
                                        ChatNavigator.openChatFrom(getContext(), otherAccountId, visitedMsg.getFrom());
                                    }
                                    // A global PlaceholderEvent is sent before dismissing.
                                    EventBus.sendEventGlobal(new PlaceholderEvent(0));
                                    dismissAllowingStateLoss();
                                }
                            });
                } else {
                    VipPurchaseDialog.showFrom(getParentFragmentManager(), VisitFromType.VISITED_VISITED_MANTLE_F.name(), 1);
                }
            } else if (actionType == 4) {
                //进入聊天
                ChatNavigator.openChatFrom(getContext(), otherAccountId, visitedMsg.getFrom());
                // Only performPrimaryAction handles actionType 4. It opens the chat directly
                // without the API and closes the popup.
                dismissAllowingStateLoss();
            }else {
                //点击按钮默认打开vip弹窗
                VipPurchaseDialog.showFrom(getParentFragmentManager(), VisitFromType.VISITED_VISITED_MANTLE_F.name(), 1);
            }
        }
    }

    /**
     * Follows the same branching as performPrimaryAction with these differences: no toast before
     * the request, the server's message is toasted after it, the chat origin is an empty string,
     * and no PlaceholderEvent is sent. actionType 4 here reaches the default purchase dialog.
     */
    public final void performSecondaryAction() {
        int timesInt = KeyValueStore.getDefaultInstance().getInt(StringTable.KEY_TRIAL_TIMES);
        isVip = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_IS_VIP, false);
        if (isVip) {
            //打开心动tab
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectLikeTab();
            }
            dismissAllowingStateLoss();
        } else {
            if (actionType == 3) {
                //打开VIP弹窗
                VipPurchaseDialog.showWithType(getParentFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_VISITED_MANTLE_F.name(), 0);
            } else if (actionType == 2) {
                VipPurchaseDialog.showFrom(getParentFragmentManager(), VisitFromType.VISITED_VISITED_MANTLE_F.name(), 1);
            } else if (actionType == 1) {
                if (timesInt > 0) {
                    showLoading();
                    ApiClient.getDefaultInstance()
                            .sendWithDeviceInfo(otherAccountId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(SchedulerProvider.mainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                            .subscribe(new ApiObserver<ActionResult>(this, true) {
                                @Override
                                public void onSuccess(ApiResponse<ActionResult> o) {
                                    ToastUtils.showToast(getContext(),o.getData().getMsg(),0);
                                    //扣减试用机会
                                    KeyValueStore.getDefaultInstance().putInt(StringTable.KEY_TRIAL_TIMES, timesInt - 1);
                                    if (o.getData().getActionType() == 1) {
                                        ChatNavigator.openChat(getContext(), otherAccountId);
                                    } else {
                                        ChatNavigator.openChatFrom(getContext(), otherAccountId, "");
                                    }
                                    dismissAllowingStateLoss();
                                }
                            });
                } else {
                    VipPurchaseDialog.showFrom(getParentFragmentManager(), VisitFromType.VISITED_VISITED_MANTLE_F.name(), 1);
                }
            }else {
                //点击按钮默认打开vip弹窗
                VipPurchaseDialog.showFrom(getParentFragmentManager(), VisitFromType.VISITED_VISITED_MANTLE_F.name(), 1);
            }
        }
    }


    /**
     * Shows the dialog immediately and returns nothing. A null message leaves the bundle empty, so
     * onViewCreated dismisses the dialog straight away. The show tag comes from the decoder.
     */
    public static void newInstance(FragmentManager fragmentManager, GuideMessage visitedMsgBean) {
        VisitedMsgDialog dialog = new VisitedMsgDialog();
        Bundle bundle = new Bundle();
        if (visitedMsgBean != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), visitedMsgBean);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

}
