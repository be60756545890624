package com.jalrorio.oss.fm.mofd.objectstatus.tool.parsers;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.XmlFileParsingFailedException;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.openide.util.NbBundle;

/**
 * This class is to parse XML files using JAXB.
 */
public class JaxbXmlParser {

    /** This constant defines the logger instance for this class. */
    private static final Logger LOGGER =
        Logger.getLogger(JaxbXmlParser.class.getName());

    /** The JAXB context. */
    private static final String JAXB_CONTEXT =
        "com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses";


    /**
     * This method gets input stream for XML file.
     * 
     * @param path -
     *            path of XML file
     * @return input stream
     * @throws FileNotFoundException -
     *             if the file don't exist/readable.
     */
    private InputStream getPropertyFileStream(String path)
        throws FileNotFoundException {
        // The path is looked up through this class on the classpath. A path starting with "/" is
        // taken from the classpath root, whichever subclass asks.
        final InputStream propertyFileStream =
            JaxbXmlParser.class.getResourceAsStream(path);
        // getResourceAsStream signals a missing resource by returning null, so null is turned into
        // a checked FileNotFoundException here.
        if (propertyFileStream == null) {
            throwFileNotFoundException(path);
        }

        // Reached only when the stream is not null, because the branch above always throws.
        return propertyFileStream;
    }


    /**
     * This method parses the XML file at the given path and builds the JAXBElement object from it.
     * 
     * @param path -
     *            Path of the XML file
     * @return - parsed JAXBElement
     * @throws FileNotFoundException -
     *             if the file don't exist/readable.
     * @throws XmlFileParsingFailedException -
     *             if the XML file parsing failed.
     */
    protected JAXBElement<?> unmarshall(String path)
        throws FileNotFoundException, XmlFileParsingFailedException {
        JAXBElement<?> jaxbElement = null;
        try {
            final InputStream propertyFileStream = getPropertyFileStream(path);
            // A new context is built for the whole jaxbclasses package on every call. It only
            // knows the types of that package.
            final JAXBContext jaxbContext =
                JAXBContext.newInstance(JAXB_CONTEXT);
            final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // The root is cast to JAXBElement, so the XML root must map to an element wrapper in
            // that package.
            jaxbElement =
                (JAXBElement<?>) unmarshaller.unmarshal(propertyFileStream);
        } catch (JAXBException jaxbException) {
            // This always throws, so the return below is reached only after a successful
            // unmarshal.
            throwXmlFileParsingFailedException(path, jaxbException);
        }

        return jaxbElement;
    }


    /**
     * This method is a utility method used to throw the specified exception on encountering the file not found while
     * parsing the specified xml file.
     * 
     * @param path -
     *            represents the file location from where the Xml file is read
     * @throws FileNotFoundException -
     *             if the file don't exist/readable.
     */
    private void throwFileNotFoundException(String path)
        throws FileNotFoundException {
        final String exceptionMessage =
            NbBundle.getMessage(JaxbXmlParser.class,
                "JaxbXmlParser.FileNotFoundExceptionMessage",
                new Object[] { path });
        // The path is logged before throwing, so a missing resource is recorded even if the caller
        // handles it.
        LOGGER.log(Level.SEVERE, "Failed to locate the file {0}", path);

        throw new FileNotFoundException(exceptionMessage);
    }


    /**
     * This method is a utility method used to throw the exception while parsing the specific file.
     * 
     * @param path -
     *            represents the file location from where the Xml file is read
     * @param jaxbException -
     *            represents the jaxbException raised while underlying parsing
     * @throws XmlFileParsingFailedException -
     *             if XML file parsing failed.
     */
    private void throwXmlFileParsingFailedException(String path,
        JAXBException jaxbException) throws XmlFileParsingFailedException {
        final String exceptionMessage =
            NbBundle.getMessage(JaxbXmlParser.class,
                "JaxbXmlParser.xmlFileParsingFailedExceptionMessage",
                new Object[] { path });

        // The original JAXBException is both logged and kept as the cause, so its detail is not
        // lost.
        LOGGER.log(Level.SEVERE, exceptionMessage, jaxbException);
        throw new XmlFileParsingFailedException(exceptionMessage, jaxbException);
    }
}
