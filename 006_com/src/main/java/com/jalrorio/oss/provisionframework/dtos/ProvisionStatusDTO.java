/*
 * Records the outcome of one provisioning attempt: a result, a target, an optional failure reason,
 * an identifier, and per-key lists of status strings. Scalar fields stay null until set. statusMap
 * starts empty and grows one key at a time.
 */
package com.jalrorio.oss.provisionframework.dtos;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvisionStatusDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    public static enum ProvisionTargetEnum {
        NodeManager, OSS, None
    }

    public static enum ProvisionResultEnum {
        Failure, Success, Unsupported
    }

    private ProvisionResultEnum provisionResult;
    private ProvisionTargetEnum provisionTarget;
    private String failureReason;
    private String identifier;
    /**
     * Keyed by a caller-chosen string, each key holding a list of messages.
     */
    private Map<String, List<String>> statusMap = new HashMap<String, List<String>>();

    /**
     * Returns the live map, not a copy, so changes made through it alter this DTO directly.
     */
    public Map<String, List<String>> getStatusMap() {
        return statusMap;
    }

    /**
     * Adds the list under the key, replacing any list already there rather than merging with it.
     * For example, setting key "a" to [x] and then to [y] leaves only [y].
     */
    public void setStatusMap(final String key, final List<String> list) {
        this.statusMap.put(key, list);
    }

    public String getFailureReason() {
        return failureReason;
    }

    public ProvisionResultEnum getProvisionResult() {
        return provisionResult;
    }

    public ProvisionTargetEnum getProvisionTarget() {
        return provisionTarget;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setFailureReason(final String failureReason) {
        this.failureReason = failureReason;
    }

    public void setProvisionResult(final ProvisionResultEnum provisionResult) {

        this.provisionResult = provisionResult;
    }

    public void setProvisionTarget(final ProvisionTargetEnum provisionTarget) {
        this.provisionTarget = provisionTarget;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

}
