package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RuleType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="RuleType">
 *   &lt;sequence>
 *     &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;element name="alarms" type="alarmSetType"/>
 *     &lt;element name="relations" type="relationSetType" minOccurs="0"/>
 *     &lt;element name="actions" type="actionSetType"/>
 *     &lt;element name="schedules" type="scheduleSetType" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleType", propOrder = { "description",
        "alarms", "relations", "actions", "schedules" })
public class RuleType {

    // propOrder must name every element field. A new element field not listed there makes
    // JAXBContext creation fail. The list also fixes output order to the schema sequence.
    protected String description;
    // alarms and actions are the required elements. required is not checked when unmarshalling
    // without a schema, so their getters can still return null.
    @XmlElement(required = true)
    protected AlarmSetType alarms;
    // relations, like description and schedules, is optional. Null means the element was absent,
    // and nothing is written for it on output.
    protected RelationSetType relations;
    @XmlElement(required = true)
    protected ActionSetType actions;
    protected ScheduleSetType schedules;
    // name and version are attributes, so they stay out of propOrder. Both are optional and null
    // when absent.
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the alarms property.
     * 
     * @return possible object is {@link AlarmSetType }
     * 
     */
    public AlarmSetType getAlarms() {
        return alarms;
    }

    /**
     * Sets the value of the alarms property.
     * 
     * @param value
     *            allowed object is {@link AlarmSetType }
     * 
     */
    public void setAlarms(AlarmSetType value) {
        this.alarms = value;
    }

    /**
     * Gets the value of the relations property.
     * 
     * @return possible object is {@link RelationSetType }
     * 
     */
    public RelationSetType getRelations() {
        return relations;
    }

    /**
     * Sets the value of the relations property.
     * 
     * @param value
     *            allowed object is {@link RelationSetType }
     * 
     */
    public void setRelations(RelationSetType value) {
        this.relations = value;
    }

    /**
     * Gets the value of the actions property.
     * 
     * @return possible object is {@link ActionSetType }
     * 
     */
    public ActionSetType getActions() {
        return actions;
    }

    /**
     * Sets the value of the actions property.
     * 
     * @param value
     *            allowed object is {@link ActionSetType }
     * 
     */
    public void setActions(ActionSetType value) {
        this.actions = value;
    }

    /**
     * Gets the value of the schedules property.
     * 
     * @return possible object is {@link ScheduleSetType }
     * 
     */
    public ScheduleSetType getSchedules() {
        return schedules;
    }

    /**
     * Sets the value of the schedules property.
     * 
     * @param value
     *            allowed object is {@link ScheduleSetType }
     * 
     */
    public void setSchedules(ScheduleSetType value) {
        this.schedules = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
