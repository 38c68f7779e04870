/*
 * Wraps another converter: it first delegates the conversion, then, when the result is an Entity,
 * runs a code table property refresher over it using the stored factory. The refresher is created
 * on first use unless one is injected. ServiceFactoryBase installs this class around the SIT
 * configurer's own converter after init.
 */
package net.sf.garvaria.service.sit;

import net.sf.garvaria.factory.Factory;
import net.sf.garvaria.persistence.Entity;
import net.sf.garvaria.persistence.util.CodeTablePropertyRefresher;
import net.sf.sit.values.Converter;

/**
 * Converter that wraps another converter and calls the entity property refresher after static converter is done.
 * <p/>
 * Well, actually this class is just a modified decorator.
 */

public class CodeTableRefreshingConverter implements Converter {

    private final Converter backingConverter;
    private final Factory controllerFactory;
    private CodeTablePropertyRefresher refresher;

    public CodeTableRefreshingConverter(Converter backingConverter, Factory controllerFactory) {
        this.backingConverter = backingConverter;
        this.controllerFactory = controllerFactory;
    }

    @Override
    public <TT> TT convert(Class<TT> targetType, Object sourceValue, Class<?> targetComponentTypeHint) {
        TT converted = backingConverter.convert(targetType, sourceValue, targetComponentTypeHint);
        // Tests the runtime class of the result, not targetType, so null results pass through
        // untouched.
        if (null != converted && Entity.class.isAssignableFrom(converted.getClass())) {
            // Sets the factory on every call, so an injected refresher also uses this converter's
            // factory.
            getRefresher().setControllerFactory(controllerFactory);
            getRefresher().refresh((Entity<?>) converted);
        }
        return converted;
    }

    public CodeTablePropertyRefresher getRefresher() {
        if (null == refresher) {
            refresher = new CodeTablePropertyRefresher();
        }
        return refresher;
    }

    public void setRefresher(CodeTablePropertyRefresher refresher) {
        this.refresher = refresher;
    }

	public Converter getBackingConverter() {
		return backingConverter;
	}

	public Factory getControllerFactory() {
		return controllerFactory;
	}
}
