/*
 * Turns an incoming intimacy tip JSON into a custom attachment of type 10001 with two titles, an
 * avatar board string, the current level, a list of level descriptions, the user's intimacy boards
 * and levels, and a last message type. parseData drives the whole parse and calls
 * parseCurrentLevel for every level object it meets, whether top-level, nested in the user
 * intimacy block, or in its list of all levels. packData returns null, so the fields come only
 * from parseData or the setters. LevelDescInfo is the plain pair of text and link kept in
 * levelDescs.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.calvodor.nayo.lib.model.AvatarBoardInfo;
import com.calvodor.nayo.lib.model.LevelInfoBean;

import decoding.DecoderHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntimacyTipsAttachment extends CustomAttachment {

    private String fromTitle;
    private String toTitle;
    private String avatarBoard;
    private LevelInfoBean currentLevel;
    private AvatarBoardInfo userIntimacy;
    private String lastMsgType;
    private List<LevelDescInfo> levelDescs;

    public IntimacyTipsAttachment() {
        // 10001 is the type code passed to CustomAttachment.
        super(10001);
    }

    public String getAvatarBoard() {
        return avatarBoard;
    }

    public LevelInfoBean getCurrentLevel() {
        return currentLevel;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public String getLastMsgType() {
        return lastMsgType;
    }

    public List<LevelDescInfo> getLevelDescs() {
        return levelDescs;
    }

    public String getToTitle() {
        return toTitle;
    }

    public AvatarBoardInfo getUserIntimacy() {
        return userIntimacy;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        // No JSON is produced here, so the class is filled only from the parse side.
        return null;
    }

    @Override
    public void parseData(JSONObject data) {
        if (data != null) {
            fromTitle = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            toTitle = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            avatarBoard = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

            JSONObject currentLevelObject = data.optJSONObject(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            // currentLevel is assigned only when the object is present, so a missing key keeps the
            // previous value, null on a new instance.
            if (currentLevelObject != null) {
                currentLevel = parseCurrentLevel(currentLevelObject);
            }

            JSONArray levelDescsObject = data.optJSONArray(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            // Unlike currentLevel, levelDescs is always replaced by a new list, which is empty
            // when the array is missing, so getLevelDescs never returns null after a parse of
            // non-null data.
            List<LevelDescInfo> list = new ArrayList<>();
            if (levelDescsObject != null) {
                for (int i = 0; i < levelDescsObject.length(); i++) {
                    JSONObject object = levelDescsObject.optJSONObject(i);
                    LevelDescInfo levelDescInfo = new LevelDescInfo();
                    // Each entry keeps its array order; missing desc or link keys become empty
                    // strings.
                    levelDescInfo.setDesc(object.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
                    levelDescInfo.setGotoUrl(object.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
                    list.add(levelDescInfo);
                }
            }
            levelDescs = list;

            JSONObject userIntimacyObject = data.optJSONObject(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            // userIntimacy is created only when its object exists; otherwise it keeps its earlier
            // value.
            if (userIntimacyObject != null) {
                userIntimacy = new AvatarBoardInfo();
                userIntimacy.setMaleAvatarBoard(userIntimacyObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
                userIntimacy.setFemaleAvatarBoard(userIntimacyObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));

                JSONObject currentLevelObj = userIntimacyObject.optJSONObject(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // parseCurrentLevel accepts null, so a missing nested level still sets a non-null
                // level with default values instead of leaving it null.
                LevelInfoBean maxLevel = parseCurrentLevel(currentLevelObj);
                userIntimacy.setCurrentLevel(maxLevel);

                JSONArray allObj = userIntimacyObject.optJSONArray(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                List<LevelInfoBean> all = new ArrayList<>();
                // Each array entry maps to one LevelInfoBean in the same order; an entry that is
                // not an object becomes a default bean, so the list length always equals the array
                // length.
                if (allObj != null) {
                    for (int i = 0; i < allObj.length(); i++) {
                        JSONObject obj = allObj.optJSONObject(i);
                        LevelInfoBean infoBean = parseCurrentLevel(obj);
                        all.add(infoBean);
                    }
                }
                userIntimacy.setAll(all);
            }
            // Read last, but it depends on no other field, so its position does not affect the
            // result.
            lastMsgType = data.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAvatarBoard(String avatarBoard) {
        this.avatarBoard = avatarBoard;
    }

    public void setCurrentLevel(LevelInfoBean currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public void setLastMsgType(String lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public void setLevelDescs(List<LevelDescInfo> levelDescs) {
        this.levelDescs = levelDescs;
    }

    public void setToTitle(String toTitle) {
        this.toTitle = toTitle;
    }

    public void setUserIntimacy(AvatarBoardInfo userIntimacy) {
        this.userIntimacy = userIntimacy;
    }


    // A null object yields an empty level.
    public final LevelInfoBean parseCurrentLevel(JSONObject object) {
        LevelInfoBean levelInfoBean = new LevelInfoBean();
        // exp is read as a long and level as an int, each 0 when its key is missing.
        if (object != null) {
            levelInfoBean.setExp(object.optLong(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
            levelInfoBean.setLevel(object.optInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));

            JSONArray jsonArray = object.optJSONArray(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            List<String> permissionTypes = new ArrayList<>();
            if (jsonArray != null) {
                // optString turns non-string entries into text, so an array holding 3 and a string
                // yields two strings, the first being "3"; a missing array gives an empty list,
                // not null.
                for (int i = 0; i < jsonArray.length(); i++) {
                    permissionTypes.add(jsonArray.optString(i));
                }
            }
            levelInfoBean.setPermissionTypes(permissionTypes);
        }

        return levelInfoBean;
    }

    /**
     * A serializable value pair of description text and link, built in parseData from each entry
     * of the level description array.
     */
    public static class LevelDescInfo implements Serializable {

        private String desc;
        private String gotoUrl;

        public String getDesc() {
            return desc;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }
}
