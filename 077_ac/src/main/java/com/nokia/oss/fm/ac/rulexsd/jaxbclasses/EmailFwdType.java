package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for emailFwdType complex type.
* <p>
* <p>The following schema fragment specifies the expected content contained within this class.
* <p>
*
* <pre>
* &lt;complexType name="emailFwdType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="emailfwdedAlarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*         &lt;element name="emailid" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="alarmManualPage" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="UserComments" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="ackAlarm" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="cancelAlarm" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emailFwdType", propOrder = {
"emailfwdedAlarm",
"emailid",
"alarmManualPage",
"userComments",
"ackAlarm",
"cancelAlarm"
})
public class EmailFwdType
{

        // JAXB reads and writes these fields directly because of FIELD access, so the getters and
        // setters play no part in marshalling. Every entry in propOrder must match a field name
        // here, not an XML element name, or creating the JAXBContext fails.
        @XmlElement(required = true)
        protected List<String> emailfwdedAlarm;

        // The schema marks this element as required, but nothing here enforces that. A null value
        // is simply left out when marshalled, and a missing element leaves the field null.
        @XmlElement(required = true)
        protected String emailid;

        @XmlElement(required = true)
        protected String alarmManualPage;

        // The XML element is "UserComments" with a capital U, while the field and its propOrder
        // entry stay "userComments". Renaming one side alone breaks the mapping.
        @XmlElement(name = "UserComments", required = true)
        protected String userComments;

        @XmlElement(required = true)
        protected String ackAlarm;

        @XmlElement(required = true)
        protected String cancelAlarm;

        /**
        * Gets the value of the emailfwdedAlarm property.
        * <p>
        * <p>
        * This accessor method returns a reference to the live list,
        * not a snapshot. Therefore any modification you make to the
        * returned list will be present inside the JAXB object.
        * This is why there is not a <CODE>set</CODE> method for the emailfwdedAlarm property.
        * <p>
        * <p>
        * For example, to add a new item, do as follows:
        *
        * <pre>
        *    getEmailfwdedAlarm().add(newItem);
        * </pre>
        * <p>
        * <p>
        * <p>
        * Objects of the following type(s) are allowed in the list
        * {@link String }
        */
        public List<String> getEmailfwdedAlarm() 
        {
                // The list is created on first access rather than in the declaration, so the field
                // stays null until unmarshalling fills it or this getter runs. An empty list
                // marshals to no emailfwdedAlarm elements, even though the schema requires at
                // least one.
                if (emailfwdedAlarm == null)
                {
                        emailfwdedAlarm = new ArrayList<>();
                }
                // Every call returns the same list instance, so additions made by a caller are
                // stored in this object.
                return this.emailfwdedAlarm;
        }

        /**
        * Gets the value of the emailid property.
        *
        * @return
        *     possible object is
        *     {@link String }
        *
        */
        public String getEmailid() 
        {
                return emailid;
        }

        /**
        * Sets the value of the emailid property.
        *
        * @param value
        *     allowed object is
        *     {@link String }
        *
        */
        public void setEmailid(String value) 
        {
                this.emailid = value;
        }

        /**
        * Gets the value of the alarmManualPage property.
        *
        * @return
        *     possible object is
        *     {@link String }
        *
        */
        public String getAlarmManualPage() 
        {
                return alarmManualPage;
        }

        /**
        * Sets the value of the alarmManualPage property.
        *
        * @param value
        *     allowed object is
        *     {@link String }
        *
        */
        public void setAlarmManualPage(String value) 
        {
                this.alarmManualPage = value;
        }

        /**
        * Gets the value of the userComments property.
        *
        * @return
        *     possible object is
        *     {@link String }
        *
        */
        public String getUserComments() 
        {
                return userComments;
        }

        /**
        * Sets the value of the userComments property.
        *
        * @param value
        *     allowed object is
        *     {@link String }
        *
        */
        public void setUserComments(String value) 
        {
                this.userComments = value;
        }

        /**
        * Gets the value of the ackAlarm property.
        *
        * @return
        *     possible object is
        *     {@link String }
        *
        */
        public String getAckAlarm() 
        {
                return ackAlarm;
        }

        /**
        * Sets the value of the ackAlarm property.
        *
        * @param value
        *     allowed object is
        *     {@link String }
        *
        */
        public void setAckAlarm(String value) 
        {
                this.ackAlarm = value;
        }

        /**
        * Gets the value of the cancelAlarm property.
        *
        * @return
        *     possible object is
        *     {@link String }
        *
        */
        public String getCancelAlarm() 
        {
                return cancelAlarm;
        }

        /**
        * Sets the value of the cancelAlarm property.
        *
        * @param value
        *     allowed object is
        *     {@link String }
        *
        */
        public void setCancelAlarm(String value) 
        {
                this.cancelAlarm = value;
        }

}
