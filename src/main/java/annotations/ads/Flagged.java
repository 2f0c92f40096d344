/*
 * Runtime-retained marker annotation for methods that holds no value and, unlike the others in
 * this package, is not a qualifier.
 */
package annotations.ads;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Flagged {
}
