/*
 * Builds the preview row for an incoming IM message inside a container view, choosing a layout
 * from the message type and, for custom messages, the attachment class. bindMessage removes the
 * container's first child unless it is the iv_new view, then hands off to one type-specific
 * binder. Each binder inflates its own binding, inserts the root at index 0 and fills it, and they
 * share bindAvatarAndNick for the sender avatar and name. Each binder checks the top activity from
 * ActivityStack and the isFlipper flag: the default layout uses 8dp margins and hides the "new"
 * marker, while the larger one is used when not in a flipper and the top activity is a
 * PopupMessageActivity. Media previews may be blurred, depending on a stored medium-text setting,
 * per-session permissions, a stored unblur flag and whether the session is in HotInfoCacheHelper.
 */
package com.calvodor.nayo.utils;

import app.main.JsScriptBuilder;
import app.main.MessageTextFormatter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.DecodedAppender;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskRespAttachment;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.im.attachment.HeartTipsAttachment;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import com.calvodor.nayo.im.attachment.PaidPicAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.im.attachment.ShockAttachment;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;
import com.calvodor.nayo.lib.model.BadgeType;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.StringUtils2;

import app.config3.StringTable;

import image.ImageLoader;

import decoding.DecoderHolder;

import app.binding.ContactMessageInfoBinding;
import app.binding.ViewRightImageMessageInfoBinding;
import app.binding.ViewAudioMessageInfoBinding;
import app.binding.TextMessageInfoBinding;
import app.binding.BoxTaskMessageInfoBinding;

import app.preview.PopupMessageActivity;

import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Holds only static binding methods and no fields, so nothing is kept between calls and each call
 * inflates a fresh view.
 */
public class MessageViewBinder {
    // Replaces the first child of the layout (unless it is the "new" marker) with a view for the message type.
    public static void bindMessage(ViewGroup topLayout, IMMessage message, boolean isFlipper) {
        // Without a context there is nothing to inflate from, so the layout is left exactly as it
        // was; message itself is not checked for null.
        if (topLayout == null || topLayout.getContext() == null) {
            return;
        }
        // Only index 0 is examined because every binder inserts its view at index 0, so the
        // previous preview sits there; if child 0 is the iv_new marker it stays, and the new view
        // is placed in front of it.
        View topView = topLayout.getChildAt(0);
        if (topView != null && topView.getId() != R.id.iv_new) {
            topLayout.removeView(topView);
        }
        // A message type not listed here leaves the switch without adding a view, so the old
        // preview has been removed and nothing replaces it.
        switch (message.getMsgType()) {
            case text:
                bindTextMessage(topLayout, message, isFlipper);
                return;
            case audio:
                bindAudioMessage(topLayout, message, isFlipper);
                return;
            case video:
            case location:
            case image:
                bindMediaMessage(topLayout, message, isFlipper);
                return;
            case custom:
                // For custom messages the attachment class picks the layout: contact and card
                // attachments get the contact row, the media-like ones share the media row, shock
                // reuses the text row and box tasks get their own.
                if (message.getAttachment() instanceof MyCardAttachment || message.getAttachment() instanceof ContactAttachment) {
                    bindContactMessage(topLayout, message, isFlipper);
                    return;
                } else if (message.getAttachment() instanceof GiftAttachment
                        || message.getAttachment() instanceof AlbumRandomAttachment
                        || message.getAttachment() instanceof PhotoChallengeAttachment
                        || message.getAttachment() instanceof SnapChatAttachment
                        || message.getAttachment() instanceof SnapChatVideoAttachment
                        || message.getAttachment() instanceof HeartTipsAttachment
                        || message.getAttachment() instanceof GiftUnlockPhotoAttachment
                        || message.getAttachment() instanceof PaidPicAttachment) {
                    bindMediaMessage(topLayout, message, isFlipper);
                    return;
                } else if (message.getAttachment() instanceof ShockAttachment) {
                    // Shock attachments use the text layout, where bindTextMessage shows a fixed
                    // string resource instead of the message content.
                    bindTextMessage(topLayout, message, isFlipper);
                    return;
                } else if (message.getAttachment() instanceof BoxTaskAttachment
                        || message.getAttachment() instanceof BoxTaskRespAttachment
                ) {
                    bindBoxTaskMessage(topLayout, message, isFlipper);
                    return;
                }
                // A custom attachment that matches none of the classes above also ends with the
                // old preview removed and no new one added.
                return;
        }
    }

    public static void bindTextMessage(ViewGroup topLayout, IMMessage im, boolean isFlipper) {
        // Inflated with attachToParent false so the following addView decides the position,
        // placing the row at index 0 ahead of any kept marker.
        TextMessageInfoBinding binding = TextMessageInfoBinding.inflate(LayoutInflater.from(topLayout.getContext()), topLayout, false);
        topLayout.addView(binding.rootView, 0);
        // bindAvatarAndNick below sets the same getFromNick value on nickText again, after loading
        // the avatar.
        binding.nickText.setText(im.getFromNick());
        bindAvatarAndNick(im, binding.avatar, binding.nickText);
        if (im.getAttachment() instanceof ShockAttachment) {
            binding.contentText.setText(R.string.send_a_shock);
        } else {
            String text = im.getContent();
            // For plain text messages a non-empty push content takes precedence over getContent;
            // e.g. content "hello" with push content "[sticker]" shows "[sticker]", while an empty
            // push content keeps "hello".
            if (im.getMsgType() == MsgTypeEnum.text && !TextUtils.isEmpty(im.getPushContent())) {
                text = im.getPushContent();
            }
            // RichTextHelper fills contentText from the chosen text; the two numeric arguments are
            // passed through unchanged.
            RichTextHelper.setImageText(
                    topLayout.getContext(),
                    binding.contentText,
                    text,
                    0,
                    0.45F
            );
        }
        // The default look is applied first (badge hidden, 8dp left, top and bottom avatar
        // margins); the popup branch below overwrites the same fields, so each margin ends with
        // one of the two values.
        binding.newBadge.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) binding.avatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.avatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.avatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        // The larger layout is used only when this view is not inside a flipper and the topmost
        // activity is a PopupMessageActivity; then the avatar margins become 12, 18 and 18 dp and
        // the badge is shown.
        if (!isFlipper && ActivityStack.Holder.INSTANCE.getTopBaseActivity() instanceof PopupMessageActivity) {
            ((ViewGroup.MarginLayoutParams) binding.avatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    12F
            );
            ((ViewGroup.MarginLayoutParams) binding.avatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
            ((ViewGroup.MarginLayoutParams) binding.avatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
            binding.newBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows contact-sharing and card messages as a row with a type icon and a text line;
     * bindMessage routes only ContactAttachment and MyCardAttachment here.
     */
    public static void bindContactMessage(ViewGroup topLayout, IMMessage im, boolean isFlipper) {
        ContactMessageInfoBinding binding = ContactMessageInfoBinding.inflate(LayoutInflater.from(topLayout.getContext()), topLayout, false);
        topLayout.addView(binding.rootView, 0);
        bindAvatarAndNick(im, binding.ivAvatar, binding.tvNick);

        // resId 0 stands for "no icon chosen" and contact starts empty, so a ContactAttachment
        // whose type matches none of the three names shows empty text and keeps the layout's own
        // image.
        int resId = 0;
        String contact = "";
        if (im.getAttachment() instanceof ContactAttachment) {
            ContactAttachment attachment = (ContactAttachment) im.getAttachment();
            // The stored contact type is compared with the enum constant's name, so it must match
            // the constant's spelling exactly, e.g. "PHONE" for ContactType.PHONE.
            if (TextUtils.equals(attachment.getContactType(), ContactType.PHONE.name())) {
                contact = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                resId = R.mipmap.icon_msg_pop_phone;
            } else if (TextUtils.equals(attachment.getContactType(), ContactType.INSTAGRAM.name())) {
                contact = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                resId = R.mipmap.icon_msg_pop_ins;
            } else if (TextUtils.equals(attachment.getContactType(), ContactType.SNAPCHAT.name())) {
                contact = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                resId = R.mipmap.icon_msg_pop_snapchat;
            }
            binding.tvContent.setText(contact);
        } else if (im.getAttachment() instanceof MyCardAttachment) {
            contact = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
            resId = R.mipmap.icon_msg_pop_card;
            binding.tvContent.setText(contact);
        }
        // Skipping the call when nothing matched leaves the inflated layout's default image in
        // place.
        if (resId != 0) {
            binding.ivImage.setImageResource(resId);
        }

        // Default size: a 36dp square icon with an 8dp right margin and 8dp avatar margins; the
        // popup branch below enlarges the icon to 50dp with a 17dp margin and uses 12/18/18 dp for
        // the avatar.
        binding.ivNew.setVisibility(View.GONE);
        binding.ivImage.getLayoutParams().width = DisplayUtils.dpToPx(topLayout.getContext(), 36F);
        binding.ivImage.getLayoutParams().height = DisplayUtils.dpToPx(topLayout.getContext(), 36F);
        ((ViewGroup.MarginLayoutParams) binding.ivImage.getLayoutParams()).rightMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        // Same condition as the other binders: not in a flipper and a PopupMessageActivity on top,
        // which also makes the "new" marker visible.
        if (!isFlipper && ActivityStack.Holder.INSTANCE.getTopBaseActivity() instanceof PopupMessageActivity) {
            binding.ivImage.getLayoutParams().width = DisplayUtils.dpToPx(topLayout.getContext(), 50F);
            binding.ivImage.getLayoutParams().height = DisplayUtils.dpToPx(topLayout.getContext(), 50F);
            ((ViewGroup.MarginLayoutParams) binding.ivImage.getLayoutParams()).rightMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    17F
            );
            binding.ivNew.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    12F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
        }
    }

    /**
     * Shows image, video and location messages and the media-like custom attachments as a row with
     * a thumbnail on the right; the view state is reset first so each branch only switches on what
     * it needs.
     */
    public static void bindMediaMessage(ViewGroup topLayout, IMMessage im, boolean isFlipper) {
        ViewRightImageMessageInfoBinding binding = ViewRightImageMessageInfoBinding.inflate(LayoutInflater.from(topLayout.getContext()), topLayout, false);
        topLayout.addView(binding.rootView, 0);
        // An empty ShapeAppearanceModel gives square corners; most branches that load a thumbnail
        // replace it with 8dp rounded corners.
        binding.ivImage.setShapeAppearanceModel(ShapeAppearanceModel.builder().build());
        binding.ivImage.setPadding(0, 0, 0, 0);
        binding.ivVideoTag.setVisibility(View.GONE);
        // The play icon is the default for the tag; the two snap-chat branches swap it for the
        // burn icon, and the tag stays hidden unless a branch shows it.
        binding.ivVideoTag.setImageResource(R.mipmap.icon_message_pop_play);
        binding.tvGiftNum.setVisibility(View.GONE);
        // content stays empty when no branch below matches, and is still written to tvContent at
        // the end.
        CharSequence content = "";
        if (im.getMsgType() == MsgTypeEnum.custom) {
            if (im.getAttachment() instanceof GiftAttachment) {
                // Gift label used when one gift is sent; it is replaced below when more than one
                // is sent.
                String giftText = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                String giftType = ((GiftAttachment) im.getAttachment()).getGiftType();
                // The builder assembles a fallback image address: JsScriptBuilder appends a part
                // that depends on the gift type, then DecodedAppender appends more and returns the
                // finished string.
                StringBuilder builder = new StringBuilder();
                JsScriptBuilder.appendScript(
                        DecoderHolder.MESSAGES,
                        new byte[]{},
                        new byte[]{},
                        builder,
                        giftType
                );
                String defaultGiftImg = DecodedAppender.appendDecoded(
                        DecoderHolder.MESSAGES,
                        new byte[]{},
                        new byte[]{},
                        builder
                );
                // The attachment's own image URL wins whenever it is non-empty; only an empty or
                // null URL falls back to the assembled default.
                String giftImg = !TextUtils.isEmpty(((GiftAttachment) im.getAttachment()).getGiftImgUrl())
                        ? ((GiftAttachment) im.getAttachment()).getGiftImgUrl() : defaultGiftImg;
                ImageLoader.loadImageSized(binding.ivImage, giftImg, 0, 0);

                int giftNum = ((GiftAttachment) im.getAttachment()).getGiftNum();
                // The count is shown only for more than one gift; e.g. giftNum 3 is formatted into
                // numText with Locale.ENGLISH so the digits are not localized, while 1 or 0 keeps
                // the count hidden and the single-gift label.
                if (giftNum > 1) {
                    giftText = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                    String numText = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                    binding.tvGiftNum.setVisibility(View.VISIBLE);
                    binding.tvGiftNum.setText(
                            String.format(Locale.ENGLISH, numText, giftNum)
                    );
                }
                content = giftText;
            } else if (im.getAttachment() instanceof AlbumRandomAttachment) {
                content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                binding.ivImage.setImageResource(R.mipmap.icon_album_box_tag2);
            } else if (im.getAttachment() instanceof PhotoChallengeAttachment) {
                content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                binding.ivImage.setImageResource(R.mipmap.icon_photo_challenge_tag2);
            } else if (im.getAttachment() instanceof GiftUnlockPhotoAttachment) {
                // Starts with the photo URL; for video the thumbnail URL is used instead and the
                // video tag is shown.
                String url = ((GiftUnlockPhotoAttachment) im.getAttachment()).getUrl();
                if (((GiftUnlockPhotoAttachment) im.getAttachment()).isVideo()) {
                    content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                    url = ((GiftUnlockPhotoAttachment) im.getAttachment()).getThumbUrl();
                    binding.ivVideoTag.setVisibility(View.VISIBLE);
                } else {
                    content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                }
                binding.ivImage.setShapeAppearanceModel(
                        ShapeAppearanceModel.builder()
                                .setAllCornerSizes(DisplayUtils.dpToPx(topLayout.getContext(), 8F))
                                .build()
                );
                // Gift-unlock previews are always blurred with BlurTransformation(25, 3), whatever
                // the permissions or the top activity.
                ImageLoader.loadImage(
                        binding.ivImage,
                        url,
                        new BlurTransformation(25, 3)
                );
            } else if (im.getAttachment() instanceof PaidPicAttachment) {
                // Same as the gift-unlock branch except that a video takes its address from
                // mediaUrl(); the preview is always blurred in the same way.
                String url = ((PaidPicAttachment) im.getAttachment()).getUrl();
                if (((PaidPicAttachment) im.getAttachment()).isVideo()) {
                    content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                    url = ((PaidPicAttachment) im.getAttachment()).mediaUrl();
                    binding.ivVideoTag.setVisibility(View.VISIBLE);
                } else {
                    content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                }
                binding.ivImage.setShapeAppearanceModel(
                        ShapeAppearanceModel.builder()
                                .setAllCornerSizes(DisplayUtils.dpToPx(topLayout.getContext(), 8F))
                                .build()
                );
                ImageLoader.loadImage(
                        binding.ivImage,
                        url,
                        new BlurTransformation(25, 3)
                );
            } else if (im.getAttachment() instanceof SnapChatAttachment) {
                // Snap-chat photos are always blurred and tagged with the burn icon instead of the
                // play icon.
                content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                String url = ((SnapChatAttachment) im.getAttachment()).getUrl();
                binding.ivImage.setShapeAppearanceModel(
                        ShapeAppearanceModel.builder()
                                .setAllCornerSizes(DisplayUtils.dpToPx(topLayout.getContext(), 8F))
                                .build()
                );
                ImageLoader.loadImage(
                        binding.ivImage,
                        url,
                        new BlurTransformation(25, 3)
                );
                binding.ivVideoTag.setVisibility(View.VISIBLE);
                binding.ivVideoTag.setImageResource(R.mipmap.icon_message_pop_burn);
            } else if (im.getAttachment() instanceof SnapChatVideoAttachment) {
                content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
                // Snap-chat videos load their thumbnail, not the media itself, and are always
                // blurred with the burn icon.
                String url = ((SnapChatVideoAttachment) im.getAttachment()).getThumbUrl();
                binding.ivImage.setShapeAppearanceModel(
                        ShapeAppearanceModel.builder()
                                .setAllCornerSizes(DisplayUtils.dpToPx(topLayout.getContext(), 8F))
                                .build()
                );
                ImageLoader.loadImage(
                        binding.ivImage,
                        url,
                        new BlurTransformation(25, 3)
                );
                binding.ivVideoTag.setVisibility(View.VISIBLE);
                binding.ivVideoTag.setImageResource(R.mipmap.icon_message_pop_burn);
            } else if (im.getAttachment() instanceof HeartTipsAttachment) {
                String toText = ((HeartTipsAttachment) im.getAttachment()).getToText();
                // The text comes from the attachment's to-text, turned into styled text by
                // SpanTextUtils, and is assigned as a CharSequence so the styling survives into
                // tvContent.
                content = SpanTextUtils.buildSpannedText(toText, false);
                binding.ivImage.setShapeAppearanceModel(
                        ShapeAppearanceModel.builder()
                                .setAllCornerSizes(DisplayUtils.dpToPx(topLayout.getContext(), 8F))
                                .build()
                );
                binding.ivImage.setImageResource(R.mipmap.icon_heart_combo_tag);
                binding.ivVideoTag.setVisibility(View.GONE);
                int heartNum = ((HeartTipsAttachment) im.getAttachment()).getNum();
                // Unlike gifts, which need more than one, the heart count is shown from 1 upward;
                // e.g. num 1 shows the formatted count and num 0 leaves it hidden.
                if (heartNum >= 1) {
                    binding.tvGiftNum.setVisibility(View.VISIBLE);
                    binding.tvGiftNum.setText(String.format(Locale.ENGLISH, DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}), heartNum));
                }
            }
        } else if (im.getMsgType() == MsgTypeEnum.location) {
            // Location messages use a static tag icon and load no remote image.
            content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
            binding.ivImage.setImageResource(R.mipmap.icon_location_tag);
        } else if (im.getMsgType() == MsgTypeEnum.image) {
            // The label is set even when the attachment is not an ImageAttachment; then no image
            // is loaded and the layout keeps its default.
            content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
            if (im.getAttachment() instanceof ImageAttachment) {
                String imageUrl = ((ImageAttachment) im.getAttachment()).getUrl();
                binding.ivImage.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(DisplayUtils.dpToPx(topLayout.getContext(), 8F)).build());
                Activity topActivity = ActivityStack.Holder.INSTANCE.getTopBaseActivity();
                // The stored medium text defaults to an empty string when the key is missing.
                String mediumText = KeyValueStore.getDefaultInstance().getString(StringTable.buildMediumText(), "");
                // Whether this session holds the PHOTO badge permission; it can make the image
                // sharp even when the medium text matches.
                boolean photoUnlocked = PermissionHelper.hasPermission(
                        im.getSessionId(),
                        BadgeType.PHOTO.name()
                );
                // The image is sharp (null transformation) only when the top activity is not a
                // PopupMessageActivity and either the medium text differs from the string from
                // DecoderHolder.MESSAGES or the photo is unlocked; e.g. a popup on top always
                // blurs, while a matching medium text with no permission blurs with
                // BlurTransformation(25, 2).
                ImageLoader.loadImage(
                        binding.ivImage,
                        imageUrl,
                        !(topActivity instanceof PopupMessageActivity)
                                && (!TextUtils.equals(
                                DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}),
                                mediumText
                        ) || photoUnlocked) ? null : new BlurTransformation(25, 2)
                );
            }
        } else if (im.getMsgType() == MsgTypeEnum.video) {
            content = DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{});
            if (im.getAttachment() instanceof VideoAttachment) {
                String thumbUrl = ((VideoAttachment) im.getAttachment()).getThumbUrl();
                binding.ivImage.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(DisplayUtils.dpToPx(topLayout.getContext(), 8F)).build());
                Activity topActivity = ActivityStack.Holder.INSTANCE.getTopBaseActivity();
                String mediumText = KeyValueStore.getDefaultInstance().getString(StringTable.buildMediumText(), "");
                // Unlike images, video thumbnails also read the stored unblur flag, so a matching
                // medium text needs both this flag and the VIDEO permission for a sharp thumbnail.
                boolean unblurFlag = KeyValueStore.getDefaultInstance().getBoolean(StringTable.mediaUnblurKey);
                boolean videoUnlocked = PermissionHelper.hasPermission(im.getSessionId(), BadgeType.VIDEO.name());
                // Each clause compares mediumText with a string from DecoderHolder.MESSAGES; e.g.
                // not in a popup, medium text equal to both strings, unblurFlag true and
                // videoUnlocked false still blurs, because the second clause fails.
                ImageLoader.loadImage(
                        binding.ivImage,
                        thumbUrl,
                        !(topActivity instanceof PopupMessageActivity)
                                && (!TextUtils.equals(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}), mediumText) || unblurFlag)
                                && (!TextUtils.equals(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}), mediumText) || videoUnlocked)
                                ? null : new BlurTransformation(25, 2)
                );
                // The play tag is shown only when the attachment really is a VideoAttachment.
                binding.ivVideoTag.setVisibility(View.VISIBLE);
            }
        }
        // Avatar and name are bound after the branch so they are applied in every case, including
        // when no branch matched.
        bindAvatarAndNick(im, binding.ivAvatar, binding.tvNick);
        binding.tvContent.setText(content);
        // Default margins first (8dp on the avatar, 8dp right of the image); the popup branch
        // below switches to 12dp on the image, 12/18/18 dp on the avatar and shows the "new"
        // marker.
        binding.ivNew.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivImage.getLayoutParams()).rightMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        if (!isFlipper && ActivityStack.Holder.INSTANCE.getTopBaseActivity() instanceof PopupMessageActivity) {
            binding.ivNew.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) binding.ivImage.getLayoutParams()).rightMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    12F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    12F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
        }
    }

    /**
     * Loads the sender avatar into ivAvatar and, when a TextView is given, sets the nick from
     * getFromNick; the box task binder passes null because its title already contains the nick.
     */
    public static void bindAvatarAndNick(IMMessage im, ImageView ivAvatar, @Nullable TextView tvNick) {
        String avatar = "";
        // A message with a push payload takes the avatar only from the payload, and the user info
        // lookup is skipped; if the key is missing there, avatar becomes null and is passed on to
        // the loader as is.
        Map<String, Object> payload = im.getPushPayload();
        if (payload != null) {
            avatar = (String) payload.get(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}));
        } else {
            // Without a payload, the avatar is looked up by the session id with the boolean flag
            // set to true; a null result keeps the empty string.
            UserInfo userInfo = UserInfoProvider.getUserInfo(im.getSessionId(), true);
            if (userInfo != null) {
                avatar = userInfo.getAvatar();
            }
        }

        // Accounts present in HotInfoCacheHelper get a blurred avatar (BlurTransformation(25));
        // all others are loaded through the sized loader with both sizes 0.
        if (!HotInfoCacheHelper.INSTANCE.containsAccount(im.getSessionId())) {
            ImageLoader.loadImageSized(
                    ivAvatar,
                    avatar,
                    0,
                    0
            );
        } else {
            ImageLoader.loadImage(
                    ivAvatar,
                    avatar,
                    new BlurTransformation(25)
            );
        }
        if (tvNick != null) {
            tvNick.setText(im.getFromNick());
        }
    }

    /**
     * Shows an audio message as a row with its length; bindMessage only routes audio-type messages
     * here, which the direct cast to AudioAttachment relies on.
     */
    public static void bindAudioMessage(ViewGroup topLayout, IMMessage im, boolean isFlipper) {
        ViewAudioMessageInfoBinding binding = ViewAudioMessageInfoBinding.inflate(LayoutInflater.from(topLayout.getContext()), topLayout, false);
        topLayout.addView(binding.rootView, 0);
        AudioAttachment aa = (AudioAttachment) im.getAttachment();
        bindAvatarAndNick(im, binding.ivAvatar, binding.tvNick);

        // Milliseconds become whole seconds by integer division, and anything below one second is
        // shown as 1; e.g. 450 ms gives 0 and becomes 1, 2999 ms gives 2.
        long duration = aa.getDuration() / 1000;
        if (duration <= 0) {
            duration = 1;
        }
        // Formatted with the default locale, unlike the gift and heart counts, which pass
        // Locale.ENGLISH.
        binding.tvAudio.setText(String.format(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}), duration));
        binding.ivNew.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) binding.tvAudio.getLayoutParams()).rightMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                topLayout.getContext(),
                8F
        );
        // In the popup layout the audio text moves to a 16dp right margin and the avatar to
        // 12/18/18 dp, and the "new" marker is shown.
        if (!isFlipper && ActivityStack.Holder.INSTANCE.getTopBaseActivity() instanceof PopupMessageActivity) {
            binding.ivNew.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) binding.tvAudio.getLayoutParams()).rightMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    16F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).leftMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    12F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).topMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
            ((ViewGroup.MarginLayoutParams) binding.ivAvatar.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(
                    topLayout.getContext(),
                    18F
            );
        }
    }

    /**
     * Shows a box task or a box task response; both attachment kinds expose the same icon,
     * description, title and coin getters, and this layout's root is rootLayout rather than
     * rootView.
     */
    public static void bindBoxTaskMessage(ViewGroup topLayout, IMMessage im, boolean isFlipper) {
        BoxTaskMessageInfoBinding binding = BoxTaskMessageInfoBinding.inflate(LayoutInflater.from(topLayout.getContext()), topLayout, false);
        topLayout.addView(binding.rootLayout, 0);

        // Defaults of empty strings and zero coins apply only if the attachment is neither kind,
        // which bindMessage does not route here.
        String icon = "", desc = "", title = "";
        int coin = 0;
        if (im.getAttachment() instanceof BoxTaskAttachment) {
            icon = ((BoxTaskAttachment) im.getAttachment()).getIcon();
            desc = ((BoxTaskAttachment) im.getAttachment()).getDesc();
            title = ((BoxTaskAttachment) im.getAttachment()).getTitle();
            coin = ((BoxTaskAttachment) im.getAttachment()).getRewardCoin();
        } else if (im.getAttachment() instanceof BoxTaskRespAttachment) {
            icon = ((BoxTaskRespAttachment) im.getAttachment()).getIcon();
            desc = ((BoxTaskRespAttachment) im.getAttachment()).getDesc();
            title = ((BoxTaskRespAttachment) im.getAttachment()).getTitle();
            coin = ((BoxTaskRespAttachment) im.getAttachment()).getRewardCoin();
        }
        // Null nick view, because the sender's nick goes into the task title instead.
        bindAvatarAndNick(im, binding.avatar, null);
        ImageLoader.loadImageSized(binding.taskType, icon, 0, 0);
        StringBuilder builder = new StringBuilder();
        // Title is the nick, a string from DecoderHolder.MESSAGES, then the title passed through
        // StringUtils2.addPrefix.
        builder.append(im.getFromNick()).append(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}));
        builder.append(StringUtils2.addPrefix(title));
        String temp = builder.toString();
        if (im.getAttachment() instanceof BoxTaskRespAttachment) {
            // The builder still holds the title built above, so it is cleared before
            // MessageTextFormatter rebuilds a response title from the nick and title; without this
            // the new text would follow the old one.
            builder.setLength(0);
            temp = MessageTextFormatter.appendFormatted(
                    DecoderHolder.MESSAGES,
                    new byte[]{},
                    new byte[]{},
                    builder.append(im.getFromNick()),
                    title
            );
        }
        binding.taskTitle.setText(temp);
        binding.taskContent.setText(desc);
        // Image, coin and video views start hidden; a response shows its image (and possibly the
        // video tag), while a plain task shows the coin text.
        binding.taskImage.setVisibility(View.GONE);
        binding.taskCoins.setVisibility(View.GONE);
        binding.videoTag.setVisibility(View.GONE);
        if (im.getAttachment() instanceof BoxTaskRespAttachment) {
            String image = ((BoxTaskRespAttachment) im.getAttachment()).getUrl();
            // The video tag appears only when the response's media type equals a string from
            // DecoderHolder.MESSAGES.
            if (TextUtils.equals(((BoxTaskRespAttachment) im.getAttachment()).getMediaType(), DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}))) {
                binding.videoTag.setVisibility(View.VISIBLE);
            }
            binding.taskImage.setVisibility(View.VISIBLE);
            Activity topActivity = ActivityStack.Holder.INSTANCE.getTopBaseActivity();
            String mediumText = KeyValueStore.getDefaultInstance().getString(StringTable.buildMediumText(), "");
            boolean unblurFlag = KeyValueStore.getDefaultInstance().getBoolean(StringTable.mediaUnblurKey);
            // A session listed in HotInfoCacheHelper shows the hot tip and always gets a blurred
            // image.
            boolean isHotMsg = HotInfoCacheHelper.INSTANCE.containsAccount(im.getSessionId());
            binding.hotTip.setVisibility(isHotMsg ? View.VISIBLE : View.GONE);
            // Blurred with BlurTransformation(25, 3) if the session is hot, a PopupMessageActivity
            // is on top, or the medium text matches while the unblur flag is off; e.g. not hot, no
            // popup, matching medium text and the flag on gives a sharp image.
            ImageLoader.loadImage(
                    binding.taskImage,
                    image,
                    isHotMsg
                            || (topActivity instanceof PopupMessageActivity)
                            || (TextUtils.equals(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{}), mediumText) && !unblurFlag)
                            ? new BlurTransformation(25, 3) : null
            );
        } else {
            binding.taskCoins.setVisibility(View.VISIBLE);
            // The builder is cleared again because it still holds the title text; the coin text is
            // a string from DecoderHolder.MESSAGES plus the coin count, completed by
            // DecodedAppender.
            builder.setLength(0);
            temp = DecodedAppender.appendDecoded(
                    DecoderHolder.MESSAGES,
                    new byte[]{},
                    new byte[]{},
                    builder.append(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{})).append(coin)
            );
            // For fewer than 2 coins, e.g. 1 or 0, the coin text is built again from scratch and
            // replaces the first result.
            if (coin < 2) {
                builder.setLength(0);
                temp = DecodedAppender.appendDecoded(
                        DecoderHolder.MESSAGES,
                        new byte[]{},
                        new byte[]{},
                        builder.append(DecoderHolder.MESSAGES.decode(new byte[]{}, new byte[]{})).append(coin)
                );
            }
            binding.taskCoins.setText(temp);
        }

        // Only the "new" tip depends on the popup condition here; unlike the other binders, this
        // layout's margins are not changed.
        binding.newTip.setVisibility(View.GONE);
        if (!isFlipper && ActivityStack.Holder.INSTANCE.getTopBaseActivity() instanceof PopupMessageActivity) {
            binding.newTip.setVisibility(View.VISIBLE);
        }
    }
}
