/*
 * Holds process-wide JDBC trace state: a bit mask of trace categories and a shared
 * ThreadLocalTracer, combined into a TraceConnectionProxyFactory that getConnectionProxy uses to
 * wrap connections. Tracing counts as enabled once setTraceSettings has run; before that,
 * connections come back unwrapped and getTraceSettings reports 0. The static block resolves the
 * JDBC Method objects once, and DEFAULT_METHODS collects the prepare, commit, rollback and execute
 * calls among them. Tracer changes go to the one ThreadLocalTracer, so they reach an existing
 * factory without rebuilding it.
 */
package com.jalrorio.oss.nasda.common.jdbc.trace;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class JDBCTrace{
    public static final int CAT_NONE = 0 << 0;
    /**
     * Categories are single bits so they can be OR-ed together, e.g. CAT_STATEMENT | CAT_DEFAULT
     * is 4 | 1 = 5.
     */
    public static final int CAT_DEFAULT = 1 << 0;
    public static final int CAT_CONNECTION = 1 << 1;
    public static final int CAT_STATEMENT = 1 << 2;
    public static final int CAT_RESULTSET = 1 << 3;
    public static final int CAT_METADATA = 1 << 4;
    /**
     * Fourteen methods, built in the static block; a HashSet of Method works because Method.equals
     * compares declaring class, name and parameter types.
     */
    public static final Set<Method> DEFAULT_METHODS;

    // All methods that have a string as the first parameter
    static final Method CONN_PREPARE_CALL_S;
    /**
     * The two ints select the overload that takes result set type and concurrency after the SQL
     * string.
     */
    static final Method CONN_PREPARE_CALL_SII;
    static final Method CONN_PREPARE_STMT_S;
    static final Method CONN_PREPARE_STMT_SII;

    static final Method CONN_COMMIT;
    static final Method CONN_ROLLBACK;
    static final Method CONN_CLOSE;

    static final Method STMT_EXECUTE_S;
    static final Method STMT_EXECUTE_QUERY_S;
    static final Method STMT_EXECUTE_UPDATE_S;
    static final Method STMT_EXECUTE_BATCH;

    static final Method PSTMT_EXECUTE;
    static final Method PSTMT_EXECUTE_QUERY;
    static final Method PSTMT_EXECUTE_UPDATE;
    static final Method PSTMT_ADD_BATCH;

    static{
        try{
            // Class.getMethod treats a null parameter array as an empty one, so UNDEF selects the
            // no-argument overloads.
            Class<?>[] UNDEF = null;
            Class<?>[] STR = { String.class };
            Class<?>[] STR_INT_INT = { String.class, int.class, int.class };
            
            CONN_PREPARE_CALL_S = Connection.class.getMethod("prepareCall", STR);
            CONN_PREPARE_CALL_SII = Connection.class.getMethod("prepareCall", STR_INT_INT);
            CONN_PREPARE_STMT_S = Connection.class.getMethod("prepareStatement", STR);
            CONN_PREPARE_STMT_SII = Connection.class.getMethod("prepareStatement", STR_INT_INT);
            
            CONN_COMMIT = Connection.class.getMethod("commit", UNDEF);
            CONN_ROLLBACK = Connection.class.getMethod("rollback", UNDEF);
            CONN_CLOSE = Connection.class.getMethod("close", UNDEF);

            STMT_EXECUTE_S = Statement.class.getMethod("execute", STR);
            STMT_EXECUTE_QUERY_S = Statement.class.getMethod("executeQuery", STR);
            STMT_EXECUTE_UPDATE_S = Statement.class.getMethod("executeUpdate", STR);
            STMT_EXECUTE_BATCH = Statement.class.getMethod("executeBatch", UNDEF);

            // Note: a java.sql.Connection has a prepareStatement that returns a parameterized prepare statement 
            PSTMT_EXECUTE = PreparedStatement.class.getMethod("execute", UNDEF);
            PSTMT_EXECUTE_QUERY = PreparedStatement.class.getMethod("executeQuery", UNDEF);
            PSTMT_EXECUTE_UPDATE = PreparedStatement.class.getMethod("executeUpdate", UNDEF);
            PSTMT_ADD_BATCH = PreparedStatement.class.getMethod("addBatch", UNDEF);
            
            Method[] methods =  {
                CONN_PREPARE_CALL_S,
                CONN_PREPARE_CALL_SII,
                CONN_PREPARE_STMT_S,
                CONN_PREPARE_STMT_SII,
                CONN_COMMIT,
                CONN_ROLLBACK,
                STMT_EXECUTE_S,
                STMT_EXECUTE_QUERY_S,
                STMT_EXECUTE_UPDATE_S,
                STMT_EXECUTE_BATCH,
                PSTMT_EXECUTE,
                PSTMT_EXECUTE_QUERY,
                PSTMT_EXECUTE_UPDATE,
                PSTMT_ADD_BATCH,
            };
            DEFAULT_METHODS = new HashSet<Method>(Arrays.asList(methods));
        }catch(NoSuchMethodException e){
            e.printStackTrace();
            // Any missing method aborts class initialization, and callers then see an
            // ExceptionInInitializerError wrapping this exception.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public static int setTraceSettings(int categories){
        int currentSettings = getTraceSettings();
        
        // A new factory replaces the old one on every call, even for CAT_NONE, which still leaves
        // isEnabled true; the previous mask is read first so a caller can restore it.
        theTraceConnectionProxyFactory = new TraceConnectionProxyFactory(theTracer, categories);
        
        return currentSettings;
    }
    
    public static int getTraceSettings(){
        
        return (theTraceConnectionProxyFactory!=null ? theTraceConnectionProxyFactory.getTraceSettings() : 0);
    }
    public static boolean isEnabled(){
        return theTraceConnectionProxyFactory != null;
    }
    
    public static void setDefaultTracer(Tracer tracer){
        theTracer.setDefaultTracer(tracer);
    }
    
    public static Tracer getDefaultTracer(){
        return theTracer.getDefaultTracer();
    }

    public static void setTracer(Tracer tracer){
        // Sets the tracer for the calling thread only; threads without one fall back to the
        // default tracer.
        theTracer.setTracer(tracer);
    }
    
    public static Connection getConnectionProxy(Connection conn){
        ValidateArgument.notNull(conn);
        
        // When tracing is disabled the caller gets the same connection back, so callers cannot
        // assume the result is a proxy.
        if(isEnabled()){
            return theTraceConnectionProxyFactory.getConnectionProxy(conn);
        }
        return conn;
    }

   public static PerformanceReport newPerformanceReport(Object id){
        return PerformanceReport.newPerformanceReport("DB", id);
    }

    private static ThreadLocalTracer theTracer = new ThreadLocalTracer();
    private static TraceConnectionProxyFactory theTraceConnectionProxyFactory;
}
