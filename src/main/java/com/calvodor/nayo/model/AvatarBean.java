/*
 * Serializable holder for one avatar picture's address; imgUrl stays null until setImgUrl runs.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

/** One of my avatar pictures. */
public class AvatarBean implements Serializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
