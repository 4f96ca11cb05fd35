/*
 * Runtime-retained type annotation carrying two class arrays, modules and dependencies, both empty
 * by default. It also nests two member-less marker annotations for types, which reflection can
 * read at runtime.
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
public @interface ComponentDef {

    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};

    @Documented
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface ModuleScope {

    }

    @Documented
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface ComponentScope {
    }
}
