/*
 * Shows a full-screen profile-visit notice that cannot be cancelled, built from a GuideMessage and
 * a visit-type string that showNotice places in the arguments. The same NotificationGuideQueue
 * calls as the reward notice run on create and dismiss, so these notices are shown in sequence.
 * The visit type chooses which VipFromType and VisitFromType names go to VipPurchaseDialog.
 * bindNotice loads the avatar, blurred when isVip is false. A tap on the button or content runs
 * onActionClicked, which branches on VIP status, actionType and the stored reward count. Depending
 * on that branch, it opens a VIP purchase dialog, opens a chat, or sends a request whose success
 * flips the avatar to an unblurred image and then opens a chat.
 */
package app.visited.dialog;

import app.main.MainActivity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.VisitedLayoutBinding;
import app.dialog.VipPurchaseDialog;
import app.event.CloseDialogEvent;
import app.event.PlaceholderEvent;
import app.http.ApiResponse;
import app.config3.StringTable;

import api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import listener.SingleClickListener;

import decoding.DecoderHolder;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.enums.VipFromType;
import com.calvodor.nayo.enums.VisitFromType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.ActionResult;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.SpanTextUtils;

import image.ImageLoader;

import io.reactivex.rxjava3.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.SchedulerProvider;

public class VisitedNoticeDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView, and used by bindNotice, the click wiring and the flip animation.
     */
    public VisitedLayoutBinding binding;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Cancelling is off, so only the close icon, the action paths and the two event handlers
        // dismiss the dialog.
        dialog.setCancelable(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VisitedLayoutBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests go through ApiClient directly.
        return null;
    }
    public GuideMessage notice;
    public int actionType;
    public String otherAccountId;
    /**
     * Only onActionClicked assigns this here, so a dialog built through showNotice still has false
     * when bindNotice runs.
     */
    public boolean isVip;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Queue registration on creation; onDismiss removes the dialog and moves the queue on.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        NotificationGuideQueue.removeDialog(this);
        // Removal comes first, then the queue is asked for its next notice.
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Reads the notice and visit type under the same decoded keys that showNotice writes.
            notice = (GuideMessage) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            String visitType = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            // VISITED_B, C and D each map to their matching enum names. Any other or null visit
            // type leaves both strings at their empty initial values.
            if(TextUtils.equals(visitType, SystemNotifyType.VISITED_B.name())){
                vipFromType = VipFromType.VIP_VISITED_MANTLE_B.name();
                visitFromType = VisitFromType.VISITED_VISITED_MANTLE_B.name();
            }else if(TextUtils.equals(visitType, SystemNotifyType.VISITED_C.name())){
                vipFromType = VipFromType.VIP_VISITED_MANTLE_C.name();
                visitFromType = VisitFromType.VISITED_VISITED_MANTLE_C.name();
            }else if(TextUtils.equals(visitType, SystemNotifyType.VISITED_D.name())){
                vipFromType = VipFromType.VIP_VISITED_MANTLE_D.name();
                visitFromType = VisitFromType.VISITED_VISITED_MANTLE_D.name();
            }
        }
        // A null notice makes bindNotice dismiss, but the listeners and handlers below are still
        // wired.
        bindNotice(notice);
        // The close icon dismisses directly, without the debounce wrapper used by the action
        // targets.
        binding.ivPopVisitedClose.setOnClickListener(view1 -> dismissAllowingStateLoss());
        // One listener instance, with 400 passed to SingleClickListener, is shared by the content
        // area and the button.
        SingleClickListener listener = new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View view) {
                onActionClicked(view);
            }
        };
        binding.ctPopVisitedContent.setOnClickListener(listener);
        binding.tvPopVisitedBtn.setOnClickListener(listener);
        // Both handlers are registered against this fragment, and each dismisses on any matching
        // event.
        EventBus.registerEvent(this, new EventHandler<PlaceholderEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PlaceholderEvent event) {
                VisitedNoticeDialog.this.dismissAllowingStateLoss();
            }
        });
        EventBus.registerEvent(this, new EventHandler<CloseDialogEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(CloseDialogEvent event) {
                VisitedNoticeDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Empty defaults are passed to VipPurchaseDialog when the visit type matched none of the three
     * cases.
     */
    public String visitFromType = "";
    public String vipFromType = "";

    private void bindNotice(GuideMessage bean) {
        if(bean == null){
            dismissAllowingStateLoss();
            return;
        }
        // Stored for onActionClicked, which branches on actionType and sends otherAccountId.
        actionType = bean.getActionType();
        otherAccountId = bean.getOtherAccountId();
        String gif = bean.getAvatarGif();
        BlurTransformation blurTransformation = null;
        // BlurTransformation takes a radius of 25 and a sampling of 3; a null transformation loads
        // the avatar unblurred.
        if(!isVip){
            blurTransformation = new BlurTransformation(25, 3);
        }
        ImageLoader.load(binding.ivPopVisitedTitle, gif, blurTransformation);
        String desc = bean.getReason();
        // Color.parseColor throws IllegalArgumentException on a string that is not a valid colour.
        int textColor =  Color.parseColor( DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        ForegroundColorSpan textSpan = new ForegroundColorSpan(textColor);
        CharSequence spannableString = SpanTextUtils.buildSpannedText(desc, false, textSpan);
        binding.tvPopVisitedDesc.setText(spannableString);
        // A null or empty button name falls back to the see_what_she_said string resource.
        if(TextUtils.isEmpty(bean.getBtnName())){
            binding.tvPopVisitedBtn.setText(R.string.see_what_she_said);
        }else{
            binding.tvPopVisitedBtn.setText(bean.getBtnName());
        }
    }

    private void onActionClicked(View v) {
        // Both values are read from storage on every tap, so a VIP purchase or reward change made
        // elsewhere counts on the next tap.
        int rewardCount = KeyValueStore.getDefaultInstance().getInt(StringTable.REWARD_TIMES);
        isVip = KeyValueStore.getDefaultInstance().getBoolean(StringTable.IS_VIP, false);
        // VIP users skip every actionType branch: the like tab is selected and the notice closes.
        if (isVip) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectLikeTab();
            }
            dismissAllowingStateLoss();
            return;
        }
        // Routing: 3 opens the typed purchase dialog with vipFromType; 2 opens a purchase dialog
        // with visitFromType; 1 sends a request when rewardCount is above 0. For example,
        // actionType 1 with rewardCount 0 opens the purchase dialog. The purchase branches leave
        // this notice open.
        if (actionType == 3) {
            VipPurchaseDialog.showWithType(getParentFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), vipFromType, 0);
        }  else if (actionType == 2) {
            VipPurchaseDialog.showFrom(getParentFragmentManager(), visitFromType, 1);
        } else if (actionType == 1) {
            if(rewardCount > 0){
                // Sends to otherAccountId. Success with null data does nothing, so the notice
                // stays open.
                ApiClient.getDefaultInstance().sendWithDeviceInfo(otherAccountId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(SchedulerProvider.mainThread())
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                        .subscribe(new ApiObserver<ActionResult>(){
                            @Override
                            public void onSuccess(ApiResponse<ActionResult> response) {
                                if(response.getData() != null){
                                    ToastUtils.showToast(getContext(), response.getData().getMsg(), Toast.LENGTH_SHORT);
                                    AnimatorSet showInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_anim);
                                    AnimatorSet closeOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_anim);
                                    // Camera distance scales with density, for example 16000 * 3 =
                                    // 48000 on a density-3 screen. This keeps the rotation from
                                    // looking stretched on dense displays.
                                    float scale = getContext().getResources().getDisplayMetrics().density;
                                    binding.ivPopVisitedTitle.setCameraDistance(16000 * scale);
                                    showInAnim.setTarget(binding.ivPopVisitedTitle);
                                    closeOutAnim.setTarget(binding.ivPopVisitedTitle);

                                    // Both animators target the same view and start together. The
                                    // end listener is added right after start, which still catches
                                    // the end of the running animation.
                                    closeOutAnim.start();
                                    showInAnim.start();
                                    // swap in the unblurred avatar once the flip-out finishes
                                    closeOutAnim.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            // Reloads the avatar with no blur transformation, so
                                            // the flip reveals the clear image.
                                            ImageLoader.loadResized(binding.ivPopVisitedTitle, notice.getAvatarGif(), 0, 0);
                                            ActionResult data = response.getData();
                                            // The server's actionType in the response picks the
                                            // chat entry point; values other than 1 pass the
                                            // notice's from value.
                                            if(data.getActionType() == 1){
                                                ChatNavigator.openChat(getContext(), otherAccountId);
                                            }else{
                                                ChatNavigator.openChatFrom(getContext(), otherAccountId,  notice.getFrom());
                                            }
                                            EventBus.sendEventGlobal(new PlaceholderEvent(0));
                                            VisitedNoticeDialog.this.dismissAllowingStateLoss();
                                        }
                                    });
                                }
                            }
                        });
            }else{
                VipPurchaseDialog.showFrom(getParentFragmentManager(), visitFromType, 1);
            }
        }else if(actionType == 4){
            // actionType 4 opens a chat directly, with no request and no reward check, then
            // closes.
            ChatNavigator.openChatFrom(getContext(), otherAccountId, notice.getFrom());
            dismissAllowingStateLoss();
        }else{
            VipPurchaseDialog.showFrom(getParentFragmentManager(), visitFromType, 1);
        }
    }
    /**
     * The visit type is always stored, even when null; the notice is stored only when non-null,
     * and otherwise the dialog dismisses itself in bindNotice.
     */
    public static void showNotice(FragmentManager fm, GuideMessage notice, String visitType) {
        VisitedNoticeDialog dialog = new VisitedNoticeDialog();
        Bundle arguments = new Bundle();
        arguments.putString( DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), visitType);
        if (notice != null) {
            arguments.putSerializable( DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), notice);
        }
        dialog.setArguments(arguments);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

}
