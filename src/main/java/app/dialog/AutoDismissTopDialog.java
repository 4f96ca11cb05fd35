/*
 * Shows a short-lived banner pinned to the top of the screen that closes itself three seconds
 * after it starts. showForBoxType packs a box type string into the arguments. onViewCreated reads
 * it back, creates the handler, fills both text views and sets up a tap on the root that
 * broadcasts BoxTypeEventB with that value before closing. onStart posts the timed dismissal on
 * the handler, and onDestroyView removes it so it cannot fire after the view is gone.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import decoding.DecoderHolder;

import app.binding.TrendPubMsgDialogBinding;

import app.event.BoxTypeEventB;

import listener.SingleClickListener;

import app.base.BaseDialogFragment;

public class AutoDismissTopDialog extends BaseDialogFragment<BasePresenter> {

    public static final String DECODED_TEXT = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public TrendPubMsgDialogBinding binding;
    /**
     * Created in onViewCreated and used by onStart; onDestroyView checks it for null before
     * clearing any pending dismissal.
     */
    public Handler handler;
    /**
     * Read from the arguments in onViewCreated and passed unchanged into the click event; it is
     * null if the caller passed null.
     */
    public String boxType;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public static void showForBoxType(FragmentManager fragmentManager, String boxType) {
        AutoDismissTopDialog dialog = new AutoDismissTopDialog();
        Bundle bundle = new Bundle();
        bundle.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), boxType);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // With no dim, the screen below stays fully visible while the banner shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // NOT_TOUCH_MODAL sends touches outside the window to the window behind, and NOT_FOCUSABLE
        // leaves key input with the activity, so the banner does not block the screen under it.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        setStatusBarAppearance(false, false);
    }

    @Nullable
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument is not used here.
        binding = TrendPubMsgDialogBinding.inflate(inflater, null, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless top-slide style takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_top_slide);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending timed dismissal so it cannot run against a destroyed view.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Posted on every start, so the banner closes 3000 ms after it becomes visible;
        // dismissAllowingStateLoss avoids an exception if state has already been saved when the
        // timer fires.
        handler.postDelayed(this::dismissAllowingStateLoss, 3000);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments there is no box type to report, so the banner closes at once.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }

        boxType = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        // Moves the content container below the system bars. With a top inset of 63 px, the
        // container's top margin becomes 63, so the text is not drawn under the status bar. The
        // margin is only written when the container's params support margins.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
                Insets statusBars = WindowInsetsUtils.getSystemBarInsets(windowInsetsCompat);
                ViewGroup.LayoutParams statusBarParams = binding.flContainer.getLayoutParams();

                if (statusBarParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) binding.flContainer.getLayoutParams()).topMargin = statusBars.top;
                }

                // The insets are returned without being consumed, so child views still receive
                // them.
                return windowInsetsCompat;
            }
        });

        // A no-argument Handler binds to the calling thread's looper; onViewCreated runs on the
        // main thread, so the delayed dismissal runs on the UI thread.
        handler = new Handler();

        binding.tvMsgNotify.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.tvAction.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

        // A tap anywhere on the banner publishes the box type globally and then closes the banner.
        binding.rootView.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View view) {
                EventBus.sendEventGlobal(new BoxTypeEventB(boxType));

                dismissAllowingStateLoss();
            }
        });

    }

}
