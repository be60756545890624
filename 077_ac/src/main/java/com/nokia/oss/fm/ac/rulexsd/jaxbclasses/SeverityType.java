package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for severityType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="severityType">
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
@XmlType(name = "severityType", propOrder = { "value" })
public class SeverityType {

    // defaultValue is the schema default for the element text: a space-separated list ending in a
    // space. getValue does not apply it and returns whatever was set or read, null if nothing was.
    @XmlElement(required = true, defaultValue = "CRITICAL MAJOR MINOR ")
    protected String value;
    // Absent attribute stays null and is not marshalled. isNegated reports it as false, the schema
    // default.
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
