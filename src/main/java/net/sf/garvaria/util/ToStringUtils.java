package net.sf.garvaria.util;

/**
 * Builds the text {@code SimpleName[name=value, ...]} of an object; {@code super} comes first when the superclass isn't Object.
 */
public class ToStringUtils {

    private final String typeName;
    private final StringBuilder properties = new StringBuilder();

    public ToStringUtils(Class<?> type, String superToString) {
        typeName = type.getSimpleName();
        // Only direct subclasses of Object leave out super, whose text would add nothing but class
        // name and hash.
        if (!Object.class.equals(type.getSuperclass())) {
            addProperty("super", superToString);
        }
    }

    public void addProperty(String name, Object value) {
        // The separator goes only between properties, e.g. Person[name=Ann] and then
        // Person[name=Ann, age=3].
        if (0 != properties.length()) {
            properties.append(", ");
        }
        properties.append(name).append('=').append(value);
    }

    public String toString() {
        return typeName + "[" + properties + "]";
    }
}
