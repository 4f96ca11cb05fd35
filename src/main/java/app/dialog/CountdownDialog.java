/*
 * Shows a small overlay window near a given screen point that runs a two-second circular countdown
 * and closes itself when it ends. The static show method packs the coordinates into the fragment
 * arguments. setupWindow makes the window wrap its content at the top-left without dimming the
 * screen or taking touches. onViewCreated reads the arguments back, positions the window and
 * starts the countdown.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogComboGiftAnimBinding;
import app.ui.CountdownView2;

import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;

import decoding.DecoderHolder;

public class CountdownDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * x and y are window offsets from the top-left corner, because setupWindow sets top-start
     * gravity; onViewCreated is the place that reads them back.
     */
    public static void show(FragmentManager fragmentManager, int x, int y) {
        CountdownDialog dialog = new CountdownDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(DecoderHolder.decoder.decode(new byte[]{40}, new byte[]{}), x);
        bundle.putInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), y);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, dialogTag);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Flag 2 is FLAG_DIM_BEHIND, so clearing it leaves the screen behind undimmed. The flags
        // added below, 32, 8 and 16, are FLAG_NOT_TOUCH_MODAL, FLAG_NOT_FOCUSABLE and
        // FLAG_NOT_TOUCHABLE, so touches and key input reach the window underneath.
        window.clearFlags(2);
        window.setLayout(-2, -2);
        // 8388659 is Gravity.TOP | Gravity.START, which makes the attribute x and y set in
        // onViewCreated offsets from the top-left corner.
        window.setGravity(8388659);
        window.addFlags(32);
        window.addFlags(8);
        window.addFlags(16);
    }

    @NonNull
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogComboGiftAnimBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Positioning is skipped when the arguments or the window are missing, but the countdown
        // below still starts.
        if (getArguments() != null && getDialog() != null && getDialog().getWindow() != null) {
            int x = getArguments().getInt(DecoderHolder.decoder.decode(new byte[]{-82}, new byte[]{}));
            int y = getArguments().getInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            // Subtracting half of 108dp centres a 108dp-wide window horizontally on x. For
            // example, if dpToPx returns 324 for 108dp, then x = 500 puts the left edge at 500 -
            // 162 = 338.
            getDialog().getWindow().getAttributes().x = x - DisplayUtils.dpToPx(getContext(), 108.0f) / 2;
            getDialog().getWindow().getAttributes().y = y;
        }
        // The countdown lasts 2000 ms on a transparent background (0), and both colors are -1,
        // which is opaque white. When it finishes, the listener dismisses the dialog, allowing
        // state loss so it can still close after the host has saved its state.
        binding.comboView.setTotalTimeMs(2000);
        binding.comboView.setBgColor(0);
        binding.comboView.setCircleProgressBgColor(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
        binding.comboView.setColors(new int[]{-1, -1});
        binding.comboView.start();
        binding.comboView.setOnCounterListener(new CountdownView2.OnCounterListener() {
            @Override
            public void onFinish() {
                CountdownDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    ////////////////////////////////////////////////////////////////
    public static final String dialogTag = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public DialogComboGiftAnimBinding binding;
}
