package com.jalrorio.oss.fm.ejb.data;

/**
 * Maintenance mode states of an object, with the numbers the services use: those of the client's
 * MaintenanceModes (mmOff, mmElem, mmCE, mmRoot).
 */
public enum MaMoStates {

    NOT_UNDER_MAINTENANCE(0),
    NE_UNDER_MAINTENANCE(4),
    NE_AND_PARENT_UNDER_MAINTENANCE(6),
    NE_AND_SUBTREE_UNDER_MAINTENANCE(1);

    private final int value;

    private MaMoStates(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
