/*
 * A Dictionary that stores nothing itself: each value is kept as a property on its key object,
 * with the table instance serving as the property name, so two tables never see each other's
 * entries on the same key. Only get, put and remove work; the methods that would have to count or
 * enumerate entries throw Error, since the table keeps no list of its keys.
 */
package ilog.tgo.util;

import ilog.util.IlWithProperties;

import java.util.Dictionary;
import java.util.Enumeration;

/**
 * Class IltDistributedTable<br>
 * The distributed table
 * <p>
 * Values are not held by the table itself; each value is stored as a property
 * of its key, under this table.
 * 
 * @see ilog.util.IlWithProperties
 */
public class IltDistributedTable extends Dictionary {

    public Object get(Object key) {
        // A key that cannot carry properties simply has no entry, so get returns null instead of
        // throwing as put and remove do.
        if (key instanceof IlWithProperties)
            return ((IlWithProperties) key).getProperty(this);
        else
            return null;
    }

    public Object put(Object key, Object obj) {
        if (key instanceof IlWithProperties) {
            IlWithProperties n2 = (IlWithProperties) key;
            // The old value is read before it is overwritten so it can be returned; null means the
            // key had no entry for this table.
            Object obj1 = n2.getProperty(this);
            n2.setProperty(this, obj);
            return obj1;
        } else {
            throw new Error(
                    "ilog.tgo.util.IltDistributedTable: key not instance of ilog.tgo.util.IltWithProperties: "
                            + key);
        }
    }

    public Object remove(Object key) {
        if (key instanceof IlWithProperties) {
            IlWithProperties n2 = (IlWithProperties) key;
            Object obj = n2.getProperty(this);
            n2.removeProperty(this);
            return obj;
        } else {
            throw new Error(
                    "ilog.tgo.util.IltDistributedTable: key not instance of ilog.tgo.util.IltWithProperties: "
                            + key);
        }
    }

    public int size() {
        throw new Error("ilog.tgo.util.IltDistributedTable: size() called");
    }

    public boolean isEmpty() {
        throw new Error("ilog.tgo.util.IltDistributedTable: isEmpty() called");
    }

    public Enumeration keys() {
        throw new Error("ilog.tgo.util.IltDistributedTable: keys() called");
    }

    public Enumeration elements() {
        throw new Error("ilog.tgo.util.IltDistributedTable: elements() called");
    }
}
