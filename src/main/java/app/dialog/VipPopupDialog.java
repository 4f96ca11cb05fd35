/*
 * Shows a bottom sheet after a VIP purchase, with its button texts taken from an optional popup
 * config passed in the arguments. The static show method stores the config as a Serializable.
 * onViewCreated restores it into vipPopBean, which the labels and the secondary button's click
 * handler later read. A window insets listener keeps a bottom spacer clear of the system bar.
 * Every button dismisses the sheet, and the secondary one first opens its configured URL when
 * there is one.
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
import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.DialogBuyVipSuccessBinding;
import listener.SingleClickListener;
import decoding.DecoderHolder;

public class VipPopupDialog extends BaseDialogFragment<BasePresenter> {
    public DialogBuyVipSuccessBinding binding;
    public ChatPageConfig.AfterVipPopBean vipPopBean;

    /**
     * vipPopBean may be null; every reader of the restored field checks for that.
     */
    public static void show(FragmentManager fragmentManager, ChatPageConfig.AfterVipPopBean vipPopBean) {
        VipPopupDialog vipPopupDialog = new VipPopupDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), vipPopBean);

        vipPopupDialog.setArguments(bundle);
        vipPopupDialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBuyVipSuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width and content height, anchored to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // If the arguments or the key are missing, vipPopBean stays null, which gives the
            // default button text and hides the secondary button.
            if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                vipPopBean = (ChatPageConfig.AfterVipPopBean) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Both sizes are converted from dp once, outside the listener, so each insets pass reuses
        // them.
        final int defaultMargin = DisplayUtils.dpToPx(getContext(), 48f);
        final int insetThreshold = DisplayUtils.dpToPx(getContext(), 24f);

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                final Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                //底部留出
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewBottom.getLayoutParams();
                // A bottom bar inset above the 24dp threshold gets the threshold added on top of
                // it. For example, at a density where 24dp is 72px, a 126px bar gives a margin of
                // 198px. An inset of 72px or less, including zero when there is no bar, falls back
                // to the fixed 48dp, which is 144px at that density.
                layoutParams.bottomMargin = systemBarInsets.bottom > insetThreshold ? systemBarInsets.bottom + insetThreshold : defaultMargin;
                binding.viewBottom.requestLayout();
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });
        // A null config or an empty name falls back to the got_it string resource.
        if (vipPopBean != null && !TextUtils.isEmpty(vipPopBean.getBtnName())) {
            binding.tvBtn.setText(vipPopBean.getBtnName());
        } else {
            binding.tvBtn.setText(getString(R.string.got_it));
        }
        if (vipPopBean != null && !TextUtils.isEmpty(vipPopBean.getSubBtnName())) {
            binding.tvSubBtn.setVisibility(View.VISIBLE);
            binding.tvSubBtn.setText(vipPopBean.getSubBtnName());
        } else {
            // GONE rather than invisible, so the hidden button takes no space in the layout.
            binding.tvSubBtn.setVisibility(View.GONE);
        }
        // The close icon dismisses at once with no click filtering, while both text buttons go
        // through SingleClickListener.
        binding.ivClose.setOnClickListener(new VipDismissOnClickListener(this));
        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.tvSubBtn.setOnClickListener(new SingleClickListener(500) {
            @Override
            public void onSingleClick(View v) {
                // With no URL the click still dismisses, so this button never leaves the sheet
                // open.
                if (vipPopBean != null && !TextUtils.isEmpty(vipPopBean.getSubGotoUrl())) {
                    ChatNavigator.openUrl(getContext(), vipPopBean.getSubGotoUrl(), false);
                }
                dismissAllowingStateLoss();
            }
        });
    }

}
