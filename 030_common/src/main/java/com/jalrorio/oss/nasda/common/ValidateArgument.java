package com.jalrorio.oss.nasda.common;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Argument validation routines convenient for defensive programming.
 */
public class ValidateArgument {

    /**
    * Validates that the input object reference is not <code>null</code>.
    *
    * @param o the object to check for <code>null</code>
    * @exception NullPointerException if the input parameter is <code>null</code>
    */
    public static void notNull (Object o)
    {
        // Throws NullPointerException, not IllegalArgumentException, so callers catching
        // IllegalArgumentException do not see null inputs.
        if (o == null)
            throw new NullPointerException("the specified object is null");
    }

    /**
     * Validates that the input object reference is of given class.
     *
     * @param o the object reference to check for <code>null</code> and class validity
     * @param cs the class we want <code>o</code> is instance of
     * @exception NullPointerException if the object is <code>null</code>.
     * @exception IllegalArgumentException if the object is not valid.
     */
    public static void instanceOf (Object o, Class<?> cs)
    {
        notNull(o);

        // Tests the runtime class, so any subclass or implementation of cs is accepted.
        Class<?> c = o.getClass();
        if (!cs.isAssignableFrom(c))
        {
            String  ecn = cs.getName();
            String  cn = c.getName();
            // Same name but not assignable means the same class was loaded by two class loaders.
            // The message names both loaders so the mismatch can be traced.
            if (ecn.equals(cn))
                throw new IllegalArgumentException("invalid class: " + cn + ", class loader: " +
                             c.getClassLoader() + ", expected class loader: " + cs.getClassLoader());

            throw new IllegalArgumentException("invalid class: " + cn + ", expected class: " + ecn);
        }
    }

    /**
     * Validates that the input array does not contain any <code>null</code>
     * element and the input parameter itself is not <code>null</code>.
     *
     * @param arr the array to be checked for <code>null</code> values
     * @exception NullPointerException if the input parameter is <code>null</code>
     *            or any element of the array is <code>null</code>
     */
    public static void noNullElements(Object[] arr)
    {
        ValidateArgument.notNull(arr);

        // Stops at the first null; an empty array passes.
        for (int i = 0; i < arr.length; i++)
            if (arr[i] == null)
                throw new NullPointerException("the specified array contains null elements");
    }

    /**
     * Validates that the input <code>Collection</code> does not contain any <code>null</code>
     * element and the input parameter itself is not <code>null</code>
     *
     * @param c the <code>Collection</code> to be checked for <code>null</code> values
     * @exception NullPointerException if the input parameter is <code>null</code>
     *            or any element of the <code>Collection</code> is <code>null</code>
     */
    public static void noNullElements(Collection<?> c)
    {
        ValidateArgument.notNull(c);

        if (c.contains(null))
            throw new NullPointerException("the specified collection contains null elements");
    }


    /**
     * Validates that all elements of the <code>Collection</code> are instances of
     * given class.
     *
     * @param c the <code>Collection</code> to be checked
     * @param cs the class we want all elements of <code>c</code> to be instance of
     * @exception NullPointerException if the input collection is <code>null</code>,
     *            any element of the collection is <code>null</code>,
     *            or <code>cs</code> is <code>null</code>
     * @exception IllegalArgumentException if any element of the collection
     *            is not a valid instanceof <code>cs</code>.
     */
    public static void elementsInstanceOf(Collection<?> c, Class<?> cs)
    {
        // Checked up front because a null class inside instanceOf would raise a
        // NullPointerException, which the catch below would report as a null element.
        if (cs == null)
            throw new NullPointerException();

        ValidateArgument.notNull(c);

        Iterator<?> i = c.iterator();
        // An empty collection passes. Each failure is rethrown with a message naming the
        // collection, and for class mismatches the detail from instanceOf is appended.
        while (i.hasNext())
            try { ValidateArgument.instanceOf(i.next(), cs); }
            catch (NullPointerException e) { throw new NullPointerException("the specified collection contains null elements"); }
            catch (IllegalArgumentException e) { throw new IllegalArgumentException("the specified collection contains invalid elements, "+e.getMessage()); }
    }

    /**
     * Validates that all entries of the <code>Map</code> are instances of
     * given classes.
     *
     * @param m the <code>Map</code> to be checked
     * @param k the class we want all keys of <code>m</code> to be instance of
     * @param v the class we want all values of <code>m</code> to be instance of
     * @exception NullPointerException if the input map is <code>null</code>,
     *            any key or value of the map is <code>null</code>,
     *            or <code>k</code> or <code>v</code> is <code>null</code>
     * @exception IllegalArgumentException if any key is not instance of <code>k</code>
     *            or any value is not instance of <code>v</code>
     */
    public static void mapEntriesInstanceOf(Map<?,?> m, Class<?> k, Class<?> v)
    {
        // Same reason as in elementsInstanceOf: a null class would otherwise be reported as a null
        // key or value.
        if (k == null || v == null)
            throw new NullPointerException();

        ValidateArgument.notNull(m);

        Set<?>  entries = m.entrySet();
        Iterator<?> i = entries.iterator();
        while (i.hasNext())
        {
            Map.Entry<?,?> en = (Map.Entry<?,?>) i.next();
            // Keys are checked before values, and the first failing entry in the map's iteration
            // order is the one reported. An empty map passes.
            try { ValidateArgument.instanceOf(en.getKey(), k); }
            catch (NullPointerException e) { throw new NullPointerException("the specified map contains null keys"); }
            catch (IllegalArgumentException e) { throw new IllegalArgumentException("the specified map contains invalid keys, "+e.getMessage()); }

            try { ValidateArgument.instanceOf(en.getValue(), v); }
            catch (NullPointerException e) { throw new NullPointerException("the specified map contains null values"); }
            catch (IllegalArgumentException e) { throw new IllegalArgumentException("the specified map contains invalid values, "+e.getMessage()); }
        }
    }

    /**
     * Validates that given String is not <code>null</code> and not empty.
     *
     * @param s the input String to be checked for empty value
     * @exception NullPointerException if the input parameter is <code>null</code>
     * @exception IllegalArgumentException if the input parameter is an empty String
     */
    public static void notEmpty(String s) {
        ValidateArgument.notNull(s);
        // A string of only whitespace passes; only length zero is rejected.
        if (s.length() == 0)
            throw new IllegalArgumentException("the specified String is empty");
    }

    /**
     * Validates that a given Collection is not <code>null</code> and not empty.
     *
     * @param c the input Collection to be checked for empty value
     * @exception NullPointerException if the input parameter is <code>null</code>
     * @exception IllegalArgumentException if the input parameter is an empty Collection
     */
    public static void notEmpty(Collection<?> c) {
        ValidateArgument.notNull(c);
        if (c.isEmpty())
            throw new IllegalArgumentException("the specified Collection is empty");
    }

    /**
     * Validates that a given array is not <code>null</code> and not empty.
     *
     * @param a the input array to be checked for empty value
     * @exception NullPointerException if the input parameter is <code>null</code>
     * @exception IllegalArgumentException if the input parameter is an empty array
     */
    public static void notEmpty(Object[] a) {
        ValidateArgument.notNull(a);
        if (a.length == 0)
            throw new IllegalArgumentException("the specified array is empty");
    }

    /**
     * Validates that given collections are not <code>null</code> and have the same size.
     *
     * @exception NullPointerException if any of the input parameters are <code>null</code>
     * @exception IllegalArgumentException if the input collections don't have the same size
     */
    public static void equalSize(Collection<?> c1, Collection<?> c2) {
        ValidateArgument.notNull(c1);
        ValidateArgument.notNull(c2);
        // Only sizes are compared; the elements may differ.
        if (c1.size() != c2.size())
            throw new IllegalArgumentException("the specified Collections don't have same size");
    }

    /**
     * Validates whether cl1 extends cl2.
     *
     * @exception NullPointerException if any of the input parameters are <code>null</code>
     * @exception IllegalArgumentException if cl1 does not extend cl2.
     */
    public static void classExtends(Class<?> cl1, Class<?> cl2) {
        ValidateArgument.notNull(cl1);
        ValidateArgument.notNull(cl2);
        // Passes when cl1 equals cl2 or when cl1 implements cl2 as an interface.
        if(!cl2.isAssignableFrom(cl1))
            throw new IllegalArgumentException("the specified class does not extend " + cl2);
    }

    /**
     * Validates that String length is smaller than or equal to the given number
     * of characters.
     *
     * @exception NullPointerException if the input parameter str is <code>null</code>
     * @exception IllegalArgumentException if the input parameter str has more
     * than the given number of characters
     */
    public static void lengthLessOrEqual(String str, int numberOfCharacters) {
        ValidateArgument.notNull(str);
        // Counts UTF-16 chars. A limit of 0 admits only the empty string, and a negative limit
        // rejects every string.
        if (str.length() > numberOfCharacters) {
            throw new IllegalArgumentException("the specified string is longer than " +
            numberOfCharacters + " characters");
        }
    }

    /**
    * Validates that all elements in a <code>Collection</code> are either
    * <code>null</code> or have a <code>Class</code> that extends given <code>Class</code>.
    */
    public static void elementsInstanceOfOrNull(Collection<?> c, Class<?> cl) {
        ValidateArgument.notNull(c);
        ValidateArgument.notNull(cl);
        Class<?> objectCls = null;
        for(Object object : c) {
            // Null elements are accepted, and an empty collection passes.
            if(object != null) {
                objectCls = object.getClass();
                if(objectCls != null && !cl.isAssignableFrom(objectCls))
                throw new IllegalArgumentException("the specified Collection contains elements " +
                    "that are not null or of the " + cl + " type");
            }
        }
    }

    /**
    * Validates whether the input string is ASCII and a valid XML character.
    * @throws IllegalArgumentException if the string does not conform to
    * the requirements
    */
    public static void asciiAndValidXML(String s) {
        ValidateArgument.notNull(s);
        char[] t = s.toCharArray();
        for (int i = 0; i < t.length; i++) {
            char c = t[i];
            if (c > 0x7f) {
                throw new IllegalArgumentException("the specified string contains a non-ASCII character");
            } else if (c < 0x20 && c != 0xa && c != 0x0d && c != 0x09) {
                throw new IllegalArgumentException("the specified string contains an invalid XML character");
            }
        }
    }
}
