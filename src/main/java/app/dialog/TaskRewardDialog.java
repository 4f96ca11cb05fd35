/*
 * Shows a full-screen, non-cancelable task reward that plays a PAG animation carrying the coin
 * amount, along with a completion sound. showTask packs the config into the arguments.
 * onViewCreated reads the config, dismisses if it is absent, creates the MediaPlayer and wires the
 * click handlers. refreshContent then binds the text, stores the check-box preference and starts
 * the animation. RewardAnimationListener shares the public fields: it starts rewardSound and uses
 * rewardShown and binding to reveal the content partway through the animation.
 */
package app.dialog;

import android.app.Dialog;
import android.media.MediaPlayer;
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

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.CheckDialogConfig;

import app.base.BaseDialogFragment;
import app.binding.TaskReplyDialogBinding;
import app.config3.StringTable;
import listener.SingleClickListener;
import decoding.DecoderHolder;

import org.libpag.PAGFile;
import org.libpag.PAGText;

public class TaskRewardDialog extends BaseDialogFragment<BasePresenter> {
    public TaskReplyDialogBinding binding;
    /**
     * Null until onViewCreated reads it; refreshContent dereferences it without a check because
     * the early dismiss in onViewCreated stops the method first when it is null.
     */
    public CheckDialogConfig taskModel;
    public MediaPlayer rewardSound;
    /**
     * Set by RewardAnimationListener so the mid-animation reveal runs once per dialog instance.
     */
    public boolean rewardShown = false;

    public static void showTask(FragmentManager fm, CheckDialogConfig config) {
        TaskRewardDialog dialog = new TaskRewardDialog();
        Bundle arguments = new Bundle();
        // A null config leaves the arguments empty, so onViewCreated finds no model and dismisses.
        if (config != null) {
            arguments.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), config);
        }
        dialog.setArguments(arguments);
        dialog.show(fm, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        // Back presses and outside taps cannot close the dialog; it closes through the button, or
        // through the blank area when the config allows.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TaskReplyDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // stop is called only while the player is playing; release then frees the player's
        // resources.
        if (rewardSound != null) {
            if (rewardSound.isPlaying()) {
                rewardSound.stop();
            }
            rewardSound.release();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            taskModel = (CheckDialogConfig) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        if (taskModel == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Releases a player left from an earlier view on this same fragment instance before
        // creating a new one.
        if (rewardSound != null) {
            rewardSound.release();
            rewardSound = null;
        }
        rewardSound = MediaPlayer.create(getContext(), R.raw.complete_task_rewards);
        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // Each tap is debounced by 600 ms, toggles the selection and stores its inverse. For
        // example, an unchecked box tapped becomes selected and stores false.
        binding.ivCheck.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View view) {
                view.setSelected(!view.isSelected());

                KeyValueStore.getDefaultInstance()
                        .putBoolean(StringTable.rewardTipKey, !view.isSelected());
            }
        });

        // Taps on the blank background close the dialog only when isCloseOnBlankPart is true; they
        // are debounced by 800 ms.
        binding.rootView.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                if (taskModel != null && taskModel.isCloseOnBlankPart()) {
                    dismissAllowingStateLoss();
                }
            }
        });

        refreshContent();
    }

    private void refreshContent() {
        // Without an activity there are no assets from which to load the animation, so nothing is
        // bound.
        if (getActivity() == null) {
            return;
        }
        // An empty or null button label hides the button; otherwise the label is shown as its
        // text.
        if (TextUtils.isEmpty(taskModel.getButton())) {
            binding.tvBtn.setVisibility(View.GONE);
        } else {
            binding.tvBtn.setText(taskModel.getButton());
        }

        binding.tvContent.setText(taskModel.getText());
        binding.ivCheck.setSelected(taskModel.isCheck());

        // Stores the inverse of the check box state
        KeyValueStore.getDefaultInstance()
                .putBoolean(StringTable.rewardTipKey, !binding.ivCheck.isSelected());

        // Loads the animation from assets under a decoded name. Text layer 0 receives a decoded
        // prefix followed by the coin amount, so an amount of 50 ends in "50".
        PAGFile pafFile = PAGFile.Load(getActivity().getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        PAGText textData = pafFile.getTextData(0);
        textData.text = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + taskModel.getCoinAmount();
        pafFile.replaceText(0, textData);
        binding.pagView.setComposition(pafFile);
        // The listener is attached before play so that the start callback can trigger the reward
        // sound.
        binding.pagView.addListener(new RewardAnimationListener(this));
        binding.pagView.play();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
