/*
 * Runtime-retained type annotation listing two class arrays, subcomponents and includes, each
 * empty unless given in the annotation.
 */
package di.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleGraph {

    Class<?>[] subcomponents() default {};

    Class<?>[] includes() default {};
}
