/*
 * Shows a full-screen overlay that plays a gift entrance effect from a GiftEffectInfo, then closes
 * itself. show() puts the model in the arguments, and onViewCreated reads it back, loads the
 * images and optional animation files, and waits for layout before starting the enter and slide
 * animator sets. When the enter set ends it starts the exit set, and the exit set's end posts
 * dismissRunnable after 2000 ms. The static active flag is true from onCreate until onDestroyView,
 * which also cancels every animator and asks DialogQueue for the next entry.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogDecorGiftAnimBinding;
import app.chat.presenter.GiftPresenter;
import app.event.ModelEvent2;
import image.ImageLoader;
import app.prefs.PrefKeys;
import decoding.DecoderHolder;

import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.GiftEffectInfo;
import com.calvodor.nayo.utils.DialogQueue;

import java.util.concurrent.atomic.AtomicBoolean;

public class EntranceDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * A null model is simply not stored, so the dialog still shows but onViewCreated finds no
     * model and dismisses at once.
     */
    public static void show(FragmentManager fm, GiftEffectInfo model) {
        EntranceDialog dialog = new EntranceDialog();
        Bundle bundle = new Bundle();
        if (model != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), model);
        }
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    public GiftEffectInfo model;
    public DialogDecorGiftAnimBinding binding;
    public AnimatorSet enterAnimator;
    public AnimatorSet exitAnimator;
    public AnimatorSet slideAnimator;

    /**
     * Shared by every instance, so it reports whether any EntranceDialog is between onCreate and
     * onDestroyView.
     */
    public static final AtomicBoolean active = new AtomicBoolean(false);

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setStatusBarAppearance(true, false);
    }

    public GiftPresenter getDialogConfig() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDecorGiftAnimBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active.set(true);
    }

    @Override
    public void onDestroyView() {
        // Cleared before showNext so that anything checking active while the next queued item
        // starts sees this dialog as gone.
        active.set(false);
        DialogQueue.Companion.getInstance().showNext();
        // Listeners are removed before each cancel because cancel fires onAnimationEnd, which
        // would otherwise start the exit set or post a dismiss on a view that is being destroyed.
        binding.getRoot().removeCallbacks(dismissRunnable);
        if (enterAnimator != null) {
            enterAnimator.removeAllListeners();
            enterAnimator.cancel();
        }
        if (exitAnimator != null) {
            exitAnimator.removeAllListeners();
            exitAnimator.cancel();
        }
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            model = (GiftEffectInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }

        ImageLoader.load(binding.ivAvatarLeft, model.getOtherAvatar(), 0, 0);
        ImageLoader.load(binding.ivAvatarRight, KeyValueStore.getDefaultInstance().getString(PrefKeys.KEY_AVATAR), 0, 0);

        ImageLoader.load(binding.ivGift, model.getDecorateUrl(), 0, 0);
        // Both decor views start hidden; startAutoDismiss later animates only one of them from 0
        // to 1.
        binding.ivLeftDecor.setAlpha(0f);
        binding.ivRightDecor.setAlpha(0f);
        ImageLoader.load(binding.ivLeftDecor, model.getDecorateUrl(), 0, 0);
        ImageLoader.load(binding.ivRightDecor, model.getDecorateUrl(), 0, 0);

        // The local animation file is used only when its lower-cased path ends with the decoded
        // suffix; otherwise pagLove is left as inflated. It plays at alpha 0, and the slide set
        // animates it from 0 to 1.
        if (model.getLocalAnimPath() != null && model.getLocalAnimPath().toLowerCase().endsWith(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            binding.pagLove.setPath(model.getLocalAnimPath());
            binding.pagLove.setRepeatCount(0);
            binding.pagLove.play();
            binding.pagLove.setAlpha(0f);
        }
        if (model.getLocalBigBgPath() != null && model.getLocalBigBgPath().toLowerCase().endsWith(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            binding.pagTop.setPath(model.getLocalBigBgPath());
            binding.pagTop.setRepeatCount(0);
            binding.pagTop.play();
        }
        // Posting to ivGift defers the animations until after layout, so getTop, getHeight,
        // getLeft and getWidth return real sizes instead of 0.
        binding.ivGift.post(() -> {
            startEnterAnimation();
            startEntranceSlide();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Replaces any earlier enter set without letting its end listener fire, then sends a
     * ModelEvent2 for the model after 200 ms.
     */
    public final void startEnterAnimation() {
        if (enterAnimator != null) {
            enterAnimator.removeAllListeners();
            if (enterAnimator.isRunning()) {
                enterAnimator.cancel();
            }
        }

        EventBus.sendEventDelay(new ModelEvent2(model), 200L);
        ObjectAnimator giftFirstAnimator = ObjectAnimator.ofFloat(binding.ivGift, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 1f, 0.5f);
        giftFirstAnimator.setDuration(800);

        ObjectAnimator giftSecondAnimator = ObjectAnimator.ofFloat(binding.ivGift, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 1f, 0.5f);
        giftSecondAnimator.setDuration(800);

        // start is the gift's vertical centre in parent coordinates. With tt = 600, h = 200 and
        // rpx = 328 (164 dp at density 2), start = 700 and end = 372, so the third animator runs
        // from 0 to -372.
        int tt = binding.ivGift.getTop();
        int h = binding.ivGift.getHeight();
        int rpx = DisplayUtils.dpToPx(getContext(), 164f);
        int start = tt + h / 2;
        int end = start - rpx;
        ObjectAnimator giftOffsetAnimator = ObjectAnimator.ofFloat(binding.ivGift, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0, -end);
        giftOffsetAnimator.setDuration(800);

        // Animates clTop from minus its own height to 0.
        ObjectAnimator topOffsetAnimator = ObjectAnimator.ofFloat(binding.clTop, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), -binding.clTop.getHeight(), 0);
        topOffsetAnimator.setDuration(300);

        // No duration is set on the set, so each child keeps its own (800, 800, 800 and 300 ms)
        // and the set ends with the longest, 800 ms. Only then does startAutoDismiss run.
        enterAnimator = new AnimatorSet();
        enterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimator.playTogether(giftFirstAnimator, giftSecondAnimator, giftOffsetAnimator, topOffsetAnimator);
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startAutoDismiss();
            }
        });
        enterAnimator.start();
    }

    public final void startEntranceSlide() {
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            if (slideAnimator.isRunning()) {
                slideAnimator.cancel();
            }
        }

        int avatarLeftLeft = binding.ivAvatarLeft.getLeft();         // 头像左边界（父坐标系）
        // leftDecorX is the avatar's right edge. With left = 40 and width = 120, the first
        // animator runs from -160 to 0.
        int leftDecorX = avatarLeftLeft + binding.ivAvatarLeft.getWidth();
        ObjectAnimator leftAvatarOffsetAnimator = ObjectAnimator.ofFloat(binding.ivAvatarLeft, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), -leftDecorX, 0);

        ObjectAnimator leftAvatarAnimator = ObjectAnimator.ofFloat(binding.ivAvatarLeft, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0f, 1f);

        int avatarRightX = binding.ivAvatarRight.getLeft();         // 头像左边界（父坐标系）
        int screenW = DisplayUtils.getScreenWidth(getContext());
        // This is the distance from the right avatar's left edge to the screen width. With screenW
        // = 1080 and left = 900, the animator runs from 180 to 0.
        int rightDecorStartX = screenW - avatarRightX;
        ObjectAnimator rightAvatarOffsetAnimator = ObjectAnimator.ofFloat(binding.ivAvatarRight, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), rightDecorStartX, 0);

        ObjectAnimator rightAvatarAnimator = ObjectAnimator.ofFloat(binding.ivAvatarRight, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0f, 1f);

        ObjectAnimator loveAnimator = ObjectAnimator.ofFloat(binding.pagLove, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0f, 1f);


        slideAnimator = new AnimatorSet();
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // setDuration on the set overrides every child, so all five animators last 800 ms. The set
        // has no listener, so its end triggers nothing.
        slideAnimator.setDuration(800);
        slideAnimator.playTogether(leftAvatarOffsetAnimator, rightAvatarOffsetAnimator, leftAvatarAnimator, rightAvatarAnimator, loveAnimator);
        slideAnimator.start();
    }

    /**
     * Runs from the enter set's end listener. The exit set lasts 300 ms, and its end schedules the
     * dismiss.
     */
    public final void startAutoDismiss() {
        if (exitAnimator != null) {
            exitAnimator.removeAllListeners();
            if (exitAnimator.isRunning()) {
                exitAnimator.cancel();
            }
        }

        ObjectAnimator giftEndAnimator = ObjectAnimator.ofFloat(binding.ivGift, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 1f, 0);

        // The left decor is chosen when the sender id equals the stored account id, including when
        // both are null. Any other sender selects the right decor.
        ImageView targetAvatar = binding.ivLeftDecor;
        if (!TextUtils.equals(model.getFromAccountId(), KeyValueStore.getDefaultInstance().getString(PrefKeys.KEY_ACCOUNT_ID))) {
            targetAvatar = binding.ivRightDecor;
        }
        ObjectAnimator targetFirstAnimator = ObjectAnimator.ofFloat(targetAvatar, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0, 1f);

        ObjectAnimator targetSecondAnimator = ObjectAnimator.ofFloat(targetAvatar, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0, 1f);

        ObjectAnimator targetThirdAnimator = ObjectAnimator.ofFloat(targetAvatar, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0, 1f);

        exitAnimator = new AnimatorSet();
        exitAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        exitAnimator.setDuration(300);
        exitAnimator.playTogether(giftEndAnimator, targetFirstAnimator, targetSecondAnimator, targetThirdAnimator);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing before posting keeps at most one pending dismiss even if this listener
                // runs again.
                binding.getRoot().removeCallbacks(dismissRunnable);
                binding.getRoot().postDelayed(dismissRunnable, 2000L);
            }
        });
        exitAnimator.start();
    }

    /**
     * Held in a field so the same Runnable instance can be removed in onDestroyView and before
     * each repost.
     */
    public final Runnable dismissRunnable = this::dismissAllowingStateLoss;

}
