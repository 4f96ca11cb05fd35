/*
 * Carries a task card as an IM custom attachment: setters or parseData fill the fields, and
 * packData writes them back out as JSON. Every JSON key comes from the shared
 * DecoderHolder.Messages decoder at run time rather than from a literal. The payload has two
 * levels: id and questType sit at the top, and the other task fields sit in a nested object that
 * packData builds and parseData descends into.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mutable holder with no synchronization; each parse overwrites fields in place.
 */
public class BoxTaskAttachment extends CustomAttachment {

    private String id;
    /**
     * Boxed so that it can be null until set or parsed; parseData stores 0 rather than null when
     * the key is missing.
     */
    private Long   logId;
    private String btnName;
    private String desc;
    private String icon;
    private Integer price;
    private Integer taskType;
    private String title;
    private int questType;
    private int rewardCoin;
    /**
     * parseData always replaces this with a fresh ArrayList, which is empty when the payload has
     * no array.
     */
    private List<String> descList;

    public BoxTaskAttachment() {
        // Passes 25 to CustomAttachment, where BoxTaskRespAttachment passes 26, so the two types
        // pass different values.
        super(25);
    }

    public String getBtnName() {
        return this.btnName;
    }

    public String getDesc() {
        return this.desc;
    }

    public List<String> getDescList() {
        return this.descList;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public Long getLogId() {
        return this.logId;
    }

    public Integer getPrice() {
        // Reads the field once, then maps null to 0, so this getter never returns null, unlike
        // getLogId or getTaskType.
        Integer price = this.price;
        return price == null ? 0 : price;
    }

    public int getRewardCoin() {
        return this.rewardCoin;
    }

    public Integer getTaskType() {
        return this.taskType;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Builds a new object on each call. If a put throws JSONException, the trace is printed and
     * the partly filled object is still returned, never null. org.json omits a key whose value is
     * null.
     */
    @Override
    @Nullable
    public JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            byte[] bytes = {18, -96};
            StringDecoder stringDecoder = DecoderHolder.Messages;
            object.put(stringDecoder.decode(bytes, new byte[]{}), this.id);
            object.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.questType);
            // The nested object is attached to the outer one only after all its puts succeed, so a
            // failure partway leaves the outer object without it.
            JSONObject data = new JSONObject();
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.logId);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.taskType);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.price);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.desc);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.rewardCoin);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.title);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.icon);
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), this.btnName);
            // Wraps the list in a JSONArray so that it is written as a JSON array.
            data.put(stringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(this.descList));
            object.put(stringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Runs three stages, each guarded against null: top-level fields, an optional descent into a
     * nested object, then the task fields. Missing keys take the org.json opt defaults, an empty
     * string or 0, so parsed fields are never null. Any exception is printed and swallowed: fields
     * set before it keep their new values and the rest keep their old ones.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                byte[] bytes = {80, -66};
                StringDecoder stringDecoder = DecoderHolder.Messages;
                this.id = jsonObject.optString(stringDecoder.decode(bytes, new byte[]{}));
                this.questType = jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (jsonObject != null) {
                byte[] bytes = {};
                StringDecoder stringDecoder = DecoderHolder.Messages;
                // When the top-level object has this key, later reads switch to the nested object;
                // otherwise they read from the top level, so a flat payload also parses.
                // getJSONObject throws if the value is not an object, and the outer catch then
                // skips the third stage.
                if (jsonObject.has(stringDecoder.decode(bytes, new byte[]{}))) {
                    jsonObject = jsonObject.getJSONObject(stringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (jsonObject != null) {
                byte[] bytes = {};
                StringDecoder stringDecoder = DecoderHolder.Messages;
                // Example: with the key absent, optLong gives 0, so logId becomes 0L, not null.
                this.logId = Long.valueOf(jsonObject.optLong(stringDecoder.decode(bytes, new byte[]{})));
                this.taskType = Integer.valueOf(jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{})));
                this.price = Integer.valueOf(jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{})));
                this.desc = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.title = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.icon = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.btnName = jsonObject.optString(stringDecoder.decode(new byte[]{}, new byte[]{}));
                this.rewardCoin = jsonObject.optInt(stringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONArray array = jsonObject.optJSONArray(stringDecoder.decode(new byte[]{}, new byte[]{}));
                // Discards any list passed in through setDescList before it is refilled.
                this.descList = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        this.descList.add(array.getString(i));
                    }
                }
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

    /**
     * Stores the caller's list itself, so later changes to that list show through getDescList and
     * packData.
     */
    public void setDescList(List<String> descList) {
        this.descList = descList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
