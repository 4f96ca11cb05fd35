/*
 * A full-screen, bottom-anchored dialog for typing a short message to the user held in a
 * UserProfile3. It sends that message through ChatPresenter and broadcasts a ChatMessageEvent on
 * the global EventBus whenever it closes. show() packs an optional prefilled text and the profile
 * into the arguments, and onViewCreated reads them back and wires the emoji shortcuts, the send
 * button and two event-bus handlers, all of which end in sendReply. Keyboard insets drive both the
 * bottom padding and dismissal: the dialog closes once the keyboard has been seen and then hides.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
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
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.utils.SimpleTextWatcher;

import app.base.BaseDialogFragment;
import app.binding.DialogSendQuickMsgBinding;
import app.chat.presenter.ChatPresenter;
import app.event.ChatMessageEvent;
import app.event.MessageActionEvent;
import app.event.MessageActionEvent2;
import listener.SingleClickListener;
import decoding.Strings;
import contract.GuideBView;

public class MessageInputDialog
        extends BaseDialogFragment<ChatPresenter>
        implements GuideBView {
    /**
     * Bundle keys shared by show() and onViewCreated; sourceType is also passed as the source of
     * checked text messages in sendReply.
     */
    public static final String homeBeanKey = Strings.codec.decode(new byte[]{}, new byte[]{});
    public static final String messageKey = Strings.codec.decode(new byte[]{}, new byte[]{});
    public static final String sourceType = Strings.codec.decode(new byte[]{}, new byte[]{});
    public DialogSendQuickMsgBinding binding;
    public UserProfile3 homeBean;
    public int retryCount = 0;
    /**
     * Created in onViewCreated on the main looper, used by onStart for the delayed keyboard
     * request, and cleared in onDestroyView.
     */
    public Handler handler;
    /**
     * One event instance reused for every broadcast, so its flag persists: after onConfirm marks
     * it sent and clears the field, the onDismiss broadcast that follows still has msgSent true
     * and carries an empty message.
     */
    public final ChatMessageEvent replyEvent = new ChatMessageEvent("");

    @Override
    public void configureWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.configureWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setDimAmount(0f);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false,true);
    }

    /**
     * Last seen keyboard visibility; starting false means a keyboard that never appeared cannot
     * trigger the close in onInsetsChanged.
     */
    public boolean keyboardVisible = false;

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public View createContentView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogSendQuickMsgBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDismissRequest() {
        // Marks the shared event as sent before broadcasting; onDismiss then broadcasts it once
        // more with the current field text.
        replyEvent.setMsgSent(true);
        EventBus.sendEventGlobal(replyEvent);
        dismissAllowingStateLoss();
    }

    @Override
    public void onMessageSent(String message) {
    }

    @Override
    public void onConfirm() {
        // Clearing first means the broadcast made later in onDismiss carries an empty message.
        binding.etQuickMsg.getText().clear();
        replyEvent.setMsgSent(true);
        EventBus.sendEventGlobal(replyEvent);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops the pending delayed keyboard request so it cannot run after the view is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Broadcasts the trimmed field text on every dismissal, whatever path closed the dialog;
        // msgSent keeps whatever value earlier calls set.
        String msg = binding.etQuickMsg.getText().toString().trim();
        replyEvent.setMsg(msg);
        EventBus.sendEventGlobal(replyEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (handler != null) {
            // Waits 300 ms before focusing and opening the keyboard; the context check skips the
            // request if the fragment has detached meanwhile.
            handler.postDelayed(() -> {
                if (getContext() == null) return;
                binding.etQuickMsg.requestFocus();
                KeyboardUtils2.showKeyboard(getContext(), binding.etQuickMsg);
            }, 300);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs before onStart, so onStart finds the handler already set.
        this.handler = new Handler(Looper.getMainLooper());

        if (getArguments() != null && getArguments().containsKey(messageKey)) {
            String message = getArguments().getString(messageKey);
            binding.etQuickMsg.setText(message);
            // Puts the cursor after the prefilled text.
            binding.etQuickMsg.setSelection(binding.etQuickMsg.getText().length());
        }

        if (getArguments() != null && getArguments().containsKey(homeBeanKey)) {
            homeBean = (UserProfile3) getArguments().getSerializable(homeBeanKey);
            // Only MALE or FEMALE changes the hint; any other or null sex keeps the layout's own
            // hint.
            if (homeBean != null && TextUtils.equals(homeBean.getSex(), SexType.MALE.name())) {
                binding.etQuickMsg.setHint(R.string.say_something_to_him);
            } else if (homeBean != null && TextUtils.equals(homeBean.getSex(), SexType.FEMALE.name())) {
                binding.etQuickMsg.setHint(R.string.say_something_to_her);
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Returns the insets unconsumed so other listeners still see them.
                onInsetsChanged(insets);
                return insets;
            }
        });

        binding.etQuickMsg.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // The emoji row shows only while the field is empty; INVISIBLE rather than GONE
                // keeps its space, so the layout does not jump while typing.
                if (TextUtils.isEmpty(s)) {
                    binding.llEmoji.setVisibility(View.VISIBLE);
                } else {
                    binding.llEmoji.setVisibility(View.INVISIBLE);
                }
            }
        });
        // A tap on the root view itself closes the dialog; child views with their own click
        // listeners take the tap first.
        view.setOnClickListener(v -> dismissAllowingStateLoss());


        // One listener, throttled to 800 ms, shared by all four emoji views; the tapped view's own
        // text is sent as a checked reply.
        SingleClickListener emojiClickListener = new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                if (v instanceof TextView) {
                    String msg = ((TextView) v).getText().toString();
                    dispatchCheckedReply(MessageInputDialog.this, msg);
                }
            }
        };
        binding.tvEmoji1.setOnClickListener(emojiClickListener);
        binding.tvEmoji2.setOnClickListener(emojiClickListener);
        binding.tvEmoji3.setOnClickListener(emojiClickListener);
        binding.tvEmoji4.setOnClickListener(emojiClickListener);

        binding.tvQuickSend.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                // Sends the trimmed text as checked; whitespace-only input becomes empty and so
                // takes the quick-message path in sendReply.
                String msg = binding.etQuickMsg.getText().toString().trim();
                sendReply(msg, true);
            }
        });

        // A quick-message action whose source matches the expected value opens RatingDialog as a
        // child of this dialog.
        EventBus.registerEvent(this, new EventHandler<MessageActionEvent2>() {
            @Override
            public String getEventType() {
                return Strings.codec.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent2 event) {
                if (event != null && event.getActionType() == RatingActionType.QuickMsg.ordinal() &&
                        TextUtils.equals(event.getFrom(), Strings.codec.decode(new byte[]{}, new byte[]{}))) {
                    RatingDialog.show(getChildFragmentManager(), event.getActionType(), event.getMessage());
                }
            }
        });

        // The matching quick-message action resends the current field text, this time with
        // isChecked false.
        EventBus.registerEvent(this, new EventHandler<MessageActionEvent>() {
            @Override
            public String getEventType() {
                return Strings.codec.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent event) {
                if (event != null && event.getActionType() == RatingActionType.QuickMsg.ordinal() &&
                        TextUtils.equals(event.getFrom(), Strings.codec.decode(new byte[]{}, new byte[]{}))) {
                    String msg = binding.etQuickMsg.getText().toString().trim();
                    sendReply(msg, false);
                }
            }
        });
    }

    /**
     * Does nothing when no profile was passed. The avatar is the first image URL, or empty if the
     * list is empty. An empty message goes to sendQuickMsg with a fixed tag and a non-empty one to
     * sendTextMessageChecked; for example "hi" takes the checked path and "" the quick path. Both
     * paths show loading first.
     */
    public final void sendReply(String message, boolean isChecked) {
        if (homeBean != null) {
            String receiverId = homeBean.getAccountId();
            String receiverAvatar = "";
            if (CollectionUtils2.isNotEmpty(homeBean.getAvatars())) {
                receiverAvatar = homeBean.getAvatars().get(0).getImageUrl();
            }

            if (TextUtils.isEmpty(message)) {
                showLoading();
                presenter.sendQuickMsg(receiverId, receiverAvatar, message, Strings.codec.decode(new byte[]{}, new byte[]{}));
            } else {
                showLoading();
                presenter.sendTextMessageChecked(receiverId, receiverAvatar, message, sourceType, isChecked);
            }
        }
    }

    public final void sendCheckedReply(String message) {
       sendReply(message,true);
    }

    /**
     * Pads the root by the keyboard's bottom inset, for example 800 px while it is open and 0 when
     * it is closed. Only a change from visible to hidden dismisses, and the stored flag is updated
     * after the check so that change can be detected.
     */
    public void onInsetsChanged(@NonNull WindowInsetsCompat insets) {
        boolean isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        binding.llRoot.setPadding(0, 0, 0, imeInsets.bottom);
        // Close the dialog once the keyboard is hidden after having been shown
        if (!isImeVisible && keyboardVisible) {
            dismissAllowingStateLoss();
        }
        keyboardVisible = isImeVisible;
    }

    /**
     * Static pass-throughs to sendReply and the binding for callers holding a dialog reference.
     */
    public static void dispatchReply(MessageInputDialog dialog, String message, boolean needReply) {
        dialog.sendReply(message,needReply);
    }

    public static void dispatchCheckedReply(MessageInputDialog dialog, String message) {
        dialog.sendReply(message, true);
    }

    public static DialogSendQuickMsgBinding getBinding(MessageInputDialog dialog) {
        return dialog.binding;
    }

    /**
     * A null or empty msg leaves its key out, so the field keeps its default text; a null profile
     * leaves homeBean unset, and sendReply then does nothing.
     */
    public static void show(FragmentManager manager, UserProfile3 profile, String msg) {
        MessageInputDialog dialog = new MessageInputDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(msg)) {
            bundle.putString(messageKey, msg);
        }

        if (profile != null) {
            bundle.putSerializable(homeBeanKey, profile);
        }

        dialog.setArguments(bundle);
        dialog.show(manager, Strings.codec.decode(new byte[]{}, new byte[]{}));
    }
}
