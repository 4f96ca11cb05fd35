/*
 * Bottom-sheet dialog that lets the user pick one of up to three unlock options held in an
 * activity-scoped FilterTrendUnlockVm. The view model's unlock list decides, by list position,
 * which of three fixed option views appear, and tags each shown view with its unlock type. The
 * selected-unlock value then marks the view whose tag equals that type as selected. Tapping an
 * option writes the list entry at that position back as the selection and closes the dialog.
 */
package app.dialog;

import app.base.BaseDialogFragment;
import app.binding.DialogTrendLockFilterBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.UnlockItem;
import com.calvodor.nayo.ui.box.vm.FilterTrendUnlockVm;

import java.util.List;

public class TrendUnlockDialog extends BaseDialogFragment<BasePresenter> {
    public DialogTrendLockFilterBinding binding;
    public FilterTrendUnlockVm trendViewModel;
    /**
     * Option views in list order: indexes 0, 1 and 2 of the unlock list belong to these positions,
     * in both the list observer and the click handlers.
     */
    public View[] unlockViews;

    @Override public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(true, true);
    }

    @Override public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTrendLockFilterBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created to take effect, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull @Override public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Bottom padding equal to the system bar inset keeps the sheet's content above the
                // navigation bar.
                binding.clRoot.setPadding(0, 0, 0, systemInsets.bottom);
                if (getContext() != null) {
                    int margin = DisplayUtils.dpToPx(getContext(), 48);
                    if (binding.llContent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams)binding.llContent.getLayoutParams()).bottomMargin = Math.max(margin - systemInsets.bottom, margin / 6);
                        // The margin was changed on the existing params object rather than set
                        // through setLayoutParams, so a layout pass must be requested explicitly.
                        binding.llContent.requestLayout();
                    }
                }
                return insets;
            }
        });

        // Scoped to the activity, so the list and selection outlive this dialog and are shared
        // with anything else on that activity that gets the same view model.
        trendViewModel = new ViewModelProvider(getActivity()).get(FilterTrendUnlockVm.class);
        unlockViews = new View[]{binding.tvNoUnlock, binding.tvExchangeUnlock, binding.tvGiftUnlock};
        // All options start hidden, and only positions that have a list entry become visible.
        for (View view1:unlockViews) {
            view1.setVisibility(View.GONE);
        }
        trendViewModel.getTrendUnlockList().observe(getViewLifecycleOwner(), new Observer<List<UnlockItem>>() {
            @Override public void onChanged(List<UnlockItem> filter) {
                if (CollectionUtils2.isNotEmpty(filter)) {
                    for (int i=0; i<filter.size(); i++) {
                        UnlockItem nyUnlockRespBos = filter.get(i);
                        // Entries beyond the third have no view and are ignored; a null or empty
                        // list shows no option.
                        if (i < unlockViews.length) {
                            unlockViews[i].setVisibility(View.VISIBLE);
                            // The tag holds the unlock type that selectUnlockType compares
                            // against.
                            unlockViews[i].setTag(nyUnlockRespBos.getUnlockType());
                        }
                    }
                }
            }
        });
        trendViewModel.getSelectedTrendUnlock().observe(getViewLifecycleOwner(), new Observer<UnlockItem>() {
            @Override public void onChanged(UnlockItem trendUnlockInfo) {
                // Highlights whichever option's tagged type equals the newly selected unlock type.
                selectUnlockType(trendUnlockInfo.getUnlockType());
            }
        });

        // Each option selects its own list position only if the list is long enough to hold it,
        // and the dialog dismisses even when there was no entry to select.
        binding.tvNoUnlock.setOnClickListener(v -> {
            List<UnlockItem> list = trendViewModel.getTrendUnlockList().getValue();
            if (CollectionUtils2.isNotEmpty(list)) {
                trendViewModel.setSelectedUnlock(list.get(0));
            }
            dismissAllowingStateLoss();
        });
        binding.tvExchangeUnlock.setOnClickListener(v -> {
            List<UnlockItem> list = trendViewModel.getTrendUnlockList().getValue();
            if (CollectionUtils2.isNotEmpty(list) && list.size() > 1) {
                trendViewModel.setSelectedUnlock(list.get(1));
            }
            dismissAllowingStateLoss();
        });
        binding.tvGiftUnlock.setOnClickListener(v -> {
            List<UnlockItem> list = trendViewModel.getTrendUnlockList().getValue();
            if (CollectionUtils2.isNotEmpty(list) && list.size() > 2) {
                trendViewModel.setSelectedUnlock(list.get(2));
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Sets selection on every option in one pass: only views whose tag string equals type end up
     * selected, and all others, including untagged ones, are cleared. A null type matches none.
     */
    private void selectUnlockType(String type) {
        for (View view1:unlockViews) {
            view1.setSelected(view1.getTag() != null && TextUtils.equals(type, view1.getTag().toString()));
        }
    }
}
