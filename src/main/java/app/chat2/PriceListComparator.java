/*
 * Wraps PriceListPresenter.comparePrice as a raw Comparator, so BoxTaskItem lists can be sorted
 * with it.
 */
package app.chat2;

import app.chat2.P2PChatFragment.PriceListPresenter;

import com.calvodor.nayo.lib.model.BoxTaskItem;

import java.util.Comparator;

public final class PriceListComparator implements Comparator {
    public PriceListComparator() {
    }

    // The argument is not used.
    public PriceListComparator(int i) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be BoxTaskItem or the cast throws.
        return PriceListPresenter.comparePrice((BoxTaskItem) obj, (BoxTaskItem) obj2);
    }
}
