package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/** The server's list of resources to fetch ahead: images, PAG animations, gift animations and sounds. */
public class ResourceConfig implements Serializable {

    private List<String> images;
    private List<String> pags;
    private List<String> giftPags;
    private List<String> giftAudios;
    private List<String> giftResource;

    public List<String> getImages() {
        return images;
    }

    public List<String> getPags() {
        return pags;
    }

    public List<String> getGiftPags() {
        return giftPags;
    }

    public List<String> getGiftAudios() {
        return giftAudios;
    }

    public List<String> getGiftResource() {
        return giftResource;
    }
}
