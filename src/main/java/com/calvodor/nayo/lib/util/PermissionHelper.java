/*
 * Requests a runtime permission list chosen by API level through RxPermissions, for either an
 * activity or a fragment, and checks grants synchronously. Both request methods build the list
 * with getPermissionList, deliver the result on SchedulerProvider.mainThread() and tie the
 * subscription to the owner's ON_DESTROY through AutoDispose. Callers only need to subscribe to
 * the returned proxy.
 */
package com.calvodor.nayo.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.SchedulerProvider;
import app.bootstrap.TextPairHelper;

public class PermissionHelper {

    public static ObservableSubscribeProxy<Boolean> requestPermissions(AppCompatActivity activity) {
        // RxPermissions emits a single Boolean that is true only if every requested permission is
        // granted.
        return new RxPermissions(activity)
                .request(getPermissionList().toArray(new String[]{}))
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));
    }

    public static ObservableSubscribeProxy<Boolean> requestPermissions(Fragment fragment) {
        // Scopes to the fragment's view lifecycle, so call this only while the fragment has a
        // view, because getViewLifecycleOwner throws otherwise.
        return new RxPermissions(fragment)
                .request(getPermissionList().toArray(new String[]{}))
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment.getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * 检查权限是否所有权限同意
     */
    public static boolean hasPermissions(Context context, @NonNull String... permissions){
        // An empty permissions array returns true, and the first permission that is not granted
        // ends the loop with false.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static List<String> getPermissionList() {
        List<String> permissionList = new ArrayList<>();
        // Below API 33 the list holds one permission, and from API 33 on it holds a different
        // single permission; both names come from TextPairHelper.
        if (Build.VERSION.SDK_INT < 33) {
            permissionList.add(TextPairHelper.encodePair("", ""));
            return permissionList;
        }

        permissionList.add(TextPairHelper.encodePair("", ""));

        return permissionList;
    }
}
