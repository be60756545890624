package com.nokia.oss.monfmt.fmtopt.actions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.fms.alairp.OperationDetails;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.util.OperationDetailsCollection;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * An operation on an object records itself with the progress tracker (cell/persistent/FM.ProgressTrackerInterface,
 * the stand-in server's bean) and the Progress Tracker's controller then lists it running on that object.
 */
class OperationTrackingTest {

    /** The connection service that the progress client finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    @Test
    void acknowledgeOfAnObjectShowsInTheProgressTrackerAsRunning() throws Exception {
        OperationDetails details = new OperationDetails();
        details.setOperationName("Ack Alarms For Object");
        details.setObjectDN("PLMN-PLMN/MRBTS-1");
        details.setUserName("monitor");

        Long id = new AlarmOperationHelper().getOperationId(details);

        OperationDetailsCollection shown = new OperationDetailsController(new OperationDetailsCollection()).getAllOperations();
        List<Object> rows = new ArrayList<Object>();
        for (Iterator<OperationStatusModel> it = shown.getIterator(); it.hasNext();) {
            OperationStatusModel operation = it.next();
            rows.add(Arrays.asList(operation.getOperationStatusID(), operation.getOperationName(),
                    operation.getDistinguishedName(), operation.getOperationCompletionStatus()));
        }
        assertEquals(Arrays.asList(Arrays.asList(id, "Ack Alarms For Object", "PLMN-PLMN/MRBTS-1",
                OperationCompletionStatus.RUNNING.value())), rows);
    }
}
