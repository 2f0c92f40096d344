/*
 * Resolves only the given key: a one-element list holding c, with obj ignored.
 */
package reflect;

import java.util.LinkedList;
import java.util.List;

import model.TypeKey;

/**
 * 只取自已的类型，不去遍历其父类及父接口
 */
public class SelfTypeResolver implements TypeResolver {
    @Override
    public List<TypeKey> collectTypes(TypeKey c, Object obj) {
        List<TypeKey> result = new LinkedList<>();
        result.add(c);
        return result;
    }
}
