package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

    /**
     * <p>
     * Java class for MORelationType complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType name="MORelationType">
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="alarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
     *         &lt;element name="MORelationType" type="{}Relations"/>
     *       &lt;/sequence>
     *       &lt;attribute name="negated" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType( name = "MORelationType",
        propOrder =
            { "alarm", "moRelationType" } )
    public class MORelationType
    {

        @XmlElement( required = true )
        protected List<java.lang.String> alarm;
        // The XML element and its Java type are both named MORelationType, while the field is
        // moRelationType. propOrder must use the field name.
        @XmlElement( name = "MORelationType",
            required = true )
        protected Relations moRelationType;
        // This is stored as a Boolean so an unset attribute is omitted on output. Reads go through
        // isNegated.
        @XmlAttribute( name = "negated" )
        protected Boolean negated;

        /**
         * Gets the value of the alarm property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the alarm property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getAlarm().add( newItem );
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link String }
         *
         *
         */
        public List<java.lang.String> getAlarm()
            {
                // The list is created lazily and the same live instance is returned afterwards. An
                // empty list writes no alarm elements.
                if ( alarm == null )
                    {
                        alarm = new ArrayList<java.lang.String>();
                    }
                return this.alarm;
            }

        /**
         * Gets the value of the moRelationType property.
         *
         * @return possible object is {@link Relations }
         *
         */
        public Relations getMORelationType()
            {
                return moRelationType;
            }

        /**
         * Sets the value of the moRelationType property.
         *
         * @param value
         *            allowed object is {@link Relations }
         *
         */
        public void setMORelationType( Relations value )
            {
                this.moRelationType = value;
            }

        /**
         * Gets the value of the negated property.
         *
         * @return possible object is {@link Boolean }
         *
         */
        public boolean isNegated()
            {
                // Null means the attribute was absent, and it is reported as false, the schema
                // default.
                if ( negated == null )
                    {
                        return false;
                    }
                else
                    {
                        return negated;
                    }
            }

        /**
         * Sets the value of the negated property.
         *
         * @param value
         *            allowed object is {@link Boolean }
         *
         */
        public void setNegated( Boolean value )
            {
                this.negated = value;
            }

    }
