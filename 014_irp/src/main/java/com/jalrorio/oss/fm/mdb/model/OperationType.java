package com.jalrorio.oss.fm.mdb.model;

/**
 * Operations that a managed object notification tells of, by the value of the message's
 * "OperationType" property (1 create, 2 update, 3 delete).
 */
public enum OperationType {

    CREATE(1),
    UPDATE(2),
    DELETE(3),
    UNKNOWN(0);

    private final int value;

    private OperationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The operation of the code; UNKNOWN for any other code. */
    public static OperationType valueOf(int value) {
        for (OperationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
