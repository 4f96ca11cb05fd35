package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A banner of the gift panel (server data). */
public class GiftBanner implements Serializable {
}
