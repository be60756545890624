package com.nokia.oss.sdk.adaptation.util;

import com.nokia.oss.interfaces.commonapi.NamedDBItemValue;
import com.nokia.oss.interfaces.commonapi.NamedItemValue;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates ECD ids that are unique within the containing Resource.
 * The implementation works like this: every call of createNewId() computes the highest
 * (numerical) postfix of any id below the root objects and appends the increment of
 * the highest postfix to the prefix of the input id.
 *
 * PERFORMANCE TODO : for large input resources/objects we could consider to
 * not re-traverse whole resource every time an newId is assigned.
 * Instead we could create an EContentAdapter on rootObjects, update the highest
 * postfix when id attribute values are added or changed in model.
 */
public class ResourceUniqueIdGenerator implements IdGenerator {

    /**
     * At least four digits are written, with more when needed: 57 gives "0057" and 10000 gives
     * "10000". A DecimalFormat is not synchronized, so one generator must not be called from
     * several threads at once.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0000");

    /**
     * The list is kept by reference, and every element must be an EObject.
     */
    private List rootObjects = null;

    /**
     * Creates ResourceUniqueIdGenerator for a single rootObject
     *
     * @param rootObject the root EObject, E.g. the Resource.getContents().get(0)
     */
    public ResourceUniqueIdGenerator(EObject rootObject) {
        this(Collections.singletonList(rootObject));
    }

    /**
     * another constructor, in case we want to create unique IDs for a list of EObjects.
     */
    public ResourceUniqueIdGenerator(List rootObjects) {
        this.rootObjects = rootObjects;
    }

    @Override
    public String createNewId(String id) {

        // A null or empty id gives a result made of digits only, e.g. "0001".
        String newId = (id == null) ? "" : id;

        // The trailing digits of the input are dropped. For example, "port0012" with a highest
        // postfix of 57 anywhere in the roots gives "port0058".
        int lastDigitIndex = getLastDigitIndex(newId);
        int end = (lastDigitIndex == -1) ? newId.length() : lastDigitIndex;
        String commonPrefix = newId.substring(0, end);

        // ensure that prefix length is max. 16 chars
        if (commonPrefix.length() > 16) {
            // A longer prefix is cut to its first 16 characters before the digits are appended.
            commonPrefix = commonPrefix.substring(0, 16);
        }

        // no "c" character is appended, as the string SHOULD end with
        // the numerical postfix
        int postfix = getHighestPostfix(rootObjects);

        return commonPrefix + decimalFormat.format(postfix + 1);
    }

    /**
     * Computes hightest numerical postfix of the ids below all given roots.
     */
    int getHighestPostfix(List objects) {
        int highestPostfix = 0;
        for (Iterator it = objects.iterator(); it.hasNext();) {
            EObject root = (EObject)it.next();
            highestPostfix = Math.max(highestPostfix, getHighestPostfix(root));
        }
        return highestPostfix;
    }

    /**
     * Computes hightest numerical postfix of the ids below the given root.
     *
     * TODO: an indexing mechanism like the Eclipse Search mechanism
     * should be implemented to find the highest postfix much more
     * efficiently.
     */
    int getHighestPostfix(EObject root) {

        int highestPostfix = 0;
        // eAllContents excludes the root itself, so the root's own id never counts.
        for (TreeIterator it = root.eAllContents(); it.hasNext();) {
            EObject object = (EObject)it.next();
            Object id = getIdFromEObject(object);

            if (id != null && id instanceof String) {
                highestPostfix = Math.max(highestPostfix, getPostfix((String)id));
            } else if (id != null && id instanceof Number) {
                // A numeric id counts with its whole value, and wider numbers are narrowed by
                // intValue. A string id counts only its trailing digits.
                highestPostfix = Math.max(highestPostfix, ((Number)id).intValue());
            }
        }
        return highestPostfix;
    }

    public static Object getIdFromEObject(EObject object) {
        Object id = null;

        // NamedDBItemValue is tested first, so a type implementing both interfaces uses that
        // getId. Other objects fall back to the EMF ID attribute, and the result is null if there
        // is none.
        if (object instanceof NamedDBItemValue) {
            NamedDBItemValue p = (NamedDBItemValue)object;
            id = p.getId();
        } else if (object instanceof NamedItemValue) {
            NamedItemValue p = (NamedItemValue)object;
            id = p.getId();
        } else {
            EAttribute attribute = object.eClass().getEIDAttribute();
            if (attribute != null) {
                id = object.eGet(attribute);
            }
        }
        return id;
    }

    /**
     * Computes the numerical postfix of a String, which is returned as
     * an int. If the string does not contain a postfix, 0 is returned,
     * indicating that the implicit postfix is 0.
     * <p>
     * This is all similar to how numerical postfixes are handled in
     * database systems that use IDs. Such implementations compute
     * the next numerical important postfix for an ID by scanning
     * the 'table/index'. Here, we achieve the same by scanning the ECD
     * resource.
     * <p>
     * NOTE: the algorithm does not work correctly if the input String CAN BE PARSED
     * but is not encoded as a simple positive Integer, e.g.
     * 1000, 1000 or 000.
     */
    int getPostfix(String id) {
        int result = 0;

        // create a substring that consists of all characters that *could*
        // possibly be a numerical postfix.
        int i = getLastDigitIndex(id);
        if (i != -1) {
            String postfix = id.substring(i);

            // SIMPLE ID GENERATION: we assume the postfix of the id is NOT
            // so large that it overflows an int, so it is cut to 9 digits.
            if (postfix.length() > 9) {
                // The first nine digits are kept because at most 999,999,999 always fits in an
                // int. For example, "x1234567890" yields 123456789.
                postfix = postfix.substring(0, 9);
            }

            try {
                result = Integer.parseInt(postfix);
            } catch (NumberFormatException ex) {
                // Should not occur, the postfix consists of digits only
                throw new IllegalArgumentException("getPostfix() internal error on string '" + id
                        + "'");
            }
        }

        return result;
    }

    /**
     * Returns the index of the first character of the trailing digits of id,
     * or -1 if id does not end with a digit.
     */
    int getLastDigitIndex(String id) {
        int i;
        // find the index i of the first character of the numeric postfix
        for (i = id.length() - 1; i >= 0 && Character.isDigit(id.charAt(i)); i--) {
        }

        // skip over the character we just stopped at
        i++;

        if (i >= id.length()) {
            i = -1;
        }
        return i;
    }
}
