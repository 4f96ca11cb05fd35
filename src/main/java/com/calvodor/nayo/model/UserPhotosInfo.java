/*
 * Serializable list of my photos, each a UserPhoto with an image address and an audit status; the
 * list is null until set or filled from the server's answer.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

/** My photos with their audit status. */
public class UserPhotosInfo implements Serializable {
    private List<UserPhoto> userPhotoList;

    public List<UserPhoto> getUserPhotoList() {
        return userPhotoList;
    }

    public void setUserPhotoList(List<UserPhoto> userPhotoList) {
        this.userPhotoList = userPhotoList;
    }

    /**
     * One photo entry; status is kept as a plain string and no fixed set of values is checked
     * here.
     */
    public static class UserPhoto implements Serializable {
        private String imgUrl;
        private String status;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
