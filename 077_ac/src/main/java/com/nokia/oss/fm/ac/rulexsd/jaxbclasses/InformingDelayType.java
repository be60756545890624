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
* <p>Java class for informingDelayType complex type.
* <p>
* <p>The following schema fragment specifies the expected content contained within this class.
* <p>
*
* <pre>
* &lt;complexType name="informingDelayType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="relation" type="{}relationParameters" minOccurs="0"/>
*         &lt;element name="delayedAlarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*         &lt;element name="delaySeconds" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
*         &lt;element name="priority" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informingDelayType", propOrder = {
"relation",
"delayedAlarm",
"delaySeconds",
"priority"
})
public class InformingDelayType
{

        // This element is optional, so the field is null whenever the relation element is absent.
        protected RelationParameters relation;

        @XmlElement(required = true)
        protected List<String> delayedAlarm;

        // The value is a BigInteger because nonNegativeInteger has no upper bound. The setter does
        // not check the sign, so callers must keep values at zero or above for the output to match
        // the schema.
        @XmlElement(required = true)
        @XmlSchemaType(name = "nonNegativeInteger")
        protected BigInteger delaySeconds;

        // unsignedByte is widened to Integer so the full range 0 to 255 fits. Values outside that
        // range are accepted here but do not satisfy the schema. Null means the optional priority
        // element is omitted.
        protected Integer priority;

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
        * Gets the value of the delayedAlarm property.
        * <p>
        * <p>
        * This accessor method returns a reference to the live list,
        * not a snapshot. Therefore any modification you make to the
        * returned list will be present inside the JAXB object.
        * This is why there is not a <CODE>set</CODE> method for the delayedAlarm property.
        * <p>
        * <p>
        * For example, to add a new item, do as follows:
        *
        * <pre>
        *    getDelayedAlarm().add(newItem);
        * </pre>
        * <p>
        * <p>
        * <p>
        * Objects of the following type(s) are allowed in the list
        * {@link String }
        */
        public List<String> getDelayedAlarm() 
        {
                // The list is created on first call and the same instance is returned afterwards.
                // While it is empty, no delayedAlarm elements are written.
                if (delayedAlarm == null)
                {
                        delayedAlarm = new ArrayList<>();
                }
                return this.delayedAlarm;
        }

        /**
        * Gets the value of the delaySeconds property.
        *
        * @return
        *     possible object is
        *     {@link BigInteger }
        *
        */
        public BigInteger getDelaySeconds() 
        {
                // This returns null until a value is set or unmarshalled, even though the element
                // is required.
                return delaySeconds;
        }

        /**
        * Sets the value of the delaySeconds property.
        *
        * @param value
        *     allowed object is
        *     {@link BigInteger }
        *
        */
        public void setDelaySeconds(BigInteger value) 
        {
                this.delaySeconds = value;
        }

        /**
        * Gets the value of the priority property.
        *
        * @return
        *     possible object is
        *     {@link Integer }
        *
        */
        public Integer getPriority() 
        {
                return priority;
        }

        /**
        * Sets the value of the priority property.
        *
        * @param value
        *     allowed object is
        *     {@link Integer }
        *
        */
        public void setPriority(Integer value) 
        {
                this.priority = value;
        }

}
