/*
 * Gson-mapped pair read from and written to the JSON keys "app" and "platform"; each is null when
 * its key is absent.
 */
package com.calvodor.nayo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlatformInfo implements Serializable {
    @SerializedName("app")
    private String app;
    @SerializedName("platform")
    private String platform;

    public String getApp() {
        return this.app;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
