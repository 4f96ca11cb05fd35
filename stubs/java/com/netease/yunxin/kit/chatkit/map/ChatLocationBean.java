// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.map;

import java.io.Serializable;

public class ChatLocationBean implements Serializable {
    private double lat;
    private double lng;
    private String title;
    private String address;

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
