/*
 * Carries a tip message's "from" and "to" icon and text pairs as a custom IM attachment of type
 * 13. packData writes the four fields into a new JSONObject under four keys held in instance
 * fields, and parseData reads them back from those same keys. Before reading, parseData steps into
 * a nested object when the incoming JSON contains a particular key. Setters fill the fields before
 * packing, and getters return what parsing produced.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示消息
 */
public class TipsAttachment extends CustomAttachment {

  /**
   * json key
   */
  private final String KEY_ICON_FROM = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});
  private final String KEY_ICON_TO = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});
  private final String KEY_TEXT_FROM = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});
  private final String KEY_TEXT_TO = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});
  
  private String fromIcon;

  private String fromText;

  private String toIcon;

  private String toText;

  public TipsAttachment() {
    // The type code 13 is handed to the parent constructor; the other attachments in this package
    // pass 110, 10008 and 10009, so no two of them share a code.
    super(13);
  }
  
  public String getFromIcon() {
    return this.fromIcon;
  }

  public String getFromText() {
    return this.fromText;
  }

  public String getToIcon() {
    return this.toIcon;
  }

  public String getToText() {
    return this.toText;
  }

  @Nullable
  @Override
  public JSONObject packData() {
    // JSONObject.put with a null value drops the key, so an unset field is absent from the output
    // rather than written as null. If a JSONException occurs, the partly filled object is still
    // returned.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(KEY_ICON_FROM, this.fromIcon);
      jsonObject.put(KEY_TEXT_FROM, this.fromText);
      jsonObject.put(KEY_TEXT_TO, this.toText);
      jsonObject.put(KEY_ICON_TO, this.toIcon);
    } catch (JSONException e) {

    }
    return jsonObject;
  }

  @Override
  public void parseData(JSONObject data) {
    if (data == null) {
      return;
    }
    // When the nested key is present, parsing continues inside that object. optJSONObject gives
    // null if the value there is not an object, which the second null check catches.
    if (data.has(DecoderHolder.Messages
        .decode(new byte[] {}, new byte[] {}))) {
      data = data.optJSONObject(DecoderHolder.Messages
          .decode(new byte[] {}, new byte[] {}));
    }
    if (data == null) {
      return;
    }
    try {
      // optString returns an empty string for a missing key, so after parsing a field is never
      // null, unlike a field that was never set.
      fromIcon = data.optString(KEY_ICON_FROM);
      fromText = data.optString(KEY_TEXT_FROM);
      toText = data.optString(KEY_TEXT_TO);
      toIcon = data.optString(KEY_ICON_TO);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setFromIcon(String fromIcon) {
    this.fromIcon = fromIcon;
  }

  public void setFromText(String fromText) {
    this.fromText = fromText;
  }

  public void setToIcon(String toIcon) {
    this.toIcon = toIcon;
  }

  public void setToText(String toText) {
    this.toText = toText;
  }
}
