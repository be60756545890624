package com.nokia.oss.ods.odsmet;

/** This class represents an enumerated value in the Arbor ODS system.  
 * It is similar in behaviour to an Integer, except that:
 *
 *  <ul>
 *  <li>Values can be compared ONLY with other values from the same enumeration.</li>
 *  <li>mathematical operations cannot be performed on it.</li>
 *  <li>each value is limited to one of the enumerated values listed in the enumeration object.</li>
 *  </ul>
 *
 *
 * @see java.lang.Integer
 */
public interface EnumerationValue extends Comparable {
    /** Returns the enumerated value, as a string.
     *  It is appropriate for end-user displays.
     *
     * @return String
     */
    public String getDisplayName();
    
    
    /** Returns the enumeration object that this value belongs to.
     *
     * @return EnumerationIF
     */
    public EnumerationIF             getEnumeration();
    /** Returns the enumerated value, as an integer.
     * 
     * @return int
     */
    public int                       intValue();
    
    /** Returns the enumerated value, as a string.
     *  It is less descriptive than getDisplayName() and is suitable for 
     *  automated routines that just need to know which enum 
     *  has been assigned to a property.
     *
     * @return String
     */
    public String                    stringValue();

}
