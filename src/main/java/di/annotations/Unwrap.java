/*
 * Meta-annotation that may be placed only on annotation types, kept at runtime, with one boolean,
 * unwrapValue, that is true unless set to false.
 */
package di.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Unwrap {
  boolean unwrapValue() default true;
}
