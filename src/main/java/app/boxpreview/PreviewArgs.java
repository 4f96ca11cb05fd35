package app.boxpreview;

import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.MediaPost;

import java.io.Serializable;
import java.util.ArrayList;

/** What a box preview shows: the photos, the one to start at, the post they belong to, and why it opened. */
public class PreviewArgs implements Serializable {

    private final ArrayList<MediaPhoto> urls;
    private final int position;
    private final MediaPost bean;
    private final String action;
    private final String from;

    public PreviewArgs(ArrayList<MediaPhoto> urls, int position, MediaPost bean, String action, String from) {
        this.urls = urls;
        this.position = position;
        this.bean = bean;
        this.action = action;
        this.from = from;
    }

    public ArrayList<MediaPhoto> getUrls() {
        return urls;
    }

    public int getPosition() {
        return position;
    }

    public MediaPost getBean() {
        return bean;
    }

    public String getAction() {
        return action;
    }

    public String getFrom() {
        return from;
    }
}
