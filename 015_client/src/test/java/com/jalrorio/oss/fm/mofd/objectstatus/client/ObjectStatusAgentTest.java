/*
 * Runs the client's object status agent against a recording proxy that takes the place of the
 * remote object status service. The proxy is bound in the naming context and the agent is found
 * through AgentLookup. The test then checks the set the agent returns and the type and search
 * criteria it passed to the service for a site search.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

class ObjectStatusAgentTest {

    /** The connection service that the remote connectors find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        /**
         * Builds a new context on each call with the WebSphere naming factory. The proxy bound
         * through this context is the one the agent then finds.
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
    void objectSearchOfTheSiteToolAsksTheServerForSiteDnsAndNamesLikeThePattern() throws Exception {
        List<Object> asked = new ArrayList<Object>();
        // Answers every call with the same one-DN set and records only the call's first two
        // arguments, so the assertions below read the type and criteria of the first call.
        ObjectStatusRemote server = (ObjectStatusRemote) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ObjectStatusRemote.class }, (p, m, a) -> {
                    asked.add(a[0]);
                    asked.add(a[1]);
                    return Collections.singleton("PLMN-1/SITEC-1/BTS-12");
                });
        new ConnectionService().getInitialContext().rebind(ObjectStatusRemote.FIXED_NAME_JNDI, server);

        ObjectStatusAgent agent = (ObjectStatusAgent) AgentLookup.getDefault().lookup(ObjectStatusAgent.AGENT_NAME);
        Set<String> dns = agent.getRootObjectDNs(new GuiParameters("Site", new SearchCriteria(true, "objects", "BTS-1*")));

        assertEquals(Collections.singleton("PLMN-1/SITEC-1/BTS-12"), dns);
        assertEquals(ObjectStatusType.SITE, asked.get(0));
        List<Condition> conditions = ((ObjectStatusSearchCriteria) asked.get(1)).getConditions();
        assertEquals(2, conditions.size());
        // The * of the pattern BTS-1* becomes %. The distinguished-name condition also puts
        // SITEC-%/ in front of the translated pattern, while the name condition uses the
        // translated pattern alone.
        assertEquals("distinguishedName like SITEC-%/BTS-1%", describe(conditions.get(0)));
        assertEquals("name like BTS-1%", describe(conditions.get(1)));
    }

    private static String describe(Condition condition) {
        return condition.getAttributeName() + " " + condition.getOperator() + " " + condition.getValue();
    }
}
