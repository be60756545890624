package com.nokia.oss.rulgui.rulcli.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.JVTRuleSessionHome;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.netbeans.modules.conmgr.JMSConnectionService;
import org.openide.ErrorManager;
import org.openide.util.Lookup;

/**
 * This class is the session manager to get the rule session and release it.
 */

public class SessionManager {

    public final static String TOPIC_CONNECTION_FACTORY = "jms/FM.CLIENT.TCF";

    public final static String TOPIC = "jms/NokiaCRuleJVTEventTopic-Client";

    
 // There may be multiple threads that access this object
    private static volatile RuleSession theRuleSession = null;

    /**
     * This method gets the RuleSession of current cell.
     * 
     * @return The RuleSession object
     */

    public synchronized static RuleSession getCRuleSession() throws AgentException {
    	// The class lock lets one thread allocate the session while others wait. If lookup or
    	// create fails, theRuleSession stays null and the next call tries again.
    	if (theRuleSession == null) {
    		 Logger.getLogger("com.nokia.oss.acgui").fine("Allocating new rule session from rule session home bean.");    		
	        try {
	            JVTRuleSessionHome ruleSessionHome = (JVTRuleSessionHome) resolve(JVTRuleSessionHome.class,
	                    "cell/persistent/FM.JVTRuleSession");
	            // The home is looked up again and a new bean created on every allocation.
	            theRuleSession = new RuleSessionImp(ruleSessionHome.create());
	        } catch (RemoteException e) {
	            // These keys resolve in the SessionManager bundle, not the RuleSessionImp one, so
	            // they must exist there.
	            throwAgentException("RuleSessionImp.RemoteException", new Object[] {}, e);
	        } catch (CreateException e) {
	            throwAgentException("CreateException", new Object[] {}, e);
	        }
	    }
	        
        return theRuleSession;
    }

    /**
     * This method invalidates current CRule session instance. Next time when
     * getCRuleSession is called, a new rule session will be allocated from home
     * bean.
     */
    public synchronized static void invalidateCRuleSession() {
        // This locks SessionManager.class. The lock is reentrant, so calls arriving from inside
        // getCRuleSession do not block.
        if (theRuleSession != null) {

            try {
                // The finally clears the reference even if remove throws, so the next
                // getCRuleSession always allocates a new session.
                theRuleSession.remove();
            } finally {
                theRuleSession = null;
            }

        }
    }

    /**
     * This method resolves the class and context type.
     * 
     * @param okclass
     *            The Interface class
     * @param sContext
     *            The resource to look up.
     * @return The Object that is being looked up.
     * @throws AgentException
     */
    public static Object resolve(Class okclass, String sContext) throws AgentException {
        Object home = null;
        try {
             //initialize connection service connection instance to use client side SSL context
        	IIOPConnectionService iiopService = Lookup.getDefault().lookup(
             IIOPConnectionService.class);
        	// If no IIOPConnectionService is registered, lookup returns null. The
        	// NullPointerException here is reported through the generic Exception branch as an
        	// AgentException.
        	InitialContext ic = iiopService.getInitialContext();
        	
            Object objref = ic.lookup( sContext );
            // narrow is needed for RMI-IIOP references. If the object is not of type okclass, the
            // resulting ClassCastException becomes an AgentException below.
            home = PortableRemoteObject.narrow( objref, okclass );
            
        } catch (NamingException ne) {
	        	getLogger().info("NamingException in SessionManager.resolve() : " + ne);
	            throwAgentException("SessionManager.NamingException_context", new Object[] { sContext }, ne);
	    } catch (Exception exc) {
	    	getLogger().info("Exception in SessionManager.resolve() : " + exc);
	    	throwAgentException("SessionManager.resolve() Exception : ", new Object[] { sContext }, exc);
	    }
        return home;
    }

    /**
     * This method resolves the class and context type.
     * 
     * @param okclass
     *            The Interface class
     * @param sContext
     *            The resource to look up.
     * @return The Object that is being looked up.
     * @throws AgentException
     */
    public static Object resolveJMS(Class okclass, String sContext) throws AgentException {
        Object home = null;
        try {
        	InitialContext ic = null;
        	// Only the presence of this property matters, not its value.
        	if(System.getProperties().containsKey("com.nokia.oss.rulgui.disableSSL")){
	        	//initialize iiop connection service  as JMS connection service doesn't  have
        		//client SSL settings required to connect session bean
	        	IIOPConnectionService iiopService = Lookup.getDefault().lookup(
	            IIOPConnectionService.class);     
	        	getLogger().fine("Got the IIOPConnectionService....");
	        	ic = iiopService.getInitialContext();
        	} else {       		
	        	JMSConnectionService jmsService = Lookup.getDefault().lookup(
	            JMSConnectionService.class);            
	        	getLogger().fine("Got the JMSConnectionService....");
	        	ic = jmsService.getInitialContext();
        	}
        	getLogger().fine("Got the initial context....");
        	Object objref = ic.lookup( sContext );
            home = PortableRemoteObject.narrow( objref, okclass );
            
        } catch (NamingException ne) {
        	getLogger().info("NamingException in SessionManager.resolve() : " + ne);
            throwAgentException("SessionManager.NamingException_context", new Object[] { sContext }, ne);
        } catch (Exception exc) {
            	getLogger().info("Exception in SessionManager.resolveJMS() : " + exc);
            	throwAgentException("SessionManager.resolve() Exception : ", new Object[] { sContext }, exc);
        }
        return home;
    }

    /**
     * Keys resolve in the SessionManager bundle, and this method always throws.
     */
    private static void throwAgentException(String key, Object[] args, Exception exc) throws AgentException {
        String myExceptionTobeThrown = PropertiesHandler.getString(PropertiesHandler.getBundle(SessionManager.class),
                key);
        AgentException myEx = new AgentException(myExceptionTobeThrown, args, exc);
        ErrorManager.getDefault().annotate(myEx, myEx.getMessage());
        throw myEx;
    }

    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.acgui");
    }

}
