package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AlarmRelationGroupType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AlarmRelationGroupType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AlarmRelation" type="{http://www.nokia.com/oss/rules}AlarmRelationType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlarmRelationGroupType", propOrder = {
    "alarmRelation"
})
public class AlarmRelationGroupType {

    // The XML element is the capitalized AlarmRelation. It is optional and unbounded, so a group
    // with no children is valid and the getter returns an empty list.
    @XmlElement(name = "AlarmRelation")
    protected List<AlarmRelationType> alarmRelation;

    /**
     * Gets the value of the alarmRelation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the alarmRelation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlarmRelation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AlarmRelationType }
     * 
     * 
     * @return
     *     The value of the alarmRelation property.
     */
    public List<AlarmRelationType> getAlarmRelation() {
        // Created lazily so callers never get null; changes to the returned list are changes to
        // this object.
        if (alarmRelation == null) {
            alarmRelation = new ArrayList<AlarmRelationType>();
        }
        return this.alarmRelation;
    }

}
