/*
 * Implements ClientFactory by returning whatever HttpClient BaseApplication.buildRefreshHeader
 * builds for the given context and refresh layout; the class keeps no fields.
 */
package app.bootstrap;

import android.content.Context;

import com.calvodor.nayo.lib.BaseApplication;

import creator.ClientFactory;
import refresh.HttpClient;
import refresh.RefreshLayout;

public final class HttpClientFactory implements ClientFactory {
    public HttpClientFactory() {}

    @Override
    public HttpClient createClient(Context context, RefreshLayout layout) {
        return BaseApplication.buildRefreshHeader(context, layout);
    }

    public HttpClientFactory(int ignored) {}
}
