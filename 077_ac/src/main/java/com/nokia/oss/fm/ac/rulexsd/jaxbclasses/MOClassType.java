package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

    /**
     * <p>
     * Java class for MOClassType complex type. <p> The following schema
     * fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType name="MOClassType">
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="MOClassAbbreviation" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="AgentClass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="negated" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "MOClassType",
        propOrder =
            {
                "moClassAbbreviation",
                "agentClass"
            })
    public class MOClassType
    {

        // The XML element is "MOClassAbbreviation", but propOrder names the field
        // moClassAbbreviation. The two must stay aligned with the field name.
        @XmlElement(name = "MOClassAbbreviation",
            required = true)
        protected String moClassAbbreviation;
        // This element is optional, so the field is null whenever AgentClass is absent.
        @XmlElement(name = "AgentClass")
        protected String agentClass;
        // Unlike the negated attributes on the other types, this one is a plain String with no
        // default. An absent attribute gives null here, not false.
        @XmlAttribute(name = "negated")
        protected String negated;

        /**
         * Gets the value of the mOClassAbbreviation property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getMOClassAbbreviation()
        {
            return moClassAbbreviation;
        }

        /**
         * Sets the value of the mOClassAbbreviation property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setMOClassAbbreviation( String value )
        {
            this.moClassAbbreviation = value;
        }

        /**
         * Gets the value of the agentClass property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getAgentClass()
        {
            return agentClass;
        }

        /**
         * Sets the value of the agentClass property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setAgentClass( String value )
        {
            this.agentClass = value;
        }

        /**
         * Gets the value of the negated property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getNegated()
        {
            // The stored string is returned unchanged, with no conversion to a boolean.
            return negated;
        }

        /**
         * Sets the value of the negated property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setNegated( String value )
        {
            this.negated = value;
        }

    }
