/*
 * Carries contact details (accounts, number, hidden text, title, type, area code and a show
 * status) as a custom IM attachment of type 16 and maps them to and from JSON. The JSON key names
 * are decoded at runtime by DecoderHolder.DECODER, mostly into per-instance final fields that
 * packData and parseData share. The area-code key is decoded inline in both methods instead. Both
 * methods catch their exceptions and print them rather than propagating them.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系方式自定义多媒体消息
 */
public class ContactAttachment extends CustomAttachment {

    //发送端字段
    private final String FROMACCOUNTID = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    //接收端字段
    private final String TOACCOUNTID = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    //联系方式
    private final String NUMBER = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    /**
     * These key fields are instance fields, so every new ContactAttachment runs all seven decodes
     * after the super(16) call.
     */
    private final String HIDECONTEXT = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    private final String TITLE = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    private final String CONTACTTYPE = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    private final String SHOWSTATES = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    private String fromAccountId;
    //隐藏内容
    private String hideContext;
    private String number;
    //接收聊天账号id
    private String toAccountId;
    //标题名称
    private String title;
    private String contactType;
    //区号
    private String areaCode;
    //显示状态
    private int showStatus;

    public ContactAttachment() {
        super(16);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public String getHideContext() {
        return hideContext;
    }

    public void setHideContext(String hideContext) {
        this.hideContext = hideContext;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The getter and setter named for show states read and write showStatus, which is serialized
     * as a number under the SHOWSTATES key.
     */
    public int getShowStates() {
        return showStatus;
    }

    public void setShowStates(int showStates) {
        this.showStatus = showStates;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonMessage = new JSONObject();
        try {
            // org.json drops a key whose value is null, so any unset string field is left out of
            // the message.
            jsonMessage.put(FROMACCOUNTID, fromAccountId);
            jsonMessage.put(TOACCOUNTID, toAccountId);
            jsonMessage.put(NUMBER, number);
            jsonMessage.put(HIDECONTEXT, hideContext);
            jsonMessage.put(TITLE, title);
            jsonMessage.put(CONTACTTYPE, contactType);
            jsonMessage.put(SHOWSTATES, showStatus);
            // This key is not kept in a field. The inline decode here must yield the same key as
            // the one in parseData, or the area code is lost on a round trip.
            jsonMessage.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), areaCode);

        } catch (JSONException e) {
            // If any put fails, the partly filled object is still returned, with only the entries
            // written before the failure.
            e.printStackTrace();
        }
        return jsonMessage;
    }

    @Override
    public void parseData(JSONObject data) {
        try {
            if (data != null) {
                // When data contains the key from this decode, the object nested under the key
                // from the next decode replaces data, so both a wrapped and a flat layout can be
                // read.
                if (data.has(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    // getJSONObject throws if that value is not a JSON object. The outer catch
                    // then prints the error, and every field keeps its previous value.
                    data = data.getJSONObject(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Unlike the burn-unlock attachment, null data leaves every field unchanged instead of
            // clearing it.
            if (data != null) {
                // optString gives an empty string for a missing key, so after a successful parse
                // the string fields are never null.
                this.fromAccountId = data.optString(FROMACCOUNTID);
                this.toAccountId = data.optString(TOACCOUNTID);
                this.number = data.optString(NUMBER);
                this.hideContext = data.optString(HIDECONTEXT);
                this.title = data.optString(TITLE);
                this.contactType = data.optString(CONTACTTYPE);
                // A missing value, or one that cannot be read as a number, gives 0.
                this.showStatus = data.optInt(SHOWSTATES);
                this.areaCode = data.optString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
