/*
 * Base MVP dialog fragment that builds its content view, presenter, window setup and loading
 * dialog in a fixed order. onCreateView gets the view through the chain inflateView,
 * createContentView, createView and only then calls createPresenter. onStart sizes and lays out
 * the window through the chain configureWindow, configureDialog, setupWindow, so a subclass can
 * override any one link. onDestroyView hides the loading dialog and detaches the main presenter
 * and every presenter added through addPresenter. show falls back to a state-loss commit when the
 * manager has already saved its state.
 */
package app.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.BaseApplication;
import com.calvodor.nayo.lib.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment<PR extends BasePresenter> extends DialogFragment implements MvpView {
    /**
     * Holds the dialog last opened by showLoading, showLoadingDialog or
     * showCancelableLoadingDialog; each call replaces it, and hideLoading never clears it.
     */
    public AlertDialog loadingDialog;
    public PR presenter;

    /**
     * Extra presenters from addPresenter; duplicates are kept, null entries are skipped on detach,
     * and the list is emptied in onDestroyView.
     */
    public final List<BasePresenter<?>> presenters = new ArrayList<>();

    /**
     * onCreateView calls this first; by default it falls through to createContentView and then to
     * createView.
     */
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    /** The name some dialogs give {@link #inflateView}. */
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    /** Another name some dialogs give {@link #inflateView}. */
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If no subclass overrides any of the three view methods, onCreateView returns null and
        // the dialog has no content view.
        return null;
    }
    /**
     * Runs after the view is inflated, so presenter is still null while the view methods run; a
     * null result is allowed because detach checks for it.
     */
    public abstract PR createPresenter();

    @Override
    public void dismiss() {
        // Chỉ dismiss nếu fragment đã được add
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Chỉ dismiss nếu fragment đã được add
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Lets the decor draw under the system bars, with no layout limits, and then sizes the dialog
     * to wrap its content; onStart passes getDialog().getWindow() as window, so both refer to the
     * same window.
     */
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout( WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The name some dialogs give {@link #setupWindow}. */
    public void configureWindow(@NonNull Dialog dialog, @NonNull Window window) {
        configureDialog(dialog, window);
    }

    /** Another name some dialogs give {@link #setupWindow}. */
    public void configureDialog(@NonNull Dialog dialog, @NonNull Window window) {
        setupWindow(dialog, window);
    }

    public void showLoadingDialog(String msg) {
        // Passes true in the last slot, which showCancelableLoadingDialog fills from isCancelable;
        // showLoading makes the same call with a null message.
        loadingDialog = LoadingDialog.showDialog(getContext(), msg, true, true);
    }

    public void showCancelableLoadingDialog(boolean isCancelable) {
        loadingDialog = LoadingDialog.showDialog(getContext(), null, true, isCancelable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_default_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes before the presenter, so createPresenter can rely on the view being
        // built.
        View view = inflateView(inflater, container, savedInstanceState);
        presenter = createPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the main presenter and then each extra one; clearing the list afterwards means
        // a recreated view starts with no presenters and none is detached twice.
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
        if (!presenters.isEmpty()) {
            presenters.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only once the dialog is created, so the window setup is
        // skipped when either is null.
        if (getDialog() != null && getDialog().getWindow() != null) {
            configureWindow(getDialog(), getDialog().getWindow());
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // If this is the same dialog that LoadingDialog tracks, it is closed through
            // LoadingDialog; otherwise it is dismissed directly, but only while it is showing, and
            // any exception is logged and swallowed.
            if (loadingDialog == LoadingDialog.getDialog()) {
                LoadingDialog.dismissDialog();
            } else if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    ErrorLogger.logErrors("", "", "","", e);
                }
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // After the state is saved, the plain show commit would throw IllegalStateException, so
        // the fragment is added with commitAllowingStateLoss instead; that add can be lost if the
        // activity is restored.
        if (manager.isStateSaved()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialog.showDialog(getContext(), null, true, true);
    }

    public void addPresenter(BasePresenter<?> pr) {
        presenters.add(pr);
    }


    /**
     * Each true makes the bar's icons suit a light background; from Android Q the contrast scrims
     * are turned off as well. Nothing happens while there is no dialog or window.
     */
    public void setStatusBarAppearance(boolean isStatusBarLight, boolean isNavigationBarLight) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getDialog().getWindow(), getDialog().getWindow().getDecorView());
            windowInsetsController.setAppearanceLightNavigationBars(isNavigationBarLight);
            windowInsetsController.setAppearanceLightStatusBars(isStatusBarLight);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getDialog().getWindow().setNavigationBarContrastEnforced(false);
                getDialog().getWindow().setStatusBarContrastEnforced(false);
            }
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(getContext(), error, 0);
    }

    @Override
    public void onResponse(ApiResponse<JsonElement> apiResponse) {
        // The response goes to BaseApplication.handleJsonResult only when the fragment is attached
        // to an activity whose application is a BaseApplication; otherwise it is dropped.
        if (getActivity() != null && getActivity().getApplication() instanceof BaseApplication) {
            BaseApplication baseApplication = (BaseApplication) getActivity().getApplication();
            baseApplication.handleJsonResult(getActivity(), apiResponse);
        }
    }
}
