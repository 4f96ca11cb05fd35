/*
 * Shows a full-screen reward notice that cannot be cancelled, built from a GuideMessage that
 * showNotice places in the arguments bundle. Creating the dialog registers it with
 * NotificationGuideQueue, and dismissing it removes it again and asks the queue for the next
 * notice, so the queue shows notices one after another. onViewCreated reads the notice, binds its
 * text, and wires three click targets plus two EventBus handlers that dismiss the dialog. The
 * close icon either just dismisses or, when closeActionType is -1, posts a reward request. Every
 * outcome of that request updates the stored reward count or shows a tip, and then dismisses.
 */
package app.visited.dialog;

import app.main.MainActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogVisitedEBinding;
import app.config3.StringTable;
import app.dialog.BottomTipDialog;
import app.event.CloseDialogEvent;
import app.event.PlaceholderEvent;
import app.http.ApiResponse;
import app.main2.NayoApplication;

import api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import listener.SingleClickListener;

import decoding.DecoderHolder;

import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.RewardResult;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.SpanTextUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import rx.SchedulerProvider;

public class RewardNoticeDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Set in inflateView, so it stays null until the view exists; bindNotice and the click wiring
     * depend on it.
     */
    public DialogVisitedEBinding binding;
    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the reward request below calls ApiClient directly.
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // With cancelling off, back presses and outside taps do nothing, so only the click
        // handlers and the two event handlers close this dialog.
        dialog.setCancelable(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogVisitedEBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    public GuideMessage notice;
    public int actionType;
    public int closeActionType;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The dialog enters the queue as soon as the fragment is created; onDismiss undoes this
        // with removeDialog.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes this dialog before asking for the next notice, so each dismissal advances the
        // queue.
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Reads the notice under the same decoded key that showNotice writes it to.
            notice = (GuideMessage) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // showNotice skips a null notice, and arguments can be missing, so the dialog closes at
        // once; the return keeps bindNotice from dereferencing null.
        if(notice == null){
            dismissAllowingStateLoss();
            return;
        }
        // Copied into fields so the click handlers can branch on them later.
        closeActionType = notice.getCloseActionType();
        actionType = notice.getActionType();
        bindNotice(notice);
        // The close icon goes to onButtonClick, which either claims the reward or only dismisses,
        // depending on closeActionType.
        binding.ivPopVisitedEClose.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View view) {
                onButtonClick(view);
            }
        });
        // The button and the content area share one behaviour: switch MainActivity to its like
        // tab, then dismiss.
        binding.tvPopVisitedEBtn.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View view) {
                onCloseClick(view);
            }
        });
        binding.ctPopVisitedEContent.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View view) {
                onCloseClick(view);
            }
        });
        // Both handlers are registered against this fragment, and any matching event dismisses the
        // notice from elsewhere in the app.
        EventBus.registerEvent(this, new EventHandler<PlaceholderEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PlaceholderEvent event) {
                RewardNoticeDialog.this.dismissAllowingStateLoss();
            }
        });
        EventBus.registerEvent(this, new EventHandler<CloseDialogEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(CloseDialogEvent event) {
                RewardNoticeDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    private void bindNotice(GuideMessage bean) {
        String desc = bean.getContent();
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // colour, which would fail the bind.
        int textColor =  Color.parseColor( DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        ForegroundColorSpan textSpan = new ForegroundColorSpan(textColor);
        CharSequence spannableString = SpanTextUtils.buildSpannedText(desc, false, textSpan);
        binding.tvPopVisitedEDesc.setText(spannableString);
        String numText = bean.getNum();
        binding.tvPopVisitedENum.setText(numText);
        binding.tvPopVisitedEBtn.setText(bean.getBtnName());
    }

    private void onButtonClick(View v) {
        // A value of -1 selects the claim path; any other value, such as 0, just dismisses.
        if(closeActionType == -1){
            claimReward();
        }else {
            this.dismissAllowingStateLoss();
        }
    }

    private void onCloseClick(View v) {
        // When the host is not MainActivity, or the fragment is detached and getActivity returns
        // null, the check fails and only the dismiss runs.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectLikeTab();
        }
        dismissAllowingStateLoss();
    }

    private void claimReward(){
        // A logged-out user gets no request and no dismissal, so the dialog stays open.
        if (!NayoApplication.getInstance().isLoggedIn()) {
            return;
        }
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.LATITUDE);
        String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.LONGITUDE);
        // Coordinates are sent only when stored and non-empty, so the form body can carry zero,
        // one or both of them.
        if (!TextUtils.isEmpty(latitude)) {
            params.put(StringTable.PARAM_LATITUDE, latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            params.put(StringTable.PARAM_LONGITUDE, longitude);
        }
        RequestBody body = ApiClient.createFormBody(params);
        // The request runs on the io scheduler and delivers on the main thread. AutoDispose ties
        // it to this fragment's lifecycle, so callbacks stop once the matching lifecycle event
        // arrives.
        ApiClient.getDefaultInstance().requestReward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<RewardResult>(this, true){
                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        // A non-success result code resets the stored reward times to 0 before
                        // dismissing.
                        KeyValueStore.getDefaultInstance().putInt(StringTable.REWARD_TIMES, 0);
                        RewardNoticeDialog.this.dismissAllowingStateLoss();
                    }
                    @Override
                    public void onSuccess(ApiResponse<RewardResult> response) {
                        if(response.getData() != null){
                            // Stores the times count returned by the server and shows the result
                            // in a BottomTipDialog on the parent manager. With null data, only the
                            // dismissal below runs.
                            KeyValueStore.getDefaultInstance().putInt(StringTable.REWARD_TIMES, response.getData().getTimes());
                            BottomTipDialog.show(RewardNoticeDialog.this.getParentFragmentManager(), response.getData());
                        }
                        RewardNoticeDialog.this.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors dismiss as well, so every completed request closes the dialog.
                        RewardNoticeDialog.this.dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * A null notice leaves the bundle without one, and the dialog then dismisses itself in
     * onViewCreated.
     */
    public static void showNotice(FragmentManager fm, GuideMessage notice) {
        RewardNoticeDialog dialog = new RewardNoticeDialog();
        Bundle arguments = new Bundle();
        if (notice != null) {
            arguments.putSerializable( DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), notice);
        }
        dialog.setArguments(arguments);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

}
