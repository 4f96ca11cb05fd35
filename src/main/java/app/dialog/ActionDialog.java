/*
 * Shows a bottom-anchored dialog that cannot be cancelled. It is built from a serializable
 * DialogInfo2 model passed through fragment arguments and shows a title, a description, up to two
 * action buttons and a close image. newInstance stores the model under a decoded key and shows the
 * fragment. onViewCreated reads the model back under a key decoded the same way, dismisses at once
 * if it is absent, wires the click handlers and then fills the views through bindData. Each action
 * button opens the goto URL of the button entry at its index, when one is set, and every tap ends
 * by dismissing.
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

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.model.DialogInfo2;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import app.base.BaseDialogFragment;
import app.binding.DialogCompletedTipsBinding;
import decoding.StringDecoder;
import listener.SingleClickListener;
import decoding.DecoderHolder;

public class ActionDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Set in inflateView and then read by the insets listener, the click handlers and bindData, so
     * all of those depend on inflation having run first.
     */
    public DialogCompletedTipsBinding binding;
    /**
     * Filled from the arguments in onViewCreated. It stays null when no model was passed, and the
     * dialog then closes itself.
     */
    public DialogInfo2 data;

    /**
     * The model goes into the bundle only when it is non-null. With null, the bundle stays empty,
     * and onViewCreated dismisses the dialog on its first pass.
     */
    public static void newInstance(FragmentManager manager, DialogInfo2 data) {
        ActionDialog dialog = new ActionDialog();
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), data);
        }
        dialog.setArguments(bundle);
        dialog.show(manager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, and nothing in this dialog calls one.
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull  Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Neither back nor a touch outside cancels the dialog. It leaves only through the three
        // click handlers below or the early dismissal in onViewCreated.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCompletedTipsBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog and its view are built, or the
        // frameless bottom-slide style would not apply.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            StringDecoder decoder = DecoderHolder.decoder;
            data = (DialogInfo2) getArguments().getSerializable(decoder.decode(new byte[]{}, new byte[]{}));
        }
        // Covers both missing arguments and a null model. Returning here also skips bindData,
        // which dereferences data without a check.
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public @NonNull WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets insets1 = WindowInsetsUtils.getSystemBarInsets(insets);
                // Sizes the bottom bar spacer to the bottom system-bar inset so the buttons sit
                // above the navigation bar. For example, a 48 px inset gives the spacer a height
                // of 48 px.
                binding.bottomBar.getLayoutParams().height = insets1.bottom;
                return insets;
            }
        });

        binding.actionText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The primary action maps to button entry 0. If that entry is null or has an empty
                // URL, the tap only dismisses.
                if (data != null && CollectionUtils2.isNotEmpty(data.getButtons())) {
                    ButtonInfo buttonInfo = data.getButtons().get(0);
                    if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        binding.subActionText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The secondary action needs at least two entries and maps to entry 1. With a
                // single entry, the tap only dismisses.
                if (data != null && data.getButtons() != null && data.getButtons().size() > 1) {
                    ButtonInfo buttonInfo = data.getButtons().get(1);
                    if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        binding.closeImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        bindData();
    }

    /**
     * Fills in the title and description, then labels the two action views from entries 0 and 1. A
     * missing or null entry leaves that view's text as the layout defines it. It is reached only
     * after data has been checked to be non-null.
     */
    private void bindData() {
        binding.titleText.setText(data.getTitle());
        binding.contentText.setText(data.getDesc());
        if (CollectionUtils2.isNotEmpty(data.getButtons())) {
            ButtonInfo buttonInfo = data.getButtons().get(0);
            if (buttonInfo != null) {
                binding.actionText.setText(buttonInfo.getName());
            }
            if (data.getButtons().size() > 1) {
                buttonInfo  = data.getButtons().get(1);
                if (buttonInfo != null) {
                    binding.subActionText.setText(buttonInfo.getName());
                }
            }
        }
    }
}
