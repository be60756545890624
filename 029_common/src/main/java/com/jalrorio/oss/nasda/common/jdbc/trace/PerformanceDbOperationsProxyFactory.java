/*
 * Times DbOperations calls through a proxy and records each one into a PerformanceReport chosen by
 * the first argument. An SQLProvider opens a "DbOpSql" report keyed by that provider, and a
 * TransactionCallback opens a "DbOpTransaction" report keyed by the caller's own callback. Calls
 * with any other first argument still run but are not recorded.
 */
package com.jalrorio.oss.nasda.common.jdbc.trace;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.DbOperations;
import com.jalrorio.oss.nasda.common.jdbc.TransactionCallback;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
 * PerformanceDbOperationsProxyFactory wraps a db operations object, and collects the performance report from the method 
 * invocations (includes top-level methods as well as methods called from within a TransactionCallback)
 */
public class PerformanceDbOperationsProxyFactory{
    private static final String CATEGORY_SQL = "DbOpSql";
    private static final String CATEGORY_TRANSACTION = "DbOpTransaction";
    
    public static DbOperations getProxy(DbOperations dbOp){
        ValidateArgument.notNull(dbOp);
        
        return DbOperationsProxyFactory.getProxy(new InvocationHandlerImpl(dbOp));
    }
    
    private static final class InvocationHandlerImpl implements InvocationHandler{
        InvocationHandlerImpl(DbOperations target){
            myTarget = target;
        }
        
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            PerformanceReport perfReport = null;

            // below, the first argument is not necessarily an SQLProvider or a TransactionCallback
            if(args!=null && args.length > 0){
                Object arg1 = args[0];
                
                if(arg1 instanceof SQLProvider){
                    perfReport = newPerformanceReport(CATEGORY_SQL, arg1);
                }else if(arg1 instanceof TransactionCallback<?>){
                    // unwrap strips wrappers made by DbOperationsProxyFactory, e.g. when this
                    // proxy wraps another such proxy, so the report is keyed by the innermost
                    // callback.
                    perfReport = newPerformanceReport(CATEGORY_TRANSACTION, DbOperationsProxyFactory.unwrap((TransactionCallback<?>)arg1));
                }               
            }
            
            // After this, args[0] of execute holds a wrapper that hands the callback a proxy over
            // this handler, so calls inside the transaction get their own reports while their time
            // also counts toward the enclosing execute.
            DbOperationsProxyFactory.wrapArguments(this, method, args);
            
            long startTime = System.currentTimeMillis();

            try{
                return method.invoke(myTarget, args);
            }catch(InvocationTargetException e){
                throw e.getTargetException();                        
            }finally{
                // Runs in finally, so a call that throws is still recorded, with its elapsed
                // milliseconds under the method name.
                long elapsedTime = System.currentTimeMillis() - startTime;

                if(perfReport != null){
                    perfReport.record(method.getName(), elapsedTime);
                }                
            }
        }

        private final DbOperations myTarget;
   }
    
    private static PerformanceReport newPerformanceReport(Object category, Object id){
        return PerformanceReport.newPerformanceReport(category, id);
    }
}
