/*
 * Serializable app-update descriptor holding a version name, the current and minimum version
 * codes, a download URL and a description, all strings with plain accessors.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private String version;
    /**
     * Version codes are held as strings, so comparing one with an int version code requires
     * parsing first. Compared as text, "10" sorts before "9".
     */
    private String minVersionCode;
    private String fullUrl;
    private String versionCode;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getMinVersionCode() {
        return minVersionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setMinVersionCode(String minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
