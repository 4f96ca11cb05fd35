/*
 * Serializable holder for one media message: sender details (avatar, nick name, account id), a
 * title, a ButtonGroup, a remote media URL and a local resource path. Its only logic is in isMp4
 * and isPag, which classify the message by how mediaUrl ends. Every other member just stores or
 * returns a field, so nothing here checks the URL and path against each other.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.ButtonGroup;

import java.io.Serializable;

public class MediaMessage implements Serializable {

    private String avatarGif;
    private String nickName;
    private String accountId;
    private String title;
    private ButtonGroup buttonGroup;
    private String mediaUrl;
    private String localResPath;


    public String getAccountId() {
        return accountId;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public ButtonGroup getButtonGroup() {
        return buttonGroup;
    }

    public String getLocalResPath() {
        return localResPath;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Lower-cases mediaUrl before the test, so the match ignores letter case. A null mediaUrl
     * returns false instead of throwing. The suffix compared against is whatever
     * DecoderHolder.Messages.decode returns, and it is recomputed on every call.
     */
    public boolean isMp4() {
        if (this.mediaUrl != null && this.mediaUrl.toLowerCase().endsWith(encoded.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Works the same way as isMp4 but with its own decoded suffix. A null mediaUrl gives false,
     * and the suffix is decoded again on each call.
     */
    public boolean isPag() {
        if (this.mediaUrl != null && this.mediaUrl.toLowerCase().endsWith(encoded.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setButtonGroup(ButtonGroup buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    public void setLocalResPath(String localResPath) {
        this.localResPath = localResPath;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
