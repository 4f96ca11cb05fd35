/*
 * Shows a full-screen promotional preview built from a MediaMessage passed in the launching
 * intent, and finishes at once if none is present. initView picks one of three renderers by media
 * kind: a looping EVA MP4 view, a PAG view, or a center-cropped image. Each one replaces whatever
 * flContainer holds. It then wires the two buttons and fills the avatar, title and button styling
 * through bindContent. MP4 and PAG media play from the local path when the message carries one;
 * otherwise they are downloaded, and the matching callback starts playback if the activity is
 * still alive. The MP4 view pauses and resumes with the activity lifecycle, and each finish posts
 * a delayed event.
 */
package app.pelnovel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ReceiveStrongGiftBinding;
import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.model.MediaMessage;
import com.calvodor.nayo.utils.ButtonStyler;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ResourceDownloader;
import com.yy.yyeva.view.EvaAnimViewV3;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import java.io.File;

import org.libpag.PAGView;

import app.event.PlainEventF;

public class PreviewActivity extends BaseActivity<BasePresenter> {

    /**
     * Set in onPause so that onResume resumes playback only after a real pause, not on the first
     * resume after creation.
     */
    public boolean paused = false;

    public ReceiveStrongGiftBinding layoutBinding;

    /**
     * Required: initView finishes the activity when the intent yields no message, so later methods
     * read it without null checks.
     */
    public MediaMessage promotion;  //必须有

    /**
     * Stays null unless playMp4 has run; pauseEva, resumeEva and onDestroy depend on that.
     */
    public EvaAnimViewV3 evaAnimView = null;


    @Override
    public View createContentView() {
        layoutBinding = ReceiveStrongGiftBinding.inflate(getLayoutInflater(), null, false);
        return layoutBinding.getRoot();
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The extra key comes from the decoder, and the same call is made for both the presence
        // check and the read.
        if (getIntent().hasExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            promotion = (MediaMessage) getIntent().getSerializableExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // Covers both a missing extra and an extra that deserialized to null.
        if (promotion == null) {
            finish();
            return;
        }
        // MP4 is checked before PAG, so a message reporting both plays as MP4; anything else is
        // treated as a static image.
        if (promotion.isMp4()) {
            playMp4();
        } else if (promotion.isPag()) {
            playPag();
        } else {
            showImage();
        }
        //主按钮
        layoutBinding.tvMainBtn.setOnClickListener(new SingleClickListener(1500L) {
            @Override
            public void onSingleClick(View v) {
                // The 1500 ms single-click guard drops repeated taps. The first button's goto URL
                // is opened only when it is non-empty, and the screen closes either way.
                if (promotion != null && promotion.getButtonGroup() != null && CollectionUtils2.isNotEmpty(promotion.getButtonGroup().getButtons())) {
                    ButtonInfo btnInfo = promotion.getButtonGroup().getButtons().get(0);
                    if (!TextUtils.isEmpty(btnInfo.getGotoUrl())) {
                        ChatNavigator.open(PreviewActivity.this,btnInfo.getGotoUrl(),false);
                    }
                }
                PreviewActivity.this.finish();
            }
        });
        //副按钮
        layoutBinding.tvSubBtn.setOnClickListener(new SingleClickListener(1500L) {
            @Override
            public void onSingleClick(View v) {
                // Requires at least two buttons, matching bindContent, which shows this button
                // only in that case; a tap still closes the screen when the list is shorter.
                if (promotion != null && promotion.getButtonGroup() != null && CollectionUtils2.isNotEmpty(promotion.getButtonGroup().getButtons()) && promotion.getButtonGroup().getButtons().size() > 1) {
                    ButtonInfo btnInfo = promotion.getButtonGroup().getButtons().get(1);
                    if (!TextUtils.isEmpty(btnInfo.getGotoUrl())) {
                        ChatNavigator.open(PreviewActivity.this,btnInfo.getGotoUrl(),false);
                    }
                }
                PreviewActivity.this.finish();
            }
        });
        // Runs after the media view is chosen and never touches flContainer, so the order only
        // matters for the promotion being non-null.
        bindContent();
    }

    private void showImage() {
        // Clearing first keeps flContainer at a single child, which the PAG callback and the EVA
        // pause and resume checks rely on by inspecting child 0.
        layoutBinding.flContainer.removeAllViews();
        //显示图片
        ImageView imageView = new AppCompatImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, so the image fills the container in both directions.
        layoutBinding.flContainer.addView(imageView, new FrameLayout.LayoutParams(-1,-1));
        ImageLoader.load(imageView, promotion.getMediaUrl(), 0, 0);
    }

    public final void playMp4() {
        layoutBinding.flContainer.removeAllViews();
        evaAnimView = new EvaAnimViewV3(this);
        evaAnimView.setLoop(true);
        layoutBinding.flContainer.addView(evaAnimView,new FrameLayout.LayoutParams(-1,-1));
        // With no local file, the media URL is mapped to a download path and fetched, and
        // evaDownloadCallback starts playback once the download completes.
        if (TextUtils.isEmpty(promotion.getLocalResPath())) {
            String filePath = ResourceDownloader.getFilePath(promotion.getMediaUrl());
            ResourceDownloader.DownloaderFactory.create().download(promotion.getMediaUrl(),DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),filePath,evaDownloadCallback);
        } else {
           evaAnimView.startPlay(new File(promotion.getLocalResPath()));
        }
    }

    /**
     * Held in a field so onDestroy can unregister this same instance from the downloader.
     */
    public final ResourceDownloader.Callback evaDownloadCallback = new ResourceDownloader.Callback() {
        @Override
        public void onProgress(long downloadedSize) {
            //nothing
        }

        @Override
        public void onComplete(DownloadType type, String url, String localPath) {
            // The download may finish after the user has left; returning here avoids starting
            // playback on a closing screen.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (evaAnimView != null) {
                evaAnimView.startPlay(new File(localPath));
            }
        }
    };

    //播放PAG动画
    public final void playPag() {
        layoutBinding.flContainer.removeAllViews();
        // The PAG view is not kept in a field; pagDownloadCallback finds it again as child 0 of
        // flContainer.
        PAGView pagView = new PAGView(this);
        // A repeat count of 0 makes the PAG animation repeat indefinitely.
        pagView.setRepeatCount(0);
        layoutBinding.flContainer.addView(pagView,new FrameLayout.LayoutParams(-1,-1));
        if (TextUtils.isEmpty(promotion.getLocalResPath())) {
            String filePath = ResourceDownloader.getFilePath(promotion.getMediaUrl());
            ResourceDownloader.DownloaderFactory.create().download(promotion.getMediaUrl(),DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),filePath, pagDownloadCallback);
        } else {
            pagView.setPath(promotion.getLocalResPath());
            pagView.play();
        }
    }
    public final ResourceDownloader.Callback pagDownloadCallback = new ResourceDownloader.Callback() {
        @Override
        public void onProgress(long downloadedSize) {
            //nothing
        }

        @Override
        public void onComplete(DownloadType type, String url, String localPath) {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            // Plays only if the container's first child is still a PAGView, so a download that
            // completes after the content changed has no effect.
            if (layoutBinding.flContainer.getChildCount() > 0) {
                View view =  layoutBinding.flContainer.getChildAt(0);
                if (view instanceof PAGView) {
                    PAGView pagView = (PAGView) view;
                    pagView.setPath(localPath);
                    pagView.play();
                }
            }
        }
    };

    public final void pauseEva() {
        // The identity check confirms the EVA view is the one being shown; when evaAnimView is
        // null or not in the container, nothing is paused.
        if (layoutBinding.flContainer.getChildCount() > 0 && layoutBinding.flContainer.getChildAt(0) == evaAnimView) {
            evaAnimView.pause();
        }
    }

    public final void resumeEva() {
        // Same guard as pauseEva, so resume is only sent to the EVA view currently displayed.
        if (layoutBinding.flContainer.getChildCount() > 0 && layoutBinding.flContainer.getChildAt(0) == evaAnimView) {
            evaAnimView.resume();
        }
    }

    @Override
    public void finish() {
        // Both button taps and the missing-message case end here, so each call posts the event one
        // second after the screen closes.
        super.finish();
        //关闭页面，发个事件
        EventBus.sendEventDelay(new PlainEventF(0), 1000L);
    }

    @Override
    public void initData() {
        //nothing
    }

    /**
     * 渲染内容
     */
    public final void bindContent() {
        //头像
        ImageLoader.load(layoutBinding.ivAvatar, promotion.getAvatarGif(), 0, 0);
        //文案
        layoutBinding.tvContent.setText(promotion.getTitle());
        // 按钮
        layoutBinding.tvMainBtn.setVisibility(View.GONE);   //主按钮
        layoutBinding.tvSubBtn.setVisibility(View.GONE);    //副按钮
        // Both buttons start hidden. The first is shown and styled when the list is non-empty, and
        // the second only when there are at least two entries.
        if (promotion.getButtonGroup() != null && CollectionUtils2.isNotEmpty(promotion.getButtonGroup().getButtons())) {
            ButtonInfo btnInfo = promotion.getButtonGroup().getButtons().get(0);
            layoutBinding.tvMainBtn.setVisibility(View.VISIBLE);
            ButtonStyler.applyButtonStyle(this,layoutBinding.tvMainBtn, btnInfo,1,24);
            if (promotion.getButtonGroup().getButtons().size() > 1) {
                layoutBinding.tvSubBtn.setVisibility(View.VISIBLE);
                ButtonInfo btnInfo2 = promotion.getButtonGroup().getButtons().get(1);
                ButtonStyler.applyButtonStyle(this,layoutBinding.tvSubBtn, btnInfo2,1,24);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The EVA callback is removed, and playback stopped, only when an MP4 view was created;
        // the PAG callback is removed in every case.
        if (evaAnimView != null) {
            ResourceDownloader.getInstance().removeCallback(evaDownloadCallback);
            evaAnimView.stopPlay();
        }
        ResourceDownloader.getInstance().removeCallback(pagDownloadCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded before pausing so onResume knows a resume is due.
        paused = true;
        pauseEva();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first onResume after creation, since playMp4 or its download callback already
        // starts playback.
        if (paused) {
            paused = false;
            resumeEva();
        }
    }
}
