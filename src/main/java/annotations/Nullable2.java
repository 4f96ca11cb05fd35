package annotations;

import java.lang.annotation.Documented;

/** Marks a value that may be null. */
@Documented
public @interface Nullable2 {
}
