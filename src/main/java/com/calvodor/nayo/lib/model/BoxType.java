package com.calvodor.nayo.lib.model;

/** Kinds of box, sent by name. */
public enum BoxType {
    ALL, SPICY_BOX, CHALLENGE_BOX, RANDOM_BOX
}
