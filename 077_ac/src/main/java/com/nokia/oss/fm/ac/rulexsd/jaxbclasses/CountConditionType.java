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
 * <p>Java class for countConditionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "countConditionType", propOrder = {
    "alarm",
    "numberOfOccurances",
    "cancelTimeSeconds",
    "countingOnlyActiveAlarms",
    "duplicateAlarms"
})
public class CountConditionType {

    // alarm and numberOfOccurances are required. Without schema validation, missing ones still
    // leave an empty list and a null count.
    @XmlElement(required = true)
    protected List<String> alarm;
    // nonNegativeInteger only shapes a generated schema. The setter accepts negative values and
    // null.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger numberOfOccurances;
    // The declared default of 0 is not applied by the getter. An absent element leaves this null,
    // so callers must treat null as the default.
    @XmlElement(defaultValue = "0")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger cancelTimeSeconds;
    // The false defaults below behave the same way. isCountingOnlyActiveAlarms and
    // isDuplicateAlarms return null, not false, when the element was absent.
    @XmlElement(defaultValue = "false")
    protected Boolean countingOnlyActiveAlarms;
    @XmlElement(defaultValue = "false")
    protected Boolean duplicateAlarms;
    @XmlAttribute(name = "negated")
    protected Boolean negated;

    /**
     * Gets the value of the alarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the alarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAlarm() {
        if (alarm == null) {
            alarm = new ArrayList<String>();
        }
        return this.alarm;
    }

    /**
     * Gets the value of the numberOfOccurances property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfOccurances() {
        return numberOfOccurances;
    }

    /**
     * Sets the value of the numberOfOccurances property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfOccurances(BigInteger value) {
        this.numberOfOccurances = value;
    }

    /**
     * Gets the value of the cancelTimeSeconds property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCancelTimeSeconds() {
        return cancelTimeSeconds;
    }

    /**
     * Sets the value of the cancelTimeSeconds property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCancelTimeSeconds(BigInteger value) {
        this.cancelTimeSeconds = value;
    }

    /**
     * Gets the value of the countingOnlyActiveAlarms property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCountingOnlyActiveAlarms() {
        return countingOnlyActiveAlarms;
    }

    /**
     * Sets the value of the countingOnlyActiveAlarms property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCountingOnlyActiveAlarms(Boolean value) {
        this.countingOnlyActiveAlarms = value;
    }

    /**
     * Gets the value of the duplicateAlarms property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDuplicateAlarms() {
        return duplicateAlarms;
    }

    /**
     * Sets the value of the duplicateAlarms property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDuplicateAlarms(Boolean value) {
        this.duplicateAlarms = value;
    }

    /**
     * Gets the value of the negated property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isNegated() {
        // Unlike the other flags in this class, isNegated returns a primitive. An absent attribute
        // reads as false.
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
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNegated(Boolean value) {
        this.negated = value;
    }

}
