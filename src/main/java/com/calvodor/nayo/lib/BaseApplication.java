/*
 * Sets up the app process: global defaults for SmartRefreshLayout headers and footers, MultiDex,
 * MMKV storage, static application references, an activity counter, and localized refresh labels.
 * The static block installs the refresh creators when the class loads, before any layout can ask
 * for them. onCreate then initializes MMKV, publishes this instance to the two utility classes and
 * calls initComponents, which installs the network header provider only in the main process.
 * Memory callbacks are forwarded to Glide on the main thread only.
 */
package com.calvodor.nayo.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.multidex.MultiDex;

import com.google.gson.JsonElement;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.http.ApiResponse;
import app.http.CacheConfig;
import app.presenter.ParamsProvider;
import app.bootstrap.TextPairHelper;
import app.base.ActivityTracker;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BaseApplication extends Application {

    /**
     * Null until initComponents runs, so getActivityCount returns 0 before then.
     */
    public ActivityTracker activityTracker;

    static {
        //静态代码块，在框架载入时就设置默认的刷新控件，达到全局配置的目的
        SmartRefreshLayout.setDefaultRefreshInitializer(BaseApplication::initRefreshLayout);
        // Every SmartRefreshLayout that has no header or footer of its own gets one from these
        // static builders.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseApplication::buildRefreshHeader);
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseApplication::createRefreshFooter);
    }

    /** Build initial refresh header. */
    public static RefreshHeader buildRefreshHeader(Context context, RefreshLayout layout) {
        // Sets the layout's primary colors to white with black as the accent.
        layout.setPrimaryColorsId(android.R.color.white, R.color.black);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        return classicsHeader;
    }

    /** Set initial refresh layout. */
    public static void initRefreshLayout(Context context, RefreshLayout refreshLayout) {
        // Both null checks are needed because the library hands this initializer whatever layout
        // it is setting up.
        if (refreshLayout != null) {
            View layout = refreshLayout.getLayout();
            if (layout != null) {
                layout.setTag(TextPairHelper.encodePair("", ""));
            }

            // Rebound animations take 1000 ms, and content stays touchable while loading more.
            refreshLayout.setReboundDuration(1000);
            refreshLayout.setDisableContentWhenLoading(false);
        }
    }

    /** Build refresh footer. */
    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Footer icons are 20 units and the finish state shows for 50 ms before it resets.
        ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20.0F);
        footer.setFinishDuration(50);
        return footer;
    }

    public int getActivityCount() {
        if (this.activityTracker != null) {
            return this.activityTracker.getActivityCount();
        }
        return 0;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext has just attached,
        // so the order must stay.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV is initialized first, before the application reference is published and
        // initComponents runs.
        MMKV.initialize(this);
        com.calvodor.nayo.utils.AppUtils.application = this;
        com.calvodor.nayo.lib.util.AppUtils2.setApplication(this);
        initComponents();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide's cache trimming is only forwarded from the main thread; a call from any other
        // thread is ignored here.
        if (isMainThread()) {
            //noinspection ConstantConditions
            com.bumptech.glide.Glide.get(this).onTrimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isMainThread()) {
            //noinspection ConstantConditions
            com.bumptech.glide.Glide.get(this).onLowMemory();
        }
    }

    public void handleJsonResult(final Activity activity,
                                 ApiResponse<JsonElement> result) {

    }

    public final String getProcessName(Context context) {
        // Finds this process's name by matching its pid against the running app processes.
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        // Returns null when the system reports no process list and when no entry with a non-null
        // name matches the pid.
        if (runningAppProcessInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
            if (appProcess != null && appProcess.pid == myPid) {
                String name = appProcess.processName;
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    public final boolean isMainThread() {
        // True only when the calling thread's Looper is the main one; a thread with no Looper gets
        // null and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public final void initRefreshStrings() {
        // Replaces the library's static label texts with this app's string resources so the labels
        // follow the device language.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.smart_header_pulling);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.smart_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.smart_header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.smart_header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.smart_header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.smart_header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.smart_header_update);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.smart_header_update);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getString(R.string.smart_header_secondary);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.smart_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.smart_footer_release);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.smart_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.smart_footer_refreshing);
        // The footer's finish label is set to an empty string rather than loaded from a resource.
        ClassicsFooter.REFRESH_FOOTER_FINISH ="";
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.smart_footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.smart_footer_nothing);
    }

    public final void initComponents() {
        // The tracker is registered for activity lifecycle callbacks, which getActivityCount
        // relies on.
        activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(activityTracker);
        String processName = getProcessName(this);
        // Only the main process is named exactly like the package; an extra process such as
        // "package:remote" fails this check, and so does a null name when the lookup fails.
        boolean isMainProcess = TextUtils.equals(getPackageName(), processName);
        // The ParamsProvider header source is installed only in the main process; other processes
        // never get it.
        if (isMainProcess) {
            CacheConfig.getInstance()
                    .setHeaderProvider(new ParamsProvider(0));
        }
        //这里设置全局刷新界面的国际化
        initRefreshStrings();
    }

}
