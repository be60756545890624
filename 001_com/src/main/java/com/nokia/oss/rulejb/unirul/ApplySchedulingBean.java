/*
 * Runs as a scheduler job that walks the rule tree items returned by a query-by-key on the root
 * folder and moves each rule between the active, transient, dormant and inactive modes according
 * to its script's schedule. ejbCreate must run first, because it fills dataSourceContextName,
 * myHostname and ruleSession, which execute and getDataSource read. For each rule, execute fetches
 * the full rule through ruleSession, passes the parsed schedules to ScheduleApplier to get a
 * boolean that picks the new mode, and sends any change back with setScheduleChangeModeByValue.
 * setWorkingDirectory rewrites the JVM-wide user.dir property before every parse.
 */
package com.nokia.oss.rulejb.unirul;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.interfaces.scheduler.jobsession.AbstractJobSessionBean;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.rulejb.ruldba.RuleScheduleItemsGenerator;
import com.nokia.oss.rulejb.ruldba.RuleScheduleItemsQueryByKeysGenerator;
import com.nokia.oss.rulejb.rulirp.JVTRuleSession;
import com.nokia.oss.rulejb.rulirp.JVTRuleSessionHome;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RuleKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulejb.rulrgt.ToBeImplementedException;
import com.nokia.oss.rulejb.unirul.dbi.RuleTreeItemValueSerializer;
import com.nokia.oss.rulejb.unirul.impl.RuleKeyImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleValueImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

import org.xml.sax.SAXException;

/** 
 * Scheduled job that applies the schedules defined in the rules to their modes.
 * <p>
 */
public class ApplySchedulingBean extends AbstractJobSessionBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Transient, so it is not serialized; getContext recreates it whenever it is null.
	 */
	private transient javax.naming.Context myContext;
	private String dataSourceContextName = null;
	private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");
	private String myHostname = null;
	private DataSource dataSource = null;
	/**
	 * Rebuilt at the start of each execute run.
	 */
	private RuleFolderKey rootFolderKey = null;
	private JVTRuleSession ruleSession = null;

	public ApplySchedulingBean() {
	}

	/**
	 * Looks up the data source name and the host name and creates the rule session bean.
	 */
	public void ejbCreate() throws CreateException {
		try {

			Context ctx = getContext();
			// The env entry holds a JNDI name, not the DataSource itself; getDataSource resolves
			// that name later.
			dataSourceContextName = (String)ctx.lookup("java:comp/env/DataSource");
			InetAddress address = InetAddress.getLocalHost();
			myHostname = address.getHostName();
			// The null check keeps an existing session if ejbCreate runs again on the same
			// instance.
			if (ruleSession == null) {
				ruleSession = initialiseJVTCRuleSessionBean();
			}
		} catch (Exception e) {
			traceLogger.logp(Level.MAJOR, this.getClass().getName(), "ejbCreate",
					"cannot create bean " + e.getMessage());
			traceLogger.log(Level.DEBUG,e.getMessage() +"the bean is not created");
			throw new CreateException(e.getMessage());
		}
	}

	private Context getContext() throws NamingException {
		if (myContext == null) {
			myContext = new InitialContext();
		}
		return myContext;
	}
    /**
     * To initialise a JVT Rule Session bean 
     * @throws NamingException    
     * @throws CreateException 
     * @throws RemoteException 
     * @return JVTRuleSession  reference to the JVT Session bean created 
     */
    private JVTRuleSession initialiseJVTCRuleSessionBean() throws NamingException, RemoteException, CreateException
    {
        JVTRuleSession ruleSession = null;
        traceLogger.log(Level.DEBUG,"Initializing  JVTCRuleSessionBean");
    	// Uses the myContext field directly rather than getContext, so it depends on ejbCreate
    	// having called getContext first; otherwise this line throws NullPointerException.
    	Context ctx = (Context)myContext.lookup("java:comp/env");
        JVTRuleSessionHome home = (JVTRuleSessionHome)
                ctx.lookup("ejb/JVTCRuleSession");
        ruleSession = home.create();
        return ruleSession;
    }

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}


	public JobSessionContext execute(JobSessionContext aJobContext) {
		// The same three attribute names are passed to both SQL generators and both serializers
		// below.
		String[] attrs = new String[] { "name", "parentFolder", "key" };

		try {
			SQLStatementGenerator generator = new RuleScheduleItemsGenerator(
					attrs);
			SQLResultSetSerializer serializer = new RuleTreeItemValueSerializer(
					attrs, myHostname, 0);
			DBGeneralAccess dbAccess = new DBGeneralAccess(getDataSource(),
					generator, serializer);

			// The count is only logged; the loop below is bounded by the length of the key query's
			// result instead.
			int noOfTreeItems = dbAccess.executeCountQuery();
			traceLogger.log(Level.DEBUG,"The no of items are " + noOfTreeItems);

			// First, we create the object that represents the root folder
			rootFolderKey  = new RuleKeyImpl();
			rootFolderKey.setType(RuleFolderValue.class.getName());
			// The key query below receives this folder-type key with primary key 0; which items
			// come back is decided by RuleScheduleItemsQueryByKeysGenerator.
			rootFolderKey.setPrimaryRuleTreeItemKey(0L);
			SQLStatementGenerator keyGenerator = new RuleScheduleItemsQueryByKeysGenerator(attrs);
			SQLResultSetSerializer keySerializer = new RuleTreeItemValueSerializer(attrs, myHostname, 0);
			DBGeneralAccess keyDbAccess = new DBGeneralAccess(getDataSource(), keyGenerator, keySerializer);
			ManagedEntityValue[] mevs = keyDbAccess.executeQueryByKey((ManagedEntityKey) rootFolderKey);

			// The array cast only succeeds if the serializer built its result as a
			// RuleTreeItemValue array; a ClassCastException here goes to the outer catch and no
			// item is processed.
			RuleTreeItemValue[] ctivs = (RuleTreeItemValue[]) mevs;
			
			//iterate over the retrieved tree items and handle the rules among them
			for(int i=0 ; i < ctivs.length ; i++)
			{
				// A failure on one rule is logged by the inner catch and the loop moves on to the
				// next item.
				try {
				String classname = ctivs[i].getKey().getType();
				// Only items whose key type is exactly the RuleValue interface name are handled;
				// folders and other types pass through untouched.
				if (RuleValue.class.getName().equals(classname)){
					RuleValueImpl crvi =  (RuleValueImpl)ctivs[i];
					
					RuleKey crk =  (RuleKey)crvi.getAttributeValue("key");
					String[] ruleAttrs = new String[]{"name", "script", "key" , "rulePackageId","mode"}; 
					// The query above only requested name, parentFolder and key, so the rule is
					// fetched again to get its script and mode.
					RuleValue crv= (RuleValueImpl) ruleSession.getRuleTreeItemByKey(crk, ruleAttrs, false);
					String ruleXMLScript =crv.getScript();
					boolean isSchedulePresent=false; 
					// A plain substring test: any occurrence of one of the six keywords, even
					// inside other text, counts as a schedule, and a null script counts as none.
					if(ruleXMLScript!=null)
						isSchedulePresent=((ruleXMLScript.indexOf("startDate")!=-1) || (ruleXMLScript.indexOf("stopDate")!=-1) || (ruleXMLScript.indexOf("startTime")!=-1) ||(ruleXMLScript.indexOf("stopTime")!=-1) || (ruleXMLScript.indexOf("scheduleType")!=-1) || (ruleXMLScript.indexOf("days")!=-1));
					String mode=crv.getMode();
					// Rules in any other mode, or with no mode, are left alone.
					if ("active".equals(mode) ||
							"transient".equals(mode) || 
							"dormant".equals(mode)){
						// When no keyword is found, the else branch moves a dormant or transient
						// rule to inactive and leaves an active rule as it is.
						if(isSchedulePresent){
							
							// A true result moves active or dormant to transient, a false result
							// moves active or transient to dormant, and a rule already in the
							// target mode is only logged; for example a dormant rule whose applier
							// returns true is saved as transient.
							ScheduleApplier scheduleApplier= new ScheduleApplier(parseForSchedules(ruleXMLScript));
							boolean result = scheduleApplier.applyScheduling();
							if(result){
								if(mode.equals("active") || mode.equals("dormant")){
									
									crv.setAttributeValue("mode", "transient");
									ruleSession.setScheduleChangeModeByValue(crv);
									traceLogger.log(Level.DEBUG,"SUCCESS");
								}
								else if(mode.equals("transient"))
									traceLogger.log(Level.DEBUG,"doNothing");
							}
							else{	
								if(mode.equals("active") || mode.equals("transient")){
									//change to dormant
									crv.setAttributeValue("mode", "dormant");
									ruleSession.setScheduleChangeModeByValue(crv);
									traceLogger.log(Level.DEBUG,"SUCCESS");
								}
								else if(mode.equals("dormant"))
									traceLogger.log(Level.DEBUG,"doNothing");
							}
						}
						else{
							//no schedule applied..move it to Inactive state only if it is in Dormant or Transient state
							if(mode.equals("dormant") || mode.equals("transient")){
								//change to inactive
								crv.setAttributeValue("mode", "inactive");
								ruleSession.setScheduleChangeModeByValue(crv);
								traceLogger.log(Level.DEBUG,"SUCCESS");
								
							}
						
						}
					}
				}
				} catch (Exception e) {
					traceLogger.logp(Level.MAJOR, this.getClass().getName(), "execute",
							"Application of Schedules Failed for an item " + e.getMessage());
				}
				// Logged for every item, including non-rules and items whose handling just failed.
				traceLogger.log(Level.DEBUG,"scheduling Applied");
				
			}
				
		}catch (Exception e) {
			// A failure outside the per-item handling stops the run; earlier mode changes have
			// already been written through the rule session.
			traceLogger.logp(Level.MAJOR, this.getClass().getName(), "execute",
					"Application of Schedules Failed" + e.getMessage());
			traceLogger.fine(e.getMessage());
			
		} 
		// The job context is returned unchanged whether or not the run failed, so failures show
		// only in the log.
		return aJobContext;
	}
	private final DataSource getDataSource() throws NamingException {
		// Looked up once with dataSourceContextName, which only ejbCreate sets, and then cached
		// for later runs.
		if (dataSource == null) {
			dataSource = (DataSource) getContext().lookup(
					dataSourceContextName);
		}
		return (dataSource);
	}

	/**This method parses the Rule and returns an array of Strings that represent the schedules
	 * @param xml:  the XML String which represents the rule
	 * @return an array of String containing XML String corresponding to RuleSchedule tag 
	 */
	private String[] parseForSchedules(String xml) throws SAXException, IOException, ToBeImplementedException, NotImplementedException {
		// Called before every parse, so user.dir is reset on each call.
		setWorkingDirectory();
		ScheduleParser spr = new ScheduleParser();
		return spr.parse(xml);
	}

	public void setWorkingDirectory(){
		
	    // getResource returns null when rulemx.xsd is not on the classpath, and getPath then
	    // throws NullPointerException.
	    String schemaPath =  this.getClass().getResource("/rulemx.xsd").getPath();
	    // Drops the 10 characters of rulemx.xsd, leaving the containing directory with its
	    // trailing slash.
	    schemaPath = schemaPath.substring(0,schemaPath.length()-10);
	    if(schemaPath.endsWith("unirulEJB.jar!/")){
	      // Inside the jar the path looks like file:/apps/x/unirulEJB.jar!/ ; cutting the
	      // 5-character file: prefix and the 16 characters of /unirulEJB.jar!/ gives /apps/x,
	      // which becomes /apps/x/rulejb.war/.
	      schemaPath = schemaPath.substring(5,schemaPath.length()-16);
	      schemaPath =  schemaPath.concat("/rulejb.war/");
	    }
	    // user.dir is a JVM-wide system property, so the change is visible to all code in the
	    // process, not just this bean.
	    System.setProperty("user.dir",schemaPath);
	  } 
  
}
