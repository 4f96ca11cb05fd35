/*
 * Shows a short-lived banner at the top of the screen for an incoming item, which can be a chat
 * message, an in-app notice or a push message. It hides itself after three seconds. show() puts a
 * NotifyMessage into the fragment arguments. onViewCreated reads it back, picks card or full-width
 * styling depending on whether PopupMessageActivity is on top of the stack, and then sends the
 * item to one bind method by type, or binds chat messages directly. Each bind method replaces the
 * contents of frameRoot with its own layout and sets the click handling. The fields binding,
 * handler, guestMode and pushData are filled in onViewCreated and read later by onStart, the
 * insets listener and the click listeners.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.model.PushMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.MessageViewBinder;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.adapter.AvatarStackAdapter;
import app.base.BaseDialogFragment;
import app.binding.DialogMessageBinding;
import app.binding.MessageNotifyBinding;
import app.binding.PushNotifyMultiBoxesInfoBinding;
import app.binding.PushNotifyMultiInfoBinding;
import app.binding.ViewPushNotifyInfoBinding;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.event.PopupClickEvent;
import app.event.ResetEvent;
import app.event.TabSwitchEvent;
import image.ImageLoader;
import listener.SingleClickListener;
import app.preview.PopupMessageActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 消息通知的顶部弹框
 */
public class PushNoticeDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Set in inflateView; its frameRoot is the container that every bind path clears and fills,
     * and the insets listener adjusts its top margin.
     */
    public DialogMessageBinding binding;

    /**
     * Bundle key shared by show(), which stores the message under it, and onViewCreated, which
     * checks for it and reads the message back; it is decoded once when the class loads.
     */
    public static final String ARG_DATA_KEY =
            DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

    /**
     * Main-looper handler that is created in onViewCreated and used by onStart to schedule the
     * automatic dismiss; onDestroyView clears it so a pending dismiss never runs after the view is
     * gone.
     */
    public Handler handler;

    /**
     * 栈顶Activity是否为PopupMessageActivity
     */
    public boolean guestMode;

    /**
     * Message read from the arguments in onViewCreated; every bind method and several click
     * listeners read it later, so it must be assigned before any of them runs.
     */
    public NotifyMessage pushData;

    /**
     * Creates a new instance for each call, stores the message under ARG_DATA_KEY and shows it
     * with a decoded tag; the show step is skipped when the manager is already destroyed, so
     * nothing is committed to it.
     */
    public static void show(FragmentManager fragmentManager, NotifyMessage notifyMessage) {
        PushNoticeDialog pushNoticeDialog = new PushNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_DATA_KEY, notifyMessage);
        pushNoticeDialog.setArguments(bundle);
        if (!fragmentManager.isDestroyed()) {
            pushNoticeDialog.show(fragmentManager,
                    DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the dialog window into a non-blocking top banner: no dimming, anchored to the top,
     * full width and only as tall as its content. FLAG_NOT_TOUCH_MODAL lets touches outside the
     * banner reach the windows behind it, and FLAG_NOT_FOCUSABLE keeps input focus on the
     * underlying activity.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.TOP);
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        setStatusBarAppearance(true, false);
    }

    @Override
    public View inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the window layout set in setupWindow decides the final size.
        binding = DialogMessageBinding.inflate(inflater, null, false);
        return binding.root;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; everything is bound directly from the fragment arguments.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless style and the top-slide
        // theme apply to the window.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_top_slide);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback, including the three-second dismiss posted
        // in onStart.
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a message there is nothing to show, so the dialog closes at once; the state-loss
        // variant avoids failing when state has already been saved.
        if (getArguments() == null || !getArguments().containsKey(ARG_DATA_KEY)) {
            dismissAllowingStateLoss();
            return;
        }
        // 顶部留出系统栏高度，PopupMessageActivity 中不留
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v,
                                                          @NonNull WindowInsetsCompat insets) {
                // Reads guestMode each time insets arrive rather than capturing it at
                // registration, so it sees the value assigned below. Example: a 72 px status bar
                // gives a 72 px top margin in card mode and 0 in guest mode, where the 44dp top
                // padding does the spacing instead.
                Insets windowInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                int topMargin = guestMode ? 0 : windowInsets.top;
                if (binding.frameRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) binding.frameRoot.getLayoutParams())
                            .topMargin = topMargin;
                }
                // Insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });

        // Computed once per view creation; the click listeners in bindSinglePush, bindPushList and
        // bindBoxTrends check the top activity again at click time instead of reading this field.
        guestMode = ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                instanceof PopupMessageActivity;

        // PopupMessageActivity 中铺满顶部，其它页面使用带边距的卡片样式
        if (guestMode) {
            // Guest mode fills the top edge: solid color, all margins cleared, and content pushed
            // down by a 44dp top padding (132 px at density 3).
            binding.frameRoot.setBackgroundResource(R.color.color_ffe81d);
            if (binding.frameRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) binding.frameRoot
                    .getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            int padding = DisplayUtils.dpToPx(getContext(), 44.0F);
            binding.frameRoot.setPadding(0, padding, 0, 0);
        } else {
            // Card mode: a rounded background, no padding and 12dp start and end margins; the top
            // margin is left to the insets listener.
            binding.frameRoot.setBackgroundResource(R.drawable.shape_c4fff1d_12r);
            binding.frameRoot.setPadding(0, 0, 0, 0);
            if (binding.frameRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int margin = DisplayUtils.dpToPx(getContext(), 12.0F);
                ((ViewGroup.MarginLayoutParams) binding.frameRoot
                    .getLayoutParams()).setMarginStart(margin);
                ((ViewGroup.MarginLayoutParams) binding.frameRoot
                    .getLayoutParams()).setMarginEnd(margin);
            }
        }

        // 1 自动隐藏
        handler = new Handler(Looper.getMainLooper());

        // Read back as Serializable; a null value closes the dialog just as a missing key does.
        pushData = (NotifyMessage) getArguments().getSerializable(ARG_DATA_KEY);
        if (pushData == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Chat messages are bound straight into frameRoot without a separate layout; NOTIFY and
        // PUSH each go to their own bind method.
        if (pushData.getType() == NotifyMessage.Type.MESSAGE) {
            IMMessage message = pushData.getMessage();
            MessageViewBinder.bindMessage(binding.frameRoot, message, false);
            // Clicks within 800 ms of each other are ignored. In guest mode the click is only
            // broadcast as a PopupClickEvent; otherwise a ResetEvent is sent first and then the
            // chat session for the message's session id is opened.
            binding.frameRoot.setOnClickListener(new SingleClickListener(800L) {
                @Override
                public void onSingleClick(View v) {
                    if (guestMode) {
                        EventBus.sendEventGlobal(new PopupClickEvent(0));
                        return;
                    }
                    postDismissEvent();
                    ChatNavigator.openSession(getActivity(),
                        message.getSessionId(),
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else if (pushData.getType() == NotifyMessage.Type.NOTIFY) {
            bindNotify(binding.frameRoot);
        } else if (pushData.getType() == NotifyMessage.Type.PUSH) {
            // The box-trends push is checked before the list-size rule, gets its own background
            // and returns early, so it never reaches the list or single layouts.
            if (pushData.getPushBean() != null
                && TextUtils.equals(pushData.getPushBean().getType(),
                    SystemNotifyType.BOX_TRENDS_NOTICE.name())) {
                binding.frameRoot.setBackgroundResource(R.drawable.shape_brand6_12r);
                bindBoxTrends(binding.frameRoot);
                return;
            }
            // Three or more list entries use the combined layout; otherwise, for example with two
            // entries, only getPushBean is shown in the single layout.
            if (CollectionUtils2.isNotEmpty(pushData.getPushBeanList())
                    && pushData.getPushBeanList().size() >= 3) {
                bindPushList(binding.frameRoot);
            } else {
                bindSinglePush(binding.frameRoot);
            }
        }
    }

    @Override
    public void onStart() {
        // Runs each time the fragment starts and queues a new three-second dismiss. It depends on
        // handler having been created in onViewCreated, which runs before onStart.
        super.onStart();
        // 3s 后自动消失
        handler.postDelayed(this::dismissAllowingStateLoss, 3000L);
    }

    /**
     * Broadcasts a ResetEvent app-wide; the click handlers send it before they navigate away.
     */
    public final void postDismissEvent() {
        EventBus.sendEventGlobal(new ResetEvent(0));
    }

    /**
     * Replaces the container's contents with the single-push layout. When the push bean is null,
     * the layout stays with its tag icon hidden, no text set and no click listener.
     */
    public final void bindSinglePush(@NonNull FrameLayout container) {
        ViewPushNotifyInfoBinding binding1 =
            ViewPushNotifyInfoBinding.inflate(getLayoutInflater(), container, false);
        container.removeAllViews();
        container.addView(binding1.root);
        PushMessage bean = pushData.getPushBean();
        String content = bean == null ? null : bean.getTitle();
        String avatar = bean == null ? null : bean.getAvatarGif();
        String checkVisited = bean == null ? null : bean.getCheckVisited();

        // 单个
        binding1.tagImage.setVisibility(View.GONE);
        if (bean != null) {
            // Defaults for card mode: the "new" badge is hidden and the avatar has 8dp margins;
            // the guest-mode block at the end of this method overrides both.
            binding1.newImage.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding1.avatarImage.getLayoutParams())
                .leftMargin = DisplayUtils.dpToPx(container.getContext(), 8.0F);
            ((ViewGroup.MarginLayoutParams) binding1.avatarImage.getLayoutParams())
                .topMargin = DisplayUtils.dpToPx(container.getContext(), 8.0F);
            ((ViewGroup.MarginLayoutParams) binding1.avatarImage.getLayoutParams())
                .bottomMargin = DisplayUtils.dpToPx(container.getContext(), 8.0F);

            // A null or unparsable checkVisited counts as false, which means the nickname is
            // masked and the avatar is blurred.
            boolean visited = ParseUtils.parseBoolean(checkVisited, false);
            // 500 ms debounce; whether the app is in guest mode is checked when the click happens,
            // not when the listener is set.
            binding1.root.setOnClickListener(new SingleClickListener(500L) {
                @Override
                public void onSingleClick(View v) {
                    if (ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                            instanceof PopupMessageActivity) {
                        EventBus.sendEventGlobal(new PopupClickEvent(0));
                        return;
                    }
                    postDismissEvent();
                    ChatNavigator.openUrl(getActivity(), pushData.getPushBean().getGotoUrl(), false);
                }
            });

            // The push type decides what goes into the nickname line and the notice line.
            String type = bean.getType();
            StringBuilder nick = new StringBuilder();
            StringBuilder notice = new StringBuilder();
            // For product pushes the title goes in the nickname line and the message body in the
            // notice line.
            if (TextUtils.equals(SystemNotifyType.PRODUCT.name(), type)) {
                nick.append(content);
                notice.append(bean.getMessageBody());
            } else if (TextUtils.equals(SystemNotifyType.LIKED.name(), type)
                || TextUtils.equals(SystemNotifyType.TOPIC_LIKED.name(), type)) {
                // 点赞
                if (visited) {
                    // When visited is true the full nickname is shown; otherwise only its first
                    // character followed by a decoded suffix is shown ("Mia" becomes "M" plus the
                    // suffix), and an empty nickname leaves the line blank.
                    nick.append(bean.getNickName());
                } else {
                    if (!TextUtils.isEmpty(bean.getNickName())) {
                        nick.append(bean.getNickName().substring(0, 1))
                                .append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    }
                }
                notice.append(bean.getTitle());
                // Like pushes show the small like icon in the tag image, which is hidden by
                // default.
                binding1.tagImage.setImageResource(R.mipmap.icon_like_small);
                binding1.tagImage.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(SystemNotifyType.VISITED.name(), type)) {
                // 访客
                if (visited) {
                    // Visitor pushes mask the nickname with the same first-character rule as
                    // likes.
                    nick.append(bean.getNickName());
                } else {
                    if (!TextUtils.isEmpty(bean.getNickName())) {
                        nick.append(bean.getNickName().substring(0, 1))
                                .append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    }
                }
                notice.append(bean.getTitle());
                // Visitor pushes show the visitor icon in the tag image.
                binding1.tagImage.setImageResource(R.mipmap.icon_see_you_small);
                binding1.tagImage.setVisibility(View.VISIBLE);
            } else {
                // 其它
                nick.append(bean.getMessageBody());
                // For any other type the message body goes in the nickname line and the title in
                // the notice line.
                notice.append(bean.getTitle());
            }

            binding1.contentText.setText(notice);
            binding1.nickText.setText(nick);

            // The blur is applied only to non-product pushes whose checkVisited is false. Example:
            // a VISITED push with checkVisited "true" loads a sharp avatar, while one with a null
            // value is blurred with radius 25.
            BlurTransformation transformation = null;
            if (!TextUtils.equals(type, SystemNotifyType.PRODUCT.name()) && !visited) {
                transformation = new BlurTransformation(25);
            }
            // A null transformation loads the avatar unchanged.
            ImageLoader.load(binding1.avatarImage, avatar, transformation);

            // In guest mode the avatar margins grow to 12, 18 and 18 dp and the "new" badge is
            // shown.
            if (ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                    instanceof PopupMessageActivity) {
                ((ViewGroup.MarginLayoutParams) binding1.avatarImage.getLayoutParams())
                    .leftMargin = DisplayUtils.dpToPx(container.getContext(), 12.0F);
                ((ViewGroup.MarginLayoutParams) binding1.avatarImage.getLayoutParams())
                    .topMargin = DisplayUtils.dpToPx(container.getContext(), 18.0F);
                ((ViewGroup.MarginLayoutParams) binding1.avatarImage.getLayoutParams())
                    .bottomMargin = DisplayUtils.dpToPx(container.getContext(), 18.0F);
                // 显示new图标
                binding1.newImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Summarizes three or more pushes. Items are counted as likes (LIKED or TOPIC_LIKED) or visits
     * (VISITED); items of any other type are counted in neither.
     */
    public final void bindPushList(@NonNull FrameLayout container) {
        PushNotifyMultiInfoBinding binding1 =
            PushNotifyMultiInfoBinding.inflate(getLayoutInflater(), container, false);
        container.removeAllViews();
        container.addView(binding1.root);
        List<PushMessage> bean = pushData.getPushBeanList();
        PushMessage bean2 = pushData.getPushBean();

        // The blur decision comes from the single push bean's checkVisited, not from the list
        // items; a null bean means blurred avatars.
        boolean visible = ParseUtils.parseBoolean(bean2 == null ? null : bean2.getCheckVisited(), false);
        int likeNum = 0;
        int pushNum = 0;
        for (PushMessage item : bean) {
            if (TextUtils.equals(SystemNotifyType.LIKED.name(), item.getType())
                    || TextUtils.equals(
                        SystemNotifyType.TOPIC_LIKED.name(), item.getType())) {
                // The tag icon appears as soon as one like is found and is never hidden again in
                // this method.
                binding1.ivTag.setVisibility(View.VISIBLE);
                likeNum++;
            } else if (TextUtils.equals(SystemNotifyType.VISITED.name(), item.getType())) {
                pushNum++;
            }
        }

        // Target links for the combined, like-only and visit-only cases are read from the default
        // key-value store.
        String both = KeyValueStore.getDefaultInstance()
                .getString(StringTable.KEY_LIKE_VISIT_URL);
        String like = KeyValueStore.getDefaultInstance()
                .getString(StringTable.KEY_LIKE_URL);
        String visit = KeyValueStore.getDefaultInstance()
                .getString(StringTable.KEY_VISIT_URL);

        // The count word switches form only when its count is above 1.
        String likeText = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (likeNum > 1) {
            likeText = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        }
        String pushText = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (pushNum > 1) {
            pushText = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        }
        // Example: 2 likes and 1 visit give the combined text with the plural like word and the
        // singular visit word, and a click opens the combined link. When both counts are zero no
        // branch runs, so the text keeps its layout value and no listener is set.
        if (pushNum > 0 && likeNum > 0) {
            binding1.tvContent.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})
                    + likeNum + " " + likeText
                    + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})
                    + pushNum + " " + pushText);
            binding1.root.setOnClickListener(new SingleClickListener(300L) {
                @Override
                public void onSingleClick(View v) {
                    if (ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                            instanceof PopupMessageActivity) {
                        EventBus.sendEventGlobal(new PopupClickEvent(0));
                        return;
                    }
                    // When the single push bean is null the click does nothing outside guest mode.
                    if (bean2 != null) {
                        postDismissEvent();
                        // 直接使用链接
                        ChatNavigator.openUrl(getContext(), both, false);
                    }
                }
            });
        } else if (pushNum > 0 && likeNum == 0) {
            binding1.tvContent.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})
                    + pushNum + " " + pushText);
            binding1.root.setOnClickListener(new SingleClickListener(300L) {
                @Override
                public void onSingleClick(View v) {
                    if (ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                            instanceof PopupMessageActivity) {
                        EventBus.sendEventGlobal(new PopupClickEvent(0));
                        return;
                    }
                    if (bean2 != null) {
                        postDismissEvent();
                        // 直接使用链接
                        ChatNavigator.openUrl(getContext(), visit, false);
                    }
                }
            });
        } else if (pushNum == 0 && likeNum > 0) {
            binding1.tvContent.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})
                    + likeNum + " " + likeText);
            binding1.root.setOnClickListener(new SingleClickListener(300L) {
                @Override
                public void onSingleClick(View v) {
                    if (ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                            instanceof PopupMessageActivity) {
                        EventBus.sendEventGlobal(new PopupClickEvent(0));
                        return;
                    }
                    if (bean2 != null) {
                        postDismissEvent();
                        // 直接使用链接
                        ChatNavigator.openUrl(getContext(), like, false);
                    }
                }
            });
        }

        // The nickname line is always set to a fixed decoded label here.
        binding1.tvNick.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));

        ShapeableImageView[] avatars = {binding1.ivAvatar,
            binding1.ivAvatar1, binding1.ivAvatar2};

        BlurTransformation transformation = null;
        if (!visible) {
            transformation = new BlurTransformation(25);
        }

        // The stroke color follows guest mode and is set on all three avatars whatever the list
        // size.
        boolean guest = ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                instanceof PopupMessageActivity;
        for (int i = 0; i < 3; i++) {
            if (guest) {
                avatars[i].setStrokeColor(ColorStateList.valueOf(
                    ContextCompat.getColor(getContext(), R.color.color_ffe81d)));
            } else {
                avatars[i].setStrokeColor(ColorStateList.valueOf(
                    ContextCompat.getColor(getContext(), R.color.color_c4ff1d)));
            }
        }

        // Loads at most three avatars. Coming from onViewCreated the list has at least three
        // entries, so all three slots are filled, each with the same blur setting.
        int i = Math.min(3, bean.size());
        for (int index = 0; index < i; index++) {
            ImageLoader.load(avatars[index], bean.get(index).getImgUrl(), transformation);
        }
    }

    /**
     * Binds an in-app notice. The notice text starts 16dp from the edge when the icon is gone and
     * 12dp when it is shown. The icon can come from a resource id or a URL; when both are set, the
     * URL is loaded last and its image is the one shown.
     */
    public final void bindNotify(@NonNull FrameLayout container) {
        MessageNotifyBinding binding1 =
            MessageNotifyBinding.inflate(getLayoutInflater(), container, false);
        container.removeAllViews();
        container.addView(binding1.root);

        ((ConstraintLayout.LayoutParams) binding1.notifyText.getLayoutParams())
                .goneStartMargin = DisplayUtils.dpToPx(getContext(), 16.0F);

        // The icon is hidden first, so a notice with id 0 and an empty URL shows text only,
        // starting 16dp from the edge.
        binding1.icon.setVisibility(View.GONE);

        if (pushData.getIcon() != 0) {
            binding1.icon.setImageResource(pushData.getIcon());
            binding1.icon.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) binding1.notifyText.getLayoutParams())
                    .goneStartMargin = DisplayUtils.dpToPx(getContext(), 12.0F);
        }

        if (!TextUtils.isEmpty(pushData.getIconUrl())) {
            ImageLoader.loadSized(binding1.icon, pushData.getIconUrl(), 0, 0);
            binding1.icon.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) binding1.notifyText.getLayoutParams())
                    .goneStartMargin = DisplayUtils.dpToPx(getContext(), 12.0F);
        }

        binding1.avatarList.setVisibility(View.GONE);

        // The avatar row stays hidden for a null or empty list; otherwise it becomes a horizontal
        // list backed by AvatarStackAdapter.
        if (CollectionUtils2.isNotEmpty(pushData.getAvatars())) {
            binding1.avatarList.setVisibility(View.VISIBLE);
            binding1.avatarList.setLayoutManager(new LinearLayoutManager(container.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
            binding1.avatarList.setAdapter(new AvatarStackAdapter(pushData.getAvatars()));
        }

        binding1.notifyText.setText(pushData.getContent());

        // Unlike the other layouts, this click does no guest-mode check and sends no ResetEvent.
        // It opens the local goto URL only when that URL is non-empty and the fragment still has a
        // context.
        binding1.root.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(pushData.getLocalGotoUrl())
                        && getContext() != null) {
                    ChatNavigator.openUrl(getContext(), pushData.getLocalGotoUrl(), false);
                }
            }

        });
    }

    /**
     * Binds the box-trends push. All three avatars start hidden and a slot is shown only when a
     * URL is loaded into it; with two URLs, for example, the third slot stays gone.
     */
    public final void bindBoxTrends(@NonNull FrameLayout container) {
        ShapeableImageView[] avatars = new ShapeableImageView[3];
        PushNotifyMultiBoxesInfoBinding binding1 = PushNotifyMultiBoxesInfoBinding
            .inflate(getLayoutInflater(), container, false);

        container.removeAllViews();
        container.addView(binding1.root);

        avatars[0] = binding1.ivAvatar;
        avatars[1] = binding1.ivAvatar1;
        avatars[2] = binding1.ivAvatar2;
        for (int i = 0; i < 3; i++) {
            avatars[i].setVisibility(View.GONE);
        }

        for (int i = 0; i < 3; i++) {
            avatars[i].setStrokeColor(ColorStateList.valueOf(
                    ContextCompat.getColor(getContext(), R.color.theme_brand6)));
        }

        binding1.tvNick.setVisibility(View.GONE);

        // Without data neither the images nor the content text are set, and the layout defaults
        // remain.
        if (pushData.getPushBean() != null && pushData.getPushBean().getData() != null) {
            if (pushData.getPushBean().getData().getUrlList() != null) {
                int i = Math.min(pushData.getPushBean().getData().getUrlList().size(), 3);
                for (int index = 0; index < i; index++) {
                    String imgUrl = pushData.getPushBean().getData().getUrlList().get(index);
                    ImageLoader.loadSized(avatars[index], imgUrl, 0, 0);
                    avatars[index].setVisibility(View.VISIBLE);
                }
            }
            binding1.tvContent.setText(pushData.getPushBean().getData().getText());
        }

        // Outside guest mode a click sends a ResetEvent and then a TabSwitchEvent for the box tab
        // with subType 0; no dismiss call is made here.
        binding1.root.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                if (ActivityStack.Holder.INSTANCE.getTopBaseActivity()
                        instanceof PopupMessageActivity) {
                    EventBus.sendEventGlobal(new PopupClickEvent(0));
                    return;
                }
                postDismissEvent();
                TabSwitchEvent tabSwitchEvent = new TabSwitchEvent(R.id.tabBox);
                tabSwitchEvent.subType = 0;
                EventBus.sendEventGlobal(tabSwitchEvent);
            }
        });
    }
}
