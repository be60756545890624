package com.nokia.oss.interfaces.usermanagement.dtos;

import java.io.Serializable;

/**
 * Used to communicate details about the entity that was operated on as part of
 * this bulk operation.
 * 
 */
public final class UMStatusDetailsDTO implements Serializable {
    /**
     * Keep this fixed while fields are added, so that default serialization still reads instances
     * written before the change.
     */
    private static final long    serialVersionUID = 920502020875492202L;
    /*
     *  This is the primary identifier of the entity operated on usually this
     * would be the accountId, userId, groupName etc. The type of the entity
     * operated on would be evident based on the call being made.
     */
    private String              identifier;
    /*
     *  This is the status-code for this particular entity.
     * E.g: describes the final state of a user operation
     */
    private int                 statusCode;
    /*
     * Some descriptive human readable message to describe the failure.
     */
    private String              failureReason;

    /*
     * First name of the user 
     */
    private String              firstName;

    /*
     * Last name of the user
     */
    private String              lastName;

    /*
     * Kind of entity the failure relates to
     */
    private FailureType         failureType;
    
    public String getFailureReason() {
        return failureReason;
    }
    
    /**
     * This is null until set, which includes entities that did not fail.
     */
    public FailureType getFailureType() {
        return failureType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * This is a primitive whose default is 0, so a code of 0 cannot be told apart from one that
     * was never set.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }
    
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
    
    public void setFailureType(FailureType failureType) {
        this.failureType = failureType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMStatusDetailsDTO [")
               .append("identifier=")
               .append(identifier)
               .append(", statusCode=")
               .append(statusCode)
               .append(", failureReason=")
               .append(failureReason)
               .append(", firstName=")
               .append(firstName)
               .append(", lastName=")
               .append(lastName)
               .append(", failureType=")
               .append(failureType)
               .append("]");
        return builder.toString();
    }
    
    /**
     * Enums serialize by name, so renaming a constant breaks reading previously serialized
     * details.
     */
    public enum FailureType {
        PROFILE, ACCOUNT, GROUP, POLICY
    }
}
