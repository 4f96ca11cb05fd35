/*
 * Shows a full-screen popup that is built from a PopupDialogInfo passed in through the fragment
 * arguments. showPopup creates the dialog and shows it. onViewCreated reads the popup back and
 * dismisses at once if there is none, then calls refreshViews, which applies cancelability,
 * images, up to two styled buttons and every click listener. The second button's behaviour lives
 * in handleSecondButton, which a tap, a ResetEvent for the rating-guide subtype, or the static
 * callSecondButton can trigger. On dismissal, popups whose pop time is QUITE_CHAT_PAGE release
 * queued work through PendingDispatcher.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calvodor.nayo.enums.NyPushSubType;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PendingDispatcher;

import app.binding.SystemImageDialogBinding;
import listener.SingleClickListener;
import decoding.DecoderHolder;
import app.event.ResetEvent;
import image.ImageLoader;

public class CustomAlertDialog extends DismissTrackingDialog<BasePresenter> {
    /**
     * Assigned in inflateView and read by refreshViews, so it is null until the view has been
     * inflated.
     */
    public SystemImageDialogBinding binding;

    /**
     * Filled in onViewCreated from the arguments; it stays null when no arguments or no popup were
     * passed, which makes the dialog dismiss itself.
     */
    public PopupDialogInfo popup;

    /**
     * With a null customAlertBean the bundle stays empty, so onViewCreated finds no popup and
     * dismisses the dialog straight away.
     */
    public static void showPopup(FragmentManager fragmentManager, PopupDialogInfo customAlertBean) {
        CustomAlertDialog dialog = new CustomAlertDialog();
        Bundle bundle = new Bundle();
        if (customAlertBean != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), customAlertBean);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry points let code that holds an instance read the popup or trigger the
     * second-button behaviour from outside.
     */
    public static PopupDialogInfo getPopup(CustomAlertDialog dialog) {
        return dialog.popup;
    }

    public static void callSecondButton(CustomAlertDialog dialog) {
        dialog.handleSecondButton();
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Fills the whole window and centres the content, so the image layout controls what is
        // visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SystemImageDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The pop time is compared as the exact enum name, which is case-sensitive; a null pop
        // time never matches, so nothing is dispatched.
        if (popup != null) {
            if (PopTime.QUITE_CHAT_PAGE.name().equals(popup.getPopTime())) {
                PendingDispatcher.dispatchPending();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            popup = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        if (popup == null) {
            // The state-loss-tolerant dismiss still works when this runs after the host's state
            // has been saved.
            dismissAllowingStateLoss();
            return;
        }

        // Only for the USER_RATE_GUIDE subtype: PendingDispatcher sorts its queue, and the
        // ResetEvent handler makes an incoming reset act like tapping the second button, running
        // its action and then dismissing.
        if (TextUtils.equals(NyPushSubType.USER_RATE_GUIDE.name(), popup.getSubType())) {
            PendingDispatcher.sortPending();
            EventBus.registerEvent(this, new EventHandler<ResetEvent>() {
                @Override
                public String getEventType() {
                    return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onEvent(ResetEvent event) {
                    handleSecondButton();
                }
            });
        }

        refreshViews();
    }

    /**
     * Rebuilds all visible state from popup and reassigns every listener, so calling it again
     * after popup changes replaces the previous handlers rather than stacking them.
     */
    public final void refreshViews() {
        if (getDialog() != null) {
            // A null popup or one that can be closed allows back press and outside taps; otherwise
            // the user can only leave through the buttons or the close icon.
            if (popup == null || popup.isCanClose()) {
                getDialog().setCanceledOnTouchOutside(true);
                getDialog().setCancelable(true);
            } else {
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
            }
        }

        // A non-zero resource id takes precedence over the image URL.
        if (popup.getImageRes() != 0) {
            ImageLoader.loadResource(binding.ivSystemImage, popup.getImageRes(), 0, 0);
        } else {
            ImageLoader.loadUrl(binding.ivSystemImage, popup.getImageUrl(), 0, 0);
        }

        // The background is loaded only for a non-empty URL; otherwise the layout's default stays.
        if (!TextUtils.isEmpty(popup.getBackgroundImageUrl())) {
            ImageLoader.loadUrl(binding.ivSystemBg, popup.getBackgroundImageUrl(), 0, 0);
        }

        if (popup != null && popup.isHasCloseButton()) {
            binding.ivSystemImageClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivSystemImageClose.setVisibility(View.GONE);
        }

        // Both buttons are hidden first so a refresh with fewer buttons leaves no stale one
        // visible. For example, one entry shows only tvBtn1, and with three entries the third is
        // ignored.
        binding.tvBtn1.setVisibility(View.GONE);
        binding.tvBtn2.setVisibility(View.GONE);

        if (CollectionUtils2.isNotEmpty(popup.getButtons())) {
            binding.tvBtn1.setVisibility(View.VISIBLE);
            PopupDialogInfo.ButtonsBean buttonsBean = popup.getButtons().get(0);
            styleButton(binding.tvBtn1, buttonsBean);

            if (popup.getButtons().size() > 1) {
                binding.tvBtn2.setVisibility(View.VISIBLE);
                PopupDialogInfo.ButtonsBean buttonsBean2 = popup.getButtons().get(1);
                styleButton(binding.tvBtn2, buttonsBean2);
            }
        }

        binding.ivSystemImageClose.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.ivSystemImage.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // Tapping the image only navigates when a goto URL is set, and the dialog stays
                // open.
                if (popup != null && !TextUtils.isEmpty(popup.getImageGotoUrl())) {
                    ChatNavigator.openUrl(getActivity(), popup.getImageGotoUrl(), false);
                }
            }
        });

        binding.tvBtn1.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // Without buttons the tap simply dismisses. Otherwise the first entry's action
                // runs before its URL opens, and the dialog dismisses in every case.
                if (popup == null || !CollectionUtils2.isNotEmpty(popup.getButtons())) {
                    dismissAllowingStateLoss();
                    return;
                }

                PopupDialogInfo.ButtonsBean button = popup.getButtons().get(0);
                if (!TextUtils.isEmpty(button.getActionName())) {
                    ActionHelper.executeAction(button.getActionName(), button.getActionType(), null, null);
                }

                if (!TextUtils.isEmpty(button.getGotoUrl())) {
                    ChatNavigator.openUrl(getContext(), button.getGotoUrl(), false);
                }

                dismissAllowingStateLoss();
            }
        });

        binding.tvBtn2.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                handleSecondButton();
            }
        });
    }

    /**
     * Runs the second entry's action and then its URL only when at least two buttons exist, but
     * always dismisses, so a ResetEvent closes even a one-button popup.
     */
    public final void handleSecondButton() {
        if (popup != null && CollectionUtils2.isNotEmpty(popup.getButtons())) {
            if (popup.getButtons().size() > 1) {
                PopupDialogInfo.ButtonsBean button = popup.getButtons().get(1);
                if (!TextUtils.isEmpty(button.getActionName())) {
                    ActionHelper.executeAction(button.getActionName(), button.getActionType(), null, null);
                }

                if (!TextUtils.isEmpty(button.getGotoUrl())) {
                    ChatNavigator.openUrl(getActivity(), button.getGotoUrl(), false);
                }
            }
        }

        dismissAllowingStateLoss();
    }

    /**
     * set style for button
     */
    private void styleButton(TextView button, PopupDialogInfo.ButtonsBean buttonBean) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, so
        // each colour field must be empty or a valid colour.
        button.setText(buttonBean.getName());
        if (!TextUtils.isEmpty(buttonBean.getTitleColorStr())) {
            button.setTextColor(Color.parseColor(buttonBean.getTitleColorStr()));
        }

        // Each button gets its own drawable; the 1dp stroke is added only when a border colour is
        // given.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        if (!TextUtils.isEmpty(buttonBean.getBorderColorStr())) {
            shapeDrawable.setStrokeColor(ColorStateList.valueOf(Color.parseColor(buttonBean.getBorderColorStr())));
            shapeDrawable.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.0F));
        }

        if (!TextUtils.isEmpty(buttonBean.getBgColorStr())) {
            shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor(buttonBean.getBgColorStr())));
        }

        ShapeAppearanceModel.Builder shapeBuilder = shapeDrawable.getShapeAppearanceModel().toBuilder();
        // Every corner is rounded by 25dp converted to pixels for the current display.
        shapeBuilder.setAllCorners(CornerFamily.ROUNDED, DisplayUtils.dpToPx(getContext(), 25.0F));
        shapeDrawable.setShapeAppearanceModel(shapeBuilder.build());
        button.setBackground(shapeDrawable);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
