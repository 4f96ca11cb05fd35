/*
 * A Builder takes the application and a handler, build() copies them into a holder with final
 * fields, and initialize stores that holder in a static field that get() returns. get() gives null
 * until initialize has run, and a later call replaces the earlier holder.
 */
package startup;

import android.app.Application;

import handlers.DefaultHandler;

/** Holds the start-up components' settings (the application and the handler they report to). */
public final class ComponentInitializer {

    private static ComponentInitializer current;

    public final Application application;
    public final DefaultHandler handler;

    private ComponentInitializer(Builder builder) {
        this.application = builder.application;
        this.handler = builder.handler;
    }

    public static void initialize(ComponentInitializer initializer) {
        current = initializer;
    }

    public static ComponentInitializer get() {
        return current;
    }

    public static final class Builder {
        public final Application application;
        public DefaultHandler handler;

        public Builder(Application application) {
            this.application = application;
        }

        public ComponentInitializer build() {
            return new ComponentInitializer(this);
        }
    }
}
