package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for actionSetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="actionSetType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element name="createNewAlarm" type="{http://www.nokia.com/oss/rules}newAlarmType"/>
 *         &lt;element name="suppressionSet" type="{http://www.nokia.com/oss/rules}suppressionSetType"/>
 *         &lt;element name="unixCommand" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="compression" type="{http://www.nokia.com/oss/rules}compressionType"/>
 *         &lt;element name="textModulationAction" type="{http://www.nokia.com/oss/rules}textModulationActionType"/>
 *         &lt;element name="delayedAutoClearAction" type="{http://www.nokia.com/oss/rules}delayedAutoClearActionType"/>
 *         &lt;element name="doNothing" type="{http://www.nokia.com/oss/rules}doNothingType"/>
 *         &lt;element name="forward" type="{http://www.nokia.com/oss/rules}forwardType"/>
 *         &lt;element name="trigger" type="{http://www.nokia.com/oss/rules}triggerType"/>
 *         &lt;element name="immediatelyCancelAlarm" type="{http://www.nokia.com/oss/rules}immediateCancelType"/>
 *         &lt;element name="emailfwd" type="{http://www.nokia.com/oss/rules}emailFwdType"/>
 *         &lt;element name="informingDelay" type="{http://www.nokia.com/oss/rules}informingDelayType"/>
 *         &lt;element name="togglingAlarm" type="{http://www.nokia.com/oss/rules}togglingAlarmType"/>
 *         &lt;element name="ackwithcancel" type="{http://www.nokia.com/oss/rules}ackWithCancelType"/>
 *         &lt;element name="createTroubleTicket" type="{http://www.nokia.com/oss/rules}createTroubleTicketType"/>
 *         &lt;element name="filter" type="{http://www.nokia.com/oss/rules}filterTypes"/>
 *         &lt;element name="modifyAlarm" type="{http://www.nokia.com/oss/rules}alarmModificationType"/>
 *         &lt;element name="reclassification" type="{http://www.nokia.com/oss/rules}reclassificationType"/>
 *         &lt;element name="autoack" type="{http://www.nokia.com/oss/rules}autoAckType"/>
 *         &lt;element name="thresholdAlarm" type="{http://www.nokia.com/oss/rules}thresholdAlarmType"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actionSetType", propOrder = {
    "informingDelayOrImmediatelyCancelAlarmOrCompression"
})
public class ActionSetType {

    // Each element name maps to exactly one Java type. Unmarshalling picks the type from the
    // element name, and marshalling picks the element name from the item's runtime class, so two
    // names may never share a type. unixCommand is held as a plain String.
    @XmlElements({
        // Items keep document order, one entry per element, and an action may repeat because the
        // choice is unbounded. Despite the field name, the list can hold any of the twenty action
        // types.
        @XmlElement(name = "createNewAlarm", type = NewAlarmType.class),
        @XmlElement(name = "suppressionSet", type = SuppressionSetType.class),
        @XmlElement(name = "unixCommand", type = String.class),
        @XmlElement(name = "compression", type = CompressionType.class),
        @XmlElement(name = "textModulationAction", type = TextModulationActionType.class),
        @XmlElement(name = "delayedAutoClearAction", type = DelayedAutoClearActionType.class),
        @XmlElement(name = "doNothing", type = DoNothingType.class),
        @XmlElement(name = "forward", type = ForwardType.class),
        @XmlElement(name = "trigger", type = TriggerType.class),
        @XmlElement(name = "immediatelyCancelAlarm", type = ImmediateCancelType.class),
        @XmlElement(name = "emailfwd", type = EmailFwdType.class),
        @XmlElement(name = "informingDelay", type = InformingDelayType.class),
        @XmlElement(name = "togglingAlarm", type = TogglingAlarmType.class),
        @XmlElement(name = "ackwithcancel", type = AckWithCancelType.class),
        @XmlElement(name = "createTroubleTicket", type = CreateTroubleTicketType.class),
        @XmlElement(name = "filter", type = FilterTypes.class),
        @XmlElement(name = "modifyAlarm", type = AlarmModificationType.class),
        @XmlElement(name = "reclassification", type = ReclassificationType.class),
        @XmlElement(name = "autoack", type = AutoAckType.class),
        @XmlElement(name = "thresholdAlarm", type = ThresholdAlarmType.class)
    })
    protected List<Object> informingDelayOrImmediatelyCancelAlarmOrCompression;

    /**
     * Gets the value of the informingDelayOrImmediatelyCancelAlarmOrCompression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the informingDelayOrImmediatelyCancelAlarmOrCompression property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInformingDelayOrImmediatelyCancelAlarmOrCompression().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NewAlarmType }
     * {@link SuppressionSetType }
     * {@link String }
     * {@link CompressionType }
     * {@link TextModulationActionType }
     * {@link DelayedAutoClearActionType }
     * {@link DoNothingType }
     * {@link ForwardType }
     * {@link TriggerType }
     * {@link ImmediateCancelType }
     * {@link EmailFwdType }
     * {@link InformingDelayType }
     * {@link TogglingAlarmType }
     * {@link AckWithCancelType }
     * {@link CreateTroubleTicketType }
     * {@link FilterTypes }
     * {@link AlarmModificationType }
     * {@link ReclassificationType }
     * {@link AutoAckType }
     * {@link ThresholdAlarmType }
     * 
     * 
     * @return
     *     The value of the informingDelayOrImmediatelyCancelAlarmOrCompression property.
     */
    public List<Object> getInformingDelayOrImmediatelyCancelAlarmOrCompression() {
        // Created lazily, so this never returns null. Items are typed Object, so reading one needs
        // an instanceof check or cast against the types mapped above; an object of any other type
        // cannot be marshalled.
        if (informingDelayOrImmediatelyCancelAlarmOrCompression == null) {
            informingDelayOrImmediatelyCancelAlarmOrCompression = new ArrayList<Object>();
        }
        return this.informingDelayOrImmediatelyCancelAlarmOrCompression;
    }

}
