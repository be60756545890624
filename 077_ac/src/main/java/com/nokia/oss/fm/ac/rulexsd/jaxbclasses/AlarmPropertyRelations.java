package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AlarmPropertyRelations.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AlarmPropertyRelations">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="'equals'"/>
 *     &lt;enumeration value="'notEquals'"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AlarmPropertyRelations")
@XmlEnum
public enum AlarmPropertyRelations {

    /**
     * XML 'equals'
     * 
     */
    @XmlEnumValue("'equals'")
    EQUALS("'equals'"),
    /**
     * XML 'notEquals'
     * 
     */
    @XmlEnumValue("'notEquals'")
    NOT_EQUALS("'notEquals'");
    private final String value;

    AlarmPropertyRelations(String v) {
        value = v;
    }

    /**
     * Value
     * @return value as String
     */
    public String value() {
        // Returns the quoted form: NOT_EQUALS gives "'notEquals'".
        return value;
    }

    /**
     * From value
     * @param v XML 'equals' or 'notEquals'
     * @return AlarmPropertyRelations
     */
    public static AlarmPropertyRelations fromValue(String v) {
        // The XML values include the single quotes, so the element text must read 'equals' with
        // the quotes. fromValue("equals") throws IllegalArgumentException, and so does null.
        for (AlarmPropertyRelations c: AlarmPropertyRelations.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
