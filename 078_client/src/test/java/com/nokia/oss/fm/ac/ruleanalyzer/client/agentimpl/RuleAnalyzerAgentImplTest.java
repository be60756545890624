package com.nokia.oss.fm.ac.ruleanalyzer.client.agentimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.Collections;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The rule analyzer agent where the server binds no analyzer under cell/persistent/FM.RuleAnalyzerRemote
 * (the JNDI stand-in holds none): analysing answers no rules, searching reports the lost connection.
 */
class RuleAnalyzerAgentImplTest {

    /** The connection service that the remote connector finds through Lookup (META-INF/services). */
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
    void withoutTheAnalyzerServiceAnalyzeFindsNoRulesAndSearchFails() throws Exception {
        RuleAnalyzerAgentImpl agent = new RuleAnalyzerAgentImpl();

        assertEquals(0, agent.analyze(Collections.singletonMap("perceivedSeverity", "1"), true).size());
        assertThrows(AgentException.class, () -> agent.search("ruleName", "Auto", true));
    }
}
