/*
 * Builds immutable audit records and renders each as one log line. Callers start from a success or
 * failure factory of the nested builder, which fixes user, operation, target and status, captures
 * the call stack and sets a server source tag. Optional fields are added fluently, and create()
 * stamps the current time and local host address before handing the builder to the private
 * constructor. toString then writes every field as a pipe-separated name='value' list inside
 * audit[...]. The nested enums translate local category and effect choices into the AuditTrailDTO
 * values stored on the message.
 */
package com.jalrorio.oss.nasda.common.logging.audit;

import com.nokia.oss.interfaces.audittrail.AuditTrailDTO;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO.Category;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO.Effect;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO.Identifier;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Class <code>AuditMessage</code> represents an audit message.
 *
 */
public class AuditMessage {
	/**
	 * Default for optional builder strings and the text printed for any null value, so absent
	 * fields show as '' rather than 'null'.
	 */
	private static final String EMPTY_STRING = "";

	private final String userIdentity;
	private final String operationIdentifier;
	private final AuditTrailDTO.Identifier operationStatus;
	private final String targetElement;
	private final Long timestamp;
    private final AuditTrailDTO.Category category;
    private final AuditTrailDTO.Effect effect;
	private final String clientIPAddress;
	/**
	 * Read-only view over the builder's insertion-ordered map, so resources print in the order
	 * they were added.
	 */
	private final Map<String, String> resources;
	private final String targetSessionIdentifier;
	private final String targetUserIdentity;
	private final String sourceSessionIdentifier;
	private final String sourceUserIdentity;
	private final String networkTransactionIdentifier;

	private final String textMessage;

	/**
	 * Holds the stack captured when the builder was constructed, not when create() ran; caller
	 * names are resolved from it on each getter call.
	 */
	private final CallerData callerData;
	private final LogIdentifier logIdentifier;

	/**
	 * Reached only from create(), after the builder has stamped the timestamp and client address.
	 */
	private AuditMessage(AuditMessageBuilder auditMessageBuilder) {
		this.userIdentity = auditMessageBuilder.userIdentity;
		this.operationIdentifier = auditMessageBuilder.operationIdentifier;
		this.targetElement = auditMessageBuilder.targetElement;
		this.clientIPAddress = auditMessageBuilder.clientIpAddress;
		this.operationStatus = auditMessageBuilder.operationStatus;

		this.textMessage = auditMessageBuilder.textMessage;
		// unmodifiableMap wraps rather than copies, so withResource calls on the same builder
		// after create() also show up in messages already created from it.
		this.resources = Collections.unmodifiableMap(auditMessageBuilder.resources);
		this.callerData = auditMessageBuilder.callerData;
		this.timestamp = auditMessageBuilder.timestamp;
		
		this.category = auditMessageBuilder.category;
		this.effect = auditMessageBuilder.effect;
		this.targetSessionIdentifier = auditMessageBuilder.targetSessionIdentifier;
		this.targetUserIdentity = auditMessageBuilder.targetUserIdentity;
		this.sourceSessionIdentifier = auditMessageBuilder.sourceSessionIdentifier;
		this.sourceUserIdentity = auditMessageBuilder.sourceUserIdentity;
		this.networkTransactionIdentifier = auditMessageBuilder.networkTransactionIdentifier;
		this.logIdentifier = auditMessageBuilder.logIdentifier;
	}

	/**
	 * The constructor
	 *
	 * @param callerData             Information about caller <code>user
	 *                               identifier</code> of user which requested
	 *                               operation <code>operation identifier</code>
	 *                               name of operation to be logged
	 *                               <code>state</code> status of the
	 *                               calling operation.
	 */
    AuditMessage(final CallerData callerData, final String userIdentity,
			final String operationIdentifier, String targetElement,
            final AuditTrailDTO.Identifier operationStatus,
			final Map<String, String> resources,
            final Long timestamp,
			String clientIpAddress,
			String textMessage,
            final AuditTrailDTO.Effect effect,
            final AuditTrailDTO.Category category,
			String networkTransactionIdentifier,
			String sourceUserIdentity,
			String sourceSessionIdentifier,
			String targetUserIdentity,
			String targetSessionIdentifier,
			LogIdentifier logIdentifier) {
		// This path fills every field straight from the arguments: no timestamp or address is
		// generated, and a null resources map makes Collections.unmodifiableMap throw
		// NullPointerException.
		this.callerData = callerData;
		this.userIdentity = userIdentity;
		this.operationIdentifier = operationIdentifier;
		this.targetElement = targetElement;
		this.operationStatus = operationStatus;
		this.resources = Collections.unmodifiableMap(resources);
        this.timestamp = timestamp;
		this.clientIPAddress = clientIpAddress;
		this.textMessage = textMessage;
		this.effect = effect;
		this.category = category;
		this.networkTransactionIdentifier = networkTransactionIdentifier;
		this.sourceUserIdentity = sourceUserIdentity;
		this.sourceSessionIdentifier = sourceSessionIdentifier;
		this.targetUserIdentity = targetUserIdentity;
		this.targetSessionIdentifier = targetSessionIdentifier;
		this.logIdentifier = logIdentifier;
    }

	/**
	 * Returns <code>Audit Message</code> which contains all data related to the audit
	 * such as <code>userId</code> operation <code>actionId</code> <code>resourceId</code>
	 * clientIpAddress targetFullDN sessionId.
	 *
	 * @return Audit Message
	 */
	@Override
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		// The free text leads the line with one trailing space and is left out entirely when null
		// or empty.
		if (textMessage != null && !textMessage.isEmpty())
			stringBuffer.append(String.format("%s ", textMessage));
		// Example: text "Done", user "u", operation "op", status SUCCESS and target "t" give "Done
		// audit[ | Source='Server' | User identity='u' | Operation identifier='op' | Success
		// code='T' | Cause code='N/A' | Identifier=..." and so on, ending with the timestamp and
		// "]". Every field comes from formatField, so the bracket content starts with " | ".
		stringBuffer.append("audit[");
		stringBuffer.append(formatField("Source", getLogIdentifier()));
		stringBuffer.append(formatField("User identity", userIdentity));
		stringBuffer.append(formatField("Operation identifier", operationIdentifier));
		// Both codes derive from operationStatus alone; every builder factory sets it to SUCCESS
		// or FAILURE, giving either 'T' and 'N/A' or 'F' and 'unspecified'.
		stringBuffer.append(formatField("Success code", getSuccessCode()));
		stringBuffer.append(formatField("Cause code", getCauseCode()));
		stringBuffer.append(formatField("Identifier", getOperationStatus()));
		stringBuffer.append(formatField("Target element", targetElement));
		stringBuffer.append(formatField("Client address", clientIPAddress));
		// With no resources, the two resource fields are still written with empty values, keeping
		// the field list fixed. Otherwise one type/value pair is written per entry; for example,
		// {Plan=p1, View=v2} gives " | Resource type='Plan' | Resource='p1' | Resource type='View'
		// | Resource='v2'".
		if (resources.isEmpty()) {
			stringBuffer.append(formatField("Resource type", EMPTY_STRING));
			stringBuffer.append(formatField("Resource", EMPTY_STRING));
		} else {
			for (Entry<String, String> resource : resources.entrySet()) {
				stringBuffer.append(formatField("Resource type", resource.getKey()));
				stringBuffer.append(formatField("Resource", resource.getValue()));
			}
		}
		stringBuffer.append(formatField("Source session identifier", sourceSessionIdentifier));
		stringBuffer.append(formatField("Target session identifier", targetSessionIdentifier));
		// A null category or effect, the builder's default when withCategory or withEffect is not
		// called, prints as an empty value.
		stringBuffer.append(formatField("Category code", getCategory()));
		stringBuffer.append(formatField("Effect code", getEffect()));
		stringBuffer.append(formatField("Network Transaction identifier", networkTransactionIdentifier));
		stringBuffer.append(formatField("Source user identity", sourceUserIdentity));
		stringBuffer.append(formatField("Target user identity", targetUserIdentity));
		// On the builder path this is the raw millisecond count from System.currentTimeMillis.
		stringBuffer.append(formatField("Timestamp", timestamp));
		stringBuffer.append("]");
		return stringBuffer.toString();
	}

	public AuditTrailDTO.Category getCategory() {
		return category;
	}

	public String getTargetSessionIdentifier() {
		return targetSessionIdentifier;
	}

	public String getTargetUserIdentity() {
		return targetUserIdentity;
	}

	public String getSourceSessionIdentifier() {
		return sourceSessionIdentifier;
	}

	public String getSourceUserIdentity() {
		return sourceUserIdentity;
	}

	public String getNetworkTransactionIdentifier() {
		return networkTransactionIdentifier;
	}

	public AuditTrailDTO.Effect getEffect() {
		return effect;
	}

	/**
	 * Delegates to CallerData. It walks the captured stack from the innermost frame and returns
	 * the first frame whose class name does not start with this package's name, falling back to
	 * the innermost frame. Because the builder lives in this package, that is the first frame
	 * outside the package above the success or failure call.
	 */
	public String getCallerMethodName() {
		return callerData.getCallerMethodName();
	}

	public String getCallerClassName() {
		return callerData.getCallerClassName();
	}

	public String getUserIdentity() {
		return userIdentity;
	}

	public String getTextMessage() {
		return textMessage;
	}

	public AuditTrailDTO.Identifier getOperationStatus() {
		return operationStatus;
	}

	public String getTargetElement() {
		return targetElement;
	}


	/**
	 * Every builder factory passes SERVER, so on that path this returns "Server", which toString
	 * prints as the Source field.
	 */
	public String getLogIdentifier() { return logIdentifier.getIdentifier();}

	public String getOperationIdentifier() {
		return operationIdentifier;
	}

	public String getClientIPAddress() {
		return clientIPAddress;
	}

	/**
	 * Returns timestamp when message was created
	 *
	 * @return timestamp when message was created
	 */

    public Long getTimestamp() {
        return timestamp;
    }

	public Map<String, String> getResources() {
		return resources;
	}

	/**
	 * Only SUCCESS counts; FAILURE or any other status gives false.
	 */
	public boolean isSuccess() {
		return operationStatus.equals(Identifier.SUCCESS);
	}

	private String getSuccessCode() {
		return getOperationStatus().equals(Identifier.SUCCESS) ? "T" : "F";
	}

	private String getCauseCode() {
		return getOperationStatus().equals(Identifier.SUCCESS) ? "N/A" : "unspecified";
	}

	/**
	 * Formats given field for writing to logger.
	 *
	 * @param name	Field name
	 * @param value	Field value
	 * @return Formatted text
	 */
	private String formatField(String name, Object value) {
		// Example: formatField("User identity", null) returns " | User identity=''", and a Long 42
		// under "Timestamp" becomes " | Timestamp='42'".
		String valueStr = value == null ? EMPTY_STRING : value.toString();
		return String.format(" | %s='%s'", name, valueStr);
	}

	/**
	 * Builder of {@link AuditMessage} using fluent API.
	 *
	 */
	public static class AuditMessageBuilder {
		/**
		 * NO_DN and MANY_DN are the target placeholders the Collection overloads use for no
		 * targets and for several targets. TARGET_ELEMENTS is the resource key under which the
		 * several targets are listed.
		 */
		public static final String NO_DN = "NO-DN";
		public static final String MANY_DN = "Many";
		public static final String ARGUMENTS = "Arguments";
		public static final String PLAN_NAME = "Plan_Name";
		public static final String FILE_NAME="File_Name";
		public static final String PLAN_ID = "Plan_Id";
		public static final String PLAN = "Plan";
		public static final String TEMPLATE = "Template";
		public static final String SITE_TEMPLATE = "Site_Template";
		public static final String VIEW = "View";
		public static final String PARAMSET = "Parameter_Set";
		public static final String TARGET_ELEMENTS = "Target_elements";
		public static final String UNKNOWN_USER = "unknown";
		public static final String UNKNOWN_OPERATION = "unknown_operation";
		public static final String UNKNOWN_TARGET = "unknown_target";

		/**
		 * The final fields are fixed when a factory creates the builder. timestamp and
		 * clientIpAddress are overwritten by create(), and the rest change through the with
		 * methods.
		 */
		private final CallerData callerData;
		private final String userIdentity;
		private final String operationIdentifier;
		private final String targetElement;
		private final Identifier operationStatus;

        private final Map<String, String> resources;
        private Long timestamp;
		/**
		 * This default never reaches a message: create() always replaces it with the resolved host
		 * address or, if resolution fails, an empty string.
		 */
		private String clientIpAddress = EMPTY_STRING;
		private String textMessage = EMPTY_STRING;
		private Effect effect;
		private Category category;
		private String networkTransactionIdentifier = EMPTY_STRING;
		private String sourceUserIdentity = EMPTY_STRING;
		private String sourceSessionIdentifier = EMPTY_STRING;
		private String targetUserIdentity = EMPTY_STRING;
		private String targetSessionIdentifier = EMPTY_STRING;
		public final LogIdentifier logIdentifier;


		/**
		 * Creates a builder with given parameters set to log successful
		 * operation execution.
		 *
		 * @param userIdentity        Identifier of user requested operation
		 *                            <code>operation identifier
		 *                            </code> name of operation to be logged
		 *                            <code>target element</code> name of
		 *                            target for that operation
		 *
		 * @return Builder for a successful operation
		 */
		public static AuditMessageBuilder success(String userIdentity, String operationIdentifier,
				String targetElement) {
            // The String overloads take the target as given, even null, which prints as ''. The
            // Collection overloads below pick a placeholder instead.
            return new AuditMessageBuilder(userIdentity, operationIdentifier, targetElement, Identifier.SUCCESS,
                        LogIdentifier.SERVER);
		}

        public static AuditMessageBuilder success(String userIdentity, String operationIdentifier,
                                                  Collection<String> targetElements) {
            AuditMessageBuilder auditMessageBuilder;
            // Example: a null or empty collection gives target "NO-DN"; ["a"] gives "a"; ["a",
            // "b"] gives target "Many" plus resource Target_elements holding the collection's
            // toString, such as "[a, b]" for a list.
            if (targetElements == null || targetElements.isEmpty())
                auditMessageBuilder = new AuditMessageBuilder(userIdentity, operationIdentifier, NO_DN,
                        Identifier.SUCCESS, LogIdentifier.SERVER);
            else if (targetElements.size() == 1) {
                // With exactly one element, the iterator's first value is the only one, so
                // collection order does not matter here.
                String firstTarget = targetElements.iterator().next();
                auditMessageBuilder = new AuditMessageBuilder(userIdentity, operationIdentifier, firstTarget,
                        Identifier.SUCCESS, LogIdentifier.SERVER);
            } else {
                auditMessageBuilder = new AuditMessageBuilder(userIdentity, operationIdentifier, MANY_DN,
                        Identifier.SUCCESS, LogIdentifier.SERVER).withResource(TARGET_ELEMENTS,
                        targetElements.toString());
            }
            return auditMessageBuilder;
        }

		/**
		 * Creates a builder with given parameters set to log failed operation
		 * execution.
		 *
		 * @param userIdentity        Identifier of user requested operation
		 *                            <code>operation identifier
		 *                            </code> name of operation to be logged
		 *                            <code>target element</code> name of
		 *                            target for that operation
		 *
		 * @return Builder for a failed operation
		 */
		public static AuditMessageBuilder failure(String userIdentity, String operationIdentifier, String targetElement) {
            return new AuditMessageBuilder(userIdentity, operationIdentifier, targetElement, Identifier.FAILURE,
                        LogIdentifier.SERVER);
        }

        /**
         * Mirrors the Collection overload of success, with FAILURE as the status.
         */
        public static AuditMessageBuilder failure(String userIdentity, String operationIdentifier,
                                                  Collection<String> targetElements) {
            AuditMessageBuilder auditMessageBuilder;
            if (targetElements == null || targetElements.isEmpty())
                auditMessageBuilder = new AuditMessageBuilder(userIdentity, operationIdentifier, NO_DN,
                        Identifier.FAILURE, LogIdentifier.SERVER);
            else if (targetElements.size() == 1) {
                String firstTarget = targetElements.iterator().next();
                auditMessageBuilder = new AuditMessageBuilder(userIdentity, operationIdentifier, firstTarget,
                        Identifier.FAILURE, LogIdentifier.SERVER);
            } else {
                auditMessageBuilder = new AuditMessageBuilder(userIdentity, operationIdentifier, MANY_DN,
                        Identifier.FAILURE, LogIdentifier.SERVER).withResource(TARGET_ELEMENTS,
                        targetElements.toString());
            }
            return auditMessageBuilder;
		}

		/**
		 * Sets text message of audit log
		 *
		 * @param message Text message to log with this audit
		 * @return Builder modified with text message
		 */
		public AuditMessageBuilder withMessage(String message) {
			// Passing null or an empty string drops the text prefix from toString.
			this.textMessage = message;
			return this;
		}

		/**
		 * Translates the local enum into its AuditTrailDTO category; a null argument throws
		 * NullPointerException.
		 */
		public AuditMessageBuilder withCategory(DataCategory dataCategory) {
			this.category = dataCategory.getCategory();
			return this;
		}

		public AuditMessageBuilder withEffect(OperationEffect operationEffect) {
			this.effect = operationEffect.getEffect();
			return this;
		}

		public AuditMessageBuilder withTargetSessionIdentifier(String targetSessionIdentifier) {
			this.targetSessionIdentifier = targetSessionIdentifier;
			return this;
		}

		public AuditMessageBuilder withTargetUserIdentity(String targetUserIdentity) {
			this.targetUserIdentity = targetUserIdentity;
			return this;
		}

		public AuditMessageBuilder withSourceSessionIdentifier(String sourceSessionIdentifier) {
			this.sourceSessionIdentifier = sourceSessionIdentifier;
			return this;
		}

		public AuditMessageBuilder withSourceUserIdentity(String sourceUserIdentity) {
			this.sourceUserIdentity = sourceUserIdentity;
			return this;
		}

		public AuditMessageBuilder withNetworkTransactionIdentity(String networkTransactionIdentifier) {
			this.networkTransactionIdentifier = networkTransactionIdentifier;
			return this;
		}

		/**
		 * put on the LinkedHashMap replaces the value of a duplicate name but keeps its first
		 * position. So a later withResource(TARGET_ELEMENTS, ...) overwrites the list set by a
		 * Collection overload.
		 */
		public AuditMessageBuilder withResource(String name, String value) {
			resources.put(name, value);
			return this;
		}

		/**
		 * Creates audit message instance
		 *
		 * @return AuditMessage object
		 */
		public AuditMessage create() {
			// Each call stamps a fresh time and address and builds a new message. One builder can
			// therefore produce several messages, all sharing its resource map and caller stack.
			this.timestamp = createTimestamp();
			this.clientIpAddress = resolveUserIPAddress();
			return new AuditMessage(this);
		}

        /**
         * Private, so builders come only from the success and failure factories, which always pass
         * SERVER.
         */
        private AuditMessageBuilder(String userIdentity,
                String operationIdentifier,
                String targetElement,
                Identifier operationStatus,
                LogIdentifier logIdentifier) {
			this.userIdentity = userIdentity;
			this.operationIdentifier = operationIdentifier;
			this.targetElement = targetElement;
			this.operationStatus = operationStatus;
            this.resources = new LinkedHashMap<String, String>();
			// CallerData's no-argument constructor records the stack of a new Throwable here. When
			// the caller is looked up later, frames from this package, including the builder's
			// factories, are skipped.
			this.callerData = new CallerData();
			this.logIdentifier = logIdentifier;
		}

		private Long createTimestamp() {
			return System.currentTimeMillis();
		}

		/**
		 * Resolves IP address of current host.
		 *
		 * @return IP address of this host or an empty string if it cannot be
		 * resolved.
		 */
		private String resolveUserIPAddress() {
			// An unknown host yields an empty address instead of an exception, so that lookup
			// failure does not stop create().
			try {
				return getLocalHost().getHostAddress();
			} catch (UnknownHostException e) {
				e.printStackTrace();
				return EMPTY_STRING;
			}
		}

		/**
		 * Resolves {@link InetAddress} object for current host.
		 *
		 * @return InetAddress object for current host
		 * @throws UnknownHostException
		 */
		protected InetAddress getLocalHost() throws UnknownHostException {
			return InetAddress.getLocalHost();
		}
	}

	/**
	 * The identifier text is what toString prints as the Source field.
	 */
	enum LogIdentifier {
		SERVER("Server"),
		CLIENT("Client");

		private final String identifier;

		LogIdentifier(String identifier) {
			this.identifier = identifier;
		}

		public String getIdentifier() {
			return identifier;
		}
	}

	/**
	 * Package-private, so only code in this package can name these constants, and so only that
	 * code can call withCategory with a non-null value.
	 */
	enum DataCategory {
		SERVICE_RELATED_CONFIGURATION(Category.SAAC), SECURITY_CONFIGURATION(Category.SECC),
		SUBSCRIBER_SENSITIVE_CONFIGURATION(Category.SUBC), SUBSCRIBER_SENSITIVE_DATA(Category.SUBD),
		LOGGING_CONFIGURATION(Category.LOGC), LOGGING_DATA(Category.LOGD),
		CHARGING_CONFIGURATION(Category.CHAC), CHARGING_DATA(Category.CHAD),
		MONITORING_CONFIGURATION(Category.MONC), MONITORING_DATA(Category.MOND),
		SESSION(Category.SESS), USER_MANAGEMENT(Category.USER);

		private final Category category;

		DataCategory(final Category category) {
			this.category = category;
		}

		Category getCategory() {
			return category;
		}
	}

	/**
	 * Each constant wraps the AuditTrailDTO effect of the same name; withEffect stores it on the
	 * builder. Like DataCategory, this enum is package-private.
	 */
	enum OperationEffect {
		CREATE(Effect.CREATE), DELETE(Effect.DELETE), MODIFY(Effect.MODIFY), READ(Effect.READ);

		private final Effect effect;

		OperationEffect(final Effect effect) {
			this.effect = effect;
		}

		Effect getEffect() {
			return effect;
		}
	}
}
