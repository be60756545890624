/*
 * Checks that the filter's helper asks the object status service for the top-most objects of a
 * maintenance region. The helper must hand the answer back under a GUI key with the same id and
 * DN. A proxy takes the place of the remote service and is bound under its fixed JNDI name before
 * the helper runs.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.TopMostAssociated;
import com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

class ObjectStatusAgentUtilTest {

    /** The connection service that the object status agent finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Uses the same naming factory that the helper reaches, so the proxy bound through this
         * context is the one the helper gets.
         */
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
    void filterFindsTheTopMostObjectsOfAMaintenanceRegionUnderItsOwnKey() throws Exception {
        String region = "PLMN-1/MRC-2/MR-5";
        ObjectStatusRemote server = (ObjectStatusRemote) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ObjectStatusRemote.class }, (p, m, a) -> {
                    com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated answer =
                            new com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated();
                    // Answers with successes only when the type is MR and the requested keys
                    // include id 9 with the region's DN. ObjectKey equality on both parts lets a
                    // freshly built key match. Any other request gets an empty answer.
                    if (a[0] == ObjectStatusType.MR && ((List<?>) a[1]).contains(new ObjectKey(9L, region))) {
                        answer.setSuccesses(Collections.<ObjectKey, Collection<String>>singletonMap(new ObjectKey(9L, region),
                                Arrays.asList("PLMN-1/BSC-3", "PLMN-1/RNC-4")));
                    }
                    return answer;
                });
        new ConnectionService().getInitialContext().rebind(ObjectStatusRemote.FIXED_NAME_JNDI, server);

        // The type goes in as the string MR, and the proxy answers only if the helper passes
        // ObjectStatusType.MR.
        TopMostAssociated associated = ObjectStatusAgentUtil.fetchTopMostAssociateObjects("MR", region, 9L);

        assertEquals(Arrays.asList("PLMN-1/BSC-3", "PLMN-1/RNC-4"), associated.getSuccesses().get(new GuiObjectKey(9L, region)));
    }
}
