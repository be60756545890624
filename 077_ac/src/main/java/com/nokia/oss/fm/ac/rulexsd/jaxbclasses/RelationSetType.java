package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for relationSetType complex type.
* 
* <p>The following schema fragment specifies the expected content contained within this class.
* 
* <pre>
* &lt;complexType name="relationSetType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="relationGroup" type="{}relationGroupType" maxOccurs="unbounded"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
* 
* 
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relationSetType", propOrder = {
    "relationGroup"
})
public class RelationSetType
{

    // There is no @XmlElement here, so the element name comes from the field name. Renaming the
    // field changes the XML name and must be matched in propOrder.
    protected List<RelationGroupType> relationGroup;

    /**
     * Gets the value of the relationGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relationGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelationGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RelationGroupType }
     * 
     * 
     */
    public List<RelationGroupType> getRelationGroup()
    {
        // The list is created on first call and reused afterwards. While it is empty, no
        // relationGroup elements are written, even though the schema requires at least one.
        if ( relationGroup == null )
        {
            relationGroup = new ArrayList<>();
        }
        return this.relationGroup;
    }

}
