package com.nokia.oss.ods.odsmet;

/** This interface represents a 'type-safe' enumeration in the Arbor ODS system.  This object is NOT
 *  serializable.
 *
 */
public interface EnumerationIF {

    /** Retrieves all EnumerationValue objects that are defined on the server
     *  for this enumeration.  If no enumeration values are defined for this object, the method returns null.
     *
     * @return an array of EnumerationVal objects.
     */
    public EnumerationValue[] getAllValues();
    
    /** Returns the display names of all values of this enumeration.
     *
     * @return String[]
     */
    public String[] getAllDisplayNames();

    /** Returns an EnumerationValue object given an integer value.
     *  This is semantically the same as getAllValues()[index].
     *
     * @param index int
     * @return EnumerationValue
     */
    public EnumerationValue getValue(int index);

    /** Returns the EnumerationValue corresponding to the provided key.
     *  Note that this is NOT the same as calling getAllValues()[Integer.getInteger(key)],
     *  since the ascii string value actually has to be parsed.
     *
     * @param key String
     * @return EnumerationValue
     */
    public EnumerationValue getValue(String key);
    
}
