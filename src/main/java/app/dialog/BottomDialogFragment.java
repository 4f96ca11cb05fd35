/*
 * Shows a full-width dialog pinned to the screen bottom with a title, body text and up to two
 * buttons, all read from a ContentDialogInfo passed through the fragment arguments. The static
 * show method puts the model in a Bundle under a decoded key, and onViewCreated reads it back with
 * the same key, dismissing at once when it is absent. The first entry of the button group drives
 * btnAction and the second drives btnLater; a click opens that entry's goto URL when it has one
 * and then dismisses. The group's display value picks a horizontal or vertical button row.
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
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogIntimacyPermissionTipBinding;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ButtonGroup;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.ContentDialogInfo;
import com.calvodor.nayo.utils.ButtonStyler;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import decoding.DecoderHolder;
import listener.SingleClickListener;

public class BottomDialogFragment extends BaseDialogFragment<BasePresenter> {
    /**
     * Assigned in inflateView; every view access in onViewCreated and the click handlers goes
     * through it.
     */
    public DialogIntimacyPermissionTipBinding binding;
    /**
     * Stays null until onViewCreated reads the arguments, and a null result makes the dialog close
     * itself.
     */
    public ContentDialogInfo model;

    public static void show(FragmentManager fm, ContentDialogInfo model) {
        // A null model still yields an empty Bundle, so the fragment is shown and then dismisses
        // itself in onViewCreated.
        BottomDialogFragment dialog = new BottomDialogFragment();
        Bundle args = new Bundle();
        if (model != null) {
            args.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), model);
        }
        dialog.setArguments(args);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width but only as tall as its content, which with bottom gravity makes the sheet
        // sit along the lower screen edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container because the dialog installs the returned root view itself.
        this.binding = DialogIntimacyPermissionTipBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the platform frame so the custom style and the inflated layout
        // control the window look.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from the arguments rather than kept from show, because a recreated fragment gets
        // its arguments back but not any field set by the caller.
        if (getArguments() != null) {
            model = (ContentDialogInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        if (model == null) {
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss();
            return;
        }

        // Bottom padding equal to the system bar inset keeps the buttons above the navigation bar;
        // the insets are passed on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat windowInsets) {
                Insets insets = WindowInsetsUtils.getSystemBarInsets(windowInsets);
                binding.clRoot.setPadding(0, 0, 0, insets.bottom);
                return windowInsets;
            }
        });

        binding.btnLater.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The size check above 1 guards get(1); the dialog closes whether or not a URL was
                // opened.
                if (model != null && model.getButtonGroup() != null && CollectionUtils2.isNotEmpty(model.getButtonGroup().getButtons())
                        && model.getButtonGroup().getButtons().size() > 1) {
                    ButtonInfo buttonInfo = model.getButtonGroup().getButtons().get(1);
                    if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.openGotoUrl(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        binding.btnAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A non-empty list always has index 0, so no size check is needed here.
                if (model != null && model.getButtonGroup() != null && CollectionUtils2.isNotEmpty(model.getButtonGroup().getButtons())
                ) {
                    ButtonInfo buttonInfo = model.getButtonGroup().getButtons().get(0);
                    if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.openGotoUrl(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }

                dismissAllowingStateLoss();
            }
        });

        binding.tvTitle.setText(model.getTitle());
        binding.tvContent.setText(model.getContent());

        if (model.getButtonGroup() != null) {
            ButtonGroup buttonGroup = model.getButtonGroup();

            if (TextUtils.equals(buttonGroup.getDisplay(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                binding.llActions.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                binding.llActions.setOrientation(LinearLayout.VERTICAL);
            }

            // Both buttons start hidden with no margins, so a button absent from the list stays
            // gone and leaves no gap.
            binding.btnAction.setVisibility(View.GONE);
            binding.btnLater.setVisibility(View.GONE);

            ((ViewGroup.MarginLayoutParams) binding.btnAction.getLayoutParams()).setMarginEnd(0);
            ((ViewGroup.MarginLayoutParams) binding.btnLater.getLayoutParams()).setMarginStart(0);

            if (CollectionUtils2.isNotEmpty(buttonGroup.getButtons())) {
                ButtonInfo info = buttonGroup.getButtons().get(0);
                binding.btnAction.setVisibility(View.VISIBLE);
                ButtonStyler.applyButtonStyle(getContext(), binding.btnAction, info, 1, 26);

                if (buttonGroup.getButtons().size() > 1) {
                    ButtonInfo info2 = buttonGroup.getButtons().get(1);
                    binding.btnLater.setVisibility(View.VISIBLE);

                    ButtonStyler.applyButtonStyle(getContext(), binding.btnLater, info2, 1, 26);

                    // 4dp in pixels for the screen density, e.g. 8px at density 2.0; as end margin
                    // on btnAction plus start margin on btnLater it gives an 8dp gap, only when
                    // the display value passes the same comparison used for orientation.
                    int dp4 = DisplayUtils.dpToPx(getContext(), 4.0F);
                    if (TextUtils.equals(buttonGroup.getDisplay(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                        ((ViewGroup.MarginLayoutParams) binding.btnAction.getLayoutParams()).setMarginEnd(dp4);
                        ((ViewGroup.MarginLayoutParams) binding.btnLater.getLayoutParams()).setMarginStart(dp4);
                    }
                }
            }
            // Layout params were changed in place, which alone does not trigger a layout pass.
            binding.llActions.requestLayout();
        }
    }
}
