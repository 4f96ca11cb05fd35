/*
 * Lazily created process-wide holder for two callbacks: a HeaderProvider, whose map
 * NetworkInterceptors adds to each request as query parameters, and a LoadCallback for reporting a
 * code and a message.
 */
package app.http;

import java.util.Map;

public class CacheConfig {
    public static CacheConfig instance;

    public HeaderProvider headerProvider;

    public LoadCallback listener;

    /**
     * Creates the instance on the first call under the class lock; later calls return that same
     * object unless the public instance field is reassigned.
     */
    public static CacheConfig getInstance() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    public CacheConfig() {
    }

    public HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    public void setHeaderProvider(HeaderProvider provider) {
        headerProvider = provider;
    }

    public LoadCallback getListener() {
        return listener;
    }

    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    public interface HeaderProvider {
        /**
         * The returned map may be null; getExtraParams passes it on unchanged, and addQueryParams
         * then adds no parameters.
         */
        Map<String, String> getHeaders();
    }

    public interface LoadCallback {
        void onResult(int code, String msg);
    }
}
