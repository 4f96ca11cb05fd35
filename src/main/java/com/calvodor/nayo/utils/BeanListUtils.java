/*
 * Loads a JSON list of Region objects and looks entries up by label. loadBeansFromAssets opens an
 * asset file and passes the stream through BeanListStreamMapper to parseBeans on an IO thread. It
 * then delivers the list to a BeanListCallback on the main thread while the activity lives. The
 * lookup helpers scan linearly and accept a null list.
 */
package com.calvodor.nayo.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import autodispose2.AutoDispose;

import com.google.gson.Gson;
import com.calvodor.nayo.model.Region;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import rx.SchedulerProvider;

public class BeanListUtils {

    public static ObservableSource<List<Region>> parseBeans(InputStream source) {
        Gson gson = new Gson();
        InputStreamReader reader = new InputStreamReader(source);
        // The anonymous type token keeps the List<Region> element type, which erasure would
        // otherwise lose; parsing runs eagerly on the calling thread, here the IO scheduler thread
        // running the flatMap.
        List<Region> temBeans = gson.fromJson(reader, new BeanListTypeToken().getType());
        return Observable.just(temBeans);
    }

    public static Region findBean(List<Region> beans, String label) {
        if (null != beans) {
            for (int i = 0; i < beans.size(); i++) {
                // TextUtils.equals treats two nulls as equal, so a null label finds the first
                // element whose label is null; with duplicate labels the first match wins.
                if (TextUtils.equals(beans.get(i).getLabel(), label)) {
                    return beans.get(i);
                }
            }
        }
        return null;
    }

    public static int indexOfLabel(List<Region> beans, String label) {
        final int N = -1;
        if (null != beans) {
            for (int i = 0; i < beans.size(); i++) {
                // Unlike findBean, this calls equals on each element's label, so every element
                // scanned before a match needs a non-null label; duplicates return the lowest
                // index.
                if (beans.get(i).getLabel().equals(label)) {
                    return i;
                }
            }
        }
        return N;
    }

    public static List<String> getLabels(List<Region> beans) {
        List<String> strings = new ArrayList<>();
        if (null == beans) {
            return strings;
        }

        for (int i = 0; i < beans.size(); i++) {
            // Labels are copied in list order, nulls included, so index i of the result matches
            // index i of beans.
            strings.add(beans.get(i).getLabel());
        }

        return strings;
    }

    public static void loadBeansFromAssets(FragmentActivity act, String assertFileName, BeanListCallback callback) {
        AssetManager am = act.getAssets();

        try {
            // The asset is opened synchronously on the caller's thread; if opening fails, the
            // catch below prints the error and the callback is never called.
            final InputStream is = am.open(assertFileName);
            // A one-element stream whose subscription AutoDispose binds to the activity lifecycle,
            // so it is disposed at the matching lifecycle event.
            Observable.fromArray(new InputStream[]{is})
                    .flatMap(new BeanListStreamMapper(0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(act.getLifecycle())))
                    .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<Region>>() {

                        @Override
                        public void onNext(List<Region> temBeans) {
                            try {
                                // The stream is closed on each terminal path; after a successful
                                // parse, onComplete closes it again.
                                is.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                            // Skips delivery once the activity is destroyed or when no callback
                            // was given.
                            if (!act.isDestroyed() && null != callback) {
                                callback.onBeansLoaded(temBeans);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                is.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                is.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface BeanListCallback {
        void onBeansLoaded(List<Region> beans);
    }
}
