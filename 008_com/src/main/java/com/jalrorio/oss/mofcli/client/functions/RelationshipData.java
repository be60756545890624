package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.mofcli.client.util.RelationShipAttributeType;
import com.nokia.oss.mofcli.client.utility.AgentObjectFetcher;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;

import org.apache.commons.codec.binary.Base64;

/**
 * Flexible function to get the relationship attribute of a
 * {@link DomainEntity}.
 * 
 * This Integration point returns the attribute associated with any MO
 * Object from a
 * {@link DomainEntity} and the given relationship.
 * 
 * More Information 1) If the fetch() method of
 * AgentObjectFetcher
 * class returns null an exception is thrown.
 */
public class RelationshipData extends FlexibleFunction {

    private static final String UTF_8 = "UTF-8";
    private static final Logger LOGGER = Logger.getLogger(RelationshipData.class
            .getPackage().getName());
    private String targetClass;
    private String relationshipType;
    private String attributeName;
    private boolean isBase64Encoded;

    {

        // Defaulting it to false
        isBase64Encoded = false;
    }

    @Override
    public boolean isEnabled(AttributeAccess attrAccess) {
        return true;
    }

    @Override
    public Object perform(AttributeAccess att) throws FlexiFunctionException {

        // The parameters are parsed again on every call, so the fields always hold the values from
        // the latest call.
        String[] flexiFunctionParameters = getFlexiFunctionParameters();

        mapParameters(flexiFunctionParameters);

        // An AttributeAccess that is not a DomainEntity causes a ClassCastException, which is not
        // caught here.
        DomainEntity selectedObjDomEntity = (DomainEntity) att;

        Object value = null;

        // Fetching the attribute value

        try {
            value = getAttributeValue(selectedObjDomEntity);
        }
        catch (InvalidArgumentException invalidArgumentException) {
            // Each handler rethrows as FlexiFunctionException, so the code below runs only after a
            // successful fetch.
            logAndThrowException(
                    "Wrong relationship type "
                            + relationshipType
                            + " mentioned in CMUI fragment",
                    invalidArgumentException);
        }
        // Unexpected condition. Value could be valid but not yet received
        // or remote server is down. Will give up and rethrow this exception
        catch (AgentException agentException) {
            logAndThrowException(
                    "Exception while communication with remote server",
                    agentException);
        }
        catch (EntityDeletedException entityDeletedException) {
            logAndThrowException("Selected domain entity deleted",
                    entityDeletedException);
        }

        // Value has to be encoded to Base64 format
        if (isBase64Encoded) {

            // The Base64 path needs a String value. Any other type throws ClassCastException, and
            // null throws FlexiFunctionException.
            value = getBase64EncodedValue((String) value);
        }

        LOGGER.log(Level.INFO,
                "Attribute value corresponding to attribute name {0} is {1}",
                new Object[] { attributeName, value });

        return value;
    }

    /**
     * Log an exception as warning and rethrow the exception
     * 
     * @param message
     *            To be logged
     * @param exception
     *            to be rethrown
     * @throws FlexiFunctionException
     */
    void logAndThrowException(String message, Exception exception)
            throws FlexiFunctionException {

        logWarning(message, exception);
        throw new FlexiFunctionException(message, exception);
    }

    /**
     * Log as warning
     * 
     * @param message
     *            to be logged
     * @param exception
     *            to be logged
     */
    void logWarning(String message, Exception exception) {

        LOGGER.log(Level.WARNING, message, exception);
    }

    /**
     * This method returns the base64 encoded value of the original value passed
     * 
     * @param attributeValue
     *            Value to be encoded in UTF-8 and base64 formats
     * @return encoded final value
     * @throws FlexiFunctionException
     */
    private String getBase64EncodedValue(String attributeValue)
            throws FlexiFunctionException {

        if (null == attributeValue) {

            throw new FlexiFunctionException(
                    "Returned attribute value is null!");
        }
        try {
            // "abc" becomes the UTF-8 bytes 61 62 63, which encode to "YWJj". Base64 output is
            // ASCII, so reading it back as UTF-8 changes nothing.
            return new String(Base64.encodeBase64(attributeValue
                    .getBytes(Charset.forName(UTF_8))), UTF_8);
        } catch (UnsupportedEncodingException unsupportedEncoding) {

            // Only the String constructor that takes a charset name declares this exception.
            throw new FlexiFunctionException(
                    "Unable to encode attribute value in UTF-8 format",
                    unsupportedEncoding);
        }
    }

    private String[] getFlexiFunctionParameters() {
        String parameterValue = getParameterValue();
        LOGGER.log(Level.FINEST,
                "GetObjectAttribute flexi function called with parameterValue : {0}",
                parameterValue);
        String[] split = null;
        if (parameterValue != null) {
            split = parameterValue.split(",");
        }
        return split;
    }

    protected void mapParameters(String[] flexibleFunctionParameters) {
        // Exactly four parameters are required: targetClass, relationshipType, attributeName and
        // the Base64 flag. "a,b,c," splits into three elements and is rejected.
        if (flexibleFunctionParameters == null
                || flexibleFunctionParameters.length != 4) {
            LOGGER.log(
                    Level.SEVERE,
                    " The number of arguments passed in the flexible function GetObjectAttribute is incorrect ");

            throw new IllegalArgumentException(
                    " The number of argument passed in the flexible function GetObjectAttribute is incorrect");
        } else {
            targetClass = flexibleFunctionParameters[0].trim();
            relationshipType = flexibleFunctionParameters[1].trim();
            attributeName = flexibleFunctionParameters[2].trim();

            // Check if value is base64 encoded
            isBase64Encoded = Boolean
                    .valueOf(flexibleFunctionParameters[3].trim());
        }
    }

    /**
     * This method returns the attribute value corresponding to the
     * attributeName and relationship type mentioned
     * 
     * @param objDomEntity
     *            The domain entity on which we need to fetch the value
     * @return attributeValue corresponding to the attribute name
     * @throws AgentException
     * @throws EntityDeletedException
     * @throws InvalidArgumentException
     * @throws FlexiFunctionException
     */
    Object getAttributeValue(DomainEntity objDomEntity) throws AgentException,
            EntityDeletedException, InvalidArgumentException,
            FlexiFunctionException {

        // Fetch the domain entity of the target class
        DomainEntity requiredDomainEntity = getAgentObjectFetcher().fetch(
                objDomEntity, targetClass);

        // If the required object is not found then throw an exception
        if (null == requiredDomainEntity) {

            // A null result from the fetcher always ends in this exception rather than a null
            // value.
            throw new FlexiFunctionException(
                    "Required target class was not found");
        } else {

            RelationShipAttributeType type = RelationShipAttributeType
                    .getRelationshipAttributeType(relationshipType);

            return getValue(requiredDomainEntity, type);
        }
    }

    /**
     * Creates an instance of AgentObjectFetcher
     * 
     * @return instance of AgentObjectFetcher
     */
    AgentObjectFetcher getAgentObjectFetcher() {

        return new AgentObjectFetcher();
    }

    /**
     * Get the attribute value from the required domain entity
     * 
     * @param requiredDomainEntity
     * @param type
     * @return attribute value
     * @throws EntityDeletedException
     * @throws AgentException
     * @throws InvalidArgumentException
     */
    Object getValue(DomainEntity requiredDomainEntity,
            RelationShipAttributeType type) throws EntityDeletedException,
            AgentException, InvalidArgumentException {

        return type.getAttributeValue(requiredDomainEntity, type,
                attributeName);
    }

    /**
     * Sets the target class
     * 
     * @param targetClass
     *            name
     */
    public void setTargetClass(String targetClass) {

        // The next call to perform overwrites this value from the parameter string.
        this.targetClass = targetClass;
    }

}
