package com.jalrorio.oss.nasda.common.util;

import java.io.Serializable;

/**
 * Key of a report in the report repository.
 */
public interface ReportKey extends Serializable {

    /**
     * Creates a report of the specific report type.
     */
    Report newReport();
}
