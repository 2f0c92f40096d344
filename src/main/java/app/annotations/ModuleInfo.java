/*
 * Type-level annotation carrying a list of module names, empty by default; CLASS retention keeps
 * it in class files but not readable through reflection at runtime.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ModuleInfo {
    public String[] modules() default {};
}
