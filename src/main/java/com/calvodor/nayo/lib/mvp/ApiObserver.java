/*
 * Handles the body of a Retrofit call on an RxJava stream: it reads the body as a JSON envelope
 * whose code decides success, decodes the data into the subclass's type T and passes it to
 * onSuccess. The constructor finds T once by reflection and stores it in responseType, and the
 * encrypted flag decides whether data is a string to run through PayloadBuilder.mixValue before
 * parsing. Failure codes and stream errors reach the MvpView through handleResultCode, handleError
 * and notifyError, and the view's hideLoading is called in onError always and in onNext unless
 * shouldDismissLoading says no.
 */
package com.calvodor.nayo.lib.mvp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.calvodor.nayo.imagepicker.AvatarDeclinedPresenter;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.PayloadBuilder;

import app.http.ApiResponse;
import app.http.JsonLogger;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

import strings.StringDecoder;

/**
 * Subclasses should extend this with a concrete type argument, since resolveTypeArgument reads T
 * only from the direct superclass of the runtime class.
 */
public abstract class ApiObserver<T> extends DisposableObserver<ResponseBody> {
    public static final int ERROR_CODE_DEFAULT = 100000;
    /**
     * These values match the literals used in onError and handleError: 1004 for HTTP and
     * unknown-host errors, 1003 for connect failures, 1002 for interrupted IO and 1005 for parse
     * errors; 1001 is handled in handleError but not produced in onError.
     */
    public static final int ERROR_CODE_HTTP = 1004;
    public static final int ERROR_CODE_MESSAGE = 1001;
    public static final int ERROR_CODE_NETWORK = 1003;
    public static final int ERROR_CODE_PARSE = 1005;
    public static final int ERROR_CODE_TIMEOUT = 1002;
    /**
     * When true, the default for the shorter constructors, data is a JSON string passed through
     * PayloadBuilder.mixValue before parsing; when false, data is parsed directly as JSON.
     */
    public boolean encrypted;
    /**
     * Set once in the constructor; Gson uses it in onNext to parse data into T.
     */
    public Type responseType;
    /**
     * May be null, and every use in this class checks for that before calling it.
     */
    private MvpView view;

    public ApiObserver(MvpView mvpView, boolean z) {
        this.view = mvpView;
        this.encrypted = z;
        // getClass gives the runtime subclass, so an anonymous subclass such as new
        // ApiObserver<Foo>(view) {...} resolves T to Foo.
        this.responseType = resolveTypeArgument(getClass());
    }

    public ApiObserver(MvpView mvpView) {
        // Defaults encrypted to true.
        this(mvpView, true);
    }

    // Resolves T from the subclass's generic superclass
    public final Type resolveTypeArgument(Class<?> cls) {
        Type genericSuperclass = cls.getGenericSuperclass();
        // A raw superclass comes back as a plain Class, so no T can be read and null is returned;
        // this also happens for a class two levels below a parameterized subclass, since only the
        // direct superclass is checked.
        if (genericSuperclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        if (parameterizedType == null) {
            return null;
        }
        // canonicalize turns the reflected type into Gson's own Type form for fromJson; index 0 is
        // T, the only type parameter.
        return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
    }

    /**
     * Called on code 100 with the decoded data, which is null when the envelope had no data.
     */
    public abstract void onSuccess(ApiResponse<T> apiResponse);

    @Override
    public void onStart() {
    }

    public ApiObserver() {
        // No view and encrypted true, so loading and error calls reach no view.
        this(null, true);
    }

    /**
     * Called only from onNext for codes other than 100; code 101 passes an empty string to
     * notifyError instead of the server's msg.
     */
    public void handleResultCode(int i, String str) {
        if (i == 101) {
            notifyError("");
        } else {
            notifyError(str);
        }
    }

    public boolean shouldDismissLoading() {
        // Returns false only for AvatarDeclinedPresenter.AvatarDeclinedObserver instances, so
        // onNext leaves their loading showing, while onError hides it regardless.
        return !(this instanceof AvatarDeclinedPresenter.AvatarDeclinedObserver);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(th);
        MvpView mvpView = this.view;
        // Loading is hidden before any error routing, for every error type.
        if (mvpView != null) {
            mvpView.hideLoading();
        }
        // Every HTTP status maps to 1004, with a message picked by range: 404, other 4xx, 5xx, and
        // anything else.
        if (th instanceof HttpException) {
            int code = ((HttpException) th).code();
            if (code == 404) {
                handleError(1004, StringDecoder.decode("", ""));
            } else if (code >= 400 && code < 500) {
                handleError(1004, StringDecoder.decode("", ""));
            } else if (code >= 500) {
                handleError(1004, StringDecoder.decode("", ""));
            } else {
                handleError(1004, StringDecoder.decode("", ""));
            }
        } else if (th instanceof ConnectException) {
            // The message passed here is ignored, because handleError shows a fixed message for
            // 1003.
            handleError(1003, "");
        } else if (th instanceof UnknownHostException) {
            handleError(1004, StringDecoder.decode("", ""));
        } else if (th instanceof InterruptedIOException) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so socket timeouts
            // land here with the timeout code 1002.
            handleError(1002, "");
        } else if ((th instanceof JsonParseException) || (th instanceof JSONException) || (th instanceof ParseException)) {
            // Parse failures from Gson, org.json and java.text all map to 1005.
            handleError(1005, "");
        } else {
            // Any other throwable shows its toString text directly, bypassing handleError.
            if (th != null) {
                notifyError(th.toString());
            } else {
                notifyError(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // Loading is hidden before parsing, so a parse failure below still leaves it
            // dismissed.
            boolean shouldDismissLoading = shouldDismissLoading();
            if (shouldDismissLoading) {
                MvpView mvpView = this.view;
                if (mvpView != null) {
                    mvpView.hideLoading();
                }
            }
            Gson gson = new Gson();
            // Parses the whole body as an envelope with data left as a raw JsonElement, so its
            // shape can be decided later by encrypted and responseType.
            ApiResponse apiResponse = (ApiResponse) gson.fromJson(responseBody.charStream(), new TypeToken<ApiResponse<JsonElement>>() {
            }.getType());
            // Only code 100 counts as success; an empty body gives a null envelope, and a null
            // code fails on unboxing, both landing in the catch below.
            if (apiResponse.getCode().intValue() == 100) {
                if (apiResponse.getData() != null) {
                    Object result;
                    if (this.encrypted) {
                        // Encrypted data arrives as a JSON string; mixValue turns it into JSON
                        // text, which is then parsed into T.
                        String mixValue = PayloadBuilder.mixValue(((JsonElement) apiResponse.getData()).getAsString());
                        // The decoded JSON is logged only in debuggable builds.
                        if (AppUtils2.isDebuggable()) {
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            new JsonLogger(0).log(mixValue);
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                        }
                        result = gson.fromJson(mixValue, this.responseType);
                    } else {
                        result = gson.fromJson((JsonElement) apiResponse.getData(), this.responseType);
                    }
                    // A fresh ApiResponse carries the original code and msg together with the
                    // typed result.
                    onSuccess(new ApiResponse(apiResponse.getCode(), apiResponse.getMsg(), result));
                    return;
                }
                // With no data, onSuccess still runs, so subclasses must allow for null data.
                onSuccess(new ApiResponse(apiResponse.getCode(), apiResponse.getMsg(), null));
                return;
            }
            // On failure codes, encrypted data is decoded back into a JsonElement so the view's
            // onResponse sees JSON rather than the raw string.
            if (apiResponse.getData() != null && this.encrypted) {
                apiResponse.setData((JsonElement) gson.fromJson(PayloadBuilder.mixValue(((JsonElement) apiResponse.getData()).getAsString()), JsonElement.class));
            }
            MvpView mvpView2 = this.view;
            if (mvpView2 != null) {
                // The view gets the full envelope before handleResultCode shows the error message.
                mvpView2.onResponse(apiResponse);
            }
            handleResultCode(apiResponse.getCode().intValue(), apiResponse.getMsg());
        } catch (Exception e) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            e.toString();
            notifyError(e.toString());
        }
    }

    /**
     * Single exit for messages to the view, so subclasses can override it to change how errors are
     * shown.
     */
    public void notifyError(String str) {
        MvpView mvpView = this.view;
        if (mvpView != null) {
            mvpView.showError(str);
        }
    }

    /**
     * Codes 1001 and 1004 show the given message; 1002, 1003 and 1005 ignore it and show a fixed
     * one; any other code, such as 100000, shows nothing.
     */
    public final void handleError(int i, String str) {
        if (i == 1001) {
            notifyError(str);
            return;
        }
        if (i == 1002) {
            notifyError(StringDecoder.decode("", ""));
            return;
        }
        if (i == 1003) {
            notifyError(StringDecoder.decode("", ""));
            return;
        }
        if (i == 1004) {
            notifyError(str);
        } else if (i == 1005) {
            notifyError(StringDecoder.decode("", ""));
        }
    }
}
