package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import javax.oss.ManagedEntityValueIterator;

/**
 * Factory interface for iterators which encapsulate access to the managed entities which
 * match a particular filter.
 */
public interface IteratorFactoryIF
{
  /**
   * Constructs a new <code>Iterator</code> which will materialize the data returned from the
   * query built from the passed-in <code>statementGenerator</code>.
   * @param statementGenerator
   * @param resultSerializer
   * @param attributeNames
   * @return the iterator
   * @throws DBAccessFrameworkException
   */
  public ManagedEntityValueIterator makeCachedIterator
    ( SQLStatementGenerator statementGenerator,
      SQLResultSetSerializer resultSerializer,
      String[] attributeNames )
    throws DBAccessFrameworkException;

  /**
   * Constructs a new <code>Iterator</code> which will materialize the data in a segmented fashion
   * from the data returned from the query built from the passed-in <code>statementGenerator</code>.
   * @param statementGenerator
   * @param resultSerializer
   * @param attributeNames
   * @return the iterator
   * @throws DBAccessFrameworkException
   */
  public ManagedEntityValueIterator makeSlicedIterator
    ( SQLStatementGenerator statementGenerator,
      SQLResultSetSerializer resultSerializer,
      String[] attributeNames )
    throws DBAccessFrameworkException;

  /**
   * Constructs a new <code>Iterator</code> which will materialize the data returned from the
   * query built from the passed-in <code>statementGenerator</code> into a
   * <code>DisconnectedRowSet</code>.
   * @param statementGenerator
   * @param resultSerializer
   * @param attributeNames
   * @return the iterator
   * @throws DBAccessFrameworkException
   */
  public ManagedEntityValueIterator makeLocalIterator
    ( SQLStatementGenerator statementGenerator,
      SQLResultSetSerializer resultSerializer,
      String[] attributeNames )
    throws DBAccessFrameworkException;

  /**
   * Constructs a new <code>Iterator</code> which will delegate to the collection of
   * <code>ManagedEntityValueIterator</code>s in order.
   * @param iterators
   * @return the iterator
   * @throws DBAccessFrameworkException
   */
  public ManagedEntityValueIterator makeCompositeIterator
    ( ManagedEntityValueIterator[] iterators )
    throws DBAccessFrameworkException;
}
