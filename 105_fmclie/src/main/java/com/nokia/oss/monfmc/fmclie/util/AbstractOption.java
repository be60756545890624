package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.beans.IntrospectionException;

import org.openide.ErrorManager;
import org.openide.nodes.BeanNode;

/**
 * Defines basic operations for module options
 * 
 */
public abstract class AbstractOption {

    /**
     * Entries are kept as given, not copied, and are passed through ModuleSetting.getAttributeName
     * before being used as names.
     */
    private final String[] myProperties;
    /**
     * Starts every resource key this option looks up. For example, prefix "fm" gives the node key
     * "fm.displayName".
     */
    private final String myPrefix;


    /**
     * Constructs an abstract class for a module
     * 
     * @param prefix
     *            - the prefix used in the definition of a property
     * @param properties
     *            - properties list that will be customized
     */
    public AbstractOption( String[] properties, String prefix ) {
        myProperties = properties;
        myPrefix = prefix;
    }

    /**
     * Return the name of the attribute with index.
     * 
     * @param index
     * @return String -attribute name
     */
    public String getName( int index ) {
        // The index must be between 0 and properties.length - 1, or an
        // ArrayIndexOutOfBoundsException is thrown.
        return ModuleSetting.getAttributeName( myProperties[index] );
    }

    /**
     * Creates the BeanNode for this option
     * 
     * @return createBeanNode object
     * @exception IntrospectionException
     */
    public BeanNode createBeanNode() throws IntrospectionException {
        // BeanNode introspects the runtime subclass, so its getters and setters become the node's
        // properties. IntrospectionException propagates to the caller.
        BeanNode beanNode = new BeanNode( this );
        // Set display name of root node
        beanNode
            .setDisplayName( PropertiesHandler.getMessage( this.getClass(), myPrefix + DISPLAY_NAME_EXTENSION ) );
        return beanNode;
    }

    /**
     * Notify the user that changing the setting requires a restart
     * 
     * @param property
     *            property name
     */
    public void notifyMandatoryRestart( String property ) {
        // A null tool name makes the second message argument an empty string.
        notifyRestart( property, null, MANDATORY_RESTART_KEY );
    }

    /**
     * Notify the user that changing the setting requires FmPipe to restart
     * 
     * @param property
     *            property name
     */
    public void notifyFMPipeMandatoryRestart( String property ) {
        notifyRestart( property, null, FMPIPE_MANDATORY_RESTART_KEY );
    }

    /**
     * Display pop-up message that warns the user that the given tool needs
     * to be restarted
     * 
     * @param property
     *            property name
     * @param toolName
     *            tool name
     */
    public void notifyRestartWarning( String property, String toolName ) {
        notifyRestart( property, toolName, RESTART_WARNING_KEY );
    }

    /**
     * Notify the user that the setting is not valid
     * 
     * @param property
     *            property name
     * @param min
     *            minimum valid limit
     * @param max
     *            maximum valid limit
     */
    public void notifyPollingIntervalValidationError( String property, int min, int max ) {
        // The range is appended after the localized text. For example, min 5 and max 60 end the
        // message with "5 To 60".
        notifyValidationError( property, VALIDATION_ERROR_KEY, min, max );
    }

    /*
     * Notify the user with the restart message
     * 
     * @param property
     * 
     */
    private void notifyRestart( String property, String toolNameFromProps, String restartMsgKey ) {
        // Shown at WARNING level, the same level used for validation errors.
        String errMsg = getRestartMessage( property, toolNameFromProps, restartMsgKey );
        // Notify
        AgentException exception = new AgentException( errMsg );
        ClientLogger.notifyError( exception, ErrorManager.WARNING );
    }

    /**
     * Returns the restart message which needs to be displayed in popup.
     * 
     * @param property
     * @param toolNameFromProps
     * @param restartMsgKey
     * @return the restart message.
     */
    protected String getRestartMessage( String property, String toolNameFromProps, String restartMsgKey ) {
        // Stays empty when property is null, so message argument {0} becomes "".
        StringBuffer restartPropertyName = new StringBuffer( EMPTY_STRING );
        if( property != null ) {
            // The key is built as prefix + "." + attribute + ".displayName" and resolved against
            // the subclass's bundle. For example, prefix "fm" and attribute "interval" give
            // "fm.interval.displayName".
            String name = myPrefix + "." + ModuleSetting.getAttributeName( property );
            String displayName = PropertiesHandler.getMessage( this.getClass(), name + DISPLAY_NAME_EXTENSION );
            // The display name is wrapped in double quotes.
            restartPropertyName.append( '"' ).append( displayName ).append( '"' );
        }
        StringBuffer toolName = new StringBuffer( EMPTY_STRING );
        if( toolNameFromProps != null ) {
            toolName.append( '"' ).append( toolNameFromProps ).append( '"' );
        }
        // The template comes from AbstractOption's bundle, not the subclass's. {0} is the quoted
        // property name and {1} the quoted tool name; either may be empty.
        String errMsg = PropertiesHandler.getMessage(
            AbstractOption.class, restartMsgKey, new Object[] { restartPropertyName.toString(), toolName.toString() } );
        return errMsg;
    }

    /**
     * Notifies the user about the error.
     * 
     * @param property
     * @param errorMsgKey
     * @param min
     *            minimum valid limit
     * @param max
     *            maximum valid limit
     */
    protected void notifyValidationError( String property, String errorMsgKey, int min, int max ) {
        StringBuffer prop = new StringBuffer( EMPTY_STRING );
        if( property != null ) {
            String name = myPrefix + "." + ModuleSetting.getAttributeName( property );
            String displayName = PropertiesHandler.getMessage( this.getClass(), name + DISPLAY_NAME_EXTENSION );
            // Unlike the restart message, the display name is prefixed with ':' here and passed as
            // the only template argument.
            prop.append( ":\"" ).append( displayName ).append( '"' );
        }

        // min and max are concatenated outside the template, so " To " is never localized.
        AgentException exception = new AgentException( PropertiesHandler.getMessage( AbstractOption.class, errorMsgKey,
            prop.toString() )
            + min + " To " + max );
        ClientLogger.notifyError( exception, ErrorManager.WARNING );
    }

    /**
     * Sets a value for the specified property.
     * 
     * 
     * @param newValue
     *            - a new value of the property
     */
    public abstract void setValue( String newValue ) throws Exception;

    /**
     * Returns value of the property.
     * 
     * 
     * @return getValue object
     */
    public abstract String getValue();

    /**
     * Determines if the entered value is in valid range.
     * 
     * 
     * @param value
     *            value of the input
     */
    public abstract void validate( long value ) throws AgentException;

    /**
     * Notifies the user about a validation error.
     * 
     * 
     */
    public abstract void notifyValidateError() throws AgentException;

    /**
     * Returns the info message of the option.
     * 
     * 
     * @return getInfoMessage object
     */
    public abstract String getInfoMessage();


    /**
     * AbstractOptionBeanInfo uses the same suffix, so node and property display-name keys line up.
     */
    private static final String DISPLAY_NAME_EXTENSION = ".displayName"; //$NON-NLS-1$
    private static final String MANDATORY_RESTART_KEY = "AbstractOption.MandatoryRestart"; //$NON-NLS-1$
    private static final String FMPIPE_MANDATORY_RESTART_KEY = "AbstractOption.MandatoryRestart.FmPipeStatus"; //$NON-NLS-1$
    private static final String RESTART_WARNING_KEY = "AbstractOption.RestartWarning"; //$NON-NLS-1$
    private static final String VALIDATION_ERROR_KEY = "AbstractOption.ValidationError"; //$NON-NLS-1$
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
}
