package com.jalrorio.oss.fm.objectstatus.model;

import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable because instances are returned through ObjectStatusRemote. The values in
 * getAdditionalAttributes() are typed Object, so each one must also be serializable, or returning
 * the model remotely fails.
 */
public interface ObjectStatusModel extends Serializable {
    /**
     * @return model database DB ID
     */
    long getId();

    /**
     * @return DN
     */
    String getDN();

    /**
     * Sets the DN for an object.
     * 
     * @param dn The dn
     */
    void setDn(String dn);

    /**
     * @return The name
     */
    String getName();

    /**
     * Sets the name for an object.
     * 
     * @param name The name
     */
    void setName(String name);

    /**
     * @return Internal id
     */
    String getInternalId();

    /**
     * @return ObjectClassDefKey
     */
    ObjectClassDefKey getObjectClassDefKey();

    /**
     * @return Connected alarms state counter
     */
    AlarmStateCounter getAlarmStates();

    /**
     * @return Additional attributes
     */
    Map<String, Object> getAdditionalAttributes();

    /**
     * Get failure info if available.
     * 
     * @return Failure info if it failed to extract object status else null.
     */
    String getFailureInfo();

    /**
     * Set failure info.
     * 
     * @param failureInfo
     */
    void setFailureInfo(String failureInfo);

}
