package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Repository of reports, keyed by report keys. The contents are printed at shutdown.
 */
public final class ReportRepository implements Serializable {

    /**
     * Gets a report of the specific report type given by the key.
     */
    public synchronized Report getReport(ReportKey reportKey) {
        ValidateArgument.notNull(reportKey);
        Report report = myReportMap.get(reportKey);
        if (report == null) {
            // The report is created lazily under the repository lock, so concurrent callers with
            // equal keys share one instance. Keys need consistent equals and hashCode.
            report = reportKey.newReport();
            myReportMap.put(reportKey, report);
        }
        return report;
    }
    
    /**
     * Removes a report of the specific report type given by the key.
     */
    public synchronized Report removeReport(ReportKey reportKey) {
        ValidateArgument.notNull(reportKey);
        return myReportMap.remove(reportKey);
    }

    /**
     * Clears the repository.
     */
    public synchronized void clear() {
        myReportMap.clear();
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer(1000);
        for (Report report : myReportMap.values()) {
            sb.append(report);
            sb.append("\n\n\n");
        }
        return sb.toString();
    }

    private final Map<ReportKey, Report> myReportMap = new HashMap<ReportKey, Report>();
    
    /**
     * The shared repository instance.
     */
    public static final ReportRepository theRepository = new ReportRepository();
    
    static {
        // At JVM exit, every report still in the repository is printed to standard output via its
        // toString.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                System.out.println(theRepository);
            }
        });
    }

    private static final long serialVersionUID = 1L;
}
