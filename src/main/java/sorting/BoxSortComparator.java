package sorting;

import com.calvodor.nayo.model.BoxItem;

import java.util.Comparator;

/** Puts the filled spicy box slots before the empty ones. */
public class BoxSortComparator implements Comparator<BoxItem> {
    public BoxSortComparator() {
    }

    public BoxSortComparator(int flag) {
    }

    @Override
    public int compare(BoxItem a, BoxItem b) {
        return Integer.compare(b.getBlank(), a.getBlank());
    }
}
