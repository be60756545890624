package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for filterTypes complex type.
* 
* <p>The following schema fragment specifies the expected content contained within this class.
* 
* <pre>
* &lt;complexType name="filterTypes">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="filteredAlarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*         &lt;element name="filterType" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
* 
* 
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "filterTypes", propOrder = {
    "filteredAlarm",
    "filterType"
})
public class FilterTypes
{

    // The schema requires at least one entry. The field is null until the document supplies
    // elements or getFilteredAlarm is first called.
    @XmlElement(required = true)
    protected List<String> filteredAlarm;
    @XmlElement(required = true)
    protected String filterType;

    /**
     * Gets the value of the filteredAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filteredAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFilteredAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getFilteredAlarm()
    {
        // Repeated calls return the same list instance, so adding to the result changes this
        // object directly. An empty list writes no filteredAlarm elements.
        if ( filteredAlarm == null )
        {
            filteredAlarm = new ArrayList<>();
        }
        return this.filteredAlarm;
    }

    /**
     * Gets the value of the filterType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilterType()
    {
        return filterType;
    }

    /**
     * Sets the value of the filterType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilterType(String value)
    {
        this.filterType = value;
    }

}
