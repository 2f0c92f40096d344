/*
 * Lists an object's runtime class and every superclass and interface as TypeKeys named after the
 * base key: each class, then its interfaces depth-first, then its superclass.
 */
package reflect;

import java.util.LinkedList;
import java.util.List;

import model.TypeKey;

/**
 * 遍历类型的每个父类及父接口
 */
public class HierarchyCollector implements TypeResolver {

    @Override
    public List<TypeKey> collectTypes(TypeKey c, Object obj) {
        // obj must be non-null; c supplies only the name.
        Class<?> cls = obj.getClass();
        List<TypeKey> result = new LinkedList<>();
        while (cls != null) {
            result.add(new TypeKey(cls, c.name));
            addInterfaces(result, cls, c.name);
            cls = cls.getSuperclass();
        }
        return result;
    }

    public final void addInterfaces(List<TypeKey> result, Class<?> cls, String name) {
        if (cls == null) {
            return;
        }
        Class<?>[] interfaces = cls.getInterfaces();
        for (Class<?> interfaceCls : interfaces) {
            // Skips interfaces already listed (per TypeKey.equals), so shared ones appear once.
            if (!result.contains(new TypeKey(interfaceCls, name))) {
                result.add(new TypeKey(interfaceCls, name));
                addInterfaces(result, interfaceCls, name);
            }
        }
    }
}
