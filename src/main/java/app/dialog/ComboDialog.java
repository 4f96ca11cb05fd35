/*
 * Shows a full-width, top-anchored overlay that counts repeated combos and closes itself after
 * three seconds with no new combo. Each incrementCombo call bumps the shared count, redraws the
 * label and restarts a dismiss timer on a main-looper Handler, whose message 0 ends in
 * dismissAllowingStateLoss. The count is posted once as a global CountEvent: either when it first
 * passes maxCount, or, failing that, when the dialog is dismissed. Open it through show() so the
 * arguments read in onViewCreated exist; binding and handler are only set once the view is
 * created.
 */
package app.dialog;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.DialogQueue;

import app.base.BaseDialogFragment;
import app.binding.DialogSendHeartComboBinding;
import app.event.CountEvent;
import app.ui.RoundBackgroundSpan;
import decoding.DecoderHolder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ComboDialog extends BaseDialogFragment<BasePresenter> implements Handler.Callback {

    /**
     * Fragment tag that show() registers the dialog under in the FragmentManager.
     */
    public static final String dialogTag = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public String otherId;
    public int maxCount = -1;
    /**
     * Starts at 1, so the first incrementCombo call makes it 2.
     */
    public final AtomicInteger comboCount = new AtomicInteger(1);
    public DialogSendHeartComboBinding binding;
    public Handler handler;
    /**
     * Static, so it is shared by every instance: set true in onCreate and false in onDismiss.
     */
    public static final AtomicBoolean showing = new AtomicBoolean(false);

    public static void show(FragmentManager fragmentManager, String otherId, int maxCount) {
        ComboDialog dialog = new ComboDialog();
        Bundle arms = new Bundle();
        // An empty id is not stored, so onViewCreated then reads null for otherId; maxCount is
        // always stored.
        if (!TextUtils.isEmpty(otherId)) {
            arms.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherId);
        }
        arms.putInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), maxCount);
        dialog.setArguments(arms);
        dialog.show(fragmentManager, dialogTag);
    }

    public static DialogSendHeartComboBinding getBinding(ComboDialog dialog) {
        return dialog.binding;
    }

    public static void showUnlimited(FragmentManager fragmentManager, String otherId) {
        show(fragmentManager, otherId, -1);
    }

    /**
     * Needs onViewCreated to have run, since handler is created there. Dropping and re-sending
     * message 0 moves the dismissal to three seconds after the latest call.
     */
    public int incrementCombo() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 3000L);
        comboCount.set(comboCount.get() + 1);
        updateText();
        checkMaxReached();
        return comboCount.get();
    }

    /**
     * Lowering the limit below the current count posts the event at once, e.g. count 5 with a new
     * limit of 4 posts CountEvent(5).
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        checkMaxReached();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // dismiss once no new combo arrived within the delay
        if (msg.what == 0) {
            dismissAllowingStateLoss();
        }
        return true;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 48 is TOP.
        window.setLayout(-1, -2);
        window.setGravity(48);
        // Flags 32, 8 and 16 make the window not touch-modal, not focusable and not touchable, so
        // touches reach what lies beneath.
        window.addFlags(32);
        window.addFlags(8);
        window.addFlags(16);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = DialogSendHeartComboBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing.set(true);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_left_slide);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending dismiss message so it cannot fire after the view is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing.set(false);
        // Lets the shared dialog queue show whatever is waiting next.
        DialogQueue.SingletonHolder.getInstance().showNext();
        // Skips a second event when checkMaxReached already posted the count.
        if (!maxReached)
            EventBus.sendEventGlobal(new CountEvent(comboCount.get()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Top padding equal to the system bar inset keeps the content below the status
                // bar.
                getBinding(ComboDialog.this).flRoot.setPadding(0, barInsets.top, 0, 0);
                return insets;
            }
        });
        if (getArguments() != null) {
            otherId = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            // Falls back to -1, meaning no limit, when the key is absent.
            this.maxCount = getArguments().getInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), -1);
        }
        handler = new Handler(Looper.getMainLooper(), this);
        binding.tvName.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        binding.ivGift.setImageResource(R.mipmap.icon_heart_combo_tag);

        updateText();
        // Starts the dismiss timer, so the dialog closes after three seconds if no combo arrives.
        handler.sendEmptyMessageDelayed(0, 3000L);
        // Catches a limit below the starting count, e.g. maxCount 0 with count 1 posts
        // CountEvent(1) immediately.
        checkMaxReached();
    }

    /**
     * Set once the limit event has been posted, which blocks any repeat here and the dismissal
     * event in onDismiss.
     */
    public boolean maxReached = false;

    // posts the count once as soon as it passes the limit (-1 means no limit)
    public final void checkMaxReached() {
        if (maxCount < comboCount.get() && maxCount != -1) {
            if (!maxReached) {
                EventBus.sendEventGlobal(new CountEvent(comboCount.get()));
                maxReached = true;
            }
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void updateText() {
        // The label is a fixed prefix followed by the current count, e.g. count 3 ends in "3".
        String text = DecoderHolder.Messages.decode(new byte[]{(byte) 0x1b, (byte) 0x9e}, new byte[]{}) + comboCount.get();
        SpannableString spannableString = new SpannableString(text);
        int bgColor = Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // The rounded background spans the whole label, with 4 dp converted to pixels for this
        // context.
        spannableString.setSpan(new RoundBackgroundSpan(bgColor, DisplayUtils.dpToPx(getContext(), 4.0F)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvNum.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

}
