/*
 * Fetches images through Glide for lists of URLs and hands the results to callbacks on the main
 * thread. Each URL is loaded on an RxJava io worker with a blocking, timed get. The public entry
 * points only fill in a default size of 540 by 960, wrap single items in one-element lists or map
 * items to URLs, then delegate to one of four pipelines. preloadBitmapList delivers bitmaps,
 * loadUrlsSized and loadUrlsConcat deliver the URL list once every load has ended, and
 * loadUrlsWithCallbackSized reports each URL as it finishes. Each pipeline's observer registers
 * itself in the shared disposables set on subscription, so clearDisposables or disposeOne can stop
 * delivery.
 */
package com.calvodor.nayo.lib.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import app.presenter.ListCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.calvodor.nayo.lib.R
import imaging.RequestManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import reactive.Observable
import rx.SchedulerProvider
import decoding.StringLookup
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Loads image URLs through Glide on a background scheduler and reports the results on the main thread.
 */
object Downloader {

    /**
     * Shared by every pipeline; observers join it from onStart and stay in it until
     * clearDisposables or disposeOne runs, even after they have completed.
     */
    val disposables = CompositeDisposable()
    /**
     * Upper bound for each blocking Glide get; when it elapses the get throws, and the per-URL
     * onErrorReturn treats that exactly like a failed load.
     */
    const val TIMEOUT_SECONDS = 10L

    /**
     * Wraps the item in a one-element list, so the callback receives a list holding exactly one
     * bitmap.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> preloadItemSized(
        item: T,
        getUrl: (T) -> String,
        width: Int,
        height: Int,
        defaultBitmap: Bitmap?,
        callback: ListCallback<Bitmap>?
    ) {
        preloadListSized(listOf(item), getUrl, width, height, defaultBitmap, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> preloadListSized(
        list: List<T>,
        getUrl: (T) -> String,
        width: Int,
        height: Int,
        defaultBitmap: Bitmap?,
        callback: ListCallback<Bitmap>?
    ) {
        // getUrl runs eagerly on the calling thread for every item before any load starts; an
        // exception thrown by it escapes to the caller and nothing is subscribed.
        val urlList = list.map { getUrl(it) }
        preloadBitmapList(urlList, width, height, defaultBitmap, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun preloadUrlsDefault(
        urlList: List<String>,
        callback: ListCallback<Bitmap>?
    ) {
        // 540 by 960 is the target size that every overload without explicit dimensions passes
        // down.
        preloadBitmapList(urlList, 540, 960, null, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun preloadUrl(
        url: String,
        callback: ListCallback<Bitmap>?
    ) {
        preloadBitmap(url, 540, 960, null, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> preloadItemDefault(
        item: T,
        getUrl: (T) -> String,
        callback: ListCallback<Bitmap>?
    ) {
        preloadItemSized(item, getUrl, 540, 960, null, callback)
    }

    /**
     * With no default bitmap given, failed URLs fall back to the library's bundled drawable.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> preloadBitmaps(
        list: List<T>,
        getUrl: (T) -> String,
        callback: ListCallback<Bitmap>?
    ) {
        preloadListSized(list, getUrl, 540, 960, null, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun preloadBitmap(
        url: String,
        width: Int,
        height: Int,
        defaultBitmap: Bitmap?,
        callback: ListCallback<Bitmap>?
    ) {
        preloadBitmapList(listOf(url), width, height, defaultBitmap, callback)
    }

    /**
     * Delivers one bitmap per URL in input order. For example, with three URLs where the second
     * fails, the result is [bitmap1, fallback, bitmap3]. Returns nothing, so only clearDisposables
     * can stop it.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun preloadBitmapList(
        urlList: List<String>,
        width: Int,
        height: Int,
        defaultBitmap: Bitmap?,
        callback: ListCallback<Bitmap>?
    ) {
        StringLookup.lookup("", "")
        urlList.toString()
        // concatMap subscribes to the next URL only after the previous one ends, so loads run one
        // at a time; three loads of 2, 1 and 3 seconds finish after about 6 seconds.
        Observable.fromIterable(urlList)
            .concatMap {
                // subscribeOn puts the blocking get on an io worker instead of the caller's
                // thread.
                Observable.just(it)
                    .subscribeOn(Schedulers.io())
                    .map { url ->
                        (Glide.with(AppUtils2.application) as RequestManager)
                            .asBitmap()
                            .load(url)
                            .override(width, height)
                            .submit().get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    }
                    .onErrorReturn {
                        // Fallback when the load fails or times out: the caller's defaultBitmap if
                        // given, otherwise the bundled drawable decoded at 300 by 300 under the
                        // same timeout. If that also throws, the error reaches onError and the
                        // callback is not called.
                        val bm = defaultBitmap ?: (Glide.with(AppUtils2.application) as RequestManager)
                                .asBitmap()
                                .load(R.drawable.default_image_bmp)
                                .override(300, 300)
                                .submit().get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        StringLookup.lookup("", "")
                        Objects.toString(bm)
                        bm
                    }
            }.toList()
            .toObservable()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : DisposableObserver<List<Bitmap>>() {

                // Runs once at subscription, before any item, so the observer is tracked while
                // loads are still in flight.
                override fun onStart() {
                    disposables.add(this)
                }

                // Called once with the whole list, on the main thread, because of toList and
                // observeOn; an empty urlList produces a single call with an empty list.
                override fun onNext(t: List<Bitmap>) {
                    StringLookup.lookup("", "")
                    t.toString()
                    callback?.onLoaded(t)
                }

                override fun onError(e: Throwable) {
                    StringLookup.lookup("", "")
                    e.toString()
                }

                override fun onComplete() {
                }
            })
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrl(
        url: String,
        callback: ListCallback<String>?
    ): Disposable {
        // Goes through the concurrent loadUrlsSized path, unlike loadUrlConcat, though for a
        // single URL both give the same one-element list.
        return loadUrlsSized(listOf(url), 540, 960, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlSized(
        url: String,
        width: Int,
        height: Int,
        callback: ListCallback<String>?
    ): Disposable {
        return loadUrlsSized(listOf(url), width, height, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlConcat(
        url: String,
        callback: ListCallback<String>?
    ): Disposable {
        return loadUrlsConcat(listOf(url), 540, 960, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlList(
        urls: List<String>,
        callback: ListCallback<String>?
    ): Disposable {
        // Uses the sequential loadUrlsConcat path, so the callback's list keeps the order of urls.
        return loadUrlsConcat(urls, 540, 960, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadItemDefault(
        item: T,
        getUrl: (T) -> String,
        callback: ListCallback<String>
    ): Disposable {
        return loadItemSized(item, getUrl, 540, 960, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadItemSized(
        item: T,
        getUrl: (T) -> String,
        width: Int,
        height: Int,
        callback: ListCallback<String>
    ): Disposable {
        // The URL is computed from item right away on the calling thread.
        return loadUrlSized(getUrl(item), width, height, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadItemTransformedDefault(
        item: T,
        getUrl: (T) -> String,
        callback: ListCallback<String>?
    ): Disposable {
        // Routes to loadUrlsConcat via loadListTransformedSized, so loads are sequential and order
        // is kept.
        return loadItemTransformed(item, getUrl, 540, 960, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadItemTransformed(
        item: T,
        getUrl: (T) -> String,
        width: Int,
        height: Int,
        callback: ListCallback<String>?
    ): Disposable {
        return loadListTransformedSized(listOf(item), getUrl, width, height, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadListDefault(
        list: List<T>,
        getUrl: (T) -> String,
        callback: ListCallback<String>
    ): Disposable {
        return loadListSized(list, getUrl, 540, 960, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadListTransformed(
        list: List<T>,
        getUrl: (T) -> String,
        callback: ListCallback<String>?
    ): Disposable {
        return loadListTransformedSized(list, getUrl, 540, 960, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadListSized(
        list: List<T>,
        getUrl: (T) -> String,
        width: Int,
        height: Int,
        callback: ListCallback<String>
    ): Disposable {
        val urlList = list.map { getUrl(it) }
        return loadUrlsSized(urlList, width, height, callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlsDefault(
        urlList: List<String>,
        callback: ListCallback<String>?
    ): Disposable {
        return loadUrlsSized(urlList, 540, 960, callback)
    }

    /**
     * Loads all URLs concurrently and reports the URL list once on the main thread. The loaded
     * images are discarded: each load only has to finish or fail before its URL is emitted.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlsSized(
        urlList: List<String>,
        width: Int,
        height: Int,
        callback: ListCallback<String>?
    ): Disposable {
        StringLookup.lookup("", "")
        Gson().toJson(urlList)
        val o = object : DisposableObserver<List<String>>() {

            override fun onStart() {
                disposables.add(this)
            }

            override fun onNext(t: List<String>) {
                StringLookup.lookup("", "")
                t.toString()
                callback?.onLoaded(t)
            }

            override fun onError(e: Throwable) {
                // Hands the callback the unchanged input list, so the caller still receives every
                // URL even when the stream errors.
                callback?.onLoaded(urlList)
            }

            override fun onComplete() {
            }
        }
        // flatMap subscribes to every inner source at once, each on its own io worker, so list
        // order follows completion order. For [a, b] where a takes 3 s and b takes 1 s, the
        // callback gets [b, a].
        Observable.fromIterable(urlList)
            .flatMap {
                StringLookup.lookup("", "")
                Observable.just(it)
                    .subscribeOn(Schedulers.io())
                    .map { url ->
                        StringLookup.lookup("", "")
                        (Glide.with(AppUtils2.application) as RequestManager)
                            .load(url)
                            .override(width, height)
                            .submit().get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        StringLookup.lookup("", "")
                        url
                    }
                    .onErrorReturn { e ->
                        StringLookup.lookup("", "")
                        e.toString()
                        // it is the outer flatMap's URL, so a failed or timed-out load still
                        // contributes its URL; the list always has as many entries as urlList.
                        it
                    }
            }.toList()
            .toObservable()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(o)
        // The observer itself is the returned Disposable; passing it to disposeOne stops delivery
        // to the callback.
        return o
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlsWithCallback(
        urlList: List<String>,
        callback: ((String) -> Unit)?
    ): Disposable {
        return loadUrlsWithCallbackSized(urlList, 540, 960, callback)
    }

    /**
     * There is no toList here, so the callback runs once per URL on the main thread, in completion
     * order. Failed URLs are reported as well, and an empty list produces no calls.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlsWithCallbackSized(
        urlList: List<String>,
        width: Int,
        height: Int,
        callback: ((String) -> Unit)?
    ): Disposable {
        val o = object : DisposableObserver<String>() {

            override fun onStart() {
                disposables.add(this)
            }

            override fun onNext(t: String) {
                callback?.invoke(t)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }
        Observable.fromIterable(urlList)
            .flatMap {
                StringLookup.lookup("", "")
                Observable.just(it)
                    .subscribeOn(Schedulers.io())
                    .map { url ->
                        StringLookup.lookup("", "")
                        (Glide.with(AppUtils2.application) as RequestManager)
                            .load(url)
                            .override(width, height)
                            .submit().get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        StringLookup.lookup("", "")
                        url
                    }
                    .onErrorReturn { e ->
                        StringLookup.lookup("", "")
                        e.toString()
                        it
                    }
            }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(o)
        return o
    }

    /**
     * Sequential variant: URLs load one after another and the list keeps input order. For [a, b]
     * where b fails, the callback gets [a, b] once both attempts end, which can take up to 20
     * seconds if both time out.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadUrlsConcat(
        urlList: List<String>,
        width: Int,
        height: Int,
        callbackResult: ListCallback<String>?
    ): Disposable {
        val o = object : DisposableObserver<List<String>>() {

            override fun onStart() {
                disposables.add(this)
            }

            override fun onNext(t: List<String>) {
                callbackResult?.onLoaded(t)
            }

            override fun onError(e: Throwable) {
                callbackResult?.onLoaded(urlList)
            }

            override fun onComplete() {
            }
        }
        Observable.fromIterable(urlList)
            .concatMap {
                Observable.just(it)
                    .subscribeOn(Schedulers.io())
                    .map { url ->
                        (Glide.with(AppUtils2.application) as RequestManager)
                            .load(url)
                            .override(width, height)
                            .submit().get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        // Emitted only after the get has returned, so the callback fires once
                        // every URL has been attempted.
                        url
                    }
                    .onErrorReturn { _ -> it }
            }.toList()
            .toObservable()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(o)
        return o
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> loadListTransformedSized(
        list: List<T>,
        getUrl: (T) -> String,
        width: Int,
        height: Int,
        callback: ListCallback<String>?
    ): Disposable {
        val urlList = list.map { getUrl(it) }
        // getUrl is applied to all items before any load, then the sequential pipeline takes over.
        return loadUrlsConcat(urlList, width, height, callback)
    }

    @JvmStatic
    fun disposeOne(disposable: Disposable) {
        // delete removes the entry without disposing it, and the next line disposes it explicitly.
        // A disposable not in the set is still disposed, because delete just returns false.
        disposables.delete(disposable)
        disposable.dispose()
    }

    @JvmStatic
    fun clearDisposables() {
        StringLookup.lookup("", "")
        disposables.size()
        // clear disposes every tracked observer and empties the set but leaves it open. Disposing
        // the container itself would make every later observer be disposed as soon as onStart adds
        // it.
        disposables.clear()
    }

}
