package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;

/**
 * 
 * Helper class for storing dummy instance of object data.
 */
public final class DummyObjectStatusData extends ObjectStatusDataImpl {
    /**
     * Singleton instance of dummy data.
     */
    public static final DummyObjectStatusData DUMMY = new DummyObjectStatusData();
    
    /**
     * Private so that DUMMY stays the only instance. Name and DN are set to empty strings rather
     * than left unset.
     */
    private DummyObjectStatusData() {
        super();
        setAttribute(DefaultObjectStatusColumns.NAME.getValue(), "");
        setAttribute(DefaultObjectStatusColumns.DISTINGUISHED_NAME.getValue(), "");
    }
}
