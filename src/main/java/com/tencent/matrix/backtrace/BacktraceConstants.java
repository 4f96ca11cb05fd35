/*
 * Final class with no members; it declares no constants or methods.
 */
package com.tencent.matrix.backtrace;

public final class BacktraceConstants {
}
