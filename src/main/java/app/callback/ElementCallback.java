package app.callback;

import kotlin.jvm.functions.Function1;

/** A callback handed each loaded element in turn (a Kotlin one-argument function). */
@SuppressWarnings("rawtypes")
public interface ElementCallback extends Function1 {
}
