package com.calvodor.nayo.lib.model;

import java.util.List;

/** The server's answer to a contact-info request: the images to preview. */
public class ReceiptData {
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
