/*
 * Serializable bundle for an image viewer: a list of MediaItem entries, a position index into that
 * list and a UserProfile3. The constructor and setUrls keep the caller's list by reference, so
 * later changes to that list show through getUrls. Position is never checked against the list
 * size.
 */
package app.preview;

import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.model.UserProfile3;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageViewParams implements Serializable {

    private ArrayList<MediaItem> urls;
    private int position;
    private UserProfile3 bean;

    public ImageViewParams(ArrayList<MediaItem> urls, int pos, UserProfile3 profile) {
        this.urls = urls;
        this.position = pos;
        this.bean = profile;
    }

    public UserProfile3 getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<MediaItem> getUrls() {
        return urls;
    }

    public void setBean(UserProfile3 bean) {
        this.bean = bean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrls(ArrayList<MediaItem> urls) {
        this.urls = urls;
    }
}
