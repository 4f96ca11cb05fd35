/*
 * Shows a bottom-sheet list of seven fixed report reasons with single selection. An integer
 * argument chooses the initially selected reason, counting from 1. Tapping a row moves the
 * selection; the action text reports the selected reason's name and its 0-based position to the
 * listener and then dismisses. For example, an argument of 3 preselects the third reason, which is
 * reported with index 2. The static accessors expose the binding, list, adapter and listener to
 * callers that hold an instance.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.model.SelectableItem;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.ReportReasonDialogBinding;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReportReasonDialog extends BaseDialogFragment<BasePresenter> {

    public ReportReasonDialogBinding binding;

    public BaseQuickAdapter<SelectableItem, BaseViewHolder> adapter;

    /**
     * Final and shared with the adapter, so selection flags changed here appear after
     * notifyDataSetChanged. It is cleared before refilling so a recreated view does not duplicate
     * entries.
     */
    public final List<SelectableItem> reasons = new ArrayList<>();

    public static ReportReasonDialogBinding getBinding(ReportReasonDialog dialog) {
        return dialog.binding;
    }

    public static List getReasons(ReportReasonDialog dialog) {
        return dialog.reasons;
    }

    public static void onCloseClick(ReportReasonDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    public static ReasonSelectListener getListener(ReportReasonDialog dialog) {
        return dialog.listener;
    }

    public static BaseQuickAdapter getAdapter(ReportReasonDialog dialog) {
        return dialog.adapter;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width with wrapped height, pinned to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ReportReasonDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the frameless look
        // and slide animation to apply.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The content is padded by the bottom system-bar inset so the list and action text sit
        // above the navigation bar. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.contentLayout.setPadding(0, 0, 0, systemBarInsets.bottom);
                return insets;
            }
        });

        // -1 covers missing arguments; a missing key makes getInt return 0, and both fall through
        // to selecting the first reason.
        int selectReason = -1;
        if (getArguments() != null) {
            selectReason = getArguments().getInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        reasons.clear();
        reasons.add(new SelectableItem(getString(R.string.spam)));
        reasons.add(new SelectableItem(getString(R.string.malicious_harassment)));
        reasons.add(new SelectableItem(getString(R.string.pronographic_vulgarity)));
        reasons.add(new SelectableItem(getString(R.string.photo_fraud)));
        reasons.add(new SelectableItem(getString(R.string.illegal_act)));
        reasons.add(new SelectableItem(getString(R.string.unde_rage)));
        reasons.add(new SelectableItem(getString(R.string.not_interested)));

        // The argument is 1-based; fall back to the first reason when it is out of range
        if (selectReason > 0 && selectReason - 1 < reasons.size()) {
            // Example: an argument of 3 selects index 2, while 0 or 8 selects index 0.
            reasons.get(selectReason - 1).setSelect(true);
        } else {
            reasons.get(0).setSelect(true);
        }

        binding.reasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds the name and mirrors the item's flag through setSelected, so the row layout can
        // style the selected state.
        adapter = new BaseQuickAdapter<SelectableItem, BaseViewHolder>(R.layout.item_select_report_reason, reasons) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, SelectableItem selectableItem) {
                TextView itemContent = baseViewHolder.getView(R.id.tv_item_content);
                itemContent.setText(selectableItem.getName());
                itemContent.setSelected(selectableItem.isSelect());
            }
        };

        binding.reasonList.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItemOrNull guards against stale positions. Tapping the already-selected row
                // does nothing, so the selection can move but can never be cleared.
                SelectableItem item = ReportReasonDialog.this.adapter.getItemOrNull(position);
                if (item != null && !item.isSelect()) {
                    for (SelectableItem temp : reasons) {
                        if (temp.isSelect()) {
                            temp.setSelect(false);
                        }
                    }

                    item.setSelect(true);
                    // A full refresh redraws both the row that was unselected and the newly
                    // selected one.
                    ReportReasonDialog.this.adapter.notifyDataSetChanged();
                }
            }
        });

        binding.closeIcon.setOnClickListener(new ReportDialogListener(this));
        binding.actionText.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                SelectableItem selectedItem = null;
                for (SelectableItem item : reasons) {
                    if (item.isSelect()) {
                        selectedItem = item;
                        break;
                    }
                }

                // The toast only appears when no item is flagged, which the click logic above does
                // not produce once the initial selection is set.
                if (selectedItem == null) {
                    ToastUtils.showToast(ReportReasonDialog.this.getContext(), ReportReasonDialog.this.getString(R.string.please_check_a_chat_partner), Toast.LENGTH_SHORT);
                    return;
                }

                // This position is 0-based, unlike the 1-based argument that set the initial
                // selection.
                int selectReason = reasons.indexOf(selectedItem);

                // The listener is optional; the dialog dismisses whether or not one is set.
                if (listener != null) {
                    listener.onReasonSelected(selectedItem.getName(), selectReason);
                }

                ReportReasonDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Set through setListener before showing. It is held only in this field and not in the
     * arguments, so an instance recreated by the FragmentManager starts with none.
     */
    public ReasonSelectListener listener;

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    public interface ReasonSelectListener {
        /**
         * reasonId receives the 0-based position in the reason list.
         */
        void onReasonSelected(String reasonName, int reasonId);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
