/*
 * Abstract activity base that fixes the font scale at 1.0, draws edge to edge and runs a fixed
 * startup order in onCreate: content view, presenter, insets listener, onPreInit, initView,
 * initData. Subclasses supply the presenter and the view. Extra presenters registered with
 * addPresenter are detached together with the main one in onDestroy. The MvpView callbacks send
 * loading to LoadingDialog, errors to a short toast, and responses to
 * BaseApplication.handleJsonResult when the application is of that type.
 */
package com.calvodor.nayo.lib.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.http.ApiResponse;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.BaseApplication;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<PR extends BasePresenter> extends AppCompatActivity implements MvpView {

    public final String tag = getClass().getSimpleName();

    /**
     * Sets fontScale to 1.0 and builds a context from that configuration, so text sizes ignore the
     * system font size setting.
     */
    private static Context resetFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0F;
        return context.createConfigurationContext(configuration);
    }

    /**
     * Assigned in onCreate from createPresenter before initView runs; it may be null, which
     * onDestroy tolerates.
     */
    public PR presenter;

    /**
     * Cleared on the first onResume; a recreated activity is a new instance and gets its own first
     * resume.
     */
    public boolean firstResume = true;

    /**
     * Detached and cleared in onDestroy; nulls are skipped there, and a presenter added twice is
     * detached twice.
     */
    public final List<BasePresenter<?>> attachedPresenters = new ArrayList<>();

    public void addPresenter(BasePresenter<?> presenter) {
        attachedPresenters.add(presenter);
    }

    public abstract PR createPresenter();

    /**
     * If this returns null, the base class sets no content view and leaves that to the subclass.
     */
    public abstract View createContentView();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    /**
     * 发生在initView和initData之前
     */
    public void onPreInit() {
    }

    /**
     * Called for every inset dispatch on the decor view; the insets are returned unconsumed
     * afterwards.
     */
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {

    }

    public void onFirstResume() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(resetFontScale(newBase));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 设置全面屏
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        }

        // The window no longer fits system windows, so content lies under the bars and subclasses
        // pad views themselves through onWindowInsets and applyTopInset.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);


        // 创建Presenter
        presenter = createPresenter();

        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
            @Override
            public @NonNull WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                onWindowInsets(v, insets);
                return insets;
            }
        });

        // Runs after the presenter and the insets listener exist, so both are usable in onPreInit.
        onPreInit();
        // 初始化视图
        initView(savedInstanceState);
        // 初始化数据
        initData();

    }

    /**
     * Passing true selects the light appearance, which draws dark bar icons for light backgrounds.
     */
    public void setLightBars(boolean lightStatusBars, boolean lightNavigationBars) {
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(
                getWindow(), getWindow().getDecorView());

        windowInsetsController.setAppearanceLightNavigationBars(lightNavigationBars);
        windowInsetsController.setAppearanceLightStatusBars(lightStatusBars);

    }

    /**
     * height is the view's base height without the inset. For height 56 and inset 24 it sets the
     * layout height to 80 and the top padding to 24. When getHeight() already equals 80 nothing
     * changes, which avoids a relayout on every inset dispatch. getLayoutParams() must be
     * non-null.
     */
    public void applyTopInset(View topView, int height, int inset) {
        int h = topView.getHeight();
        int newHeight = height + inset;
        if (h != newHeight) {
            ViewGroup.LayoutParams lp = topView.getLayoutParams();
            lp.height = newHeight;
            topView.setPadding(topView.getPaddingStart(), inset, topView.getPaddingEnd(), topView.getPaddingBottom());
            topView.requestLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses any loading dialog still showing so it does not stay up after the activity is
        // gone.
        hideLoading();

        if (presenter != null) {
            presenter.detachView();
        }

        for (BasePresenter<?> presenter : attachedPresenters) {
            if (presenter != null) {
                presenter.detachView();
            }
        }

        if (!attachedPresenters.isEmpty()) {
            attachedPresenters.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            firstResume = false;
            onFirstResume();
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss2();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * With any other application type the response is ignored.
     */
    @Override
    public void onResponse(ApiResponse<JsonElement> response) {
        if (getApplication() instanceof BaseApplication) {
            ((BaseApplication) getApplication()).handleJsonResult(this, response);
        }
    }

    public void showDialog(String msg) {
        LoadingDialog.showDialog(this, msg, true, true);
    }
}
