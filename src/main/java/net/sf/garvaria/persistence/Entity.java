package net.sf.garvaria.persistence;

/**
 * A persistent object identified by a key of type K.
 */
public interface Entity<K> {

}
