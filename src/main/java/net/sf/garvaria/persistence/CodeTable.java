package net.sf.garvaria.persistence;

/**
 * A persistent code table entry, such as an option of a drop box, identified by its code.
 */
public interface CodeTable {

    /**
     * The code alone identifies the entry. The refresher looks up the persisted entry by this
     * value.
     */
    String getCode();

    void setCode(String code);
}
