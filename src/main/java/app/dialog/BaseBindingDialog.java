/*
 * Dialog fragment that inflates the age-range filter layout through view binding and exposes that
 * binding publicly. It has no presenter and adds nothing of its own in onViewCreated.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseDialogFragment;
import app.binding.AgeRangeFilterBinding;

import com.calvodor.nayo.lib.mvp.BasePresenter;

public class BaseBindingDialog extends BaseDialogFragment<BasePresenter> {

    public AgeRangeFilterBinding binding;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays null until this runs, so it can't be read before the view is inflated.
        binding = AgeRangeFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
