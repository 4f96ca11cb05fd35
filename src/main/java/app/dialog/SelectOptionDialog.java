/*
 * Shows a bottom sheet of four filter tabs that share their selection through an activity-scoped
 * RecentViewModel. Tapping a tab stores that tab's value as the selected tag and closes the
 * dialog. While the dialog is open, it also observes the tag and marks as selected the tab whose
 * view tag equals it. This way the highlight shows the value already chosen when the sheet opens.
 */
package app.dialog;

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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;

import decoding.DecoderHolder;

import app.binding.DialogContactFilterBinding;

import viewmodel.RecentViewModel;

import app.base.BaseDialogFragment;

public class SelectOptionDialog extends BaseDialogFragment<BasePresenter> {

    public DialogContactFilterBinding binding;
    public RecentViewModel viewModel;
    /**
     * Built in onViewCreated after the observer is registered. This works because LiveData
     * delivers values only once the view lifecycle has started, which happens after onViewCreated
     * has returned and the tabs are tagged.
     */
    public View[] tabViews;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);

        // Full width and content height, anchored to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Nullable
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogContactFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless bottom-slide style
        // applies.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity rather than this fragment, so the selection outlives the dialog
        // and is seen by any other user of the same activity-scoped instance.
        viewModel = new ViewModelProvider(getActivity()).get(RecentViewModel.class);
        viewModel.getSelectedTag().observe(getViewLifecycleOwner(), this::updateSelectedTab);

        tabViews = new View[]{
                binding.tvRecent,
                binding.tvGifts,
                binding.tvVip,
                binding.tvActive
        };

        // Each tab keeps its value as a view tag, which updateSelectedTab compares with the
        // observed tag.
        binding.tvRecent.setTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.tvGifts.setTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.tvVip.setTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.tvActive.setTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

        // Each tab stores its value in the shared view model and closes the dialog
        binding.tvRecent.setOnClickListener(v -> {
            viewModel.setSelectedTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            dismissAllowingStateLoss();
        });
        binding.tvGifts.setOnClickListener(v -> {
            viewModel.setSelectedTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            dismissAllowingStateLoss();
        });
        binding.tvVip.setOnClickListener(v -> {
            viewModel.setSelectedTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            dismissAllowingStateLoss();
        });
        binding.tvActive.setOnClickListener(v -> {
            viewModel.setSelectedTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            dismissAllowingStateLoss();
        });
    }

    /**
     * Relies on every tab having been tagged in onViewCreated, since getTag().toString() throws on
     * a null tag. TextUtils.equals treats a null observed tag as matching no tab. If the tag
     * equals the second tab's tag, only tvGifts is selected and the other three are cleared.
     */
    public final void updateSelectedTab(String tag) {
        for (View tv : tabViews) {
            tv.setSelected(TextUtils.equals(tag, tv.getTag().toString()));
        }
    }

}
