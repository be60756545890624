package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AlarmPropertyType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AlarmPropertyType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="alarmNumber"/>
 *     &lt;enumeration value="pcCode"/>
 *     &lt;enumeration value="pcText"/>
 *     &lt;enumeration value="severity"/>
 *     &lt;enumeration value="alarmType"/>
 *     &lt;enumeration value="alarmText"/>
 *     &lt;enumeration value="alarmAddInfo"/>
 *     &lt;enumeration value="userAddInfo"/>
 *     &lt;enumeration value="diagInfo"/>
 *     &lt;enumeration value="extraTextField"/>
 *     &lt;enumeration value="addText5"/>
 *     &lt;enumeration value="addText6"/>
 *     &lt;enumeration value="addText7"/>
 *     &lt;enumeration value="MO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AlarmPropertyType")
@XmlEnum
public enum AlarmPropertyType {

    /**
     * XML alarmNumber
     * 
     */
    @XmlEnumValue("alarmNumber")
    ALARM_NUMBER("alarmNumber"),
    /**
     * XML pcCode
     * 
     */
    @XmlEnumValue("pcCode")
    PC_CODE("pcCode"),
    /**
     * XML pcText
     * 
     */
    @XmlEnumValue("pcText")
    PC_TEXT("pcText"),
    /**
     * XML severity
     * 
     */
    @XmlEnumValue("severity")
    SEVERITY("severity"),
    /**
     * XML alarmType
     * 
     */
    @XmlEnumValue("alarmType")
    ALARM_TYPE("alarmType"),
    /**
     * XML alarmText
     * 
     */
    @XmlEnumValue("alarmText")
    ALARM_TEXT("alarmText"),
    /**
     * XML alarmAddInfo
     * 
     */
    @XmlEnumValue("alarmAddInfo")
    ALARM_ADD_INFO("alarmAddInfo"),
    /**
     * XML userAddInfo
     * 
     */
    @XmlEnumValue("userAddInfo")
    USER_ADD_INFO("userAddInfo"),
    /**
     * XML diagInfo
     * 
     */
    @XmlEnumValue("diagInfo")
    DIAG_INFO("diagInfo"),
    /**
     * XML extraTextField
     * 
     */
    @XmlEnumValue("extraTextField")
    EXTRA_TEXT_FIELD("extraTextField"),
    /**
     * XML addText5
     * 
     */
    @XmlEnumValue("addText5")
    ADD_TEXT_5("addText5"),
    /**
     * XML addText6
     * 
     */
    @XmlEnumValue("addText6")
    ADD_TEXT_6("addText6"),
    /**
     * XML addText7
     * 
     */
    @XmlEnumValue("addText7")
    ADD_TEXT_7("addText7"),
    /**
     * XML MO
     * 
     */
    MO("MO");
    private final String value;

    AlarmPropertyType(String v) {
        value = v;
    }

    /**
     * Value
     * @return value as String
     */
    public String value() {
        // Returns the XML literal, not the constant name: ADD_TEXT_5 gives "addText5".
        return value;
    }

    /**
     * From value
     * @param v XML alarmNumber
     * @return AlarmPropertyType
     */
    public static AlarmPropertyType fromValue(String v) {
        // Matching is exact and case-sensitive. "mo" or null ends in IllegalArgumentException.
        for (AlarmPropertyType c: AlarmPropertyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
