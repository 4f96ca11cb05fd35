// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
