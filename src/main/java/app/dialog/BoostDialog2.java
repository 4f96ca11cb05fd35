/*
 * Shows a bottom-anchored dialog for a BoostPopInfo passed through the fragment arguments. show()
 * stores the info under a decoded key, and onViewCreated reads it back under the same key,
 * dismissing if it is absent. onViewCreated then starts a looping image animation and wires the
 * button, and onResume runs updateCountdown once to fill the texts and start a countdown in
 * hundredths of a second. The countdown ends by opening a decoded URL and dismissing.
 * onDestroyView stops the timer and animator and posts a SyncEvent(0) while notifyOnDestroy is
 * set.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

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
import app.binding.DialogBoxBoostUsingLayoutBinding;
import app.config3.StringTable;
import app.event.SyncEvent;
import app.ui.RoundBackgroundSpan;

import decoding.StringDecoder;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import io.reactivex.rxjava3.core.Observable;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BoostDialog2 extends BaseDialogFragment<BasePresenter> {
    /**
     * Read from the arguments in onViewCreated and null until then; the dialog dismisses itself if
     * it stays null.
     */
    public BoostPopInfo bean;
    public DialogBoxBoostUsingLayoutBinding binding;
    public boolean enabled;
    /**
     * When true, onDestroyView posts a global SyncEvent(0); the constructor sets it to true.
     */
    public boolean notifyOnDestroy;

    public ObjectAnimator iconAnimator;

    /**
     * Non-null only once updateCountdown has run, and never reset afterwards; onResume relies on
     * this to start the countdown once for this instance.
     */
    public io.reactivex.rxjava3.observers.DisposableObserver<Long> countdownObserver;

    public BoostDialog2() {
        enabled = true;
        notifyOnDestroy = true;
    }


    /**
     * Fills the content, percentage and button texts from bean and starts the countdown. It needs
     * binding and a non-null bean, which onResume checks before calling it.
     */
    private void updateCountdown() {
        byte[] bytes = {};
        StringDecoder messages = DecoderHolder.Messages;
        // The highlight colour for the content text comes from a decoded colour string;
        // Color.parseColor throws IllegalArgumentException if that string is not a valid colour.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(messages.decode(bytes, new byte[]{})));

        binding.tvPopBoostUseContent.setText(SpanTextUtils.buildSpannedText(bean.getContent(), false, foregroundColorSpan));


        // Throws NumberFormatException for a non-numeric boost percent, or NullPointerException
        // for a null one, before the label or countdown is set up.
        float boostPercentNum = Float.parseFloat(bean.getBoostPercentNum());

        // Stores the parsed percent in the default key-value store under StringTable.text64 each
        // time this runs.
        KeyValueStore.getDefaultInstance().putFloat(StringTable.text64, boostPercentNum);

        float leftSeconds = bean.getLeftSeconds();
        float totalSeconds = bean.getTotalSeconds();
        if (totalSeconds != 0) {
            leftSeconds /= totalSeconds;
        }

        DecimalFormat decimalFormat = new DecimalFormat(messages.decode(new byte[]{}, new byte[]{}));


        // The number is formatted with a decoded DecimalFormat pattern. One specific formatted
        // result is swapped for a replacement string, and a suffix is then appended.
        String format = decimalFormat.format(boostPercentNum);
        if (format.equals(messages.decode(new byte[]{}, new byte[]{}))) {
            format = messages.decode(new byte[]{}, new byte[]{});
        }

        format += messages.decode(new byte[]{}, new byte[]{});

        SpannableString spannableString1 = new SpannableString(format);

        int parseColor = Color.parseColor(messages.decode(new byte[]{}, new byte[]{}));
        int dpToPx = DisplayUtils.dpToPx(getContext(), 6.0f);
        // The span covers the whole label and is built from a decoded colour and 6 dp converted to
        // pixels for this screen.
        spannableString1.setSpan(new RoundBackgroundSpan(parseColor, dpToPx), 0, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvNum.setText(spannableString1, TextView.BufferType.SPANNABLE);


        // Disposes any earlier countdown so that two timers never write to the same views.
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }

        // Ticks every 10 ms; each tick counts one hundredth of a second down
        countdownObserver = new io.reactivex.rxjava3.observers.DisposableObserver<Long>() {
            @Override
            public void onNext(@androidx.annotation.Nullable Long timerValue) {
                // Converts the tick index into remaining hundredths of a second. With 75 seconds
                // left the total is 7500, so tick 0 gives 7500 and the last tick (7499) gives 1.
                timerValue = bean.getLeftSeconds() * 1000L / 10 - timerValue;

                // Splits the remaining hundredths into minutes, seconds and hundredths for the
                // decoded pattern; for example, 7500 gives 1, 15, 0.
                binding.cvPopBoostUse.setText(String.format(Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), (timerValue / 100) / 60, (timerValue / 100) % 60, timerValue % 100));
            }

            @Override
            public void onError(@androidx.annotation.Nullable Throwable e) {
            }

            @Override
            public void onComplete() {
                // Runs after the last tick, or at once when there are no ticks. It shows a decoded
                // final text, opens a decoded URL, then dismisses without requiring saved state.
                binding.cvPopBoostUse.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                ChatNavigator.openUrl(getContext(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), false);
                dismissAllowingStateLoss();
            }
        };

        // Emits getLeftSeconds()*100 values, starting at 0 with no initial delay and spaced 10 ms
        // apart. Ticks are produced on the io scheduler and delivered on the main thread, and
        // AutoDispose ends the subscription at ON_DESTROY.
        Observable.intervalRange(0, bean.getLeftSeconds() * 1000L / 10, 0, 10, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                        Lifecycle.Event.ON_DESTROY))).subscribe(countdownObserver);
        binding.tvPopBoostUseBtn.setText(bean.getButtonName());
        // With zero seconds left the range is empty, so the observer completes at once, and a
        // SyncEvent(0) is also posted here.
        if (bean.getLeftSeconds() == 0) {
            EventBus.sendEventGlobal(new SyncEvent(0));
        }
    }

    public static BoostPopInfo getBean(BoostDialog2 dialog) {
        return dialog.bean;
    }

    public static DialogBoxBoostUsingLayoutBinding getBinding(BoostDialog2 dialog) {
        return dialog.binding;
    }

    /**
     * Places the info in the arguments under the decoded key that onViewCreated reads. A null info
     * leaves the arguments empty, so the dialog dismisses itself once its view is created.
     */
    public static void show(FragmentManager fragmentManager, BoostPopInfo boostPopInfo) {
        BoostDialog2 dialog = new BoostDialog2();
        Bundle bundle = new Bundle();
        if (boostPopInfo != null) {
            byte[] bytes = {};
            bundle.putSerializable(DecoderHolder.Messages.decode(bytes, new byte[]{}), boostPopInfo);
        }

        dialog.setArguments(bundle);

        byte[] tagBytes = {};
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(tagBytes, new byte[]{}));

    }

    @Override
    public BasePresenter createPresenter() {
        // This dialog uses no presenter.
        return null;
    }


    @Override // androidx.fragment.app.Fragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = DialogBoxBoostUsingLayoutBinding.inflate(layoutInflater, viewGroup, false);
        return binding.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Stops the countdown before the views go away, because its callbacks write into binding.
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }

        if (iconAnimator != null) {
            iconAnimator.cancel();
        }

        if (notifyOnDestroy) {
            EventBus.sendEventGlobal(new SyncEvent(0));
        }

        super.onDestroyView();
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full-width, content-height window pinned to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }


    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Starts the countdown only on the first resume that has a bean, because countdownObserver
        // stays set after that.
        if (bean != null && countdownObserver == null) {
            updateCountdown();
        }
    }


    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        if (getArguments() != null) {
            byte[] bytes = {};
            bean = (BoostPopInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(bytes, new byte[]{}));
        }

        // Without info there is nothing to show; returning here also skips the animator and the
        // button handler.
        if (bean == null) {
            dismissAllowingStateLoss();
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(windowInsetsCompat);
                // Pads the content by the bottom system bar inset so it sits above the navigation
                // bar; the insets are returned unconsumed.
                binding.clContent.setPadding(0, 0, 0, systemBarInsets.bottom);
                return windowInsetsCompat;
            }
        });

        byte[] propertyBytes = {};
        // Animates a decoded property of the background image from 0 to 360 over 800 ms at a
        // constant rate, repeating until onDestroyView cancels it.
        iconAnimator = ObjectAnimator.ofFloat(binding.ivBoostingBg, DecoderHolder.Messages.decode(propertyBytes, new byte[]{}), 0.0f, 360.0f);
        iconAnimator.setDuration(800);
        iconAnimator.setInterpolator(new LinearInterpolator());
        iconAnimator.setRepeatCount(ValueAnimator.INFINITE);
        iconAnimator.start();

        // The button opens the info's target URL and then dismisses the dialog.
        binding.tvPopBoostUseBtn.setOnClickListener((View.OnClickListener) view1 -> {
            ChatNavigator.openUrl(getContext(), bean.getButtonGotoUrl(), false);
            dismiss();
        });
    }


}
