/*
 * Round-trips a user comment: it reads the manual page of alarm 7701 on one object, stores a
 * comment under that alarm number and the page's adaptation id, then reads the page again and
 * checks alarm text, meaning and stored comment together.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.ejb.data.ManPageInfo;

import java.io.File;

import javax.naming.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The alarm's manual page and its user comments through the man page session, which the container
 * stand-in runs on the stand-in server's manual pages (stubs/server/manpages/).
 */
class ManPageConnectorTest {

    @BeforeAll
    static void manualPages() throws Exception {
        // Set once before any test so that the connector's naming lookup uses this context factory
        // and manpages.url points at the manual page directory, given relative to the test run's
        // working directory.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("manpages.url", new File("../stubs/server/manpages").toURI().toURL().toString());
    }

    @Test
    void theManualPageComesWithTheStoredComment() throws Exception {
        ManPageConnector connector = new ManPageConnector();
        ManPageInfo page = connector.getManPageInfo("N-1", "PLMN-PLMN/MRBTS-1", 7701, 0L);
        // The adaptation id comes from the first read, so the comment is stored for the same page
        // that the second read returns.
        connector.setUserCommentsForAlarm("Call the field team.", 7701, page.getAdaptationId());

        ManPageInfo again = connector.getManPageInfo("N-1", "PLMN-PLMN/MRBTS-1", 7701, 0L);
        assertEquals("LINK FAILURE: A transmission link of the object is out of service. / Call the field team.",
            again.getAdAlarmText() + ": " + again.getAdMeaning() + " / " + again.getUserComments());
    }
}
