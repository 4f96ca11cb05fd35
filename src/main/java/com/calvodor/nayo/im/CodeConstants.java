/*
 * Integer type codes shared by the IM code as interface constants, so each field is implicitly
 * public, static and final. Of these, the attachment parser compares incoming type values only
 * with codeFileTransfer (6) and codeLedBlink (5).
 */
package com.calvodor.nayo.im;

public interface CodeConstants {
    int codeMsgForward = 102;
    int codeLedBlink = 5;
    int codeFileTransfer = 6;
    int codeRoomLeft = 109;
    int codeMsgStatus = 10;
    int codePinnedMsg = 24;
    int codeTypingStatus = 13;
    int codeTeamInvite = 105;
    int codeServerBusy = 10001;
    int codeNetworkError = 10009;
    int codeSessionSticky = 16;
    int codeAuthExpired = 10015;
    int codeMsgEdited = 106;
    int codeMuteState = 11;
    int codeUploadLimit = 10018;
    int codeVoiceCall = 114;
    int codeHistoryFetch = 108;
    int codeBaseOffset = 100;
    int codeDraftSaved = 9;
    int codeMsgDelivered = 25;

    int codeReadReceipt = 17;
    int codeLoginRetry = 10002;
    int codeSyncFailed = 10008;
    /**
     * Equals the negation of codeRevokeMsg, so -110 and 110 are distinct codes.
     */
    int codeMsgWithdrawn = -110;
    int codeRevokeMsg = 110;
    int codeBlockedUser = 26;
}
