package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alarmModificationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="alarmModificationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="relation" type="{http://www.nokia.com/oss/rules}relationParameters" minOccurs="0"/>
 *         &lt;element name="alarm" type="{http://www.nokia.com/oss/parameterTypes}alarmNumberType" maxOccurs="unbounded"/>
 *         &lt;element name="do" type="{http://www.nokia.com/oss/rules}commandsType" minOccurs="0"/>
 *         &lt;element name="undo" type="{http://www.nokia.com/oss/rules}commandsType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alarmModificationType", propOrder = {
    "relation",
    "alarm",
    "_do",
    "undo"
})
public class AlarmModificationType {

    // Optional in the schema; null when relation is absent.
    protected RelationParameters relation;
    // The schema asks for at least one alarm, but JAXB enforces that only when a Schema is set on
    // the unmarshaller.
    @XmlElement(required = true)
    protected List<String> alarm;
    // The field has a leading underscore because do is a Java keyword. The name attribute maps it
    // back to the XML element do, while propOrder lists the field name "_do".
    @XmlElement(name = "do")
    protected CommandsType _do;
    // do and undo are each optional and independent, so either one can be null.
    protected CommandsType undo;

    /**
     * Gets the value of the relation property.
     * 
     * @return
     *     possible object is
     *     {@link RelationParameters }
     *     
     */
    public RelationParameters getRelation() {
        return relation;
    }

    /**
     * Sets the value of the relation property.
     * 
     * @param value
     *     allowed object is
     *     {@link RelationParameters }
     *     
     */
    public void setRelation(RelationParameters value) {
        this.relation = value;
    }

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
     * @return
     *     The value of the alarm property.
     */
    public List<String> getAlarm() {
        // Created lazily so callers never get null; changes to the returned list are changes to
        // this object.
        if (alarm == null) {
            alarm = new ArrayList<String>();
        }
        return this.alarm;
    }

    /**
     * Gets the value of the do property.
     * 
     * @return
     *     possible object is
     *     {@link CommandsType }
     *     
     */
    public CommandsType getDo() {
        return _do;
    }

    /**
     * Sets the value of the do property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommandsType }
     *     
     */
    public void setDo(CommandsType value) {
        this._do = value;
    }

    /**
     * Gets the value of the undo property.
     * 
     * @return
     *     possible object is
     *     {@link CommandsType }
     *     
     */
    public CommandsType getUndo() {
        return undo;
    }

    /**
     * Sets the value of the undo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommandsType }
     *     
     */
    public void setUndo(CommandsType value) {
        this.undo = value;
    }

}
