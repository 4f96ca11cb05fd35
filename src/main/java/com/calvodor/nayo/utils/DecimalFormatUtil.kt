/*
 * Formats a number with a DecimalFormat pattern and returns an empty string for null. It uses US
 * symbols, falls back to UK symbols, and falls back again to the default locale's symbols.
 */
@file:JvmName("DecimalFormatUtil")

package com.calvodor.nayo.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun formatNumber(
    number: Number?,
    pattern: String,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String {
    return number?.let {
        // US and UK symbols both use a dot as the decimal separator, so the output ignores the
        // device locale unless both constructors throw.
        val symbols = try {
            DecimalFormatSymbols(Locale.US)
        } catch (e: NullPointerException) {
            try {
                DecimalFormatSymbols(Locale.UK)
            } catch (e: NullPointerException) {
                null
            }
        }

        val decimalFormat = if (symbols != null) {
            DecimalFormat(pattern, symbols)
        } else {
            DecimalFormat(pattern)
        }
        // With the HALF_UP default, 1.25 with pattern "0.0" gives "1.3", where DecimalFormat's
        // HALF_EVEN would give "1.2".
        decimalFormat.roundingMode = roundingMode
        decimalFormat.format(number)
    } ?: ""
}
