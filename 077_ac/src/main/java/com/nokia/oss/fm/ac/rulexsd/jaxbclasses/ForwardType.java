package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for forwardType complex type.
* <p>
* <p>The following schema fragment specifies the expected content contained within this class.
* <p>
*
* <pre>
* &lt;complexType name="forwardType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="forwardAlarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*         &lt;element name="forwardAlarmType" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "forwardType", propOrder = {
"forwardAlarm",
"forwardAlarmType"
})
public class ForwardType
{

        // propOrder lists field names, not XML names, so renaming this field without updating
        // propOrder makes JAXBContext creation fail.
        @XmlElement(required = true)
        protected List<String> forwardAlarm;

        // The field has no default and stays null until it is set or unmarshalled.
        @XmlElement(required = true)
        protected String forwardAlarmType;

        /**
        * Gets the value of the forwardAlarm property.
        * <p>
        * <p>
        * This accessor method returns a reference to the live list,
        * not a snapshot. Therefore any modification you make to the
        * returned list will be present inside the JAXB object.
        * This is why there is not a <CODE>set</CODE> method for the forwardAlarm property.
        * <p>
        * <p>
        * For example, to add a new item, do as follows:
        *
        * <pre>
        *    getForwardAlarm().add(newItem);
        * </pre>
        * <p>
        * <p>
        * <p>
        * Objects of the following type(s) are allowed in the list
        * {@link String }
        */
        public List<String> getForwardAlarm() 
        {
                // The list is created on the first call and reused afterwards. An empty list
                // writes no forwardAlarm elements, so a document built without adding an entry
                // falls short of the schema's minimum of one.
                if (forwardAlarm == null)
                {
                        forwardAlarm = new ArrayList<>();
                }
                return this.forwardAlarm;
        }

        /**
        * Gets the value of the forwardAlarmType property.
        *
        * @return
        *     possible object is
        *     {@link String }
        *
        */
        public String getForwardAlarmType() 
        {
                return forwardAlarmType;
        }

        /**
        * Sets the value of the forwardAlarmType property.
        *
        * @param value
        *     allowed object is
        *     {@link String }
        *
        */
        public void setForwardAlarmType(String value) 
        {
                this.forwardAlarmType = value;
        }

}
