package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.DialogInfo2;

import java.util.List;

/** Answer of checkAccountStatus when the avatar was rejected: the dialog's texts and buttons, and my avatars. */
public class PopupData extends DialogInfo2 {

    private String avatarGif;
    private List<AvatarBean> avatars;

    public String getAvatarGif() {
        return avatarGif;
    }

    public List<AvatarBean> getAvatars() {
        return avatars;
    }
}
