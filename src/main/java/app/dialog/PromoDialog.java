/*
 * Shows a full-width bottom dialog with a title, text, up to two configurable buttons and up to
 * six blurred avatar images, all taken from a TextDialogInfo passed through the arguments. Each
 * time its view is created, it first clears or resets three stored preferences. It then reads the
 * info and closes itself at once if there is none. Otherwise it lays out and styles the buttons
 * from the info's button group. Each button opens the goto URL of its matching list entry and then
 * dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogNewUserEnterTaskAfterBinding;
import app.config3.StringTable;
import image.ImageLoader;
import decoding.StringDecoders;
import listener.SingleClickListener;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ButtonGroup;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.TextDialogInfo;
import com.calvodor.nayo.utils.ButtonStyler;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PromoDialog extends BaseDialogFragment<BasePresenter> {

    public DialogNewUserEnterTaskAfterBinding binding;
    /**
     * Read back from the arguments in onViewCreated; the click handlers also read it later.
     */
    public TextDialogInfo data;

    /**
     * Shows the dialog with the given info.
     */
    public static void show(FragmentManager manager, TextDialogInfo info){
        PromoDialog dialog = new PromoDialog();
        Bundle args = new Bundle();
        if (info != null) {
            args.putSerializable(StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}), info);
        }
        dialog.setArguments(args);
        dialog.show(manager, StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogNewUserEnterTaskAfterBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Unlike the avatar dialog, this one does not change cancelability, so the dialog's
        // default outside-touch and back behaviour applies.
        setStatusBarAppearance(false,true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These stored values are cleared before the info is checked, so they are reset even when
        // the dialog closes straight away for lack of data.
        KeyValueStore.getDefaultInstance().remove(StringTable.text50);
        KeyValueStore.getDefaultInstance().putBoolean(StringTable.text24, false);
        KeyValueStore.getDefaultInstance().remove(StringTable.text49);


        if (getArguments() != null) {
            data = (TextDialogInfo) getArguments().getSerializable(StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without info there is nothing to show; the return skips all later steps, which would
        // otherwise dereference data.
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = WindowInsetsUtils.getSystemBarInsets(insets);
                // Pad the root layout by the bottom inset
                binding.clRoot.setPadding(0, 0, 0, systemBars.bottom);
                return insets;
            }
        });
        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.btnLater.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The size check guards get(1). With fewer than two buttons, the later button only
                // dismisses.
                if (data != null && data.getButtonGroup() != null && CollectionUtils2.isNotEmpty(data.getButtonGroup().getButtons()) && data.getButtonGroup().getButtons().size() > 1) {
                    ButtonInfo buttonInfo = data.getButtonGroup().getButtons().get(1);
                    if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        binding.btnAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A non-empty list is enough here because only index 0 is read.
                if (data != null && data.getButtonGroup() != null && CollectionUtils2.isNotEmpty(data.getButtonGroup().getButtons())) {
                    ButtonInfo buttonInfo = data.getButtonGroup().getButtons().get(0);
                    if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        binding.tvTitle.setText(data.getTitle());
        binding.tvContent.setText(data.getText());

        // Button Group Logic
        if (data.getButtonGroup() != null) {
            ButtonGroup buttonGroup = data.getButtonGroup();
            String display = buttonGroup.getDisplay();

            // Layout direction depends on the display mode
            if (TextUtils.equals(display, StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.llActions.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                binding.llActions.setOrientation(LinearLayout.VERTICAL);
            }

            // Reset visibility
            binding.btnAction.setVisibility(View.GONE);
            binding.btnLater.setVisibility(View.GONE);
            
            // Reset layout params (margins)
            ((ViewGroup.MarginLayoutParams) binding.btnAction.getLayoutParams()).setMarginEnd(0);
            ((ViewGroup.MarginLayoutParams) binding.btnLater.getLayoutParams()).setMarginStart(0);

            if (CollectionUtils2.isNotEmpty(buttonGroup.getButtons())) {
                // Primary Button (Index 0)
                ButtonInfo primaryBtn = buttonGroup.getButtons().get(0);
                binding.btnAction.setVisibility(View.VISIBLE);
                ButtonStyler.applyButtonStyle(getContext(), binding.btnAction, primaryBtn, 1, 26);

                // Secondary Button (Index 1)
                if (buttonGroup.getButtons().size() > 1) {
                    ButtonInfo secondaryBtn = buttonGroup.getButtons().get(1);
                    binding.btnLater.setVisibility(View.VISIBLE);
                    ButtonStyler.applyButtonStyle(getContext(), binding.btnLater, secondaryBtn, 1, 26);
                    
                    // Add margins for horizontal layout
                    int margin8 = DisplayUtils.dpToPx(getContext(), 4.0F);
                    if (TextUtils.equals(buttonGroup.getDisplay(), StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}))) {
                        ((ViewGroup.MarginLayoutParams) binding.btnAction.getLayoutParams()).setMarginEnd(margin8);
                        ((ViewGroup.MarginLayoutParams) binding.btnLater.getLayoutParams()).setMarginStart(margin8);
                    }
                }
            }
            // Margins were changed directly on the existing LayoutParams objects, which does not
            // trigger a layout pass by itself, so one is requested here.
            binding.llActions.requestLayout();
        } else {
            // Without a button group, show the later button only when requested
            if (data.isShowMaybeLaterBtn()) {
                binding.btnLater.setVisibility(View.VISIBLE);
            } else {
                binding.btnLater.setVisibility(View.GONE);
            }
        }

        // Avatar Loading with Blur
        ImageView[] avatars = {
                binding.ivAvatar1, binding.ivAvatar2, binding.ivAvatar3,
                binding.ivAvatar4, binding.ivAvatar5, binding.ivAvatar6
        };

        // Hide all initially
        for (ImageView iv : avatars) {
            iv.setVisibility(View.GONE);
        }

        if (CollectionUtils2.isNotEmpty(data.getUrlList())) {
            // Capped at the six slots. For example, nine URLs fill all six slots and the rest are
            // ignored, while two URLs show slots one and two and leave the other four hidden.
            int count = Math.min(6, data.getUrlList().size());
            for (int i = 0; i < count; i++) {
                String url = data.getUrlList().get(i);
                // Each image is loaded with a blur of radius 25 and sampling 2.
                ImageLoader.loadWithTransformation(avatars[i], url, new BlurTransformation(25, 2));
                avatars[i].setVisibility(View.VISIBLE);
            }
        }
    }
}
