/*
 * Holds title and subTitle strings, a list of avatar strings, a list of MarketingButton entries
 * and a nested ChatPageConfig.AfterVipPopBean as a serializable bean. Each setter stores its
 * argument as given and each getter returns that reference, so unset fields are null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class VipPopBean implements Serializable {
    /**
     * Its type is nested in ChatPageConfig, so that class must stay available for this bean to
     * compile.
     */
    private ChatPageConfig.AfterVipPopBean afterVipPop;
    private List<String> avatars;
    private List<MarketingButton> buttons;
    private String subTitle;
    private String title;

    public ChatPageConfig.AfterVipPopBean getAfterVipPop() {
        return this.afterVipPop;
    }

    public List<String> getAvatars() {
        return this.avatars;
    }

    public List<MarketingButton> getButtons() {
        return this.buttons;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAfterVipPop(ChatPageConfig.AfterVipPopBean afterVipPopBean) {
        this.afterVipPop = afterVipPopBean;
    }

    public void setAvatars(List<String> list) {
        this.avatars = list;
    }

    public void setButtons(List<MarketingButton> list) {
        this.buttons = list;
    }

    public void setSubTitle(String str) {
        this.subTitle = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
