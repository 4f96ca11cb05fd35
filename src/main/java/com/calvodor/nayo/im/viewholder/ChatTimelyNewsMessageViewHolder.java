/*
 * Renders a custom chat message holding a timely news attachment as a centred card with no avatars
 * or status. It picks the receiver-side or sender-side fields of the attachment depending on
 * whether the message was received. bindData lets the base holder bind first, then shows either an
 * image block, when a file URL is present, or a text block, when only text is present. Clicks on
 * either block go through handleAlertOrUrl, which prefers a JSON popup description over a URL; an
 * unlocked image opens a preview instead. stripUrlPrefix, isImageUrl and getUrlBase each split or
 * match a URL against decoded marker strings.
 */
package com.calvodor.nayo.im.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.TimelyNewsAttachment;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import app.binding.NimTimelyNewsBinding;

import app.preview.PreviewDialog;

import app.dialog.CustomAlertDialog2;
import app.dialog.CustomAlertDialog3;
import app.dialog.PopupDialog;

import java.util.Collections;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatTimelyNewsMessageViewHolder extends NormalChatBaseMessageViewHolder {
    /**
     * Assigned only in addViewToMessageContainer; bindTimelyNews uses it without a null check.
     */
    public NimTimelyNewsBinding binding;

    public ChatTimelyNewsMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
        super(parent, viewType);

        // Sets the background resource to 0 for both received and sent messages, so the two
        // directions are styled alike.
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        // Passing true attaches the inflated card to the message container straight away.
        binding = NimTimelyNewsBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean nextMessage) {
        // The base holder binds the shared views before the card content is filled in.
        super.bindData(message, nextMessage);
        bindTimelyNews(message);
    }

    private void bindTimelyNews(ChatMessageBean message) {
        // The cast fails with ClassCastException for any other attachment type. A null attachment
        // returns before the visibility reset below, so the views keep whatever the previous bind
        // left.
        TimelyNewsAttachment attachment =
                (TimelyNewsAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            return;
        }

        final String fileUrl;
        final String content;
        final String tips;
        final boolean fileLock;
        final String customAlert;
        final String gotoUrl;
        // Received messages read the "to" fields and the user's own messages read the "from"
        // fields, so each side sees its own variant of the same attachment.
        if (MessageHelper.isReceivedMessage(message)) {
            fileUrl = attachment.getToFileUrl();
            content = attachment.getToText();
            tips = attachment.getToFileLabel();
            fileLock = attachment.getToFileLock();
            customAlert = attachment.getToCustomAlert();
            gotoUrl = attachment.getToGotoUrl();
        } else {
            fileUrl = attachment.getFromFileUrl();
            content = attachment.getFromText();
            tips = attachment.getFromFileLabel();
            fileLock = attachment.getFromFileLock();
            customAlert = attachment.getFromCustomAlert();
            gotoUrl = attachment.getFromGotoUrl();
        }

        // Both blocks are hidden first, so a recycled holder shows only the block chosen for this
        // message; if the URL and the text are both empty, nothing is shown.
        binding.tvNimTipsContent.setVisibility(View.GONE);
        binding.clContainImage.setVisibility(View.GONE);

        // A file URL takes priority: when it is present the text becomes the caption, not the text
        // block.
        if (!TextUtils.isEmpty(fileUrl)) {
            binding.clContainImage.setVisibility(View.VISIBLE);
            binding.tvContent.setText(SpanTextUtils.buildSpannedText(content, false, new ForegroundColorSpan(Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})))));

            // Locked files are blurred with radius 25 and sampling 3; unlocked ones load with no
            // transformation, and the placeholder colour shows until the image arrives.
            BlurTransformation transformation = fileLock ? new BlurTransformation(25, 3) : null;
            ImageLoader.load(binding.ivImage, stripUrlPrefix(fileUrl), R.color.color_c9c9c9, transformation);

            if (isImageUrl(fileUrl)) {
                binding.ivVideoTag.setVisibility(View.VISIBLE);
            } else {
                binding.ivVideoTag.setVisibility(View.GONE);
            }

            // The label is shown only when non-empty, so a stale label from a recycled view never
            // stays visible.
            if (!TextUtils.isEmpty(tips)) {
                binding.tvTips.setText(tips);
                binding.tvTips.setVisibility(View.VISIBLE);
            } else {
                binding.tvTips.setVisibility(View.GONE);
            }

            binding.clContainImage.setOnClickListener(new SingleClickListener(1000L) {
                @Override
                public void onSingleClick(View view) {
                    // A locked file never opens a preview; the click falls through to the alert or
                    // URL instead.
                    if (fileLock) {
                        handleAlertOrUrl(customAlert, gotoUrl);
                        return;
                    }

                    // The preview receives the full fileUrl, not the stripped form that was loaded
                    // into the image view.
                    PreviewDialog.openFromUrls(itemView.getContext(), Collections.singletonList(fileUrl), 0);
                }
            });
        }  else if (!TextUtils.isEmpty(content)) {
            // In the text-only case the whole text view is the click target and always goes to the
            // alert or URL.
            binding.tvNimTipsContent.setVisibility(View.VISIBLE);
            binding.tvNimTipsContent.setText(SpanTextUtils.buildSpannedText(content, false,  new ForegroundColorSpan(Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})))));
            binding.tvNimTipsContent.setOnClickListener(new SingleClickListener(1000L) {
                @Override
                public void onSingleClick(View v) {
                    handleAlertOrUrl(customAlert, gotoUrl);
                }
            });
        }
    }

    /**
     * String.split treats the decoded separator as a regular expression. For A+sep+B+sep+C the
     * result is B, the segment between the first and second separators. If the URL ends with the
     * separator, the trailing empty piece is dropped and length is 1, so the URL is returned
     * unchanged.
     */
    public final String stripUrlPrefix(String fileUrl) {
        if (fileUrl == null) return fileUrl;
        if (fileUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            String[] split = fileUrl.split(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            if (split.length > 1) {
                return split[1];
            }
        }
        return fileUrl;
    }

    /**
     * Null or empty gives false. A decoded marker anywhere gives true. Otherwise the URL is
     * lowercased with Locale.ENGLISH, so the suffix check is case-insensitive and unaffected by
     * the device locale, then matched against five decoded suffixes.
     */
    public final boolean isImageUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        if (url.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) return true;
        url = url.toLowerCase(Locale.ENGLISH);
        return url.endsWith(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                || url.endsWith(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                || url.endsWith(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                || url.endsWith(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                || url.endsWith(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCommonViewVisibleConfig(ChatMessageBean message) {
        super.onCommonViewVisibleConfig(message);

        // Hidden for both directions, after super so these settings win over the base
        // configuration.
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutConfig(ChatMessageBean messageBean) {
        ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        ConstraintLayout.LayoutParams topGroupParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
        ConstraintLayout.LayoutParams bottomGroupParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();

        // A bias of 0.5 centres the container and both groups horizontally, whichever side sent
        // the message.
        containerParams.horizontalBias = 0.5f;
        topGroupParams.horizontalBias = 0.5f;
        bottomGroupParams.horizontalBias = 0.5f;
    }

    public final void handleAlertOrUrl(String customAlert, String gotoUrl) {
        // A non-empty customAlert takes precedence over gotoUrl. If it fails to parse into
        // PopupDialogInfo, nothing happens and the URL is not opened.
        if (!TextUtils.isEmpty(customAlert)) {
            PopupDialogInfo dialogInfo = JsonUtils.getInstance().fromJsonClass(customAlert, PopupDialogInfo.class);
            if (dialogInfo != null) {
                ActivityStack stack = ActivityStack.Holder.INSTANCE;
                Activity tpActivity = stack.getTopFragmentActivity();
                // The lookup moves to the next source only while the previous result is not a
                // FragmentActivity: top fragment activity, then top activity, then top base
                // activity.
                if (!(tpActivity instanceof FragmentActivity)) {
                    tpActivity = stack.getTopActivity();
                }
                if (!(tpActivity instanceof FragmentActivity)) {
                    tpActivity = stack.getTopBaseActivity();
                }
                if (tpActivity != null && !tpActivity.isDestroyed()) {
                    // Type 1 shows CustomAlertDialog2 and type 4 uses CustomAlertDialog3; any
                    // other value, for example 2, falls to PopupDialog with no listener.
                    if (dialogInfo.getType() == 1) {
                        CustomAlertDialog2.show(((FragmentActivity) tpActivity).getSupportFragmentManager(), dialogInfo);
                    } else if (dialogInfo.getType() == 4) {
                        CustomAlertDialog3.newInstance(((FragmentActivity) tpActivity).getSupportFragmentManager(), dialogInfo);
                    } else {
                        PopupDialog.showPopupWithListener(((FragmentActivity) tpActivity).getSupportFragmentManager(), dialogInfo, null);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(gotoUrl)) {
            // Opened with the item view's context, reached only when there is no customAlert.
            ChatNavigator.openUrl(itemView.getContext(), gotoUrl, false);
        }
    }

    /**
     * Null or empty gives an empty string. For A+sep+B the result is A, the part before the first
     * separator; a URL without the separator is returned whole.
     */
    public final String getUrlBase(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            String[] split = url.split(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            return split[0];
        }
        return url;
    }
}
