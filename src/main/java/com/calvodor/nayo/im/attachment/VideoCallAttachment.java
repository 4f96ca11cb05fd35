/*
 * Carries a video-call prompt as a custom IM attachment of type 110: a button label, a target URL,
 * a title and toast text. packData and parseData follow the same pattern as the tip attachment,
 * but each key is decoded inline at its point of use instead of being held in a field. The key
 * used for each field in packData therefore has to be kept in step with the one in parseData by
 * hand.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallAttachment extends CustomAttachment {

  private String btnName;

  private String gotoUrl;

  private String title;

  private String toast;

  public VideoCallAttachment() {
    // The type code 110 is what separates this attachment kind from the others in this package.
    super(110);
  }

  public String getBtnName() {
    return btnName;
  }

  public String getGotoUrl() {
    return gotoUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getToast() {
    return toast;
  }

  @Nullable
  @Override
  public JSONObject packData() {
    // Null fields are left out, because JSONObject.put with a null value removes the key. On a
    // JSONException, whatever was put before the failure is returned.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(DecoderHolder.Messages.decode(new byte[] {},
          new byte[] {}), btnName);
      jsonObject.put(DecoderHolder.Messages
          .decode(new byte[] {}, new byte[] {}), toast);
      jsonObject.put(DecoderHolder.Messages
          .decode(new byte[] {}, new byte[] {}), title);
      jsonObject.put(DecoderHolder.Messages
          .decode(new byte[] {}, new byte[] {}), gotoUrl);
    } catch (JSONException e) {

    }
    return jsonObject;
  }

  @Override
  public void parseData(@Nullable JSONObject data) {
    if (data == null) {
      return;
    }
    // When the incoming JSON holds the nested key, its object replaces the top-level one. If that
    // value is not an object, optJSONObject yields null and the method returns without setting
    // anything.
    if (data.has(DecoderHolder.Messages
        .decode(new byte[] {}, new byte[] {}))) {
      data = data.optJSONObject(DecoderHolder.Messages.decode(new byte[] {},
          new byte[] {}));
    }
    if (data == null) {
      return;
    }
    // Each missing key leaves an empty string in its field, not null.
    btnName = data.optString(DecoderHolder.Messages.decode(new byte[] {},
        new byte[] {}));
    toast = data.optString(DecoderHolder.Messages.decode(new byte[] {},
        new byte[] {}));
    title = data.optString(DecoderHolder.Messages.decode(new byte[] {},
        new byte[] {}));
    gotoUrl = data
        .optString(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
  }

  public void setBtnName(String btnName) {
    this.btnName = btnName;
  }

  public void setGotoUrl(String gotoUrl) {
    this.gotoUrl = gotoUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setToast(String toast) {
    this.toast = toast;
  }
}
