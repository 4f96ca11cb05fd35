/*
 * Holds video chat settings as a serializable bean: two strings, afterPlaySecond and videoSwitch,
 * stored and returned without parsing, and a list of strings held by reference.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class VideoChatConfig implements Serializable {
    private String afterPlaySecond;
    private String videoSwitch;

    /**
     * Returns the stored list, not a copy; null until set.
     */
    public List<String> getHomePopNos() {
        return homePopNos;
    }

    public void setHomePopNos(List<String> homePopNos) {
        this.homePopNos = homePopNos;
    }

    private List<String> homePopNos;

    public String getAfterPlaySecond() {
        return afterPlaySecond;
    }

    public void setAfterPlaySecond(String afterPlaySecond) {
        this.afterPlaySecond = afterPlaySecond;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch;
    }
}
