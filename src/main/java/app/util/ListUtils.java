package app.util;

import java.util.List;

/** List access that answers null past the end instead of failing. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T get(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
