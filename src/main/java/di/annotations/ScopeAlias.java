/*
 * Runtime marker annotation that is itself marked ScopeType; it has no @Target, so Java allows it
 * on declarations generally.
 */
package di.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import scope.ScopeType;

@ScopeType
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopeAlias {}
