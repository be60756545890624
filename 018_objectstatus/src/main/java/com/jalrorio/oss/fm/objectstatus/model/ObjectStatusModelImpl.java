/*
 * Mutable, serializable holder of one object's status. The constructor sets every field except
 * failureInfo, which stays null until setFailureInfo is called, and the setters replace fields
 * afterwards. Getters hand back the stored references, so the attribute map and alarm counter are
 * shared with whoever passed them in. Equality rests on gid, dn and internalId, while the hash
 * uses internalId alone.
 */
package com.jalrorio.oss.fm.objectstatus.model;

import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.util.Map;
import java.util.Objects;

public class ObjectStatusModelImpl implements ObjectStatusModel {
    private static final long serialVersionUID = 3631915787346322195L;
    private long gid;
    private String dn;
    private String name;
    private ObjectClassDefKey objectClassDefKey;
    /**
     * Stored exactly as passed in, null included, and returned by getAdditionalAttributes without
     * a copy.
     */
    private Map<String, Object> additionalAttributes;
    private AlarmStateCounter alarmStateCounter;
    private String internalId;
    /**
     * Null unless setFailureInfo is called; it plays no part in equals or hashCode.
     */
    private String failureInfo;

    public ObjectStatusModelImpl(long gid, String dn, String name, String internalId, final ObjectClassDefKey objectClassDefKey, AlarmStateCounter alarmStateCounter,
            Map<String, Object> additionalAttributes) {
        this.gid = gid;
        this.dn = dn;
        this.name = name;
        this.internalId = internalId;
        this.objectClassDefKey = objectClassDefKey;
        this.alarmStateCounter = alarmStateCounter;
        this.additionalAttributes = additionalAttributes;
    }

    @Override
    public ObjectClassDefKey getObjectClassDefKey() {
        return this.objectClassDefKey;
    }

    @Override
    public long getId() {
        return this.gid;
    }

    @Override
    public String getDN() {
        return this.dn;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public AlarmStateCounter getAlarmStates() {
        return this.alarmStateCounter;
    }

    @Override
    public String getInternalId() {
        return this.internalId;
    }

    @Override
    public Map<String, Object> getAdditionalAttributes() {
        return this.additionalAttributes;
    }

    /**
     * This setter and the others not marked with Override are absent from ObjectStatusModel, so
     * code holding only the interface type cannot call them.
     */
    public void setGid(long gid) {
        this.gid = gid;
    }

    @Override
    public void setDn(String dn) {
        this.dn = dn;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setObjectClassDefKey(ObjectClassDefKey objectClassDefKey) {
        this.objectClassDefKey = objectClassDefKey;
    }

    public void setAdditionalAttributes(Map<String, Object> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public void setAlarmStateCounter(AlarmStateCounter alarmStateCounter) {
        this.alarmStateCounter = alarmStateCounter;
    }

    /**
     * Changing internalId changes hashCode, so an instance should not be altered while it is held
     * in a hash-based set or used as a map key.
     */
    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    @Override
    public String getFailureInfo() {
        return failureInfo;
    }

    @Override
    public void setFailureInfo(String failureInfo) {
        this.failureInfo = failureInfo;
    }

    @Override
    public String toString() {
        // Prints every field, including name, objectClassDefKey, additionalAttributes,
        // alarmStateCounter and failureInfo, which equals ignores.
        StringBuilder builder = new StringBuilder();
        builder.append("ObjectStatusModelImpl [gid=");
        builder.append(gid);
        builder.append(", dn=");
        builder.append(dn);
        builder.append(", name=");
        builder.append(name);
        builder.append(", objectClassDefKey=");
        builder.append(objectClassDefKey);
        builder.append(", additionalAttributes=");
        builder.append(additionalAttributes);
        builder.append(", alarmStateCounter=");
        builder.append(alarmStateCounter);
        builder.append(", internalId=");
        builder.append(internalId);
        builder.append(", failureInfo=");
        builder.append(failureInfo);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes internalId alone. Objects that equals accepts always share internalId, so equal
        // objects get equal hashes; a null internalId gives 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((internalId == null) ? 0 : internalId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals an
        // ObjectStatusModelImpl even when its fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ObjectStatusModelImpl other = (ObjectStatusModelImpl) obj;
        // Equal only when gid, dn and internalId all match; Objects.equals treats two null dn or
        // internalId values as equal.
        if (this.gid != other.gid) {
            return false;
        }
        if (!Objects.equals(this.dn, other.getDN())) {
            return false;
        }
        if (!Objects.equals(this.internalId, other.getInternalId())) {
            return false;
        }
        return true;
    }
}
