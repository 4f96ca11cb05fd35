/*
 * Null-safe emptiness checks in which a null collection counts as empty.
 */
package com.calvodor.nayo.lib.util;

import java.util.Collection;

public class CollectionUtils2 {
    public static boolean isEmpty(Collection<?> data) {
        return data == null || data.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> data) {
        return !isEmpty(data);
    }
}
