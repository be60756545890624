/*
 * Routes DbOperations calls through a JDK dynamic proxy and keeps later calls on that proxy. When
 * execute(TransactionCallback) is invoked, the handler first calls wrapArguments, which swaps the
 * callback for a wrapper holding a new proxy over the same handler. The real execute then runs the
 * wrapper, and the wrapper gives the caller's callback that proxy instead of the raw DbOperations.
 * Calls made inside the transaction therefore also pass through the handler, and unwrap recovers
 * the caller's own callback for reporting.
 */
package com.jalrorio.oss.nasda.common.jdbc.trace;

import com.jalrorio.oss.nasda.common.jdbc.DbOperations;
import com.jalrorio.oss.nasda.common.jdbc.TransactionCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class DbOperationsProxyFactory{
    private static final Method EXECUTE_METHOD;
    static {
        try{
            EXECUTE_METHOD = DbOperations.class.getMethod("execute", new Class[]{TransactionCallback.class});
        }catch(NoSuchMethodException e){
            throw new UnsupportedOperationException(e.getMessage());
        }
    }

    static DbOperations getProxy(InvocationHandler h){
        return (DbOperations)Proxy.newProxyInstance(DbOperations.class.getClassLoader(), new Class[]{DbOperations.class}, h);
    }

    /*
     * Ensure the api methods are called with elements from the proxy.
     */
    static void wrapArguments(InvocationHandler h, Method method, Object[] args){
        // Method.equals compares declaring class, name and parameter types, so only
        // execute(TransactionCallback) is wrapped; args is changed in place before the reflective
        // call uses it.
        if(EXECUTE_METHOD.equals(method)){
            args[0] = new TransactionCallbackWrapper((TransactionCallback<?>)args[0], getProxy(h));
        }
    }

    /*
     * Ensure we always use the proxy on subsequent calls.
     */
    private static final class TransactionCallbackWrapper implements TransactionCallback<Object>{
        private final TransactionCallback<?> myOp;
        private final DbOperations myDbOp;

        TransactionCallbackWrapper(TransactionCallback<?> op, DbOperations dbOp){
            myOp = op;
            myDbOp = dbOp;
        }

        @Override
        public Object doInTransaction(DbOperations dbOp){
            return myOp.doInTransaction(myDbOp);
        }

        @Override
        public String toString(){
            return myOp.toString();
        }

        TransactionCallback<?> getTransactionCallback(){
            return myOp;
        }
    }

    static TransactionCallback<?> unwrap(TransactionCallback<?> op){
        if(op instanceof TransactionCallbackWrapper){
            op = unwrap(((TransactionCallbackWrapper)op).getTransactionCallback());
        }
        return op;
    }
}
