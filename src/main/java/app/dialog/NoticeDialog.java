/*
 * Shows a bottom-anchored notice built from a serializable DialogInfo, with a primary button and
 * an optional secondary button. newInstance stores the model and shows the fragment. onViewCreated
 * reads the model back only when its key is present, sets the button labels with fallbacks, places
 * the bottom view above the system bar and wires the close, primary and secondary clicks. Unlike
 * ActionDialog, a missing model does not close the dialog. Instead, the primary button reads
 * got_it and the secondary button is hidden.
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
import com.calvodor.nayo.lib.model.DialogInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import app.base.BaseDialogFragment;
import app.binding.DialogBuySvipSuccessBinding;
import decoding.StringDecoder;
import listener.SingleClickListener;
import decoding.DecoderHolder;

public class NoticeDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Null when the key is absent or a null model was passed. Every use below checks for null
     * first.
     */
    public DialogInfo data;
    public DialogBuySvipSuccessBinding binding;

    public static void newInstance(FragmentManager manager, DialogInfo data) {
        NoticeDialog dialog = new NoticeDialog();
        Bundle bundle = new Bundle();
        StringDecoder decoder = DecoderHolder.decoder;
        // Null data is stored as is, and onViewCreated then reads null back.
        bundle.putSerializable(decoder.decode(new byte[]{}, new byte[]{}), data);
        dialog.setArguments(bundle);
        dialog.show(manager, decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull  Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBuySvipSuccessBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            StringDecoder decoder = DecoderHolder.decoder;
            if (getArguments().containsKey(decoder.decode(new byte[]{}, new byte[]{}))) {
                data = (DialogInfo) getArguments().getSerializable(decoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Both dp values are converted to pixels once, outside the listener, and captured as
        // finals for every later inset dispatch.
        final int bottomButton = DisplayUtils.dpToPx(getContext(), 48);
        final int bottomOffset = DisplayUtils.dpToPx(getContext(), 24);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public @NonNull WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets insets1 = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewBottom.getLayoutParams();
                // When the bottom inset exceeds the 24 dp offset, the margin is that offset plus
                // the inset; otherwise it is a fixed 48 dp. At 3x density, the offset is 72 px and
                // the fixed value 144 px, so a 126 px inset gives 198 px and a 60 px inset gives
                // 144 px.
                params.bottomMargin = insets1.bottom > bottomOffset ? bottomOffset + insets1.bottom : bottomButton;
                // The margin is changed in place on the existing layout params, so requestLayout
                // is needed before the new value takes effect.
                binding.viewBottom.requestLayout();
                return insets;
            }
        });

        // Falls back to the got_it string when there is no model or its button name is empty.
        if (data != null && !TextUtils.isEmpty(data.getBtnName())) {
            binding.tvBtn.setText(data.getBtnName());
        } else {
            binding.tvBtn.setText(getString(R.string.got_it));
        }

        // The secondary button is shown only when it has a label. Otherwise it is GONE, so its
        // click handler below can fire only for a labelled button.
        if (data != null && !TextUtils.isEmpty(data.getSubBtnName())) {
            binding.tvSubBtn.setVisibility(View.VISIBLE);
            binding.tvSubBtn.setText(data.getSubBtnName());
        } else {
            binding.tvSubBtn.setVisibility(View.GONE);
        }

        binding.ivClose.setOnClickListener(new DismissClickListener2(this));
        // The primary button only dismisses and opens nothing.
        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Built with 500L, unlike the no-argument listeners elsewhere. It opens subGotoUrl when
        // one is set, then always dismisses.
        binding.tvSubBtn.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                if(data!= null&& !TextUtils.isEmpty(data.getSubGotoUrl())){
                    ChatNavigator.openUrl(getContext(), data.getSubGotoUrl(),false);
                }
                dismissAllowingStateLoss();
            }
        });
    }
}
