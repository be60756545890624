package com.nokia.oss.interfaces.uimodule.utilities.logging;

import java.util.Map;

/**
 * What a client operation tells the audit handler about itself: the operation, the element it
 * targets and its resources. It travels as a parameter of the log record.
 */
public class DesktopClientAuditDTO {

    private String operationIdentifier;
    private String targetElement;
    private Map<String, String> resource;

    public String getOperationIdentifier() {
        return operationIdentifier;
    }

    public void setOperationIdentifier(String operationIdentifier) {
        this.operationIdentifier = operationIdentifier;
    }

    public String getTargetElement() {
        return targetElement;
    }

    public void setTargetElement(String targetElement) {
        this.targetElement = targetElement;
    }

    public Map<String, String> getResource() {
        return resource;
    }

    public void setResource(Map<String, String> resource) {
        this.resource = resource;
    }
}
