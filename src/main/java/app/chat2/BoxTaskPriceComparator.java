/*
 * Wraps P2PChatFragment.comparePrice as a raw Comparator, so BoxTaskItem lists can be sorted by
 * price.
 */
package app.chat2;

import com.calvodor.nayo.lib.model.BoxTaskItem;

import java.util.Comparator;

public final class BoxTaskPriceComparator implements Comparator {
    public BoxTaskPriceComparator() {
    }

    // The argument is not used.
    public BoxTaskPriceComparator(int i) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be BoxTaskItem or the cast throws.
        return P2PChatFragment.comparePrice((BoxTaskItem) obj, (BoxTaskItem) obj2);
    }
}
