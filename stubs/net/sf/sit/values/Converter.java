// Stand-in for the Service Invocation Tool (net.sf.sit).
package net.sf.sit.values;

/**
 * Converts a value to a target type.
 */
public interface Converter {

    <TT> TT convert(Class<TT> targetType, Object sourceValue, Class<?> targetComponentTypeHint);
}
