/*
 * Declares an empty final class with no members or behavior.
 */
package com.calvodor.nayo.utils;

public final class EmptyHolder {}
