package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "attributes"
})
@XmlRootElement(name = "AttributesInformation", namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation")
public class AttributesInformation {

    // Root and child both carry this exact namespace URI. Input XML must use it, or the elements
    // do not match on unmarshalling and stay null.
    @XmlElement(name = "Attributes", namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation", required = true)
    protected AttributesInformation.Attributes attributes;

    /**
     * Gets the value of the attributes property.
     * 
     * @return
     *     possible object is
     *     {@link AttributesInformation.Attributes }
     *     
     */
    public AttributesInformation.Attributes getAttributes() {
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttributesInformation.Attributes }
     *     
     */
    public void setAttributes(AttributesInformation.Attributes value) {
        this.attributes = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "columnAttribute"
    })
    public static class Attributes {

        // The nested type is static so JAXB can create it without an enclosing
        // AttributesInformation. Its anonymous type has no schema type name of its own.
        @XmlElement(name = "ColumnAttribute", namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation", required = true)
        protected List<ColumnAttribute> columnAttribute;

        /**
         * Gets the value of the columnAttribute property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the columnAttribute property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getColumnAttribute().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ColumnAttribute }
         * 
         * 
         */
        public List<ColumnAttribute> getColumnAttribute() {
            // Created on first call, so callers never see null and add to the returned list
            // directly, as there is no setter.
            if (columnAttribute == null) {
                columnAttribute = new ArrayList<ColumnAttribute>();
            }
            return this.columnAttribute;
        }

    }

}
