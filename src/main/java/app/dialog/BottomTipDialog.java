/*
 * Shows a full-width tip dialog anchored to the bottom of the screen, built from a BottomTipBean.
 * show packs the bean into the fragment arguments under a decoded key, and onViewCreated reads it
 * back with the same key, dismissing at once if it is absent. The view shows a title, a subtitle
 * with a colored span, a photo whose URL comes from KeyValueStore, and a button whose click
 * broadcasts a tab switch to R.id.tabLike before closing. A bottom spacer follows the system bar
 * inset.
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
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BottomTipBean;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.SeeMeDialogBinding;
import app.event.TabSwitchEvent;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import app.config3.StringTable;

/**
 * 底部提示弹窗
 */
public class BottomTipDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Filled from the arguments in onViewCreated; stays null when show was given a null bean.
     */
    public BottomTipBean tip;
    /**
     * Set in inflateView, so it can only be used from onViewCreated on.
     */
    public SeeMeDialogBinding binding;

    /**
     * A null tip leaves the Bundle empty; the dialog is still shown and then dismisses itself in
     * onViewCreated.
     */
    public static void show(FragmentManager manager, BottomTipBean tip) {
        BottomTipDialog dialog = new BottomTipDialog();
        Bundle args = new Bundle();
        if (null != tip) {
            args.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), tip);
        }
        dialog.setArguments(args);
        dialog.show(manager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width, content height, pinned to the bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SeeMeDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the DialogFragment builds its Dialog, or the Dialog
        // is created without it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != getArguments()) {
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                tip = (BottomTipBean) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Covers both a missing key and a stored null; no views are filled in either case.
        if (null == tip) {
            dismissAllowingStateLoss();
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = WindowInsetsUtils.getSystemBarInsets(insets);
                // The height is at least 1 pixel: a 48-pixel bottom inset gives 48, while a zero
                // inset gives 1 rather than 0.
                binding.bottomBar.getLayoutParams().height = Math.max(systemBars.bottom, 1);
                return insets;
            }
        });

        binding.successTitle.setText(tip.getTitle());
        // The color string comes from the decoder; Color.parseColor throws
        // IllegalArgumentException if it is not a valid color string.
        int color = Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        binding.successSubtitle.setText(SpanTextUtils.buildSpannedText(tip.getSubTitle(), false, span));
        // The photo URL is read from the default KeyValueStore under StringTable.photoUrlKey, not
        // from the tip.
        ImageLoader.load( binding.photo, KeyValueStore.getDefaultInstance().getString(StringTable.photoUrlKey), 0, 0);
        // A null or empty button name falls back to the got_it string resource.
        if (TextUtils.isEmpty(tip.getButtonName())) {
            binding.successButton.setText(R.string.got_it);
        } else {
            binding.successButton.setText(tip.getButtonName());
        }
        binding.successButton.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                // The event is sent before dismissing, so the tab switch is requested even though
                // the dialog is closing.
                EventBus.sendEventGlobal(new TabSwitchEvent(R.id.tabLike));
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; returns null.
        return null;
    }
}
