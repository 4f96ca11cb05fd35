/*
 * Shows a full-width dialog anchored to the bottom of the screen, built from a serialized
 * PopupDialogInfo passed in the fragment arguments. The static show method packs the bean into a
 * Bundle and attaches an optional button listener. onViewCreated reads the bean back, applies
 * window insets, fills the views through updateViews and hooks up the close, consent and cancel
 * clicks. Consent maps to button index 0 and cancel to index 1: a non-empty goto URL is opened
 * instead of notifying the listener, and each handled click dismisses the dialog allowing state
 * loss. When the bean's pop time names QUITE_CHAT_PAGE, dismissal triggers
 * PendingDispatcher.dispatchPending.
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
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.SystemAlertDialogBinding;
import image.ImageLoader;
import listener.SingleClickListener;
import decoding.StringTable;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import com.calvodor.nayo.utils.ChatNavigator;

public class BottomPopupDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Set in inflateView and read by updateViews, the insets listener and getBinding; it is null
     * until the view is inflated.
     */
    public SystemAlertDialogBinding binding;
    /**
     * Null when the arguments hold no bean; updateViews and both click handlers check for that
     * before using it.
     */
    public PopupDialogInfo popupBean;
    /**
     * Held only in this field and not in the arguments, so a fragment that the system recreates
     * starts with no listener unless one is set again.
     */
    public OnButtonClickListener buttonListener;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width, height wraps content
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Combined with the MATCH_PARENT width, this places the window edge to edge along the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        // 使用 BaseDialogFragment 的状态栏配置
        setStatusBarAppearance(true, true);
    }

    /**
     * 重写基类方法，创建并返回弹窗视图
     */
    @Override
    public View inflateView(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and not attached, so the root view is handed back to the
        // base class unattached.
        binding = SystemAlertDialogBinding.inflate(inflater, null, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here
        // rather than in onViewCreated.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this dialog.
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // popTime is stored as a string, so it is matched against the enum constant's name; a null
        // bean or any other pop time skips the dispatch.
        if (popupBean != null && PopTime.QUITE_CHAT_PAGE.name().equals(popupBean.getPopTime())) {
            PendingDispatcher.dispatchPending();
        }

    }

    /**
     * 重写基类方法，初始化视图和数据
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bean is read only when the key is present; otherwise popupBean stays null and
        // updateViews takes its cancelable branch.
        if (getArguments() != null && getArguments().containsKey(StringTable.decoder.decode(new byte[]{}, new byte[]{}))) {
            popupBean = (PopupDialogInfo) getArguments().getSerializable(StringTable.decoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Apply navigation bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull androidx.core.view.WindowInsetsCompat insets) {
                androidx.core.graphics.Insets systemBars = WindowInsetsUtils.getSystemBarInsets(insets);
                // Bottom padding equal to the system bars' bottom inset keeps the content and
                // buttons clear of the navigation bar; the insets are returned unchanged, so child
                // views still receive them.
                binding.contentLayout.setPadding(0, 0, 0, systemBars.bottom);
                return insets;
            }
        });

        // Runs after popupBean is read so the views reflect the bean, and at a point where
        // getDialog already returns the created dialog.
        updateViews();

        // 关闭按钮
        binding.closeImage.setOnClickListener(new DismissClickListener(this));
        // Consent is tied to button 0; with a null bean or a null or empty button list, the click
        // does nothing and the dialog stays open.
        binding.consentText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (popupBean != null && popupBean.getButtons() != null && !popupBean.getButtons().isEmpty()) {
                    // A non-empty goto URL takes precedence: the URL is opened and the listener is
                    // not called.
                    if (!TextUtils.isEmpty(popupBean.getButtons().get(0).getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), popupBean.getButtons().get(0).getGotoUrl(),false);
                        dismissAllowingStateLoss();
                    } else {
                        // Without a URL, the listener, if one is set, receives index 0 and the
                        // button's name; the dialog closes either way.
                        if (buttonListener != null) {
                            buttonListener.onButtonClick(0, popupBean.getButtons().get(0).getName());
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
        // Cancel is tied to button 1 and needs at least two buttons, otherwise the click does
        // nothing; it follows the same URL-first rule as consent.
        binding.cancelText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (popupBean != null && popupBean.getButtons() != null) {
                    if (popupBean.getButtons().size() > 1) {
                        if (!TextUtils.isEmpty(popupBean.getButtons().get(1).getGotoUrl())) {
                            ChatNavigator.openUrl(getContext(), popupBean.getButtons().get(1).getGotoUrl(),false);
                            dismissAllowingStateLoss();
                        } else {
                            if (buttonListener != null) {
                                buttonListener.onButtonClick(1, popupBean.getButtons().get(1).getName());
                            }
                            dismissAllowingStateLoss();
                        }
                    }
                }
            }
        });
    }

    private void updateViews() {
        // With no bean, the views keep their layout defaults, and the dialog can be closed with
        // the back key or by touching outside it.
        if (popupBean == null) {
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }

        } else {
            if (popupBean.isHasCloseButton()) {
                binding.closeImage.setVisibility(View.VISIBLE);
            } else {
                binding.closeImage.setVisibility(View.GONE);
            }

            // The title is shown when either text is present; the plain title wins over the span
            // title when both are set.
            if (!TextUtils.isEmpty(popupBean.getTitle()) || !TextUtils.isEmpty(popupBean.getSpanTitle())) {
                binding.titleText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(popupBean.getTitle())) {
                    binding.titleText.setText(popupBean.getTitle());
                } else if (!TextUtils.isEmpty(popupBean.getSpanTitle())) {
                    binding.titleText.setText(popupBean.getSpanTitle());
                }
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            // Handle image display (URL or local resource)
            if (TextUtils.isEmpty(popupBean.getImageUrl())) {
                // With no image URL, a non-zero local resource id still shows the image; with
                // neither, the image stays hidden.
                binding.picImage.setVisibility(View.GONE);
                if (popupBean.getImageRes() != 0) {
                    binding.picImage.setVisibility(View.VISIBLE);
                    binding.picImage.setImageResource(popupBean.getImageRes());
                }
            } else {
                // parseDimensions must return at least two entries, since indexes 0 and 1 are read
                // below.
                binding.picImage.setVisibility(View.VISIBLE);
                // Parse image dimensions from the URL
                int[] dimensions = AppUtils2.parseDimensions(popupBean.getImageUrl());
                // dp for popup image size default
                float defaultImageSize = 60f; // dp
                float divisor = 3f;
                int defaultWidth = DisplayUtils.dpToPx(getContext(), defaultImageSize);
                int defaultHeight = DisplayUtils.dpToPx(getContext(), defaultImageSize);

                // Calculate image size: use dimensions from the URL, otherwise use default
                int widthInDp = defaultWidth;
                int heightInDp = defaultHeight;
                // Both parsed values must be positive, or the 60dp square is kept. For example, a
                // URL that yields 300 by 150 gives 100 by 50, and those values are passed to
                // dpToPx.
                if (dimensions[0] > 0 && dimensions[1] > 0) {
                    float widthFloat = dimensions[0] / divisor;
                    float heightFloat = dimensions[1] / divisor;
                    widthInDp = DisplayUtils.dpToPx(getContext(), widthFloat);
                    heightInDp = DisplayUtils.dpToPx(getContext(), heightFloat);
                }

                // Written straight into the existing layout params before the image loads; both
                // values are dpToPx results even though the names say InDp.
                binding.picImage.getLayoutParams().width = widthInDp;
                binding.picImage.getLayoutParams().height = heightInDp;
                ImageLoader.loadImage(binding.picImage, popupBean.getImageUrl(), 0, 0);
            }

            // 内容文本处理
            if (TextUtils.isEmpty(popupBean.getContent())) {
                // The body text and its scroll container are shown or hidden together.
                binding.bodyText.setVisibility(View.GONE);
                binding.notifyScroll.setVisibility(View.GONE);
            } else {
                binding.bodyText.setVisibility(View.VISIBLE);
                binding.notifyScroll.setVisibility(View.VISIBLE);
                
                // 设置自定义内容颜色（如果传入）
                if (popupBean.getContentColor() != 0) {
                    // getContentColor holds a color resource id, which is resolved through
                    // ContextCompat; 0 keeps the layout's color.
                    binding.bodyText.setTextColor(ContextCompat.getColor(getContext(), 
                        popupBean.getContentColor()));
                }
                // 设置自定义文本样式（如果传入）
                if (popupBean.getContentStyle() != 0) {
                    // Applied after the custom color, so a text color defined in this style
                    // replaces it.
                    TextViewCompat.setTextAppearance(binding.bodyText, popupBean.getContentStyle());
                }
                binding.bodyText.setText(SpanTextUtils.buildSpannedText(popupBean.getContent(), false));
            }
            // 标签文本
            if (TextUtils.isEmpty(popupBean.getNameTag())) {
                binding.tagText.setVisibility(View.GONE);
            } else {
                binding.tagText.setVisibility(View.VISIBLE);
                binding.tagText.setText(popupBean.getNameTag());
            }
            // 按钮处理
            if (popupBean.getButtons() != null && !popupBean.getButtons().isEmpty()) {
                // 0=consent 1=cancel
                binding.consentText.setVisibility(View.VISIBLE);
                // With exactly one button only consent is filled in; cancelText's visibility is
                // not changed and stays as the layout defines it.
                binding.consentText.setText(popupBean.getButtons().get(0).getName());
                if (popupBean.getButtons().size() > 1) {
                    binding.cancelText.setVisibility(View.VISIBLE);
                    binding.cancelText.setText(popupBean.getButtons().get(1).getName());
                }
            } else {
                binding.cancelText.setVisibility(View.GONE);
                binding.consentText.setVisibility(View.GONE);
            }

            // 如果不可关闭，禁用返回键
            if (!popupBean.isCanClose() && getDialog() != null) {
                // This only turns cancelation off. A bean that allows closing leaves the dialog's
                // existing cancelable settings as they are, and the close image, when visible,
                // still dismisses.
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * 简洁地显示弹窗（不带按钮回调）
     *
     * @param fm        FragmentManager
     * @param popupBean 弹窗数据 bean
     */
    public static void showWithoutListener(FragmentManager fm, PopupDialogInfo popupBean) {
        // Equivalent to show with a null listener, so a button without a goto URL only dismisses
        // the dialog.
        show(fm, popupBean, null);
    }

    /**
     * 显示弹窗的快捷方法
     *
     * @param fm        FragmentManager
     * @param popupBean 弹窗数据 bean
     * @param listener  按钮点击监听器（可选）
     */
    public static void show(FragmentManager fm,
                            PopupDialogInfo popupBean,
                            OnButtonClickListener listener) {
        BottomPopupDialog dialog = new BottomPopupDialog();
        Bundle args = new Bundle();
        // A null bean leaves the arguments empty, so the dialog opens with layout defaults and can
        // be canceled.
        if (popupBean != null) {
            args.putSerializable(StringTable.decoder.decode(new byte[]{}, new byte[]{}), popupBean);
        }
        // The listener is set directly on the instance rather than through the arguments.
        dialog.setButtonListener(listener);
        dialog.setArguments(args);
        // The tag comes from StringTable.decoder. DialogFragment.show commits without allowing
        // state loss, so fm must not have saved its state yet.
        dialog.show(fm, StringTable.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors expose the fields to callers that hold an instance; the binding is null
     * until the view is inflated.
     */
    public static SystemAlertDialogBinding getBinding(BottomPopupDialog dialog) {
        return dialog.binding;
    }

    // Dismisses the dialog from a click on the given view
    public static void dismissFromClick(BottomPopupDialog dialog, View view) {
        // Dismisses allowing state loss, the same way the button handlers do.
        dialog.dismissAllowingStateLoss();
    }

    public static PopupDialogInfo getPopupBean(BottomPopupDialog dialog) {
        return dialog.popupBean;
    }

    public static OnButtonClickListener getButtonListener(BottomPopupDialog dialog) {
        return dialog.buttonListener;
    }

    /**
     * 设置按钮点击监听器
     *
     * @param listener 监听器
     */
    public void setButtonListener(OnButtonClickListener listener) {
        // Click handlers read this field at click time, so a listener set after show still
        // receives the clicks that follow.
        this.buttonListener = listener;
    }

    /**
     * 按钮点击监听器接口
     */
    public interface OnButtonClickListener {
        /**
         * 当弹窗按钮被点击时调用
         *
         * @param buttonIndex 按钮索引（0=同意, 1=取消）
         * @param buttonName  按钮名称
         */
        void onButtonClick(int buttonIndex, String buttonName);
    }
}
