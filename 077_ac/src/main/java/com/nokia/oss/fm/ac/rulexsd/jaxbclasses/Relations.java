package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for relations.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;simpleType name="relations">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="as near as possible"/>
 *     &lt;enumeration value="same"/>
 *     &lt;enumeration value="any"/>
 *     &lt;enumeration value="parent"/>
 *     &lt;enumeration value="child"/>
 *     &lt;enumeration value="descendant"/>
 *     &lt;enumeration value="ancestor"/>
 *     &lt;enumeration value="direct relative"/>
 *     &lt;enumeration value="sibling"/>
 *     &lt;enumeration value="relative"/>
 *     &lt;enumeration value="connects"/>
 *     &lt;enumeration value="connected"/>
 *     &lt;enumeration value="directchild"/>
 *     &lt;enumeration value="directparent"/>
 *     &lt;enumeration value="alldirectchild"/>
 *     &lt;enumeration value="independent"/>
 *     &lt;enumeration value="alldirectchildinverse"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "relations")
@XmlEnum
public enum Relations {

    @XmlEnumValue("as near as possible")
    AS_NEAR_AS_POSSIBLE("as near as possible"), @XmlEnumValue("same")
    SAME("same"), @XmlEnumValue("any")
    ANY("any"), @XmlEnumValue("parent")
    PARENT("parent"), @XmlEnumValue("child")
    CHILD("child"), @XmlEnumValue("descendant")
    DESCENDANT("descendant"), @XmlEnumValue("ancestor")
    ANCESTOR("ancestor"), @XmlEnumValue("direct relative")
    DIRECT_RELATIVE("direct relative"), @XmlEnumValue("sibling")
    SIBLING("sibling"), @XmlEnumValue("relative")
    RELATIVE("relative"), @XmlEnumValue("connects")
    CONNECTS("connects"), @XmlEnumValue("connected")
    CONNECTED("connected"), @XmlEnumValue("directchild")
    DIRECTCHILD("directchild"), @XmlEnumValue("directparent")
    DIRECTPARENT("directparent"), @XmlEnumValue("alldirectchild")
    ALLDIRECTCHILD("alldirectchild"), @XmlEnumValue("independent")
    INDEPENDENT("independent"), @XmlEnumValue("alldirectchildinverse")
    ALLDIRECTCHILDINVERSE("alldirectchildinverse");

    private final String value;

    Relations(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup by XML spelling. For example, "direct relative" gives
     * DIRECT_RELATIVE, but "DIRECT_RELATIVE" or "Direct relative" throw. A null or unknown
     * argument throws IllegalArgumentException with that argument as its message.
     */
    public static Relations fromValue(String v) {
        for (Relations c : Relations.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
