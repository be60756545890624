/*
 * Loads the alarm details metadata by opening a classpath resource whose path comes from
 * AlarmDetailsMetaDataConstants and unmarshalling it with JAXB into an AlarmDetailsData tree.
 */
package com.nokia.oss.monfmt.fmthlp.data;

import com.nokia.oss.monfmt.fmthlp.jaxb.schemadata.AlarmDetailsData;

import java.io.InputStream;

import javax.xml.bind.JAXBException;

public class AlarmDetailsDataRepository
{
    private JAXBXMLReader<AlarmDetailsData> jaxbxmlReader = new JAXBXMLReader<>();

    /**
     * Each call reopens and reparses the resource, because no result is cached.
     */
    public AlarmDetailsData parseAndInitializeMetadata() throws JAXBException
    {
        return jaxbxmlReader.readXML(getMetadataInputStream(), AlarmDetailsData.class);
    }

    private InputStream getMetadataInputStream()
    {
        return getClass().getResourceAsStream(AlarmDetailsMetaDataConstants.META_DATA_FILE.getName());
    }
}
