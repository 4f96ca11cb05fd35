/*
 * Shows a full-width tip dialog at the bottom of the screen, with no presenter, whose single
 * button opens the purchase dialog and then closes this one. binding is set in inflateView and
 * read in onViewCreated, so it is null until the view has been inflated.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.UnlockSpicyBoxTipsBinding;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;

import decoding.DecoderHolder;

public class ConfirmDialogFragment extends BaseDialogFragment<BasePresenter> {

    public UnlockSpicyBoxTipsBinding binding;

    /**
     * Shows a new instance under the tag returned by DecoderHolder.Messages.decode.
     */
    public static void open(FragmentManager manager) {
        BaseDialogFragment<BasePresenter> fragment = new ConfirmDialogFragment();
        fragment.show(manager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width and wrap-content height, anchored to the bottom edge, so the dialog sits as a
        // bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UnlockSpicyBoxTipsBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here
        // rather than in setupWindow.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btn.setOnClickListener(new listener.SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // 打开充值
                PurchaseDialog3.showFrom(getParentFragmentManager(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // The purchase dialog goes to the parent manager, so it stays on screen after this
                // dialog closes. Allowing state loss means a tap that arrives after the state was
                // saved does not throw.
                dismissAllowingStateLoss();
            }
        });
    }
}
