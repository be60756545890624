package com.jalrorio.oss.fm.mofd.objectstatus.tool.parsers;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.InvalidObjectTypeException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.XmlFileParsingFailedException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.Attribute;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.DefaultAttributes;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.Repository;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.Tool;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

import org.openide.util.NbBundle;

/**
 * This class parses xml file of Object status properties.
 */
public class ObjectStatusPropertiesParser extends JaxbXmlParser {

    /** The constant value of the ObjectStatusProperties.xml file path. */
    private static final String PROPERTIES_XML_FILE_PATH =
        "/com/jalrorio/oss/fm/mofd/objectstatus/tool/resources/ObjectStatusProperties.xml";

    /** This constant defines the logger instance for this class. */
    private static final Logger LOGGER =
        Logger.getLogger(ObjectStatusPropertiesParser.class.getName());

    /**
     * This data-structure holds the default set of attributes used for the Object Status GUI creation.
     */
    private List<Attribute> defaultAttributesList =
        new ArrayList<Attribute>();

    /**
     * This data-structure holds the sets of extra attributes available for different mediation-tools (or tool-types).
     * The key stored in the map is the tool-type and the value is the collection of attributes defined for the
     * tool-type.
     */
    private Map<String, List<Attribute>> additionalAttributes =
        new HashMap<String, List<Attribute>>();

    /** This property holds the reference of <code>ObjectStatusPropertiesParser</code> object. */
    private static ObjectStatusPropertiesParser objectStatusPropertiesParser;


    /**
     * This constructor creates a ObjectStatusPropertiesParser object and actually parses the
     * ObjectStatusProperties.xml
     * 
     * @throws FileNotFoundException -
     *             if the file don't exist/readable.
     * @throws XmlFileParsingFailedException -
     *             if XML file parsing failed.
     */
    protected ObjectStatusPropertiesParser() throws FileNotFoundException,
        XmlFileParsingFailedException {
        // Parsing happens at construction, so the default and per-tool attribute lists are
        // complete once the object exists.
        parse();
    }


    /**
     * This method is used to retrieve a reference of <code>ObjectStatusPropertiesParser</code> with out having to
     * create a new object for a repeated request.
     * 
     * @return ObjectStatusPropertiesParser.
     * @throws FileNotFoundException -
     *             if the file don't exist/readable.
     * @throws XmlFileParsingFailedException -
     *             if XML file parsing failed.
     */
    public static ObjectStatusPropertiesParser getDefault()
        throws FileNotFoundException, XmlFileParsingFailedException {

        // Created on first request and reused afterwards. A failed construction leaves the field
        // null, so a later call parses again.
        if (objectStatusPropertiesParser == null) {
            objectStatusPropertiesParser = new ObjectStatusPropertiesParser();
        }

        return objectStatusPropertiesParser;
    }


    /**
     * This method parses the ObjectStatusProperties.xml and fills the default attributes and the extra attributes
     * keyed by tool-type.
     * 
     * @throws FileNotFoundException -
     *             if the file don't exist/readable.
     * @throws XmlFileParsingFailedException -
     *             if XML file parsing failed.
     */
    private void parse() throws FileNotFoundException,
        XmlFileParsingFailedException {

        final JAXBElement<?> jaxbElement =
            unmarshall(ObjectStatusPropertiesParser.PROPERTIES_XML_FILE_PATH);
        // unmarshall either returns an element or throws, so getValue() is called on a real
        // element.
        final Object value = jaxbElement.getValue();

        // Only a Repository root is accepted. Anything else throws before any attribute is stored.
        if (value instanceof Repository) {
            final Repository repository = (Repository) value;
            final DefaultAttributes defaultAttributes =
                repository.getDefaultAttributes();

            // The default attributes are copied into this parser's own list, in file order.
            defaultAttributesList.addAll(defaultAttributes.getAttribute());
            final List<Tool> tools = repository.getTool();
            for (Tool tool : tools) {
                // Tools are keyed by name. A repeated name replaces the attribute list of the
                // earlier entry.
                additionalAttributes
                    .put(tool.getName(), tool.getAttribute());
            }

        } else {
            // Throws an unchecked InvalidObjectTypeException. It is not in the throws clause, so
            // it passes through getDefault() undeclared.
            throwInvalidObjectTypeException(value);
        }
    }


    /**
     * This method is used to get the default attributes.
     * 
     * @return Attribute
     */
    public List<Attribute> getDefaultAttributes() {
        // This is a read-only view of the internal list, not a copy, so callers cannot add or
        // remove defaults.
        return Collections.unmodifiableList(defaultAttributesList);
    }


    /**
     * This method is used to get the supported additional attributes for a specific mediation-tool.
     * 
     * @param toolType represents the mediation-tool
     * @return List Attribute
     */
    public List<Attribute> getAdditionalAttributes(String toolType) {

        // An unknown tool type raises IllegalArgumentException rather than returning an empty list
        // or null.
        if (additionalAttributes.containsKey(toolType)) {

            // This is a read-only view of the list held in the map.
            return Collections.unmodifiableList(
                additionalAttributes.get(toolType));

        } else {

            LOGGER
                .log(Level.SEVERE,
                    "Unsupported tool Type : {0} encountered while fetching Additional attributes",
                    toolType);
            String exceptionMessage =
                NbBundle.getMessage(ObjectStatusPropertiesParser.class,
                    "JaxbXmlParser.IllegalArgumentExceptionMessage",
                    new Object[] { toolType });
            throw new IllegalArgumentException(exceptionMessage);
        }
    }


    /**
     * This method is a utility method used to throw the specified exception on encountering the invalid object type
     * while parsing the specified xml file.
     * 
     * @param value -
     *            object which is parsed from the properties xml
     */
    private void throwInvalidObjectTypeException(Object value) {
        // The class names of the actual and the expected root go into both the log entry and the
        // exception message.
        final String unexpectedType = value.getClass().getName();
        final Object[] params =
            { unexpectedType, Repository.class.getName() };

        LOGGER
            .log(Level.SEVERE,
                "Unexpected object type {0} encountered while parsing "
                    + "ObjectStatusProperties.xml. Expected type is {1}",
                params);

        final String exceptionMessage =
            NbBundle.getMessage(ObjectStatusPropertiesParser.class,
                "JaxbXmlParser.InvalidObjectTypeExceptionMessage", params);

        throw new InvalidObjectTypeException(exceptionMessage);
    }

}
