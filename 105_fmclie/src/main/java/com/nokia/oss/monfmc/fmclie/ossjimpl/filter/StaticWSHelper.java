package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;
import com.nokia.oss.monfmc.fmclie.util.AttributeType;
import com.nokia.oss.monfmc.fmclie.util.FilterMonitorTempCache;
import com.nokia.oss.ods.odsmet.DbAttributeKey;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The Class StaticWSHelper.
 */
public class StaticWSHelper {

  /** The Constant CLASS_NAME. */
  private static final String CLASS_NAME = StaticWSHelper.class.getSimpleName();

  /** The Constant LOGGER. */
  private static final Logger LOGGER = Logger.getLogger(StaticWSHelper.class.getName());

  /** The operator mappings. */
  private Map<String, String> operatorMappings;

  /** The working set result. */
  private WorkingSetResult workingSetResult;

  /**
   * Instantiates a new static ws helper.
   *
   * @param workingSetResult the working set result
   */
  public StaticWSHelper(final WorkingSetResult workingSetResult) {
    this.workingSetResult = workingSetResult;
    operatorMappings = new HashMap<String, String>();
    // Ignore-case operators are mapped to collection operators. Equal and in both become
    // collection-in, and like becomes collection-in-like. Any other operator maps to null.
    operatorMappings.put(OperatorMetaData.equalIgnoreCase.value(),
        OperatorMetaData.collectionInIgnoreCase.value());
    operatorMappings.put(OperatorMetaData.inIgnoreCase.value(),
        OperatorMetaData.collectionInIgnoreCase.value());
    operatorMappings.put(OperatorMetaData.likeIgnoreCase.value(),
        OperatorMetaData.collectionInLikeIgnoreCase.value());
  }

  /**
   * Process static ws.
   *
   * @param condition the condition
   * @param source the source
   * @param cpr the cpr
   * @param associationLimit the association limit
   * @throws AgentException the agent exception
   */
  public void processStaticWS(final Condition condition, final SimpleFilterValue source,
      final ConditionProcessorResult cpr, final int associationLimit) throws AgentException {
    LOGGER.entering(CLASS_NAME, "processStaticWS");

    // Works on a copy, so the caller's source filter is left as it is.
    final SimpleFilterValue staticWSSFV = (SimpleFilterValue) source.clone();
    final BasicCondition basicCondition;
    if (condition instanceof RelationalCondition) {
      basicCondition = createRelationalCondition((RelationalCondition) condition, staticWSSFV);
    } else if (condition instanceof ListCondition) {
      basicCondition = createListCondition((ListCondition) condition, staticWSSFV);
    } else {
      LOGGER.log(Level.SEVERE, "Unsupported condition: {0}", condition);
      throw new AgentException("Unsupported condition: " + condition);
    }

    // The copy then holds only the rewritten condition.
    staticWSSFV.setConditions(Arrays.asList(basicCondition));
    final Collection<String> staticWSSqlQueryDns = workingSetResult.getStaticWSSqlQueryDns();
    // SQL gets the rewritten condition when there is no DN list or the list exceeds the limit.
    // Otherwise SQL filters by DN.
    if (staticWSSqlQueryDns == null || (staticWSSqlQueryDns.size() > associationLimit)) {
      cpr.getSqlQuerySFVs().add(staticWSSFV);
    } else {
      // Adds an empty-string entry to the working set's own collection when it is empty, so the DN
      // list is never empty.
      handleEmptyCollection(staticWSSqlQueryDns);
      final SimpleFilterValue dnsSFV = createDnsSFV(staticWSSqlQueryDns);
      cpr.getSqlQuerySFVs().add(dnsSFV);
    }
    // Polling always uses the rewritten condition, whichever form SQL got.
    cpr.getPollingQuerySFVs().add(staticWSSFV);
    // Registers the current thread under WORKING_SET in the temporary filter monitor cache.
    monitorThreadId();
    LOGGER.exiting(CLASS_NAME, "processStaticWS", staticWSSFV);
  }

  /**
   * Handle empty collection.
   *
   * @param staticWSSqlQueryDns the static ws sql query dns
   */
  private void handleEmptyCollection(final Collection<String> staticWSSqlQueryDns) {
    if (staticWSSqlQueryDns.isEmpty()) {
      staticWSSqlQueryDns.add("");
    }
  }

  /**
   * Creates the dns sfv.
   *
   * @param staticWSSqlQueryDns the static ws sql query dns
   * @return the simple filter value
   * @throws AgentException the agent exception
   */
  SimpleFilterValue createDnsSFV(final Collection<String> staticWSSqlQueryDns)
      throws AgentException {
    return ConditionUtility.createDNsListConditionSFV(staticWSSqlQueryDns.toArray());
  }

  /**
   * Monitror thread id.
   */
  private void monitorThreadId() {
    final long threadId = Thread.currentThread().getId();
    LOGGER.log(Level.FINE, "Thread id being monitored: {0} ", threadId);
    FilterMonitorTempCache.register(threadId, getType());
  }

  /**
   * Creates the relational condition.
   *
   * @param orgWSRC the org ws rc
   * @param staticWSSFV the static ws sfv
   * @return the basic condition
   * @throws AgentException the agent exception
   */
  private BasicCondition createRelationalCondition(final RelationalCondition orgWSRC,
      final SimpleFilterValue staticWSSFV) throws AgentException {
    BasicCondition newWSCondition;
    final String operatorByName = orgWSRC.getOperatorByName();
    // A single equal value becomes a one-element list, so it can use collection-in.
    if (OperatorMetaData.equalIgnoreCase.value().equals(operatorByName)) {
      newWSCondition = createListCondition(staticWSSFV, orgWSRC.getAttributeKey(), operatorByName,
          new Object[]{orgWSRC.getValue()});
    } else if (OperatorMetaData.likeIgnoreCase.value().equals(operatorByName)) {
      // Like stays relational, with its operator mapped to collection-in-like.
      final RelationalCondition newWSRC = staticWSSFV.makeRelationalCondition();
      newWSRC.setAttributeKey(orgWSRC.getAttributeKey());
      newWSRC.setOperatorByName(operatorMappings.get(operatorByName));
      newWSRC.setValue(orgWSRC.getValue());
      newWSRC.setSource(staticWSSFV);
      newWSCondition = newWSRC;
    } else {
      // Only equal and like in ignore-case form are accepted; other operators are rejected.
      LOGGER.log(Level.SEVERE, "Unsupported operator: {0}", operatorByName);
      throw new AgentException("Unsupported operator: " + operatorByName);
    }
    return newWSCondition;
  }

  /**
   * Creates the list condition.
   *
   * @param orgWSLC the org ws lc
   * @param staticWSSFV the static ws sfv
   * @return the basic condition
   */
  private BasicCondition createListCondition(final ListCondition orgWSLC,
      final SimpleFilterValue staticWSSFV) {
    return createListCondition(staticWSSFV, orgWSLC.getAttributeKey(),
        orgWSLC.getOperatorByName(), orgWSLC.getValues());
  }

  /**
   * Creates the list condition.
   *
   * @param staticWSSFV the static ws sfv
   * @param dbAttributeKey the db attribute key
   * @param operatorByName the operator by name
   * @param values the values
   * @return the basic condition
   */
  private BasicCondition createListCondition(final SimpleFilterValue staticWSSFV,
      final DbAttributeKey dbAttributeKey, final String operatorByName, final Object[] values) {
    final ListCondition newWSLC = staticWSSFV.makeListCondition();
    newWSLC.setAttributeKey(dbAttributeKey);
    newWSLC.setOperatorByName(operatorMappings.get(operatorByName));
    newWSLC.setValues(values);
    newWSLC.setSource(staticWSSFV);
    return newWSLC;
  }

  /**
   * Gets the type.
   *
   * @return the type
   */
  private AttributeType getType() {
    return AttributeType.WORKING_SET;
  }
}
