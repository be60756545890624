package com.nokia.oss.fm.ac.rulejaxb.metadata;

import com.nokia.oss.fm.ac.rulejaxb.exception.XmlFileParsingFailedException;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.AttributesInfo;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Parses 'AttributesMetadata.xml' loaded from the classpath
 *
 */
public final class AttributeMetadataParser {
    
    /** Path from where the Attribute Metadata XML is loaded */
    private static final String ATTRIBUTE_XML_PATH = "com/nokia/oss/fm/ac/ruleanalyzer/metadata/AttributesMetadata.xml";
    
    /** Logger */
    private static final Logger LOGGER = Logger.getLogger(AttributeMetadataParser.class.getName());
     
    /** Instance of this singleton class */
    private static final AttributeMetadataParser INSTANCE = new AttributeMetadataParser();
    
    /**
     * Jaxb Context path
     */
    private static final String CONTEXT_PATH = "com.nokia.oss.fm.ac.rulexsd.jaxbclasses";
    
    /**
     * This constructor is made private to prevent instantiating this class
     */
    private AttributeMetadataParser() {
        // Do nothing
    }
    
    /**
     * Parse method that will parse the AttributesMetadata.xml and fetch all alarm attributes.
 
     * @return the parsed {@link AttributesInfo}
     * @throws XmlFileParsingFailedException FileNotFoundException wrapped in XmlFileParsingFailedException if AttributesMetadata.xml file is missing or if file parse failes
     */
    public AttributesInfo parse() throws XmlFileParsingFailedException {
        
        // Assigned only by the unmarshal call. Every other path leaves by throwing, so a normal
        // return carries the unmarshalled object.
        AttributesInfo attributesInfo = null;
        try {
            // Create JAXB Context for unmarshalling
            JAXBContext context = JAXBContext.newInstance(CONTEXT_PATH);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            
            // Get the metadata file as InputStream
            InputStream stream = getAttributeMetadataFileInputStream();
            
            // ClassLoader.getResourceAsStream returns null instead of throwing when the resource
            // is not on the classpath, hence this explicit check.
            if (stream != null) {
                // Parse the metadata file
                attributesInfo = (AttributesInfo) unmarshaller.unmarshal(stream);
                
            } else {
                // This is not a JAXBException, so it passes the catch below and reaches the caller
                // without being logged.
                throw new XmlFileParsingFailedException(new FileNotFoundException("Filed to locate file " 
                        + ATTRIBUTE_XML_PATH));
            }
              
        } catch (JAXBException jaxbException) {
            // This call always throws, so this branch never falls through to the return.
            throwXmlParsingFailedException(jaxbException);
        } 
        return attributesInfo;
    }
    
    
   /**
    * {@link AttributeMetadataParser} is a singleton class, this method will return the instance of it
    * @return Instance of Attribute Metadata Parser
    */
    public static AttributeMetadataParser getInstance() {
        return INSTANCE;
    }
    
    /**
     * Get the Attribute metadata as Input stream
     * @return InputStream
     */
    private InputStream getAttributeMetadataFileInputStream() {
        // ClassLoader resource names take no leading slash and resolve from the classpath root.
        return this.getClass().getClassLoader().getResourceAsStream(ATTRIBUTE_XML_PATH);
    }
    
    /**
     * Throw an exception if the parsing is failed
     * @param jaxbException the cause of the parse failure
     * @throws XmlFileParsingFailedException
     */
    void throwXmlParsingFailedException(JAXBException jaxbException) throws XmlFileParsingFailedException { 
        // The same text serves as the log entry and as the thrown exception's message.
        String exceptionMessage = "Exception occured while parsing " + ATTRIBUTE_XML_PATH;
        // Logged before throwing, so the failure is recorded even if a caller discards the
        // exception.
        LOGGER.log(Level.SEVERE, exceptionMessage, jaxbException);
        throw new XmlFileParsingFailedException(exceptionMessage, jaxbException);
    }    
}
