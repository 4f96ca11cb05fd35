/*
 * Carries a gift message's data as a custom IM attachment. Senders fill the fields through
 * setters, packData turns them into a flat JSONObject, and parseData on the receiving side refills
 * the same fields from such an object. Every JSON key comes from DecoderHolder.DECODER, either
 * once per instance in the final key fields or afresh at each put and opt call, so a field
 * survives the round trip only when both sides resolve its key to the same string. The two
 * blind-box flags are kept only in memory and never enter the JSON. The isMp4, isPag and
 * isDecorateGift helpers read the stored URLs and decoration so callers can choose how to show the
 * gift.
 */
package com.calvodor.nayo.im.attachment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftAttachment extends CustomAttachment {

    /**
     * Keys for the first seven packed fields are resolved once when the instance is built.
     * packData and parseData both use them, so these fields are written and read under identical
     * names.
     */
    private final String AMOUNT = DecoderHolder.DECODER
            .decode(new byte[] {}, new byte[] {});
    private final String FROM_TXT = DecoderHolder.DECODER
            .decode(new byte[] {}, new byte[] {});
    private final String TO_TXT = DecoderHolder.DECODER
            .decode(new byte[] {}, new byte[] {});
    private final String NAME = DecoderHolder.DECODER
            .decode(new byte[] {}, new byte[] {});
    private final String TOCOINTEXT = DecoderHolder.DECODER
            .decode(new byte[] {}, new byte[] {});
    private final String FROMCOINTEXT = DecoderHolder.DECODER
            .decode(new byte[] {}, new byte[] {});
    private final String GIFTTYPE = DecoderHolder.DECODER
            .decode(new byte[] {}, new byte[] {});

    /**
     * Neither blind-box flag is written by packData or read by parseData, so on a received message
     * both stay false unless a setter changes them.
     */
    private boolean pelnoVelGift;//是否开启盲盒礼物
    private boolean toPelnoVelGift;//来自开启了盲盒礼物
    /**
     * Held as text, unlike fromAmount and toAmount, so packData writes it as a JSON string and
     * parseData reads it back with optString.
     */
    private String amount;//礼物钻石数量
    private String giftName;//礼物名称
    private String giftType;// 礼物类型
    private String giftImgUrl;// 礼物url
    private String fromText;// “我”赠送：
    private String toText;// 播主接收文案：
    private String toCoinText;//盲盒礼物给播主的金币收益 文案
    private String fromCoinText;//盲盒礼物我获得的金币数量文案
    private String giftId;//礼物id
    private String toGiftId;//被赠送礼物id
    /**
     * Both counts are read with optInt, so a missing key leaves them at 0.
     */
    private int toAmount;//被赠送砖石数量
    private int fromAmount;//我获得到金币数量
    private String audioUrl;//播放资源
    private String pagUrl;//播放资源
    private boolean checkVibrate;//是否需要震动
    private int giftNum; //礼物数量
    private String decorate;//装饰
    private String payPhotoMsgId;
    private String resourceUrl;
    /**
     * Both highlight flags are read with optBoolean, so an absent key leaves them false.
     */
    private boolean fromHightLightGift;
    private boolean toHightLightGift;

    /**
     * Passes the fixed code 9 to the CustomAttachment base. Fields stay null, 0 or false until
     * setters or parseData fill them.
     */
    public GiftAttachment() {
        super(9);
    }

    @Override
    @Nullable
    public JSONObject packData() {
        // A put with a null String value leaves that key out, because org.json removes a mapping
        // when given null. Unset text fields therefore do not appear in the output at all.
        JSONObject data = new JSONObject();
        try {
            data.put(AMOUNT, amount);
            data.put(FROM_TXT, fromText);
            data.put(TO_TXT, toText);
            data.put(GIFTTYPE, giftType);//礼物类型
            data.put(NAME, giftName);
            data.put(TOCOINTEXT, toCoinText);
            data.put(FROMCOINTEXT, fromCoinText);
            // From here on, keys are resolved at each call rather than cached. For each field, the
            // matching opt call in parseData must produce the same key for the value to come back.
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), giftImgUrl);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), giftId);//礼物id
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), toGiftId);//被赠送礼物id
            // Ints and booleans go in as JSON numbers and booleans, not as strings.
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), fromAmount);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), toAmount);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), audioUrl);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), pagUrl);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), checkVibrate);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), giftNum);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), payPhotoMsgId);

            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), resourceUrl);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), fromHightLightGift);
            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), toHightLightGift);

            data.put(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}), decorate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        // A null object leaves every field as it was. Otherwise each serialized field is
        // overwritten, including those whose key is absent.
        if (data != null) {
            // optString gives empty text for a missing key, so after parsing, absent text fields
            // hold an empty string rather than null.
            amount = data.optString(AMOUNT);
            fromText = data.optString(FROM_TXT);
            toText = data.optString(TO_TXT);
            giftType = data.optString(GIFTTYPE);//礼物类型
            giftName = data.optString(NAME);
            toCoinText = data.optString(TOCOINTEXT);
            fromCoinText = data.optString(FROMCOINTEXT);
            giftImgUrl = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            giftId = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));//礼物id
            toGiftId = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));//被赠送礼物id
            // optInt yields 0 for a missing key and coerces numeric text, so a stored "12" becomes
            // 12.
            fromAmount = data.optInt(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            toAmount = data.optInt(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            audioUrl = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            pagUrl = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            // optBoolean yields false when the key is missing.
            checkVibrate = data.optBoolean(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            giftNum = data.optInt(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            payPhotoMsgId = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));

            resourceUrl = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));


            fromHightLightGift = data.optBoolean(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
            toHightLightGift = data.optBoolean(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));


            decorate = data.optString(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * Returns the amount as text; any numeric parsing is left to the caller.
     */
    public String getAmount() {
        return amount;
    }

    public String getFromText() {
        return fromText;
    }

    public String getToText() {
        return toText;
    }

    /**
     * Set only in memory and never part of the packed JSON.
     */
    public boolean isToPelnoVelGift() {
        return toPelnoVelGift;
    }

    public void setToPelnoVelGift(boolean toPelnoVelGift) {
        this.toPelnoVelGift = toPelnoVelGift;
    }

    public String getToCoinText() {
        return toCoinText;
    }

    public void setToCoinText(String toCoinText) {
        this.toCoinText = toCoinText;
    }

    public String getFromCoinText() {
        return fromCoinText;
    }

    public void setFromCoinText(String fromCoinText) {
        this.fromCoinText = fromCoinText;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getToGiftId() {
        return toGiftId;
    }

    public void setToGiftId(String toGiftId) {
        this.toGiftId = toGiftId;
    }

    public int getToAmount() {
        return toAmount;
    }

    public void setToAmount(int toAmount) {
        this.toAmount = toAmount;
    }

    public int getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(int fromAmount) {
        this.fromAmount = fromAmount;
    }

    public boolean getFromHightLightGift() {
        return fromHightLightGift;
    }

    public void setFromHightLightGift(boolean fromHightLightGift) {
        this.fromHightLightGift = fromHightLightGift;
    }

    public boolean getToHightLightGift() {
        return toHightLightGift;
    }

    public void setToHightLightGift(boolean toHightLightGift) {
        this.toHightLightGift = toHightLightGift;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public boolean isCheckVibrate() {
        return checkVibrate;
    }

    public void setCheckVibrate(boolean checkVibrate) {
        this.checkVibrate = checkVibrate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    /**
     * True only when decorate holds at least one character. Both null (never set or parsed) and
     * empty text (key absent in the parsed data) count as no decoration.
     */
    public boolean isDecorateGift() {
        return !TextUtils.isEmpty(decorate);
    }

    public boolean isPelnoVelGift() {
        return pelnoVelGift;
    }

    public void setPelnoVelGift(boolean pelnoVelGift) {
        this.pelnoVelGift = pelnoVelGift;
    }

    public String getPayPhotoMsgId() {
        return payPhotoMsgId;
    }

    public void setPayPhotoMsgId(String payPhotoMsgId) {
        this.payPhotoMsgId = payPhotoMsgId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    /**
     * Lowercasing first makes the suffix test case-insensitive, so an upper-case extension on
     * resourceUrl still matches. A null resourceUrl gives false.
     */
    public boolean isMp4() {
        if (resourceUrl == null) {
            return false;
        }
        String lowerCase = resourceUrl.toLowerCase();
        return lowerCase
                .endsWith(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Checks pagUrl first, then resourceUrl, each lowercased and tested against its own decoded
     * suffix. A match on either returns true and null URLs are skipped, so the result is false
     * only when neither URL matches.
     */
    public boolean isPag(){
        if (pagUrl != null) {
            String lowerCase = pagUrl.toLowerCase();
            if (lowerCase
                    .endsWith(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}))) {
                return true;
            }
        }
        if (resourceUrl != null) {
            String lowerCase = resourceUrl.toLowerCase();
            if (lowerCase
                    .endsWith(DecoderHolder.DECODER.decode(new byte[] {}, new byte[] {}))) {
                return true;
            }
        }
        return false;
    }
}
