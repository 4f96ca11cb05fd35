/*
 * Sorts instrument data by casting both arguments to InstrumentData and delegating to
 * InstrumentSorter.Companion.compareData; passing any other type throws ClassCastException.
 */
package app.instrument.sort;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

public final class InstrumentDataComparator implements Comparator
{
    @Override
    public final int compare(java.lang.Object first, java.lang.Object second)
    {
        return InstrumentSorter.Companion.compareData((InstrumentData) first, (InstrumentData) second);
    }
}
