/*
 * Declares an empty, deprecated Serializable class with no fields or behavior.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

@Deprecated
public class LegacyPlaceholder implements Serializable {

}
