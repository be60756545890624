package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alarmCategoryType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="alarmCategoryType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="primary"/>
 *     &lt;enumeration value="secondary"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "alarmCategoryType")
@XmlEnum
public enum AlarmCategoryType {

    /**
     * XML primary
     * 
     */
    @XmlEnumValue("primary")
    PRIMARY("primary"),
    /**
     * XML secondary
     * 
     */
    @XmlEnumValue("secondary")
    SECONDARY("secondary");
    private final String value;

    AlarmCategoryType(String v) {
        value = v;
    }

    /**
     * Get value
     * @return value as string
     */
    public String value() {
        // Returns the XML literal, not the constant name: SECONDARY gives "secondary".
        return value;
    }

    /**
     * Get AlarmCategoryType from value
     * @param v xml primary or secondary
     * @return AlarmCategoryType
     */
    public static AlarmCategoryType fromValue(String v) {
        // Matching is exact and case-sensitive. "Primary" ends in IllegalArgumentException, and so
        // does a null argument, because equals(null) is false.
        for (AlarmCategoryType c: AlarmCategoryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
