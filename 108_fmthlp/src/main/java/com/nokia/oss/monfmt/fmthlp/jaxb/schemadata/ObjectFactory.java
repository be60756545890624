/*
 * A JAXB registry of factory methods, one for each type in the AlarmDetailsData tree, the root and
 * all its nested classes. Each method returns a new, empty instance. JAXB reads a class marked
 * @XmlRegistry as the factory for its package's element types, and unmarshalling AlarmDetailsData
 * builds the header, sub header, section, attribute and user comment objects as it walks the XML.
 */
package com.nokia.oss.monfmt.fmthlp.jaxb.schemadata;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{
    
    /**
     * JAXB instantiates the registry itself, so it needs a public no-argument constructor.
     */
    public ObjectFactory()
    {
    }
    
    /**
     * This Attribute sits two levels down, inside HeaderManPage inside ManPageInformation, and
     * every method name spells out the full nesting path.
     */
    public AlarmDetailsData.ManPageInformation.HeaderManPage.Attribute createAlarmDetailsDataManPageInformationHeaderManPageAttribute()
    {
        return new AlarmDetailsData.ManPageInformation.HeaderManPage.Attribute();
    }
    
    public AlarmDetailsData.ManPageInformation createAlarmDetailsDataManPageInformation()
    {
        return new AlarmDetailsData.ManPageInformation();
    }
    
    /**
     * This is the root type, the class that AlarmDetailsDataRepository passes to JAXBXMLReader.
     */
    public AlarmDetailsData createAlarmDetailsData()
    {
        return new AlarmDetailsData();
    }
    
    public AlarmDetailsData.AlarmInformation createAlarmDetailsDataAlarmInformation()
    {
        return new AlarmDetailsData.AlarmInformation();
    }
    
    /**
     * ControllingNeSection, AlarmingObjectSection, AlarmInformation and ManPageInformation each
     * declare their own SubHeader class, and the path-based names keep those factories apart.
     */
    public AlarmDetailsData.ControllingNeSection.SubHeader createAlarmDetailsDataControllingNeSectionSubHeader()
    {
        return new AlarmDetailsData.ControllingNeSection.SubHeader();
    }
    
    public AlarmDetailsData.ControllingNeSection createAlarmDetailsDataControllingNeSection()
    {
        return new AlarmDetailsData.ControllingNeSection();
    }
    
    public AlarmDetailsData.AlarmingObjectSection createAlarmDetailsDataAlarmingObjectSection()
    {
        return new AlarmDetailsData.AlarmingObjectSection();
    }
    
    public AlarmDetailsData.AlarmInformation.HeaderAlarmPage.Attribute createAlarmDetailsDataAlarmInformationHeaderAlarmPageAttribute()
    {
        return new AlarmDetailsData.AlarmInformation.HeaderAlarmPage.Attribute();
    }
    
    public AlarmDetailsData.AlarmInformation.HeaderAlarmPage createAlarmDetailsDataAlarmInformationHeaderAlarmPage()
    {
        return new AlarmDetailsData.AlarmInformation.HeaderAlarmPage();
    }
    
    public AlarmDetailsData.AlarmingObjectSection.SubHeader createAlarmDetailsDataAlarmingObjectSectionSubHeader()
    {
        return new AlarmDetailsData.AlarmingObjectSection.SubHeader();
    }
    
    public AlarmDetailsData.ManPageInformation.SubHeader createAlarmDetailsDataManPageInformationSubHeader()
    {
        return new AlarmDetailsData.ManPageInformation.SubHeader();
    }
    
    public AlarmDetailsData.ManPageInformation.UserComments createAlarmDetailsDataManPageInformationUserComments()
    {
        return new AlarmDetailsData.ManPageInformation.UserComments();
    }
    
    public AlarmDetailsData.AlarmInformation.SubHeader createAlarmDetailsDataAlarmInformationSubHeader()
    {
        return new AlarmDetailsData.AlarmInformation.SubHeader();
    }
    
    public AlarmDetailsData.ManPageInformation.HeaderManPage createAlarmDetailsDataManPageInformationHeaderManPage()
    {
        return new AlarmDetailsData.ManPageInformation.HeaderManPage();
    }
    
    /**
     * UserComments has its own Attribute class, separate from the Attribute classes under the two
     * page headers.
     */
    public AlarmDetailsData.ManPageInformation.UserComments.Attribute createAlarmDetailsDataManPageInformationUserCommentsAttribute()
    {
        return new AlarmDetailsData.ManPageInformation.UserComments.Attribute();
    }
    
}
