package app.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bindings name the touch-keeping list under app.ui; it is widget.TouchRecyclerView.
 */
public class TouchRecyclerView extends widget.TouchRecyclerView {

    public TouchRecyclerView(Context context) {
        super(context);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
