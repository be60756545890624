package com.nokia.oss.tpfvwt.vwtfml.util;

/**
 * The alarm severities whose colours are kept under the severity preferences node, each keyed by its
 * severity code (the codes of the fault management client: 1 indeterminate to 6 cleared).
 */
enum SeverityEnum {

    INDETERMINATE("1"),
    WARNING("2"),
    MINOR("3"),
    MAJOR("4"),
    CRITICAL("5"),
    CLEARED("6");

    private final String mySeverityCode;

    SeverityEnum(String severityCode) {
        mySeverityCode = severityCode;
    }

    String getSeverityCode() {
        return mySeverityCode;
    }
}
