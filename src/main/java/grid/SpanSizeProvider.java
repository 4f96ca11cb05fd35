package grid;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

/** The adapter library's grid span lookup, under the name the profile grids use. */
public interface SpanSizeProvider extends GridSpanSizeLookup {
}
