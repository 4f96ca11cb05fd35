/*
 * Describes a pop-up that offers a list of GiftItem entries, with body text, an animated avatar
 * image, a main button label, and a second button that has its own label, sub-label and target
 * URL. A title, a from value, an accountId and a canClose flag complete it. Each method reads or
 * writes one field only, and nothing checks that any field is filled.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class GiftPopupInfo implements Serializable {

    /**
     * Returned as the same list object that was stored; null until setGifts or deserialization
     * fills it, so iterate only after a null check.
     */
    private List<GiftItem> gifts;
    /**
     * 文字内容
     */
    private String content;

    //人物头像动图
    private String avatarGif;

    // 按钮文字
    private String buttonName;

    private String from;

    private String accountId;

    //弹窗标题
    private String title;

    /**
     * Only stored here; this class never opens or checks the URL.
     */
    private String secondButtonGotoUrl;

    //第二按钮文案
    private String secondButtonName;

    //第二按钮副文案
    private String secondButtonSubName;

    /**
     * Defaults to false, so a pop-up built without setting it reports isCanClose() as false.
     */
    private boolean canClose;

    public String getAccountId() {
        return accountId;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public List<GiftItem> getGifts() {
        return gifts;
    }

    public String getSecondButtonGotoUrl() {
        return secondButtonGotoUrl;
    }

    public String getSecondButtonName() {
        return secondButtonName;
    }

    public String getSecondButtonSubName() {
        return secondButtonSubName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGifts(List<GiftItem> gifts) {
        this.gifts = gifts;
    }

    public void setSecondButtonGotoUrl(String secondButtonGotoUrl) {
        this.secondButtonGotoUrl = secondButtonGotoUrl;
    }

    public void setSecondButtonName(String secondButtonName) {
        this.secondButtonName = secondButtonName;
    }

    public void setSecondButtonSubName(String secondButtonSubName) {
        this.secondButtonSubName = secondButtonSubName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
