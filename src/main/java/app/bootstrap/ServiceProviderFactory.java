/*
 * Implements ProviderFactory by returning whatever ServiceProvider
 * BaseApplication.createRefreshFooter builds for the given context and refresh layout; the class
 * keeps no fields.
 */
package app.bootstrap;

import android.content.Context;

import com.calvodor.nayo.lib.BaseApplication;

import creator.ProviderFactory;
import refresh.RefreshLayout;
import refresh.ServiceProvider;

public final class ServiceProviderFactory implements ProviderFactory {
    public ServiceProviderFactory() {}

    @Override
    public ServiceProvider createProvider(Context context, RefreshLayout layout) {
        return BaseApplication.createRefreshFooter(context, layout);
    }

    public ServiceProviderFactory(int ignored) {}
}
