/*
 * Holds one face record tied to an account id, an id and an image URL. It keeps age values,
 * gender, emotions, a confidence score, string lists and boolean feature flags, with plain
 * accessors and no logic.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance needs the stored List implementations to be serializable too.
 */
public class FaceAttributes implements Serializable {

    private String accountId;
    /**
     * The age values are strings, so nothing checks that they are numeric or that ageLow, ageAvg
     * and ageHight are in order.
     */
    private String ageAvg;
    private String ageHight;
    private String ageLow;
    /**
     * The boolean flags are primitives and default to false. An unset flag therefore looks the
     * same as a stored false.
     */
    private boolean beard;
    private String aiRec;
    /**
     * The lists are kept and returned by reference and stay null until set, so callers that change
     * a returned list change the stored one.
     */
    private List<String> avatars;
    /**
     * A primitive double that starts at 0.0, so an unset confidence can't be told apart from a
     * real score of zero.
     */
    private double confidence;
    private List<String> contents;
    private String emotions;
    private boolean eyeGlass;
    private boolean eyesOpen;
    private boolean faceOccluded;
    private String gender;
    private String id;
    private String imgUrl;
    private boolean mouthOpen;
    private boolean mustache;
    private boolean smile;
    private boolean sunGlass;
    /**
     * Kept as a String rather than a boolean, so it holds whatever text the caller stores,
     * including null.
     */
    private String realPerson;


    public String getAccountId() {
        return this.accountId;
    }

    public String getAgeAvg() {
        return this.ageAvg;
    }

    /**
     * The accessor names keep the field's spelling, so tools that map bean properties by name see
     * the property as ageHight.
     */
    public String getAgeHight() {
        return this.ageHight;
    }

    public String getAgeLow() {
        return this.ageLow;
    }

    public String getAiRec() {
        return this.aiRec;
    }

    public List<String> getAvatars() {
        return this.avatars;
    }

    public boolean isBeard() {
        return this.beard;
    }

    public double getConfidence() {
        return this.confidence;
    }

    public List<String> getContents() {
        return this.contents;
    }

    public String getEmotions() {
        return this.emotions;
    }

    public boolean isEyeGlass() {
        return this.eyeGlass;
    }

    public boolean isEyesOpen() {
        return this.eyesOpen;
    }

    public boolean isFaceOccluded() {
        return this.faceOccluded;
    }

    public String getGender() {
        return this.gender;
    }

    public String getId() {
        return this.id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public boolean isMouthOpen() {
        return this.mouthOpen;
    }

    public boolean isMustache() {
        return this.mustache;
    }

    public String getRealPerson() {
        return this.realPerson;
    }

    public boolean isSmile() {
        return this.smile;
    }

    public boolean isSunGlass() {
        return this.sunGlass;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAgeAvg(String ageAvg) {
        this.ageAvg = ageAvg;
    }

    public void setAgeHight(String ageHight) {
        this.ageHight = ageHight;
    }

    public void setAgeLow(String ageLow) {
        this.ageLow = ageLow;
    }

    public void setAiRec(String aiRec) {
        this.aiRec = aiRec;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setBeard(boolean beard) {
        this.beard = beard;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public void setEmotions(String emotions) {
        this.emotions = emotions;
    }

    public void setEyeGlass(boolean eyeGlass) {
        this.eyeGlass = eyeGlass;
    }

    public void setEyesOpen(boolean eyesOpen) {
        this.eyesOpen = eyesOpen;
    }

    public void setFaceOccluded(boolean faceOccluded) {
        this.faceOccluded = faceOccluded;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMouthOpen(boolean mouthOpen) {
        this.mouthOpen = mouthOpen;
    }

    public void setMustache(boolean mustache) {
        this.mustache = mustache;
    }

    public void setRealPerson(String realPerson) {
        this.realPerson = realPerson;
    }

    public void setSmile(boolean smile) {
        this.smile = smile;
    }

    public void setSunGlass(boolean sunGlass) {
        this.sunGlass = sunGlass;
    }
}
