package net.sf.garvaria.service;

import java.util.HashMap;

import net.sf.garvaria.exception.NotInitializedException;
import net.sf.garvaria.factory.Factory;
import net.sf.garvaria.service.sit.CodeTableRefreshingConverter;
import net.sf.sit.SITConfigurer;
import net.sf.sit.candidate.impl.ConfigurableMatcher;
import net.sf.sit.candidate.impl.MatchingSelector;
import net.sf.sit.candidate.impl.MethodNameMatcher;
import net.sf.sit.exception.ExceptionHandler;

import org.dozer.Mapper;

/**
 * Constructs a SIT service API.
 * <p/>
 * Subclasses supply the method overrides used to match service methods to controller methods.
 */
public abstract class ServiceFactoryBase {

    private Factory persistenceFactory;
    private Mapper dozer;
    private ExceptionHandler exceptionHandler;

    public ServiceFactoryBase() {
    }

    public ServiceFactoryBase(Factory persistenceFactory) {
        this.persistenceFactory = persistenceFactory;
    }

    /**
     * Convenience method that performs all of the tedious initialization of the SIT configurer object.
     *
     * @param serviceType     The interface for the service API.
     * @param controllerTypes List of referenced controllers to autowire into the SITConfigurer.
     * @return A fully configured SITConfigurer object.
     */
    protected SITConfigurer createSITConfigurer(Class<?> serviceType, Class<? extends ServiceController>... controllerTypes) {
        // Everything the configurer needs is set before init(). The argument converter is wrapped
        // only after init(), so the wrapper decorates the converter the configurer holds at that
        // point.
        SITConfigurer sc = newSITConfigurer();
        sc.setDozer(dozer);
        sc.addToDozerMappingFileNames("seaf-service-dozer-configuration.xml");
        sc.setFacadeType(serviceType);
        setProviders(sc, controllerTypes);
        setOverrides(sc);
        sc.setExceptionHandler(exceptionHandler);
        sc.init();
        // Add functionality to the SITConfigurer's converter.
        sc.setArgumentsConverter(new CodeTableRefreshingConverter(sc.getArgumentsConverter(), getPersistenceFactory()));
        return sc;
    }

    /**
     * Hook that lets subclasses supply a different SITConfigurer instance.
     */
    protected SITConfigurer newSITConfigurer() {
        return new SITConfigurer();
    }

    private void setOverrides(SITConfigurer sc) {
        // A fresh map on every call, filled only by the subclass. The resulting matcher becomes
        // the configurer's selector.
        HashMap<String, String> overrides = new HashMap<String, String>();
        setMethodOverrides(overrides);
        sc.setSelector(new MatchingSelector(new ConfigurableMatcher(overrides, new MethodNameMatcher())));
    }

    private void setProviders(SITConfigurer sc, Class<? extends ServiceController>... controllerTypes) {
        // An empty controllerTypes array adds no providers and never touches the persistence
        // factory.
        for (int i = 0; i < controllerTypes.length; i++) {
            // Each controller comes from the persistence factory, so an unset factory fails here
            // with NotInitializedException.
            ServiceController controller = getPersistenceFactory().getInstanceOf(controllerTypes[i]);
            sc.addToProviders(controller);
        }
    }

    /**
     * Initializes the map of "class.method" strings to the simple method name for this service implementation. For methods that exist in every service (like
     * the "find" method) add them to the map of overrides first and then add the method name for specific services.
     *
     * @param overrides Map of method overrides to fill in.
     */
    protected abstract void setMethodOverrides(HashMap<String, String> overrides);

    public final Factory getPersistenceFactory() {
        // Fails fast instead of returning null, because callers dereference the factory directly.
        if (null == persistenceFactory) {
            throw new NotInitializedException("Persistence factory was not initialized.");
        }
        return persistenceFactory;
    }

    public final void setPersistenceFactory(Factory persistenceFactory) {
        this.persistenceFactory = persistenceFactory;
    }

    public void setDozer(Mapper dozer) {
        this.dozer = dozer;
    }

    public void setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }
}
