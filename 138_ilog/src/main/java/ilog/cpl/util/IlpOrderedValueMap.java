package ilog.cpl.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A value map whose keys and values are set as whole arrays.
 * <p>
 * @see IlpAbstractValueMap
 */
public class IlpOrderedValueMap
    extends IlpAbstractValueMap {

    /**
     * Creates a new IlpOrderedValueMap.
     */
    public IlpOrderedValueMap() {
    }

    /**
     * Sets the array of keys.
     */
    public void setKeys(Object keys[]) {
        super.setKeys(keys);
    }


    /**
     * Sets the array of values.
     */
    public void setValues(Object value[]) {
        super.setValues(value);
    }


    /**
     * Joins the string forms of the given values, separated by commas.
     */
    String joinValues(List l) {
	    StringBuffer buffer = new StringBuffer();
	    int lsize = l.size();
	    // i is advanced inside the body so that a comma goes only between elements. [1, 2, 3]
	    // gives "1,2,3", and an empty list gives "".
	    for (int i = 0; i < lsize; ) {
		    Object o = l.get(i);
		    buffer.append(getTypeConverter().createStringValue((Class) null, o));
		    i++;
		    if (i < lsize) {
			    buffer.append(",");
		    }
	    }
	    return buffer.toString();
    }


    /**
     * Parses a string into an array of object values(in primitive datatypes).
     *
     * @param valueClass The type of the values (i.e. Integer.TYPE, Long.TYPE, etc.)
     * @param tokens Is a String of values separated by commas
     *
     * @return An Array of Object (Integer, Long, Float, etc.)
     */
    Object[] parseValues(Class valueClass, String tokens) {
        // StringTokenizer skips empty tokens, and each token is trimmed before conversion. " 1,,2
        // " yields two values converted from "1" and "2".
        StringTokenizer stok = new StringTokenizer(tokens, ",");
        int i, n = stok.countTokens();
        List values = new ArrayList();

        for(i = 0; i < n; i++) {
            values.add(convert(valueClass, (Object) stok.nextToken().trim()));
        }
        // The result is always an Object[], not an array of valueClass.
        return values.toArray();
    }


}
