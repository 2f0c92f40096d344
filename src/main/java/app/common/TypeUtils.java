/*
 * Reads one type argument from the generic superclass of an object's runtime class by reflection.
 */
package app.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

    public static Class<?> getGenericClass(Object obj) {
        return getGenericClassAt(obj, 0);
    }

    public static Class<?> getGenericClassAt(Object obj, int pos) {
        //通过反射获得泛型对象的运行时类型信息
        Type genType = obj.getClass().getGenericSuperclass();

        //取出父类声明时<>里的实际类型参数
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();

        // For class Foo extends Base<String, Integer>, pos 1 gives Integer.class. A
        // non-parameterized superclass, an argument that is not a plain Class, or an out-of-range
        // pos throws.
        return (Class<?>) params[pos];
    }
}
