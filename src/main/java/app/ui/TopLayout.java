package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container at the top of the purchase dialogs.
 */
public class TopLayout extends FrameLayout {

    public TopLayout(Context context) {
        super(context);
    }

    public TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
