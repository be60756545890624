/*
 * Round-trips a rule document through a JAXB context built from the object factory. It checks that
 * the timing elements of an alarm keep their content and their order.
 */
package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class AlarmSetTypeTest {

    /** An alarm's absolute time and elapsed-time alarm number are read and written back, in order. */
    @Test
    void alarmTimingChildrenSurviveReadAndWrite() throws Exception {
        String alarm = "<alarmVariable>A</alarmVariable><absoluteAlarmTime>2024-01-02 03:04:05</absoluteAlarmTime>"
                + "<elapsedTimeAlarmNumber>7701</elapsedTimeAlarmNumber>";
        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        Object rule = context.createUnmarshaller().unmarshal(new StringReader(
                "<rule xmlns=\"http://www.nokia.com/oss/rules\" name=\"r\"><alarms><alarm>" + alarm + "</alarm></alarms></rule>"));
        StringWriter written = new StringWriter();
        context.createMarshaller().marshal(rule, written);

        // The marshaller may add generated prefixes such as ns2:, so they are stripped before the
        // fragment is searched; the full output serves as the failure message.
        assertTrue(written.toString().replaceAll("ns\\d+:", "").contains(alarm), written.toString());
    }
}
