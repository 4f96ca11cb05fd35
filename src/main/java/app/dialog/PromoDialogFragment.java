package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.GiftEffectInfo;
import com.calvodor.nayo.utils.DialogQueue;
import app.base.BaseDialogFragment;
import app.binding.IntimacyUpgradeDialogView;
import app.chat.presenter.GiftPresenter;
import app.config3.StringTable;
import app.event.GiftEffectEvent;
import image.ImageLoader;
import decoding.DecoderHolder;

public class PromoDialogFragment extends BaseDialogFragment<BasePresenter> {

    public IntimacyUpgradeDialogView binding;
    public GiftEffectInfo model;
    public AnimatorSet enterAnimator;
    public AnimatorSet fadeAnimator;
    public AnimatorSet sweepAnimator;

    /**
     * Displays the PromoDialogFragment. The model is put into the arguments only when it is not null;
     * the dialog is shown in either case and dismisses itself when no model is present.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param model   The GiftEffectInfo data to be displayed in the dialog.
     */
    public static void show(FragmentManager manager, GiftEffectInfo model) {
        // Create a new instance of the dialog fragment
        final PromoDialogFragment fragment = new PromoDialogFragment();

        // Prepare the arguments (the data) to pass to the fragment
        Bundle args = new Bundle();
        if (model != null) {
            args.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), model);
        }
        fragment.setArguments(args);

        fragment.show(manager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Animates both decorations after the enter animation and schedules the dialog's
     * dismissal two seconds after this animation ends.
     */
    private void playFadeAnimation() {
        // Animate both decorations from 0 to 1.
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            if (fadeAnimator.isRunning()) {
                fadeAnimator.cancel();
            }
        }

        ObjectAnimator leftDecorFirstAnim = ObjectAnimator.ofFloat(binding.ivLeftDecor, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});
        ObjectAnimator leftDecorSecondAnim = ObjectAnimator.ofFloat(binding.ivLeftDecor, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});
        ObjectAnimator leftDecorThirdAnim = ObjectAnimator.ofFloat(binding.ivLeftDecor, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0, 1});
        ObjectAnimator rightDecorFirstAnim = ObjectAnimator.ofFloat(binding.ivRightDecor, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0, 1});
        ObjectAnimator rightDecorSecondAnim = ObjectAnimator.ofFloat(binding.ivRightDecor, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});
        ObjectAnimator rightDecorThirdAnim = ObjectAnimator.ofFloat(binding.ivRightDecor, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0, 1});

        fadeAnimator = new AnimatorSet();
        fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnimator.setDuration(300);
        fadeAnimator.playTogether(leftDecorFirstAnim, rightDecorFirstAnim, leftDecorSecondAnim, leftDecorThirdAnim, rightDecorSecondAnim, rightDecorThirdAnim);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.getRoot().removeCallbacks(dismissTask);
                binding.getRoot().postDelayed(dismissTask, 2000); // 2-second delay before dismissing
            }
        });
        fadeAnimator.start();
    }

    private void playSweepAnimation() {
        if (getContext() == null || isDetached()) {
            // Prevents crashes if the fragment is no longer attached.
            return;
        }
        if (sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            if (sweepAnimator.isRunning()) {
                sweepAnimator.cancel();
            }
        }

        // Calculate how far left the left avatar needs to travel from its starting position.
        // This makes the animation responsive to different screen sizes.
        int leftAvatarWidth = binding.ivAvatarLeft.getLeft() + binding.ivAvatarLeft.getWidth();

        // The left avatar's first animation starts at minus its right edge and ends at 0.
        ObjectAnimator leftAvatarAnim = ObjectAnimator.ofFloat(binding.ivAvatarLeft, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{-leftAvatarWidth, 0});
        ObjectAnimator leftAvatarRevealAnim = ObjectAnimator.ofFloat(binding.ivAvatarLeft, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});

        // Calculate how far right the right avatar needs to travel from its starting position.
        int rightAvatarStartPos = binding.ivAvatarRight.getLeft();
        int rightAvatarTravelDistance = DisplayUtils.getScreenWidth(getContext()) - rightAvatarStartPos;

        // The right avatar's first animation starts at its distance to the screen width and ends at 0.
        ObjectAnimator rightAvatarAnim = ObjectAnimator.ofFloat(binding.ivAvatarRight, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{rightAvatarTravelDistance, 0});
        ObjectAnimator rightAvatarRevealAnim = ObjectAnimator.ofFloat(binding.ivAvatarRight, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});

        // Animate the 'love' animation view from 0 to 1.
        ObjectAnimator loveRevealAnim = ObjectAnimator.ofFloat(binding.pagLove, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});

        sweepAnimator = new AnimatorSet();
        sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        sweepAnimator.setDuration(800);
        sweepAnimator.playTogether(leftAvatarAnim, rightAvatarAnim, leftAvatarRevealAnim, rightAvatarRevealAnim, loveRevealAnim);
        sweepAnimator.start();
    }

    private void playEnterAnimation() {
        if (enterAnimator != null) {
            enterAnimator.removeAllListeners();
            if (enterAnimator.isRunning()) {
                enterAnimator.cancel();
            }
        }

        EventBus.sendEventDelay(new GiftEffectEvent(model), 200);

        // Animate the top bar from minus its height to 0.
        ObjectAnimator translateYAnimTop = ObjectAnimator.ofFloat(binding.clTop, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new float[]{-binding.clTop.getHeight(), 0});
        translateYAnimTop.setDuration(300);

        // Set up the animation set that plays the top bar animation.
        enterAnimator = new AnimatorSet();
        enterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimator.playTogether(translateYAnimTop);

        // After the entrance animation finishes, start the decoration animation.
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playFadeAnimation();
            }
        });
        enterAnimator.start();
    }

    public GiftPresenter getFragmentConfig() {
        // PromoDialogFragment does not use a Presenter.
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        int screenWidth = -1;
        int screenHeight = -1;
        window.setLayout(screenWidth, screenHeight);

        int gravity = Gravity.CENTER;
        window.setGravity(gravity);

        int flagNotTouchModal = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.addFlags(flagNotTouchModal);
        int flagNotFocusable = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.addFlags(flagNotFocusable);
        int flagNotTouchable = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        window.addFlags(flagNotTouchable);

        setStatusBarAppearance(true, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = IntimacyUpgradeDialogView.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        // PromoDialogFragment does not use a Presenter.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Show the next queued dialog, then cancel pending tasks and animations.
        DialogQueue.getInstance().showNext();
        binding.getRoot().removeCallbacks(dismissTask);
        binding.ivAvatarLeft.removeCallbacks(startAnimationsTask);
        if (enterAnimator != null) {
            enterAnimator.removeAllListeners();
            enterAnimator.cancel();
        }
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
        if (sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            sweepAnimator.cancel();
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

        // Retrieve the data passed to the fragment via arguments.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            this.model = (GiftEffectInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // If the user data is null, there is no information to display, so dismiss the dialog immediately.
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Load the images for both avatars.
        ImageLoader.load(binding.ivAvatarLeft, model.getOtherAvatar(), 0, 0);
        ImageLoader.load(binding.ivAvatarRight, KeyValueStore.getDefaultInstance().getString(StringTable.userAvatar), 0, 0);

        // Initially hide the decorations by setting their alpha to 0.
        binding.ivLeftDecor.setAlpha(0f);
        binding.ivRightDecor.setAlpha(0f);

        ImageLoader.load(binding.ivLeftDecor, model.getDecorateUrl(), 0, 0);
        ImageLoader.load(binding.ivRightDecor, model.getDecorateUrl(), 0, 0);

        // If a local animation file with the expected extension is provided, play it once.
        if (model.getLocalAnimPath() != null && model.getLocalAnimPath().toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            binding.pagLove.setPath(model.getLocalAnimPath());
            binding.pagLove.setRepeatCount(0);
            binding.pagLove.play();
            // Start hidden; the sweep animation brings it in.
            binding.pagLove.setAlpha(0f);
        }

        // If a local background animation file with the expected extension is provided, play it once.
        if (model.getLocalBigBgPath() != null && model.getLocalBigBgPath().toLowerCase().endsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            binding.pagTop.setPath(model.getLocalBigBgPath());
            binding.pagTop.setRepeatCount(0);
            binding.pagTop.play();
        }

        // Start the animation sequence once the view is laid out, so that the sizes and
        // positions used by the sweep animation are known.
        binding.ivAvatarLeft.post(startAnimationsTask);
    }

    public final Runnable startAnimationsTask = () -> {
        playEnterAnimation();
        playSweepAnimation();
    };

    public final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissAllowingStateLoss();
        }
    };
}
