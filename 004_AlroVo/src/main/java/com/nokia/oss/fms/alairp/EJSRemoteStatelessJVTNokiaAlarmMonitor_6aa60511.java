/*
 * Exposes a stateless session bean's operations to remote callers by running each call through the
 * EJB container's invocation protocol. Every business method follows one sequence. It takes an
 * EJSDeployedSupport record from the container and, when asked, packs its parameters into an
 * Object array. It then asks preInvoke for a bean instance under a fixed method index and forwards
 * the call. In finally it runs postInvoke with the same index and hands the support record back.
 * Declared checked exceptions are marked on the record and rethrown as they are, while other
 * Throwables are marked unchecked and wrapped in a RemoteException. The inherited container field
 * is the only state the methods share; each call keeps its own support record, argument array and
 * result.
 */
package com.nokia.oss.fms.alairp;

import com.nokia.oss.fms.fmsfmi.JVTNokiaAlarmMonitorBean;

/**
 * The wrapper holds no bean reference in a field: each method obtains one from preInvoke for that
 * call only. The container field it uses everywhere comes from EJSWrapper. Each public method here
 * must keep the signature and throws clause of the session interface it implements, because remote
 * callers see that interface, not this class.
 */
public class EJSRemoteStatelessJVTNokiaAlarmMonitor_6aa60511 
       extends com.ibm.ejs.container.EJSWrapper implements JVTNokiaAlarmMonitorSession {
    
    //----------------------------------------------
    // Remote implementation
    //----------------------------------------------
  
    public EJSRemoteStatelessJVTNokiaAlarmMonitor_6aa60511() throws java.rmi.RemoteException{
        // Only delegates to EJSWrapper, whose constructor can throw RemoteException, which is why
        // this constructor declares it; no field of this class is set here.
        super();
    }
  
  
    /**
     * Method index 0. Both arrays go to the bean as received, and the iterator wrapper the bean
     * builds is returned unchanged. OssIllegalArgumentException and
     * OssUnsupportedOperationException are the two declared checked exceptions, and both reach the
     * caller unwrapped.
     */
    public NokiaIteratorWrapper queryAlarmListWithCount (javax.oss.NamedQueryValue[] namedQuery, java.lang.String[] fieldNames) throws javax.oss.OssIllegalArgumentException, javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException{
        // The support record is taken before the try, so the finally block below can hand it back
        // whether the bean call succeeds or fails. Any exception outcome marked on it in the catch
        // blocks travels with it into postInvoke.
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        // Declared outside the try because _EJS_result is returned after the finally block. Java's
        // definite-assignment rule needs the null start value, since the assignment inside the try
        // may not run.
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        NokiaIteratorWrapper _EJS_result = null;
        try{       
            // The argument array is built only when doesJaccNeedsEJBArguments returns true;
            // otherwise args stays null and preInvoke receives null. Slot order follows parameter
            // order, namedQuery in 0 and fieldNames in 1, so the container sees the arguments in
            // the order the caller gave them.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = namedQuery;
                args[1] = fieldNames;
            }
            
            // preInvoke picks the method by index 0 and returns the bean instance to call. The
            // cast to the bean class runs inside the try, so a ClassCastException from it is
            // caught by the Throwable clause and reaches the caller as a RemoteException.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    0, s, args);
     
            // The only line that does the alarm-list work; everything around it is container
            // bookkeeping.
            _EJS_result = beanRef.queryAlarmListWithCount(namedQuery, fieldNames);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            // A declared checked exception is marked as checked on s and then rethrown as the same
            // object, so the client sees the bean's own OssIllegalArgumentException rather than a
            // wrapper.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.OssUnsupportedOperationException _EJS_ex) {
            // OssUnsupportedOperationException is also in this method's throws clause, so it is
            // handled like the exception above: marked checked, then rethrown unchanged.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            // Catches what the clauses above did not, such as a RuntimeException or Error from the
            // bean or from the cast. It is marked unchecked on s and rethrown inside a
            // RemoteException with a fixed message, keeping the original as the cause.
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            // postInvoke receives index 0, the same value given to preInvoke, so the pair
            // describes one call of queryAlarmListWithCount; changing one number without the other
            // would tell the container about two different methods.
            container.postInvoke(this, 0, s);
         } finally {
            // The nested try/finally makes putEJSDeployedSupport run even when postInvoke itself
            // throws, so the record taken at the top is handed back on every path that entered the
            // try.
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 1. The only checked exception let through is MaMoException. alarmValues, the
     * two flags and tblmpbv reach the bean in parameter order, and the array the bean returns goes
     * back to the caller.
     */
    public com.jalrorio.oss.fm.ejb.data.MaMoValue[] trySetMaintenanceMode (com.jalrorio.oss.fm.ejb.data.MaMoValue[] alarmValues, boolean value, boolean fmOnly, java.lang.String tblmpbv) throws com.jalrorio.oss.fm.ejb.exceptions.MaMoException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        com.jalrorio.oss.fm.ejb.data.MaMoValue[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = alarmValues;
                // Object[] holds only references, so the two boolean parameters are boxed. For
                // value=true and fmOnly=false the array becomes {alarmValues, TRUE, FALSE,
                // tblmpbv}, four slots for four parameters.
                args[1] = new Boolean(value);
                args[2] = new Boolean(fmOnly);
                args[3] = tblmpbv;
            }
            
            // Index 1 here and in the postInvoke call below tie this method to its container
            // entry; indexes in this class run from 0 to 42 in the order the methods appear, each
            // used by exactly one method.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    1, s, args);
     
            _EJS_result = beanRef.trySetMaintenanceMode(alarmValues, value, fmOnly, tblmpbv);
            
            
        } catch (com.jalrorio.oss.fm.ejb.exceptions.MaMoException _EJS_ex) {
            // MaMoException is the one checked type this method may pass on, so it is the only one
            // marked checked and rethrown as is; any other failure from the bean falls to the
            // Throwable clause.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 1, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 2, and one of the two business methods here that do not return an object. The
     * throws clause names RemoteException first and OssIllegalArgumentException second, and the
     * catch blocks below keep that order.
     */
    public int countAlarmUpdates (javax.oss.NamedQueryValue namedQuery) throws java.rmi.RemoteException, javax.oss.OssIllegalArgumentException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        // An int cannot be null, so 0 is the starting value the definite-assignment rule needs; it
        // is replaced by the bean's count when the call returns normally.
        int _EJS_result = 0;
        try{       
            // A single slot, since only the one named query is passed.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = namedQuery;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    2, s, args);
     
            _EJS_result = beanRef.countAlarmUpdates(namedQuery);
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            // The declared OSS argument exception is marked checked and rethrown unchanged, even
            // though its catch comes after the RemoteException clause.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 2, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 3, no parameters. Only RemoteException is declared, so any exception thrown by
     * the bean, runtime or otherwise, reaches the caller wrapped by the Throwable clause.
     */
    public java.lang.String[] getAlarmTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            // With no parameters the array is built with length 0 when the container asks for
            // arguments, and stays null when it does not; preInvoke can therefore tell "no
            // arguments" from "arguments not supplied".
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            // Index 3 must match the postInvoke index in this method's finally block.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    3, s, args);
     
            _EJS_result = beanRef.getAlarmTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 3, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 4, shaped like getAlarmTypes: no parameters, only RemoteException declared, and
     * the bean's String array returned without being copied here.
     */
    public java.lang.String[] getEventTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            // preInvoke is asked for method 4; the bean instance it hands back is used only for
            // this one call.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    4, s, args);
     
            _EJS_result = beanRef.getEventTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 4, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 5. Forwards to the bean's getManagedEntityTypes with no arguments and returns
     * its String array; there is no checked exception to pass through, so only the RemoteException
     * and Throwable clauses appear.
     */
    public java.lang.String[] getManagedEntityTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    5, s, args);
     
            _EJS_result = beanRef.getManagedEntityTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            // The same index 5 closes the call that preInvoke opened above.
            container.postInvoke(this, 5, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 6, a parameterless lookup returning the bean's String array; failures other
     * than RemoteException reach the client wrapped in one.
     */
    public java.lang.String[] getQueryTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    6, s, args);
     
            _EJS_result = beanRef.getQueryTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    // The inner try protects the hand-back of the support record from an exception thrown by
	    // postInvoke for index 6.
	    try {
            container.postInvoke(this, 6, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 7. The bean's String array for getSupportedOptionalOperations is returned as
     * given; this wrapper adds no filtering.
     */
    public java.lang.String[] getSupportedOptionalOperations () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    7, s, args);
     
            _EJS_result = beanRef.getSupportedOptionalOperations();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 7, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 8. getVersion takes nothing and declares only RemoteException; the array comes
     * straight from the bean.
     */
    public java.lang.String[] getVersion () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            // Index 8 pairs with the postInvoke call in this method's finally block.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    8, s, args);
     
            _EJS_result = beanRef.getVersion();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 8, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 9, forwarding minMaxPollingIntervalsFMClient. The String array returned is the
     * bean's; this wrapper does not parse or check the interval values.
     */
    public java.lang.String[] minMaxPollingIntervalsFMClient () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    9, s, args);
     
            _EJS_result = beanRef.minMaxPollingIntervalsFMClient();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 9, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 10, the counterpart of index 9 for minMaxPollingIntervalsSelfMonitoring, with
     * the same no-argument shape and exception handling.
     */
    public java.lang.String[] minMaxPollingIntervalsSelfMonitoring () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    10, s, args);
     
            _EJS_result = beanRef.minMaxPollingIntervalsSelfMonitoring();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 10, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 11. Returns the bean's list of named query types; no checked exception is
     * declared.
     */
    public java.lang.String[] getNamedQueryTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    11, s, args);
     
            _EJS_result = beanRef.getNamedQueryTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 11, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 12, forwarding getUpdateProcedureTypes with no arguments.
     */
    public java.lang.String[] getUpdateProcedureTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    12, s, args);
     
            _EJS_result = beanRef.getUpdateProcedureTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 12, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 13, the last of the parameterless String[] lookups that begins at index 3.
     */
    public java.lang.String[] getAlarmSpecificInfoTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.lang.String[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    13, s, args);
     
            _EJS_result = beanRef.getAlarmSpecificInfoTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 13, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 14. The six int parts are passed through as separate arguments; this wrapper
     * does no range checking of them. The bean builds the Timestamp, which is returned unchanged.
     */
    public java.sql.Timestamp getServerDateTime (int year, int month, int day, int hour, int minute, int seconds) throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.sql.Timestamp _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Six slots, one per int parameter, each boxed because Object[] cannot hold
                // primitives. For hour=13 and minute=5, args[3] holds Integer 13 and args[4] holds
                // Integer 5, in the same positions as the parameters.
                args = new Object[6];
                args[0] = new Integer(year);
                args[1] = new Integer(month);
                args[2] = new Integer(day);
                args[3] = new Integer(hour);
                args[4] = new Integer(minute);
                args[5] = new Integer(seconds);
            }
            
            // preInvoke for index 14 receives the boxed copy of the values, while the bean call
            // below receives the original ints.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    14, s, args);
     
            _EJS_result = beanRef.getServerDateTime(year, month, day, hour, minute, seconds);
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 14, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 15. Returns the raw java.util.Map the bean produces; its keys and values are
     * not typed here, and the wrapper does not copy it.
     */
    public java.util.Map getAllAdminStateType () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.util.Map _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    15, s, args);
     
            _EJS_result = beanRef.getAllAdminStateType();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 15, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 16, another no-argument call returning the bean's untyped Map.
     */
    public java.util.Map getProbableCauseTypes () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        java.util.Map _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            
            // Index 16 links this preInvoke to the postInvoke of the same method below.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    16, s, args);
     
            _EJS_result = beanRef.getProbableCauseTypes();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 16, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 17. The single type string goes to the bean, and an OssIllegalArgumentException
     * it raises reaches the caller as itself rather than wrapped.
     */
    public javax.oss.EventPropertyDescriptor getEventDescriptor (java.lang.String type) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.EventPropertyDescriptor _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                // One slot for the type string; no boxing is needed because String is already an
                // object.
                args[0] = type;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    17, s, args);
     
            _EJS_result = beanRef.getEventDescriptor(type);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            // Marked checked, then rethrown, so a bad type string surfaces to the client as
            // OssIllegalArgumentException.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 17, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 18. Like getEventDescriptor, it takes one type string and lets
     * OssIllegalArgumentException through; the bean's ManagedEntityValue is returned.
     */
    public javax.oss.ManagedEntityValue makeManagedEntityValue (java.lang.String type) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.ManagedEntityValue _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = type;
            }
            
            // preInvoke for method 18; a null args value here means the container did not request
            // the type string.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    18, s, args);
     
            _EJS_result = beanRef.makeManagedEntityValue(type);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 18, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 19. The query and field list are forwarded, and the bean's
     * ManagedEntityValueIterator is returned as the result.
     */
    public javax.oss.ManagedEntityValueIterator queryAlarmPipeStatus (javax.oss.NamedQueryValue query, java.lang.String[] fields) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.ManagedEntityValueIterator _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                // query in slot 0, fields in slot 1, matching parameter order.
                args = new Object[2];
                args[0] = query;
                args[1] = fields;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    19, s, args);
     
            _EJS_result = beanRef.queryAlarmPipeStatus(query, fields);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 19, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 20, with the same parameters and exception handling as queryAlarmPipeStatus but
     * a different bean method.
     */
    public javax.oss.ManagedEntityValueIterator queryManagedEntities (javax.oss.NamedQueryValue query, java.lang.String[] fields) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.ManagedEntityValueIterator _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = query;
                args[1] = fields;
            }
            
            // Index 20 is used here and again in postInvoke; the two must stay equal.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    20, s, args);
     
            _EJS_result = beanRef.queryManagedEntities(query, fields);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 20, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 21. The parameter shares its name with the method, which Java allows;
     * beanRef.query(query) calls the bean's method with that parameter.
     */
    public javax.oss.NamedQueryResponse query (javax.oss.NamedQueryValue query) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.NamedQueryResponse _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = query;
            }
            
            // The query is passed to preInvoke inside args only when the container asked for
            // arguments.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    21, s, args);
     
            _EJS_result = beanRef.query(query);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 21, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 22. A factory call: the bean builds a NamedQueryValue for the given type
     * string, and an unknown type surfaces as OssIllegalArgumentException.
     */
    public javax.oss.NamedQueryValue makeNamedQueryValue (java.lang.String type) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.NamedQueryValue _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = type;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    22, s, args);
     
            _EJS_result = beanRef.makeNamedQueryValue(type);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 22, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 23. As in query, the parameter is named like the method; beanRef.update(update)
     * passes the procedure value to the bean and returns its response.
     */
    public javax.oss.UpdateProcedureResponse update (javax.oss.UpdateProcedureValue update) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.UpdateProcedureResponse _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = update;
            }
            
            // preInvoke for index 23, with args holding the procedure value when requested.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    23, s, args);
     
            _EJS_result = beanRef.update(update);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 23, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 24, the factory counterpart of update: it returns the UpdateProcedureValue the
     * bean makes for the type string.
     */
    public javax.oss.UpdateProcedureValue makeUpdateProcedureValue (java.lang.String type) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.UpdateProcedureValue _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = type;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    24, s, args);
     
            _EJS_result = beanRef.makeUpdateProcedureValue(type);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 24, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 25, no parameters; returns the count request mask the bean creates. Only
     * RemoteException is declared.
     */
    public javax.oss.fault.AlarmCountRequestMask makeAlarmCountRequestMask () throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmCountRequestMask _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Zero-length array, as for the other parameterless methods, sent only when
                // doesJaccNeedsEJBArguments is true.
                args = new Object[0];
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    25, s, args);
     
            _EJS_result = beanRef.makeAlarmCountRequestMask();
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 25, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 26. Takes a mask, typically one built by makeAlarmCountRequestMask, and returns
     * the bean's AlarmCounts. The throws clause lists RemoteException before
     * OssIllegalArgumentException, as countAlarmUpdates does.
     */
    public javax.oss.fault.AlarmCounts getAlarmCount (javax.oss.fault.AlarmCountRequestMask mask) throws java.rmi.RemoteException, javax.oss.OssIllegalArgumentException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmCounts _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = mask;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    26, s, args);
     
            _EJS_result = beanRef.getAlarmCount(mask);
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            // The declared argument exception is passed on unchanged after being marked checked.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 26, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 27. The key array and the two strings go to the bean in order, and the per-key
     * result array comes back; OssIllegalArgumentException is the checked exception allowed
     * through.
     */
    public javax.oss.fault.AlarmKeyResult[] tryAcknowledgeAlarms (javax.oss.fault.AlarmKey[] keys, java.lang.String name, java.lang.String address) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots in parameter order: keys, name, address.
                args = new Object[3];
                args[0] = keys;
                args[1] = name;
                args[2] = address;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    27, s, args);
     
            _EJS_result = beanRef.tryAcknowledgeAlarms(keys, name, address);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 27, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 28, with the same three-argument shape as tryAcknowledgeAlarms; the third
     * string is tblrmvpbv.
     */
    public javax.oss.fault.AlarmKeyResult[] tryClearAlarms (javax.oss.fault.AlarmKey[] keys, java.lang.String name, java.lang.String tblrmvpbv) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = keys;
                args[1] = name;
                args[2] = tblrmvpbv;
            }
            
            // Index 28 identifies this method to the container in both preInvoke and postInvoke.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    28, s, args);
     
            _EJS_result = beanRef.tryClearAlarms(keys, name, tblrmvpbv);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 28, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 29. Unlike tryAcknowledgeAlarms and tryClearAlarms, this method also declares
     * OssUnsupportedOperationException, so it has one more catch that marks and rethrows it.
     */
    public javax.oss.fault.AlarmKeyResult[] tryUnacknowledgeAlarms (javax.oss.fault.AlarmKey[] keys, java.lang.String name, java.lang.String tblrmvpbv) throws javax.oss.OssIllegalArgumentException, javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = keys;
                args[1] = name;
                args[2] = tblrmvpbv;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    29, s, args);
     
            _EJS_result = beanRef.tryUnacknowledgeAlarms(keys, name, tblrmvpbv);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.OssUnsupportedOperationException _EJS_ex) {
            // OssUnsupportedOperationException is marked checked and rethrown as is, like the
            // argument exception just above.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 29, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 30. Takes keys and a TrackingRecord, which can come from makeTrackingRecord.
     * OssAlarmDelegatedException and OssIllegalArgumentException both pass through unwrapped.
     */
    public javax.oss.fault.AlarmKeyResult[] tryAcknowledgeAlarmsByKeys (javax.oss.fault.AlarmKey[] k, javax.oss.fault.TrackingRecord trk) throws javax.oss.fault.OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                // k in slot 0 and trk in slot 1.
                args = new Object[2];
                args[0] = k;
                args[1] = trk;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    30, s, args);
     
            _EJS_result = beanRef.tryAcknowledgeAlarmsByKeys(k, trk);
            
            
        } catch (javax.oss.fault.OssAlarmDelegatedException _EJS_ex) {
            // OssAlarmDelegatedException is in this method's throws clause, so it is marked
            // checked and rethrown as the same object.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 30, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 31, with the same parameters and checked exceptions as
     * tryAcknowledgeAlarmsByKeys.
     */
    public javax.oss.fault.AlarmKeyResult[] tryClearAlarmsByKeys (javax.oss.fault.AlarmKey[] k, javax.oss.fault.TrackingRecord trk) throws javax.oss.fault.OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = k;
                args[1] = trk;
            }
            
            // preInvoke for index 31; the matching postInvoke is in the finally block below.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    31, s, args);
     
            _EJS_result = beanRef.tryClearAlarmsByKeys(k, trk);
            
            
        } catch (javax.oss.fault.OssAlarmDelegatedException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 31, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 32. Takes keys and a Comment, for example one from makeComment. Three checked
     * exceptions are declared, OssUnsupportedOperationException, OssAlarmDelegatedException and
     * OssIllegalArgumentException, and each gets its own mark-and-rethrow catch.
     */
    public javax.oss.fault.AlarmKeyResult[] tryCommentAlarmsByKeys (javax.oss.fault.AlarmKey[] k, javax.oss.fault.Comment c) throws javax.oss.OssUnsupportedOperationException, javax.oss.fault.OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = k;
                // The comment object goes in slot 1, after the key array.
                args[1] = c;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    32, s, args);
     
            _EJS_result = beanRef.tryCommentAlarmsByKeys(k, c);
            
            
        } catch (javax.oss.OssUnsupportedOperationException _EJS_ex) {
            // The first of three checked-exception clauses; all three mark the exception on s
            // before rethrowing it unchanged.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.fault.OssAlarmDelegatedException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 32, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 33. It has the same three declared checked exceptions as tryCommentAlarmsByKeys
     * but takes a TrackingRecord instead of a Comment.
     */
    public javax.oss.fault.AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys (javax.oss.fault.AlarmKey[] k, javax.oss.fault.TrackingRecord trk) throws javax.oss.OssUnsupportedOperationException, javax.oss.fault.OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = k;
                args[1] = trk;
            }
            
            // Index 33, matched by postInvoke below.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    33, s, args);
     
            _EJS_result = beanRef.tryUnAcknowledgeAlarmsByKeys(k, trk);
            
            
        } catch (javax.oss.OssUnsupportedOperationException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.fault.OssAlarmDelegatedException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 33, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 34. Same shape and exception handling as tryUnAcknowledgeAlarmsByKeys,
     * forwarding to the bean's tryUnClearAlarmsByKeys.
     */
    public javax.oss.fault.AlarmKeyResult[] tryUnClearAlarmsByKeys (javax.oss.fault.AlarmKey[] k, javax.oss.fault.TrackingRecord trk) throws javax.oss.OssUnsupportedOperationException, javax.oss.fault.OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmKeyResult[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = k;
                args[1] = trk;
            }
            
            // preInvoke is asked for method 34; a failure here, including the cast, is handled by
            // the same catch blocks as a failure in the bean call.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    34, s, args);
     
            _EJS_result = beanRef.tryUnClearAlarmsByKeys(k, trk);
            
            
        } catch (javax.oss.OssUnsupportedOperationException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.fault.OssAlarmDelegatedException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 34, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 35. A factory call that returns the AlarmValue the bean makes for the type
     * string; an unsupported type comes back as OssIllegalArgumentException.
     */
    public javax.oss.fault.AlarmValue makeAlarmValue (java.lang.String type) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmValue _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = type;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    35, s, args);
     
            _EJS_result = beanRef.makeAlarmValue(type);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 35, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 36. Takes the same array of named queries and field names as
     * queryAlarmListWithCount at index 0, but returns an AlarmValueIterator and does not declare
     * OssUnsupportedOperationException.
     */
    public javax.oss.fault.AlarmValueIterator queryAlarmList (javax.oss.NamedQueryValue[] namedQuery, java.lang.String[] fieldNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmValueIterator _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = namedQuery;
                args[1] = fieldNames;
            }
            
            // preInvoke for index 36; args holds both arrays only when requested.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    36, s, args);
     
            _EJS_result = beanRef.queryAlarmList(namedQuery, fieldNames);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 36, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 37. Besides OssIllegalArgumentException it lets javax.ejb.FinderException
     * through, so a failed lookup by template reaches the client as that checked type.
     */
    public javax.oss.fault.AlarmValueIterator getAlarmsByTemplate (javax.oss.fault.AlarmValue template, java.lang.String[] fieldNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmValueIterator _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                // template in slot 0 and fieldNames in slot 1.
                args[0] = template;
                args[1] = fieldNames;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    37, s, args);
     
            _EJS_result = beanRef.getAlarmsByTemplate(template, fieldNames);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (javax.ejb.FinderException _EJS_ex) {
            // FinderException is declared by this method, so it is marked checked and rethrown
            // unchanged; its catch sits after RemoteException's and before the Throwable clause.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 37, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 38. Like getAlarmsByTemplate, it declares FinderException, but it looks alarms
     * up by key array and returns a plain AlarmValue array rather than an iterator.
     */
    public javax.oss.fault.AlarmValue[] getAlarmsByKeys (javax.oss.fault.AlarmKey[] keys, java.lang.String[] fieldNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.AlarmValue[] _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = keys;
                args[1] = fieldNames;
            }
            
            // Index 38 is given here and in postInvoke.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    38, s, args);
     
            _EJS_result = beanRef.getAlarmsByKeys(keys, fieldNames);
            
            
        } catch (javax.oss.OssIllegalArgumentException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (javax.ejb.FinderException _EJS_ex) {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 38, s);
         } finally {
            container.putEJSDeployedSupport(s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 39. The parameter is named s, so the support record in this method is named _s;
     * a local variable cannot reuse a parameter's name in the same method body.
     */
    public javax.oss.fault.Comment makeComment (java.lang.String s) throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport _s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.Comment _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                // The parameter s, not the support record _s, fills the single argument slot.
                args[0] = s;
            }
            
            // _s, the support record, is what preInvoke, postInvoke and putEJSDeployedSupport
            // receive here.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    39, _s, args);
     
            _EJS_result = beanRef.makeComment(s);
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            _s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            _s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 39, _s);
         } finally {
            container.putEJSDeployedSupport(_s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 40. Uses the same _s naming as makeComment, because its string parameter is
     * also called s; the bean builds the TrackingRecord that tryAcknowledgeAlarmsByKeys and
     * similar methods accept.
     */
    public javax.oss.fault.TrackingRecord makeTrackingRecord (java.lang.String s) throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport _s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.fault.TrackingRecord _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = s;
            }
            
            // preInvoke for index 40 with the _s record.
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    40, _s, args);
     
            _EJS_result = beanRef.makeTrackingRecord(s);
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            _s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            _s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 40, _s);
         } finally {
            container.putEJSDeployedSupport(_s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 41. Same pattern as makeComment and makeTrackingRecord, with _s as the support
     * record; returns the AlarmSpecificInfo the bean makes from the string.
     */
    public javax.oss.shared.alarm.AlarmSpecificInfo makeAlarmSpecificInfo (java.lang.String s) throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport _s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;
        javax.oss.shared.alarm.AlarmSpecificInfo _EJS_result = null;
        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = s;
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    41, _s, args);
     
            // The bean receives the caller's string s as given.
            _EJS_result = beanRef.makeAlarmSpecificInfo(s);
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            _s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            _s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            container.postInvoke(this, 41, _s);
         } finally {
            container.putEJSDeployedSupport(_s);
         }
   
        } 
        return _EJS_result;
    }
   
    /**
     * Method index 42, and the only void method here, so it has no result variable and no return
     * statement.
     */
    public void trySetNotesIndicator (boolean notesSet, long alarmID) throws java.rmi.RemoteException{
        com.ibm.ejs.container.EJSDeployedSupport s = 
            container.getEJSDeployedSupport(this);
  
        JVTNokiaAlarmMonitorBean beanRef = null;
        Object[] args = null;

        try{       
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots with both primitives boxed. For notesSet=true and alarmID=7, args
                // becomes {TRUE, Long 7}.
                args = new Object[2];
                args[0] = new Boolean(notesSet);
                args[1] = new Long(alarmID);
            }
            
            beanRef = 
                (JVTNokiaAlarmMonitorBean) container.preInvoke(
                    this, 
                    42, s, args);
     
            // Called for its effect only; nothing from the bean is kept.
            beanRef.trySetNotesIndicator(notesSet, alarmID);
            
            
        } catch (java.rmi.RemoteException _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
   
        } catch (Throwable _EJS_ex) {
            s.setUncheckedException(_EJS_ex);
            throw 
                new java.rmi.RemoteException(
                    "bean method raised unchecked exception", _EJS_ex);
    
        } finally {
	    try {
            // Index 42 closes the call opened by preInvoke above.
            container.postInvoke(this, 42, s);
         } finally {
            // As in every method here, the record goes back to the container even if postInvoke
            // throws.
            container.putEJSDeployedSupport(s);
         }
   
        } 
    }
   
}
