package net.sf.garvaria.service.dozer;

import net.sf.garvaria.factory.Factory;
import net.sf.garvaria.factory.impl.DefaultInstantiatingFactory;
import net.sf.garvaria.persistence.CodeTable;

import org.dozer.CustomConverter;

/**
 * Converter class to translate between simple String fields and a persistence API class that describes a code table object for populated drop boxes.
 */
public class StringToCodeTableConverter implements CustomConverter {

    /**
     * Used unless setCodeTableFactory replaces it.
     */
    private Factory codeTableFactory = new DefaultInstantiatingFactory();

    public void setCodeTableFactory(Factory codeTableFactory) {
        this.codeTableFactory = codeTableFactory;
    }

    /**
     * Converts a String to a code table, or a code table to its String code.
     *
     * @param dest          This instance is not used.
     * @param src           Value to be converted.
     * @param destClass     Class of the target; a code table class to instantiate, or String.
     * @param srcClass      Class of the value to be converted.
     * @return {@code CodeTable} instantiated from the code table factory, the code of the source code table, or null if no conversion was performed.
     */
    public Object convert(Object dest, Object src, Class destClass, Class srcClass) {
        // A null source yields null in either direction, before any class check.
        if (null == src) {
            return null;
        }
        else if (String.class.isAssignableFrom(srcClass) && CodeTable.class.isAssignableFrom(destClass)) {
            // Conversion from String to CodeTable
            CodeTable codeTable = (CodeTable) codeTableFactory.getInstanceOf(destClass);
            // Only the code is set. Other fields keep whatever the factory-created instance holds.
            codeTable.setCode((String) src);
            return codeTable;
        }
        else if (CodeTable.class.isAssignableFrom(srcClass) && String.class.isAssignableFrom(destClass)) {
            return ((CodeTable) src).getCode();
        }
        // Any other pair of source and destination classes falls through to null, as does a null
        // source.
        return null;    //Conversion not performed
    }
}
