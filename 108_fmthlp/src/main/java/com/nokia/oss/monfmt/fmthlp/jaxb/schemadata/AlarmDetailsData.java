/*
 * Binds the alarm details layout XML to objects through JAXB field access: JAXB writes straight
 * into the annotated fields, and the getters only hand them back. The root holds four sections,
 * each with a list of sub headers, and two of the sections also carry headers. Attribute, Header
 * and SubHeader are @XmlTransient, so JAXB maps their fields into each section's own concrete
 * subclasses. Those subclasses exist only to give every section distinct anonymous (@XmlType(name
 * = "")) types. A section or header whose element is missing stays null, while a repeated element
 * that is missing leaves its pre-built list empty.
 */
package com.nokia.oss.monfmt.fmthlp.jaxb.schemadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * The layout of the alarm details view as read from AlarmDetailsAttributes.xml: its four sections,
 * each a list of sub headers naming the fields shown (name) under their label key (title).
 */
@XmlRootElement(name = "AlarmDetailsData")
@XmlAccessorType(XmlAccessType.FIELD)
public class AlarmDetailsData
{
    /**
     * Null when the document has no AlarmInformation element, as with the other three sections;
     * the getters below return the field unchanged, so callers must check.
     */
    @XmlElement(name = "AlarmInformation")
    protected AlarmInformation alarmInformation;

    @XmlElement(name = "ManPageInformation")
    protected ManPageInformation manPageInformation;

    @XmlElement(name = "AlarmingObjectSection")
    protected AlarmingObjectSection alarmingObjectSection;

    @XmlElement(name = "ControllingNeSection")
    protected ControllingNeSection controllingNeSection;

    public AlarmInformation getAlarmInformation()
    {
        return alarmInformation;
    }

    public ManPageInformation getManPageInformation()
    {
        return manPageInformation;
    }

    public AlarmingObjectSection getAlarmingObjectSection()
    {
        return alarmingObjectSection;
    }

    public ControllingNeSection getControllingNeSection()
    {
        return controllingNeSection;
    }

    /** A named field of a header. */
    @XmlTransient
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Attribute
    {
        /**
         * Read from an XML attribute, not a child element, and null when the attribute is absent.
         */
        @XmlAttribute(name = "name")
        protected String name;

        public String getName()
        {
            return name;
        }
    }

    /** A header: the fields shown at the top of a section. */
    @XmlTransient
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Header<A extends Attribute>
    {
        /**
         * Starts empty so that a header without Attribute children yields an empty list rather
         * than null; JAXB appends one A per Attribute element, in document order, to this same
         * list, and the getter returns it live.
         */
        @XmlElement(name = "Attribute")
        protected List<A> attribute = new ArrayList<>();

        public List<A> getAttribute()
        {
            return attribute;
        }
    }

    /** One field of a section: name is its component key, title its label key. */
    @XmlTransient
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class SubHeader
    {
        @XmlAttribute(name = "name")
        protected String name;

        /**
         * Label key of the field; like name, it is null when the attribute is missing.
         */
        @XmlAttribute(name = "title")
        protected String title;

        public String getName()
        {
            return name;
        }

        public String getTitle()
        {
            return title;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class AlarmInformation
    {
        @XmlElement(name = "HeaderAlarmPage")
        protected HeaderAlarmPage headerAlarmPage;

        /**
         * Inside AlarmInformation the simple name SubHeader resolves to the nested
         * AlarmInformation.SubHeader, which shadows the outer one, so each element here also
         * carries manPageMapping; the other sections' lists likewise get their own nested
         * subclass.
         */
        @XmlElement(name = "SubHeader")
        protected List<SubHeader> subHeader = new ArrayList<>();

        public HeaderAlarmPage getHeaderAlarmPage()
        {
            return headerAlarmPage;
        }

        public List<SubHeader> getSubHeader()
        {
            return subHeader;
        }

        /**
         * Fixes Header's type parameter to its own nested Attribute, so JAXB instantiates
         * HeaderAlarmPage.Attribute for each Attribute element; HeaderManPage and UserComments
         * follow the same pattern.
         */
        @XmlType(name = "")
        public static class HeaderAlarmPage extends Header<HeaderAlarmPage.Attribute>
        {
            @XmlType(name = "")
            public static class Attribute extends AlarmDetailsData.Attribute
            {
            }
        }

        /** A field of the alarm; manPageMapping names the man page field it is shown with, if any. */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class SubHeader extends AlarmDetailsData.SubHeader
        {
            /**
             * Null when the sub header has no manPageMapping attribute, which is how a field
             * without a man page counterpart is recognised.
             */
            @XmlAttribute(name = "manPageMapping")
            protected String manPageMapping;

            public String getManPageMapping()
            {
                return manPageMapping;
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ManPageInformation
    {
        @XmlElement(name = "HeaderManPage")
        protected HeaderManPage headerManPage;

        @XmlElement(name = "SubHeader")
        protected List<SubHeader> subHeader = new ArrayList<>();

        /**
         * Parsed as a header of attributes, not as free text, through the same Header base.
         */
        @XmlElement(name = "UserComments")
        protected UserComments userComments;

        public HeaderManPage getHeaderManPage()
        {
            return headerManPage;
        }

        public List<SubHeader> getSubHeader()
        {
            return subHeader;
        }

        public UserComments getUserComments()
        {
            return userComments;
        }

        @XmlType(name = "")
        public static class HeaderManPage extends Header<HeaderManPage.Attribute>
        {
            @XmlType(name = "")
            public static class Attribute extends AlarmDetailsData.Attribute
            {
            }
        }

        @XmlType(name = "")
        public static class UserComments extends Header<UserComments.Attribute>
        {
            @XmlType(name = "")
            public static class Attribute extends AlarmDetailsData.Attribute
            {
            }
        }

        @XmlType(name = "")
        public static class SubHeader extends AlarmDetailsData.SubHeader
        {
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class AlarmingObjectSection
    {
        /**
         * This section and ControllingNeSection have no header, only sub headers.
         */
        @XmlElement(name = "SubHeader")
        protected List<SubHeader> subHeader = new ArrayList<>();

        public List<SubHeader> getSubHeader()
        {
            return subHeader;
        }

        @XmlType(name = "")
        public static class SubHeader extends AlarmDetailsData.SubHeader
        {
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ControllingNeSection
    {
        @XmlElement(name = "SubHeader")
        protected List<SubHeader> subHeader = new ArrayList<>();

        public List<SubHeader> getSubHeader()
        {
            return subHeader;
        }

        @XmlType(name = "")
        public static class SubHeader extends AlarmDetailsData.SubHeader
        {
        }
    }
}
