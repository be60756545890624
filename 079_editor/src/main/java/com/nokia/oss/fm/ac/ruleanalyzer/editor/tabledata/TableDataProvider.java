/*
 * Loads table column definitions from XML resources with JAXB. getTableMetaData opens a resource
 * next to this class, unmarshals it into an attributes information object and returns that
 * object's column attribute list. Subclasses supply only the file name.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.AttributesInformation;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

public class TableDataProvider {

    private static final Logger LOGGER = Logger.getLogger(TableDataProvider.class.getName());

    protected List<ColumnAttribute> getTableMetaData(String xmlFile) {

        // If unmarshalling fails, this default instance stays in place and the final line reads
        // from it.
        AttributesInformation attributesInfo = new AttributesInformation();

        InputStream stream = null;
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(AttributesInformation.class);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // The name has no leading slash, so it resolves inside this class's package even when
            // a subclass calls the method. A missing resource gives a null stream.
            stream = TableDataProvider.class.getResourceAsStream(xmlFile);
            JAXBElement<AttributesInformation> unmarshalled = unmarshallStream(stream,
                    unmarshaller);
            attributesInfo = unmarshalled.getValue();

            LOGGER.log(Level.FINEST, " Attributes information {0} ",
                attributesInfo);

        } catch (JAXBException e) {
            LOGGER.log(Level.SEVERE, "Unmarshalling error", e);
        } finally {
            // Runs whether unmarshalling succeeded or not. A failure while closing is only logged.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING,
                        "Exception occured while trying to close input stream", e);
                }
            }
        }
        return attributesInfo.getAttributes().getColumnAttribute();
    }

    /**
     * Unmarshals with an explicit declared type, which returns a JAXBElement wrapper whatever the
     * root element's name is.
     */
    JAXBElement<AttributesInformation> unmarshallStream(InputStream stream,
        Unmarshaller unmarshaller) throws JAXBException {
        return unmarshaller.unmarshal(
                new StreamSource(stream), AttributesInformation.class);
    }

}
