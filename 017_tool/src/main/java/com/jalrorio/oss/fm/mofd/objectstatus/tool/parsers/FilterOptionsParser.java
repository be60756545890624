package com.jalrorio.oss.fm.mofd.objectstatus.tool.parsers;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.InvalidObjectTypeException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.XmlFileParsingFailedException;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.FilterOption;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.FilterOptions;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.ToolType;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

import org.openide.util.NbBundle;

/**
 * This class parses the 'FilterOptions.xml' file for the Fault Management mediation tools
 */
public class FilterOptionsParser extends JaxbXmlParser {

    /** The constant value of the FilterOptions.xml file path. */
    private static final String FILTER_OPTIONS_XML_FILE_PATH =
        "/com/jalrorio/oss/fm/mofd/objectstatus/tool/resources/FilterOptions.xml";

    /** This constant defines the logger instance for this class. */
    private static final Logger LOGGER =
        Logger.getLogger(FilterOptionsParser.class.getName());

    /**
     * This data-structure holds the sets of filter-options available for different mediation-tools (or tool-types). The
     * key stored in the map is the tool-type and the value is the collection of filter-options defined for the
     * tool-type.
     */
    private Map<String, List<FilterOption>> filterOptionsMap =
        new HashMap<String, List<FilterOption>>();


    /** This property holds the reference of <code>FilterOptionsParser</code> object. */
    private static FilterOptionsParser filterOptionsParser;


    /**
     * This constructor creates a FilterOptionsParser object and actually parses the FilterOptions.xml
     * 
     * @throws FileNotFoundException - This exception is throws if <code>FilterOptions.xml</code> file cannot be found
     *             at the expected location specified by <code>FILTER_OPTIONS_XML_FILE_PATH</code>
     * @throws XmlFileParsingFailedException - This exception is thrown if JAXB fails to parse the
     *             <code>FilterOptions.xml</code>
     */
    protected FilterOptionsParser() throws FileNotFoundException,
        XmlFileParsingFailedException {
        // Parsing runs inside the constructor, so a parser that was built always holds the filled
        // map. A failure leaves no object behind.
        parse();
    }


    /**
     * This method is used to retrieve a reference of <code>FilterOptionsParser</code> with out having to create a new
     * object for a repeated request.
     * 
     * @return - <code>FilterOptionsParser</code> object
     * @throws FileNotFoundException - This exception is throws if <code>FilterOptions.xml</code> file cannot be found
     *             at the expected location specified by <code>FILTER_OPTIONS_XML_FILE_PATH</code>
     * @throws XmlFileParsingFailedException - This exception is thrown if JAXB fails to parse the
     *             <code>FilterOptions.xml</code>
     */
    public static FilterOptionsParser getDefault()
        throws FileNotFoundException, XmlFileParsingFailedException {

        // The instance is created on first use. If construction throws, the field stays null and
        // the next call tries to parse again.
        if (filterOptionsParser == null) {
            filterOptionsParser = new FilterOptionsParser();
        }

        return filterOptionsParser;
    }


    /**
     * This method parses the <code>FilterOptions.xml</code> and fills the map of filter-options keyed by tool-type.
     * 
     * @throws FileNotFoundException - This exception is throws if <code>FilterOptions.xml</code> file cannot be found
     *             at the expected location specified by <code>FILTER_OPTIONS_XML_FILE_PATH</code>
     * @throws XmlFileParsingFailedException - This exception is thrown if JAXB fails to parse the
     *             <code>FilterOptions.xml</code>
     */
    private void parse() throws FileNotFoundException,
        XmlFileParsingFailedException {

        // unmarshall either returns an element or throws, so jaxbElement is not null here.
        final JAXBElement<?> jaxbElement =
            unmarshall(FilterOptionsParser.FILTER_OPTIONS_XML_FILE_PATH);
        final Object value = jaxbElement.getValue();

        // The root must be FilterOptions. Any other root type stops parsing before the map is
        // filled.
        if (value instanceof FilterOptions) {
            final FilterOptions filterOptions = (FilterOptions) value;
            final List<ToolType> toolTypes = filterOptions.getToolType();
            for (ToolType toolType : toolTypes) {
                // Tool types are keyed by name. A later entry with the same name replaces an
                // earlier one.
                filterOptionsMap.put(toolType.getName(),
                    toolType.getFilterOption());
            }
        } else {
            // This call always throws an unchecked exception. It is not declared by parse(), so it
            // reaches callers of getDefault() unannounced.
            throwInvalidObjectTypeException(value);
        }
    }


    /**
     * This method is used to get the supported filter-options for a specific mediation-tool.
     * 
     * @param toolType - represents the mediation-tool
     * @return - This returns a collection of filter-options that are supported by the <i>toolType</i>
     */
    public List<FilterOption> getFilterOptions(String toolType) {

        // An unknown tool type is an error, not an empty result. Callers get an
        // IllegalArgumentException and never null.
        if (filterOptionsMap.containsKey(toolType)) {

            // This is a read-only view of the stored list, not a copy. Callers cannot change the
            // map's contents through it.
            return Collections.unmodifiableList(filterOptionsMap.get(toolType));

        } else {

            LOGGER
                .log(Level.SEVERE,
                    "Unsupported tool Type : {0} encountered while fetching Filter options",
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
     * while parsing the FilterOptions.xml.
     * 
     * @param value - This is the object which is parsed from the FilterOptions.xml file
     */
    private void throwInvalidObjectTypeException(Object value) {
        // The class names of the actual and the expected root go into both the log entry and the
        // exception message.
        final String unexpectedType = value.getClass().getName();
        final Object[] params =
            { unexpectedType, FilterOptions.class.getName() };

        LOGGER
            .log(Level.SEVERE,
                "Invalid object type {0} encountered while parsing FilterOptions.xml. Expected type is {1}",
                params);

        final String exceptionMessage =
            NbBundle.getMessage(FilterOptionsParser.class,
                "JaxbXmlParser.InvalidObjectTypeExceptionMessage", params);

        // Thrown after logging, so every rejected file leaves a SEVERE entry even when the caller
        // catches the exception.
        throw new InvalidObjectTypeException(exceptionMessage);
    }

}
