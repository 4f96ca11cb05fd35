/*
 * Shows a banner near the top of the screen that does not block the screen below it; its message
 * scrolls across once and then the dialog closes. show sets PopupDispatcher.popupShowing to true
 * and passes the PopupNotice through the arguments; onDetach sets the flag back to false and posts
 * PlainEventH(0) through EventBus 3000 ms later. onViewCreated checks the notice, places the
 * window, wires a tap handler that opens a URL and a CloseEvent handler, then renderContent builds
 * the icon, the background and a text view made in code. The end of the scroll animation normally
 * dismisses the dialog, so its duration sets how long the banner stays up.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupNotice;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PopupDispatcher;

import app.base.BaseDialogFragment;
import app.binding.DialogMarqueeMsgBinding;
import app.chat.ChatActivity;
import app.event.CloseEvent;
import app.event.PlainEventH;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

public class NoticeDialog3 extends BaseDialogFragment<BasePresenter> {

    /**
     * The same key stores the notice in show and reads it back in onViewCreated.
     */
    public static final String ARG_NOTICE_KEY = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    public DialogMarqueeMsgBinding binding;
    /**
     * Read from the arguments in onViewCreated; renderContent and the click handler both check it
     * for null.
     */
    public PopupNotice notice;

    public static void show(FragmentManager fm, PopupNotice data) {
        // The flag is set before the dialog is committed and is set back to false only in
        // onDetach.
        PopupDispatcher.popupShowing.set(true);
        NoticeDialog3 dialog = new NoticeDialog3();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_NOTICE_KEY, data);
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // 不遮暗背景，也不拦截弹窗外的触摸和按键
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Full width, height from content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setStatusBarAppearance(true, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMarqueeMsgBinding.inflate(inflater, null, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, com.calvodor.nayo.lib.R.style.dialog_default_style);
    }

    @Override
    public void onDestroyView() {
        if (null != binding) {
            if (null != binding.container) {
                // Stops the container's scroll animation before the view hierarchy is torn down.
                binding.container.clearAnimation();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset in onDetach, which runs however the fragment is removed; the follow-up PlainEventH
        // is posted with a 3000 ms delay.
        PopupDispatcher.popupShowing.set(false);
        EventBus.sendEventDelay(new PlainEventH(0), 3000L);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments or no key, the dialog dismisses without touching any view.
        if (null == getArguments() || !getArguments().containsKey(ARG_NOTICE_KEY)) {
            dismissAllowingStateLoss();
            return;
        }
        notice = (PopupNotice) getArguments().getSerializable(ARG_NOTICE_KEY);

        if (null == notice) {
            dismissAllowingStateLoss();
            return;
        }

        // 应用状态栏边距（基于WindowInsets监听）
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The margin is set only when the params support margins; the top margin equals
                // the system bar top inset, so a 24-pixel inset gives a 24-pixel margin.
                if (binding.flContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) binding.flContainer.getLayoutParams()).topMargin = systemBars.top;
                }
                return insets;
            }
        });

        // 设置dialog的垂直位置
        boolean isChatActivity = getActivity() instanceof ChatActivity;
        if (null != getDialog() && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            // getAttributes returns the window's own attribute object, and setGravity below
            // dispatches the attribute change, which also carries the new y.
            WindowManager.LayoutParams params = window.getAttributes();
            if (isChatActivity) {
                // 如果是聊天界面，弹窗稍微的往下移动些
                params.y = DisplayUtils.dpToPx(getContext(), 96f);
            } else {
                // Outside the chat screen the offset is 22 dp from the top edge.
                params.y = DisplayUtils.dpToPx(getContext(), 22f);
            }

            // With TOP gravity, y is measured down from the top of the screen.
            window.setGravity(Gravity.TOP);
        }

        binding.content.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                // A tap with no goto URL does nothing, and the dialog stays open either way.
                if (null != notice && !TextUtils.isEmpty(notice.getGotoUrl())) {
                    ChatNavigator.openUrl(getContext(), notice.getGotoUrl(), false);
                }
            }
        });

        // A CloseEvent of the decoded type closes the banner early, before its scroll ends.
        EventBus.registerEvent(this, new EventHandler<CloseEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(CloseEvent event) {
                dismissAllowingStateLoss();
            }
        });

        renderContent();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void renderContent() {
        // Returns early if the fragment has no context or the notice is null.
        if (null == getContext() || null == notice) {
            return;
        }

        //icon未设置时，使用默认的icon
        binding.iconLb.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(notice.getIconUrl())) {
            // Without an icon URL, the style type picks between two bundled icons.
            if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), notice.getStyleType())) {
                binding.iconLb.setImageResource(R.mipmap.icon_marquee_notice_type2);
            } else {
                binding.iconLb.setImageResource(R.mipmap.icon_marquee_notice);
            }

        } else {
            ImageLoader.load( binding.iconLb, notice.getIconUrl(), 0, 0);
        }

        // Text stays black unless the gradient style below switches it to white; an image
        // background keeps black.
        int textColor = Color.BLACK;
        if (!TextUtils.isEmpty(notice.getImgUrl())) {
            ImageLoader.load( binding.backBg, notice.getImgUrl(), 0, 0);
        } else {
            if (null != notice.getStyleType()) {
                String styleType = notice.getStyleType();
                // Only the third style value gives a different look, a gradient background with
                // white text; the other two values, any unknown value and a null style all get the
                // same solid shape.
                if (styleType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    binding.backBg.setBackgroundResource(R.drawable.shape_c4fff1d_8r);
                } else if (styleType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    binding.backBg.setBackgroundResource(R.drawable.shape_c4fff1d_8r);
                } else if (styleType.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    binding.backBg.setBackgroundResource(R.drawable.shape_linear_6926d6_f712b7_8r);
                    textColor = Color.WHITE;
                } else {
                    binding.backBg.setBackgroundResource(R.drawable.shape_c4fff1d_8r);
                }
            } else {
                binding.backBg.setBackgroundResource(R.drawable.shape_c4fff1d_8r);
            }
        }

        // The text view is built in code and added to the container each time renderContent runs.
        AppCompatTextView tv = new AppCompatTextView(getContext());
        tv.setSingleLine();
        TextViewCompat.setTextAppearance(tv, R.style.text_style_font_weight_600);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        if (null != notice.getMsg()) {
            tv.setText(notice.getMsg());
        } else {
            // A null message shows a decoded fallback text instead.
            tv.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        tv.setTextColor(textColor);
        // WRAP_CONTENT width lets a long message grow past the visible area, and the scroll
        // animation then moves it across; setSingleLine keeps it on one line.
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        binding.container.addView(tv);

        //不超过20字时统一时长为4s
        int duration = 1000 * 4;
        // For example, 15 characters give 4000 ms, while 30 characters give 30 × 200 = 6000 ms; a
        // null message keeps 4000 ms. Here the text view holds the message itself, because the
        // message is non-null.
        if (null != notice.getMsg() && notice.getMsg().length() > 20) {
            //已超过20字，则按1个字 200毫秒
            duration = tv.getText().toString().length() * 200;
        }
        final Animation anim = createScrollAnimation(duration);
        // setAnimation with an animation that has not started lets it begin on the container's
        // first drawn frame instead of starting it right away.
        binding.container.setAnimation(anim);
    }

    /**
     * Builds a one-shot horizontal scroll lasting mill ms whose end dismisses the dialog.
     */
    public final Animation createScrollAnimation(int mill) {
        // X runs from 0.66 of the parent's width to minus the view's own width, and Y stays fixed;
        // with a 300-pixel parent and a 500-pixel view it moves from +198 to −500 pixels, ending
        // one full own width left of its start.
        final Animation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT,
                0.66f, TranslateAnimation.RELATIVE_TO_SELF,
                -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        // Linear interpolation keeps the scroll speed constant, so the 200 ms per character holds
        // across the whole message.
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(mill);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the scroll is the normal way the banner closes.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return anim;
    }
}
