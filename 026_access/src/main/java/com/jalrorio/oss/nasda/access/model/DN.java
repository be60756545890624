package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.common.CharBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

/**
 * Managed Object distinguished name.
 * <p>
 * An object of this class represents the distinguished name of a MO.
 * It is constructed from structure that consists of links to parent
 * object distinguished names and its own id.
 * <p>
 * A managed object can be referred using the following representations:
 * <ul>
 * <li>dn
 * <p>
 * Example: cr-001/nobr-snake/mrbts-Abc/slcnfe-11
 * </li>
 * <li>relative dn/rdn
 * Example: slcnfe-11
 * </li>
 * <li>distinguished name id/idDN
 * <p>
 * Example: 200401/200102/100102/200203
 * </li>
 * </ul>
 *
 */
public final class DN implements Comparable<DN>, Serializable, CharBuffer.Writable
{
    /** Separator character for relative DNs. */
    public static final char REL_DN_SEPARATOR = '/';

    /** Delimiter used to separate MO class from instance. */
    public static final char OBJ_CLASS_DELIMITER = '-';

    /** Root distinguished name. */
    public static final DN ROOT = null;
    
    /** Generate instance number (equals to String "<INSTANCE>")*/
    public static final String GENERATE_INSTANCE = new String("<INSTANCE>");

    /**
     * Null means this DN is at the top level (ROOT).
     */
    private final DN myParent;
    private final MOClassKey myMocKey;
    private final String myObjInstance;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a distinguished name.
     *
     * @param parent the distinguished name of the parent object of
     * the this object. The name must be <code>ROOT</code> for the top level
     * object class.
     * @param mocKey an managed object class key.
     * @param objInstance the distinguished name instance name
     * @throws IllegalArgumentException if objInstance does not comform to
     * specification
     */
    public DN(DN parent, MOClassKey mocKey, String objInstance)
    {
        // Only the class key and a non-empty instance are checked. The parent may be null for a
        // top-level object.
        ValidateArgument.notNull(mocKey);
        ValidateArgument.notEmpty(objInstance);

        myMocKey = mocKey;
        myObjInstance = objInstance;
        myParent = parent;
    }

    /**
     * Returns the metadata key for managed object class associated with
     * this distinguished name.
     *
     * @return managed object class key for this distinguished name.
     */
    public MOClassKey getClassKey()
    {
        return myMocKey;
    }

    /**
     * Returns the class abbreviation.
     * Equals to <code>getClassKey().getClassAbbreviation()</code>.
     *
     * @return class abbreviation.
     */
    public String getClassAbbreviation()
    {
        return myMocKey.getClassAbbreviation();
    }

    /**
     * Returns the instance name represented by this distinguished name.
     *
     * @return instance name.
     */
    public String getObjectInstance()
    {
        return myObjInstance;
    }

    /**
     * Returns parent distinguished name.
     *
     * @return parent distinguished name.
     */
    public DN getParentDN()
    {
        return myParent;
    }

    /**
     * Returns relative distinguished name (rdn).
     * Relative DN includes class abbreviation and object instance name.
     * <p>
     * Example: "idb-gfs10"
     *
     * @return a <code>String</code> value
     */
    public String getRDN()
    {
        // Capacity matches the exact RDN length, for example "idb-gfs10" is 3 + 1 + 5 = 9.
        StringBuffer sb = new StringBuffer(getRDNLength());
        sb.append(myMocKey.getClassAbbreviation());
        sb.append(OBJ_CLASS_DELIMITER);
        sb.append(myObjInstance);
        return sb.toString();
    }

    /**
     * Returns an ancestor distinguished name for provided MO class key.
     * Null if no matching distinguished name is found.
     *
     * @param mocKey the MOClassKey of this distinguished name.
     * @return an ancestor distinguished name; null if not found.
     */
    public DN getAncestorDN(MOClassKey mocKey)
    {
        ValidateArgument.notNull(mocKey);

        // Walks up the parent chain and returns the nearest ancestor of that class. This DN itself
        // is never matched, and null comes back when the top is reached.
        DN ancestorDN = null;
        if(myParent != null) {
            if(mocKey.equals(myParent.getClassKey())) {
                ancestorDN = myParent;
            }
            else {
                ancestorDN = myParent.getAncestorDN(mocKey);
            }
        }
        return ancestorDN;
    }

    /**
     * Equality test between DN objects.
     * Two DN objects are said to be equal if they
     * <ul>
     * <li>represent the same object instance</li>
     * <li>their parent DNs are equal;
     * if both parent DNs are ROOT they are considered equal</li>
     * </ul>
     *
     * @param o the object to be compared
     * @return true only if both objects represent the same object instance
     */
    public boolean equals(Object o)
    {
        return o == this || (o instanceof DN) && equalsInstance((DN) o);
    }

    public int hashCode()
    {
        // Includes the whole parent chain recursively, matching equals. The cost grows with depth.
        int c1 = myMocKey.hashCode();
        int c2 = myObjInstance.hashCode();
        int c3 = (myParent != null ? myParent.hashCode() : 0);
        return (c1 * 31 + c2) * 31 + c3;
    }

    public int compareTo(DN o)
    {
        // Ordering follows the full text form, so it is lexical on the path and builds both
        // strings on every comparison.
        return toString().compareTo(o.toString());
    }

    public String toString()
    {
        CharBuffer buf = new CharBuffer(80);
        appendTo(buf);
        return buf.toString();
    }

    public void appendTo(CharBuffer buf)
    {
        // Ancestors are written first, so output reads from the top, as in
        // "cr-001/nobr-snake/mrbts-Abc".
        if(myParent != null) {
            myParent.appendTo(buf);
            buf.append(REL_DN_SEPARATOR);
        }
        buf.append(myMocKey.getClassAbbreviation());
        buf.append(OBJ_CLASS_DELIMITER);
        buf.append(myObjInstance);
    }

    private boolean equalsInstance(DN b)
    {
        // Both parents null counts as equal. Otherwise the parents are compared recursively up to
        // the top.
        return myMocKey.equals(b.myMocKey) &&
            myObjInstance.equals(b.myObjInstance) &&
            (myParent == null ? b.myParent == null : myParent.equals(b.myParent));
    }

    private int getRDNLength()
    {
        String mocKey = myMocKey.getClassAbbreviation();
        // Class abbreviation plus instance, plus one for the delimiter.
        return mocKey.length() + myObjInstance.length() + 1;
    }
}
