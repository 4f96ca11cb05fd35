/*
 * Declares an empty class with no fields or methods.
 */
package com.calvodor.nayo.lib.mvp;

public class MvpHelper {
}
