package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for commandType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "commandType", propOrder = {
    "alarm",
    "severity",
    "acknowledge",
    "alarmText",
    "alarmAddInfo",
    "userAddInfo",
    "diagInfo",
    "extraTextField",
    "addText5",
    "addText6",
    "addText7",
    "pcCode",
    "pcText"
})
public class CommandType {

    // Only alarm is required. Every other element is optional and has no declared default, so its
    // field stays null when the element is missing. The thirteen elements marshal in propOrder
    // order. Renaming a field renames its element and must be mirrored in propOrder.
    @XmlElement(required = true)
    protected AlarmCategoryType alarm;
    // severity is free text. No set of allowed values is enforced here.
    protected String severity;
    // acknowledge has three states: true, false and absent (null). isAcknowledge returns the
    // wrapper, so callers must check for null before unboxing.
    protected Boolean acknowledge;
    protected String alarmText;
    protected String alarmAddInfo;
    protected String userAddInfo;
    protected String diagInfo;
    protected String extraTextField;
    // addText5 to addText7 take their element names verbatim from the field names. Renaming a
    // field changes the XML it reads and writes.
    protected String addText5;
    protected String addText6;
    protected String addText7;
    // pcCode carries no schema type restriction, so it maps to xs:integer and may be negative,
    // unlike the nonNegativeInteger fields elsewhere.
    protected BigInteger pcCode;
    protected String pcText;

    /**
     * Gets the value of the alarm property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmCategoryType }
     *     
     */
    public AlarmCategoryType getAlarm() {
        return alarm;
    }

    /**
     * Sets the value of the alarm property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmCategoryType }
     *     
     */
    public void setAlarm(AlarmCategoryType value) {
        this.alarm = value;
    }

    /**
     * Gets the value of the severity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * Sets the value of the severity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeverity(String value) {
        this.severity = value;
    }

    /**
     * Gets the value of the acknowledge property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAcknowledge() {
        // Returns null rather than false when the element was absent.
        return acknowledge;
    }

    /**
     * Sets the value of the acknowledge property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAcknowledge(Boolean value) {
        this.acknowledge = value;
    }

    /**
     * Gets the value of the alarmText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlarmText() {
        return alarmText;
    }

    /**
     * Sets the value of the alarmText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlarmText(String value) {
        this.alarmText = value;
    }

    /**
     * Gets the value of the alarmAddInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlarmAddInfo() {
        return alarmAddInfo;
    }

    /**
     * Sets the value of the alarmAddInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlarmAddInfo(String value) {
        this.alarmAddInfo = value;
    }

    /**
     * Gets the value of the userAddInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserAddInfo() {
        return userAddInfo;
    }

    /**
     * Sets the value of the userAddInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserAddInfo(String value) {
        this.userAddInfo = value;
    }

    /**
     * Gets the value of the diagInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiagInfo() {
        return diagInfo;
    }

    /**
     * Sets the value of the diagInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiagInfo(String value) {
        this.diagInfo = value;
    }

    /**
     * Gets the value of the extraTextField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtraTextField() {
        return extraTextField;
    }

    /**
     * Sets the value of the extraTextField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtraTextField(String value) {
        this.extraTextField = value;
    }

    /**
     * Gets the value of the addText5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddText5() {
        return addText5;
    }

    /**
     * Sets the value of the addText5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddText5(String value) {
        this.addText5 = value;
    }

    /**
     * Gets the value of the addText6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddText6() {
        return addText6;
    }

    /**
     * Sets the value of the addText6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddText6(String value) {
        this.addText6 = value;
    }

    /**
     * Gets the value of the addText7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddText7() {
        return addText7;
    }

    /**
     * Sets the value of the addText7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddText7(String value) {
        this.addText7 = value;
    }

    /**
     * Gets the value of the pcCode property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPcCode() {
        return pcCode;
    }

    /**
     * Sets the value of the pcCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPcCode(BigInteger value) {
        this.pcCode = value;
    }

    /**
     * Gets the value of the pcText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPcText() {
        return pcText;
    }

    /**
     * Sets the value of the pcText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPcText(String value) {
        this.pcText = value;
    }

}
