package annotation;

/** Marks a value that may be null (the name some callers write out in full; same as annotations.Nullable2). */
public @interface Nullable2 {
}
