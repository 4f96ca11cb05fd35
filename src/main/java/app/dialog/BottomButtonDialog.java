/*
 * Shows a bottom-anchored sheet with a title, a description and up to two buttons, all taken from
 * a PopupConfig. show() puts the config into the fragment arguments and shows the dialog.
 * onViewCreated reads the config back and dismisses at once if it is missing; otherwise it fills
 * the texts and styles the buttons from the first two entries of its ButtonGroup. The first button
 * opens its entry's gotoUrl; the second opens the URL of entry index 1 and also posts a global
 * TipsEvent with the close-after content. Both buttons then dismiss, and the root's bottom padding
 * follows the system bar inset.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogUserBoxBoostActiveBinding;
import listener.SingleClickListener;
import decoding.DecoderHolder;
import app.event.TipsEvent;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ButtonGroup;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.model.PopupConfig;
import com.calvodor.nayo.utils.ButtonStyler;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

public class BottomButtonDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView and used by onViewCreated and the insets listener, so it is null
     * until the view has been inflated.
     */
    public DialogUserBoxBoostActiveBinding binding;

    /**
     * Filled from the arguments in onViewCreated; the click handlers read it again at click time
     * rather than keeping the button entries.
     */
    public PopupConfig info;

    /**
     * A null extra is stored as-is; the dialog then dismisses itself in onViewCreated. The
     * instance is returned so the caller can keep a handle after it is shown.
     */
    public static BottomButtonDialog show(FragmentManager fragmentManager, PopupConfig extra) {
        BottomButtonDialog dialog = new BottomButtonDialog();
        Bundle args = new Bundle();
        args.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), extra);
        dialog.setArguments(args);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        return dialog;
    }

    /**
     * Makes the window full width and only as tall as its content, pins it to the bottom edge and
     * lets an outside tap cancel it.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUserBoxBoostActiveBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only applies setStyle before the dialog is created, so it must run here
        // in onCreate and not later.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            info = (PopupConfig) arguments.getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // With no config there is nothing to show; dismissAllowingStateLoss avoids the exception a
        // plain dismiss throws once state has been saved.
        if (info == null) {
            dismissAllowingStateLoss();
            return;
        }
        // 设置布局内边距适配导航栏
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Only the bottom inset is applied, so the buttons clear the navigation bar. The
                // insets are returned unconsumed, so child views still receive them.
                Insets systemInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.clRoot.setPadding(0, 0, 0, systemInsets.bottom);
                return insets;
            }
        });
        // After the early return above, info is non-null here, so this branch always runs.
        if (info != null) {
            binding.tvInfoTitle.setText(info.getTitle());
            binding.tvInfoContent.setText(info.getDesc());
            if (info.getButtonGroup() != null) {
                ButtonGroup buttons = info.getButtonGroup();
                // Both buttons are hidden first, so only those with an entry are shown. For
                // example, a group with one entry shows tvBtn only, and an empty group shows
                // neither.
                binding.tvBtn.setVisibility(View.GONE);
                binding.tvLater.setVisibility(View.GONE);
                if (CollectionUtils2.isNotEmpty(buttons.getButtons())) {
                    ButtonInfo firstButton = buttons.getButtons().get(0);
                    binding.tvBtn.setVisibility(View.VISIBLE);
                    ButtonStyler.applyButtonStyle(getContext(), binding.tvBtn, firstButton, 1, 24);
                    if (buttons.getButtons().size() > 1) {
                        ButtonInfo secondButton = buttons.getButtons().get(1);
                        binding.tvLater.setVisibility(View.VISIBLE);
                        ButtonStyler.applyButtonStyle(getContext(), binding.tvLater, secondButton, 1, 24);
                    }
                }
            }
        }
        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Navigation happens only when entry 0 exists and has a non-empty URL, but the
                // dialog is dismissed in every case.
                if (info != null && info.getButtonGroup() != null && CollectionUtils2.isNotEmpty(info.getButtonGroup().getButtons())) {
                    ButtonInfo buttonInfo = info.getButtonGroup().getButtons().get(0);
                    if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.navigate(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvLater.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (info != null && info.getButtonGroup() != null && CollectionUtils2.isNotEmpty(info.getButtonGroup().getButtons())) {
                    // Entry 1 is used only when the list holds at least two entries; with one
                    // entry the click just dismisses.
                    if (info.getButtonGroup().getButtons().size() > 1) {
                        ButtonInfo buttonInfo = info.getButtonGroup().getButtons().get(1);
                        if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                            ChatNavigator.navigate(getContext(), buttonInfo.getGotoUrl(), false);
                        }
                    }
                }
                // The tip is posted whenever the close-after content is non-empty, whether or not
                // entry 1 had a URL. Only this second button posts it.
                if (info != null && info.getCloseAfterPop() != null) {
                    String closeAfterTips = info.getCloseAfterPop().getContent();
                    if (!TextUtils.isEmpty(closeAfterTips)) {
                        EventBus.sendEventGlobal(new TipsEvent(closeAfterTips));
                    }
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; everything is driven from the arguments.
        return null;
    }

}
