package com.jalrorio.oss.um.sessionmanagement.pojo;

import java.io.Serializable;

/**
 * Immutable class that hold current information about session and application.
 */
public class ApplicationSessionDetails implements Serializable {
    /**
     * Default deserialization does not run the constructor, so values read from a stream do not
     * pass through validateString.
     */
    private static final long serialVersionUID = 1L;

    private final String sessionId;
    private final String instanceId;
    private final String applicationName;
    private final String loginName;

    /**
     * Constructs immutable {@link ApplicationSessionDetails} object with specified object attributes.
     * 
     * @param sessionId
     *            user's session id
     * @param instanceId
     *            instance id on which session exists
     * @param applicationName
     *            user's logged in application name
     * @param loginName
     *            used login name
     * @throws IllegalArgumentException
     *             if not all attributes are specified
     */
    public ApplicationSessionDetails(String sessionId, String instanceId, String applicationName, String loginName) {
        // Fields are checked in this order and the first failure throws. With sessionId and
        // loginName both empty, the message names only sessionId.
        this.sessionId = validateString("sessionId", sessionId);
        this.instanceId = validateString("instanceId", instanceId);
        this.applicationName = validateString("applicationName", applicationName);
        this.loginName = validateString("loginName", loginName);
    }

    /**
     * Validate passed attribute value and returns it. If attribute is null or empty throws an exception otherwise
     * returns it.
     * 
     * @return attribute value
     * @param attributeName
     *            attribute name
     * @param attributeValue
     *            attribute value
     * @throws IllegalArgumentException
     *             if attribute value is null or empty
     */
    private String validateString(String attributeName, String attributeValue) {
        // Only null and "" are rejected. A value of only spaces, such as " ", is accepted
        // unchanged.
        if (attributeValue == null || attributeValue.isEmpty()) {
            throw new IllegalArgumentException("Attribute " + attributeName + " should be specified");
        }
        return attributeValue;
    }

    /**
     * Returns session id.
     * 
     * @return session id.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns instance id.
     * 
     * @return instance id.
     */
    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Returns application name.
     * 
     * @return application name.
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * Returns login name.
     * 
     * @return login name
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * Returns text representation of object.
     */
    @Override
    public String toString() {
        // The output order differs from the constructor order. Session "s1" on instance "n1" for
        // application "app" and login "bob" gives "ApplicationSessionDetails[applicationName=app,
        // instanceId=n1, sessionId=s1, loginName=bob]".
        final StringBuilder stringBuilder = new StringBuilder("ApplicationSessionDetails[");

        stringBuilder.append("applicationName=").append(applicationName);
        stringBuilder.append(", instanceId=").append(instanceId);
        stringBuilder.append(", sessionId=").append(sessionId);
        stringBuilder.append(", loginName=").append(loginName);
        stringBuilder.append("]");

        return stringBuilder.toString();
    }

}
