// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.HashMap;
import java.util.Map;

/** Team members known to the IM (the app holds no teams; the kit's team code asks here). */
public class TeamProvider {
    private static final Map<String, TeamMember> members = new HashMap<>();

    public static synchronized void putTeamMember(TeamMember member) {
        members.put(member.getTid() + "|" + member.getAccount(), member);
    }

    public static synchronized ResultInfo<TeamMember> queryTeamMember(String teamId, String account) {
        return new ResultInfo<>(members.get(teamId + "|" + account));
    }
}
