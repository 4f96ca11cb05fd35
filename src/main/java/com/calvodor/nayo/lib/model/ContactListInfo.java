/*
 * Pairs a show flag with a list of PhoneContactInfo entries; the flag and the list are set
 * separately, so a true flag may come with a null or empty list.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class ContactListInfo implements Serializable {
    private boolean showContact;
    private List<PhoneContactInfo> contactInfos;

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    public List<PhoneContactInfo> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(List<PhoneContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }
}
