/*
 * Reads a marketing "spicy" message of custom type 10009. It has the same four fields, the same
 * parsing and the same null packData as the challenge attachment; only the type code differs. No
 * nested-object step is taken, so the keys must sit on the object passed to parseData.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONObject;

/**
 * 营销自定义消息 - 大辣椒
 */
public class VipMarketingSpicyAttachment extends CustomAttachment {

  private String challengeContent;

  private String images;

  private String boxType;

  private String title;

  public VipMarketingSpicyAttachment() {
    super(10009);
  }

  public String getBoxType() {
    return boxType;
  }

  public String getChallengeContent() {
    return challengeContent;
  }

  public String getImages() {
    return images;
  }

  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public JSONObject packData() {
    // Returning null means setter values are never serialized through this class.
    return null;
  }

  @Override
  public void parseData(@Nullable JSONObject data) {
    if (data == null) {
      return;
    }
    // A missing key leaves an empty string, so parsed fields are non-null.
    challengeContent = data.optString(DecoderHolder.Messages
        .decode(new byte[] {}, new byte[] {}));
    images = data.optString(DecoderHolder.Messages.decode(new byte[] {},
        new byte[] {}));
    boxType = data.optString(DecoderHolder.Messages.decode(new byte[] {},
        new byte[] {}));
    title = data.optString(DecoderHolder.Messages.decode(new byte[] {},
        new byte[] {}));
  }

  public void setBoxType(String boxType) {
    this.boxType = boxType;
  }

  public void setChallengeContent(String challengeContent) {
    this.challengeContent = challengeContent;
  }

  public void setImages(String images) {
    this.images = images;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
