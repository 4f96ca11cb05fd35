/*
 * Holds configuration for a login and registration screen: country codes, page text, a
 * registration type, per-sex picture counts and two display flags. The only logic is
 * getCountryFullShow in CountryCodesBean, which builds a display string from an entry's emoji and
 * numeric code; everything else is plain storage.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import app.bootstrap.TextPairHelper;

public class LoginConfig implements Serializable {
    private List<CountryCodesBean> countryCodes;

    private String loginPageText;
    /**
     * Registration mode as a raw int; no values are defined or checked in this class.
     */
    private int regType;

    /**
     * Picture counts are kept separately for female and male; choosing between them is left to
     * callers.
     */
    private int picNumFemale;

    private int picNumMale;

    private String picText;
    private boolean showSchool;
    private boolean showRelation;

    public List<CountryCodesBean> getCountryCodes() {
        return countryCodes;
    }

    public void setCountryCodes(List<CountryCodesBean> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public String getLoginPageText() {
        return loginPageText;
    }

    public void setLoginPageText(String loginPageText) {
        this.loginPageText = loginPageText;
    }

    public int getRegType() {
        return regType;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public int getPicNumFemale() {
        return picNumFemale;
    }

    public void setPicNumFemale(int picNumFemale) {
        this.picNumFemale = picNumFemale;
    }

    public int getPicNumMale() {
        return picNumMale;
    }

    public void setPicNumMale(int picNumMale) {
        this.picNumMale = picNumMale;
    }

    public String getPicText() {
        return picText;
    }

    public void setPicText(String picText) {
        this.picText = picText;
    }

    public boolean isShowSchool() {
        return showSchool;
    }

    public void setShowSchool(boolean showSchool) {
        this.showSchool = showSchool;
    }

    public boolean isShowRelation() {
        return showRelation;
    }

    public void setShowRelation(boolean showRelation) {
        this.showRelation = showRelation;
    }

    /**
     * One selectable country entry; select marks the current choice and this class does not keep
     * it unique across the list.
     */
    public static class CountryCodesBean implements Serializable {
        private boolean select;
        private String countryEmoji;

        private String name;

        private int code;

        private String nameBrief;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCountryEmoji() {
            return countryEmoji;
        }
        /**
         * Builds the label by appending the emoji and a space only when the emoji is non-empty,
         * then the string returned by TextPairHelper.encodePair, then the int code in decimal.
         * With a null emoji and code 44 the result is that returned string followed directly by
         * 44, with no leading space.
         */
        public String getCountryFullShow() {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(countryEmoji)) {
                builder.append(countryEmoji).append(" ");
            }
            builder.append(TextPairHelper.encodePair("", ""))
                    .append(code);
            return builder.toString();
        }

        public void setCountryEmoji(String countryEmoji) {
            this.countryEmoji = countryEmoji;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getNameBrief() {
            return nameBrief;
        }

        public void setNameBrief(String nameBrief) {
            this.nameBrief = nameBrief;
        }
    }
}
