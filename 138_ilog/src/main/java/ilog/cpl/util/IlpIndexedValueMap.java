package ilog.cpl.util;

/**
 * A value map whose keys and values can also be set by index.
 * @see IlpAbstractValueMap
 */
public class IlpIndexedValueMap
    extends IlpAbstractValueMap {

    /**
     * Creates a new IlpIndexedValueMap.
     */
    public IlpIndexedValueMap() {
    }

    /**
     * Sets the array of keys.
     */
    public void setKeys(Object keys[]) {
        super.setKeys(keys);
    }

    /**
     * Sets the key at position n of the array of keys. The key
     * can be accessed back using getKey(n).
     */
    public void setKeys(int n, Object key) throws ArrayIndexOutOfBoundsException {
        // n must be a valid index into the current keys array. Otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        super.setKeys(n, key);
    }

    /**
     * Sets the array of values.
     */
    public void setValues(Object value[]) {
        super.setValues(value);
    }

    /**
     * Sets the value at position n in the array of values. The value
     * can be accessed back using getValue(n).
     */
    public void setValues(int n, Object value) throws ArrayIndexOutOfBoundsException {
        // n must be a valid index into the current values array. Otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        super.setValues(n, value);
    }
}
