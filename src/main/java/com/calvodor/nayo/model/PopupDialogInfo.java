/*
 * Describes a popup dialog. Gson fills it from JSON keys named by @SerializedName, or the Builder
 * fills it in code. It holds image, text, styling, button, close and input settings, plus nested
 * ButtonsBean and InputInfo types. The Builder covers only part of the fields and returns the very
 * object it built into. Remote and local images, colours and styles sit in separate fields, and no
 * accessor picks between them.
 */
package com.calvodor.nayo.model;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PopupDialogInfo implements Serializable {

    @SerializedName("type")
    private int type;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * An int resource id, kept apart from imageUrl, so a dialog can name a local drawable as well
     * as or in place of a remote image.
     */
    @SerializedName("imageRes")
    private int imageRes;

    @SerializedName("backgroundImageUrl")
    private String backgroundImageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("pagUrl")
    private String pagUrl;

    @Expose
    private CharSequence spanTitle;

    @SerializedName("contentColor")
    private int contentColor;

    @SerializedName("contentStyle")
    private int contentStyle;

    @SerializedName("buttons")
    private List<ButtonsBean> buttons;

    /**
     * Separate from canClose below; the two flags are set on their own, so whether a close button
     * shows and whether the dialog may close can differ.
     */
    @SerializedName("hasCloseButton")
    private boolean hasCloseButton;

    @SerializedName("closeButtonStyle")
    private int closeButtonStyle ;

    @SerializedName("subType")
    private String subType;
    private String localFromAccount;

    @SerializedName("popTime")
    private String popTime;
    @SerializedName("subContent")
    private String subContent;

    @SerializedName("imageGotoUrl")
    private String imageGotoUrl;

    /**
     * The boolean defaults to false when JSON omits it or the Builder never calls setCanClose.
     */
    @SerializedName("canClose")
    private boolean canClose;

    @SerializedName("avatars")
    private List<String> avatars;
    @SerializedName("nameTag")
    private String nameTag;

    @SerializedName("resourceUrl")
    private String resourceUrl;

    /**
     * Null unless the JSON carries an input object; InputInfo then gives the entry limit and
     * placeholder.
     */
    @SerializedName("input")
    private InputInfo input; //可能要输入的模块

    public List<String> getAvatars() {
        return avatars;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public int getCloseButtonStyle() {
        return closeButtonStyle;
    }

    public String getContent() {
        return content;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public String getImageGotoUrl() {
        return imageGotoUrl;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public InputInfo getInput() {
        return input;
    }

    public String getLocalFromAccount() {
        return localFromAccount;
    }

    public String getNameTag() {
        return nameTag;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public String getPopTime() {
        return popTime;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public CharSequence getSpanTitle() {
        return spanTitle;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public boolean isHasCloseButton() {
        return hasCloseButton;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setCloseButtonStyle(int closeButtonStyle) {
        this.closeButtonStyle = closeButtonStyle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    /**
     * The parameter is named hasDelButton but sets hasCloseButton.
     */
    public void setHasCloseButton(boolean hasDelButton) {
        this.hasCloseButton = hasDelButton;
    }

    public void setImageGotoUrl(String imageGotoUrl) {
        this.imageGotoUrl = imageGotoUrl;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInput(InputInfo input) {
        this.input = input;
    }

    public void setLocalFromAccount(String localFromAccount) {
        this.localFromAccount = localFromAccount;
    }

    public void setNameTag(String nameTag) {
        this.nameTag = nameTag;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public void setPopTime(String popTime) {
        this.popTime = popTime;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSpanTitle(CharSequence spanTitle) {
        this.spanTitle = spanTitle;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One dialog button. Every field, including colours and actionType, is a raw string for the
     * reader to parse. Both bgColorStr and backgroundColor, and both titleColorStr and fontColor,
     * exist side by side, and none is filled from another.
     */
    public static class ButtonsBean implements Serializable {

        @SerializedName("name")
        private String name;

        @SerializedName("bgColorStr")
        private String bgColorStr;

        @SerializedName("borderColorStr")
        private String borderColorStr;
        @SerializedName("titleColorStr")
        private String titleColorStr;
        @SerializedName("backgroundColor")
        private String backgroundColor;
        @SerializedName("gotoUrl")
        private String gotoUrl;
        /**
         * A String here, while actionType in GuideMessage is an int.
         */
        @SerializedName("actionType")
        private String actionType;
        @SerializedName("actionName")
        private String actionName;
        @SerializedName("toAccountId")
        private String toAccountId;

        @SerializedName("fontColor")
        private String fontColor;

        public String getActionName() {
            return actionName;
        }

        public String getActionType() {
            return actionType;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBgColorStr() {
            return bgColorStr;
        }

        public String getBorderColorStr() {
            return borderColorStr;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getName() {
            return name;
        }

        public String getTitleColorStr() {
            return titleColorStr;
        }

        public String getToAccountId() {
            return toAccountId;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBgColorStr(String bgColorStr) {
            this.bgColorStr = bgColorStr;
        }

        public void setBorderColorStr(String borderColorStr) {
            this.borderColorStr = borderColorStr;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitleColorStr(String titleColorStr) {
            this.titleColorStr = titleColorStr;
        }

        public void setToAccountId(String toAccountId) {
            this.toAccountId = toAccountId;
        }
    }

    /**
     * Settings for an optional text box; an unset inputLimitCount reads 0.
     */
    public static class InputInfo implements Serializable{
        @SerializedName("inputLimitCount")
        private int inputLimitCount;
        @SerializedName("inputPlaceHolder")
        private String inputPlaceHolder;

        public int getInputLimitCount() {
            return inputLimitCount;
        }

        public String getInputPlaceHolder() {
            return inputPlaceHolder;
        }

        public void setInputLimitCount(int inputLimitCount) {
            this.inputLimitCount = inputLimitCount;
        }

        public void setInputPlaceHolder(String inputPlaceHolder) {
            this.inputPlaceHolder = inputPlaceHolder;
        }
    }

    /**
     * Fluent builder that writes straight into one PopupDialogInfo made in the constructor. build
     * returns that same object, so setter calls made after build still change the returned dialog.
     * Type, subtitle, input and the other fields not listed here stay at their defaults.
     */
    public static class Builder{
        private PopupDialogInfo mBean;

        public Builder(){
            mBean = new PopupDialogInfo();
            // The empty list is set up front because addButton appends to getButtons() directly
            // and would throw on a null list.
            mBean.setButtons(new ArrayList<ButtonsBean>());
        }

        /**
         * Each call appends one button with only a name and a gotoUrl set, so calling it twice
         * gives two buttons in call order, and all style and action fields stay null.
         */
        public Builder addButton(String name, String gotoUrl){
            ButtonsBean bean = new ButtonsBean();
            bean.setName(name);
            bean.setGotoUrl(gotoUrl);
            mBean.getButtons().add(bean);
            return this;
        }

        public PopupDialogInfo build(){
            return mBean;
        }

        public Builder setCanClose(boolean canClose){
            mBean.setCanClose(canClose);
            return this;
        }

        public Builder setContent(String content){
            mBean.setContent(content);
            return this;
        }

        public Builder setContentColor(@ColorRes int contentColor){
            mBean.setContentColor(contentColor);
            return this;
        }

        public Builder setContentStyle(@StyleRes int contentStyle){
            mBean.setContentStyle(contentStyle);
            return this;
        }

        public Builder setHasCloseButton(boolean hasCloseButton){
            mBean.setHasCloseButton(hasCloseButton);
            return this;
        }

        public Builder setImageGotoUrl(String imageGotoUrl){
            mBean.setImageGotoUrl(imageGotoUrl);
            return this;
        }

        public Builder setImageRes(int imageRes){
            mBean.setImageRes(imageRes);
            return this;
        }

        public Builder setImageUrl(String imageUrl){
            mBean.setImageUrl(imageUrl);
            return this;
        }

        public Builder setSpanTitle(CharSequence spanTitle){
            mBean.setSpanTitle(spanTitle);
            return this;
        }

        public Builder setTitle(String title){
            mBean.setTitle(title);
            return this;
        }
    }
}
