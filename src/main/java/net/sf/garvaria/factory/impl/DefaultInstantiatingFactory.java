package net.sf.garvaria.factory.impl;

import net.sf.garvaria.factory.Factory;

/**
 * Factory that creates a new instance of each requested type through its no-argument constructor.
 */
public class DefaultInstantiatingFactory implements Factory {

    public <T> T getInstanceOf(Class<T> type) {
        try {
            // Each call builds a new instance. An interface, an abstract type or a missing or
            // inaccessible no-argument constructor ends in IllegalStateException.
            return type.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate " + type.getName(), e);
        }
    }
}
