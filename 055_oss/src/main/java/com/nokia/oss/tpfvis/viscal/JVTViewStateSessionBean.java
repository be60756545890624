package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.DBConnection;
import com.nokia.oss.tpfvis.visdba.util.DBResultSet;
import com.nokia.oss.tpfvis.visdba.util.PrepStmt;
import com.nokia.oss.tpfvis.visdba.util.impl.ConnectionFactoryImpl;
import com.nokia.oss.tpfvis.visirp.QueryViewStatesSinceDate;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewServicesEJBException;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewStateIterator;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;

/**
 * Each public state call opens a connection into myDatabaseConnection, runs helpers on it, then
 * closes it and sets it to null in a finally block. The query helpers assume that field is open.
 */
public class JVTViewStateSessionBean implements SessionBean, JVTSessionRemoteBusiness { 

	private static final long serialVersionUID = 3875212562840305523L;

	/** The ack state used when a view has no stored state. */
    final static short DEFAULT_ACKSTATE = 0;

    /** The severity used when a view has no stored state. */
    final static short DEFAULT_SEVERITY = 5;

    /**
     * Class names of the only supported named query. getNamedQueryTypes hands out a clone so
     * callers cannot change this shared array.
     */
    private static final String[] theQueryValues = new String[] {  QueryViewStatesSinceDate.class.getName() };

    /**
     * Set only by connectToDatabase. The helpers use it without a null check, so they must run
     * between tryConnectToDatabase and the close.
     */
    private DBConnection myDatabaseConnection;

	private IteratorFactory myIteratorFactory = null;

    // The attributes returned by the view state iterator of queryStates.
	private static final String[] theAttributes = new String[] { "viewAckState", "viewKey", "viewSeverity", "viewStateTime" };

    /**
     * Column order matters: column 1 is the ack state, column 2 the severity, column 3 the time.
     * The readers only take the first row for a view id.
     */
    private static final String SELECT_STATE_STATEMENT = "SELECT vs_ack_state, vs_err_state, vs_timestamp FROM vis_state WHERE vs_view_id = ?";

	private static final Logger LOGGER = Logger.getLogger(JVTViewStateSessionBean.class.getName());

    /**
     * The JNDI name of the data source used to connect to the database.
     */
    private final String myDataSourceName = "java:comp/env/jdbc/MERC_OMC_Resource";
    
    private SessionContext mySessionCtx;

    /**
     * Factory allowing use of direct or pooled database connections.
     */
    private transient ConnectionFactoryIF myFactory;

    /**
     * The default constructor.
     */
    public JVTViewStateSessionBean() {
    }
    
    /**
     * Constructor that allows the injection of a database connection
     * factory.
     * @param factory The database connection factory.
     */
    public JVTViewStateSessionBean(ConnectionFactoryIF factory) {

        // ejbCreate replaces myFactory with a ConnectionFactoryImpl, so an injected factory only
        // lasts if ejbCreate is not called.
        myFactory = factory;
    }

    /**
     * Returns a view state for each subview of a primary view that can
     * be identified by a given view key.
     * 
     * @param key a view key identifying a primary view
     * @return a view state for each subview for a given view key
     * @exception javax.oss.OssIllegalArgumentException thrown if the key is null
     */
    public ViewState[] getSubviewStatesByKey(ViewKey key) throws OssIllegalArgumentException 
    {
		LOGGER.log(Level.FINEST, "OEEVIS188: Fetching subview states by key");
		
		ViewState[] viewStates = null;
		try {
			// The connection is opened before the key is checked, so a null key still opens one
			// and closes it again.
			tryConnectToDatabase(myDataSourceName);			

			// reject a null key
			throwExceptionIfWrongViewType(key);

			// returns an empty keyList if there are no subviews
			ViewKey[] keyList = getSubviewKeys(key);
			// An empty key list returns an empty array without querying states.
			if (keyList != null && keyList.length > 0) {
				viewStates = returnViewStatesByKeys(keyList);
			} else {
				viewStates = new ViewState[0];
			}
		} finally {
			tryCloseDatabaseConnection();
			// Clearing the field means the next call cannot pick up a connection that has already
			// been closed.
			myDatabaseConnection = null;
		}
		LOGGER.log(Level.FINEST,"OEEVIS189: Returning viewStates {0}",viewStates);
		return viewStates;
	}

    /* 
     * Never return a null or a keyList with null entries.
     */    
    protected ViewKey [] getSubviewKeys(ViewKey key) throws OssIllegalArgumentException {
		
		LOGGER.log(Level.FINEST,"OEEVIS190: Fetching the SubviewKeys");
		ViewKey[] viewKeyArray = null;
		
		if (key == null) {
			throw new OssIllegalArgumentException("A ViewKey can not be null.");
		}
		
		// DISTINCT folds duplicate subview ids into one key. There is no ORDER BY, so key order is
		// not fixed.
		String sqlStatement = "SELECT DISTINCT vo_subview_id FROM vis_object WHERE vo_vv_id = ?";

		List subviews = new LinkedList();

		querySubviewKeys(sqlStatement, subviews, key.getPrimaryViewItemKey());
		// An empty list gives an empty array, never null.
		viewKeyArray = (ViewKey[]) subviews.toArray(new ViewKey[0]);
		LOGGER.log(Level.FINEST,"OEEVIS191: Returning the viewKey {0}",viewKeyArray);
		return viewKeyArray;		
	}
	
	
	protected void querySubviewKeys(String sqlStatement, List subviews,
									long viewId) 
	{

		// Needs myDatabaseConnection to be open.
		PrepStmt statement = myDatabaseConnection.prepStmt(sqlStatement);
		statement.setLong(1, viewId);
		LOGGER.log(Level.FINEST,"OEEVIS192: Query subview keys using sqlStatment : {0}",sqlStatement);
		LOGGER.log(Level.FINEST,"OEEVIS193: parameter #1: {0}",viewId);
		DBResultSet result = statement.executeQuery();

		while (result.next()) {
			long subviewKey =  result.getLong(1);
			LOGGER.log(Level.FINER,"retrieved: {0}",subviewKey);
			// getLong returns 0 for SQL NULL, so wasNull must be checked after it. A NULL id is
			// skipped rather than becoming key 0.
			if (!result.wasNull()) {
				ViewKey viewKey = new ViewKeyImpl();
				viewKey.setPrimaryViewItemKey(subviewKey);
				subviews.add(viewKey);
			} else {
				LOGGER.log(Level.FINER,"OEEVIS194: Skipped NULL value in SQL query for subview key list.");
			}
		}

		result.close();
		statement.close();
	}

    /**
     * Returns the state of a view identified by a given view key.
     * 
     * @param key A view key
     * @return A view state to a given view key. If no state is stored for
     *         the view, a state with the default severity and ack state
     *         is returned.
     * @exception javax.oss.OssIllegalArgumentException 
     *            Thrown if the supplied view key is null.
     */
    public ViewState getViewStateByKey(ViewKey key) throws OssIllegalArgumentException  
    {     
		LOGGER.log(Level.FINEST, "OEEVIS195: Fetching view State by Key ");
		
		ViewState v = null;
		try {
			tryConnectToDatabase(myDataSourceName);
	  
			v = returnViewStateByKey(key);
        } finally {
            tryCloseDatabaseConnection();
            myDatabaseConnection = null;
        }
		LOGGER.log(Level.FINEST,"OEEVIS196: Returning the view state : {0}",v);
		return v;
    }
    
    protected ViewState returnViewStateByKey(ViewKey key) throws OssIllegalArgumentException {
		
		LOGGER.log(Level.FINEST,"OEEVIS197: Fetching View state by Key ");
		// A null key is logged as SEVERE and rejected before any query runs.
		if (key == null) {
			OssIllegalArgumentException e = new OssIllegalArgumentException("A view key list can not be null.");
			LOGGER.log(Level.SEVERE,"OEEVIS001: Illegal parameter in call.", e);
			throw e;
		}
		
		// reject a null key
		throwExceptionIfWrongViewType(key);
		
		ViewStateImpl returnedViewState = null;

		returnedViewState = 
			queryViewState(key, SELECT_STATE_STATEMENT, key.getPrimaryViewItemKey());

		LOGGER.log(Level.FINEST,"OEEVIS198: View State : {0}",returnedViewState);
		return returnedViewState;
	}

	/**
	 * Returns an empty array for null or empty input. Every key is checked for null before the
	 * first query, so a bad key stops the call before any database work.
	 */
	private ViewState[] returnViewStatesByKeys(ViewKey [] keys) throws OssIllegalArgumentException {
		
		LOGGER.log(Level.FINEST,"OEEVIS199: Fetching View States By Keys ");
		ViewState [] returnedViewStates = new ViewStateImpl[0];

		if (keys != null && keys.length > 0) {
			// reject null keys
			for (int i=0; i < keys.length; i++) {
				throwExceptionIfWrongViewType(keys[i]);
			}
			returnedViewStates = queryViewStates(SELECT_STATE_STATEMENT, keys);
		}

		LOGGER.log(Level.FINEST,"OEEVIS200: ViewStates By Keys : {0}",returnedViewStates);
		return returnedViewStates;
	}

	/**
	 * Reads only the first row. With no row the state gets DEFAULT_SEVERITY 5, DEFAULT_ACKSTATE 0
	 * and a null time.
	 */
	protected ViewStateImpl queryViewState(ViewKey key, String sqlStatement, 
                                           long viewId) throws OssIllegalArgumentException
	{
	   
		ViewStateImpl returnedViewState = null;
		PrepStmt statement = myDatabaseConnection.prepStmt(sqlStatement);
		statement.setLong(1, viewId);
        LOGGER.log(Level.FINEST,"OEEVIS201: Sql Statment :{0}",sqlStatement);
		LOGGER.log(Level.FINEST,"OEEVIS202: parameter #1: {0}",viewId);
		DBResultSet result = statement.executeQuery();

		if (result.next()) {
			short ackState=result.getShort(1);
			short severity=result.getShort(2);
			Timestamp time=result.getTimestamp(3);
			// The ViewStateImpl constructor takes severity before ack state, the reverse of the
			// column order.
			returnedViewState = new ViewStateImpl(key, severity, ackState, time);    
		} else {
			// there is no row in the table vis_state
				short ackState=DEFAULT_ACKSTATE;
				short severity=DEFAULT_SEVERITY;
				returnedViewState = new ViewStateImpl(key, severity, ackState, null);    
		}

		result.close();
		statement.close();

		return returnedViewState;
	}
    
	/**
	 * Adds exactly one state per key, in key order, so the result matches the keys one to one. The
	 * statement is prepared once and its parameter is rebound for each key.
	 */
	private ViewState[] queryViewStates(String sqlStatement, ViewKey[] keys) throws OssIllegalArgumentException {
		ArrayList stateList = new ArrayList();
		PrepStmt statement = myDatabaseConnection.prepStmt(sqlStatement);
        LOGGER.log(Level.FINEST,"OEEVIS203: Sql Statement : {0}",sqlStatement);
        for (int i=0; i < keys.length; i++) {
			statement.setLong(1, keys[i].getPrimaryViewItemKey());
			LOGGER.log(Level.FINER,"OEEVIS204: key {0} : {1}",new Object[]{i,keys[i].getPrimaryViewItemKey()});
			DBResultSet result = statement.executeQuery();

			if (result.next()) {
				// OK, result set has a row
                short ackState = result.getShort(1);
                short severity = result.getShort(2);
                Timestamp time = result.getTimestamp(3);
				ViewState state = new ViewStateImpl(keys[i], severity, ackState, time);
                stateList.add(state);
              LOGGER.log(Level.FINER,"OEEVIS205: queryViewStates : key: {0} severity: {1} acked: {2} time: {3}",new Object[]{keys[i].getPrimaryViewItemKey(), severity, ackState, time});
				result.close();
			} else {
				// the requested state is currently unknown for this view
				ViewState state = new ViewStateImpl(keys[i], DEFAULT_SEVERITY, DEFAULT_ACKSTATE, null);
                stateList.add(state);
			}
		}
		statement.close();
		// put to a ViewState array
		ViewState[] viewStateArray = new ViewState[stateList.size()];
		// The array is sized to the list, so toArray fills it in place.
		viewStateArray = (ViewState[]) stateList.toArray(viewStateArray);

		return viewStateArray;
	}

    /**
     * Returns the states of a list of views. The length of the returned
     * array is identical to the length of the supplied view key array and
     * the order of the returned view states is identical to the order of
     * the supplied key list.
     * 
     * @param viewKeyList the keys of the views
     * @return The view states indicated by the supplied view key list.
     * @exception javax.oss.OssIllegalArgumentException 
     *            Thrown if the supplied view key list is null or empty, or
     *            any element of the list is null.
     */
    public ViewState[] getViewStatesByKeys(ViewKey[] viewKeyList) throws OssIllegalArgumentException 
    {
		LOGGER.log(Level.FINEST,"OEEVIS206: Fetching View States By Keys ");
        // An empty list is rejected here, although the helper would accept it. Both cases use the
        // same message.
        if (viewKeyList == null || viewKeyList.length == 0) {
	    	OssIllegalArgumentException e 
	    		= new OssIllegalArgumentException("A view key list can not be null."); 
			LOGGER.log(Level.SEVERE,"OEEVIS002: Illegal parameter in call. A view key list can not be null.", e);
            throw e; 
        }
        
		// This placeholder is replaced by the helper's result.
		ViewState[] v = new ViewState[viewKeyList.length];

		try {
			tryConnectToDatabase(myDataSourceName);			
		                
			v = returnViewStatesByKeys(viewKeyList);
        } finally {
            tryCloseDatabaseConnection();
            myDatabaseConnection = null;
		}
		LOGGER.log(Level.FINEST,"OEEVIS207: Returning view states : {0}",v);  
		return v;
	}

    /**
     * Only null is rejected; nothing else about the key is checked.
     */
    void throwExceptionIfWrongViewType(ViewKey viewKey) throws OssIllegalArgumentException {
        
		if (viewKey == null) {
			OssIllegalArgumentException e = new OssIllegalArgumentException("Detected a null reference instead of a valid view key."); 
			LOGGER.log(Level.SEVERE,"OEEVIS003: Detected a null reference instead of a valid view key.", e);
			throw e;
		}
	}	

    
    /**
     * Get the session context.
     * @return The session context.
     */
    public SessionContext getSessionContext() {

        return mySessionCtx;
    }
    
    /**
     * Set the session context.
     * @param ctx The session context.
     */
    public void setSessionContext(SessionContext ctx) {

        mySessionCtx = ctx;
    }
    
    /**
     * Create the bean.
     * @exception javax.ejb.CreateException Thrown if the bean creation failed.
     */
    public void ejbCreate() throws javax.ejb.CreateException {
		
        // Always replaces any factory passed to the constructor.
        myFactory = new ConnectionFactoryImpl();

		try {
			// create the iterator factory
			myIteratorFactory 
				= new IteratorFactory(
					LocalViewStateIteratorImpl.class, 
					ViewStateIteratorProxyImpl.class,
					myDataSourceName,
                    "ejb/com/nokia/oss/ods/odsitr/CachedIteratorHome", 
                    "ejb/com/nokia/oss/tpfvis/viscal/SlicedIteratorHome");
		} catch (NamingException e) {
			LOGGER.log(Level.SEVERE,"OEEVIS004: cannot create bean ",e);
			throw new CreateException(e.getMessage());
		}
		
	}
    
    void tryCloseDatabaseConnection() { 
		
		// Closing goes through the factory, not through the connection field.
		myFactory.closeDBConnection();		
	}

    void tryConnectToDatabase(String dataSourceName) throws EJBException {
		
		try {
			connectToDatabase();
		} catch (NamingException namingException) {
			// Keeps the lookup failure as the cause and names the data source in the message.
			EJBException e = new EJBException("Failed to lookup the JNDI data source at \"" + dataSourceName + "\"", namingException);			
			StringBuilder msg = new StringBuilder("OEEVIS005: Failed to lookup the JNDI data source at \"");
			msg.append(dataSourceName);
			msg.append("\"");
			LOGGER.log(Level.SEVERE,msg.toString(), e);
			throw e;
		} catch (SQLException sqlException) {
			EJBException e 
	    		= new EJBException("Failed to open a database connection for data source at \"" + dataSourceName + "\"", sqlException);
            StringBuilder msg = new StringBuilder("OEEVIS006: Failed to open a database connection for data source at\"");
            msg.append(dataSourceName);
            msg.append("\"");
	    	LOGGER.log(Level.SEVERE,msg.toString(),e);
	    	throw e;
		}
		
	}

    void connectToDatabase() throws NamingException, SQLException {
		
		// Sets the connection that all query helpers use.
		myDatabaseConnection =   myFactory.getDBConnection();

	}

	/** 
    * Activate the session. This method is empty.
    */
    public void ejbActivate() {
    }
    
    /** 
    * Passivate the session. This method is empty.
    */
    public void ejbPassivate() {
    }
    
    /**
     * Removes the bean.
     */
    public void ejbRemove() {
          // Needs myFactory to be set, either by ejbCreate or by the constructor.
          myFactory.closeDBConnection();
    }

    /** 
     * Returns the supported named queries.
     * 
     * @return The supported named queries.
     */

	public String[] getNamedQueryTypes() throws EJBException {
		// return supported NamedQuerys
		return theQueryValues.clone();  
	}

	public String[] getEventTypes() throws EJBException {
        throw new EJBException(new UnsupportedOperationException());
    }

	public ManagedEntityValueIterator queryManagedEntities(NamedQueryValue query, String[] attributeNames) throws OssIllegalArgumentException, EJBException {
        throw new EJBException(new UnsupportedOperationException());
    }
    
    /**
     * Returns the specified named query.
     * 
     * @param type the type of the query
     * @return the named query
     * @exception javax.oss.OssIllegalArgumentException thrown if the type is not supported
     */
	public NamedQueryValue makeNamedQueryValue(String type) throws OssIllegalArgumentException, EJBException {
		// Only an exact class-name match is accepted. A null type throws NullPointerException
		// here.
		if ( type.equals(QueryViewStatesSinceDate.class.getName()) ) {
			return new QueryViewStatesSinceDateImpl();
		}
		throw new OssIllegalArgumentException(type + " is not supported");
	}
    
    /**
     * Unsupported operation.
     * @param valueType unsupported
     * @return unsupported
     * @exception javax.oss.OssIllegalArgumentException unsupported
     * @exception javax.ejb.EJBException unsupported
     */
    public ManagedEntityValue makeManagedEntityValue(String valueType) throws OssIllegalArgumentException, EJBException {
        throw new EJBException(new UnsupportedOperationException());
    }
    
    /**
     * Unsupported operation.
     * @param eventType unsupported
     * @return unsupported
     * @exception javax.oss.OssIllegalArgumentException unsupported
     * @exception javax.ejb.EJBException unsupported
     */
    public EventPropertyDescriptor getEventDescriptor(java.lang.String eventType) throws OssIllegalArgumentException, EJBException {
        throw new EJBException(new UnsupportedOperationException());
    }
    
    /**
     * Unsupported operation.
     * @return unsupported
     * @exception javax.ejb.EJBException unsupported
     */
    public String[] getManagedEntityTypes() throws EJBException {
        throw new EJBException(new UnsupportedOperationException());
    }
    
    /**
     * Unsupported operation.
     * @return unsupported
     * @exception javax.ejb.EJBException unsupported
     */
    public String[] getSupportedOptionalOperations() throws EJBException {
        throw new EJBException(new UnsupportedOperationException());
    }

    public ViewStateIterator queryStates(NamedQueryValue query, String[] attrNames) throws OssIllegalArgumentException, EJBException 
    {     
        ViewStateIterator iterator = null;      

        // instanceof is false for null, so a null query is rejected too. The message names this
        // bean's class, not the query's class.
        if ( !(query instanceof QueryViewStatesSinceDate) ) {
            // only QueryViewStatesSinceDate is implemented/supported
	    	StringBuilder error = new StringBuilder();
	    	error.append(getClass().getName());
	    	error.append(" is not supported.");
            LOGGER.log(Level.SEVERE,"OEEVIS007: {0} ",error);
            throw new OssIllegalArgumentException(error.toString());
        }
  
		try {
			SQLStatementGenerator generator 
				= new ViewStateQueryGenerator(((QueryViewStatesSinceDate)query).getDate());
			SQLResultSetSerializer serializer = new ViewStateSerializer();

			// the user attributes will be ignored
			iterator = (ViewStateIterator)myIteratorFactory.makeSlicedIterator(generator, serializer, theAttributes);
		} catch (DBAccessFrameworkException e) {
			ViewServicesEJBException newExc 
                = new ViewServicesEJBException("queryStates failed because of DB Access FrameworkException", e);
            LOGGER.log(Level.SEVERE,"OEEVIS008: queryStates failed because of DB Access FrameworkException", newExc);
			throw newExc;
		}		
		LOGGER.log(Level.FINEST,"OEEVIS208: Returning the view state iterator : {0}",iterator);
        return iterator;
	}

	/**
	 * These throw an unchecked UnsupportedOperationException directly, while the earlier
	 * unsupported methods wrap it in an EJBException.
	 */
	public String[] getUpdateProcedureTypes() throws RemoteException {
		throw new UnsupportedOperationException();
	}

	public UpdateProcedureValue makeUpdateProcedureValue(String type) throws OssIllegalArgumentException, RemoteException {
		throw new UnsupportedOperationException();
	}

	public NamedQueryResponse query(NamedQueryValue namedQuery) throws OssIllegalArgumentException, RemoteException {
		throw new UnsupportedOperationException();
	}

	public UpdateProcedureResponse update(UpdateProcedureValue updateValue) throws OssIllegalArgumentException, RemoteException {
		throw new UnsupportedOperationException();
	}

}
