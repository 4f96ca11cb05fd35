/*
 * Shows a countdown gift offer as a bottom sheet and sends that gift to an account when its button
 * is tapped. open packs the optional CountdownGiftNotice and the target account id into arguments.
 * onViewCreated reads them back and dismisses at once if no notice arrived. Otherwise it fills the
 * views, starts a looping pulse animation and wires the button to sendGift. onDestroyView cancels
 * the animation and disposes requests still in flight.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.PulseInterpolator;
import app.base.BaseDialogFragment;
import app.binding.GiftOneDialogBinding;
import app.config3.StringTable;
import app.http.ApiResponse;
import listener.SingleClickListener;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.JsonElement;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.model.CountdownGiftNotice;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.SpanTextBuilder;

import api.ApiClient;

import image.ImageLoader;
import decoding.DecoderHolder;
import rx.SchedulerProvider;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class GiftDialogFragment extends BaseDialogFragment<BasePresenter> {

    /**
     * Kept in a field so onDestroyView can cancel it, because its child animators repeat without
     * end.
     */
    public AnimatorSet animatorSet;

    /**
     * Read from the arguments in onViewCreated. sendGift dereferences it, which holds because the
     * send button is only wired after the null check.
     */
    public CountdownGiftNotice detail;
    public GiftOneDialogBinding binding;
    /**
     * Each send observer adds itself here in onStart, and onDestroyView disposes all of them so no
     * callback runs after the view is gone.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public String accountId; // 赠送目标accountId

    /**
     * A null gift leaves its key out of the arguments, so the dialog later closes itself in
     * onViewCreated. The account id is stored even when it is null.
     */
    public static void open(FragmentManager manager, CountdownGiftNotice gift, String accountId) {
        GiftDialogFragment prompt = new GiftDialogFragment();
        Bundle bundle = new Bundle();
        if (gift != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), gift);
        }
        bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), accountId);
        prompt.setArguments(bundle);
        prompt.show(manager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @SuppressLint("AutoDispose")
    public final void sendGift() {
        String giftId = String.valueOf(detail.getGift().getId());
        String giftNum = String.valueOf(detail.getGift().getCoinAmount());
        HashMap<String, String> args = new HashMap<>();
        args.put(StringTable.giftIdParam, giftId);
        args.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), CoinUseType.GIFT.name());
        args.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), giftNum);
        args.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), accountId);
        // Report id and tag come from the default key-value store and are added to the form only
        // when non-empty, so a missing entry adds no field.
        String reportId = KeyValueStore.getDefaultInstance().getString(StringTable.reportIdStoreKey);
        String reportTag = KeyValueStore.getDefaultInstance().getString(StringTable.reportTagStoreKey);
        if (!StringUtils.isEmpty(reportId)) {
            args.put(StringTable.reportIdParam, reportId);
        }
        if (!StringUtils.isEmpty(reportTag)) {
            args.put(StringTable.reportTagParam, reportTag);
        }
        RequestBody body = ApiClient.createFormBody(args);
        // Loading shows before the call. The request runs on an io thread, and results come back
        // on the main thread so the callbacks can touch views and dismiss.
        showLoading();
        ApiClient.getDefaultInstance()
                .sendGift(body)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void handleResultCode(int statusCode, String statusMessage) {
                        super.handleResultCode(statusCode, statusMessage);
                        // After the base handling, status code 112 also opens CoinRechargeDialog
                        // on the parent manager; this dialog stays open.
                        if (statusCode == 112) {
                            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> data) {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onStart() {
                        disposables.add(this);
                    }
                });
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Neither outside touches nor back cancel the dialog. Within this class it closes only
        // through the close icon, a successful send or the missing-argument path.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GiftOneDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the frameless bottom-slide style
        // to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            accountId = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // The key check leaves detail null when open received no gift, which leads to the early
        // dismiss below.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            detail = (CountdownGiftNotice) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}));
        }
        if (detail == null) {
            // 参数不完善，直接关闭
            dismissAllowingStateLoss();
            return;
        }

        binding.ivGiftOneClose.setOnClickListener(new DismissClickListener8(this));

        // 拼接标题
        List<String> colorTitles = detail.getTitle();
        SpanTextBuilder builder = new SpanTextBuilder();
        if (CollectionUtils2.isNotEmpty(colorTitles)) {
            for (String temp : colorTitles) {
                // Each title entry is handled in turn. An entry equal to the decoded marker
                // becomes an inline coin icon. One starting with the decoded prefix is loaded as
                // an image into tvGiftOneKiss and adds nothing to the title. Any other entry is
                // appended as text, so ["Send ", marker, " now"] reads as text, icon, text.
                if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(temp)) {

                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_coin);
                    // The icon is a square 14sp on each side, converted to pixels. If the drawable
                    // cannot be found it is left out and the title keeps only its text.
                    int size = DisplayUtils.spToPx(getContext(), 14.0F);
                    if (drawable != null) {
                        drawable.setBounds(new Rect(0, 0, size, size));
                        builder.appendDrawable(drawable, 1);
                    }
                } else if (temp.startsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    ImageLoader.load(binding.tvGiftOneKiss, temp, 0, 0);
                } else {
                    builder.append(temp);
                }
            }
        }
        binding.tvGiftOneTitle.setText(builder.builder);
        ImageLoader.load(binding.ivGiftOneHead, detail.getAvatarGif(), 0, 0);
        binding.tvGiftOneContent.setText(detail.getContent());
        // Any non-zero remaining time shows the countdown row and starts it, and the row hides
        // itself when the countdown ends. Zero hides it from the start.
        if (detail.getLeftSeconds() != 0) {
            binding.rlGiftOneCount.setVisibility(View.VISIBLE);
            binding.cvPopRetainVipCount.start(detail.getLeftSeconds());
            binding.cvPopRetainVipCount.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    binding.rlGiftOneCount.setVisibility(View.GONE);
                }
            });
        } else {
            binding.rlGiftOneCount.setVisibility(View.GONE);
        }

        binding.tvGiftOneBtn.setText(detail.getButtonName());
        binding.tvGiftOneBtn.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View view) {
                sendGift();
            }
        });
        // Two animators run the same keyframes 0.8, 1, 1, 0.8 on ivGiftOneKiss, each on its own
        // decoded property, and both repeat without end.
        ValueAnimator iconAnimator = ObjectAnimator.ofFloat(binding.ivGiftOneKiss, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0.8f, 1f, 1f, 0.8f);
        ValueAnimator companionAnimator = ObjectAnimator.ofFloat(binding.ivGiftOneKiss, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0.8f, 1f, 1f, 0.8f);
        iconAnimator.setRepeatCount(ValueAnimator.INFINITE);
        companionAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Create animator set
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(iconAnimator, companionAnimator);
        // On an AnimatorSet, duration and interpolator are passed to every child, so each cycle of
        // both animators lasts 4000 ms and uses the same easing.
        animatorSet.setDuration(4000);
        animatorSet.setInterpolator(new PulseInterpolator(0));
        animatorSet.start();
    }
}
