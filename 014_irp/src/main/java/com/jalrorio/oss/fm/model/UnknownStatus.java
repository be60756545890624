package com.jalrorio.oss.fm.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Whether the state of an object is unknown to the system, and when that was last updated.
 */
public class UnknownStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Boolean unknownStatus;
    private final Timestamp updatedTimestamp;

    public UnknownStatus(Boolean unknownStatus, Timestamp updatedTimestamp) {
        this.unknownStatus = unknownStatus;
        this.updatedTimestamp = updatedTimestamp;
    }

    public Boolean getUnknownStatus() {
        return unknownStatus;
    }

    public Timestamp getUpdatedTimestamp() {
        return updatedTimestamp;
    }
}
