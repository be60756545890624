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
 * <p>Java class for delayedAutoClearActionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "delayedAutoClearActionType", propOrder = {
    "delayedAutoClearAlarm",
    "thresholdCount",
    "verificationTime",
    "settlingTime",
    "groupingType"
})
public class DelayedAutoClearActionType {

    // The alarm list and the three counts below are all required. Without schema validation, any
    // of them may still be missing after unmarshalling.
    @XmlElement(required = true)
    protected List<String> delayedAutoClearAlarm;
    // nonNegativeInteger only shapes a generated schema. None of these setters reject negative
    // values or null.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger thresholdCount;
    // A missing required element leaves the BigInteger null, with no zero fallback. Arithmetic on
    // it must check for null first.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger verificationTime;
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger settlingTime;
    // groupingType is optional and marshals last. When absent it reads as null.
    protected GroupVariableType groupingType;

    /**
     * Gets the value of the delayedAutoClearAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the delayedAutoClearAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDelayedAutoClearAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDelayedAutoClearAlarm() {
        // Created on first call, so callers never see null. Entries are added to the returned list
        // directly.
        if (delayedAutoClearAlarm == null) {
            delayedAutoClearAlarm = new ArrayList<String>();
        }
        return this.delayedAutoClearAlarm;
    }

    /**
     * Gets the value of the thresholdCount property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getThresholdCount() {
        return thresholdCount;
    }

    /**
     * Sets the value of the thresholdCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setThresholdCount(BigInteger value) {
        this.thresholdCount = value;
    }

    /**
     * Gets the value of the verificationTime property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getVerificationTime() {
        return verificationTime;
    }

    /**
     * Sets the value of the verificationTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setVerificationTime(BigInteger value) {
        this.verificationTime = value;
    }

    /**
     * Gets the value of the settlingTime property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSettlingTime() {
        return settlingTime;
    }

    /**
     * Sets the value of the settlingTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSettlingTime(BigInteger value) {
        this.settlingTime = value;
    }

    /**
     * Gets the value of the groupingType property.
     * 
     * @return
     *     possible object is
     *     {@link GroupVariableType }
     *     
     */
    public GroupVariableType getGroupingType() {
        return groupingType;
    }

    /**
     * Sets the value of the groupingType property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupVariableType }
     *     
     */
    public void setGroupingType(GroupVariableType value) {
        this.groupingType = value;
    }

}
