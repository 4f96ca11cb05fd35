// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.ui.viewmodel;

/** What a view model hands the page: the data, how it was loaded, and an error code. */
public class FetchResult<T> {
    public enum LoadStatus { Success, Error, Loading, Finish }

    private LoadStatus loadStatus;
    private T data;
    private int errorCode;

    public FetchResult(LoadStatus loadStatus, T data) {
        this.loadStatus = loadStatus;
        this.data = data;
    }

    public FetchResult(LoadStatus loadStatus) {
        this(loadStatus, null);
    }

    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public LoadStatus getLoadStatus() { return loadStatus; }
    public void setLoadStatus(LoadStatus loadStatus) { this.loadStatus = loadStatus; }
    public int getErrorCode() { return errorCode; }
    public void setError(int errorCode) { this.errorCode = errorCode; this.loadStatus = LoadStatus.Error; }
    public boolean isSuccess() { return loadStatus == LoadStatus.Success; }
}
