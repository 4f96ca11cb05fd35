/*
 * Response wrapper that extends GuideItem and carries one GuideMessage in a field named data.
 */
package com.calvodor.nayo.model;

public class GuideMsgResponse extends GuideItem {

    private GuideMessage data;

    public GuideMessage getGuideMsg() {
        return data;
    }

    public void setGuideMsg(GuideMessage guideMsg) {
        this.data = guideMsg;
    }
}
