package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alarmPropertySetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="alarmPropertySetType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element ref="{http://www.nokia.com/oss/rules}alarmNumber"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}addText5"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}siteAddress"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}relativeAlarmTime"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}controllingObjName"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}extraTextField"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}MOClasses"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}userAddInfo"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}ruleMode"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}severity"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}controllingObjDN"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}maintenanceRegion"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}diagInfo"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}alarmType"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}pcCode"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}controllingObjMR"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}controllingObjAddress"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}siteName"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}controllingObjMRDN"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}workingSetDN"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}objectName"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}workingSetName"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}alarmText"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}alarmAddInfo"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}maintenanceRegionDN"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}pcText"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}distinguishedNameScope"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}objectAddress"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}addText6"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}objectClassScope"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}siteDN"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}addText7"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}MO"/>
 *       &lt;/choice>
 *       &lt;attribute name="negated" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alarmPropertySetType", propOrder = {
    "alarmNumberOrPcCodeOrPcText"
})
public class AlarmPropertySetType {

    // Element refs keep each entry wrapped in a JAXBElement, so the element name survives in
    // getName(). That name, not the Java type of the value, tells which property an entry holds.
    @XmlElementRefs({
        // Each reference needs a matching element declaration for this name and namespace in the
        // JAXB registry; without one, building the JAXBContext fails. Names and the namespace URI
        // must match the schema exactly and are case-sensitive, so "MO" and "MOClasses" are
        // separate properties. Adding a property means adding both a reference here and its
        // declaration.
        @XmlElementRef(name = "alarmNumber", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "addText5", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "siteAddress", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "relativeAlarmTime", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "controllingObjName", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "extraTextField", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "MOClasses", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "userAddInfo", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "ruleMode", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "severity", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "controllingObjDN", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "maintenanceRegion", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "diagInfo", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "alarmType", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "pcCode", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "controllingObjMR", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "controllingObjAddress", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "siteName", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "controllingObjMRDN", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "workingSetDN", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "objectName", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "workingSetName", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "alarmText", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "alarmAddInfo", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "maintenanceRegionDN", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "pcText", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "distinguishedNameScope", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "objectAddress", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "addText6", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "objectClassScope", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "siteDN", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "addText7", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
        @XmlElementRef(name = "MO", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class)
    })
    protected List<JAXBElement<?>> alarmNumberOrPcCodeOrPcText;
    // Kept as Boolean so an absent attribute (null) stays distinct from an explicit false when
    // marshalling.
    @XmlAttribute(name = "negated")
    protected Boolean negated;

    /**
     * Gets the value of the alarmNumberOrPcCodeOrPcText property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the alarmNumberOrPcCodeOrPcText property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlarmNumberOrPcCodeOrPcText().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeValueType }{@code >}
     * 
     * 
     * @return
     *     The value of the alarmNumberOrPcCodeOrPcText property.
     */
    public List<JAXBElement<?>> getAlarmNumberOrPcCodeOrPcText() {
        // Created lazily so callers never get null. Entries keep document order, and the same
        // property may appear more than once because the choice is unbounded. To read an entry,
        // compare getName().getLocalPart() and cast getValue(). To add one, wrap the value in a
        // JAXBElement whose QName uses one of the names and the namespace above, because
        // marshalling takes the element name from that QName. An element name outside the list
        // cannot be marshalled through this property.
        if (alarmNumberOrPcCodeOrPcText == null) {
            alarmNumberOrPcCodeOrPcText = new ArrayList<JAXBElement<?>>();
        }
        return this.alarmNumberOrPcCodeOrPcText;
    }

    /**
     * Gets the value of the negated property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isNegated() {
        // An absent negated attribute reads as false.
        if (negated == null) {
            return false;
        } else {
            return negated;
        }
    }

    /**
     * Sets the value of the negated property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNegated(Boolean value) {
        // Passing null removes the attribute on marshalling, and isNegated then returns false.
        this.negated = value;
    }

}
