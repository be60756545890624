package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for thresholdAlarmType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="thresholdAlarmType">
 *   &lt;sequence>
 *     &lt;element name="triggeringAlarm" type="alarmIDType" maxOccurs="unbounded"/>
 *     &lt;element name="thresholdCount" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="timeInterval" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "thresholdAlarmType", propOrder = {
        "triggeringAlarm", "thresholdCount", "timeInterval" })
public class ThresholdAlarmType {

    // triggeringAlarm has no setter; callers add entries through the live list from the getter.
    @XmlElement(required = true)
    protected List<String> triggeringAlarm;
    // nonNegativeInteger is only the declared schema type. The setter accepts any BigInteger, so
    // BigInteger.valueOf(-1) is stored and written as -1. BigInteger lets XML values beyond long
    // range bind without overflow.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger thresholdCount;
    // Same rules as thresholdCount: required, declared non-negative, not checked by the setter.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger timeInterval;

    /**
     * Gets the value of the triggeringAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the triggeringAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTriggeringAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getTriggeringAlarm() {
        // Created on first call, so never null. An empty list marshals as no triggeringAlarm
        // elements.
        if (triggeringAlarm == null) {
            triggeringAlarm = new ArrayList<String>();
        }
        return this.triggeringAlarm;
    }

    /**
     * Gets the value of the thresholdCount property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getThresholdCount() {
        return thresholdCount;
    }

    /**
     * Sets the value of the thresholdCount property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setThresholdCount(BigInteger value) {
        this.thresholdCount = value;
    }

    /**
     * Gets the value of the timeInterval property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getTimeInterval() {
        return timeInterval;
    }

    /**
     * Sets the value of the timeInterval property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setTimeInterval(BigInteger value) {
        this.timeInterval = value;
    }

}
