/*
 * Carries a contact card between two accounts as a custom IM attachment: sender and recipient ids,
 * a list of phone contacts, an image string, a photo count and a show status. packData writes
 * these into one JSON object under keys held in final fields, with each contact as a nested object
 * holding its type and number. parseData reads the same keys back and rebuilds the contact list.
 * The getters and setters only read and write fields, so an instance is filled either by setters
 * before packData or by parseData after a message arrives.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.calvodor.nayo.lib.model.PhoneContactInfo;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCardAttachment extends CustomAttachment {
    private List<PhoneContactInfo> contactInfos;
    private String fromAccountId;
    private String img;
    private int photoNum;
    private int showStatus;
    private String toAccountId;
    /**
     * These keys are shared by packData and parseData, so both directions use the same strings for
     * each instance.
     */
    private final String FROMACCOUNTID = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    private final String TOACCOUNTID = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    private final String CONTACTINFOS = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    private final String IMG = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    private final String PHOTONUM = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    private final String SHOWSTATES = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});

    public MyCardAttachment() {
        // Passes 17 to the CustomAttachment constructor; the other attachments here pass 106 and
        // 114.
        super(17);
    }

    public List<PhoneContactInfo> getContactInfos() {
        return this.contactInfos;
    }

    public String getFromAccountId() {
        return this.fromAccountId;
    }

    public String getImg() {
        return this.img;
    }

    public int getPhotoNum() {
        return this.photoNum;
    }

    public int getShowStates() {
        return this.showStatus;
    }

    public String getToAccountId() {
        return this.toAccountId;
    }

    @Override // com.netease.yunxin.kit.corekit.im.custom.CustomAttachment
    @Nullable
    public JSONObject packData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(this.FROMACCOUNTID, this.fromAccountId);
            obj.put(this.TOACCOUNTID, this.toAccountId);
            JSONArray array = new JSONArray();
            // The loop reads contactInfos directly, so the list must be set by setContactInfos or
            // parseData before packing.
            for (PhoneContactInfo info : this.contactInfos) {
                JSONObject tmp = new JSONObject();
                tmp.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), info.getContactType());
                tmp.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), info.getNumber());
                array.put(tmp);
            }
            obj.put(this.CONTACTINFOS, array);
            obj.put(this.IMG, this.img);
            obj.put(this.PHOTONUM, this.photoNum);
            obj.put(this.SHOWSTATES, this.showStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override // com.netease.yunxin.kit.corekit.im.custom.CustomAttachment
    public void parseData(JSONObject data) {
        // When the wrapper key is present, the top-level object is replaced by its nested object;
        // optJSONObject yields null if that value is not an object.
        if (data != null) {
            // unwrap the nested payload object when present
            if (data.has(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
                data = data.optJSONObject(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The list is reset before reading, so a failed parse leaves an empty list rather than the
        // earlier contacts.
        this.contactInfos = new ArrayList<>();
        try {
            // getString and getJSONArray throw when a key is missing, and a null data throws here
            // too; the catch then ends parsing and keeps the fields assigned so far. photoNum and
            // showStatus use optInt and fall back to 0.
            this.fromAccountId = data.getString(this.FROMACCOUNTID);
            this.toAccountId = data.getString(this.TOACCOUNTID);
            JSONArray array = data.getJSONArray(this.CONTACTINFOS);
            this.img = data.getString(this.IMG);
            this.photoNum = data.optInt(this.PHOTONUM);
            this.showStatus = data.optInt(this.SHOWSTATES);
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object throws ClassCastException, which is caught
                // below; the contacts already added are kept.
                JSONObject obj = (JSONObject) array.get(i);
                String type = obj.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                String number = obj.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                PhoneContactInfo info = new PhoneContactInfo();
                info.setNumber(number);
                info.setContactType(type);
                this.contactInfos.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContactInfos(List<PhoneContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setShowStates(int showStates) {
        this.showStatus = showStates;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }
}
