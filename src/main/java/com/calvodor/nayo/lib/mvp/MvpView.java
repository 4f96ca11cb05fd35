/*
 * Defines the view callbacks that ApiObserver drives: hideLoading before results or errors,
 * showError with a message, and onResponse with the raw envelope for codes other than 100.
 */
package com.calvodor.nayo.lib.mvp;

import com.google.gson.JsonElement;

import app.http.ApiResponse;

public interface MvpView {
    void hideLoading();

    void onResponse(ApiResponse<JsonElement> apiResponse);

    void showError(String str);

    void showLoading();
}
