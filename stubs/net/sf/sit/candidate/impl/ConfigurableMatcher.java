// Stand-in for the Service Invocation Tool (net.sf.sit).
package net.sf.sit.candidate.impl;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Matches the provider method named by the override of "FacadeSimpleName.methodName", else asks the fallback matcher.
 */
public class ConfigurableMatcher {

    private final Map<String, String> overrides;
    private final MethodNameMatcher fallback;

    public ConfigurableMatcher(Map<String, String> overrides, MethodNameMatcher fallback) {
        this.overrides = overrides;
        this.fallback = fallback;
    }

    public boolean matches(Method facadeMethod, Method providerMethod) {
        String name = overrides.get(facadeMethod.getDeclaringClass().getSimpleName() + "." + facadeMethod.getName());
        if (null == name) {
            return fallback.matches(facadeMethod, providerMethod);
        }
        return name.equals(providerMethod.getName());
    }
}
