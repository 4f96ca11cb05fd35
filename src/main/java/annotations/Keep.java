package annotations;

import java.lang.annotation.Documented;

/** Marks code to be kept as written (not renamed or removed by a shrinker). */
@Documented
public @interface Keep {
}
