/*
 * Serializable holder that pairs an image URL with an integer audit status. Both fields start at
 * Java defaults and change only through the setters.
 */
package app.preview;

import java.io.Serializable;

public class ImageAuditInfo implements Serializable {

    private int auditStatus;
    private String imageUrl;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
