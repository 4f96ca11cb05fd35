// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.FaceStatusNewEnum: the liveness statuses called.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout,
    FaceLivenessActionCodeTimeout
}
