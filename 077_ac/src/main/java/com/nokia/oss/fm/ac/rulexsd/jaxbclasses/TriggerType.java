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
 * Java class for triggerType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="triggerType">
 *   &lt;sequence>
 *     &lt;element name="triggerAlarm" type="alarmIDType" maxOccurs="unbounded"/>
 *     &lt;element name="triggerCommand" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;element name="maxProcesses" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="nbrOfRestarts" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="delayBetweenRetries" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="maxExecutionTime" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *     &lt;element name="triggerAlarmNotification" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "triggerType", propOrder = { "triggerAlarm",
        "triggerCommand", "maxProcesses", "nbrOfRestarts",
        "delayBetweenRetries", "maxExecutionTime", "triggerAlarmNotification" })
public class TriggerType {

    // triggerAlarm has no setter; the list returned by the getter is the one JAXB fills and
    // marshals.
    @XmlElement(required = true)
    protected List<String> triggerAlarm;
    // triggerCommand is stored exactly as given. Nothing here splits, quotes or checks it.
    @XmlElement(required = true)
    protected String triggerCommand;
    // maxProcesses, nbrOfRestarts, delayBetweenRetries and maxExecutionTime are required and
    // declared non-negative, but none of the setters check that. A negative BigInteger is stored
    // and written as is. Zero is valid for the schema. Converting with intValue() keeps only the
    // low 32 bits, so 4294967297 becomes 1.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maxProcesses;
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger nbrOfRestarts;
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger delayBetweenRetries;
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maxExecutionTime;
    // triggerAlarmNotification is the only optional element here and is null when absent.
    protected String triggerAlarmNotification;

    /**
     * Gets the value of the triggerAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the triggerAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTriggerAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getTriggerAlarm() {
        // Created on first call, so never null. The same instance is returned each time, so
        // additions persist.
        if (triggerAlarm == null) {
            triggerAlarm = new ArrayList<String>();
        }
        return this.triggerAlarm;
    }

    /**
     * Gets the value of the triggerCommand property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTriggerCommand() {
        return triggerCommand;
    }

    /**
     * Sets the value of the triggerCommand property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTriggerCommand(String value) {
        this.triggerCommand = value;
    }

    /**
     * Gets the value of the maxProcesses property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxProcesses() {
        return maxProcesses;
    }

    /**
     * Sets the value of the maxProcesses property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxProcesses(BigInteger value) {
        this.maxProcesses = value;
    }

    /**
     * Gets the value of the nbrOfRestarts property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getNbrOfRestarts() {
        return nbrOfRestarts;
    }

    /**
     * Sets the value of the nbrOfRestarts property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setNbrOfRestarts(BigInteger value) {
        this.nbrOfRestarts = value;
    }

    /**
     * Gets the value of the delayBetweenRetries property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getDelayBetweenRetries() {
        return delayBetweenRetries;
    }

    /**
     * Sets the value of the delayBetweenRetries property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setDelayBetweenRetries(BigInteger value) {
        this.delayBetweenRetries = value;
    }

    /**
     * Gets the value of the maxExecutionTime property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxExecutionTime() {
        return maxExecutionTime;
    }

    /**
     * Sets the value of the maxExecutionTime property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxExecutionTime(BigInteger value) {
        this.maxExecutionTime = value;
    }

    /**
     * Gets the value of the triggerAlarmNotification property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTriggerAlarmNotification() {
        return triggerAlarmNotification;
    }

    /**
     * Sets the value of the triggerAlarmNotification property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTriggerAlarmNotification(String value) {
        this.triggerAlarmNotification = value;
    }

}
