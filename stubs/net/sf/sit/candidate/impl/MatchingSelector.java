// Stand-in for the Service Invocation Tool (net.sf.sit).
package net.sf.sit.candidate.impl;

import java.lang.reflect.Method;

/**
 * Selects the public provider method that the matcher accepts for a facade method.
 */
public class MatchingSelector {

    private final ConfigurableMatcher matcher;

    public MatchingSelector(ConfigurableMatcher matcher) {
        this.matcher = matcher;
    }

    public Method select(Method facadeMethod, Object provider) {
        for (Method method : provider.getClass().getMethods()) {
            if (matcher.matches(facadeMethod, method)) {
                return method;
            }
        }
        return null;
    }
}
