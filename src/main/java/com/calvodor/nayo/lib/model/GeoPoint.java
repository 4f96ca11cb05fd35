package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A place on the map (server data). */
public class GeoPoint implements Serializable {
}
