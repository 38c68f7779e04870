/*
 * Holds one page of results from a paged lookup: a page descriptor plus the entities on that page.
 * Entities can be set as a whole collection or added one at a time through addToValues, which
 * creates the list on first use. Equality and hashing are both built from the array returned by
 * businessKeyValues.
 */
package net.sf.garvaria.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import net.sf.garvaria.common.PagedInfo;
import net.sf.garvaria.persistence.Entity;
import net.sf.garvaria.util.HashCodeUtils;
import net.sf.garvaria.util.ToStringUtils;

/**
 * Houses the results of finding paged results in a service layer.
 */
public class PagedControllerResult {
    private PagedInfo pagedInfo;
    private Collection<Entity<?>> values;


    public PagedControllerResult() {
    }

    /**
     * Goes through the setters, which are final, so a subclass cannot override them and run its
     * code on a half-built object.
     */
    public PagedControllerResult(PagedInfo pagedInfo, Collection<Entity<?>> values) {
        setPagedInfo(pagedInfo);
        setValues(values);
    }


    /**
     * Returns the pagedInfo.
     */
    public final PagedInfo getPagedInfo() {
        return pagedInfo;
    }

    /**
     * Sets the pagedInfo.
     */
    public final void setPagedInfo(PagedInfo pagedInfo) {
        this.pagedInfo = pagedInfo;
    }

    /**
     * Returns the values.
     */
    public final Collection<Entity<?>> getValues() {
        return values;
    }

    /**
     * Sets the values.
     */
    public final void setValues(Collection<Entity<?>> values) {
        this.values = values;
    }

    /**
     * Add the value.
     */
    public final void addToValues(Entity<?> item) {
        // Creates the list lazily, so addToValues also works after the no-argument constructor or
        // after setValues(null).
        if (null == values) {
            values = new ArrayList<Entity<?>>();
        }
        values.add(item);
    }


    private Object[] businessKeyValues() {
        Object[] businessKeyValues = {
        };
        return businessKeyValues;
    }

    public int hashCode() {
        int superHashCode = 0;
        // The class extends Object directly, so this test is false and superHashCode stays 0; the
        // identity hash from Object is never mixed in.
        if (!PagedControllerResult.class.getSuperclass()
            .equals(Object.class)) {
            superHashCode = super.hashCode();
        }
        return HashCodeUtils.hashCodeFor(new Object[] {
                                             superHashCode, businessKeyValues()
                                         });
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object) {
            return false;
        }
        // Compares exact runtime classes rather than using instanceof, so a subclass instance
        // never equals a base instance, which keeps equals symmetric.
        if (!getClass().equals(object.getClass())) {
            return false;
        }
        if (!PagedControllerResult.class.getSuperclass()
            .equals(Object.class) && !super.equals(object)) {
            return false;
        }

        PagedControllerResult that = (PagedControllerResult) object;
        return Arrays.equals(businessKeyValues(), that.businessKeyValues());
    }

    public String toString() {
        ToStringUtils u = new ToStringUtils(PagedControllerResult.class, super.toString());
        u.addProperty("pagedInfo", getPagedInfo());
        u.addProperty("values", getValues());
        return u.toString();
    }
}
