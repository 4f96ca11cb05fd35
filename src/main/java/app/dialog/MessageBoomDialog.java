/*
 * Shows a centred result card built from a serializable ChoiceDialog. showMessageBoom puts the
 * object into the arguments only when it is non-null. onViewCreated reads it back and closes at
 * once if it is missing; otherwise it binds it. bindData fills the title, the main button, an
 * optional second button, optional result text and five avatars. It then sets up the buttons: the
 * main one opens the object's goto URL and closes the dialog, and ctMessageBoomEnd closes it
 * through DismissClickListener7.
 */
package app.dialog;

import android.app.Dialog;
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

import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.model.ChoiceDialog;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;

import image.ImageLoader;

import decoding.DecoderHolder;

import app.binding.MessageBoomEndBinding;

import app.base.BaseDialogFragment;

import java.util.List;

public class MessageBoomDialog extends BaseDialogFragment<BasePresenter> {

    public MessageBoomEndBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public static void showMessageBoom(FragmentManager fragmentManager, ChoiceDialog choiceInfoBean) {
        MessageBoomDialog dialog = new MessageBoomDialog();
        Bundle bundle = new Bundle();
        // A null bean leaves the bundle empty, which onViewCreated treats as a reason to dismiss.
        if (choiceInfoBean != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), choiceInfoBean);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width and content height, centred on screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Nullable
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for layout params but not attached; the fragment attaches
        // the returned root.
        binding = MessageBoomEndBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments and a missing entry both give null and lead to the same early
        // dismissal.
        ChoiceDialog choiceInfoBean = getArguments() != null ? (ChoiceDialog) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})) : null;
        if (choiceInfoBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.ctMessageBoomEnd.setOnClickListener(new DismissClickListener7(this));
        bindData(choiceInfoBean);

    }

    public final void bindData(ChoiceDialog choiceInfoBean) {
        String title = choiceInfoBean.getTitle();
        String buttonName = choiceInfoBean.getButtonName();
        choiceInfoBean.getChoosensNew();

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The one
        // span built here is shared by the title and the result text.
        int txtColor = Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        ForegroundColorSpan subTitleSpan = new ForegroundColorSpan(txtColor);

        binding.tvMessageBoomEndTitle.setText(SpanTextUtils.buildSpannedText(title, false, subTitleSpan));
        binding.tvMessageBoomEndBtn.setText(buttonName);
        // The second button is only made visible here; with an empty name, its visibility stays as
        // the layout sets it.
        if (!TextUtils.isEmpty(choiceInfoBean.getSubButtonName())) {
            binding.tvMessageBoomEndCancel.setVisibility(View.VISIBLE);
            binding.tvMessageBoomEndCancel.setText(choiceInfoBean.getSubButtonName());
        }
        // The result text likewise appears only when it is non-empty.
        if (!TextUtils.isEmpty(choiceInfoBean.getResult())) {
            binding.tvMessageBoomEndContent.setText(SpanTextUtils.buildSpannedText(choiceInfoBean.getResult(), false, subTitleSpan));
            binding.tvMessageBoomEndContent.setVisibility(View.VISIBLE);
        }
        List<String> avatars = choiceInfoBean.getAvatars();
        // Avatars load only when there are at least five URLs. With four or fewer, none load, and
        // entries after the fifth are ignored.
        if (avatars != null && avatars.size() >= 5) {
            ImageLoader.loadImage(binding.ivAvatar1, avatars.get(0), 0, 0);
            ImageLoader.loadImage(binding.ivAvatar2, avatars.get(1), 0, 0);
            ImageLoader.loadImage(binding.ivAvatar3, avatars.get(2), 0, 0);
            ImageLoader.loadImage(binding.ivAvatar4, avatars.get(3), 0, 0);
            ImageLoader.loadImage(binding.ivAvatar5, avatars.get(4), 0, 0);
        }
        binding.tvMessageBoomEndBtn.setOnClickListener(view -> {
            // The URL is opened with the context current at click time, and the dialog closes
            // afterwards.
            ChatNavigator.openUrl(getContext(), choiceInfoBean.getButtonGotoUrl(), false);
            dismissAllowingStateLoss();
        });
        binding.tvMessageBoomEndCancel.setOnClickListener(new DismissClickListener6(this));
    }
}
