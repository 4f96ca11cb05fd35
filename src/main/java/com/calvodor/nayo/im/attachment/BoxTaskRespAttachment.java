/*
 * Holds the reply to a task card as an IM custom attachment, with the same two-level JSON layout
 * as BoxTaskAttachment plus sex, url, mediaType and msgId in the nested object. packData writes id
 * and questType at the top level and the rest in a nested object. parseData reads the top level,
 * descends into the nested object when it is present and fills the rest. All keys come from
 * DecoderHolder.Messages at run time. There is no description list, and the getters return stored
 * values as they are, so the boxed ones can return null.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxTaskRespAttachment extends CustomAttachment {

    private String  btnName;
    private String  desc;
    private String  icon;
    private Long    logId;
    private Integer price;
    private Integer taskType;
    private String  title;
    private String  id;
    private int     questType;
    /**
     * Boxed, unlike the int in BoxTaskAttachment, so it is null until set; parseData stores 0 when
     * the key is missing.
     */
    private Integer rewardCoin;
    private String  sex;
    private String  url;
    private String mediaType;
    private String msgId;

    public String getBtnName() {
        return this.btnName;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getIcon() {
        return this.icon;
    }

    public Long getLogId() {
        return this.logId;
    }

    public String getMediaType(){
        return this.mediaType;
    }

    public String getMsgId(){
        return this.msgId;
    }
    /**
     * Returns null if price was never set or parsed, unlike the sibling class, which returns 0;
     * callers that unbox must check for null first.
     */
    public Integer getPrice() { return price;
    }
    public Integer getRewardCoin() { return rewardCoin; }
    public String getSex() { return sex; }
    public Integer getTaskType() { return taskType; }
    public String getTitle() { return title; }

    public String getUrl() { return url; }

    public BoxTaskRespAttachment() {
        // 26 is the value this type passes to CustomAttachment, distinct from the 25 that
        // BoxTaskAttachment passes.
        super(26);
    }

    /**
     * Builds a new object on each call. A JSONException is printed and the partly filled object is
     * returned. Fields still null are left out, because org.json drops a key whose value is null.
     */
    @Override
    @Nullable
    public JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            byte[] bytes = {-122, -10};
            StringDecoder stringDecoder = DecoderHolder.Messages;
            object.put(stringDecoder.decode(bytes, new byte[]{}), this.id);
            object.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.questType);
            // Filled in full before it is attached, so a failure here leaves the outer object
            // holding only id and questType.
            JSONObject data = new JSONObject();
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.logId);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.taskType);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.price);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.desc);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.rewardCoin);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.title);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.icon);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.btnName);
            // Only this reply form writes the four fields from here to the nested put.
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.sex);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.url);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.mediaType);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.msgId);
            object.put(stringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Runs three stages, each guarded against null: top-level id and questType, an optional
     * descent into a nested object, then the remaining fields. Missing keys give an empty string
     * or 0 through the org.json opt methods, so a successful parse leaves no field null.
     * Exceptions are printed and swallowed, so a failure keeps whatever was assigned before it.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                byte[] bytes = {37, 63};
                StringDecoder stringDecoder = DecoderHolder.Messages;
                this.id = jsonObject.optString(stringDecoder.decode(bytes, new byte[]{}));
                this.questType = jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (jsonObject != null) {
                byte[] bytes = {};
                StringDecoder stringDecoder = DecoderHolder.Messages;
                // When this key is present, the remaining reads use the nested object; a flat
                // payload keeps reading the top level. If the value is not an object,
                // getJSONObject throws, and the third stage is skipped.
                if (jsonObject.has(stringDecoder.decode(bytes, new byte[]{}))) {
                    jsonObject = jsonObject.getJSONObject(stringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (jsonObject != null) {
                byte[] bytes = {};
                StringDecoder stringDecoder = DecoderHolder.Messages;
                this.logId = Long.valueOf(jsonObject.optLong(stringDecoder.decode(bytes, new byte[]{})));
                this.taskType = Integer.valueOf(jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{})));
                this.price = Integer.valueOf(jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{})));
                this.desc = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.title = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.icon = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.btnName = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                // Example: with the key absent, optInt gives 0, so rewardCoin is Integer 0 rather
                // than null.
                this.rewardCoin = Integer.valueOf(jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{})));
                this.sex = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.url = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.msgId = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.mediaType = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * Accepts null, and getRewardCoin then returns null.
     */
    public void setRewardCoin(Integer coin) {
        this.rewardCoin = coin;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
