/*
 * Client-side entry point for fault management server calls: each public method gets a typed
 * connector from ConnectionFactory, forwards its arguments and returns the connector's result,
 * wrapped in entering/exiting log records. The only shared state is a per-class cache of named
 * query templates, which makeNamedQueryValue fills on first use and copies on every call.
 * queryAlarmPipeStatus, queryCorrelatedAlarms and queryAlarmsByReferences build their queries
 * through that cache before running them. Query results either come back raw, get wrapped in an
 * OssjConnectingEntityBodyIterator, or, in performRemoteQueryOperationAndCache, also pass through
 * the agent's domain entity cache together with the server's alarm count.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.nokia.oss.fms.alairp.QueryAlarmPipeStatusValue;
import com.nokia.oss.fms.alairp.QueryCorrelationDetailsByKeyValue;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.ConsecNbrFilterValueCreator;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.AdminStateConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.AlarmCountQueryConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.AlarmOperationsConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.DatabaseUtilitiesConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.MaintenanceModeImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.ManagedEntityValueImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.NamedQueryValueConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.NotesIndicatorConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.OssjBaseEntityBodyIteratorConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.PipeStatusConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.PollingIntervalConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.ProbableCauseConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.QueryAlarmsConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.QueryAlarmsWithCountConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.ScopeAuthorizerConnectorImpl;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.ServerUtilityImpl;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.model.pem.Permission;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryValue;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;

public class ConnectorDelegator
{
  private static final String CLASS_NAME = ConnectorDelegator.class.getSimpleName();
  private static final Logger LOGGER = Logger.getLogger(ConnectorDelegator.class.getName());

  /**
   * Holds one template per query class, keyed by the Class object. Entries are added on first
   * request and never removed here, so a later call for the same class does not send its queryInfo
   * to the server.
   */
  private Map<Class<? extends NamedQueryValue>, NamedQueryValue> namedQueryValuesMap = new HashMap<Class<? extends NamedQueryValue>, NamedQueryValue>();
  /**
   * Every queryAlarmsByReferences call reaches this single instance through
   * getConsecNbrFilterValueCreator rather than through the field directly.
   */
  private ConsecNbrFilterValueCreator consecNbrFilterValueCreator = new ConsecNbrFilterValueCreator();

  /**
   * Package-private, so only code in this package can create a delegator.
   */
  ConnectorDelegator()
  {
  }

  /**
   * Returns a query value of the given class and contacts the server only the first time that
   * class is asked for. For example, two calls with QueryByFilterValue.class make one remote call,
   * and the second call's queryInfo is never used.
   */
  public <T extends NamedQueryValue> T makeNamedQueryValue(Class<T> className, String queryInfo)
      throws AgentException
  {

    LOGGER.entering(CLASS_NAME, "makeNamedQueryValue");
    NamedQueryValue namedQueryValue = namedQueryValuesMap.get(className);
    if (namedQueryValue == null)
    {
      namedQueryValue = ConnectionFactory
          .getConnector(NamedQueryValueConnectorImpl.class).makeNamedQueryValue(
              className.getName(), queryInfo);
      namedQueryValuesMap.put(className, namedQueryValue);
    }
    LOGGER.exiting(CLASS_NAME, "makeNamedQueryValue");

    // The clone means that the setters callers apply (filter, row number, system name, correlating
    // key) change only their copy, and the cached template is never handed out. The unchecked cast
    // assumes the cached value is an instance of className.
    return (T) namedQueryValue.clone();
  }

  /**
   * Runs the queries through the plain alarm query connector and returns its iterator unchanged.
   * queryInfo is not passed on.
   */
  public AlarmValueIterator queryForAlarms(NamedQueryValue[] namedQueryValues, String[] attributes,
      String queryInfo) throws AgentException
  {

    LOGGER.entering(CLASS_NAME, "queryForAlarms");
    AlarmValueIterator alarmValueIterator = ConnectionFactory
        .getConnector(QueryAlarmsConnectorImpl.class).queryForAlarms(namedQueryValues, attributes);
    LOGGER.exiting(CLASS_NAME, "queryForAlarms");
    return alarmValueIterator;
  }

  /**
   * Makes the same remote call as performRemoteQueryOperationWithAlarmCount, but wraps the raw
   * iterator twice: first in an entity body iterator told how many queries produced it, then in a
   * caching iterator from the agent's domain entity cache. The returned IteratorWrapper pairs that
   * iterator with the server's alarm count.
   */
  public IteratorWrapper performRemoteQueryOperationAndCache(NamedQueryValue[] namedQueryValues,
      String[] attributes, String queryInfo, AgentContext agentContext) throws AgentException
  {

    LOGGER.entering(CLASS_NAME, "performRemoteQueryOperationAndCache");
    QueryAlarmsWithCountConnectorImpl queryAlarmsWithCountConnector = ConnectionFactory
        .getConnector(QueryAlarmsWithCountConnectorImpl.class);

    NokiaIteratorWrapper nokiaIteratorWrapper = queryAlarmsWithCountConnector
        .queryAlarmListWithCount(namedQueryValues, attributes);

    // The factory's declared return type is OssjConnectingEntityBodyIterator, so the cast on the
    // next line succeeds even when a subclass overrides it. The queries count is the number of
    // named queries sent; three queries give 3.
    EntityBodyIterator entityBodyIterator = getOssjConnectingEntityBodyIteratorInstance(nokiaIteratorWrapper
        .getIterator());

    ((OssjConnectingEntityBodyIterator) entityBodyIterator).setQueriesCount(namedQueryValues.length);
    // agentContext must be non-null and supply a domain entity cache. The cache builds the
    // EntityIterator that callers will walk from the body iterator.
    EntityIterator entityIterator = agentContext.getDomainEntityCache().createCachingIterator(
        entityBodyIterator);

    IteratorWrapper iteratorWrapper = new IteratorWrapper();
    iteratorWrapper.setEntityIterator(entityIterator);
    // The count is read from the server response, not by walking the iterator, so setting it
    // consumes no rows.
    iteratorWrapper.setAlarmsCount(nokiaIteratorWrapper.getAlarmsCount());

    LOGGER.exiting(CLASS_NAME, "performRemoteQueryOperationAndCache");
    return iteratorWrapper;
  }

  /**
   * Returns the wrapper from queryAlarmListWithCount as is, with iterator and count unwrapped.
   * queryCorrelatedAlarms relies on this variant.
   */
  public NokiaIteratorWrapper performRemoteQueryOperationWithAlarmCount(
      NamedQueryValue[] namedQueryValues, String[] attributes, String queryInfo)
      throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "performRemoteQueryOperationWithAlarmCount");
    QueryAlarmsWithCountConnectorImpl queryAlarmsWithCountConnector = ConnectionFactory
        .getConnector(QueryAlarmsWithCountConnectorImpl.class);

    NokiaIteratorWrapper nokiaIteratorWrapper = queryAlarmsWithCountConnector
        .queryAlarmListWithCount(namedQueryValues, attributes);

    LOGGER.exiting(CLASS_NAME, "performRemoteQueryOperationWithAlarmCount");
    return nokiaIteratorWrapper;
  }

  /**
   * Asks for a single number for one query value instead of an iterator of alarms.
   */
  public Integer performAlarmCountQuery(NamedQueryValue namedQueryValues) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "performAlarmCountQuery");
    AlarmCountQueryConnectorImpl queryAlarmCountConnector = ConnectionFactory
        .getConnector(AlarmCountQueryConnectorImpl.class);

    Integer countValue = queryAlarmCountConnector.performAlarmCountQuery(namedQueryValues);

    LOGGER.exiting(CLASS_NAME, "performAlarmCountQuery");
    return countValue;
  }

  /**
   * Builds a pipe status query from the cached template, stamps it with a fixed system name and
   * asks for just the two status and tooltip attributes.
   */
  public ManagedEntityValueIterator queryAlarmPipeStatus() throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "queryAlarmPipeStatus");
    QueryAlarmPipeStatusValue queryAlarmPipeStatusValue = makeNamedQueryValue(
        QueryAlarmPipeStatusValue.class, "queryAlarmPipeStatus");
    // The value is set on the clone, so the cached template is not changed.
    queryAlarmPipeStatusValue.setSystemName("FM Alarm Platform");

    String[] attributes =
    { "FMS_STATUS", "FMS_TOOLTIP" };

    PipeStatusConnectorImpl pipeStatusConnector = ConnectionFactory
        .getConnector(PipeStatusConnectorImpl.class);

    ManagedEntityValueIterator managedEntityValueIterator = pipeStatusConnector.queryAlarmPipeStatus(
        queryAlarmPipeStatusValue, attributes);

    LOGGER.exiting(CLASS_NAME, "queryAlarmPipeStatus");
    return managedEntityValueIterator;
  }

  /**
   * Returns the connector's array unchanged. Unlike the FM client variant, no entering/exiting
   * records are logged.
   */
  public String[] getMinMaxPollingIntervalForSelfMonitoring() throws AgentException
  {
    PollingIntervalConnectorImpl pollingIntervalOperations = ConnectionFactory
        .getConnector(PollingIntervalConnectorImpl.class);
    return pollingIntervalOperations.getMinMaxPollingIntervalForSelfMonitoring();
  }

  public String[] getMinMaxPollingIntervalForFMClient() throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "getMinMaxPollingIntervalForFMClient");
    PollingIntervalConnectorImpl pollingIntervalOperations = ConnectionFactory
        .getConnector(PollingIntervalConnectorImpl.class);
    String[] minMaxPollingIntervals = pollingIntervalOperations
        .getMinMaxPollingIntervalForFMClient();
    LOGGER.exiting(CLASS_NAME, "getMinMaxPollingIntervalForFMClient");
    return minMaxPollingIntervals;
  }

  /**
   * Passes the connector's map of lists through unchanged.
   */
  public Map<String, List<String>> getAdminStateType() throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "getAdminStateType");
    AdminStateConnectorImpl adminStateConnector = ConnectionFactory
        .getConnector(AdminStateConnectorImpl.class);
    Map<String, List<String>> adminStateTypeMap = adminStateConnector.getAllAdminStateType();
    LOGGER.exiting(CLASS_NAME, "getAdminStateType");
    return adminStateTypeMap;
  }

  /**
   * Passes the connector's Short-keyed map through unchanged.
   */
  public Map<Short, String> getProbableCauseTypes() throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "getProbableCauseTypes");
    ProbableCauseConnectorImpl probableCauseConnector = ConnectionFactory
        .getConnector(ProbableCauseConnectorImpl.class);
    Map<Short, String> probableCauseMap = probableCauseConnector.getProbableCauseTypes();
    LOGGER.exiting(CLASS_NAME, "getProbableCauseTypes");
    return probableCauseMap;
  }

  /**
   * Fetches alarms correlated with the given alarm. entityKey must be an OssjAlarmKey, since any
   * other key type fails the cast below with ClassCastException. size becomes the query's row
   * number, so size 50 sets rownum 50.
   */
  public NokiaIteratorWrapper queryCorrelatedAlarms(DomainEntityKey entityKey, long size)
      throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "queryCorrelatedAlarms");

    String operationId = "queryCorrelatedAlarms";

    QueryCorrelationDetailsByKeyValue queryCorrelationDetailsByKeyValue = makeNamedQueryValue(
        QueryCorrelationDetailsByKeyValue.class, operationId);

    AlarmKey alarmKey = ((OssjAlarmKey) entityKey).getContainedKey();
    queryCorrelationDetailsByKeyValue.setCorrelatingKey(alarmKey);
    queryCorrelationDetailsByKeyValue.setRownum(size);

    // Sends an empty attribute array and uses the operation id as queryInfo, which the called
    // method does not forward.
    NokiaIteratorWrapper nokiaIteratorWrapper = performRemoteQueryOperationWithAlarmCount(
        new NamedQueryValue[]
        { queryCorrelationDetailsByKeyValue }, new String[0], operationId);

    LOGGER.exiting(CLASS_NAME, "queryCorrelatedAlarms");

    return nokiaIteratorWrapper;
  }

  /**
   * Acknowledge, unacknowledge and clear all go to the same alarm operations connector with the
   * same keys, user id and system id. Per-key outcomes come back as AlarmKeyResult entries.
   */
  public AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] nokiaAlarmKeys, String ackUserId,
      String ackSystemId) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "tryAcknowledgeAlarms");
    AlarmOperationsConnectorImpl alarmAckOperations = ConnectionFactory
        .getConnector(AlarmOperationsConnectorImpl.class);
    AlarmKeyResult[] alarmKeyResults = alarmAckOperations.tryAcknowledgeAlarms(nokiaAlarmKeys,
        ackUserId, ackSystemId);
    LOGGER.exiting(CLASS_NAME, "tryAcknowledgeAlarms");
    return alarmKeyResults;
  }

  public AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] nokiaAlarmKeys, String ackUserId,
      String ackSystemId) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "tryUnacknowledgeAlarms");
    AlarmOperationsConnectorImpl alarmUnackOperations = ConnectionFactory
        .getConnector(AlarmOperationsConnectorImpl.class);
    AlarmKeyResult[] alarmKeyResults = alarmUnackOperations.tryUnacknowledgeAlarms(nokiaAlarmKeys,
        ackUserId, ackSystemId);
    LOGGER.exiting(CLASS_NAME, "tryUnacknowledgeAlarms");
    return alarmKeyResults;
  }

  public AlarmKeyResult[] tryClearAlarms(AlarmKey[] nokiaAlarmKeys, String ackUserId,
      String ackSystemId) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "tryClearAlarms");
    AlarmOperationsConnectorImpl alarmClearOperations = ConnectionFactory
        .getConnector(AlarmOperationsConnectorImpl.class);
    AlarmKeyResult[] alarmKeyResults = alarmClearOperations.tryClearAlarms(nokiaAlarmKeys,
        ackUserId, ackSystemId);
    LOGGER.exiting(CLASS_NAME, "tryClearAlarms");
    return alarmKeyResults;
  }

  /**
   * consecNumber picks the alarm whose notes indicator is set, and the boolean is passed through
   * as is.
   */
  public void trySetNotesIndicator(boolean notesIndicatorValue, Long consecNumber)
      throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "trySetNotesIndicator");
    NotesIndicatorConnectorImpl notesOperations = ConnectionFactory
        .getConnector(NotesIndicatorConnectorImpl.class);
    notesOperations.setNotesIndicator(notesIndicatorValue, consecNumber);
    LOGGER.exiting(CLASS_NAME, "trySetNotesIndicator");
  }

  /**
   * Asks the connector for a new value of the named type.
   */
  public ManagedEntityValue makeManagedEntityValue(String valueType) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "makeManagedEntityValue");
    ManagedEntityValueImpl managedEntityValueOperation = ConnectionFactory
        .getConnector(ManagedEntityValueImpl.class);
    ManagedEntityValue managedEntityValue = managedEntityValueOperation
        .makeManagedEntityValue(valueType);
    LOGGER.exiting(CLASS_NAME, "makeManagedEntityValue");
    return managedEntityValue;
  }

  /**
   * Returns the array produced by the connector, not the array passed in.
   */
  public MaMoValue[] trySetMaintenanceMode(MaMoValue[] mamoValues, boolean maintenanceMode,
      boolean includeSubtree, String userId) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "trySetMaintenanceMode");
    MaintenanceModeImpl maintenanceModeOperations = ConnectionFactory
        .getConnector(MaintenanceModeImpl.class);
    MaMoValue[] mamoValuesTobeReturn = maintenanceModeOperations.trySetMaintenanceMode(mamoValues,
        maintenanceMode, includeSubtree, userId);
    LOGGER.exiting(CLASS_NAME, "trySetMaintenanceMode");
    return mamoValuesTobeReturn;
  }

  /**
   * The entering/exiting records for this method are written under the name getAuthorizedAlarms,
   * so log searches must use that name.
   */
  public ObjectsPermissionData getScopedDNs(String user, Permission permObject,
      Map<Long, String> alarmsInfo) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "getAuthorizedAlarms");
    ScopeAuthorizerConnectorImpl scopeAuthorizerImpl = ConnectionFactory
        .getConnector(ScopeAuthorizerConnectorImpl.class);
    LOGGER.exiting(CLASS_NAME, "getAuthorizedAlarms");
    return scopeAuthorizerImpl.getScopedDNs(user, permObject, alarmsInfo);
  }

  /**
   * Re-reads alarms from the server for a collection of alarm entities already held. It collects
   * each entity's consecutive number, turns the set into one filter and runs that filter as a
   * single query.
   */
  public EntityBodyIterator queryAlarmsByReferences(EntityCollection entityCollection)
      throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "queryAlarmsByReferences");
    String operationId = "queryAlarmsByReferences";

    // Only MONFMC_Alarm collections are accepted, because each entity's key is cast to
    // OssjAlarmKey below. Other type ids go to logSevereAndThrowAgentException as the message
    // argument.
    if (!entityCollection.getTypeId().equals("MONFMC_Alarm"))
    {
      Object[] arguments =
      { entityCollection.getTypeId() };

      ClientUtilities.logSevereAndThrowAgentException(LOGGER, "QueryAlarmsByReferences.IllegalRef",
          "queryAlarmsByReferences", arguments, new IllegalArgumentException(
              entityCollection.getTypeId()));
    }

    // A set, so duplicates collapse: entities numbered 7, 7 and 9 give {7, 9}, and the row number
    // set below becomes 2.
    Collection<Long> consecNbrs = new HashSet<Long>(1);
    EntityIterator entityIterator = entityCollection.iterator();
    while (entityIterator.hasNext())
    {
      DomainEntity ossjAlarm = entityIterator.next();
      consecNbrs.add(((OssjAlarmKey) ossjAlarm.getKey()).getConsecNumber());
    }
    // An empty collection reaches this point too, passing an empty set to the creator and setting
    // row number 0.
    FilterValue consecNbrFV = getConsecNbrFilterValueCreator().createConsecNbrFV(consecNbrs);
    QueryByFilterValue queryByFilterValue = makeNamedQueryValue(QueryByFilterValue.class,
        operationId);

    queryByFilterValue.setFilter(consecNbrFV);
    queryByFilterValue.setRownum(consecNbrs.size());

    // Uses the plain query, without alarm count or caching, then wraps the resulting iterator as
    // an entity body iterator.
    EntityBodyIterator entityBodyIterator = getOssjConnectingEntityBodyIteratorInstance(queryForAlarms(
        new NamedQueryValue[]
        { queryByFilterValue }, new String[0], operationId));

    LOGGER.exiting(CLASS_NAME, "queryAlarmsByReferences");

    return entityBodyIterator;
  }

  /**
   * Protected factory so a subclass can supply its own iterator. Both wrapping paths in this class
   * go through it.
   */
  protected OssjConnectingEntityBodyIterator getOssjConnectingEntityBodyIteratorInstance(
      AlarmValueIterator alarmValueIterator)
  {
    return new OssjConnectingEntityBodyIterator(alarmValueIterator);
  }

  ConsecNbrFilterValueCreator getConsecNbrFilterValueCreator()
  {
    return consecNbrFilterValueCreator;
  }

  /**
   * Fetches a UTC timestamp from the database through the connector and returns it unchanged.
   */
  public Timestamp fetchDatabaseUTCTime() throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "Entering fetchDatabaseUTCTime");

    DatabaseUtilitiesConnectorImpl databaseUtilitiesConnectorImpl = ConnectionFactory
        .getConnector(DatabaseUtilitiesConnectorImpl.class);

    Timestamp dbTimeStamp = databaseUtilitiesConnectorImpl.fetchDatabaseUTCTime();

    LOGGER.exiting(CLASS_NAME, "Exiting fetchDatabaseUTCTime");

    return dbTimeStamp;
  }

  /**
   * Asks the connector for the next chunk of alarms from an iterator obtained earlier, for example
   * from queryForAlarms. chunkSize is passed through unchanged.
   */
  public AlarmValue[] getNextAlarms(AlarmValueIterator alarmValueIterator, int chunkSize)
      throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "Entering getNextAlarms value  ");

    OssjBaseEntityBodyIteratorConnectorImpl ossjBaseEntityBodyIteratorConnectorImpl = ConnectionFactory
        .getConnector(OssjBaseEntityBodyIteratorConnectorImpl.class);

    AlarmValue[] alarmValue = ossjBaseEntityBodyIteratorConnectorImpl.getNextAlarms(
        alarmValueIterator, chunkSize);

    LOGGER.exiting(CLASS_NAME, "Exiting  getNextAlarms value ");

    return alarmValue;
  }

  /**
   * Sends the separate date and time fields to the server and returns the Timestamp built there.
   * No range check on the fields is made here.
   */
  public Timestamp getServerDateTime(int year, int monthOfYear, int dayOfMonth, int hourOfDay,
      int minuteOfHour, int secondOfMinute) throws AgentException
  {
    LOGGER.entering(CLASS_NAME, "getServerDateTime");

    ServerUtilityImpl serverUtilityImpl = ConnectionFactory
        .getConnector(ServerUtilityImpl.class);

    Timestamp serverDateTime = serverUtilityImpl.getServerDateTime(year, monthOfYear, dayOfMonth,
        hourOfDay, minuteOfHour, secondOfMinute);

    LOGGER.exiting(CLASS_NAME, "getServerDateTime");

    return serverDateTime;
  }
}
