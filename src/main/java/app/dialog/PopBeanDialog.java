/*
 * Shows a full-screen popup that cannot be cancelled, built from a PopupConfig.AfterPopBean passed
 * through the fragment arguments. show stores the bean under an argument key, and onViewCreated
 * reads it back, dismissing at once when it is absent. The title, optional content, image and
 * button label all come from the bean. With back presses and outside taps disabled, the action
 * button is what closes the popup, after it opens the bean's button URL.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.ClubSuccessDialogBinding;

import com.calvodor.nayo.lib.model.PopupConfig;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.ChatNavigator;

import listener.SingleClickListener;
import image.ImageLoader;
import decoding.DecoderHolder;

public class PopBeanDialog extends BaseDialogFragment<BasePresenter> {
    public static void show(FragmentManager fragmentManager, PopupConfig.AfterPopBean popBean) {
        PopBeanDialog dialog = new PopBeanDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), popBean);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the window covers the whole screen.
        window.setLayout(-1, -1);
        window.setGravity(17);
        // These two calls stop the back key and outside taps from closing the dialog, which leaves
        // the action button as the way to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }

    @NonNull
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = ClubSuccessDialogBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            this.popBean = (PopupConfig.AfterPopBean) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null bean, whether from missing arguments or a missing value, closes the dialog before
        // any view is bound, so the code below can use popBean without further checks.
        if (popBean == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.popTitle.setText(popBean.getTitle());
        // Null or empty content hides the content view (8 is View.GONE) rather than leaving a
        // blank line; 0 is View.VISIBLE.
        if (TextUtils.isEmpty(popBean.getContent())) {
            binding.popContent.setVisibility(8);
        } else {
            binding.popContent.setVisibility(0);
            binding.popContent.setText(popBean.getContent());
        }

        binding.actionText.setText(popBean.getBtnName());
        ImageLoader.load(binding.popImage, popBean.getNormalUrl(), 0, 0);
        // A tap opens the button URL through ChatNavigator only while popBean is still set, and
        // then always dismisses the popup; 800 ms is the interval handed to SingleClickListener.
        binding.actionText.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View view) {
                if (popBean != null) {
                    ChatNavigator.openUrl(getContext(),
                            popBean.getBtnUrl(), false);
                }
                dismissAllowingStateLoss();
            }
        });

    }

    ///////////////////////////////////////////////
    public PopupConfig.AfterPopBean popBean;
    public ClubSuccessDialogBinding binding;
}
