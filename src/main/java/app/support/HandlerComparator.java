/*
 * Comparator that casts both arguments to HandlerEntry and leaves the ordering to
 * DismissableDialog.compareEntries, so any other type throws ClassCastException.
 */
package app.support;

import java.util.Comparator;

public final class HandlerComparator implements Comparator {

    public HandlerComparator() {}

    @Override
    public final int compare(Object first, Object second) {
        return DismissableDialog.compareEntries((HandlerEntry) first, (HandlerEntry) second);
    }

    public HandlerComparator(int i) {}
}
