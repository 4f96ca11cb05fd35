/*
 * Dialog fragment that inflates the RetainVipDialogBinding layout and returns its root. It has no
 * presenter and sets up no window, arguments or listeners of its own, so any further behaviour
 * comes from BaseDialogFragment.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseDialogFragment;
import app.binding.RetainVipDialogBinding;

import com.calvodor.nayo.lib.mvp.BasePresenter;

public class PlaceholderFragment extends BaseDialogFragment<BasePresenter> {

    /**
     * Set in inflateView; stays null before inflation and is not read anywhere in this class.
     */
    public RetainVipDialogBinding binding;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RetainVipDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this dialog.
        return null;
    }
}
