// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk;

public class ServerAddresses {
    public String defaultLink;
    public String lbs;
    public String nosUploadLbs;
    public String nosUploadDefaultLink;
    public String nosDownloadUrlFormat;
    public String nosUpload;
    public boolean nosSupportHttps;
}
