/*
 * Shows a full-width sheet anchored to the bottom, built from a serializable BottomSheetBean
 * passed through the fragment arguments. newInstance packs the bean into a Bundle and shows the
 * fragment. onViewCreated reads the bean back into the data field and dismisses at once if it is
 * missing. It then wires the click handlers and calls bindData to fill the title, the description
 * and up to two button labels. The first and second entries of the bean's button list back the
 * main and secondary actions, and each click opens that button's gotoUrl when one is set, then
 * closes the sheet.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.model.BottomSheetBean;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.DialogLikeCompleteTipsBinding;

import decoding.DecoderHolder;
import listener.SingleClickListener;

/**
 * 底部操作弹窗
 */
public class BottomActionDialog extends BaseDialogFragment<BasePresenter> {

    public DialogLikeCompleteTipsBinding binding;
    public BottomSheetBean data;

    /**
     * A null bean is left out of the Bundle; the fragment is still shown and then closes itself in
     * onViewCreated because it finds no data.
     */
    public static void newInstance(FragmentManager fragmentManager, BottomSheetBean data) {
        BottomActionDialog dialog = new BottomActionDialog();
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors return the live fields, which stay null until onViewCreated has run.
     */
    public static BottomSheetBean getData(BottomActionDialog dialog) {
        return dialog.data;
    }

    public static DialogLikeCompleteTipsBinding getBinding(BottomActionDialog dialog) {
        return dialog.binding;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Both cancel routes are turned off, so back press and taps outside the sheet do nothing;
        // only the handlers set in onViewCreated close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLikeCompleteTipsBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the DialogFragment builds its Dialog, or the frameless
        // style and slide theme would not apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            data = (BottomSheetBean) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // This covers both missing arguments and a bean that was never stored; bindData below
        // relies on data being non-null.
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }

        // 处理底部内边距
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public @NonNull WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarsInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // Sets flRoot's height to the bottom system bar inset, so a 48 px navigation bar
                // gives a 48 px flRoot; the insets are returned unconsumed.
                binding.flRoot.getLayoutParams().height = systemBarsInsets.bottom;
                return insets;
            }
        });
        binding.tvAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the first button. With a null or empty list, a null entry or an empty
                // gotoUrl nothing is opened, but the dialog still closes.
                if (data != null && CollectionUtils2.isNotEmpty(data.getButtons())) {
                    ButtonInfo buttonInfo = data.getButtons().get(0);
                    if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.navigate(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvSubAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Needs at least two buttons: with a one-item list the secondary action only
                // dismisses.
                if (data != null && data.getButtons() != null && data.getButtons().size() > 1) {
                    ButtonInfo buttonInfo = data.getButtons().get(1);
                    if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                        ChatNavigator.navigate(getContext(), buttonInfo.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });
        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        bindData();
    }

    private void bindData() {
        binding.tvTitle.setText(data.getTitle());
        binding.tvContent.setText(data.getDesc());
        // With no buttons both labels keep their layout text. With one button only tvAction is
        // set, so tvSubAction keeps its layout text and its click just closes the sheet.
        if (CollectionUtils2.isNotEmpty(data.getButtons())) {
            ButtonInfo buttonInfo = data.getButtons().get(0);
            if (buttonInfo != null) {
                binding.tvAction.setText(buttonInfo.getName());
            }
            if (data.getButtons().size() > 1) {
                ButtonInfo buttonInfo2 = data.getButtons().get(1);
                if (buttonInfo2 != null) {
                    binding.tvSubAction.setText(buttonInfo2.getName());
                }
            }
        }
    }
}
