/*
 * Shows a full-screen, centred image popup described by a PopupDialogInfo. show() stores the info
 * in the arguments, and onViewCreated reads it back. A missing info dismisses at once; otherwise
 * setupViews sets cancelability, the image source, the close button and click-through navigation.
 * On dismiss, a popup whose pop time equals the QUITE_CHAT_PAGE name triggers
 * PendingDispatcher.dispatchPending, so that work waits until this popup closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.binding.SystemImageDialogBinding2;
import listener.SingleClickListener;
import decoding.DecoderHolder;
import image.ImageLoader;

import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PendingDispatcher;

public class CustomAlertDialog2 extends DismissTrackingDialog<BasePresenter> {
    /**
     * Null until onViewCreated reads the arguments; onDismiss checks it, so a popup dismissed
     * without an info skips the pending dispatch.
     */
    public PopupDialogInfo alertBean;
    public SystemImageDialogBinding2 binding;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SystemImageDialogBinding2 inflate = SystemImageDialogBinding2.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.rootView;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // -1 is MATCH_PARENT for both width and height, and gravity 17 is Gravity.CENTER.
        window.setLayout(-1, -1);
        window.setGravity(17);
        setStatusBarAppearance(false, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        PopTime quiteChatPage = PopTime.QUITE_CHAT_PAGE;
        PopupDialogInfo popupDialogInfo = this.alertBean;
        // The enum's name string is compared against getPopTime. Any other value, or a null pop
        // time, leaves pending work undispatched.
        if (popupDialogInfo != null && quiteChatPage.name().equals(popupDialogInfo.getPopTime())) {
            PendingDispatcher.dispatchPending();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            this.alertBean = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // Without an info the popup closes immediately; setupViews is reached only with a non-null
        // alertBean.
        if (this.alertBean == null) {
            dismissAllowingStateLoss();
        } else {
            setupViews();
        }
    }

    private void setupViews() {
        boolean hasCloseButton = true;
        if (getDialog() != null) {
            PopupDialogInfo popupDialogInfo = this.alertBean;
            // When isCanClose is false, both back-press and outside-tap cancelling are turned off,
            // so only the close icon or an image tap can dismiss the popup.
            if (popupDialogInfo == null || popupDialogInfo.isCanClose()) {
                getDialog().setCanceledOnTouchOutside(true);
                getDialog().setCancelable(true);
            } else {
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
            }
        }
        // A resource id of 0 means no bundled image, so the image URL is loaded instead.
        if (this.alertBean.getImageRes() != 0) {
            ImageLoader.loadResource(this.binding.ivSystemImage, this.alertBean.getImageRes(), 0, 0);
        } else {
            ImageLoader.loadUrl(this.binding.ivSystemImage, this.alertBean.getImageUrl(), 0, 0);
        }
        PopupDialogInfo popupDialogInfo2 = this.alertBean;
        // The close icon shows only when the info asks for it: 0 is VISIBLE and 8 is GONE.
        if (popupDialogInfo2 == null || !popupDialogInfo2.isHasCloseButton()) {
            hasCloseButton = false;
        }
        if (hasCloseButton) {
            this.binding.ivSystemImageClose.setVisibility(0);
        } else {
            this.binding.ivSystemImageClose.setVisibility(8);
        }
        this.binding.ivSystemImageClose.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View view) {
                CustomAlertDialog2.this.dismissAllowingStateLoss();
            }
        });
        // The image is a link when imageGotoUrl is non-empty; either way the tap dismisses the
        // popup.
        this.binding.ivSystemImage.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View view) {
                if (CustomAlertDialog2.this.alertBean != null && !TextUtils.isEmpty(CustomAlertDialog2.this.alertBean.getImageGotoUrl())) {
                    ChatNavigator.navigate(CustomAlertDialog2.this.getActivity(), CustomAlertDialog2.this.alertBean.getImageGotoUrl(), false);
                }
                CustomAlertDialog2.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * A null bean leaves the arguments empty, so the new fragment dismisses itself as soon as its
     * view is created.
     */
    public static void show(FragmentManager fragmentManager, PopupDialogInfo bean) {
        CustomAlertDialog2 fragment = new CustomAlertDialog2();
        Bundle args = new Bundle();
        if (bean != null) {
            args.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), bean);
        }
        fragment.setArguments(args);
        fragment.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }
}
