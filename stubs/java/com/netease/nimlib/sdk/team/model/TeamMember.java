// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface TeamMember extends Serializable {
    String getTid();

    String getAccount();
}
