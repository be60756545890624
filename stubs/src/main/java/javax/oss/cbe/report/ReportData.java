// Stand-in for the OSS through Java API type javax.oss.cbe.report.ReportData: the data of a report
package javax.oss.cbe.report;

public interface ReportData extends java.io.Serializable {
}
