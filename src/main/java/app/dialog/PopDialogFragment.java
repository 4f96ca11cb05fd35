/*
 * Shows a popup described by a PopupDialogInfo as a full-width dialog pinned to the bottom of the
 * screen, with an optional close icon, title, image, scrollable content, name tag and up to two
 * styled buttons. The static show method packs the info into the arguments, and onViewCreated
 * unpacks it into bean. onViewCreated then installs the inset padding, fills the views through
 * bindContent and wires the three click handlers. Each button handler runs the button's action,
 * then either opens its URL or reports its index to the OnButtonClickListener, and dismisses. On
 * dismissal, onDismiss reads the same bean to decide whether to dispatch pending work or show the
 * next notification guide.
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
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.NyPushSubType;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.binding.DialogSystemAlert5Binding;
import listener.SingleClickListener;
import image.ImageLoader;
import decoding.DecoderHolder;

public class PopDialogFragment extends DismissTrackingDialog<BasePresenter> {

    /**
     * Tag under which show adds the fragment to the FragmentManager.
     */
    public static final String FRAGMENT_TAG = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created in inflateView and used by bindContent, the inset listener and the click handlers,
     * so none of them may run before the view is inflated.
     */
    private DialogSystemAlert5Binding binding;
    /**
     * Stays null until onViewCreated reads the arguments, so onDismiss and isVipDiscount see null
     * if the dialog is dismissed before its view exists, and both then skip their work.
     */
    private PopupDialogInfo bean;
    /**
     * Assigned by show or setListener rather than placed in the arguments; may be null, in which
     * case button taps skip the callback but still dismiss.
     */
    private OnButtonClickListener listener;

    /**
     * Receives the zero-based index of the tapped button (0 for the first, 1 for the second) and
     * that button's name; it is not called for a button that has a gotoUrl.
     */
    public interface OnButtonClickListener {
        void onButtonClick(int buttonIndex, String buttonName);
    }

    /**
     * A null bean leaves the bundle without the key, so bean stays null and bindContent only makes
     * the dialog cancelable and fills no views.
     */
    public static void show(FragmentManager manager, PopupDialogInfo bean, OnButtonClickListener listener) {
        PopDialogFragment dialog = new PopDialogFragment();
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), bean);
        }
        dialog.listener = listener;
        dialog.setArguments(bundle);
        dialog.show(manager, FRAGMENT_TAG);
    }

    /** 不带按钮回调 */
    public static void showWithoutListener(FragmentManager manager, PopupDialogInfo bean) {
        show(manager, bean, null);
    }

    /** 设置按钮点击监听 */
    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Outside taps are disabled here; bindContent turns them back on only when there is no bean.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        //弹窗底部显示，宽度铺满
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, true);
    }

    /**
     * True only when a bean exists and its subType equals the name of VIP_DISCOUNT_POP; a null
     * subType compares unequal through TextUtils.equals.
     */
    public boolean isVipDiscount() {
        return bean != null && TextUtils.equals(bean.getSubType(), NyPushSubType.VIP_DISCOUNT_POP.name());
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSystemAlert5Binding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is created, which calling it in onCreate ensures;
        // STYLE_NO_FRAME drops the default frame so the supplied theme styles the window.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The two checks are independent: a VIP discount popup whose popTime is QUITE_CHAT_PAGE
        // triggers both the pending dispatch and the next queued notification guide.
        if (bean != null && PopTime.QUITE_CHAT_PAGE.name().equals(bean.getPopTime())) {
            PendingDispatcher.dispatchPending();
        }
        if (isVipDiscount()) {
            NotificationGuideQueue.showNext();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The key must be present and its value must be a PopupDialogInfo, otherwise the cast
        // throws; bean is available only from this point on.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            bean = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        //全面屏自适应处理
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            // Only the bottom padding of clContent changes, matching the system-bar bottom inset
            // (a 48px navigation bar gives 48px padding), and the insets are returned unconsumed.
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // 获取系统栏（状态栏+导航栏）的Insets
                Insets systemBarsInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // 底部留出导航栏高度
                binding.clContent.setPadding(0, 0, 0, systemBarsInsets.bottom);
                // 返回原始的insets，让子View也能接收到
                return insets;
            }
        });

        // Must come after the bean assignment above, since bindContent returns early on a null
        // bean.
        bindContent();

        // 关闭事件
        binding.ivPopupNotifyClose.setOnClickListener(new SingleClickListener(800) {
            // The close icon only dismisses; it runs no action and does not call the listener.
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // 第一个按钮
        binding.tvPopupNotifyConsent.setOnClickListener(new SingleClickListener(800) {
            // Taps do nothing when there are no buttons; otherwise the action runs first, then
            // either the URL opens or the listener is called, and the dialog is dismissed in both
            // branches.
            @Override
            public void onSingleClick(View v) {
                if (bean != null && bean.getButtons() != null && !bean.getButtons().isEmpty()) {
                    PopupDialogInfo.ButtonsBean button = bean.getButtons().get(0);
                    // 执行 actionName
                    if(!TextUtils.isEmpty(button.getActionName())) {
                        ActionHelper.executeAction(button.getActionName(), button.getActionType(), button.getToAccountId(), "");
                    }
                    // 跳转到指定链接
                    if (!TextUtils.isEmpty(button.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), button.getGotoUrl(), false);
                        dismissAllowingStateLoss();
                    } else {
                        // 执行回调
                        if (listener != null) {
                            listener.onButtonClick(0, button.getName());
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        // 第二个按钮
        binding.tvPopupNotifyCancel.setOnClickListener(new SingleClickListener(800) {
            // Same flow as the first button but with index 1; with fewer than two buttons a tap
            // does nothing, not even dismiss.
            @Override
            public void onSingleClick(View v) {
                if (bean != null && bean.getButtons() != null && bean.getButtons().size() > 1) {
                    PopupDialogInfo.ButtonsBean button = bean.getButtons().get(1);
                    // 执行 actionName
                    if(!TextUtils.isEmpty(button.getActionName())) {
                        ActionHelper.executeAction(button.getActionName(), button.getActionType(), button.getToAccountId(), "");
                    }
                    // 跳转到指定链接
                    if (!TextUtils.isEmpty(button.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), button.getGotoUrl(), false);
                        dismissAllowingStateLoss();
                    } else {
                        // 执行回调，按钮索引为1
                        if (listener != null) {
                            listener.onButtonClick(1, button.getName());
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    private void bindContent() {
        // Without a bean the dialog becomes cancelable by back press and by outside taps,
        // overriding setupWindow, and no view is filled.
        if (bean == null) {
            // 无数据时允许取消
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
            return;
        }

        // 关闭按钮是否显示
        if (bean.isHasCloseButton()) {
            binding.ivPopupNotifyClose.setVisibility(View.VISIBLE);
            // Style 1 picks the white close icon; 2 and every other value, including 0, fall back
            // to the default icon.
            int closeButtonStyle = bean.getCloseButtonStyle();
            switch (closeButtonStyle) {
                case 1:
                    binding.ivPopupNotifyClose.setImageResource(R.mipmap.icon_close_f4_white);
                    break;
                case 2:
                default:
                    binding.ivPopupNotifyClose.setImageResource(R.mipmap.icon_close_f4);
                    break;
            }
        } else {
            binding.ivPopupNotifyClose.setVisibility(View.GONE);
        }

        // 标题为空时隐藏，不为空时展示
        if (TextUtils.isEmpty(bean.getTitle())) {
            binding.tvPopupNotifyTitle.setVisibility(View.GONE);
        } else {
            binding.tvPopupNotifyTitle.setVisibility(View.VISIBLE);
            binding.tvPopupNotifyTitle.setText(bean.getTitle());
        }

        // 图片URL为空时隐藏，不为空时展示
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            binding.ivNotifyPic.setVisibility(View.GONE);
        } else {
            binding.ivNotifyPic.setVisibility(View.VISIBLE);
            // 按图片尺寸的三分之一设置宽高，默认60dp
            int[] dimensions = AppUtils2.parseDimensions(bean.getImageUrl());
            int dp = DisplayUtils.dpToPx(getContext(), 60);
            int finalWidth = dp, finalHeight = dp;
            if (dimensions[0] > 0 && dimensions[1] > 0) {
                finalWidth = DisplayUtils.dpToPx(getContext(), dimensions[0]/3f);
                finalHeight = DisplayUtils.dpToPx(getContext(), dimensions[1]/3f);
            }
            binding.ivNotifyPic.getLayoutParams().width = finalWidth;
            binding.ivNotifyPic.getLayoutParams().height = finalHeight;
            ImageLoader.loadImage(binding.ivNotifyPic, bean.getImageUrl(), 0, 0);
        }


        if (TextUtils.isEmpty(bean.getContent())) {
            binding.tvPopupNotifyContent.setVisibility(View.GONE);
            binding.scNotifyContent.setVisibility(View.GONE);
        } else {
            binding.tvPopupNotifyContent.setVisibility(View.VISIBLE);
            binding.scNotifyContent.setVisibility(View.VISIBLE);

            // A value of 0 means unset for both; the color is applied before the text appearance,
            // so an appearance that defines its own text color replaces it.
            if (bean.getContentColor() != 0) {
                binding.tvPopupNotifyContent.setTextColor(ContextCompat.getColor(getContext(), bean.getContentColor()));
            }
            if (bean.getContentStyle() != 0) {
                TextViewCompat.setTextAppearance(binding.tvPopupNotifyContent, bean.getContentStyle());
            }
            binding.tvPopupNotifyContent.setText(SpanTextUtils.buildSpannedText(bean.getContent(),false));
        }

        // 名称标签
        if (TextUtils.isEmpty(bean.getNameTag())) {
            binding.tvPopupNotifyTag.setVisibility(View.GONE);
        } else {
            binding.tvPopupNotifyTag.setVisibility(View.VISIBLE);
            binding.tvPopupNotifyTag.setText(bean.getNameTag());
        }

        // 按钮处理：若无按钮则同时隐藏两者，有按钮至少显示一个
        if (bean.getButtons() == null || bean.getButtons().isEmpty()) {
            binding.tvPopupNotifyCancel.setVisibility(View.GONE);
            binding.tvPopupNotifyConsent.setVisibility(View.GONE);
        } else {
            // 第一个按钮
            binding.tvPopupNotifyConsent.setVisibility(View.VISIBLE);
            // Only the first two entries are ever used; any further buttons in the list are
            // ignored.
            PopupDialogInfo.ButtonsBean button1 = bean.getButtons().get(0);
            styleButton(binding.tvPopupNotifyConsent, button1);
            // 第二个按钮（可选）
            if (bean.getButtons().size() > 1) {
                binding.tvPopupNotifyCancel.setVisibility(View.VISIBLE);
                styleButton(binding.tvPopupNotifyCancel, bean.getButtons().get(1));
            }
        }


        // 根据是否可关闭设置Dialog的取消状态
        if (!bean.isCanClose() && getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Colors arrive as strings for Color.parseColor, which throws IllegalArgumentException on an
     * unparseable value; an empty border color means no stroke and an empty background color means
     * a transparent fill.
     */
    private void styleButton(TextView btn, PopupDialogInfo.ButtonsBean b) {
        btn.setText(b.getName());
        if (!TextUtils.isEmpty(b.getTitleColorStr())) {
            btn.setTextColor(Color.parseColor(b.getTitleColorStr()));
        }

        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        if (!TextUtils.isEmpty(b.getBorderColorStr()))
        {
            shape.setStrokeColor(ColorStateList.valueOf(Color.parseColor(b.getBorderColorStr())));
            shape.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1));
        }
        if (!TextUtils.isEmpty(b.getBgColorStr()))
        {
            shape.setFillColor(ColorStateList.valueOf(Color.parseColor(b.getBgColorStr()))); 
        } else{
            shape.setFillColor(ColorStateList.valueOf(Color.TRANSPARENT));
        }

        // 使用ShapeAppearance API设置四个角都为24dp
        ShapeAppearanceModel appearanceModel = shape.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = appearanceModel.toBuilder();
        
        // 所有角设置为同一圆角值
        float cornerRadiusPx = DisplayUtils.dpToPx(getContext(),24);
        builder.setAllCorners(CornerFamily.ROUNDED, cornerRadiusPx);
        
        // The rebuilt model has to be set back on the drawable; changing the builder alone leaves
        // the shape as it was.
        shape.setShapeAppearanceModel(builder.build());
        btn.setBackground(shape);
    }
}
