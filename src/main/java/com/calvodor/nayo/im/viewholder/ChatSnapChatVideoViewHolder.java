/*
 * Renders a burn-after-reading video message: a thumbnail with play and burn icons, plus a
 * progress bar for upload or download. load sets the bubble size and resets the icons, then shows
 * a blurred thumbnail for incoming unread messages, a grey placeholder for incoming read ones, and
 * a sized, rounded thumbnail for outgoing ones. Thumbnails come from the attachment's thumbnail
 * path, from a frame extracted from the local video file, or from the thumbnail URL. bindData and
 * onMessageStatus redraw through load and then call updateStatus, while onProgressUpdate drives
 * updateProgress, which shares the same visibility rules for the progress bar, progress icon, play
 * icon and burn icon.
 */
package com.calvodor.nayo.im.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.netease.yunxin.kit.chatkit.media.BitmapDecoder;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.common.ui.widgets.ShapeDrawable;
import com.netease.yunxin.kit.common.utils.ImageUtils;
import com.netease.yunxin.kit.common.utils.ScreenUtils;
import com.netease.yunxin.kit.common.utils.SizeUtils;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;

import app.binding.SnapChatVideoItemBinding;
import image.ImageLoader;
import decoding.Decoders;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 阅后即焚视频 消息界面
 */
public class ChatSnapChatVideoViewHolder extends NormalChatBaseMessageViewHolder {
    /**
     * Serves both as the progress bar maximum and as the threshold at which updateProgress treats
     * the transfer as complete.
     */
    public static final int MAX_PROGRESS = 100;
    public SnapChatVideoItemBinding viewBinding;

    public ChatSnapChatVideoViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    /**
     * Reads through currentMessage, so callers see whatever message the holder is currently bound
     * to.
     */
    private IMMessage getMsgInternal() {
        return currentMessage.getMessageData().getMessage();
    }

    private void load() {
        SnapChatVideoAttachment attachment = (SnapChatVideoAttachment) getMsgInternal().getAttachment();
        if (attachment == null) return;

        ObveVel message = getMsgInternal();
        int width = DisplayUtils.dpToPx(getMessageContainer().getContext(), 124);//dp
        int maxHeight = DisplayUtils.dpToPx(getMessageContainer().getContext(), 182);//dp
        int finalH = maxHeight;
        // A received video that has been read shrinks from 124 by 182 dp to a 124 dp square,
        // matching the grey placeholder.
        if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.read) {
            finalH = width;
        }
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) viewBinding.getRoot().getLayoutParams();
        imgParams.width = width;
        imgParams.height = finalH;
        viewBinding.thumbnail.setLayoutParams(imgParams);

        // Defaults are restored on every call because the holder is reused, and a read message
        // hides the burn icon that other states need visible.
        viewBinding.burnedText.setVisibility(View.GONE);
        viewBinding.burnedText.setTextColor(Color.WHITE);
        viewBinding.burnedText.setText(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
        viewBinding.playIcon.setVisibility(View.VISIBLE);
        viewBinding.playIcon.setImageResource(R.mipmap.icon_edit_video_tag);
        viewBinding.burnIcon.setImageResource(R.mipmap.icon_edit_burn_tag);
        viewBinding.burnIcon.setVisibility(View.VISIBLE);
        viewBinding.coverImage.setVisibility(View.GONE);
        if (message.getDirect() == MsgDirectionEnum.In) {
            viewBinding.burnedText.setVisibility(View.VISIBLE);
            if (message.getStatus() == MsgStatusEnum.read) {//已经阅读的话
                viewBinding.burnedText.setTextColor(ContextCompat.getColor(getMessageContainer().getContext(), R.color.color_888888));
                viewBinding.burnedText.setText(Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
                viewBinding.burnIcon.setVisibility(View.GONE);
                viewBinding.thumbnail.setImageResource(R.drawable.shape_f4f4f4_8r);
                viewBinding.playIcon.setImageResource(R.mipmap.icon_burn_tag_gray);
            } else {
                viewBinding.coverImage.setVisibility(View.VISIBLE);
                // The thumbnail path is tried first; if it is empty but a local video exists, a
                // frame is extracted from it; otherwise the thumbnail URL is used.
                String imgPath = attachment.getThumbPath();
                if (TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(attachment.getPath())) {
                    imgPath = thumbFromSourceFile(attachment.getPath());
                }
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = attachment.getThumbUrl();
                }
                ImageLoader.loadTransformed(viewBinding.thumbnail, imgPath, new BlurTransformation(25, 3));
            }
        } else {
            // Outgoing videos prefer the stored thumbnail, then a frame extracted from the local
            // file, and only with neither do they fall back to an empty, black-backed frame at the
            // minimum edge size.
            String path = attachment.getPath();
            String thumbPath = attachment.getThumbPath();
            if (!TextUtils.isEmpty(thumbPath)) {
                Decoders.DEFAULT.decode(new byte[]{}, new byte[]{});
                Decoders.DEFAULT.decode(new byte[]{}, new byte[]{});
                loadThumbnailImage(thumbPath);
            } else if (!TextUtils.isEmpty(path)) {
                Decoders.DEFAULT.decode(new byte[]{}, new byte[]{});
                Decoders.DEFAULT.decode(new byte[]{}, new byte[]{});
                loadThumbnailImage(thumbFromSourceFile(path));
            } else {
                loadThumbnailInternal(null, getImageThumbMinEdge(), getImageThumbMinEdge());
            }
        }
    }

    @Override
    public void addViewToMessageContainer() {
        //添加自定义view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToParent set to true, the layout goes straight into the message container and
        // viewBinding is ready for load.
        viewBinding = SnapChatVideoItemBinding.inflate(inflater, getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        SnapChatVideoAttachment attachment = (SnapChatVideoAttachment) com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            return;
        }
        load();
        // The bar starts indeterminate here; onProgressUpdate and onMessageStatus switch it to
        // determinate once real progress or a status change arrives.
        viewBinding.progressBar.setMax(MAX_PROGRESS);
        viewBinding.progressBar.setIndeterminate(true);
        updateStatus(message.getMessageData().getMessage());
    }

    /**
     * ImageUtils.getSize supplies the size of a file; when the path is null or no size is found,
     * the width and height recorded in the attachment are used instead.
     */
    public int[] getBounds(String filePath) {
        int[] bounds = null;
        if (filePath != null) {
            bounds = ImageUtils.getSize(filePath);
        }
        if (bounds == null) {
            VideoAttachment videoAttachment = (SnapChatVideoAttachment) getMsgInternal().getAttachment();
            bounds = new int[]{videoAttachment.getWidth(), videoAttachment.getHeight()};
        }
        return bounds;
    }

    public float[] getCorners() {
        // One 12 dp radius is used for all four corners; loadThumbnailInternal turns each into an
        // x,y pair.
        float radius = SizeUtils.dp2px(12);
        return new float[]{radius, radius, radius, radius};
    }

    public final int getImageThumbMaxEdge() {
        // The maximum is 0.592 of the display width, exactly twice the minimum; on a 1080 px
        // display that is 639 px, against a minimum of 319 px.
        return (int) (ScreenUtils.getDisplayWidth() * 0.592);
    }

    public final int getImageThumbMinEdge() {
        return (int) (ScreenUtils.getDisplayWidth() * 0.296);
    }

    /**
     * Only the width is clamped, and the height is scaled to keep the aspect ratio. With a 319
     * minimum, a 200 by 300 image becomes 319 by 478. With a 639 maximum, a 1280 by 720 image
     * becomes 639 by 359.
     */
    public final void loadThumbnailImage(String thumbPath) {
        int[] bounds = getBounds(thumbPath);
        int w = bounds[0];
        int h = bounds[1];
        int minSize = getImageThumbMinEdge();
        if (w < minSize) {
            w = minSize;
            // A zero width gives a zero height here, and the maximum check below cannot then
            // divide by zero, because w now equals the minimum edge, which is below the maximum.
            h = (bounds[0] != 0) ? bounds[1] * minSize / bounds[0] : 0;
        }
        int maxSize = getImageThumbMaxEdge();
        if (w > maxSize) {
            w = maxSize;
            h = bounds[1] * maxSize / bounds[0];
        }
        loadThumbnailInternal(thumbPath, w, h);
    }

    public final void loadThumbnailInternal(String imagePath, int width, int height) {
        float[] corners = getCorners();
        // setRadii takes eight values, so each corner radius appears twice, once for the x radius
        // and once for the y radius.
        ShapeDrawable.Builder backgroundBuilder =
                new ShapeDrawable.Builder()
                        .setStroke(
                                1,
                                ContextCompat.getColor(
                                        getMessageContainer().getContext(),
                                        com.netease.yunxin.kit.chatkit.ui.R.color.color_e2e5e8))
                        .setRadii(
                                new float[]{
                                        corners[0],
                                        corners[0],
                                        corners[1],
                                        corners[1],
                                        corners[2],
                                        corners[2],
                                        corners[3],
                                        corners[3]
                                });

        int defaultBG = Color.BLACK;
        // The solid black fill is applied only when there is no image, so a real thumbnail shows
        // over just the stroke and rounded outline.
        if (imagePath == null) {
            // default bg
            backgroundBuilder.setSolid(defaultBG);
        }
        viewBinding.getRoot().setBackground(backgroundBuilder.build());
        if (imagePath != null) {
            if (getMsgInternal().getDirect() == MsgDirectionEnum.In) {
                // Incoming videos are blurred with radius 25 and downsampling 3, the same as the
                // unread image message.
                ImageLoader.loadTransformed(viewBinding.thumbnail, imagePath, new BlurTransformation(25, 3));
            } else {
                ImageLoader.load(viewBinding.thumbnail, imagePath, 0, 0);
            }
        }
    }

    @Override
    public void onMessageStatus(ChatMessageBean data) {
        super.onMessageStatus(data);
        // Redrawing first lets a video that has just been read switch to the placeholder before
        // the status icons are updated.
        load();
        viewBinding.progressBar.setIndeterminate(false);
        IMMessage message = data.getMessageData().getMessage();
        if (message.getAttachStatus() == AttachStatusEnum.fail) {
            // The message's sender is compared with the logged-in account to decide whether the
            // failure was this user's upload or a download of someone else's video.
            if (TextUtils.equals(message.getFromAccount(), IMKitClient.account())) {
                ToastUtils.showResToast(getMessageContainer().getContext(), com.netease.yunxin.kit.chatkit.ui.R.string.chat_message_video_send_fail, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showResToast(getMessageContainer().getContext(), com.netease.yunxin.kit.chatkit.ui.R.string.chat_message_video_download_fail, Toast.LENGTH_SHORT);
            }
        }
        // Runs after the toast so that a failed transfer, which is neither sending nor
        // transferring, ends with the bar hidden and the play icon shown.
        updateStatus(message);
    }

    @Override
    public void onProgressUpdate(ChatMessageBean data) {
        super.onProgressUpdate(data);
        viewBinding.progressBar.setIndeterminate(false);
        // The cast truncates the reported progress; for example 99.9 becomes 99, so the bar stays
        // visible until 100 is reached.
        int progress = (int) data.getLoadProgress();
        updateProgress(progress);
    }

    public String thumbFromSourceFile(String path) {
        SnapChatVideoAttachment videoAttachment = (SnapChatVideoAttachment) getMsgInternal().getAttachment();
        // The frame is written to the attachment's save path; if extraction fails, the thumbnail
        // URL is returned, so callers may get a remote address instead of a file.
        String thumb = videoAttachment.getThumbPathForSave();
        if (BitmapDecoder.extractThumbnail(path, thumb)) {
            return thumb;
        } else {
            return videoAttachment.getThumbUrl();
        }
    }

    @Override
    public List<QuickEmojiActionItem> transQuickEmojis() {
        //返回快捷表情数据
        return AppUtils.getQuickEmojiItems();
    }


    public final void updateProgress(int progress) {
        // Reaching 100 restores the play icon but not the burn icon; load is what shows the burn
        // icon again.
        if (progress >= MAX_PROGRESS) {
            viewBinding.progressBar.setVisibility(View.GONE);
            viewBinding.progressBarIcon.setVisibility(View.GONE);
            viewBinding.playIcon.setVisibility(View.VISIBLE);
        } else {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.progressBarIcon.setVisibility(View.VISIBLE);
            viewBinding.playIcon.setVisibility(View.GONE);
            viewBinding.burnIcon.setVisibility(View.GONE);
            viewBinding.progressBar.setProgress(progress);
        }
    }

    public final void updateStatus(IMMessage message) {
        // While sending or transferring, the progress views replace both icons; in any other state
        // it reuses the completed-progress layout by passing MAX_PROGRESS.
        if (message.getStatus() == MsgStatusEnum.sending
                || message.getAttachStatus() == AttachStatusEnum.transferring) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.progressBarIcon.setVisibility(View.VISIBLE);
            viewBinding.playIcon.setVisibility(View.GONE);
            viewBinding.burnIcon.setVisibility(View.GONE);
        } else {
            updateProgress(MAX_PROGRESS);
        }
    }
}
