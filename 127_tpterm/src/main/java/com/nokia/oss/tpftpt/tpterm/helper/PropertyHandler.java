package com.nokia.oss.tpftpt.tpterm.helper;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.interfaces.cmui.impl.FlexibleFunctionFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;

/**
 * The class fill all the necessary properties based on user selection and filling based on action url pattern
 *
 */
public class PropertyHandler {

    private static final String PARENT_MOC = "parentMoc";
    private static final String INTERNAL_ID = "internalId";
    private static final String GLOBAL_ID = "globalId";
    private static final String OMC = "omc";
    private static final String REMOTE_USER = "remoteUser";
    private static final String SSO_FLAG = "sso_supported";
    private String myActionURL;
    private String myDatabaseLookupContext;
    private MOInfo myMoInfo;
    private Properties myProperties = new Properties();
    private String myRole;
    private static final String REXEC_COMMAND_SPLIT_PARAMETER = "rexec://";
    private static final Logger LOGGER = Logger.getLogger(PropertyHandler.class.getName());
    private static final String OPEN_PAREN = "(";
    private static final String CLOSE_PAREN = ")";
    private static final String PASSWORD = "password";
    private static final String USER_NAME = "userName";
    private static final String HOST_NAME = "host";
    private static final String PORT = "port";

    /**
     * Only the first entity feeds MOInfo, so a non-null array must hold at least one element.
     * MOInfo is built here, not in fillProperties.
     */
    public PropertyHandler(DomainEntity[] domainEntities,
            String dbLookupContext, String actionURL, String role) {

        if (domainEntities != null) {
            myMoInfo = new MOInfo(domainEntities[0]);
        }
        myDatabaseLookupContext = dbLookupContext;
        myRole = role;
        myActionURL = actionURL;
    }

    /**
     * Sets a SUB_ property for each attribute substitution of the first selected entity
     *
     * @param properties - properties to fill
     * @param parameterSubstitutions - attribute names specified in the Action URL
     * @param domainEntity - Domain entities selected by the user
     */
    private void fillAttributeSubstitutions(Properties properties, List<String> parameterSubstitutions,
            DomainEntity[] domainEntity) {
        // Only the first selected entity is read. Null values and unsupported attributes are
        // skipped, so no SUB_ key appears for them.
        Iterator iterator = parameterSubstitutions.iterator();
        while (iterator.hasNext()) {
            try {                
                final String subsValue = (String) iterator.next();                
                Object attributeValue = domainEntity[0].getAttributeValue(subsValue);                
                if (attributeValue != null) {
                    // Only string values are escaped and quoted. Other types go in as their
                    // toString.
                    String value = attributeValue instanceof String ? replaceSpecialChar((String) attributeValue)
                            : attributeValue.toString();
                    properties.setProperty("SUB_" + subsValue, value);
                }

            } catch (OssUnsupportedAttributeException ignored) {
                LOGGER.log(Level.FINE, ignored.getMessage());
            }
        }
    }

    /**
     * Replace specials characters like , Slash, brackets, etc
     *
     * @param actionValue actions Attribute value
     */
    String replaceSpecialChar(final String actionValue) {
        // Backslashes are doubled first so that the escape backslashes added next are not doubled
        // again. For a\b(c d the result is 'a\\b\(c\ d'.
        String replacedVal = actionValue.replaceAll("\\\\", "\\\\\\\\");
        // The lookahead inserts a backslash before each of ] [ & ! < > ( ) space | ; ' without
        // consuming the character.
        replacedVal = replacedVal.replaceAll("(?=[]\\[&!<>() |;'])", "\\\\");
        // A single quote would end the quoting added below, so each one closes it, adds a quoted
        // quote and reopens it. For a'b the result is 'a\'\''b'.
        replacedVal = replacedVal.replace("'", "'\\''");
        replacedVal = "'" + replacedVal + "'";
        return replacedVal;
    }

    /**
     *
     * @param properties - Gives the substituted properties
     * @param functionSubstitutions - Flexible functions specified in the Action URL
     * @param domainEntity - Domain entities selected by the user
     */
    private void fillFunctionSubstitutions(Properties properties, List<String> functionSubstitutions,
            DomainEntity[] domainEntity) throws FlexiFunctionException {

        FlexibleFunction function = null;
        Iterator iterator = functionSubstitutions.iterator();
        LOGGER.log(Level.FINE, " fill substitution ");
        String functionName = null;
        // Entries come in pairs. A bare name creates the function, and each later entry with both
        // parentheses runs against the latest name. Entries with only one parenthesis are ignored.
        while (iterator.hasNext()) {
            String functionValue = (String) iterator.next();

            if (!functionValue.contains(OPEN_PAREN) && !functionValue.contains(CLOSE_PAREN)) {
                functionName = functionValue;
                function = FlexibleFunctionFactory.instance().createFunction(functionName);
                LOGGER.log(Level.FINE, " fill functionName " + functionName);

            } else if (functionValue.contains(OPEN_PAREN) && functionValue.contains(CLOSE_PAREN)) {
                setFunctionValue(function, functionValue, properties, functionName, domainEntity);

                LOGGER.log(Level.FINE, " fill substring2 " + functionValue);
            }
        }
    }

    /**
     *
     * @param function - Reference for FlexibleFunction
     * @param functionValue - Parameters of the Flexible function to be executed and substituted
     * @param properties - properties to fill
     * @param functionName - Name of the Flexible function
     * @param domainEntity - Domain entities selected by the user
     */
    private void setFunctionValue(FlexibleFunction function, String functionValue, Properties properties,
            String functionName, DomainEntity[] domainEntity)
            throws FlexiFunctionException {

        Object value = null;

        // Parameters seen before any name leave function null, so nothing is stored and only a
        // warning is logged.
        if (function != null) {
            function.setParameterValue(functionValue);

            // A function enabled for the whole selection runs on the array. Otherwise it runs on
            // the first entity only.
            if (function.isEnabled(domainEntity)) {
                value = function.perform(domainEntity);
            } else {
                value = function.perform(domainEntity[0]);
            }
        }

        // flexible function results are stored with the FUNC_ prefix
        if (value != null) {
            // The key joins the name and the parameters, so name foo with (x) is stored as
            // FUNC_foo(x).
            properties.setProperty("FUNC_" + functionName + functionValue, "" + value);
        } else {
            LOGGER.log(Level.WARNING,
                    "Value for flexi function " + functionName + functionValue + " call is null");
        }
    }

    /**
     * Fill up properties that are needed to launch tool
     *
     * @param domainEntities DomainEntity selected by user
     * @throws AttributeParserException
     */
    public void fillProperties(DomainEntity[] domainEntities) throws AttributeParserException, FlexiFunctionException {

        // Validation comes first because the substitution steps read element zero.
        validateDomainEntities(domainEntities);

        // Properties rejects null values, so a null lookup context throws here.
        myProperties.setProperty("DB_LOOKUP_CONTEXT", myDatabaseLookupContext);
        if (myRole != null) {
            myProperties.setProperty("ROLE", myRole);
        }

        List<String> parameterSubstitutions = new ArrayList<String>();
        List<String> functionSubstitutions = new ArrayList<String>();

        AttributeParserFactory.getDefault().getSubstitutions(myActionURL, parameterSubstitutions,
                functionSubstitutions);

        fillAttributeSubstitutions(myProperties, parameterSubstitutions, domainEntities);

        fillFunctionSubstitutions(myProperties, functionSubstitutions, domainEntities);

        // This is set after the attribute substitutions, so it overrides any SUB_remoteUser taken
        // from an attribute.
        myProperties.setProperty("SUB_" + REMOTE_USER, OMC);
        myProperties.setProperty("ACTION_URL", getActionURL());

        // Section for MO properties
        if (myMoInfo != null) {

            myProperties.setProperty("PARENT_MOC", myMoInfo.getParentMoAbbreviation());

            //set Mo properties
            myProperties.setProperty("SUB_" + GLOBAL_ID, myMoInfo.getGlobalId());
            if (myMoInfo.getIpAddress() != null) {
                myProperties.setProperty("SUB_" + INTERNAL_ID, myMoInfo.getIpAddress());
            }

            if (myMoInfo.getParentMoAbbreviation() != null) {
                myProperties.setProperty("SUB_" + PARENT_MOC,
                        myMoInfo.getParentMoAbbreviation());
            }
        }
    }

    private String getActionURL() {
        String[] actionUrl = myActionURL.split(REXEC_COMMAND_SPLIT_PARAMETER);
        return actionUrl[1];
    }

    private void validateDomainEntities(DomainEntity[] domainEntities) {
        if ((domainEntities == null) || (domainEntities.length == 0)) {
            throw new IllegalArgumentException("Selected object cannot be null");
        }
        for (DomainEntity domainEntity : domainEntities) {
            if (domainEntity == null) {
                throw new IllegalArgumentException("Selected object cannot be null");
            }
        }
    }

    public Properties getProperties() {
        return myProperties;
    }

    /**
     * Fills the SSO host, user name, password and port properties.
     *
     * @param additionalProperties - SSO parameter names and values
     */
    public void fillSSOParameters(Map<String, String> additionalProperties) {
        // A null or empty map is refused outright.
        if (additionalProperties == null || additionalProperties.isEmpty()) {
            StringBuilder message = new StringBuilder("SSO parameters are not available");
            throw new IllegalArgumentException(message.toString());
        } else {
            // Host, user name and password must be present, since Properties rejects null values.
            // The port is optional.
            myProperties.setProperty("SSO_HOST_NAME", additionalProperties.get(HOST_NAME));
            myProperties.setProperty("SSO_USER_NAME", additionalProperties.get(USER_NAME));
            myProperties.setProperty("SSO_PASSWORD", additionalProperties.get(PASSWORD));
            if (additionalProperties.get(PORT) != null) {
                myProperties.setProperty("SSO_PORT", additionalProperties.get(PORT));
            }
            // The password is left out of the log.
            StringBuilder logMessage = new StringBuilder("SSO parameters are hostname = ").append(additionalProperties.get(HOST_NAME)).append(" user name = ").append(additionalProperties.get(USER_NAME));
            LOGGER.log(Level.FINE, logMessage.toString());
            // The SSO flag is set last, only after the other SSO values were stored.
            myProperties.setProperty("SSO_REQUIRED", SSO_FLAG);
        }
    }

    /*
     To put the log shell acess to true automatically when the actions are launched.
     */
    public void fillLoggingProperties() {
        myProperties.setProperty("LogShellAccess", "true");
    }

    /**
     *
     * @param userName - Username of the logged in user
     * @param clientIP - Client System ip address
     * @param domainEntities - Domain entity selected by the user
     */
    public void fillPropertiesForLogging(String userName, String clientIP, DomainEntity[] domainEntities) {
        myProperties.setProperty("userName", userName);
        myProperties.setProperty("clientIP", clientIP);

        StringBuilder dnList = new StringBuilder();
        // Each DN is followed by a comma and the last comma is cut, so DNs A and B give "A,B". An
        // empty array leaves no comma to cut, and substring then throws.
        for (DomainEntity domainEntity : domainEntities) {
            dnList.append(getDistinguishedName(domainEntity)).append(',');
        }

        myProperties.setProperty("dnList", dnList.substring(0, dnList.lastIndexOf(",")).toString());

    }

    /**
     * Reads the distinguished name of the given entity.
     *
     * @param domainEntity - Domain entity selected by the user
     * @return the distinguished name
     */
    private Object getDistinguishedName(DomainEntity domainEntity) {
        String dn = null;
        try {
            // A deleted entity or an agent failure becomes IllegalArgumentException, which aborts
            // the whole launch.
            dn = (String) domainEntity.getAttributeValue("CommonAspect", "distinguishedName");
        } catch (EntityDeletedException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed since DomainEntity is deleted");
            LOGGER.log(Level.SEVERE, "Launch Action Failed since DomainEntity is deleted : {0}", e);
            throw new IllegalArgumentException(message.toString(), e);
        } catch (AgentException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed due to AgentException");
            LOGGER.log(Level.SEVERE, "Launch Action Failed due to AgentException : {0}", e);
            throw new IllegalArgumentException(message.toString(), e);
        }
        return dn;
    }
}
