package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for textModulationActionType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="textModulationActionType">
 *   &lt;sequence>
 *     &lt;element name="textModulationAlarm" type="alarmIDType" maxOccurs="unbounded"/>
 *     &lt;element name="attributeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;element name="newValue" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "textModulationActionType", propOrder = {
        "textModulationAlarm", "attributeName", "newValue" })
public class TextModulationActionType {

    // The schema requires at least one textModulationAlarm entry, but the list starts empty and
    // nothing here enforces that minimum.
    @XmlElement(required = true)
    protected List<String> textModulationAlarm;
    // attributeName and newValue are required by the schema, yet they are null until set or read.
    // The setters accept null or any text.
    @XmlElement(required = true)
    protected String attributeName;
    @XmlElement(required = true)
    protected String newValue;

    /**
     * Gets the value of the textModulationAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the textModulationAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTextModulationAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getTextModulationAlarm() {
        // Created on first call, so never null. The same instance is returned each time, so
        // changes through it persist.
        if (textModulationAlarm == null) {
            textModulationAlarm = new ArrayList<String>();
        }
        return this.textModulationAlarm;
    }

    /**
     * Gets the value of the attributeName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Sets the value of the attributeName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAttributeName(String value) {
        this.attributeName = value;
    }

    /**
     * Gets the value of the newValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNewValue() {
        return newValue;
    }

    /**
     * Sets the value of the newValue property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNewValue(String value) {
        this.newValue = value;
    }

}
