/*
 * Shows a gift's name, image and running combo count in an overlay at the top of the screen, and
 * closes it three seconds after the last update. showGiftDialog packs the gift, target id, source
 * and position into arguments, and onViewCreated reads them back, binds the views and arms a
 * what-0 timeout on the handler. Each setGift call replaces the gift, restarts that timeout and
 * redraws the count. On dismissal the static shown flag is cleared, DialogQueue shows its next
 * entry and, unless the gift was already sent, either a GiftSentEvent is posted while GiftDialog2
 * is visible or the gift request is sent from here.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.DialogQueue;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import api.ApiClient;
import app.base.BaseDialogFragment;
import app.binding.SendGiftComboDialogBinding;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.event.GiftSentEvent;
import app.http.ApiResponse;
import image.ImageLoader;
import rx.SchedulerProvider;
import app.ui.RoundBackgroundSpan;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;

public class GiftComboDialog extends BaseDialogFragment<BasePresenter> implements Handler.Callback {
    public static final String FRAGMENT_TAG = DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{});
    /**
     * Static, so it is shared by every instance: true from onCreate until onDismiss.
     */
    public static final AtomicBoolean shown = new AtomicBoolean(false);
    public GiftItem gift;
    public SendGiftComboDialogBinding binding;
    public Handler handler;
    /**
     * Starts at 1 so the first render shows one; setGift overwrites it with the gift's own count,
     * and sendCombo multiplies the per-unit coin amount by it.
     */
    public final AtomicInteger comboCount = new AtomicInteger(1);
    public String otherId;
    /**
     * Stays -1 only when no arguments exist, because showGiftDialog always writes a position.
     */
    public int position = -1;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // With no dimming, full width, top gravity and the not-touch-modal, not-focusable and
        // not-touchable flags below, touches and focus go to the window underneath, so the screen
        // beneath stays usable while the overlay shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SendGiftComboDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown.set(true);
        int style = STYLE_NO_FRAME;
        setStyle(style, R.style.my_dialog_left_slide);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending timeout so handleMessage cannot try to dismiss after the view is gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            gift = (GiftItem) getArguments().getSerializable(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}));
            otherId = getArguments().getString(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}));
            from = getArguments().getString(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}));
            position = getArguments().getInt(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}));
        }
        // With no gift there is nothing to show; onDismiss then returns before sending anything
        // because gift is still null.
        if (gift == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Pads the root by the system-bar top inset so the content sits below the status bar in
        // this top-anchored window.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                binding.flRoot.setPadding(0, systemBars.top, 0, 0);
                return insets;
            }
        });
        // Runs on the main looper with this dialog as callback, so delayed messages reach
        // handleMessage on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);

        binding.tvName.setText(gift.getName());
        ImageLoader.loadImage(binding.ivGift, gift.getNormalUrl(), 0, 0);
        updateComboText();
        // Close automatically when no further combo arrives within 3 seconds
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    public void setSent(boolean sent) {
        this.send = sent;
    }

    public String from;
    /**
     * Set through setSent; when true, onDismiss neither posts an event nor sends the request.
     */
    public boolean send = false;

    @SuppressLint("AutoDispose")
    private void sendCombo() {
        // This local shadows the from field; the field's value is added further down only when it
        // is non-empty.
        String from = CoinUseType.GIFT.name();
        String sendId = gift.getId();
        String coin = gift.getCoinAmount();
        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.text32, sendId);
        params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), from);
        params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), otherId);
        if (!TextUtils.isEmpty(this.from)) {
            params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), this.from);
        }
        // For combo gifts the coin string becomes per-unit amount times count, e.g. "10" with
        // count 3 gives "30"; if the amount is not an integer, the parse fails, the stack trace is
        // printed and the original string is sent unchanged.
        if (gift.isCombo()) {
            int count = comboCount.get();
            try {
                coin = String.valueOf(Integer.parseInt(coin) * count);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), coin);
            params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), String.valueOf(count));
            params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}));
            params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}));
        } else {
            params.put(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), coin);
        }
        // Both ids from KeyValueStore are optional and are put into the form only when non-empty.
        String imageId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String imageWebId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(imageId))
            params.put(StringTable.text16, imageId);
        if (!TextUtils.isEmpty(imageWebId))
            params.put(StringTable.text17, imageWebId);

        RequestBody body = ApiClient.createFormBody(params);
        // The request runs on the io scheduler and its result is observed on the main thread; on
        // success the only effect here is a boolean stored in KeyValueStore.
        ApiClient.getDefaultInstance().sendGift(body).subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.mainThread()).subscribe(new ApiObserver<JsonElement>(this, true) {
            @Override
            public void handleResultCode(int resultCode, String message) {
                super.handleResultCode(resultCode, message);
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> t) {
                KeyValueStore.getDefaultInstance().putBoolean(StringTable.text54, true);
            }
        });
    }

    /**
     * Removing and re-posting message 0 restarts the countdown, so the dialog closes three seconds
     * after the last call; the handler exists only once onViewCreated has run, so call this after
     * the view is created.
     */
    public void setGift(GiftItem gift) {
        this.gift = gift;
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 3000);
        comboCount.set(gift.getComboCount());
        updateComboText();
    }

    /**
     * The text is a fixed prefix followed by the current count, e.g. count 5 ends the text with
     * "5".
     */
    public final void updateComboText() {
        String text = DecoderHolder.decoder.decodeMessage(new byte[]{-57, 64}, new byte[]{}) + comboCount.get();

        SpannableString span = new SpannableString(text);
        int bgColor = Color.parseColor(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}));
        // The rounded background covers the whole text, with a 4 dp value converted to pixels for
        // the span.
        span.setSpan(new RoundBackgroundSpan(bgColor, DisplayUtils.dpToPx(getContext(), 4.0F)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvNum.setText(span, TextView.BufferType.SPANNABLE);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; sendCombo calls ApiClient directly.
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The shown flag is cleared and the queue advanced before the gift check, so these happen
        // even when no gift was loaded.
        shown.set(false);
        DialogQueue.SingletonHolder.getInstance().showNext();
        if (gift == null) {
            return;
        }
        // While GiftDialog2 is visible the send is handed off through a global GiftSentEvent
        // carrying the position; otherwise this dialog sends the request itself, and in both cases
        // only when neither send nor the gift's combo-sent state is set.
        if (GiftDialog2.visibleFlag.get()) {
            if (!send && !gift.isComboSent()) {
                EventBus.sendEventGlobal(new GiftSentEvent(gift, false, position));
            }
        } else if (!send && !gift.isComboSent()) {
            sendCombo();
        }
    }

    public static void showGiftDialog(FragmentManager fragmentManager, GiftItem gift, String otherId, String from, int position) {
        GiftComboDialog giftComboDialog = new GiftComboDialog();
        Bundle args = new Bundle();
        // Only non-null or non-empty values are stored, so missing keys read back as null in
        // onViewCreated.
        if (gift != null)
            args.putSerializable(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), gift);
        if (!TextUtils.isEmpty(otherId))
            args.putString(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), otherId);
        if (!TextUtils.isEmpty(from)) {
            args.putString(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), from);
        }
        args.putInt(DecoderHolder.decoder.decodeMessage(new byte[]{}, new byte[]{}), position);
        giftComboDialog.setArguments(args);
        giftComboDialog.show(fragmentManager, FRAGMENT_TAG);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Only message 0, the auto-close timeout, dismisses; returning true marks every message as
        // handled.
        if (msg.what == 0) {
            dismissAllowingStateLoss();
        }
        return true;
    }

    public String getGiftId() {
        // Returns an empty string rather than null when no gift is set.
        if (gift != null)
            return gift.getId();
        return "";
    }
}
