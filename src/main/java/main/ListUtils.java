package main;

import java.util.List;

/** List helpers for the visitor list. */
public final class ListUtils {

    private ListUtils() {
    }

    /** The n-th element from the end (1 = the last one), or null when there is none. */
    public static <T> T getFromEnd(List<T> list, int n) {
        if (list == null || n < 1 || list.size() < n) {
            return null;
        }
        return list.get(list.size() - n);
    }
}
