/*
 * Runtime-retained method qualifier carrying a class, so injection can tell apart bindings of the
 * same type by that class.
 */
package annotations.ads;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@javax.inject.Qualifier
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassTarget {
    Class<?> value();
}
