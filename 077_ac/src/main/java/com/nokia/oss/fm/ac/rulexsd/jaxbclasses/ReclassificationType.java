package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for reclassificationType complex type.
* <p>
* <p>The following schema fragment specifies the expected content contained within this class.
* <p>
*
* <pre>
* &lt;complexType name="reclassificationType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="reclassifiedAlarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*         &lt;element name="newSeverity" type="{http://www.w3.org/2001/XMLSchema}string" default="CRITICAL"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reclassificationType", propOrder = {
"reclassifiedAlarm",
"newSeverity"
})
public class ReclassificationType
{

        @XmlElement(required = true)
        protected List<String> reclassifiedAlarm;

        // The field is not initialised to CRITICAL, so a newly constructed object returns null
        // from getNewSeverity until a value is set or unmarshalled.
        @XmlElement(required = true, defaultValue = "CRITICAL")
        protected String newSeverity;

        /**
        * Gets the value of the reclassifiedAlarm property.
        * <p>
        * <p>
        * This accessor method returns a reference to the live list,
        * not a snapshot. Therefore any modification you make to the
        * returned list will be present inside the JAXB object.
        * This is why there is not a <CODE>set</CODE> method for the reclassifiedAlarm property.
        * <p>
        * <p>
        * For example, to add a new item, do as follows:
        *
        * <pre>
        *    getReclassifiedAlarm().add(newItem);
        * </pre>
        * <p>
        * <p>
        * <p>
        * Objects of the following type(s) are allowed in the list
        * {@link String }
        */
        public List<String> getReclassifiedAlarm() 
        {
                // The list is created on first call and the same instance is returned afterwards.
                // While it is empty, no reclassifiedAlarm elements are written.
                if (reclassifiedAlarm == null)
                {
                        reclassifiedAlarm = new ArrayList<>();
                }
                return this.reclassifiedAlarm;
        }

        /**
        * Gets the value of the newSeverity property.
        *
        * @return
        *     possible object is
        *     {@link String }
        *
        */
        public String getNewSeverity() 
        {
                return newSeverity;
        }

        /**
        * Sets the value of the newSeverity property.
        *
        * @param value
        *     allowed object is
        *     {@link String }
        *
        */
        public void setNewSeverity(String value) 
        {
                this.newSeverity = value;
        }

}
