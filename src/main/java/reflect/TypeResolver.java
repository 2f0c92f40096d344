/*
 * Maps a base key and an object to the TypeKeys they resolve to.
 */
package reflect;

import java.util.List;

import model.TypeKey;

public interface TypeResolver {
    List<TypeKey> collectTypes(TypeKey baseClass, Object object);
}
