package net.sf.garvaria.persistence.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import net.sf.garvaria.factory.Factory;
import net.sf.garvaria.persistence.CodeTable;
import net.sf.garvaria.persistence.CodeTableFinder;
import net.sf.garvaria.persistence.Entity;

/**
 * Replaces the code tables of an entity, which hold only a code after mapping, with the persisted code tables of the same code.
 */
public class CodeTablePropertyRefresher {

    /**
     * Must be set before refresh meets a non-null code table property, or that call fails with a
     * NullPointerException.
     */
    private Factory controllerFactory;

    public void setControllerFactory(Factory controllerFactory) {
        this.controllerFactory = controllerFactory;
    }

    public void refresh(Entity<?> entity) {
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(entity.getClass()).getPropertyDescriptors()) {
                // Only properties with both a getter and a setter, whose declared type is a
                // CodeTable, are replaced.
                if (null != property.getReadMethod() && null != property.getWriteMethod() && CodeTable.class.isAssignableFrom(property.getPropertyType())) {
                    CodeTable codeTable = (CodeTable) property.getReadMethod().invoke(entity);
                    // A null property is left as it is and needs no finder.
                    if (null != codeTable) {
                        CodeTableFinder finder = controllerFactory.getInstanceOf(CodeTableFinder.class);
                        // The finder's result is written even when it is null, so an unknown code
                        // clears the property.
                        property.getWriteMethod().invoke(entity, finder.find(property.getPropertyType().asSubclass(CodeTable.class), codeTable.getCode()));
                    }
                }
            }
        }
        catch (IntrospectionException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot refresh " + entity, e);
        }
    }
}
