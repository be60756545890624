package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for groupVariableType.
* <p>
* <p>The following schema fragment specifies the expected content contained within this class.
* <p>
*
* <pre>
* &lt;simpleType name="groupVariableType">
*   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
*     &lt;enumeration value="Single MO,Single AN"/>
*     &lt;enumeration value="Single MO,Multiple AN"/>
*     &lt;enumeration value="Multiple MO,Single AN"/>
*     &lt;enumeration value="Multiple MO,Multiple AN"/>
*   &lt;/restriction>
* &lt;/simpleType>
* </pre>
*/
@XmlType(name = "groupVariableType")
@XmlEnum
public enum GroupVariableType
{

        /**
         * Documents carry the XML literal, not the constant name. The literal has a comma and no
         * space between its two halves.
         */
        @XmlEnumValue("Single MO,Single AN")
        SINGLE_MO_SINGLE_AN("Single MO,Single AN"),
        @XmlEnumValue("Single MO,Multiple AN")
        SINGLE_MO_MULTIPLE_AN("Single MO,Multiple AN"),
        @XmlEnumValue("Multiple MO,Single AN")
        MULTIPLE_MO_SINGLE_AN("Multiple MO,Single AN"),
        @XmlEnumValue("Multiple MO,Multiple AN")
        MULTIPLE_MO_MULTIPLE_AN("Multiple MO,Multiple AN");
        private final String value;

        GroupVariableType(String v) 
        {
                value = v;
        }

        public String value() 
        {
                return value;
        }

        /**
         * Matching is exact and case-sensitive. "Single MO, Single AN" (with a space) or null
         * matches no constant, and an IllegalArgumentException carrying the input is thrown.
         */
        public static GroupVariableType fromValue(String v) 
        {
                for (GroupVariableType c: GroupVariableType.values()) 
                {
                        if (c.value.equals(v)) 
                        {
                                return c;
                        }
                }
                throw new IllegalArgumentException(v);
        }

}
