package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for immediateCancelType complex type.
* <p>
* <p>The following schema fragment specifies the expected content contained within this class.
* <p>
*
* <pre>
* &lt;complexType name="immediateCancelType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="relation" type="{}relationParameters" minOccurs="0"/>
*         &lt;element name="alarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "immediateCancelType", propOrder = {
"relation",
"alarm"
})
public class ImmediateCancelType
{

        // This element is optional (minOccurs 0), so the field is null whenever the relation
        // element is absent. Callers must check for null before using it.
        protected RelationParameters relation;

        // Because relation comes first in propOrder, the relation element, when present, is
        // written before every alarm element.
        @XmlElement(required = true)
        protected List<String> alarm;

        /**
        * Gets the value of the relation property.
        *
        * @return
        *     possible object is
        *     {@link RelationParameters }
        *
        */
        public RelationParameters getRelation() 
        {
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
        public void setRelation(RelationParameters value) 
        {
                this.relation = value;
        }

        /**
        * Gets the value of the alarm property.
        * <p>
        * <p>
        * This accessor method returns a reference to the live list,
        * not a snapshot. Therefore any modification you make to the
        * returned list will be present inside the JAXB object.
        * This is why there is not a <CODE>set</CODE> method for the alarm property.
        * <p>
        * <p>
        * For example, to add a new item, do as follows:
        *
        * <pre>
        *    getAlarm().add(newItem);
        * </pre>
        * <p>
        * <p>
        * <p>
        * Objects of the following type(s) are allowed in the list
        * {@link String }
        */
        public List<String> getAlarm() 
        {
                // The list is created lazily and returned live. An empty list writes no alarm
                // elements, although the schema needs one or more.
                if (alarm == null)
                {
                        alarm = new ArrayList<>();
                }
                return this.alarm;
        }

}
