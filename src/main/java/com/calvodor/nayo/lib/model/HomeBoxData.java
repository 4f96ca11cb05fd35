/*
 * Pairs a list of UserProfile3 entries with one LieGameInfo config object; the accessors pass both
 * straight through, and either may be null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class HomeBoxData implements Serializable {
    private List<UserProfile3> homeDtoList;
    private LieGameInfo boxConfigDto;

    public LieGameInfo getBoxConfigDto() {
        return boxConfigDto;
    }

    public List<UserProfile3> getHomeDtoList() {
        return homeDtoList;
    }

    public void setBoxConfigDto(LieGameInfo boxConfigDto) {
        this.boxConfigDto = boxConfigDto;
    }

    public void setHomeDtoList(List<UserProfile3> homeDtoList) {
        this.homeDtoList = homeDtoList;
    }

}
