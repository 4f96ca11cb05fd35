/*
 * Holds a content string and a num string that travel both through Java serialization and through
 * an Android Parcel. writeToParcel writes the two strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.calvodor.nayo.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ParcelableContent implements Serializable, Parcelable {

    /**
     * The Parcelable machinery calls this creator to rebuild instances; createFromParcel sends
     * each call to the Parcel constructor.
     */
    public static final Creator<ParcelableContent> CREATOR = new Creator<ParcelableContent>() {
        @Override
        public ParcelableContent createFromParcel(Parcel in) {
            return new ParcelableContent(in);
        }

        @Override
        public ParcelableContent[] newArray(int size) {
            return new ParcelableContent[size];
        }
    };

    private String content;

    private String num;

    /**
     * The only constructor, so an instance can only be made from a Parcel. Reads must match the
     * write order in writeToParcel, content then num, or the two values swap.
     */
    public ParcelableContent(Parcel in) {
        this.content = in.readString();
        this.num = in.readString();
    }

    public String getContent() {
        return this.content;
    }

    public String getNum() {
        return this.num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; only two strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.num);
    }
}
