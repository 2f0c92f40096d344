package model;

/**
 * A type and the name it is registered under; two keys are equal when both match.
 */
public final class TypeKey {
    public final Class<?> type;
    public final String name;

    public TypeKey(Class<?> type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeKey)) {
            return false;
        }
        TypeKey other = (TypeKey) o;
        return type == other.type && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return 31 * (type == null ? 0 : type.hashCode()) + (name == null ? 0 : name.hashCode());
    }
}
