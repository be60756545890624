package com.nokia.oss.avg.avgguicli.action;

/**
 * This enumeration represents the status of the sub view creation.
 */
public enum SubViewCreationStatus {
        /**
         * updateOperationStatus treats only SUCCESS as success; FAILURE and null are reported as
         * failure.
         */
        SUCCESS,FAILURE
}
