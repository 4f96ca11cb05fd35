/*
 * Holds whether photo unlocking is needed, a photo count and pop-up text. It implements no
 * interface, so unlike the other beans here, Java object serialization cannot write it.
 */
package com.calvodor.nayo.lib.model;

public class UnlockPhotoPopBean {

    private boolean needUnLockPhoto;
    private int photoNum;
    private String popContent;

    public boolean isNeedUnLockPhoto() {
        return needUnLockPhoto;
    }

    public void setNeedUnLockPhoto(boolean needUnLockPhoto) {
        this.needUnLockPhoto = needUnLockPhoto;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public String getPopContent() {
        return popContent;
    }

    public void setPopContent(String popContent) {
        this.popContent = popContent;
    }
}
