/*
 * Method annotation that is kept in class files, but its CLASS retention makes it unreadable by
 * reflection at runtime; both elements are optional.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Pragma {

    String value() default "";

    boolean pure() default false;

}
