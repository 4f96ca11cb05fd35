/*
 * Shows a centered popup built from a PopupDialogInfo passed in the fragment arguments. The static
 * show methods pack the data into a Bundle and show the fragment; onViewCreated reads it back,
 * updateViews fills the title, image, content, tag and up to two buttons, and each button either
 * opens its goto URL through ChatNavigator or reports itself to an optional listener, then
 * dismisses. The listener is kept in a field set before show, not in the arguments. Dismissing a
 * popup whose pop time is QUITE_CHAT_PAGE triggers PendingDispatcher.dispatchPending.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.SpanTextUtils;

import app.binding.DialogSystemAlertBinding;
import listener.SingleClickListener;
import image.ImageLoader;
import decoding.DecoderHolder;

public class PopupDialogFragment extends DismissTrackingDialog<BasePresenter> {

    /**
     * Same as showWithListener with no listener, so a button without a goto URL only dismisses the
     * dialog.
     */
    public static void show(FragmentManager fragmentManager, PopupDialogInfo popupData) {
        showWithListener(fragmentManager, popupData, null);
    }

    public static void showWithListener(FragmentManager fragmentManager, PopupDialogInfo popupData, OnButtonClickListener listener) {
        PopupDialogFragment fragment = new PopupDialogFragment();
        Bundle args = new Bundle();
        // With null data the Bundle stays empty, so onViewCreated leaves popupData null and
        // updateViews only makes the dialog cancelable.
        if (popupData != null) {
            args.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), popupData);
        }
        // The listener lives only in this instance's field and is not stored in the arguments
        // Bundle.
        fragment.setListener(listener);
        fragment.setArguments(args);
        fragment.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void configureWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.configureWindow(dialog, window);
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, giving full screen
        // width and a height taken from the content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Filled from the arguments in onViewCreated; it stays null until then, or for good when no
     * data was passed.
     */
    public PopupDialogInfo popupData;
    public DialogSystemAlertBinding binding;
    public OnButtonClickListener listener;

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BasePresenter createPresenter() {
        // This popup uses no presenter, so the base class gets null.
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSystemAlertBinding.inflate(inflater,null,false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only popups tied to leaving the chat page release pending work here, however they were
        // dismissed: button, close icon or cancel.
        if(popupData!=null&& PopTime.QUITE_CHAT_PAGE.name().equals(popupData.getPopTime())){
            PendingDispatcher.dispatchPending();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before updateViews and before any click handler runs, since
        // all of them depend on popupData.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            popupData = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        updateViews();
        // The close icon dismisses without any listener callback; dismissAllowingStateLoss avoids
        // the state-loss exception if the click lands after state is saved.
        binding.ivPopupNotifyClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvPopupNotifyConsent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The consent button maps to index 0. With no buttons it is hidden in updateViews,
                // and this handler does nothing.
                if (popupData != null && popupData.getButtons() != null && !popupData.getButtons().isEmpty()) {
                    // A non-empty goto URL takes priority: the URL is opened and the listener is
                    // not called. For example, buttons [{name "OK", url ""}] lead to
                    // listener.onButtonClick(0, "OK"), then dismissal.
                    if (!TextUtils.isEmpty(popupData.getButtons().get(0).getGotoUrl())) {
                        ChatNavigator.open(getContext(), popupData.getButtons().get(0).getGotoUrl(), false);
                        dismissAllowingStateLoss();
                    } else {
                        if (listener != null) {
                            listener.onButtonClick(0, popupData.getButtons().get(0).getName());
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
        binding.tvPopupNotifyCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The cancel button maps to index 1, so it needs at least two buttons; its
                // branches mirror the consent handler.
                if (popupData != null && popupData.getButtons() != null && popupData.getButtons().size() > 1) {
                    if (!TextUtils.isEmpty(popupData.getButtons().get(1).getGotoUrl())) {
                        ChatNavigator.open(getContext(), popupData.getButtons().get(1).getGotoUrl(), false);
                        dismissAllowingStateLoss();
                    } else {
                        if (listener != null) {
                            listener.onButtonClick(1, popupData.getButtons().get(1).getName());
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    private void updateViews() {
        if (popupData != null) {
            // Each section is shown only when its data is present. An empty title, image URL,
            // content or tag collapses that view instead of leaving a blank gap.
            if (popupData.isHasCloseButton()) {
                binding.ivPopupNotifyClose.setVisibility(View.VISIBLE);
            } else {
                binding.ivPopupNotifyClose.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(popupData.getTitle())) {
                binding.tvPopupNotifyTitle.setVisibility(View.GONE);
            } else {
                binding.tvPopupNotifyTitle.setVisibility(View.VISIBLE);
                binding.tvPopupNotifyTitle.setText(popupData.getTitle());
            }

            if (TextUtils.isEmpty(popupData.getImageUrl())) {
                binding.ivNotifyPic.setVisibility(View.GONE);
            } else {
                binding.ivNotifyPic.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.ivNotifyPic, popupData.getImageUrl(), 0, 0);
            }
            if (TextUtils.isEmpty(popupData.getContent())) {
                binding.tvPopupNotifyContent.setVisibility(View.GONE);
                binding.scNotifyContent.setVisibility(View.GONE);
            } else {
                binding.tvPopupNotifyContent.setVisibility(View.VISIBLE);
                binding.scNotifyContent.setVisibility(View.VISIBLE);
                // Color and style are resource ids, with 0 meaning unset. A style that sets its
                // own text color replaces the color applied just above.
                if (popupData.getContentColor() != 0) {
                    binding.tvPopupNotifyContent.setTextColor(ContextCompat.getColor(getContext(), popupData.getContentColor()));
                }
                if (popupData.getContentStyle() != 0) {
                    TextViewCompat.setTextAppearance(binding.tvPopupNotifyContent, popupData.getContentStyle());
                }
                // The content goes through SpanTextUtils.buildSpannedText rather than being set as
                // plain text.
                binding.tvPopupNotifyContent.setText(SpanTextUtils.buildSpannedText(popupData.getContent(), false));
            }

            if (TextUtils.isEmpty(popupData.getNameTag())) {
                binding.tvPopupNotifyTag.setVisibility(View.GONE);
            } else {
                binding.tvPopupNotifyTag.setVisibility(View.VISIBLE);
                binding.tvPopupNotifyTag.setText(popupData.getNameTag());
            }

            if (popupData.getButtons() == null || popupData.getButtons().isEmpty()) {
                binding.tvPopupNotifyCancel.setVisibility(View.GONE);
                binding.tvPopupNotifyConsent.setVisibility(View.GONE);
            } else {
                binding.tvPopupNotifyConsent.setVisibility(View.VISIBLE);
                binding.tvPopupNotifyConsent.setText(popupData.getButtons().get(0).getName());
                // A single button shows only the consent button; the second label comes from index
                // 1.
                if (popupData.getButtons().size() > 1) {
                    binding.tvPopupNotifyCancel.setVisibility(View.VISIBLE);
                    binding.tvPopupNotifyCancel.setText(popupData.getButtons().get(1).getName());
                }
            }

            // Only isCanClose false locks the dialog: back presses and outside taps no longer
            // dismiss it, leaving the buttons or the close icon. When it is true, the dialog keeps
            // its current setting.
            if (!popupData.isCanClose()) {
                if (getDialog() != null) {
                    getDialog().setCancelable(false);
                    getDialog().setCanceledOnTouchOutside(false);
                }
            }
        } else {
            // With no data there are no buttons, so the dialog is made cancelable to keep it
            // dismissible.
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
        }
    }

    /**
     * Receives the zero-based button index and that button's name. It is called only for buttons
     * that have no goto URL.
     */
    public interface OnButtonClickListener {
        void onButtonClick(int index, String text);
    }
}
