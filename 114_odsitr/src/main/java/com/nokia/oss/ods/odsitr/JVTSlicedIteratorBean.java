package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.JVTDBSlicingQueryAccess;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * JVT Sliced Iterator bean implementation.
 */
public class JVTSlicedIteratorBean extends IteratorBean {

  private static final long serialVersionUID = -7540292228663574001L;

  /** Class name used for entry and exit logging */
  private static final String CLASS_NAME = JVTSlicedIteratorBean.class.getSimpleName();
  /** Logger of this JVTSlicedIteratorBean class. */
  private static final Logger LOGGER     = Logger.getLogger(JVTSlicedIteratorBean.class.getName());

  /** Slices are fetched until at least this many records have been collected */
  private static final int BATCH_SIZE = 50;

  /** {@inheritDoc} */
  @Override
  protected DBGeneralAccess makeDBAccess(DataSource dataSource,
                                         SQLStatementGenerator statementGenerator,
                                         SQLResultSetSerializer resultSerializer) {
    // dbAccess is cast back to JVTDBSlicingQueryAccess for the slicing calls, so this must keep
    // returning that type.
    return new JVTDBSlicingQueryAccess(dataSource, statementGenerator, resultSerializer);
  }

  /** {@inheritDoc} */
  @Override
  public void loadValues(String[] attributeNames) {
    LOGGER.entering(CLASS_NAME, "loadValues", attributeNames);
    try {
      // This executes the slicing query, so it must run before any getNext.
      getExecuteSlicingQuery(attributeNames);
    } catch (DBAccessFrameworkException e) {
      handleException("Failed to initialize SlicedIteratorBean", e);
    }
    LOGGER.exiting(CLASS_NAME, "loadValues");
  }

  /**
   * This method gets the next 'howMany' objects.
   * @param howMany
   *        number of objects to read per slice.
   * @return an array of ManagedEntityValue
   */
  @Override
  public ManagedEntityValue[] getNext(int howMany) {
    LOGGER.entering(CLASS_NAME, "getNext", howMany);

    ManagedEntityValue[] resultMev = null;

    try {
      resultMev = fetchRecords(howMany);
    } catch (DBAccessFrameworkException e) {
      handleException("DBAccessFrameworkException occurred", e);
    } catch (RuntimeException e) {
      handleException("RuntimeException occurred", e);
    }

    // handleException always throws, so resultMev here is the array returned by fetchRecords.
    logResultMevAtFinest(resultMev);
    LOGGER.exiting(CLASS_NAME, "getNext");

    return resultMev;
  }

  /**
   * Executes query for the slicing. Calls the executeSlicingQuery() method
   * of the DB Access class.
   * @param attributeNames Names of the attributes that are to be included in the iterated objects
   * @throws DBAccessFrameworkException on database access error
   */
  private void getExecuteSlicingQuery(String[] attributeNames) throws DBAccessFrameworkException {
    ((JVTDBSlicingQueryAccess) dbAccess).executeSlicingQuery(attributeNames);
  }

  /**
   * Fetch records from database in slices of the given size until at least
   * BATCH_SIZE records have been collected or no more records are available.
   * @param howMany Number of records to fetch per slice
   * @return Managed Entity Values
   * @throws DBAccessFrameworkException on database error
   */
  private ManagedEntityValue[] fetchRecords(final int howMany) throws DBAccessFrameworkException {
    // A single call can return more than howMany records. For example, howMany 20 gives slices of
    // 20, 20 and 20, so 60 records are returned. howMany 100 stops after one slice with up to 100.
    ManagedEntityValue[] values = null;
    int counter = 0;

    final Collection<ManagedEntityValue> completeValues = new ArrayList<ManagedEntityValue>(0);
    do {
      values = getNextSliceForDBSlicingQueryAccess(howMany);
      counter++;
      LOGGER.log(Level.FINE, "Iteration {0} completed", counter);

      // Only null ends the loop early, and whatever was collected so far is returned, possibly
      // empty. An empty, non-null slice does not end the loop.
      if (values == null) {
        LOGGER.log(Level.FINER, "No more records to fetch from database");
        break;
      } else if (values.length > 0) {
        completeValues.addAll(new ArrayList<ManagedEntityValue>(Arrays.asList(values)));
      }

      LOGGER.log(Level.FINEST, "Number of records fetched: {0}", values.length);

    } while (completeValues.size() < BATCH_SIZE);

    return createResultMEVArray(completeValues);
  }

  /**
   * Request the next 'howMany' records.
   * This method delegates the request to the the DB Access class.
   * @param howMany
   *        number of objects to read.
   * @return an array of ManagedEntityValue for the next 'howMany' objects.
   * @throws DBAccessFrameworkException
   */
  private ManagedEntityValue[] getNextSliceForDBSlicingQueryAccess(int howMany) throws DBAccessFrameworkException {
    return ((JVTDBSlicingQueryAccess) dbAccess).getNextSlice(howMany);
  }

  /**
   * Create the result array of ManagedEntityValues.
   * @param result collection of ManagedEntityValues.
   * @return array of ManagedEntityValues.
   */
  private ManagedEntityValue[] createResultMEVArray(final Collection<ManagedEntityValue> result) {
    // The array takes the serializer's concrete value class as its component type, so callers can
    // cast it to that array type even when it is empty.
    final Class<?> managedEntityValueClass = dbAccess.getSerializer().getManagedEntityValueClass();
    return result.toArray((ManagedEntityValue[]) Array.newInstance(managedEntityValueClass,
                                                                                         result.size()));
  }

  /**
   * Print resultMEV Managed Entity Value to the log at FINEST level.
   * @param resultMev Managed Entity Value
   */
  private void logResultMevAtFinest(ManagedEntityValue[] resultMev) {
    if (LOGGER.isLoggable(Level.FINEST)) {
      for (ManagedEntityValue managedEntityValue : resultMev) {
        LOGGER.log(Level.FINEST, "MEV: {0}", managedEntityValue.getManagedEntityKey().getPrimaryKey());
      }
    }
  }

  /**
   * Common exception handler for this class.
   * @param msg Exception message to report
   * @param e Exception to log
   */
  private void handleException(final String msg, final Exception e) {
    LOGGER.log(Level.SEVERE, msg, e);
    // The cause is logged above but not attached, so the client sees only this generic message.
    throw new EJBException("Unable to fetch records from database, check application server logs for more details");
  }

}
