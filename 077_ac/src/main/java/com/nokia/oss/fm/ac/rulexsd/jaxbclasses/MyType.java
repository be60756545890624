package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

    /**
     * <p>
     * Java class for myType complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType name="myType">
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="relation" type="{}relationParameters" minOccurs="0"/>
     *         &lt;element name="triggeringAlarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
     *         &lt;element name="newAlarmDefinition" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
     *         &lt;element name="groupingType" type="{}groupVariableType" minOccurs="0"/>
     *         &lt;element name="do" type="{}commandsType" minOccurs="0"/>
     *         &lt;element name="undo" type="{}commandsType" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType( name = "myType",
        propOrder =
            { "relation", "triggeringAlarm", "newAlarmDefinition", "groupingType", "_do", "undo" } )
    public class MyType
    {

        // This element is optional, as are groupingType, _do and undo. Each of these fields is
        // null when its element is absent.
        protected RelationParameters relation;
        // triggeringAlarm and newAlarmDefinition are separate required lists. Neither is filled
        // here, and each marshals to nothing while empty.
        @XmlElement( required = true )
        protected List<java.lang.String> triggeringAlarm;
        @XmlElement( required = true )
        protected List<java.lang.String> newAlarmDefinition;
        // A document value must be one of the four literals defined in GroupVariableType.
        protected GroupVariableType groupingType;
        // "do" is a Java keyword, so the field is named _do and the name attribute restores the
        // XML element name. propOrder lists "_do", the field name.
        @XmlElement( name = "do" )
        protected CommandsType _do;
        protected CommandsType undo;

        /**
         * Gets the value of the relation property.
         *
         * @return possible object is {@link RelationParameters }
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
         *            allowed object is {@link RelationParameters }
         *
         */
        public void setRelation( RelationParameters value )
            {
                this.relation = value;
            }

        /**
         * Gets the value of the triggeringAlarm property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the triggeringAlarm property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getTriggeringAlarm().add( newItem );
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link String }
         *
         *
         */
        public List<java.lang.String> getTriggeringAlarm()
            {
                // The list is created on first call and returned live afterwards. Additions made
                // by a caller are stored in this object.
                if ( triggeringAlarm == null )
                    {
                        triggeringAlarm = new ArrayList<java.lang.String>();
                    }
                return this.triggeringAlarm;
            }

        /**
         * Gets the value of the newAlarmDefinition property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the newAlarmDefinition property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getNewAlarmDefinition().add( newItem );
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link String }
         *
         *
         */
        public List<java.lang.String> getNewAlarmDefinition()
            {
                // This list is independent of triggeringAlarm and is also created lazily. It
                // writes no elements while empty.
                if ( newAlarmDefinition == null )
                    {
                        newAlarmDefinition = new ArrayList<java.lang.String>();
                    }
                return this.newAlarmDefinition;
            }

        /**
         * Gets the value of the groupingType property.
         *
         * @return possible object is {@link GroupVariableType }
         *
         */
        public GroupVariableType getGroupingType()
            {
                return groupingType;
            }

        /**
         * Sets the value of the groupingType property.
         *
         * @param value
         *            allowed object is {@link GroupVariableType }
         *
         */
        public void setGroupingType( GroupVariableType value )
            {
                this.groupingType = value;
            }

        /**
         * Gets the value of the do property.
         *
         * @return possible object is {@link CommandsType }
         *
         */
        public CommandsType getDo()
            {
                // This returns null when the do element was absent.
                return _do;
            }

        /**
         * Sets the value of the do property.
         *
         * @param value
         *            allowed object is {@link CommandsType }
         *
         */
        public void setDo( CommandsType value )
            {
                this._do = value;
            }

        /**
         * Gets the value of the undo property.
         *
         * @return possible object is {@link CommandsType }
         *
         */
        public CommandsType getUndo()
            {
                return undo;
            }

        /**
         * Sets the value of the undo property.
         *
         * @param value
         *            allowed object is {@link CommandsType }
         *
         */
        public void setUndo( CommandsType value )
            {
                this.undo = value;
            }

    }
