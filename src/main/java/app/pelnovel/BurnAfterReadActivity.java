/*
 * Shows one burn-after-read chat image, which starts blurred. Pressing the cover reveals it sharp
 * while a main-thread Handler steps a progress counter toward 100 and shows the seconds left.
 * Releasing the press, or reaching 100, blurs the image again and shows the end cover. Releasing
 * also marks the message read through the NIM message service, and finish() then sends a delayed
 * IMMessageEvent. initData sets the countdown length from the VIP flag and adds a payment listener
 * that closes the screen once a matching payment succeeds.
 */
package app.pelnovel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PaymentHelper;

import app.config3.StringTable;
import app.media.MediaWatcher;
import app.billing.BillingFacade;
import app.binding.WatchSnapchatImageBinding;
import app.dialog.BottomDialog;
import app.dialog.VipPurchaseDialog;
import app.event.IMMessageEvent;

import decoding.DecoderHolder;

import image.ImageLoader;

import listener.SingleClickListener;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Needs both intent extras (the chat message and its burn info); initView finishes the screen when
 * either is missing.
 */
public class BurnAfterReadActivity extends BaseActivity<BasePresenter> {
    private WatchSnapchatImageBinding binding;
    private IMMessage message;

    /**
     * Supplies the VIP flag that sets the countdown length, plus the end-cover text, button label
     * and button URL.
     */
    private ChatMessage burnInfo;

    /**
     * 倒计时间
     */
    private int durationMs = 2500;
    /**
     * Created in initView on the main looper; onDestroy clears every callback it still holds.
     */
    private Handler handler;
    /**
     * Counts ticks from 0 to maxProgress and is never reset, so a paused reveal resumes where it
     * stopped and a finished one cannot be restarted.
     */
    private int progress;
    private final int maxProgress = 100;

    /**
     * One tick of the reveal: it reposts itself until progress reaches maxProgress, then shows the
     * end cover with the image blurred again.
     */
    private final Runnable progressRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            binding.watchImageView.setVisibility(View.VISIBLE);
            binding.rlWatchCover.setVisibility(View.GONE);

            progress++;
            // Integer division, so 2500 ms gives 2 seconds and 5000 ms gives 5.
            int seconds = durationMs / 1000;

            // With 2 seconds and progress 50, the value is 2 - (int)(0.5 * 2) = 1; it reaches 0
            // only at progress 100.
            int remainingTime = seconds - (int) (progress * 1.0f / maxProgress * seconds);
            binding.burnTime.setText(String.valueOf(remainingTime));

            if (progress < maxProgress) {
                // The delay is 2500 / 100 = 25 ms (or 50 ms for 5000), so 100 ticks take about
                // durationMs in total.
                handler.postDelayed(this, durationMs / maxProgress);
            } else {
                binding.rlWatchCoverEnd.setVisibility(View.VISIBLE);
                binding.watchImageView.setVisibility(View.VISIBLE);
                binding.burnTime.setVisibility(View.GONE);

                loadImage(message, true);

            }
        }
    };

    /**
     * The extra keys come from DecoderHolder and must match the keys initView reads; both objects
     * are read back with getSerializableExtra.
     */
    public static void start(Fragment fragment, IMMessage message, ChatMessage burnInfo) {
        Intent intent = new Intent(fragment.getActivity(), BurnAfterReadActivity.class);
        if (message != null) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message);
        }
        if (burnInfo != null) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), burnInfo);
        }
        fragment.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = WatchSnapchatImageBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            message = (IMMessage) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        if (getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            burnInfo = (ChatMessage) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // Without both objects there is nothing to show or mark read, so the screen closes at
        // once.
        if (message == null || burnInfo == null) {
            finish();
            return;
        }
        // Whenever the watcher reports, a bottom dialog is shown, but only while the activity is
        // not destroyed.
        MediaWatcher.INSTANCE.register(getApplicationContext(), (alive) -> {
            if (!isDestroyed()) {
                BottomDialog.showDialog(getSupportFragmentManager());
            }
        });
        handler = new Handler(getMainLooper());
        binding.ivWatchBack.setOnClickListener((v) -> finish());
        binding.ivWatchCoverEnd.setOnClickListener((v) -> finish());
        // With burnedAfterRead details present, the button opens their URL; otherwise it opens the
        // VIP purchase dialog.
        binding.tvWatchBtn.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (burnInfo != null && burnInfo.getBurnedAfterRead() != null) {
                    ChatNavigator.openUrl(BurnAfterReadActivity.this, burnInfo.getBurnedAfterRead().getBtnGotoUrl(), false);
                } else {
                    VipPurchaseDialog.showWithType(getSupportFragmentManager(), "", "", 0);
                }
            }
        });
        // A long press shows the sharp image and starts ticking, in the same way as pressing the
        // cover.
        binding.watchImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                loadImage(message, false);
                handler.post(progressRunnable);
                binding.burnTime.setVisibility(View.VISIBLE);
                return true;
            }
        });
        binding.rlWatchCover.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        // Once progress has reached maxProgress, a new press leaves the image
                        // blurred.
                        if (progress < maxProgress) {
                            binding.burnTime.setVisibility(View.VISIBLE);
                            loadImage(message, false);
                            handler.post(progressRunnable);
                        }

                        // Returning true claims the gesture, so the matching UP or CANCEL event
                        // reaches this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        // Stops the ticking but keeps progress, so the countdown pauses instead of
                        // resetting.
                        handler.removeCallbacks(progressRunnable);
                        binding.rlWatchCoverEnd.setVisibility(View.VISIBLE);
                        binding.burnTime.setVisibility(View.GONE);

                        loadImage(message, true);

                        binding.watchImageView.setVisibility(View.VISIBLE);

                        // Setting the local status and saving it through MsgService is what makes
                        // finish() send the read event.
                        message.setStatus(MsgStatusEnum.read);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);

                }
                // Events other than DOWN are not consumed.
                return false;
            }
        });

    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Pads the title bar by the status bar height so it sits below the system bars.
        binding.flTitleBar.setPadding(0, insets.top, 0, 0);
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void finish() {
        // The read event is sent only for a message that was revealed and released, and it goes
        // out after a 500 ms delay.
        if (message != null && message.getStatus() == MsgStatusEnum.read) {
            //延迟通知该消息已读
            EventBus.sendEventDelay(new IMMessageEvent(message), 500L);
        }
        // Ends the media watching that was registered in initView.
        MediaWatcher.INSTANCE.unregister();

        super.finish();
    }

    @Override
    public void initData() {
        // VIP-checked messages get 5 seconds of viewing; all others get 2.5 seconds.
        if (burnInfo.isCheckVip()) {
            durationMs = 5000;
        } else {
            durationMs = 2500;
        }
        // The image is first shown blurred; the end-cover text and button stay hidden unless
        // burnedAfterRead details exist.
        loadImage(message, true);
        binding.tvWatchGoldEnd.setVisibility(View.GONE);
        binding.tvWatchBtn.setVisibility(View.GONE);
        if (burnInfo != null) {
            ChatMessage.BurnedAfterReadBean burnedAfterRead = burnInfo.getBurnedAfterRead();
            if (burnedAfterRead != null) {
                binding.tvWatchGoldEnd.setText(burnedAfterRead.getContent());
                binding.tvWatchBtn.setText(burnedAfterRead.getBtnName());
                binding.tvWatchGoldEnd.setVisibility(View.VISIBLE);
                binding.tvWatchBtn.setVisibility(View.VISIBLE);
            }
        }
        PaymentHelper.addListener(paymentListener);
    }

    /**
     * Only messages with a SnapChatAttachment load anything; with startBlur set, the URL is drawn
     * through a blur of radius 25 and sampling 3, and with it unset no transformation is applied.
     */
    private void loadImage(IMMessage message, boolean startBlur) {
        if (message != null && message.getAttachment() instanceof SnapChatAttachment) {
            SnapChatAttachment attachment = (SnapChatAttachment) message.getAttachment();
            String url = attachment.getUrl();
            BlurTransformation blurTransformation = startBlur ? new BlurTransformation(25, 3) : null;
            ImageLoader.load(binding.watchImageView, url, blurTransformation);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending tick, so progressRunnable cannot touch the views
            // after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        PaymentHelper.removeListener(paymentListener);
        super.onDestroy();
    }

    /**
     * Closes the screen only when the result succeeds and the returned map holds the expected pay
     * parameter value; TextUtils.equals also copes with a missing key.
     */
    private final BillingFacade.PayParamsCallback paymentListener = new BillingFacade.PayParamsCallback() {
        @Override
        public void onResult(boolean result, HashMap<String, String> map) {
            if (result && TextUtils.equals(map.get(StringTable.PAY_PARAM_KEY), StringTable.PAY_PARAM_VALUE)) {
                finish();
            }
        }
    };
}
