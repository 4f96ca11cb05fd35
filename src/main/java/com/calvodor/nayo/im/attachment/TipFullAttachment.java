/*
 * Carries a two-sided tip attachment: account ids, icon, title, text, link and alert flag for a
 * "from" and a "to" side, plus custom alert texts, background and status flags, a type string, a
 * description and an optional GuideStatusBean. packData writes the scalar fields into a flat
 * JSONObject and nests extra as an object under its own inline-decoded key. parseData reads the
 * same keys back. Both methods must resolve every key identically for a round trip to restore the
 * fields. Setters fill the object before packing, and getters serve it after parsing.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.calvodor.nayo.lib.model.GuideStatusBean;
import com.calvodor.nayo.lib.util.JsonUtils;

import decoding.DecoderHolder;

import org.json.JSONObject;

public class TipFullAttachment extends CustomAttachment {

    // JSON keys, decoded at runtime
    private final String SHOWBACKGROUND = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * The keys are instance fields, so each new attachment decodes all eighteen of them during
     * construction, before the constructor body runs.
     */
    private final String FROM_ACCOUNT_ID =  DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String TO_ACCOUNT_ID = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String FROM_ICON = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String FROM_TITLE = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String FROM_TXT = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String FROM_GO_TO_URL = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String FROM_ALERT = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String TO_ICON = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String TO_TITLE = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String TO_TEXT = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String TO_GO_TO_URL = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String TO_ALERT = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    private final String FROM_CUSTOM_ALERT = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String TO_CUSTOM_ALERT = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private final String MA_TYPE = DecoderHolder.Messages.decode(new byte[]{},new byte[]{});
    private final String DESC_TEXT = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    private final String SHOW_STATUS = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    private String fromAccountId;
    private String toAccountId;
    private String toIcon;
    private String toTitle;
    private String toText;
    private String toGotoUrl;
    /**
     * Primitive flags start false and, unlike the String fields, are never null.
     */
    private boolean toAlert;
    private String fromIcon;
    private String fromTitle;
    private String fromText;
    private String fromGotoUrl;
    private boolean fromAlert;
    private String fromCustomAlert;
    private String toCustomAlert;
    private boolean showBackGround;
    private String maType;
    private String descText;
    private boolean showStatus;

    /**
     * Optional nested payload that is packed only when non-null. parseData replaces it only when
     * the input holds a JSON object under its key.
     */
    private GuideStatusBean extra=null;

    public TipFullAttachment() {
        super(10);
        // New instances report status shown until a setter or parseData changes it.
        showStatus=true;
    }

    public String getDescText() {
        return descText;
    }

    /**
     * Null unless it was set or parsed. parseData never clears it, so a reused instance keeps an
     * earlier value when new JSON lacks the key.
     */
    public GuideStatusBean getExtra() {
        return extra;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getFromCustomAlert() {
        return fromCustomAlert;
    }

    public String getFromGotoUrl() {
        return fromGotoUrl;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public String getFromText() {
        return fromText;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public String getMaType() {
        return maType;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public String getToCustomAlert() {
        return toCustomAlert;
    }

    public String getToGotoUrl() {
        return toGotoUrl;
    }

    public String getToIcon() {
        return toIcon;
    }

    public String getToText() {
        return toText;
    }

    public String getToTitle() {
        return toTitle;
    }

    /**
     * Returns false both when the sender's flag was false and when the parsed JSON lacked the key,
     * and the two cases cannot be told apart.
     */
    public boolean isFromAlert() {
        return fromAlert;
    }

    public boolean isShowBackGround() {
        return showBackGround;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public boolean isToAlert() {
        return toAlert;
    }

    @Override
    @Nullable
    public JSONObject packData() {
        // JSONObject.put removes a key instead of storing null, so unset String fields are absent
        // from the output. Example: fromIcon null means no icon key is written, and parseData then
        // yields "" for fromIcon.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(FROM_ACCOUNT_ID, fromAccountId);
            jsonObject.put(TO_ACCOUNT_ID, toAccountId);

            jsonObject.put(FROM_ICON, fromIcon);
            jsonObject.put(FROM_TXT, fromText);
            jsonObject.put(FROM_TITLE, fromTitle);
            jsonObject.put(FROM_GO_TO_URL, fromGotoUrl);
            // Boolean fields are primitives and are always written, so true and false survive a
            // round trip exactly.
            jsonObject.put(FROM_ALERT, fromAlert);

            jsonObject.put(TO_ICON, toIcon);
            jsonObject.put(TO_TITLE, toTitle);
            jsonObject.put(TO_TEXT, toText);
            jsonObject.put(TO_ALERT, toAlert);
            jsonObject.put(TO_GO_TO_URL, toGotoUrl);

            jsonObject.put(FROM_CUSTOM_ALERT, fromCustomAlert);
            jsonObject.put(TO_CUSTOM_ALERT, toCustomAlert);
            jsonObject.put(SHOWBACKGROUND, showBackGround);
            jsonObject.put(MA_TYPE, maType);
            jsonObject.put(DESC_TEXT, descText);
            jsonObject.put(SHOW_STATUS, showStatus);

            // extra is turned into a string by JsonUtils and reparsed so that it nests as an
            // object rather than a quoted string. parseData depends on this, because optJSONObject
            // yields null for a string value.
            if (extra != null) {
                // This key is decoded inline and has to equal the one parseData decodes for its
                // has and optJSONObject calls.
                jsonObject.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new JSONObject(JsonUtils.getInstance().toJson(extra)));
            }

        } catch (Exception e) {

        }

        // Any exception from put or from converting extra is caught with no action. The object
        // returned then holds the entries added before the failure, and the result is never null.
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        // A null input returns early and leaves every field unchanged, including the constructor's
        // showStatus default.
        if (jsonObject == null)
            return;
        // Each String field becomes "" when its key is absent, including keys that packData left
        // out because the value was null.
        fromAccountId = jsonObject.optString(FROM_ACCOUNT_ID);
        toAccountId = jsonObject.optString(TO_ACCOUNT_ID);

        fromIcon = jsonObject.optString(FROM_ICON);
        fromText = jsonObject.optString(FROM_TXT);
        fromTitle = jsonObject.optString(FROM_TITLE);
        fromGotoUrl = jsonObject.optString(FROM_GO_TO_URL);
        fromAlert = jsonObject.optBoolean(FROM_ALERT);

        toIcon = jsonObject.optString(TO_ICON);
        toTitle = jsonObject.optString(TO_TITLE);
        toText = jsonObject.optString(TO_TEXT);
        fromCustomAlert = jsonObject.optString(FROM_CUSTOM_ALERT);
        toCustomAlert = jsonObject.optString(TO_CUSTOM_ALERT);

        toGotoUrl = jsonObject.optString(TO_GO_TO_URL);
        toAlert = jsonObject.optBoolean(TO_ALERT);
        showBackGround = jsonObject.optBoolean(SHOWBACKGROUND);
        maType = jsonObject.optString(MA_TYPE);
        descText = jsonObject.optString(DESC_TEXT);
        // Overrides the constructor default: JSON without this key parses as false, so an instance
        // built as true reads false after such a parse.
        showStatus = jsonObject.optBoolean(SHOW_STATUS);
        // The extra key is decoded twice, once for the presence check and once for the read, and
        // both decodes must give the same string.
        if (jsonObject.has(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            JSONObject extraJsonObject = jsonObject.optJSONObject(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            // optJSONObject returns null when the value is not an object, such as a string or JSON
            // null, and extra then keeps its previous value.
            if (extraJsonObject != null) {
                // Maps the nested object back through its string form, which reverses packData's
                // toJson step.
                extra = JsonUtils.getInstance().fromJsonClass(extraJsonObject.toString(), GuideStatusBean.class);
            }
        }
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    /**
     * Passing null drops the nested key from the next packData output.
     */
    public void setExtra(GuideStatusBean extra) {
        this.extra = extra;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setFromAlert(boolean fromAlert) {
        this.fromAlert = fromAlert;
    }

    public void setFromCustomAlert(String fromCustomAlert) {
        this.fromCustomAlert = fromCustomAlert;
    }

    public void setFromGotoUrl(String fromGotoUrl) {
        this.fromGotoUrl = fromGotoUrl;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public void setMaType(String maType) {
        this.maType = maType;
    }

    public void setShowBackGround(boolean showBackGround) {
        this.showBackGround = showBackGround;
    }

    /**
     * Lets a sender switch the status display off before packing, and packData always writes this
     * value.
     */
    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setToAlert(boolean toAlert) {
        this.toAlert = toAlert;
    }

    public void setToCustomAlert(String toCustomAlert) {
        this.toCustomAlert = toCustomAlert;
    }

    public void setToGotoUrl(String toGotoUrl) {
        this.toGotoUrl = toGotoUrl;
    }

    public void setToIcon(String toIcon) {
        this.toIcon = toIcon;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    public void setToTitle(String toTitle) {
        this.toTitle = toTitle;
    }
}
