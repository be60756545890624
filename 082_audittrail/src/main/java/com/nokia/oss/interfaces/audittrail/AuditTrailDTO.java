package com.nokia.oss.interfaces.audittrail;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The Audit Trail data transfer object (DTO).
 * List of these objects are passed to the
 * AuditTrail interface on the audit Method.
 *
 */
public final class AuditTrailDTO
    implements Serializable
{
    /**
     * Serial version UID for this object.
     */
    public static final long serialVersionUID = 1L;

    /**
     * The category code. Identifies the type of object affected
     * by the effect.
     */
    private Category category;

    /**
     * The source IP address of the client that initiated the session.
     */
    private String clientIPAddress;

    /**
     * The effect code. Indicates the operation performed on the object.
     */
    private Effect effect;

    /**
     * The unique identifier for the audit trail message.
     */
    private Identifier identifier;

    /**
     * The identifier indicating the type of log the audit trail uses.
     */
    private String logIdentifier;

    /**
     * The source network transaction identifier matching the
     * transaction ID initially used by an OSI compliant system.
     */
    private String networkTransactionIdentifier;

    /**
     * Operation identifier corresponding to the set of operations with
     * a similar security risk or similar security protection characteristics.
     */
    private String operationIdentifier;

    /**
     * The resources being audited, as a name/value resource pair map.
     */
    private Map< String, String > resource;

    /**
     * The unique identifier of the source session defined by the source identity
     * within the source import associated with the exported audit trail message.
     */
    private String sourceSessionIdentifier;

    /**
     * The source user identifier, the user who initiated the request that
     * triggered the generated message.
     */
    private String sourceUserIdentity;

    /**
     * Identifier of the product that is generating the logging message. If
     * multiple instances are deployed in the same system, in addition to the
     * product identifier, the local node name is included.
     */
    private String targetElement;

    /**
     * The unique identifier of the target session defined by the target identity
     * within the target import associated with the exported audit trail message.
     */
    private String targetSessionIdentifier;

    /**
     * The target user identifier, the name of the end-system or user affected by the
     * audited event. This field can be omitted if it is not applicable or is the same
     * as the source end-system or user indicated by the auditTrailSourceUserIdentity field.
     */
    private String targetUserIdentity;

    /**
     * Timestamp. When the audit message is created.
     */
    private long timestamp;

    /**
     * The user identifier, unique identifier of a user that represents
     * a physical user or the application used by the user.
     */
    private String userIdentity;

    /**
     * The name of the Java class where the message is logged. Should be set
     * to the appropriate value set by the calling application.
     */
    private String sourceClass;

    /**
     * The name of the method from where the message is logged. Should be set
     * to the appropriate value set by the calling application.
     */
    private String sourceMethod;

    /**
     * The logger name in which to log the message. Should be set to the
     * appropriate value set by the calling application.
     */
    private String loggerName;

    /**
     * The text message to be logged.
     */
    private String message;

    /**
     * Defines the possible category code strings for the AuditTrailDTO category field.
     */
    public enum Category
    {
        /**
         * Category code for chac.
         */
        CHAC,

        /**
         * Category code for chad.
         */
        CHAD,

        /**
         * Category code for logc.
         */
        LOGC,

        /**
         * Category code for logd.
         */
        LOGD,

        /**
         * Category code for monc.
         */
        MONC,

        /**
         * Category code for mond.
         */
        MOND,

        /**
         * Category code for saac.
         */
        SAAC,

        /**
         * Category code for secc.
         */
        SECC,

        /**
         * Category code for sess.
         */
        SESS,

        /**
         * Category code for subc.
         */
        SUBC,

        /**
         * Category code for subd.
         */
        SUBD,

        /**
         * Category code for user.
         */
        USER;
    }

    /**
     * Defines the possible effect code strings for the AuditTrailDTO effect field.
     */
    public enum Effect
    {
        /**
         * Effect code for create.
         */
        CREATE,

        /**
         * Effect code for delete.
         */
        DELETE,

        /**
         * Effect code for modify.
         */
        MODIFY,

        /**
         * Effect code for read.
         */
        READ;
    }

    /**
     * Defines the possible identifier code strings for the AuditTrailDTO identifier field.
     */
    public enum Identifier
    {
        /**
         * Reason code that the entity does not exist.
         */
        DOES_NOT_EXIST,

        /**
         * Reason code for failure.
         * SYSTEM_FAILURE and NO_PRIVILEGES are covered by this and
         * these enums should be used instead if the reason is known.
         */
        FAILURE,

        /**
         * Reason code for incomplete.
         */
        INCOMPLETE,

        /**
         * Reason code that input parameters are invalid.
         */
        INVALID_PARAMETERS,

        /**
         * Reason code that the user does not have privileges to perform the operation.
         */
        NO_PRIVIlEGES,

        /**
         * Reason code for not available.
         */
        NOT_AVAILABLE,

        /**
         * Reason code that the operation did not happen.
         */
        NOT_POSSIBLE,

        /**
         * Reason code that a remote service could not be reached.
         */
        NOT_REACHABLE,

        /**
         * Reason code that the quota limit is exceeded.
         */
        QUOTA_LIMIT,

        /**
         * Reason code for success.
         */
        SUCCESS,

        /**
         * Reason code for system failure.
         */
        SYSTEM_FAILURE,

        /**
         * Reason code, for example, for a limit intrinsic to the operation.
         */
        SYSTEM_LIMIT,

        /**
         * Reason code for wrong credentials.
         */
        WRONG_CREDENTIALS;
    }


    /**
     * This constructor has no parameters and is made private
     * because the mandatory values are required for the
     * constructor.
     */
    private AuditTrailDTO()
    {
        super();
    }


    /**
     * Creates an audit trail DTO.
     * @param userIdentity The user identifier.
     * @param operationIdentifier The operation identifier.
     * @param identifier The unique identifier for the audit trail message.
     * @param targetElement The identifier of the product generating the logging message.
     * @param clientIPAddress The client address.
     * @param sourceClass The name of the Java class where the message will be logged.
     * @param sourceMethod The name of the method where the message will be logged.
     * @param loggerName The name of the logger that will be used when the message is logged.
     */
    public AuditTrailDTO( String userIdentity,
                          String operationIdentifier,
                          Identifier identifier,
                          String targetElement,
                          String clientIPAddress,
                          String sourceClass,
                          String sourceMethod,
                          String loggerName )
    {
        // Only these eight fields are set here. Category, effect, log identifier, resource,
        // session identifiers, network transaction identifier, target and source user identities,
        // and message stay null until their setters are called, and timestamp stays 0.
        super();
        this.userIdentity = userIdentity;
        this.operationIdentifier = operationIdentifier;
        this.identifier = identifier;
        this.targetElement = targetElement;
        this.clientIPAddress = clientIPAddress;
        this.sourceClass = sourceClass;
        this.sourceMethod = sourceMethod;
        this.loggerName = loggerName;
    }


    /**
     * Returns the category code.
     *
     * @return category code.
     */
    public Category getCategory()
    {
        return category;
    }


    /**
     * Returns the clientIPAddress.
     *
     * @return client IP address
     */
    public String getClientIPAddress()
    {
        return clientIPAddress;
    }


    /**
     * Returns the effect code.
     *
     * @return effect code.
     */
    public Effect getEffect()
    {
        return effect;
    }


    /**
     * Returns the identifier code.
     * @return identifier code.
     */
    public Identifier getIdentifier()
    {
        return identifier;
    }


    /**
     * Returns the logIdentifier.
     *
     * @return log identifier string
     */
    public String getLogIdentifier()
    {
        return logIdentifier;
    }


    /**
     * Returns the networkTransactionIdentifier.
     *
     * @return networkTransactionIdentifier
     */
    public String getNetworkTransactionIdentifier()
    {
        return networkTransactionIdentifier;
    }


    /**
     * Returns the operationIdentifier.
     *
     * @return operationIdentifier.
     */
    public String getOperationIdentifier()
    {
        return operationIdentifier;
    }


    /**
     * Returns the resource being audited.
     *
     * @return map holding the resources
     */
    public Map< String, String > getResource()
    {
        // This returns the stored map itself, so any change the caller makes to it also shows in
        // this object and in toString.
        return resource;
    }


    /**
     * Returns the unique identifier of a source session.
     *
     * @return The unique identifier of a source session.
     */
    public String getSourceSessionIdentifier()
    {
        return sourceSessionIdentifier;
    }


    /**
     * Returns the sourceUserIdentity - user ID that initiated the request.
     *
     * @return source user identity string
     */
    public String getSourceUserIdentity()
    {
        return sourceUserIdentity;
    }


    /**
     * Returns the id of product that will generate the message.
     *
     * @return target element identifier
     */
    public String getTargetElement()
    {
        return targetElement;
    }


    /**
     * Returns the unique identifier of a target session.
     *
     * @return the unique identifier of a target session.
     */
    public String getTargetSessionIdentifier()
    {
        return targetSessionIdentifier;
    }


    /**
     * Returns the target user ID.
     *
     * @return target UserIdentity
     */
    public String getTargetUserIdentity()
    {
        return targetUserIdentity;
    }


    /**
     * Returns the timestamp.
     *
     * @return timestamp
     */
    public long getTimestamp()
    {
        return timestamp;
    }


    /**
     * Returns the userIdentity.
     *
     * @return userIdentity
     */
    public String getUserIdentity()
    {
        return userIdentity;
    }


    /**
     * Sets the category code.
     *
     * @param category code
     */
    public void setCategory( Category category )
    {
        this.category = category;
    }


    /**
     * Sets the client IP address.
     *
     * @param clientIPaddress
     */
    public void setClientIPAddress( String clientIPaddress )
    {
        this.clientIPAddress = clientIPaddress;
    }


    /**
     * Sets the effect code.
     *
     * @param effect code
     */
    public void setEffect( Effect effect )
    {
        this.effect = effect;
    }


    /**
     * Sets the identifier code.
     *
     * @param identifier code
     */
    public void setIdentifier( Identifier identifier )
    {
        this.identifier = identifier;
    }


    /**
     * Sets the logIdentifier.
     *
     * @param logIdentifier Identifier
     */
    public void setLogIdentifier( String logIdentifier )
    {
        this.logIdentifier = logIdentifier;
    }


    /**
     * Sets the networkTransactionIdentifier.
     *
     * @param networkTransactionIdentifier
     */
    public void setNetworkTransactionIdentifier( String networkTransactionIdentifier )
    {
        this.networkTransactionIdentifier = networkTransactionIdentifier;
    }


    /**
     * Sets the operationIdentifier.
     *
     * @param operationIdentifier
     */
    public void setOperationIdentifier( String operationIdentifier )
    {
        this.operationIdentifier = operationIdentifier;
    }


    /**
     * Sets the resources being audited.
     *
     * @param resource map of resources
     */
    public void setResource( Map< String, String > resource )
    {
        // The reference is stored without a copy. The map must be serializable for this DTO to
        // serialize, because the field is declared only as Map.
        this.resource = resource;
    }


    /**
     * Sets the unique identifier of a source session.
     *
     * @param sourceSessionIdentifier
     */
    public void setSourceSessionIdentifier( String sourceSessionIdentifier )
    {
        this.sourceSessionIdentifier = sourceSessionIdentifier;
    }


    /**
     * Sets the sourceUserIdentity.
     *
     * @param sourceUserIdentity
     */
    public void setSourceUserIdentity( String sourceUserIdentity )
    {
        this.sourceUserIdentity = sourceUserIdentity;
    }


    /**
     * Sets the target element.
     *
     * @param targetElement
     */
    public void setTargetElement( String targetElement )
    {
        this.targetElement = targetElement;
    }


    /**
     * Sets the unique identifier of a target session.
     *
     * @param targetSessionIdentifier
     */
    public void setTargetSessionIdentifier( String targetSessionIdentifier )
    {
        this.targetSessionIdentifier = targetSessionIdentifier;
    }


    /**
     * Sets the target user identifier.
     *
     * @param targetUserIdentity
     */
    public void setTargetUserIdentity( String targetUserIdentity )
    {
        this.targetUserIdentity = targetUserIdentity;
    }


    /**
     * Sets the timestamp.
     *
     * @param timestamp
     */
    public void setTimestamp( long timestamp )
    {
        // Stored as given, with no unit check. toString prints the raw number without formatting.
        this.timestamp = timestamp;
    }


    /**
     * Sets the userIdentity.
     *
     * @param userIdentity
     */
    public void setUserIdentity( String userIdentity )
    {
        this.userIdentity = userIdentity;
    }


    /**
     * Gets the name of the Java class where the DTO entry is logged.
     *
     * @return class name of where DTO the entry is logged
     */
    public String getSourceClass()
    {
        return sourceClass;
    }


    /**
     * Sets the name of the Java class where the DTO entry is logged.
     *
     * @param sourceClass class name to be set
     */
    public void setSourceClass( String sourceClass )
    {
        this.sourceClass = sourceClass;
    }


    /**
     * Gets the name of the method from where the message is logged.
     *
     * @return method name from where the message is logged
     */
    public String getSourceMethod()
    {
        return sourceMethod;
    }


    /**
     * Sets the name of the method from where the message will be logged.
     *
     * @param sourceMethod current method name
     */
    public void setSourceMethod( String sourceMethod )
    {
        this.sourceMethod = sourceMethod;
    }


    /**
     * Gets the text message to be logged.
     *
     * @return Message to be logged
     */
    public String getMessage()
    {
        return message;
    }


    /**
     * Sets the text message to be logged.
     *
     * @param message Message to be logged
     */
    public void setMessage( String message )
    {
        this.message = message;
    }


    /**
     * Overrides the toString method of Object.
     * This returns a String representation of the logged
     * DTO object similar to the Audittrail audit format.
     *
     * @return String representation of DTO object that will be logged
     */
    @Override
    public String toString()
    {
        Set< String > keySet;
        Iterator< String > keySetIterator;
        String key;
        StringBuffer logMessage;
        Map< String, String > resource;
        String string;

        // The map is read once, so the null check and the loop below both work on the same
        // reference.
        resource = getResource();

        logMessage = new StringBuffer();

        // The output is one bracketed line of " | Name='value'" fields in a fixed order. These
        // first fields have no null check, so StringBuffer prints the text null for a null log
        // identifier, user identity or operation identifier.
        logMessage.append( "[ | Source='" );
        logMessage.append( getLogIdentifier() );
        logMessage.append( '\'' );

        logMessage.append( " | User identity='" );
        logMessage.append( getUserIdentity() );
        logMessage.append( '\'' );

        logMessage.append( " | Operation identifier='" );
        logMessage.append( getOperationIdentifier() );
        logMessage.append( '\'' );

        logMessage.append( " | Success code='" );
        // The identifier must be non-null here, because both the code lookup and the Identifier
        // field below use it. Success code is the part before the comma: FAILURE gives 'F' here
        // and 'unspecified' as its cause code.
        logMessage.append( getIdentifierSuccessCode( getIdentifier(),
                                                     1 ) );
        logMessage.append( '\'' );

        logMessage.append( " | Cause code='" );
        // Any indicator other than 1 selects the cause part. SUCCESS gives 'N/A' here.
        logMessage.append( getIdentifierSuccessCode( getIdentifier(),
                                                     0 ) );
        logMessage.append( '\'' );

        logMessage.append( " | Identifier='" );
        // This prints the enum constant name exactly as declared, for example NO_PRIVIlEGES, not
        // the short code.
        logMessage.append( getIdentifier().toString() );
        logMessage.append( '\'' );

        logMessage.append( " | Target element='" );
        // Target element and client address have no null check either, so a null value prints as
        // the text null.
        logMessage.append( getTargetElement() );
        logMessage.append( '\'' );

        logMessage.append( " | Client address='" );
        logMessage.append( getClientIPAddress() );
        logMessage.append( '\'' );

        // Resource map data
        if ( resource != null )
        {
            // Pairs appear in the supplied map's iteration order. An empty map writes no Resource
            // fields at all, whereas a null map writes one pair of empty placeholders.
            keySet = resource.keySet();
            keySetIterator = keySet.iterator();

            while ( keySetIterator.hasNext() )
            {
                key = keySetIterator.next();
                logMessage.append( " | Resource type='" );
                logMessage.append( key );
                logMessage.append( '\'' );

                logMessage.append( " | Resource='" );
                // A null value in the map prints as the text null, not as empty quotes.
                logMessage.append( resource.get( key ) );
                logMessage.append( '\'' );
            }
        }
        else
        {
            // If data doesnt exists dummy headers are created
            logMessage.append( " | Resource type=''" );
            logMessage.append( " | Resource=''" );
        }

        // From here on, each optional field prints empty quotes when null, so every line carries
        // the same field names in the same order.
        if ( ( string = getSourceSessionIdentifier() ) != null )
        {
            logMessage.append( " | Source session identifier='" );
            logMessage.append( string );
            logMessage.append( '\'' );
        }
        else
        {
            logMessage.append( " | Source session identifier=''" );
        }

        if ( ( string = getTargetSessionIdentifier() ) != null )
        {
            logMessage.append( " | Target session identifier='" );
            logMessage.append( string ).append( '\'' );
        }
        else
        {
            logMessage.append( " | Target session identifier=''" );
        }

        // The category is printed by enum name, for example CHAC, with no translation table.
        if ( getCategory() != null )
        {
            logMessage.append( " | Category code='" );
            logMessage.append( getCategory().toString() );
            logMessage.append( '\'' );
        }
        else
        {
            logMessage.append( " | Category code=''" );
        }

        if ( getEffect() != null )
        {
            logMessage.append( " | Effect code='" );
            // Only reached with a non-null effect. It prints one letter: CREATE gives C, DELETE
            // gives D, MODIFY gives M, and READ gives R.
            logMessage.append( getEffectCode( getEffect() ) );
            logMessage.append( '\'' );
        }
        else
        {
            logMessage.append( " | Effect code=''" );
        }

        if ( ( string = getNetworkTransactionIdentifier() ) != null )
        {
            logMessage.append( " | Network Transaction identifier='" );
            logMessage.append( string );
            logMessage.append( '\'' );
        }
        else
        {
            logMessage.append( " | Network Transaction identifier=''" );
        }

        if ( ( string = getSourceUserIdentity() ) != null )
        {
            logMessage.append( " | Source user identity='" );
            logMessage.append( string );
            logMessage.append( '\'' );
        }
        else
        {
            logMessage.append( " | Source user identity=''" );
        }

        if ( ( string = getTargetUserIdentity() ) != null )
        {
            logMessage.append( " | Target user identity='" );
            logMessage.append( string );
            logMessage.append( '\'' );
        }
        else
        {
            logMessage.append( " | Target user identity=''" );
        }

        logMessage.append( " | Timestamp='" );
        // If setTimestamp was never called, this prints 0.
        logMessage.append( getTimestamp() );
        logMessage.append( '\'' );
        // Closes the bracket opened by the first field.
        logMessage.append( "]" );

        return logMessage.toString();
    }


    /**
     * Returns the currently valid cause code and success identifier
     * depending on the input indicator.
     * To get cause code the input indicator must be 0.
     * and to get success identifier the indicator must be 1.
     *
     * @param identifier The input identifier
     * @param indicator A value which decides the return type from the logic
     *
     * @return validated Cause code or Success code value
     */
    private String getIdentifierSuccessCode( Identifier identifier,
                                             int indicator )
    {
        HashMap< Identifier, String > identifierCode;
        String[] successCode;
        String value;

        identifierCode = new HashMap< Identifier, String >();
        successCode = null;
        value = null;

        identifierCode.put( Identifier.SUCCESS,
                            "T,N/A" );
        identifierCode.put( Identifier.INCOMPLETE,
                            "I,N/A" );
        identifierCode.put( Identifier.FAILURE,
                            "F,unspecified" );
        identifierCode.put( Identifier.NO_PRIVIlEGES,
                            "F,no_privileges" );
        identifierCode.put( Identifier.QUOTA_LIMIT,
                            "F,quota_limit" );
        identifierCode.put( Identifier.SYSTEM_LIMIT,
                            "F,system_limit" );
        identifierCode.put( Identifier.SYSTEM_FAILURE,
                            "F,system_failure" );
        identifierCode.put( Identifier.NOT_POSSIBLE,
                            "F,not_possible" );
        identifierCode.put( Identifier.DOES_NOT_EXIST,
                            "F,does_not_exist" );
        identifierCode.put( Identifier.NOT_AVAILABLE,
                            "F,not_available" );
        identifierCode.put( Identifier.INVALID_PARAMETERS,
                            "F,invalid_parameters" );
        identifierCode.put( Identifier.WRONG_CREDENTIALS,
                            "F,wrong_credentials" );
        identifierCode.put( Identifier.NOT_REACHABLE,
                            "F,not_reachable" );

        // All thirteen Identifier constants are mapped. A new constant needs an entry here,
        // because get returns null for an unmapped key and split would then fail.
        value = identifierCode.get( identifier );
        // This yields exactly two parts only because no cause text contains a comma. For example,
        // "F,quota_limit" splits into "F" and "quota_limit".
        successCode = value.split( "," );

        // Only the value 1 selects the flag. Every other indicator, not just 0, selects the cause.
        if ( indicator == 1 )
        {
            return successCode[ 0 ]; // Returns the success identifier
        }
        else
        {
            return successCode[ 1 ]; // returns the cause id
        }

    }


    /**
     * Returns the currently valid effect code.
     *
     * @param effect The input effect
     *
     * @return validated effect code value
     */
    private String getEffectCode( Effect effect )
    {
        HashMap< Effect, String > effectCode;
        String effectCodeString;

        // The table is rebuilt on every call and covers all four Effect constants. A new constant
        // needs an entry here, or get returns null and toString prints the text null.
        effectCode = new HashMap< Effect, String >();
        effectCodeString = null;

        effectCode.put( Effect.CREATE,
                        "C" );
        effectCode.put( Effect.DELETE,
                        "D" );
        effectCode.put( Effect.MODIFY,
                        "M" );
        effectCode.put( Effect.READ,
                        "R" );

        effectCodeString = effectCode.get( effect );

        return effectCodeString;
    }


    /**
     * Gets the value of the logger name.
     * @return Logger name
     */
    public String getLoggerName()
    {
        return loggerName;
    }


    /**
     * Sets the logger name.
     * @param loggerName
     */
    public void setLoggerName( String loggerName )
    {
        this.loggerName = loggerName;
    }

}
