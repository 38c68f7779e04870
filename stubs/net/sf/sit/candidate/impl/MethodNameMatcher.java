// Stand-in for the Service Invocation Tool (net.sf.sit).
package net.sf.sit.candidate.impl;

import java.lang.reflect.Method;

/**
 * Matches methods of equal name and number of parameters.
 */
public class MethodNameMatcher {

    public boolean matches(Method facadeMethod, Method providerMethod) {
        return facadeMethod.getName().equals(providerMethod.getName())
            && facadeMethod.getParameterTypes().length == providerMethod.getParameterTypes().length;
    }
}
