// Stand-in for the OSS through Java API type javax.oss.cbe.report.ReportInfo: describes a report
package javax.oss.cbe.report;

public interface ReportInfo extends java.io.Serializable {
}
