/*
 * Checks the XML and text output of PerformanceReport after a few recorded measurements.
 */
package com.jalrorio.oss.nasda.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class PerformanceReportTest
{
    @Test
    void writesTheReportsAsXml() throws Exception
    {
        PerformanceReport report = PerformanceReport.newPerformanceReport("cat<1>", "query");
        report.record("select", 10);
        report.record("select", 30);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PerformanceReport.getReports(true).write(out);

        // A DOM parser fails on malformed output, so parsing also checks that the < and > in the
        // category were escaped.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(out.toByteArray()));
        Element reportElement = (Element) doc.getDocumentElement().getElementsByTagName("report").item(0);
        assertEquals("cat<1>", reportElement.getAttribute("category"));
        // These are the totals of the two select records: sum 10 + 30 = 40, n = 2 and min = 10.
        assertEquals("40", reportElement.getAttribute("sum"));
        Element m = (Element) reportElement.getElementsByTagName("measurement").item(0);
        assertEquals("2", m.getAttribute("n"));
        assertEquals("10", m.getAttribute("min"));
    }

    @Test
    void listsTheMeasurementWithTheLargestSumFirst()
    {
        PerformanceReport report = PerformanceReport.newPerformanceReport("cat<2>", "load");
        try
        {
            report.record("short", 10);
            report.record("long", 2000000000L);
            report.record("long", 2000000000L);

            String[] lines = report.toString().split("\n");
            assertTrue(lines[1].endsWith(", long"), report.toString());
        }
        finally
        {
            PerformanceReport.getReports(true);
        }
    }
}
