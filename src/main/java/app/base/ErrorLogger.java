package app.base;

import app.bootstrap.TextPairHelper;

public final class ErrorLogger {
    /**
     * Log lỗi dưới dạng hai cặp key/value kèm exception.
     */
    public static void logErrors(String k1,String v1,String k2,String v2,Exception e) {
        final String k1n = k1;
        final String v1n = v1;
        final String k2n = k2;
        final String v2n = v2;
        // Ghi log
        TextPairHelper.encodePair(k1n, v1n);
        TextPairHelper.encodePair(k2n, v2n);
        e.toString();
    }
}
