/*
 * Checks that a compression of two alarms comes back from its display text with its alarms, its
 * group and its cancel flag unchanged. The visitor first builds the text, then parses it into a
 * new compression.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCompressionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCompression;

import org.junit.jupiter.api.Test;

/**
 * A compression is shown in the rule editor and read back from that text when the rule is saved.
 */
class CompressionActionVisitorImplTest {

    @Test
    void twoCompressedAlarmsSurviveTheRoundTrip() throws Exception {
        RuleCompressionImpl compression = new RuleCompressionImpl();
        // The alarms are added to the list the compression returns, in the order AB then AC, which
        // the expected text repeats.
        compression.getCompressedAlarms().add("AB");
        compression.getCompressedAlarms().add("AC");
        compression.setGroup("Single MO,Single AN");
        compression.setCancelCompressedAlarms(true);
        CompressionActionVisitorImpl visitor = new CompressionActionVisitorImpl();

        // The parsed action is cast to RuleCompression to read its fields; the visitor returns it
        // as a general action.
        RuleCompression read = (RuleCompression) visitor.getRuleActionFromString(visitor.getDisplayString(compression));

        // All three parsed values are joined into one string, so one assertion checks them
        // together.
        assertEquals("[AB, AC] Single MO,Single AN true",
            read.getCompressedAlarms() + " " + read.getGroup() + " " + read.getCancelCompressedAlarms());
    }
}
