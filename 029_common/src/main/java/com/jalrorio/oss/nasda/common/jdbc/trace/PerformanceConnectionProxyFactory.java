/*
 * Wraps a Connection in JDK proxies that time selected JDBC calls and record them into
 * PerformanceReport objects. Each proxy's JDBCHandler looks up a JDBCMethodHandler by method name
 * in a static table, and methods missing from the table are timed under the id "other". Prepare
 * calls open a new report keyed by the SQL text and return a statement proxy bound to it.
 * executeQuery then returns a ResultSet proxy sharing that report, so all work on one statement
 * lands in one report, while connection-level calls go to the "Connection" report.
 */
package com.jalrorio.oss.nasda.common.jdbc.trace;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class PerformanceConnectionProxyFactory {
    /**
     * Lazily creates the single shared instance; synchronized so that concurrent first calls
     * cannot create two.
     */
    public static synchronized PerformanceConnectionProxyFactory getInstance(){
        if(theInstance == null){
            theInstance = new PerformanceConnectionProxyFactory();
        }
        
        return theInstance;
    }
    
    public Connection getConnectionProxy(Connection conn){
        ValidateArgument.notNull(conn);
        
        PerformanceReport perfReport = JDBCTrace.newPerformanceReport("Connection");

        return (Connection)Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[]{Connection.class}, 
                new JDBCHandler(conn, perfReport, CONNECTION_METHOD_HANDLERS));
    }

    /**
     * Keys by name alone, so all overloads of a method share one handler, and a later handler with
     * the same name replaces an earlier one.
     */
    private static Map<String, JDBCMethodHandler> getMethodHandlers(JDBCMethodHandler[] handlers) {
        Map<String, JDBCMethodHandler> handlerMap = new HashMap<String, JDBCMethodHandler>();
        
        for(JDBCMethodHandler handler: handlers){
            handlerMap.put(handler.getMethodName(), handler);
        }
        
        return handlerMap;
    }
    
    private static class JDBCMethodHandler{
        /**
         * The measurement id drops the 9-character "java.sql." prefix, so ResultSet.class with
         * "next" gives "ResultSet.next".
         */
        JDBCMethodHandler(Class<?> jdbcClass, String methodName){
            myMethodName = methodName;
            // strip the "java.sql." package prefix
            myMeasurementId = jdbcClass.getName().substring(9) + '.' + methodName;
        }
        
        final String getMethodName(){
            return myMethodName;
        }
        
        /**
         * Template for subclasses: getReport picks the report to record into, the timed call runs,
         * then getResult may wrap the returned object; the base class uses the handler's own
         * report and returns the result unchanged.
         */
        Object invoke(JDBCHandler jdbcHandler, Method method, Object[] args) throws Throwable{
            PerformanceReport perfReport = getReport(jdbcHandler, args);
            
            Object ret = jdbcHandler.invoke(method, args, perfReport, myMeasurementId);
            
            return getResult(ret, perfReport);
        }
        
        PerformanceReport getReport(JDBCHandler jdbcHandler, Object[] args){
            return jdbcHandler.getReport();
        }

        Object getResult(Object ret, PerformanceReport perfReport){
            return ret;
        }

        private final String myMethodName;
        private final String myMeasurementId;
    }
    
    private static class JDBCHandler implements InvocationHandler {
        JDBCHandler(Object target, PerformanceReport perfReport, Map<String, JDBCMethodHandler> methodHandlers){
            ValidateArgument.notNull(target);
            ValidateArgument.notNull(perfReport);
            
            myTarget = target;
            myPerfReport = perfReport;
            myMethodHandlers = methodHandlers;
        }
        
        PerformanceReport getReport(){
            return myPerfReport;
        }
        
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            // Dispatch is by method name only; the first parameter is the proxy itself and goes
            // unused, while the real object is myTarget.
            JDBCMethodHandler methodHandler = myMethodHandlers.get(method.getName());
            
            if(methodHandler == null){
                return invoke(method, args, myPerfReport, "other");
            }
            
            return methodHandler.invoke(this, method, args);
        }

        Object invoke(Method method, Object[] args, PerformanceReport perfReport, Object measurementId) throws Throwable {
            long startTime = System.currentTimeMillis();

            Object ret = null;
            
            try{
                // Unwrapping InvocationTargetException lets the caller see the driver's own
                // exception, e.g. SQLException; a failed call is rethrown before recording, so
                // only successful calls are timed.
                ret = method.invoke(myTarget, args);
            }catch(InvocationTargetException e){
                throw e.getTargetException();
            }
            
            long elapsedTime = System.currentTimeMillis() - startTime;

            perfReport.record(measurementId, elapsedTime);

            return ret;
        }

        final PerformanceReport myPerfReport;
        private final Object myTarget;
        private final Map<String, JDBCMethodHandler> myMethodHandlers;
    }
    
    private static class JDBCComplexMethodHandler extends JDBCMethodHandler{
        JDBCComplexMethodHandler(Class<?> jdbcClass, String methodName, Class<?> resultClass, Map<String, JDBCMethodHandler> methodHandlers){
            super(jdbcClass, methodName);
            ValidateArgument.notNull(resultClass);
            ValidateArgument.notNull(methodHandlers);
            
            myResultClass = resultClass;
            myMethodHandlers = methodHandlers;
        }
        
        /**
         * Wraps the returned object, e.g. a ResultSet, in a proxy of myResultClass that records
         * into the same report as the call that produced it.
         */
        Object getResult(Object ret, PerformanceReport perfReport){
            return Proxy.newProxyInstance(myResultClass.getClassLoader(), new Class[]{myResultClass}, 
                    new JDBCHandler(ret, perfReport, myMethodHandlers));
        }        
        
        private final Class<?> myResultClass;
        private final Map<String, JDBCMethodHandler> myMethodHandlers;
    }
    
    private final static class JDBCPrepareMethodHandler extends JDBCComplexMethodHandler{
        JDBCPrepareMethodHandler(Class<?> jdbcClass, String methodName, Class<?> resultClass, Map<String, JDBCMethodHandler> methodHandlers){
            super(jdbcClass, methodName, resultClass, methodHandlers);
        }
        
        PerformanceReport getReport(JDBCHandler jdbcHandler, Object[] args){
            // Every prepareStatement and prepareCall overload takes the SQL string first, so the
            // cast holds; the prepare call itself is then timed into this new per-SQL report.
            String sql = (String)args[0];
            
            return JDBCTrace.newPerformanceReport(sql);
        }
    }
    
    /**
     * The three tables must stay in this order: each one is passed to handlers in the next, and a
     * table declared later would still be null here, failing the notNull check in
     * JDBCComplexMethodHandler.
     */
    private final static Map<String, JDBCMethodHandler> RESULT_SET_METHOD_HANDLERS = getMethodHandlers(new JDBCMethodHandler[]{
            new JDBCMethodHandler(ResultSet.class, "next"),
            new JDBCMethodHandler(ResultSet.class, "close"),
    });

    /**
     * executeBatch and close are taken from Statement, so their ids start with "Statement." even
     * on prepared statements; callable statements from prepareCall share this table.
     */
    private final static Map<String, JDBCMethodHandler> PREPARED_STMT_METHOD_HANDLERS = getMethodHandlers(new JDBCMethodHandler[]{
            new JDBCComplexMethodHandler(PreparedStatement.class, "executeQuery", ResultSet.class, RESULT_SET_METHOD_HANDLERS),
            new JDBCMethodHandler(PreparedStatement.class, "execute"),
            new JDBCMethodHandler(PreparedStatement.class, "executeUpdate"),
            new JDBCMethodHandler(PreparedStatement.class, "addBatch"),
            new JDBCMethodHandler(Statement.class, "executeBatch"),
            new JDBCMethodHandler(Statement.class, "close"),
    });

    private final static Map<String, JDBCMethodHandler> CONNECTION_METHOD_HANDLERS = getMethodHandlers(new JDBCMethodHandler[]{
            new JDBCPrepareMethodHandler(Connection.class, "prepareStatement", PreparedStatement.class, PREPARED_STMT_METHOD_HANDLERS),
            new JDBCPrepareMethodHandler(Connection.class, "prepareCall", CallableStatement.class, PREPARED_STMT_METHOD_HANDLERS),
            new JDBCMethodHandler(Connection.class, "commit"),
            new JDBCMethodHandler(Connection.class, "rollback"),
            new JDBCMethodHandler(Connection.class, "close"),
    });    
    
    private static PerformanceConnectionProxyFactory theInstance;
}
