/*
 * Base MVP fragment that runs subclass hooks in a fixed order. onCreateView calls inflateView and
 * then createPresenter, onViewCreated calls initView and then initData, and the first onResume of
 * the instance calls onFirstResume. onDestroyView hides the shared LoadingDialog and detaches the
 * main presenter and the added presenters, but the added ones stay in the list and are detached
 * again at each later view teardown.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.BaseApplication;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<PR extends BasePresenter> extends Fragment implements MvpView {
    public PR presenter;
    public View rootView;
    /**
     * Kept per instance and outlives view teardown, so a fragment returning from the back stack
     * does not call onFirstResume again; it is not saved in instance state.
     */
    public boolean isFirstResume = true;

    public final List<BasePresenter<?>> presenters = new ArrayList<>();

    // ===== Template methods =====
    public abstract View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);
    public abstract void initView();
    public abstract PR createPresenter();
    public void initData() { }
    public void onFirstResume() { }


    public final String className = getClass().getSimpleName();

    public void showLoadingDialog(String msg) {
        // The dialog is not kept; hideLoading closes it through LoadingDialog.dismissDialog.
        LoadingDialog.showDialog(getContext(), msg, true, true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflateView(inflater, container);
        presenter = createPresenter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        for (BasePresenter<?> pres: presenters) {
            if (pres != null) {
                pres.detachView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            onFirstResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run after onCreateView, so presenter and rootView are already set, and initView
        // always runs before initData.
        initView();
        initData();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getContext());
    }

    public void addPresenter(BasePresenter<?> pr) {
        presenters.add(pr);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(getContext(), error, 0);
    }

    @Override
    public void onResponse(ApiResponse<JsonElement> apiResponse) {
        if (getActivity() != null && getActivity().getApplication() instanceof BaseApplication) {
            BaseApplication baseApplication = (BaseApplication) getActivity().getApplication();
            baseApplication.handleJsonResult(getActivity(), apiResponse);
        }
    }
}
