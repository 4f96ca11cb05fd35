package ads;

import app.config3.ConfigFlags;

/** The host the app's HTTPS client accepts: the host of the server's base URL, taken from its setting. */
public final class Ad {
    public static final String allowedHost = java.net.URI.create(ConfigFlags.label).getHost();

    private Ad() {
    }
}
