package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for timeWindowType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="timeWindowType">
 *   &lt;sequence>
 *     &lt;element name="alarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *     &lt;element name="seconds" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *   &lt;/sequence>
 *   &lt;attribute name="negated" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "timeWindowType", propOrder = { "alarm",
        "seconds" })
public class TimeWindowType {

    // alarm entries are plain xs:string values. There is no setter; the getter's live list is the
    // one JAXB fills.
    @XmlElement(required = true)
    protected List<String> alarm;
    // Declared non-negative but not checked here; zero is valid for the schema. A negative
    // BigInteger passed to the setter is stored and written as is.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger seconds;
    // Absent attribute stays null and is not marshalled. isNegated reports it as false, the schema
    // default.
    @XmlAttribute(name = "negated")
    protected Boolean negated;

    /**
     * Gets the value of the alarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the alarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getAlarm() {
        // Created on first call, so never null. The same instance is returned each time, so
        // additions persist.
        if (alarm == null) {
            alarm = new ArrayList<String>();
        }
        return this.alarm;
    }

    /**
     * Gets the value of the seconds property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getSeconds() {
        return seconds;
    }

    /**
     * Sets the value of the seconds property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setSeconds(BigInteger value) {
        this.seconds = value;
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
