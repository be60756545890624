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
 * Java class for togglingAlarmType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="togglingAlarmType">
 *   &lt;sequence>
 *     &lt;element name="triggeringAlarm" type="alarmIDType" maxOccurs="unbounded"/>
 *     &lt;element name="togglingCount" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="togglingTime" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="settlingTime" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "togglingAlarmType", propOrder = {
        "triggeringAlarm", "togglingCount", "togglingTime", "settlingTime" })
public class TogglingAlarmType {

    // triggeringAlarm has no setter; callers change it through the live list from the getter.
    @XmlElement(required = true)
    protected List<String> triggeringAlarm;
    // togglingCount, togglingTime and settlingTime are required and declared non-negative, but the
    // setters check neither. They are BigInteger, so converting with intValue() keeps only the low
    // 32 bits. For example, 4294967297 (2^32 + 1) becomes 1.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger togglingCount;
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger togglingTime;
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger settlingTime;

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
     * Gets the value of the togglingCount property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getTogglingCount() {
        return togglingCount;
    }

    /**
     * Sets the value of the togglingCount property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setTogglingCount(BigInteger value) {
        this.togglingCount = value;
    }

    /**
     * Gets the value of the togglingTime property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getTogglingTime() {
        return togglingTime;
    }

    /**
     * Sets the value of the togglingTime property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setTogglingTime(BigInteger value) {
        this.togglingTime = value;
    }

    /**
     * Gets the value of the settlingTime property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getSettlingTime() {
        return settlingTime;
    }

    /**
     * Sets the value of the settlingTime property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setSettlingTime(BigInteger value) {
        this.settlingTime = value;
    }

}
