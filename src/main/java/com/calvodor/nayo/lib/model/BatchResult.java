/*
 * Holds the outcome of a batch call as a serializable bean: a list of error code strings, a list
 * of BatchItem entries and a retry flag. Every accessor stores or returns the value as given, with
 * no checks or copies.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class BatchResult implements Serializable {
    private List<String> errorCodes;
    private List<BatchItem> items;
    /**
     * Defaults to false until setRetry is called, while both lists stay null until set.
     */
    private boolean retry;

    public List<String> getErrorCodes() {
        return this.errorCodes;
    }

    public List<BatchItem> getItems() {
        return this.items;
    }

    public boolean isRetry() {
        return this.retry;
    }

    public void setErrorCodes(List<String> list) {
        this.errorCodes = list;
    }

    public void setItems(List<BatchItem> list) {
        this.items = list;
    }

    public void setRetry(boolean z) {
        this.retry = z;
    }
}
