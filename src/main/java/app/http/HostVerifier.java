/*
 * Hostname verifier for TLS connections that defers every decision to
 * RetrofitWrapper.isAllowedHost, passing the hostname and the session.
 */
package app.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class HostVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return RetrofitWrapper.isAllowedHost(hostname, session);
    }
}
