package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ruleModeType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="ruleModeType">
 *   &lt;simpleContent>
 *     &lt;extension base="elementModeType">
 *       &lt;attribute name="negated" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ruleModeType", propOrder = { "value" })
public class RuleModeType {

    @XmlElement(required = true)
    protected String value;
    // Kept as a Boolean so that an absent attribute stays null and is left out when marshalling.
    // isNegated maps null to false, the schema default.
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
     * Gets the value of the negated property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isNegated() {
        // Null means the attribute was absent, so false matches the schema default="false".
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
        // Passing null restores the default: isNegated then reports false and the attribute is
        // omitted on output.
        this.negated = value;
    }

}
