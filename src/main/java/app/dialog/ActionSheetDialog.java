/*
 * A bottom sheet that lists action strings and reports which one the user taps. show() creates the
 * fragment, stores the action array in its arguments under ACTIONS_KEY, attaches the listener and
 * shows it. When the view is built, onViewCreated copies the array into items and binds it to a
 * RecyclerView through ActionAdapter. Tapping a row passes that row's position to the listener and
 * dismisses the sheet, while the cancel view only dismisses. The window fills the width, wraps its
 * content, sits at the bottom, and is padded by the bottom system bar inset.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.BottomSheetBinding;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 默认动作选择弹窗，可灵活动态选择显示内容
 */
public class ActionSheetDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Bundle key shared by show(), which stores the action array under it, and onViewCreated,
     * which reads the array back, so both sides must use this same constant.
     */
    public static final String ACTIONS_KEY = DecoderHolder.instance.decode(new byte[] {}, new byte[] {});
    public BottomSheetBinding binding;
    /**
     * Backing list handed to ActionAdapter, so a position reported to the listener is an index
     * into the array given to show(); with actions {"A","B","C"}, tapping "B" reports 1.
     */
    public final List<String> items = new ArrayList<>();
    /**
     * Set on the instance by show() and held only in this field, not in the arguments bundle.
     */
    public ActionListener listener;

    /**
     * Arguments are set before show() so onViewCreated can find the array when the view is
     * created.
     */
    public static void show(FragmentManager fm, @NonNull String[] actions, ActionListener listener) {
        ActionSheetDialog dialog = new ActionSheetDialog();
        Bundle b = new Bundle();
        b.putStringArray(ACTIONS_KEY, actions);
        dialog.setArguments(b);
        dialog.setListener(listener);
        dialog.show(fm, DecoderHolder.instance.decode(new byte[] {}, new byte[] {}));
    }

    public static ActionListener getListener(ActionSheetDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width and as tall as its content, pinned to the bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless bottom-slide style applies
        // to it.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the root view's bottom by the bottom system bar inset, so the rows and cancel
        // button sit above the navigation bar; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets navigationBars = WindowInsetsUtils.getSystemBarInsets(insets);
                v.setPadding(0, 0, 0, navigationBars.bottom);
                return insets;
            }
        });
        if (getArguments() != null && getArguments().containsKey(ACTIONS_KEY)) {
            String[] actions = getArguments().getStringArray(ACTIONS_KEY);
            // Clearing first stops entries from doubling if the view is created again for the same
            // fragment; a null array leaves the list empty.
            items.clear();
            if (actions != null) {
                items.addAll(Arrays.asList(actions));
            }
        }

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        ActionAdapter adapter = new ActionAdapter(items);
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                // With no listener a row tap does nothing and the sheet stays open; otherwise the
                // callback runs before the dismissal.
                if (listener != null) {
                    listener.onActionSelected(position);
                    dismissAllowingStateLoss();
                }
            }
        });
        // Cancel dismisses without calling the listener, so no index is reported.
        binding.cancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onActionSelected(int index);
    }

    /**
     * Binds each action string to the tv_content view of the adapter_action_item row layout.
     */
    public static class ActionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ActionAdapter(@Nullable List<String> data) {
            super(R.layout.adapter_action_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
            baseViewHolder.setText(R.id.tv_content, item);
        }
    }
}
