/*
 * Shows a bottom-anchored dialog for a boost offer carried in a serializable BoostPopInfo
 * argument, with a spinning background and a live countdown. show() packs the info into the
 * arguments, and onViewCreated reads it back, dismissing when it is absent, then sets inset
 * padding, the endless rotation and the button action. onResume starts the countdown only when no
 * observer exists yet; it ticks every 10 ms on the main thread, showing minutes, seconds and
 * hundredths, and on completion opens a URL and dismisses. onDestroyView disposes the observer,
 * cancels the animator and, while notifyOnDestroy is true, posts a global SyncEvent.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BoostPopInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.BoostUsingDialogBinding;
import app.config3.StringTable;
import app.event.SyncEvent;
import app.ui.RoundBackgroundSpan;

import autodispose2.AutoDispose;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import decoding.DecoderHolder;
import rx.SchedulerProvider;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BoostDialog4 extends BaseDialogFragment<BasePresenter> {
    public BoostPopInfo boostInfo;
    public BoostUsingDialogBinding binding;
    public ObjectAnimator rotateAnimator;

    // 添加观察者引用
    public DisposableObserver<Long> countdownObserver;
    public boolean autoDismiss = true;
    /**
     * Defaults to true, so tearing down the view posts SyncEvent(0) unless a caller clears this
     * first.
     */
    public boolean notifyOnDestroy = true;
    public static void show(FragmentManager fm, BoostPopInfo boostInfo) {
        BoostDialog4 dialog = new BoostDialog4();
        Bundle args = new Bundle();
        if (boostInfo != null) {
            // With a null info the arguments stay empty, so onViewCreated finds nothing under this
            // key and dismisses at once.
            args.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), boostInfo);
        }
        dialog.setArguments(args);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full screen width, height of the content, anchored to the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BoostUsingDialogBinding.inflate(inflater, container, false);
        // The binding is kept in a field because the click listener, the insets listener and the
        // countdown callbacks reach views through it after inflation.
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it applies before the dialog itself is built.
        setStyle(BaseDialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops further onNext or onComplete calls from writing into views that are
        // being destroyed.
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (notifyOnDestroy) {
            EventBus.sendEventGlobal(new SyncEvent(0));
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // 在onResume中启动倒计时（已在倒计时则不重新开始）
        super.onResume();
        // The observer check keeps a resume after a pause from restarting the countdown; boostInfo
        // is null only when onViewCreated has already begun dismissing.
        if (boostInfo != null && countdownObserver == null) {
            refreshCountdown();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Reads under the same key that show() wrote.
            this.boostInfo = (BoostPopInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.boostInfo == null) {
            // The state-loss variant allows dismissing even after state has been saved, and the
            // return keeps the setup below from dereferencing a null info.
            this.dismissAllowingStateLoss();
            return;
        }


        // 适配底部刘海屏
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // 获取导航栏高度（底部刘海屏高度）
                Insets systemBars = WindowInsetsUtils.getSystemBarInsets(insets);
                // 底部刘海屏高度
                binding.contentLayout.setPadding(0, 0, 0, systemBars.bottom);

                return insets;
            }
        });

        rotateAnimator = ObjectAnimator.ofFloat(binding.boostingBg,
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                0f, 360f);
        // One full turn takes 800 ms at constant speed, repeating until onDestroyView cancels it.
        rotateAnimator.setDuration(800);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();

        binding.popBoostUseButton.setOnClickListener(v -> {
            ChatNavigator.openUrl(BoostDialog4.this.getContext(), boostInfo.getButtonGotoUrl(), false);
            dismiss();
        });
    }



    // 刷新倒计时
    private void refreshCountdown() {

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
        binding.popBoostUseContent.setText(SpanTextUtils.buildSpannedText(boostInfo.getContent(), false, span));
        // A percent string that is not numeric makes parseFloat throw NumberFormatException; the
        // parsed value is also stored under StringTable.text64.
        float value = Float.parseFloat(boostInfo.getBoostPercentNum());
        KeyValueStore.getDefaultInstance().putFloat(StringTable.text64, value);

        float s = boostInfo.getLeftSeconds();
        float leftSeconds = boostInfo.getTotalSeconds();

        if (leftSeconds != 0) {
            int progress = leftSeconds > 0 ? 1 : leftSeconds == 0 ? 0 : -1;
        }

        String format = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        DecimalFormat decimalFormat = new DecimalFormat(format);
        // 将浮点数转换为字符串
        String percentString = decimalFormat.format(value);
        // One particular formatted result is swapped for another string before the suffix is
        // appended.
        if (percentString.equals(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            percentString = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        }
        String percentText = percentString + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(percentText);

        // 设置带圆角背景的span
        int BOOST_TEXT_BACKGROUND = Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        // The rounded background uses a 6 dp radius converted to pixels and covers the whole
        // percent text.
        RoundBackgroundSpan backgroundSpan = new RoundBackgroundSpan(BOOST_TEXT_BACKGROUND, DisplayUtils.dpToPx(getContext(), 6));
        spannableString.setSpan(backgroundSpan, 0, percentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置到TextView
        binding.numText.setText(spannableString, TextView.BufferType.SPANNABLE);
        // 释放之前的观察者
        if (countdownObserver != null) {
            // Disposing any earlier observer keeps two countdowns from writing to the same label.
            countdownObserver.dispose();
        }
        countdownObserver = new DisposableObserver<Long>() {

            @Override
            public void onComplete() {
                // Runs after the last tick, or straight away when the tick count is zero.
                binding.popBoostUseCard.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                String url = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                ChatNavigator.openUrl(getContext(), url, false);
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(@Nullable Throwable e) {

            }

            @Override
            public void onNext(@Nullable Long t) {
                // Ticks are 10 ms apart, so this value counts remaining hundredths of a second:
                // with 90 left seconds and t = 1234, it is 9000 - 1234 = 7766, giving sec 77,
                // shown as 1 minute, 17 seconds and 66 hundredths.
                long millis = (boostInfo.getLeftSeconds() * 1000L) / 10L - t;
                long sec = millis / 100;
                binding.popBoostUseCard.setText(String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), (sec / 60), (sec % 60), (millis % 100)));
            }
        };

        // Emits 0 up to count - 1 with no initial delay, where count is left seconds times 100;
        // AutoDispose also ends the stream at ON_DESTROY of this fragment's lifecycle.
        Observable.intervalRange(0L, (boostInfo.getLeftSeconds() * 1000L) / 10L, 0L, 10L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(countdownObserver);
        binding.popBoostUseButton.setText(boostInfo.getButtonName());

        //当倒计时为0时执行
        if (boostInfo.getLeftSeconds() == 0) {
            SyncEvent event = new SyncEvent(0);
            EventBus.sendEventGlobal(event);
        }
    }


}
