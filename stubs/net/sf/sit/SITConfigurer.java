// Stand-in for the Service Invocation Tool (net.sf.sit).
package net.sf.sit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import net.sf.sit.candidate.impl.MatchingSelector;
import net.sf.sit.exception.ExceptionHandler;
import net.sf.sit.values.Converter;

import org.dozer.DozerBeanMapper;
import org.dozer.Mapper;

/**
 * Builds a facade that hands each call to a matching provider method; converts values by Dozer by default.
 */
public class SITConfigurer implements InvocationHandler, Converter {

    private Mapper dozer;
    private final List<String> dozerMappingFileNames = new ArrayList<String>();
    private Class<?> facadeType;
    private final List<Object> providers = new ArrayList<Object>();
    private MatchingSelector selector;
    private ExceptionHandler exceptionHandler;
    private Converter argumentsConverter;
    private Object facade;

    public void setDozer(Mapper dozer) {
        this.dozer = dozer;
    }

    public void addToDozerMappingFileNames(String fileName) {
        dozerMappingFileNames.add(fileName);
    }

    public void setFacadeType(Class<?> facadeType) {
        this.facadeType = facadeType;
    }

    public void addToProviders(Object provider) {
        providers.add(provider);
    }

    public void setSelector(MatchingSelector selector) {
        this.selector = selector;
    }

    public void setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    public void init() {
        if (null == dozer) {
            dozer = new DozerBeanMapper(dozerMappingFileNames);
        }
        argumentsConverter = this;
        facade = Proxy.newProxyInstance(facadeType.getClassLoader(), new Class<?>[] {facadeType}, this);
    }

    public <TT> TT convert(Class<TT> targetType, Object sourceValue, Class<?> targetComponentTypeHint) {
        if (null == sourceValue || targetType.isInstance(sourceValue)) {
            return targetType.cast(sourceValue);
        }
        return dozer.map(sourceValue, targetType);
    }

    public Object invoke(Object proxy, Method facadeMethod, Object[] args) throws Throwable {
        for (Object provider : providers) {
            Method method = selector.select(facadeMethod, provider);
            if (null != method) {
                Class<?>[] types = method.getParameterTypes();
                Object[] arguments = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    arguments[i] = argumentsConverter.convert(types[i], args[i], null);
                }
                try {
                    return convert(facadeMethod.getReturnType(), method.invoke(provider, arguments), null);
                }
                catch (InvocationTargetException e) {
                    throw null == exceptionHandler ? e.getCause() : exceptionHandler.handle(e.getCause());
                }
            }
        }
        throw new UnsupportedOperationException("No provider serves " + facadeMethod);
    }

    public Converter getArgumentsConverter() {
        return argumentsConverter;
    }

    public void setArgumentsConverter(Converter argumentsConverter) {
        this.argumentsConverter = argumentsConverter;
    }

    public Object getFacade() {
        return facade;
    }
}
