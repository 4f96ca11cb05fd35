package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import refresh.RefreshLayout;

public class LoadFooter extends ClassicsFooter {

    public LoadFooter(Context context) {
        super(context);
    }

    public LoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int pTk9rQy4nHb6(@NonNull RefreshLayout layout, boolean success) {
        super.pTk9rQy4nHb6(layout, success);
        if (tCz5yFq1nLs9) {
            vJr9cKj6yXp1.setText(rLk4oRj2aXq8);
            return 0;
        }
        return tWz9oPv7dKc4;
    }
}
