/*
 * Shows a full-screen dialog that previews one chat message and lets the user open a chat with
 * that message's session. showDialog stores the message in the fragment arguments, and
 * onViewCreated reads it back, dismisses at once if it is missing, wires the click handlers, then
 * calls renderMessage. renderMessage reads the message's remote extension and push payload to
 * choose the headline, avatar, button label and close behaviour. It stores bombType and
 * clickAction in fields that the click handlers read later. renderContent then fills the one-line
 * preview according to the message type or attachment class.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.im.attachment.ShockAttachment;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.RichTextHelper;

import app.base.BaseDialogFragment;
import app.binding.DialogMessageBoomReplyBinding;
import listener.SingleClickListener;
import image.ImageLoader;
import decoding.DecoderHolder;
import app.ui.DecodedAppender;

import java.util.Map;

/**
 * No presenter is used, so the fragment works only from its arguments and the view binding.
 */
public class MessageDetailDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Starts at 1, so the close button only dismisses; renderMessage overwrites it only when the
     * remote extension carries an action of exactly 1 or 3.
     */
    public int clickAction = 1;
    //1关闭,3关闭并进入聊天
    public IMMessage message;
    /**
     * Filled by renderMessage and appended to a decoded prefix to build the third argument of
     * ChatNavigator.startChat; stays 0 when the message carries no bomb type.
     */
    public int bombType;

    /**
     * Assigned in inflateView, which runs before onViewCreated; the listeners and both render
     * methods dereference it.
     */
    public DialogMessageBoomReplyBinding binding;

    /**
     * A null message still shows the dialog with an empty bundle, and onViewCreated then dismisses
     * it. The argument key is built by the same decode call that onViewCreated uses to read it
     * back.
     */
    public static void showDialog(FragmentManager fm, IMMessage message) {
        MessageDetailDialog dialog = new MessageDetailDialog();
        Bundle bundle = new Bundle();
        if (message != null) {
            bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), message);
        }
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // MATCH_PARENT on both axes makes the root view cover the whole screen, and onViewCreated
        // makes that root a tap target for opening the chat.
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMessageBoomReplyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are null when the fragment was created without showDialog, which leaves
        // message null.
        if (getArguments() != null) {
            message = (IMMessage) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        // dismissAllowingStateLoss does not throw if the host state is already saved. The return
        // keeps the listeners and renderMessage from running with a null message.
        if (message == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.ivClose.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                // clickAction is read at tap time, so the value set by renderMessage applies. Any
                // value other than 1 or 3 makes the tap do nothing.
                if (clickAction == 1) {
                    dismissAllowingStateLoss();
                    return;
                }
                if (clickAction == 3) {
                    // Example: with bombType 3, the string 3 is appended to the decoded prefix
                    // before it is passed with the session id.
                    ChatNavigator.startChat(getContext(), message.getSessionId(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + bombType);
                    dismissAllowingStateLoss();
                }
            }
        });
        // One listener instance is shared by the root view and the chat button, so tapping either
        // opens the chat and dismisses the dialog.
        SingleClickListener sslick = new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                ChatNavigator.startChat(getContext(), message.getSessionId(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + bombType);
                dismissAllowingStateLoss();
            }
        };
        binding.getRoot().setOnClickListener(sslick);
        binding.tvChat.setOnClickListener(sslick);
        // Runs after the listeners are set. Until it finishes, bombType and clickAction keep their
        // defaults.
        renderMessage(message);
    }

    public final void renderMessage(IMMessage message) {
        // These defaults, a female label with an empty icon and text, stand when the remote
        // extension lacks the bomb key.
        int name = R.string.chat_with_her;
        String sex = SexType.FEMALE.name();
        String icon = "";
        String text = "";
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // Sex, icon, bomb type and action are read only when the key is present with a non-null
        // value. The casts to Integer and String throw ClassCastException if other types are
        // stored.
        if (remoteExtension != null && remoteExtension.containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                && remoteExtension.get(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) != null) {
            Integer bomType = (Integer) remoteExtension.get(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            Integer action = (Integer) remoteExtension.get(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            Map<String, Object> pushPayload = message.getPushPayload();
            if (pushPayload != null && pushPayload.containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                sex = (String) pushPayload.get(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
            if (pushPayload != null && pushPayload.containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                icon = (String) pushPayload.get(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
            if (bomType != null) {
                this.bombType = bomType;
                // Odd bomb types choose the "sent you a bomb" text and even ones choose the reply
                // text. For example, 3 % 2 == 1 gives the sent text and 4 % 2 == 0 gives the reply
                // text. A negative odd value gives -1, matches neither branch, and leaves text
                // empty.
                if (bomType % 2 == 1) {
                    // Only an exact match with the FEMALE enum name keeps the female strings; any
                    // other sex value, null included, switches to the male text and button label.
                    if (SexType.FEMALE.name().equals(sex)) {
                        text = getString(R.string.she_sent_you_message_bomb);
                    } else {
                        text = getString(R.string.he_sent_you_message_bomb);
                        name = R.string.chat_with_he;
                    }
                } else if (bomType % 2 == 0) {
                    if (SexType.FEMALE.name().equals(sex)) {
                        text = getString(R.string.she_replay_your_message_bomb);
                    } else {
                        text = getString(R.string.he_replay_your_message_bomb);
                        name = R.string.chat_with_he;
                    }
                }
            }
            // Action 3 hides the close button and action 1 shows it. Null or other values leave
            // both the visibility and clickAction as they were.
            if (action != null && action == 3) {
                binding.ivClose.setVisibility(View.GONE);
                this.clickAction = action;
            } else if (action != null && action == 1) {
                binding.ivClose.setVisibility(View.VISIBLE);
                this.clickAction = action;
            }
        }
        // The icon is an empty string when the push payload lacks its key; it is passed unchanged
        // together with two zero arguments.
        ImageLoader.loadImage(binding.ivAvatar, icon, 0, 0);
        binding.tvContent.setText(text);
        renderContent(message);
        // Sets the button from a string resource id, not from a literal string.
        binding.tvChat.setText(name);
    }

    /**
     * Maps the message type to a preview line. Types and custom attachments that are not listed
     * leave tvMsg untouched.
     */
    public final void renderContent(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            // Text messages keep their content and go through RichTextHelper with the 0 and 0.45F
            // arguments as given.
            RichTextHelper.setImageText(getContext(), binding.tvMsg, message.getContent(), 0, 0.45F);
        } else if (message.getMsgType() == MsgTypeEnum.audio) {
            binding.tvMsg.setText(R.string.voice);
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            binding.tvMsg.setText(R.string.picture);
        } else if (message.getMsgType() == MsgTypeEnum.location) {
            binding.tvMsg.setText(R.string.position);
        } else if (message.getMsgType() == MsgTypeEnum.video) {
            binding.tvMsg.setText(R.string.video);
        } else if (message.getMsgType() == MsgTypeEnum.custom) {
            if (message.getAttachment() instanceof GiftAttachment) {
                // The gift name is placed between two decoded strings.
                binding.tvMsg.setText(DecoderHolder.DECODER.decode(new byte[]{26}, new byte[]{}) + ((GiftAttachment) message.getAttachment()).getGiftName() + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            } else if ((message.getAttachment() instanceof SnapChatAttachment) || (message.getAttachment() instanceof SnapChatVideoAttachment)) {
                binding.tvMsg.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            } else if (message.getAttachment() instanceof ShockAttachment) {
                binding.tvMsg.setText(R.string.send_a_shock);
            } else if (message.getAttachment() instanceof AlbumRandomAttachment) {
                binding.tvMsg.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            } else if (message.getAttachment() instanceof PhotoChallengeAttachment) {
                binding.tvMsg.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            } else if (message.getAttachment() instanceof ContactAttachment) {
                ContactAttachment attachment = (ContactAttachment) message.getAttachment();
                // The phone-number label is the default. It is replaced only when the contact type
                // matches one of the other four checks, so unknown or null types still show the
                // phone-number wording.
                String text = DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{},
                        new StringBuilder().append(DecoderHolder.DECODER.decode(new byte[]{-49}, new byte[]{})).append(getString(R.string.phone_number)));
                // TextUtils.equals accepts null on either side, so a missing contact type falls
                // through every check without throwing.
                if (TextUtils.equals(attachment.getContactType(), ContactType.INSTAGRAM.name())) {
                    text = DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{},
                            new StringBuilder().append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})).append(getString(R.string.instagram_id)));
                } else if (TextUtils.equals(attachment.getContactType(), ContactType.SNAPCHAT.name())) {
                    text = DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{},
                            new StringBuilder().append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})).append(getString(R.string.snapchat_id)));
                } else if (TextUtils.equals(attachment.getContactType(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    text = DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{},
                            new StringBuilder().append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})).append(getString(R.string.facebook_id)));
                } else if (TextUtils.equals(attachment.getContactType(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    text = DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{},
                            new StringBuilder().append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})).append(getString(R.string.whatsapp_id)));
                }
                binding.tvMsg.setText(text);
            } else if (message.getAttachment() instanceof MyCardAttachment) {
                // The my-card label is placed between two decoded strings, like the gift name
                // above.
                binding.tvMsg.setText(DecoderHolder.DECODER.decode(new byte[]{110}, new byte[]{}) + getString(R.string.my_card) + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
