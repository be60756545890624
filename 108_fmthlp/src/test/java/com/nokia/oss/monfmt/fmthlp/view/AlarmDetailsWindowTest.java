package com.nokia.oss.monfmt.fmthlp.view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmt.fmthlp.tool.EventHelpTool;

import java.awt.Component;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openide.windows.TopComponent;

/**
 * The Alarm Details window (EventHelpTool) as the alarm views open it: a double-clicked selection
 * opens the window, also when it was closed, and a window closed and opened again shows one view.
 */
class AlarmDetailsWindowTest {

    @BeforeAll
    static void theDomainModel() throws Exception {
        ObjectDetailsTest.theNetworkAndItsMetadata();
        // the alarm view that the double click comes from
        SwingUtilities.invokeAndWait(() -> {
            TopComponent alarmList = new TopComponent();
            alarmList.setName("Alarm List");
            alarmList.open();
            alarmList.requestActive();
        });
    }

    @Test
    void aSelectionOpensTheClosedWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            EventHelpTool.find().close();
            EventHelpTool.open(new EntitySet("MONFMC_Alarm"));
            assertTrue(EventHelpTool.find().isOpened());
        });
    }

    @Test
    void theWindowOpenedAgainShowsOnlyItsNewView() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            EventHelpTool tool = EventHelpTool.find();
            tool.open();
            tool.close();
            tool.open();
            assertArrayEquals(new Component[] { tool.getMyView() }, tool.getComponents());
        });
    }

    @Test
    void aTextPaneKeepsTheTextAfterEveryLeftAlignedDiv() {
        String div = "<div style='text-align: left;'>";
        assertEquals("<html><body>" + div + "first&thinsp;note</div>" + div + "second<BR>line</div>",
                FixedTextPane.htmlFormatLineBreaks("<html><body>" + div + "first note</div>" + div + "second\nline</div>"));
    }
}
