package com.calvodor.nayo.lib.util;

/**
 * Marker type taken by one of the ActivityStack constructors.
 */
public final class ConstructorMarker {
}
