/*
 * Carries two independent String switches, one for audio and one for video. Values are stored
 * exactly as given, and nothing here reads, parses or checks their content.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/**
 * 语音 视频开关
 */
public class CallSwitches implements Serializable {

    private String audioSwitch;
    private String videoSwitch;

    public String getAudioSwitch() {
        return audioSwitch;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public void setAudioSwitch(String audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch;
    }
}
