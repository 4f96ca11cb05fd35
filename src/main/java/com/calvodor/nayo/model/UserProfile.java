/*
 * Gson model of a user profile: a city name, a nested Geo location, an income name, a profession
 * and three status strings, each bound to the JSON key named in its @SerializedName. Both classes
 * override toString to build a one-line text dump, placing each field value after a fragment
 * returned by DecoderHolder.Messages.decode. Geo is a static nested class, so it serializes and
 * deserializes without a reference to an outer UserProfile.
 */
package com.calvodor.nayo.model;


import com.google.gson.annotations.SerializedName;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import java.io.Serializable;

public class UserProfile implements Serializable {
    @SerializedName("currentCityName")
    private String currentCityName;
    @SerializedName("geo")
    private Geo geo;
    @SerializedName("incomeName")
    private String incomeName;
    @SerializedName("profession")
    private String profession;
    @SerializedName("realPersonAuthStatus")
    private String realPersonAuthStatus;
    @SerializedName("vipStatus")
    private String vipStatus;
    /**
     * Gson binds by the annotation value, so the field can be renamed freely, but the key string
     * must match the JSON exactly.
     */
    @SerializedName("wexinStatus")
    private String wexinStatus;

    public String getCurrentCityName() {
        return this.currentCityName;
    }

    public Geo getGeo() {
        return this.geo;
    }

    public String getIncomeName() {
        return this.incomeName;
    }

    public String getProfession() {
        return this.profession;
    }

    public String getRealPersonAuthStatus() {
        return this.realPersonAuthStatus;
    }

    public String getVipStatus() {
        return this.vipStatus;
    }

    public String getWexinStatus() {
        return this.wexinStatus;
    }

    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setWexinStatus(String wexinStatus) {
        this.wexinStatus = wexinStatus;
    }

    @Override
    public String toString() {
        // Builds the text in a fixed order: profession, realPersonAuthStatus, incomeName,
        // currentCityName, wexinStatus, geo, vipStatus, each preceded by a decoded fragment.
        StringBuilder sb = new StringBuilder();
        StringDecoder stringDecoder = DecoderHolder.Messages;
        sb.append(stringDecoder.decode(new byte[0], new byte[0]));
        // A null field appears as the text null, since StringBuilder.append turns a null reference
        // into those four characters.
        sb.append(this.profession);
        sb.append('\'');
        sb.append(stringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.realPersonAuthStatus);
        sb.append('\'');
        sb.append(stringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.incomeName);
        sb.append('\'');
        sb.append(stringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.currentCityName);
        sb.append('\'');
        sb.append(stringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.wexinStatus);
        sb.append('\'');
        sb.append(stringDecoder.decode(new byte[0], new byte[0]));
        // geo goes through Geo.toString, or appears as null when absent. Unlike the string fields,
        // it is not followed by a closing quote character.
        sb.append(this.geo);
        sb.append(stringDecoder.decode(new byte[0], new byte[0]));
        // The last field ends with the literal '}, so the dump closes with a quote and a brace.
        return sb.append(this.vipStatus).append("'}").toString();
    }

    public static class Geo implements Serializable {
        @SerializedName("fragment")
        private String fragment;
        @SerializedName("geohash")
        private String geohash;
        /**
         * lat and lon are primitive doubles, so a missing key leaves 0.0, which cannot be told
         * apart from a real zero coordinate.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lon")
        private double lon;

        public String getFragment() {
            return this.fragment;
        }

        public String getGeohash() {
            return this.geohash;
        }

        public double getLat() {
            return this.lat;
        }

        public double getLon() {
            return this.lon;
        }

        public void setFragment(String fragment) {
            this.fragment = fragment;
        }

        public void setGeohash(String geohash) {
            this.geohash = geohash;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            StringDecoder stringDecoder = DecoderHolder.Messages;
            sb.append(stringDecoder.decode(new byte[0], new byte[0]));
            // Doubles are appended in their own string form, for example 31.5 stays 31.5, and are
            // not wrapped in quotes, unlike geohash and fragment.
            sb.append(this.lat);
            sb.append(stringDecoder.decode(new byte[0], new byte[0]));
            sb.append(this.lon);
            sb.append(stringDecoder.decode(new byte[0], new byte[0]));
            sb.append(this.geohash);
            sb.append('\'');
            sb.append(stringDecoder.decode(new byte[0], new byte[0]));
            // fragment closes the dump with '}, the same ending as the outer toString.
            return sb.append(this.fragment).append("'}").toString();
        }
    }
}
