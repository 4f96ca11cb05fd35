/*
 * Implements Initializer by forwarding the context and refresh layout to
 * BaseApplication.initRefreshLayout; the class keeps no fields.
 */
package app.bootstrap;

import android.content.Context;

import com.calvodor.nayo.lib.BaseApplication;

import creator.Initializer;
import refresh.RefreshLayout;

public final class ContextInitializer implements Initializer {
    public ContextInitializer() {}

    @Override
    public void initialize(Context context, RefreshLayout layout) {
        BaseApplication.initRefreshLayout(context, layout);
    }

    public ContextInitializer(int ignored) {}
}
