/*
 * Shows a bottom-anchored rating dialog that cannot be cancelled, with a star bar, a close icon
 * and one action button, and only one instance at a time. The static show methods pack an action
 * type, an optional message and an optional origin into the fragment arguments. onViewCreated
 * reads these arguments back and wires the listeners. A static flag is set when a show is
 * requested and cleared in onDismiss, so show calls are ignored while a dialog is up. The chosen
 * rating and a submitted flag go to the default key-value store, and a stored rating below 3 is
 * reset to 0 the next time the dialog opens.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.RatingDialogBinding;
import app.config3.StringTable;
import listener.SingleClickListener;
import decoding.Messages;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.util.concurrent.atomic.AtomicBoolean;

public class RatingDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Shared by all instances. showDialog and onCreate set it, and only onDismiss clears it. While
     * it is true, showDialog returns without creating a dialog.
     */
    public static AtomicBoolean isShowing = new AtomicBoolean(false);
    public RatingDialogBinding binding;

    /**
     * These three fields are filled from the fragment arguments in onViewCreated.
     */
    public int actionType;
    public IMMessage message;
    public String from;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public static void show(FragmentManager fragmentManager, int actionType, IMMessage message) {
        showDialog(fragmentManager, actionType, message, null);
    }

    /**
     * A second call before dismissal does nothing because of the flag check. A null message or
     * origin is left out of the bundle rather than stored, which is why onViewCreated checks that
     * the message key exists before reading it.
     */
    public static void showDialog(FragmentManager fragmentManager, int actionType, IMMessage message, String from) {
        if(isShowing.get()) {
            return;
        }
        isShowing.set(true);
        RatingDialog ratingDialog = new RatingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(Messages.DECODER.decode(new byte[]{}, new byte[]{}), actionType);
        if(message != null) {
            bundle.putSerializable(Messages.DECODER.decode(new byte[]{}, new byte[]{}), message);
        }
        if(from != null) {
            bundle.putString(Messages.DECODER.decode(new byte[]{}, new byte[]{}), from);
        }
        ratingDialog.setArguments(bundle);
        ratingDialog.show(fragmentManager, Messages.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    public static void showWithoutMessage(FragmentManager fragmentManager, int actionType) {
        showDialog(fragmentManager, actionType, null, null);
    }

    @Override
    public void configureWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.configureWindow(dialog, window);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Neither the back key nor an outside tap closes the dialog. It ends only through the
        // close icon or the action button, and both call dismissAllowingStateLoss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RatingDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set again here so that a dialog the fragment manager restores without going
        // through showDialog still blocks new show calls.
        isShowing.set(true);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.rating_dialog_style);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clearing the flag here lets the next showDialog call go through.
        isShowing.set(false);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            actionType = getArguments().getInt(Messages.DECODER.decode(new byte[]{}, new byte[]{}));
            if (getArguments().containsKey(Messages.DECODER.decode(new byte[]{}, new byte[]{}))) {
                Object value = getArguments().getSerializable(Messages.DECODER.decode(new byte[]{}, new byte[]{}));
                message = value instanceof IMMessage ? (IMMessage) value : null; // the arguments share one key here
            }
            from = getArguments().getString(Messages.DECODER.decode(new byte[]{}, new byte[]{}));
        }

        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.ratingbar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // A rating below 3 hides the tag and keeps the bar editable. A rating of 3 or more
            // locks the bar through setIsIndicator. For example, 2.0 stays changeable, while 4.0
            // is frozen at 4.
            if (rating < 3) {
                binding.tvBtnTag.setVisibility(View.GONE);
                binding.tvBtn.setText(Messages.DECODER.decode(new byte[]{}, new byte[]{}));
            } else {
                binding.ratingbar.setIsIndicator(true);
                binding.tvBtn.setText(Messages.DECODER.decode(new byte[]{}, new byte[]{}));
                binding.tvBtnTag.setVisibility(View.VISIBLE);
            }
            // Each change is stored right away, before the button is pressed.
            KeyValueStore.getDefaultInstance().putFloat(StringTable.textD, rating);
            // The button is enabled only for a nonzero rating.
            binding.tvBtn.setEnabled(rating > 0);
        });
        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                float rating = binding.ratingbar.getRating();
                // A zero rating does nothing and leaves the dialog open.
                if (rating == 0) {
                    return;
                }
                // The submitted flag is stored for any nonzero rating, whether low or high.
                KeyValueStore.getDefaultInstance().putBoolean(StringTable.textE, true);
                // A good rating sends the user on to the store page of this app
                if (binding.ratingbar.getRating() >= 3 && getContext() != null) {
                    Intent intent = new Intent(Messages.DECODER.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(Messages.DECODER.decode(new byte[]{}, new byte[]{})
                        + getContext().getPackageName()));
                    intent.setPackage(Messages.DECODER.decode(new byte[]{}, new byte[]{}));
                    // The intent starts only if some activity can resolve it; otherwise the dialog
                    // just dismisses.
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvBtn.setText(Messages.DECODER.decode(new byte[]{}, new byte[]{}));

        // Restores the last stored rating. A value below 3, such as 2.5, becomes 0 so the user
        // starts over, while 4.0 is shown again as 4.0.
        float f = KeyValueStore.getDefaultInstance().getFloat(StringTable.textD, 0);
        if (f < 3) {
            f = 0;
        }
        binding.ratingbar.setRating(f);
    }
}
