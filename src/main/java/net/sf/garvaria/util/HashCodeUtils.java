package net.sf.garvaria.util;

import java.util.Arrays;

/**
 * Computes hash codes from the values that make up an object's identity, nested arrays by content.
 */
public final class HashCodeUtils {

    public static int hashCodeFor(Object[] values) {
        // Nested arrays hash by content. A null array gives 0.
        return Arrays.deepHashCode(values);
    }
}
