package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;
import com.nokia.oss.tpfvis.viscal.util.ViewStateRebuilderIF;
import com.nokia.oss.tpfvis.viscal.util.impl.ViewStateRebuilderImpl;
import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.impl.ConnectionFactoryImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This bean is responsible for updating the visible state of the views.
  */
public class ViewStateCalculationJobSessionBean  implements SessionBean  {
    
    private static final long serialVersionUID = -4051617329239754320L;
    private static final String CLASSNAME = 
    ViewStateCalculationJobSessionBean.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASSNAME);   

    
    private SessionContext mySessionCxt;
    private transient ConnectionFactoryIF factory;
    private transient ViewStateRebuilderIF rebuilder;

    
    /**
     * Constructs the EJB.
     */
    public ViewStateCalculationJobSessionBean() {
        super();

        LOGGER.entering(CLASSNAME, "constructor");
    }
    
    /**
     * Constructor allowing the factory and the rebuilder to be injected.
     * 
     * @param factory to be used
     * @param viewStateRebuilder to be used
     */
    public ViewStateCalculationJobSessionBean(ConnectionFactoryIF factory,
        ViewStateRebuilderIF viewStateRebuilder) {

        // setUp only creates collaborators that are still null, so these injected ones are used as
        // given.
        this.factory = factory;
        this.rebuilder = viewStateRebuilder;
    }
    
    /**
     * Returns the session context.
     * 
     * @return SessionContext
     */
    public SessionContext getSessionContext() {
        return mySessionCxt;
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext ctx) {
        mySessionCxt = ctx;
    }    

    /**
     * Creates the EJB.
     * 
     * @throws CreateException
     */
    public void ejbCreate() throws CreateException {
        LOGGER.entering(CLASSNAME, "ejbCreate()");
    }
    
    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate() {
        LOGGER.entering(CLASSNAME, "ejbActivate()");
        // nothing to do here at the moment
    }
    
    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate() {
        LOGGER.entering(CLASSNAME, "ejbPassivate()");
        // nothing to do here at the moment
    }
    
    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove() {
        LOGGER.entering(CLASSNAME, "ejbRemove()");
        // tearDown tolerates a factory that was never set up.
        tearDown();
        LOGGER.exiting(CLASSNAME, "ejbRemove()");
    }
    
    /**
     * Sets up the bean.
     */
    private void setUp() {
        LOGGER.entering(CLASSNAME, "setUp()");
        // setUp is lazy. After a successful execute both objects are reused by later calls. After
        // a failure, tearDown has nulled them, so the next call builds fresh ones.
        if (factory == null) {
            factory = new ConnectionFactoryImpl();
        }
        if (rebuilder == null) {
            // The rebuilder is bound to the connection open at this point. It is recreated only
            // after tearDown.
            rebuilder = new ViewStateRebuilderImpl(factory.getDBConnection());
        }
        LOGGER.exiting(CLASSNAME, "setUp()");
    }
    
    /**
     * Disconnects
     * 
     */
    private void tearDown() {
        LOGGER.entering(CLASSNAME, "tearDown()");
        // Both references are cleared so the next setUp creates a new factory and a new rebuilder
        // together.
        rebuilder = null;
        if (factory != null) {
            factory.closeDBConnection();
        }
        factory = null;
        LOGGER.exiting(CLASSNAME, "tearDown()");
    }
    
    /**
     * Main method that tells the worker to refresh states.
     * 
     * @param aJobContext
     * @return JobSessionContext
     */
    public JobSessionContext execute(JobSessionContext aJobContext) {
        final String methodName = "execute() ";
        LOGGER.entering(CLASSNAME, methodName, aJobContext);        
        try {
            setUp();
            rebuilder.updateStates();
        } catch (final Exception t) { 
          LOGGER.log(Level.SEVERE, CLASSNAME + "OEEVIS013: " +  
              "Exception occured that is why the connections are going to be closed" + 
              t.getMessage(), t);
          //close the connection
          tearDown();
        }
        LOGGER.exiting(CLASSNAME, methodName, aJobContext);
        // The same context object that was passed in is returned unchanged.
        return aJobContext;
    }
}
