/*
 * Base for presenters that hold an MvpView and run Retrofit calls through ApiObserver. subscribe,
 * addSubscription and subscribe2 all subscribe on the RxJava io scheduler, observe on
 * AppSchedulers.mainThread() and add the observer to one lazily created CompositeDisposable;
 * detachView drops the view and disposes that container. decodeResponse gives the same
 * encrypted-data decoding as ApiObserver, for callers holding a raw envelope.
 */
package com.calvodor.nayo.lib.mvp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.PayloadBuilder;

import app.http.ApiResponse;
import app.http.JsonLogger;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import rx.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;

import strings.StringDecoder;

public class BasePresenter<V extends MvpView> {
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposable;
    public V view;

    /**
     * Any MvpView is cast unchecked to V, so a wrong view type fails only later, where V's own
     * methods are used.
     */
    @SuppressWarnings("unchecked")
    public BasePresenter(MvpView v) {
        this.view = (V) v;
    }

    /**
     * Expects data to be a JSON string, decoded by mixValue and parsed into the given type; a null
     * data throws NullPointerException.
     */
    public <T> ApiResponse<T> decodeResponse(ApiResponse<JsonElement> apiResponse, Type type) throws NullPointerException, ClassCastException {
        String mixValue = PayloadBuilder.mixValue(apiResponse.getData().getAsString());
        if (AppUtils2.isDebuggable()) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            new JsonLogger(0).log(mixValue);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        }
        return new ApiResponse<>(apiResponse.getCode(), apiResponse.getMsg(), new Gson().fromJson(mixValue, type));
    }

    public V getView() {
        return this.view;
    }

    public void dispose() {
        io.reactivex.rxjava3.disposables.CompositeDisposable disposable = this.disposable;
        if (disposable != null) {
            // A disposed CompositeDisposable disposes anything added later, and this field is
            // never reset, so calls subscribed after dispose are cancelled at once.
            disposable.dispose();
        }
    }

    public <T> void subscribe2(Observable<ResponseBody> observable, ApiObserver<T> observer) {
        // Created on first use.
        if (this.disposable == null) {
            this.disposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        }
        this.disposable.add(observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AppSchedulers.mainThread()).subscribeWith(observer));
    }

    public <T> void addSubscription(Observable<ResponseBody> observable, ApiObserver<T> observer) {
        subscribe2(observable, observer);
    }

    public <T> void subscribe(Observable<ResponseBody> observable, ApiObserver<T> observer) {
        subscribe2(observable, observer);
    }

    public void detachView() {
        // Clearing the view does not reach the observers, which each hold their own view
        // reference, so disposing the calls is also needed to keep them from touching it.
        this.view = null;
        dispose();
    }
}
