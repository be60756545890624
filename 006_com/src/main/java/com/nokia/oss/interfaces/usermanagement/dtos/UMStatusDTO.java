package com.nokia.oss.interfaces.usermanagement.dtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Used to communicate operation status at the User Management level.
 * Typically used when we have an operation that deals with profiles, accounts,
 * groups etc. The Operation status here indicates the overall status of the
 * operation. The statusDetailsList provides details about each entity that was
 * requested.
 * 
 */
public final class UMStatusDTO implements Serializable {

    private static final long             serialVersionUID             = 1L;

    /*
     * This is the result of the operation,  possible values are Success,
     * Failure, Partial and Unsupported.
     */
    private OperationResultEnum            operationResult;
    /**
     * This is kept in step with operationResult by both setters. A string matching no enum value
     * still updates this field but leaves operationResult at its old value, possibly null.
     */
    private String                         operationResultString;
    /*
     * *OPTIONAL*
     * This is the list of details for each entity processed.
     */
    private List<UMStatusDetailsDTO>      statusDetailsList;

    /**
     * This goes through the getter, so the first add creates the list.
     */
    public void addStatusDetails(UMStatusDetailsDTO umStatusDetailsDTO) {
        getStatusDetailsList().add(umStatusDetailsDTO);
    }

    public OperationResultEnum getOperationResult() {
        return operationResult;
    }
    
    public String getOperationResultString() {
        return  operationResultString;
    }
    /**
     * This never returns null. toString reads the field directly, so it prints null for the list
     * until this getter or addStatusDetails has run once.
     */
    public List<UMStatusDetailsDTO> getStatusDetailsList() {
        if (statusDetailsList == null) {
            statusDetailsList = new ArrayList<UMStatusDetailsDTO>();
        }
        return statusDetailsList;
    }

    public void setOperationResult(OperationResultEnum operationResult) {
        this.operationResult = operationResult;
        // A null argument throws NullPointerException here, after operationResult is already null
        // and while the string still holds its old value.
        operationResultString = operationResult.toString();
    }
    
    /*
     * Sets the operationResultString. The operationResult internal variable
     * is also set here by comparing to ENUM values, ignoring case.
     */
    public void setOperationResultString(String operationResultStr) {
        // The string is stored as given, before the null check that equalsIgnoreCase implies. So
        // "success" is kept in lower case while operationResult becomes Success.
        operationResultString = operationResultStr;
        for (int i = 0; i < OperationResultEnum.values().length; i++) {
            // Constant names differ even ignoring case, so at most one iteration assigns and no
            // break is needed.
            if (operationResultStr.equalsIgnoreCase(OperationResultEnum.values()[i].toString())) {
                operationResult  = OperationResultEnum.values()[i];    
            }
        }
    }

    public void setStatusDetailsList(List<UMStatusDetailsDTO> statusDetailsList) {
        this.statusDetailsList = statusDetailsList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMStatusDTO [")
               .append("operationResult=")
               .append(operationResult)
               .append(", operationResultString=")
               .append(operationResultString)
               .append(", statusDetailsList=")
               .append(statusDetailsList)
               .append("]");
        return builder.toString();
    }

    /**
     * The Enum OperationResult.
     */
    public enum OperationResultEnum {
        /**
         * The constant names are the strings setOperationResultString accepts and the form Java
         * serialization writes. Renaming one changes both.
         */
        Failure, Partial, Success, Unsupported
    }
}
