/*
 * Stateless session bean that routes each requested FM operation to an FMOperationDelegate.
 * ejbCreate must run before startOperation: it looks up the local Configuration home through JNDI,
 * creates the Configuration bean and builds the delegate around it. startOperation then takes one
 * of three paths by operation name: alarm upload, the three alarm operations, or any other name,
 * which goes to performRequestedOperation.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.oss.fms.alairp.OperationDetails;

import java.net.ConnectException;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class FMOperationExecutorSessionBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    private FMOperationDelegate myFMOperationDelegate;
    /**
     * Declared as Object but holds a String; the equals test in startOperation compares exact,
     * case-sensitive text.
     */
    private static final Object ALARM_UPLOAD_OPERATION = "Alarm Upload";
    private static final String JNDI_CONFIGURATION = "java:comp/env/ejb/Configuration";

    private static final String CLASS_NAME = FMOperationExecutorSessionBean.class
            .getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
    private SessionContext sessionContext;
    private ConfigurationLocal myConfigBean;
    /**
     * Transient, so it is not kept if the bean instance is serialized; ejbCreate sets it.
     */
    private transient Context myJndiContext;

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public void setSessionContext(SessionContext ctx) {
        sessionContext = ctx;
    }

    /**
     * Order matters: the Configuration bean must exist before createNewFmOperationDelegate, which
     * hands myConfigBean to the delegate. A NamingException becomes a CreateException carrying the
     * naming message, with the original as its cause.
     */
    public void ejbCreate() throws CreateException {
        String sourceMethod = "ejbCreate";
        logger.entering(CLASS_NAME, sourceMethod);
        try {
            myJndiContext = createNewInstanceOfInitialContext();
            ConfigurationLocalHome configLocalHome = (ConfigurationLocalHome) myJndiContext
                    .lookup(JNDI_CONFIGURATION);
            myConfigBean = configLocalHome.create();
            myFMOperationDelegate = createNewFmOperationDelegate();
        } catch (NamingException namExe) {
            String msg = "FMOperationExecutorSessionBean creation failed: Nested exception: "
                    + namExe.getMessage();
            CreateException ce = new CreateException(msg);
            logger.throwing(CLASS_NAME, sourceMethod, ce);
            ce.initCause(namExe);
            throw ce;
        }
        logger.exiting(CLASS_NAME, sourceMethod);
    }

    /**
     * Protected factory, so a subclass can supply a different delegate; it reads myConfigBean,
     * which must already be set.
     */
    protected FMOperationDelegate createNewFmOperationDelegate() {
        return new FMOperationDelegate(myConfigBean);
    }

    protected InitialContext createNewInstanceOfInitialContext()
            throws NamingException {
        return new InitialContext();
    }

    public void ejbActivate() {

    }

    public void ejbPassivate() {

    }

    public void ejbRemove() {

    }

    /**
     * Dispatches by operation name and returns the same OperationDetails object it received. A
     * null operation name throws NullPointerException at the equals call.
     */
    public OperationDetails startOperation(

    OperationDetails operationDetails

    ) throws IllegalArgumentException, ConnectException

    {
        String sourceMethod = "startOperation";
        logger.entering(CLASS_NAME, sourceMethod, operationDetails);
        String operationName = operationDetails.getOperationName();
        if (operationName.equals(ALARM_UPLOAD_OPERATION)) {
            // Alarm Upload Operations
            myFMOperationDelegate.alarmUpload(operationDetails);

        } else if (isAlarmOperation(operationName)) {
            myFMOperationDelegate.performAlarmOperation(operationDetails);
        } else {
            // Performs DAA Request
            myFMOperationDelegate.performRequestedOperation(operationDetails);
        }

        logger.exiting(CLASS_NAME, sourceMethod);
        return operationDetails;
    }

    /**
     * Exact, case-sensitive match against the three names routed to performAlarmOperation; a null
     * name gives false.
     */
    private boolean isAlarmOperation(String operationName) {
        return "Acknowledgement".equals(
                operationName)
                || "Unacknowledgement"
                        .equals(operationName)
                || "Cancel".equals(
                        operationName);

    }

    /**
     * Replaces the delegate built in ejbCreate; later calls to startOperation use the new one.
     */
    protected void setMyFMOperationDelegate(
            FMOperationDelegate myFMOperationDelegate) {
        this.myFMOperationDelegate = myFMOperationDelegate;
    }
}
