// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

public interface NimUserInfo extends UserInfo {
    String getExtension();

    GenderEnum getGenderEnum();
}
