package net.sf.garvaria.persistence;

/**
 * Finds the persisted code table of a type by its code; implemented by the persistence layer.
 */
public interface CodeTableFinder {

    <T extends CodeTable> T find(Class<T> codeTableType, String code);
}
