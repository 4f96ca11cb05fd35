package com.calvodor.nayo.lib.model;

/** A group of tags the tag picker offers (its type and its tag names); the same fields as TaggedImage. */
public class TagGroup extends TaggedImage {
}
