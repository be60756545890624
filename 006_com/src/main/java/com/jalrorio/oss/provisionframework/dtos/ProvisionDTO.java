/*
 * Carries one provisioning request: an operation type plus a map from string keys to values of
 * mixed type. All three setAttribute overloads write into the same map; the compiler picks the
 * overload from the static argument type. The readers cast what they find, so a key must be read
 * with the getter that matches the value stored under it.
 */
package com.jalrorio.oss.provisionframework.dtos;

import com.jalrorio.oss.provisionframework.constants.UserSynchronizationConstants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvisionDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserSynchronizationConstants.OperationTypeEnum operationType;
    /**
     * HashMap keeps one value per key, so a later set replaces an earlier one. Serializing the DTO
     * needs every stored value to be serializable, or writeObject throws NotSerializableException.
     */
    private Map<String, Object> attributeValues = new HashMap<String, Object>();

    public void setAttribute(final String attribute, final String attributeValue) {
        attributeValues.put(attribute, attributeValue);
    }

    public void setAttribute(final String attribute, final Object attributeValue) {
        attributeValues.put(attribute, attributeValue);
    }

    /**
     * The cast fails with ClassCastException if a list or another object was stored under this
     * key. A missing key returns null.
     */
    public String getAttribute(final String attribute) {
        return (String) attributeValues.get(attribute);
    }

    public void setAttribute(final String attribute, final List<Map<String, Object>> attributeValue) {
        attributeValues.put(attribute, attributeValue);
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getMapData(final String attribute) {
        // The cast is not checked at run time. A list of the wrong element type only fails later,
        // when an element is used as a Map.
        return (List<Map<String, Object>>) attributeValues.get(attribute);
    }

    public UserSynchronizationConstants.OperationTypeEnum getOperationType() {
        return operationType;
    }

    public void setOperationType(final UserSynchronizationConstants.OperationTypeEnum operationType) {
        this.operationType = operationType;
    }
}
