package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for stringOrRegExp.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="stringOrRegExp">
 *   &lt;simpleContent>
 *     &lt;extension base="optionalStringType">
 *       &lt;attribute name="regExp" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="negated" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringOrRegExp", propOrder = { "value" })
public class StringOrRegExp {

    // Nothing here compiles value as a pattern, even when regExp is true. A malformed expression
    // is stored and marshalled as is.
    @XmlElement(required = true)
    protected String value;
    // regExp and negated are independent Booleans. Each is null when its attribute is absent, and
    // its is-getter reports that as false, matching the schema defaults.
    @XmlAttribute(name = "regExp")
    protected Boolean regExp;
    @XmlAttribute(name = "negated")
    protected Boolean negated;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the regExp property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isRegExp() {
        // Null means absent, so false matches default="false".
        if (regExp == null) {
            return false;
        } else {
            return regExp;
        }
    }

    /**
     * Sets the value of the regExp property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setRegExp(Boolean value) {
        this.regExp = value;
    }

    /**
     * Gets the value of the negated property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isNegated() {
        // Null means absent, so false matches default="false".
        if (negated == null) {
            return false;
        } else {
            return negated;
        }
    }

    /**
     * Sets the value of the negated property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setNegated(Boolean value) {
        this.negated = value;
    }
}
