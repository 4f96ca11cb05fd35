/*
 * A classic load-more footer that changes how the finish step behaves once the no-more-data state
 * is set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LoadFooter extends ClassicsFooter {

    public LoadFooter(Context context) {
        super(context);
    }

    public LoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // In the no-more-data state, this replaces the title with the nothing-more text after
        // super handles the finish. It returns a delay of 0, so the footer is not held for
        // mFinishDuration.
        if (mNoMoreData) {
            mTitleText.setText(mTextNothing);
            return 0;
        }
        return mFinishDuration;
    }
}
