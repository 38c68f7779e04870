package net.sf.garvaria.factory;

/**
 * Hands out instances of the requested types.
 */
public interface Factory {

    <T> T getInstanceOf(Class<T> type);
}
