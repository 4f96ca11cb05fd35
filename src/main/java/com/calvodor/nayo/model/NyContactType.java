package com.calvodor.nayo.model;

/** The kind of row in the contact list: a plain contact or the "view all" row of a filter. */
public enum NyContactType {
    Normal, FILTER_VIEW_ALL
}
