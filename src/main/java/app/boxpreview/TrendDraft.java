/*
 * Carries a box post while it is being prepared: its kind is fixed at construction, and every
 * other field can be set later through its setter. All fields are enums, strings or ints, so
 * default Java serialization covers the whole draft.
 */
package app.boxpreview;

import java.io.Serializable;

/** A box post being prepared: its kind, the picked file (and thumbnail), title, and the unlock settings chosen. */
public class TrendDraft implements Serializable {

    /**
     * The post kinds. The kind can't change once the draft is built, so a different kind needs a
     * new draft.
     */
    public enum TrendType {
        SPICY, CHALLENGE, RANDOM
    }

    private final TrendType trendType;
    private String from;
    private String filePath;
    private String content;
    private int fileType;
    private String thumbPath;
    /**
     * The unlock fields (type, gift id, gift count, class id) start as null or 0 and change only
     * through their setters.
     */
    private String unlockType;
    private String giftId;
    private int giftNum;
    private String clazzId;
    private String worldText;

    /**
     * Starts with empty content rather than null; fileType stays 0 and thumbPath null until they
     * are set.
     */
    public TrendDraft(TrendType trendType, String filePath) {
        this(trendType, filePath, "");
    }

    public TrendDraft(TrendType trendType, String filePath, String content) {
        this.trendType = trendType;
        this.filePath = filePath;
        this.content = content;
    }

    /**
     * Chains to the three-argument constructor first, so kind, path and content are set before
     * fileType and thumbPath.
     */
    public TrendDraft(TrendType trendType, String filePath, String content, int fileType, String thumbPath) {
        this(trendType, filePath, content);
        this.fileType = fileType;
        this.thumbPath = thumbPath;
    }

    public TrendType getTrendType() {
        return trendType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getWorldText() {
        return worldText;
    }

    public void setWorldText(String worldText) {
        this.worldText = worldText;
    }
}
