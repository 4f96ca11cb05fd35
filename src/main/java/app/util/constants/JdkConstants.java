/*
 * Deprecated holder for sixteen empty annotation types that carry no members or retention
 * settings, so they work only as names to annotate with.
 */
package app.util.constants;

@Deprecated
public final class JdkConstants { // not instantiatable

    public JdkConstants() {
        // Throwing makes every instantiation fail at run time, reflection included, even though
        // the constructor is public.
        throw new AssertionError("JdkConstants should not be instantiated");
    }

    public @interface Mode {
    }

    public @interface Priority {
    }

    public @interface Level {
    }

    public @interface Status {
    }

    public @interface Kind {
    }

    public @interface Scope {
    }

    public @interface Phase {
    }

    public @interface Option {
    }

    public @interface Target2 {
    }

    public @interface Format {
    }

    public @interface Source {
    }

    public @interface Flavor {
    }

    public @interface Layout {
    }

    public @interface Rank {
    }

    public @interface Stage {
    }

    public @interface Channel {
    }

    public @interface Pattern2 {
    }
}
