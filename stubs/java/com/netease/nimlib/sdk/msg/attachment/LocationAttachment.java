// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationAttachment implements MsgAttachment {
    private double latitude;
    private double longitude;
    private String address;

    public LocationAttachment() {
    }

    public LocationAttachment(String attach) {
        if (!TextUtils.isEmpty(attach)) {
            try {
                JSONObject json = new JSONObject(attach);
                latitude = json.optDouble("lat");
                longitude = json.optDouble("lng");
                address = json.optString("title", null);
            } catch (JSONException e) {
                // an unreadable attachment stays empty
            }
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", latitude);
            json.put("lng", longitude);
            json.put("title", address);
        } catch (JSONException e) {
            // plain values
        }
        return json.toString();
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
