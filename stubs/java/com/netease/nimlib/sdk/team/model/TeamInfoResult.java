// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;
import java.util.List;

public class TeamInfoResult implements Serializable {
    private final List<Team> teams;

    public TeamInfoResult(List<Team> teams) {
        this.teams = teams;
    }

    public List<Team> getTeams() { return teams; }
}
