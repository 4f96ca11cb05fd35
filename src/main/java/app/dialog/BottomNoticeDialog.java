/*
 * Shows a notice dialog at the bottom of the screen, built from a BoostPopInfo passed as a
 * fragment argument. The static show method puts the info into a Bundle and shows the fragment.
 * onCreate sets the style, inflateView creates the binding, and onViewCreated reads the info back
 * and fills the views. If the info is absent, the dialog closes at once. The action button opens
 * the info's link and closes the dialog; the cancel button only closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.calvodor.nayo.lib.model.BoostPopInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.BoostInfoFinishBinding;
import decoding.Messages;

public class BottomNoticeDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Read from the arguments in onViewCreated; it stays null when no info was passed.
     */
    public BoostPopInfo bean;
    /**
     * Assigned in inflateView, so it is null until the view has been inflated.
     */
    public BoostInfoFinishBinding binding;

    public static void show(FragmentManager fragmentManager, BoostPopInfo boostPopInfo) {
        BottomNoticeDialog dialog = new BottomNoticeDialog();
        Bundle bundle = new Bundle();
        // A null info leaves the bundle empty, which makes onViewCreated dismiss the dialog
        // straight away.
        if (boostPopInfo != null) {
            bundle.putSerializable(Messages.decode(new byte[]{}, new byte[]{}), boostPopInfo);
        }
        dialog.setArguments(bundle);

        dialog.show(fragmentManager, Messages.decode(new byte[]{}, new byte[]{}));
    }

    // Click handler shared with the cancel button listener.
    public static void dismissOnClick(BottomNoticeDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Static accessor for the binding; it returns null before inflateView has run.
     */
    public static BoostInfoFinishBinding getBinding(BottomNoticeDialog dialog) {
        return dialog.binding;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width and is only
        // as tall as its content.
        window.setLayout(-1, -2);
        // 80 is Gravity.BOTTOM, which anchors the window to the bottom edge.
        window.setGravity(80);

        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = BoostInfoFinishBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or it will not take effect.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            bean = (BoostPopInfo) getArguments().getSerializable(Messages.decode(new byte[]{}, new byte[]{}));
        }

        // Any view setup below reads bean, so the dialog is closed before it can run with no info.
        if (bean == null) {
            dismissAllowingStateLoss();
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // Pads the bottom of the content by the system bar inset so the buttons sit above
                // the navigation bar. The insets are returned unconsumed so other views still
                // receive them.
                binding.clContent.setPadding(0, 0, 0, systemBarInsets.bottom);
                return insets;
            }
        });

        binding.ivPopBoost.setImageResource(R.mipmap.icon_boost_to_use);
        // Both branches set visibility explicitly, so a null or empty title always hides the view.
        if (TextUtils.isEmpty(bean.getTitle())) {
            binding.tvPopBoostTitle.setVisibility(View.GONE);
        } else {
            binding.tvPopBoostTitle.setVisibility(View.VISIBLE);
            binding.tvPopBoostTitle.setText(bean.getTitle());
        }

        int warnTextColor = Color.parseColor(Messages.decode(new byte[]{}, new byte[]{}));

        ForegroundColorSpan warnTextColorSpan = new ForegroundColorSpan(warnTextColor);
        binding.tvPopBoostContent.setText(SpanTextUtils.buildSpannedText(bean.getContent(), false, warnTextColorSpan));

        binding.tvPopBoostBtn.setText(bean.getButtonName());
        binding.tvPopBoostBtn.setOnClickListener(v -> {
            // The link is opened first, while the fragment is still attached and getContext() is
            // not null, and only then is the dialog dismissed.
            ChatNavigator.openLink(getContext(), bean.getButtonGotoUrl(), false);
            dismissAllowingStateLoss();
        });

        if (TextUtils.isEmpty(bean.getCancelButtonName())) {
            binding.tvPopBoostCancel.setVisibility(View.GONE);
        } else {
            binding.tvPopBoostCancel.setVisibility(View.VISIBLE);
            binding.tvPopBoostCancel.setText(bean.getCancelButtonName());
        }

        // The listener is attached even when the cancel view is hidden.
        binding.tvPopBoostCancel.setOnClickListener(new DismissDialogClickListener(this));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
