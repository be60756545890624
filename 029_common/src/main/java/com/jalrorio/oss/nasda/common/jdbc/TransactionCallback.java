/*
 * Work done with a DbOperations handle, producing a result of type R.
 */
package com.jalrorio.oss.nasda.common.jdbc;

public interface TransactionCallback<R> {
    R doInTransaction(DbOperations dbOp);
}
