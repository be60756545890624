/*
 * Turns alarm queries into database-backed iterators and counts. queryAlarmList checks and
 * preprocesses query values, splitting key queries into chunks no longer than the configured key
 * limit and stamping result classes into filter trees. querySingleAlarmList then picks an SQL
 * statement generator and serializer for each query type and asks the configured iterator factory
 * for a sliced, local or cached iterator; several iterators are merged into one composite. Two
 * static tables built at class load map attribute names to database columns. Other entry points
 * count active alarms by severity, count one query type's matches, read pipe status and build a
 * timestamp.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desfis.fisdba.FilterGenerator;
import com.nokia.oss.desfis.fisdba.ResultSelector;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.OrderedQueryValue;
import com.nokia.oss.fms.alairp.PreferredIterator;
import com.nokia.oss.fms.alairp.QueryByKeysValue;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.fms.alairp.QueryCorrelationDetailsByKeyValue;
import com.nokia.oss.fms.alairp.QuerySelectIteratorValue;
import com.nokia.oss.fms.fmsdba.CompositeAlarmValueIteratorImpl;
import com.nokia.oss.fms.fmsdba.CorrelationDetailsQueryGenerator;
import com.nokia.oss.fms.fmsdba.CountQueryGenerator;
import com.nokia.oss.fms.fmsdba.IteratorAlarmQueryGenerator;
import com.nokia.oss.fms.fmsdba.IteratorQueryByAlarmKeysGenerator;
import com.nokia.oss.fms.fmsdba.NokiaAlarmCountsValueImpl;
import com.nokia.oss.fms.fmsdba.NokiaAlarmPipeSerializer;
import com.nokia.oss.fms.fmsdba.NokiaAlarmValueImpl;
import com.nokia.oss.fms.fmsdba.NokiaAlarmValueSerializer;
import com.nokia.oss.fms.fmsdba.QueryActiveAlarmCountGenerator;
import com.nokia.oss.fms.fmsdba.QueryAlarmPipeGenerator;
import com.nokia.oss.fms.fmsdba.filters.FilterValueDivider;
import com.nokia.oss.fms.fmsdba.model.FilterInfo;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.DBGeneralAccessIF;
import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsrep.KeyFactoryImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmCounts;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmValueIterator;
import javax.sql.DataSource;

/**
 * Holds the configuration bean passed in at construction and a lazily fetched repository. The two
 * static tables are built once per class load and are only read afterwards, so all instances share
 * them.
 */
public class MonitorBeanQueryDelegate {
    private static final String NAMING_EXCEPTION = "NamingException: ";
    private static final String CLASS_NAME = MonitorBeanQueryDelegate.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(MonitorBeanQueryDelegate.class.getName());
    private static final String LOG_ENTERED = ">>> METHOD ENTERED";
    private static final String LOG_RETURNING = "<<< LEAVING METHOD ; returning value ";
    private static final String LOG_LEAVING = "<<< LEAVING METHOD";
    public static final String LOG_EXCEPTION = "XXX THROWING EXCEPTION; ";
    public static final String LOG_ILL_ARG_EXC = "XXX THROWING EXCEPTION; IllegalArgumentException: ";
    public static final String LOG_EJB_EXC = "XXX THROWING EXCEPTION; EJBException: ";

    /**
     * Source of the key-split limit, the repository, the iterator factory and the data source.
     * None of these is cached here except the repository.
     */
    private ConfigurationLocal myConfigBean;

    /**
     * Null until getRepository first runs, which fills it from the configuration bean and reuses
     * it on later calls.
     */
    private Repository repository;

    /**
     * Maps each attribute name to one of three value shapes: a single DbAttributeKey, an array of
     * DbAttributeKey for attributes spread over several columns, or an array of
     * ResultSelector.AttributeInfo for columns read under an alias. createResultSelector branches
     * on these shapes.
     */
    private static Map ossjToMetadata = initRequiredAttributes();

    /**
     * Must be declared after ossjToMetadata, because static initializers run in textual order and
     * initAlarmAttributes reads that map. With the two declarations swapped, the map would still
     * be null when this initializer runs.
     */
    private static String[] mappableAlarmAttribute = initAlarmAttributes();

    /**
     * Every entry points into the "MONFMC_Alarm" entity class under one of its aspects. The map is
     * rebuilt from scratch on each call, and the class's static initializer stores the result.
     */
    protected static Map initRequiredAttributes() {
        Map attributesMap = new HashMap();

        KeyFactory keyFactory = new KeyFactoryImpl();
        attributesMap.put("ackTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect", "ackTime"));
        attributesMap.put("ackUserId",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "ackUserId"));
        attributesMap.put("additionalText",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "additionalText"));
        attributesMap.put("alarmAckStatus",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "alarmAckStatus"));
        attributesMap.put("alarmClearStatus",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "alarmClearStatus"));
        attributesMap.put("alarmClearedTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "alarmClearedTime"));
        attributesMap.put("alarmType",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect", "alarmType"));
        attributesMap.put("clearedUserId",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "clearedUserId"));
        // managedEntityKey has no column of its own, so requesting it selects these five columns:
        // sender GID, raised time, notification id, alarm number and sender DN.
        attributesMap.put("managedEntityKey",
                          new DbAttributeKey[]{keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm",
                                                                                         "MONFMC_SenderAspect",
                                                                                         "senderGID"),
                                                       keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm",
                                                                                                 "MONFMC_MonitoringAspect",
                                                                                                 "alarmRaisedTime"),
                                                       keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm",
                                                                                                 "MONFMC_AlarmBaseAspect",
                                                                                                 "notificationId"),
                                                       keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm",
                                                                                                 "MONFMC_AlarmBaseAspect",
                                                                                                 "alarmNumber"),
                                                       keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm",
                                                                                                 "MONFMC_SenderAspect",
                                                                                                 "senderDN")
                                               });
        attributesMap.put("alarmRaisedTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "alarmRaisedTime"));
        attributesMap.put("notificationId",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "notificationId"));
        attributesMap.put("perceivedSeverity",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "perceivedSeverity"));
        attributesMap.put("probableCause",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "probableCause"));
        // systemDN reads the same senderDN column that also appears as the last part of
        // managedEntityKey.
        attributesMap.put("systemDN",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_SenderAspect", "senderDN"));
        attributesMap.put("alarmAdditionalInfo",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "alarmAdditionalInfo"));
        attributesMap.put("additionalText5",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "additionalText5"));
        attributesMap.put("additionalText6",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "additionalText6"));
        attributesMap.put("additionalText7",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "additionalText7"));
        attributesMap.put("alarmInsertionTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "alarmInsertionTime"));
        attributesMap.put("distinguishedName",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_BasicObjectAspect",
                                                                "distinguishedName"));
        attributesMap.put("globalId",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_BasicObjectAspect", "globalId"));
        attributesMap.put("notesIndicator",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "NotesIndicatorAspect",
                                                                "notesIndicator"));
        attributesMap.put("controllingObjectGID",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_SenderAspect",
                                                                "controllingObjectGID"));
        attributesMap.put("diagnosticInfo",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "diagnosticInfo"));
        attributesMap.put("extraText",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect", "extraText"));
        attributesMap.put("filterStatus",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "filterStatus"));
        // sender is the only entry stored as AttributeInfo, which selects the senderGID column
        // under the name "NE_GID".
        attributesMap.put("sender",
                          new ResultSelector.AttributeInfo[]{new ResultSelector.AttributeInfo(keyFactory.makeDbAttributeKeyFromName(
                                                                                                  "MONFMC_Alarm",
                                                                                                  "MONFMC_SenderAspect",
                                                                                                  "senderGID"),
                                                                                                      "NE_GID")
                                                                                                      });
        attributesMap.put("userAdditionalInfo",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "userAdditionalInfo"));
        attributesMap.put("correlatingAlarm",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "correlatingAlarm"));
        attributesMap.put("hiddenAlarm",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "hiddenAlarm"));
        attributesMap.put("internalAlarm",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "internalAlarm"));
        attributesMap.put("originalSeverity",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "originalSeverity"));
        attributesMap.put("severity",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect", "severity"));
        attributesMap.put("instanceCounter",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "instanceCounter"));
        attributesMap.put("consecNumber",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect",
                                                                "consecNumber"));
        attributesMap.put("originAlarmTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "originAlarmTime"));
        attributesMap.put("originEventTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "originEventTime"));
        attributesMap.put("originAckUnackTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "originAckUnackTime"));
        attributesMap.put("originCancelTime",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect",
                                                                "originCancelTime"));
        attributesMap.put("relatedDNS",
                          keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_MonitoringAspect", "relatedDNS"));

        return attributesMap;
    }

    /**
     * Builds the default attribute list used when a caller asks for all attributes. It takes every
     * name the alarm value implementation reports, keeps only names that ossjToMetadata can map,
     * and sorts the rest alphabetically.
     */
    private static String[] initAlarmAttributes() {

        NokiaAlarmValue nav = new NokiaAlarmValueImpl();
        LinkedList attributeNames = new LinkedList(Arrays.asList(nav.getAttributeNames()));

        Iterator iter = attributeNames.iterator();
        while (iter.hasNext()) {
            String attrName = (String) iter.next();
            // Names with no database mapping are dropped here, so the default column list never
            // contains an attribute that createResultSelector cannot look up.
            if (!ossjToMetadata.containsKey(attrName)) {
                iter.remove();
            }
        }

        String[] attributes = (String[]) attributeNames.toArray(new String[attributeNames.size()]);
        // Sorted so the default list has the same order as caller-supplied lists, which
        // createResultSelector also sorts.
        Arrays.sort(attributes);
        return attributes;
    }

    /**
     * The configuration bean is only stored here; it is first used when a query method runs.
     */
    public MonitorBeanQueryDelegate(ConfigurationLocal configBean) {
        myConfigBean = configBean;
    }

    /**
     * Checks one query before it is executed and logs each rejection before throwing it. Key
     * queries must carry a populated, non-empty key array with no null elements, and every element
     * must be the alarm key implementation class. Ordered queries must set ordering criteria and
     * ordering direction together or not at all.
     */
    protected void checkQueryValue(NamedQueryValue query) throws OssIllegalArgumentException {

        LOGGER.log(Level.FINEST, ">>> METHOD ENTERED " + CLASS_NAME + " checkQueryValue ");

        if (query == null) {
            String msg = "Parameter 'query' may not be null!";
            OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
            LOGGER.log(Level.MINOR, LOG_EXCEPTION + iae.getMessage(), iae);
            throw iae;
        }

        // querySingleAlarmList runs this check on each query produced by preprocessQuery, so by
        // this point a key query is one chunk of at most the configured limit.
        if (query instanceof QueryByKeysValue) {

            if (query.isPopulated("alarmKeys")) {
                AlarmKey[] alarmKeys = ((QueryByKeysValue) query).getAlarmKeys();

                // check for zero-length array and null array
                if (alarmKeys == null) {
                    String msg = "alarmKeys may not be null";
                    OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
                    LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + iae.getMessage(), iae);
                    throw iae;
                } else if (alarmKeys.length == 0) {
                    String msg = "alarmKeys may not be of length zero, at least one key has to be provided";
                    OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
                    LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + iae.getMessage(), iae);
                    throw iae;
                }

                // check for null elements in array and check type
                for (int i = 0; i < alarmKeys.length; i++) {
                    // Checks every element, unlike preprocessQueryByKey, which only looks at the
                    // first key of each chunk.
                    if (alarmKeys[i] == null || !(alarmKeys[i] instanceof NokiaAlarmKey)) {
                        String msg = "alarm key at index " + i + " is either null or not an NokiaAlarmKey!";
                        OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
                        LOGGER.log(Level.MINOR, LOG_EXCEPTION + iae.getMessage(), iae);
                        throw iae;
                    }
                }
            } else {
                String msg = "alarmKeys have to be populated";
                OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
                LOGGER.log(Level.MINOR, LOG_EXCEPTION + iae.getMessage(), iae);
                throw iae;
            }
        }

        if (query instanceof OrderedQueryValue) {
            OrderedQueryValue oqv = (OrderedQueryValue) query;
            // Fails when exactly one of the two is populated. For example, criteria set and
            // direction unset gives true != false, so an exception is thrown; both set or both
            // unset passes.
            if (oqv.isPopulated("orderingCriteria") != oqv.isPopulated("orderingDirection")) {
                String msg =
                        "If either orderingCriteroa or orderingDirection is set,the other attribute has to be set as well!";
                OssIllegalArgumentException iae = new OssIllegalArgumentException(msg);
                LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + iae.getMessage(), iae);
                throw iae;
            }
        }
        LOGGER.log(Level.FINEST, LOG_LEAVING + " " + CLASS_NAME + " checkQueryValue");
    }

    /**
     * Preprocesses a query before it is executed. This method does several things.
     * 1. It splits QueryByAlarmKeysValues into several if their size of their key arrays
     *    is longer than a configurable limit.
     * 2. It checkes QueryByFilterValues for invalid contents
     * 3. It populates filter's 'resultClass' and the values of join conditions with the required values.
     *
     *
     * @param queries queries to preprocess
     * @param attributes requested attributes of the alarm value objects
     *
     * @return preprocessed queries the original queries are removed and only split versions are added.
     *
     * @throws OssIllegalArgumentException if some parameter check fails
     */
    private NamedQueryValue[] preprocessQuery(NamedQueryValue[] queries,
                                              String[] attributes) throws OssIllegalArgumentException {

        // the array list is allocated with the same size as the original array
        // though it will usually contain more elements
        // (the additional amount will depend on the queries' fan-out)
        List queryList = new ArrayList(queries.length);

        // Read once per call and applied to every key query in the batch.
        int keyLimit = myConfigBean.getKeyQueryLimit();

        // iterate over all queries:
        for (int i = 0; i < queries.length; i++) {
            NamedQueryValue query = queries[i];

            // perform query-specific steps:
            if (query instanceof QueryByKeysValue) {
                QueryByKeysValue keyQuery = (QueryByKeysValue) query;
                preprocessQueryByKey(queryList, keyLimit, keyQuery);
            } else if (query instanceof QueryByFilterValue) {
                QueryByFilterValue filterQuery = (QueryByFilterValue) query;
                preprocessQueryByFilter(queryList, filterQuery);
            } else {
                // Any other query type is passed through unchanged; querySingleAlarmList later
                // rejects types it cannot handle.
                queryList.add(query);
            }
        }

        return (NamedQueryValue[]) queryList.toArray(new NamedQueryValue[queryList.size()]);
    }

    private void preprocessQueryByFilter(List queryList,
                                         QueryByFilterValue filterQuery) throws OssIllegalArgumentException {
        // The filter must be both marked as populated and non-null. Either gap throws before
        // anything in the filter tree is changed.
        if (filterQuery.isPopulated("filter") && filterQuery.getFilter() != null) {
            FilterValue filter = filterQuery.getFilter();
            populateResultClass(filter);
            queryList.add(filterQuery);
        } else {
            String msg = "The filter query does not contain a filter value!";


            LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
            throw new OssIllegalArgumentException(msg);
        }
    }

    /**
     * A null filter is skipped without error, which createFilterInfo relies on when one half of a
     * divided filter is absent. Otherwise the filter's result class is looked up in the repository
     * and must be named "MONFMC_Alarm". After that check, the same key is copied down the filter
     * tree.
     */
    private void populateResultClass(FilterValue filter) throws OssIllegalArgumentException {
        if (filter != null) {
            if (!filter.isPopulated("resultClassKey") || filter.getResultClassKey() == null) {
                String msg = "The filter does not contain a result class!";


                LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
                throw new OssIllegalArgumentException(msg);
            }
            // The name check needs the entity class itself, not just its key, so the repository is
            // consulted first.
            EntityClass resultClass = getRepository().getEntityClassByKey(filter.getResultClassKey());
            if (!"MONFMC_Alarm".equals(resultClass.getName())) {
                String msg = "The result class for the filter must be \"MONFMC_Alarm\"!";
                LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
                throw new OssIllegalArgumentException(msg);
            }

            // if the filter is invalid an exception will be thrown
            EntityClassKey key = filter.getResultClassKey();
            setResultClass(filter, key);
        }
    }

    /**
     * Fetches the repository from the configuration bean on first use and keeps it for the life of
     * this instance.
     */
    Repository getRepository() {

        if (repository == null) {
            repository = myConfigBean.getRepository();
        }
        return repository;
    }


    /**
     * Chooses the tree walk by runtime type. Any filter that is not composite is cast to
     * SimpleFilterValue, and the key is dropped at that point because simple filters take their
     * class from join relationships.
     */
    private void setResultClass(FilterValue filter, EntityClassKey key) {
        if (filter instanceof CompositeFilterValue) {
            setResultClass((CompositeFilterValue) filter, key);
        } else {
            setResultClass((SimpleFilterValue) filter); // key should not be required for the lowest level filter
        }
    }


    /**
     * Children with no resultClassKey inherit the parent's key, and children that already have one
     * keep it. The recursion then passes on the parent's key, not the child's own, so lower levels
     * always see the key that came from above.
     */
    private void setResultClass(CompositeFilterValue filter, EntityClassKey key) {

        FilterValue[] children = filter.getChildren();
        for (int i = 0; i < children.length; i++) {
            FilterValue value = children[i];
            if (!value.isPopulated("resultClassKey")) {
                value.setResultClassKey(key);
            }
            setResultClass(value, key);
        }
    }


    /**
     * Each join partner filters a different entity, so its default key is the target class of the
     * join relationship, looked up in the repository, not the alarm class. That key is then pushed
     * into the partner's subtree. Simple filters without joinConditions are left unchanged.
     */
    private void setResultClass(SimpleFilterValue filter) {
        if (filter.isPopulated("joinConditions")) {
            List joins = filter.getJoinConditions();
            Iterator iter = joins.iterator();
            while (iter.hasNext()) {
                JoinCondition element = (JoinCondition) iter.next();
                FilterValue partner = element.getPartner();
                RelationshipKey rKey = element.getRelationshipKey();
                EntityClassKey key = getRepository().getRelationshipByKey(rKey).getTo().getKey();
                if (!partner.isPopulated("resultClassKey")) {
                    partner.setResultClassKey(key);
                }
                setResultClass(partner, key);
            }
        }
    }


    /**
     * Rejects a key query that is missing keys, has a null key array or has an empty one. The
     * remaining keys are split into consecutive chunks of at most keyLimit, and each chunk becomes
     * a new query appended to queryList.
     */
    private void preprocessQueryByKey(List queryList, int keyLimit,
                                      QueryByKeysValue keyQuery) throws OssIllegalArgumentException {
        try {
            if (!keyQuery.isPopulated("alarmKeys")) {
                String msg = "The query contained no keys!";
                LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
                throw new OssIllegalArgumentException(msg);
            } else if (keyQuery.getAlarmKeys() == null) {
                String msg = "The query contained 'null' as value for the key array";
                LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
                throw new OssIllegalArgumentException(msg);
            } else if (keyQuery.getAlarmKeys().length == 0) {
                String msg = "The query contained a zero-length array of alarm keys";
                LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
                throw new OssIllegalArgumentException(msg);
            }

            // The clone is emptied so it can act as a template: each chunk query starts from this
            // blank copy, and only its alarmKeys are set.
            QueryByKeysValue keyQueryTemplate = (QueryByKeysValue) keyQuery.clone();
            keyQueryTemplate.unpopulateAllAttributes();
            AlarmKey[] keys = keyQuery.getAlarmKeys();
            // Walks chunk start positions. With 250 keys and keyLimit 100, j takes the values 0,
            // 100 and 200, giving chunks of 100, 100 and 50 keys.
            for (int j = 0; j < keys.length; j += keyLimit) {
                // Only the first key of each chunk is checked for null here; checkQueryValue later
                // checks every element of each chunk.
                if (keys[j] == null) {
                    String msg = "The query contained null at position " + j + " in alarm keys array";
                    LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
                    throw new OssIllegalArgumentException(msg);
                }
                QueryByKeysValue newQuery = (QueryByKeysValue) keyQueryTemplate.clone();
                // The last chunk is shorter when the key count is not a multiple of the limit: for
                // j = 200 with 250 keys, min(100, 50) = 50.
                int keysToCopy = Math.min(keyLimit, keys.length - j);
                AlarmKey[] keySubset = new AlarmKey[keysToCopy];
                System.arraycopy(keys, j, keySubset, 0, keysToCopy);
                newQuery.setAlarmKeys(keySubset);
                queryList.add(newQuery);
            }
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, including OssIllegalArgumentException and
            // any checked exception from clone, without wrapping it and without this method
            // declaring it.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Rejects a null query array, then preprocesses the queries and builds one iterator per
     * resulting query. A single iterator is returned as is, and any other count, including zero,
     * is wrapped in a composite iterator.
     */
    public AlarmValueIterator queryAlarmList(NamedQueryValue[] queries,
                                             String[] attributes) throws OssIllegalArgumentException {

        NamedQueryValue[] localQueries = queries;
        LOGGER.log(Level.FINE, LOG_ENTERED + " " + CLASS_NAME + " queryAlarmList");
        if (localQueries == null) {
            String msg = "Parameter 'queries' may not be null!";
            LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
            throw new OssIllegalArgumentException();
        }


        LOGGER.log(Level.FINE, "Going to preprocessQuery");
        // Preprocessing can return more queries than were passed in, so the iterator array is
        // sized from its result.
        localQueries = preprocessQuery(localQueries, attributes);

        AlarmValueIterator[] iterators = new AlarmValueIterator[localQueries.length];

        // executes preprocessed queries and creates iterators.
        boolean success = false;
        try {
            for (int i = 0; i < localQueries.length; i++) {
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "Query value #" + i + " will be executed");
                }
                LOGGER.log(Level.FINE, "Going to querySingleAlarmList");
                iterators[i] = querySingleAlarmList(localQueries[i], attributes);
            }
            // Set only after every iterator is created. Any exception thrown earlier leaves it
            // false, and the finally block then releases what was already built.
            success = true;
        } catch (IllegalArgumentException iae) {
            LOGGER.log(Level.CRITICAL, LOG_ILL_ARG_EXC + iae.getMessage());
            Exception oiae = new OssIllegalArgumentException(iae.getMessage());
            oiae.initCause(iae);
            throw (OssIllegalArgumentException) oiae;
        } finally {
            // Removes each iterator created before the failure. Slots not yet reached are still
            // null and are skipped, and a failed removal is only logged so the original exception
            // still propagates.
            if (!success) {
                LOGGER.log(Level.FINE,
                           "An error occured while queries were executed. Already fetched results will be released.");
                for (int i = 0; i < localQueries.length; i++) {
                    if (iterators[i] != null) {
                        try {
                            iterators[i].remove();
                        } catch (RemoteException e) {
                            LOGGER.log(Level.CRITICAL,
                                       LOG_EJB_EXC + "Iterator (" + i + ") resources could not be released.\n" +
                                       e.getMessage());
                        } catch (RemoveException e) {
                            LOGGER.log(Level.CRITICAL,
                                       LOG_EJB_EXC + "Iterator (" + i + ") resources could not be released.\n" +
                                       e.getMessage());
                        }
                    }
                }
            }
        }
        // With exactly one query after preprocessing, the iterator is returned without a composite
        // wrapper.
        Object o = (iterators.length == 1) ? iterators[0] : new CompositeAlarmValueIteratorImpl(iterators);
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINE, LOG_RETURNING + o.toString());
        }
        return (AlarmValueIterator) o;
    }


    /**
     * Wraps the single query in an array, so it goes through the same checks, key splitting and
     * filter preprocessing as queryAlarmList.
     */
    public ManagedEntityValueIterator queryManagedEntities(NamedQueryValue query,
                                                           String[] attributeNames) throws OssIllegalArgumentException {
        LOGGER.log(Level.FINE, CLASS_NAME + " queryManagedEntities called");
        return queryAlarmList(new NamedQueryValue[]{query}, attributeNames);
    }


    /**
     * Runs one preprocessed query. It validates the query and the attribute list, picks a
     * statement generator and filter info by query type, builds the alarm value serializer,
     * chooses the iterator kind and asks the iterator factory to build it. An empty attributes
     * array means all attributes, while a null array or a null element is rejected.
     */
    protected AlarmValueIterator querySingleAlarmList(NamedQueryValue query,
                                                      String[] attributes) throws OssIllegalArgumentException {
        String[] localAttributes = attributes;
        LOGGER.log(Level.FINE, LOG_ENTERED + " " + " querySingleAlarmList ");
        // Rejects a null query before the type checks below call query.getClass().
        checkQueryValue(query);
        if (localAttributes == null) {
            String msg =
                "Parameter 'attributes' may not be null! If you want to have all attributes populated, pass empty array";
            LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
            throw new OssIllegalArgumentException(msg);
        } else {
            for (int i = 0; i < localAttributes.length; i++) {
                if (localAttributes[i] == null) {
                    String msg = "Elements in 'attributes' may not be null! Element at position " + i + " was null!";
                    LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
                    throw new OssIllegalArgumentException();
                }
            }
        }

        SQLStatementGenerator generator = null;
        LOGGER.log(Level.FINEST, "StatementGenerator will be created");
        LOGGER.log(Level.FINE, "Query is of type " + query.getClass());
        FilterInfo filterInfo = new FilterInfo();

        // The checks run in this order, and the first matching type decides both the generator and
        // whether filter info is built. Key and correlation queries keep the empty FilterInfo
        // created above.
        if (query instanceof QueryByKeysValue) {
            generator = new IteratorQueryByAlarmKeysGenerator((QueryByKeysValue) query);
        } else if (query instanceof QueryByMoreAttributesValue) {
            generator = new IteratorAlarmQueryGenerator(query);
            // Only this branch and the filter branch replace the default FilterInfo, which
            // createNokiaAlarmValueSerializer receives below.
            filterInfo = FilterInfoCreator.createFilterInfo((QueryByMoreAttributesValue) query);
        } else if (query instanceof QueryCorrelationDetailsByKeyValue) {

            // The row limit from the query is passed to the generator unchanged.
            long rownum = ((QueryCorrelationDetailsByKeyValue) query).getRownum();
            generator = createCorrelationDetailQueryGenerator(query, rownum);
        } else if (query instanceof QueryByFilterValue) {
            LOGGER.log(Level.FINE, "inside Query by  Filter  Value");
            QueryByFilterValue filterQuery = (QueryByFilterValue) query;
            // Must run before createGenerator, which reads the divided filters from this filter
            // info.
            filterInfo = createFilterInfo(filterQuery);

            // createGenerator sorts localAttributes in place through createResultSelector, so the
            // serializer and iterator below receive the sorted list.
            generator = createGenerator(localAttributes, filterInfo, filterQuery);

        } else {
            String msg =
                "Query type " + query.getClass().getName() + " is not supported. Find out about supported querie types by calling getQueryTypes()";
            LOGGER.log(Level.MINOR, LOG_ILL_ARG_EXC + msg);
            throw new OssIllegalArgumentException();
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.log(Level.FINER, "Created StatementGenerator: " + generator);
        }

        SQLResultSetSerializer serializer = null;

        // Built from the same attribute array and filter info as the generator, so the serializer
        // sees the same attribute order.
        NokiaAlarmValueSerializer serializer1 = createNokiaAlarmValueSerializer(localAttributes, filterInfo);

        // 1 = local iterator, 2 = cached iterator, 3 = sliced iterator
        int preferredIterator = PreferredIterator.SLICED;
        // Sliced is the default. Select-iterator queries may override it with their int value.
        if (query instanceof QuerySelectIteratorValue) {
            QuerySelectIteratorValue qv = (QuerySelectIteratorValue) query;
            if (qv.isPopulated("preferredIterator")) {
                preferredIterator = qv.getPreferredIterator();
            }
        } else if (query instanceof QueryByFilterValue) {
            QueryByFilterValue qbfv = (QueryByFilterValue) query;
            if (qbfv.isPopulated("preferredIterator")) {
                // The filter query holds the choice as an object whose value() gives the int code;
                // it is also stored in filterInfo so the two agree.
                preferredIterator = qbfv.getPreferredIterator().value();
                filterInfo.setPreferredIterator(preferredIterator);
            } else {
                // When the filter query does not set a preference, the one recorded in filterInfo
                // is used, replacing the sliced default.
                preferredIterator = filterInfo.getPreferredIterator();
            }
        } else if (query instanceof QueryByKeysValue || query instanceof QueryCorrelationDetailsByKeyValue) {
            // Key and correlation-detail queries always get a local iterator, whatever the default
            // is.
            preferredIterator = PreferredIterator.LOCAL;
        }

        AlarmValueIterator iterator = null;
        LOGGER.log(Level.FINER, "Preferred iterator: {0}", preferredIterator);
        LOGGER.log(Level.FINEST, "Iterator factory will be created");

        IteratorFactory iteratorFactory;
        try {
            iteratorFactory = myConfigBean.getIteratorFactory();
            LOGGER.log(Level.FINER, "Created iterator factory: " + iteratorFactory);
        } catch (NamingException e) {
            LOGGER.log(Level.CRITICAL, LOG_EXCEPTION + NAMING_EXCEPTION + e.getMessage());
            throw new EJBException(e);
        }

        LOGGER.log(Level.FINEST, "Iterator Factory will now create the Iterator");

        try {
            switch (preferredIterator) {
                case PreferredIterator.SLICED:
                    LOGGER.log(Level.FINE, "Going to create Sliced Iterator");
                    iterator = (AlarmValueIterator) iteratorFactory.makeSlicedIterator(generator,
                                                                                          (SQLResultSetSerializer) serializer1,
                                                                                          localAttributes);
                    break;
                case PreferredIterator.LOCAL:
                    LOGGER.log(Level.FINE, "Going to create Local Iterator");
                    iterator = (AlarmValueIterator) iteratorFactory.makeLocalIterator(generator,
                                                                                            (SQLResultSetSerializer) serializer1,
                                                                                            localAttributes);
                    break;
                case PreferredIterator.CACHED:
                    LOGGER.log(Level.FINE, "Going to create Cached Iterator");
                    iterator = (AlarmValueIterator) iteratorFactory.makeCachedIterator(generator,
                                                                                             (SQLResultSetSerializer) serializer1,
                                                                                             localAttributes);
                    LOGGER.log(Level.FINE, "Created Cached Iterator");
                    break;
                // A code other than the three listed leaves iterator null, and null is then
                // returned.
                default:
                    break;
            }
            LOGGER.log(Level.FINE, "Going to do post process Correlation Query");

        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.CRITICAL, " Exception Occured ", e);
            // The framework exception wraps the real failure. Argument errors are rethrown as
            // their original type, and any other cause is wrapped in EJBException.
            Exception cause = e.getCausedByException();
            if (cause instanceof IllegalArgumentException) {
                LOGGER.log(Level.CRITICAL, LOG_ILL_ARG_EXC + e.getMessage());
                throw (IllegalArgumentException) cause;
            } else if (cause instanceof OssIllegalArgumentException) {

                LOGGER.log(Level.CRITICAL, LOG_ILL_ARG_EXC + e.getMessage());
                throw (OssIllegalArgumentException) cause;
            } else {
                LOGGER.log(Level.CRITICAL, LOG_EJB_EXC + e.getMessage());
                throw new EJBException(e);
            }
        }
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINE, LOG_RETURNING + iterator);
        }
        return iterator;
    }

    /**
     * Splits the query's filter into a part on alarm attributes and a part on other attributes.
     * Both parts get their result class checked and filled in, and the result is then updated from
     * the query's own settings.
     */
    private FilterInfo createFilterInfo(QueryByFilterValue queryByFilterValue) throws OssIllegalArgumentException {
        FilterValueDivider filterValueDivider = new FilterValueDivider();
        FilterValueDivider.FilterDivisionResult result = filterValueDivider.divide(queryByFilterValue.getFilter());

        FilterInfo filterInfo = FilterInfoCreator.createFilterInfo(result);
        // Either part may be null when the filter has no conditions of that kind;
        // populateResultClass skips a null filter.
        populateResultClass(filterInfo.getAlarmAttributeFilter());
        populateResultClass(filterInfo.getNonAlarmAttributeFilter());

        // Runs after the result classes are set, so the update sees filters that are already
        // populated.
        FilterInfoCreator.updateFilterInfo(filterInfo, queryByFilterValue);

        return filterInfo;
    }

    /**
     * The alarm-attribute filter is preferred. Only when it is absent are the compound children of
     * the non-alarm filter used, which requires that filter to be composite. If both parts are
     * null, the generator gets a null filter.
     */
    private FilterGenerator createGenerator(String[] localAttributes, FilterInfo filterInfo,
                                              QueryByFilterValue queryByFilterValue) {
        FilterValue filterValue = null;

        if (filterInfo.getAlarmAttributeFilter() != null) {
            filterValue = filterInfo.getAlarmAttributeFilter();
        } else if (filterInfo.getNonAlarmAttributeFilter() != null) {
            filterValue = ((CompositeFilterValue) filterInfo.getNonAlarmAttributeFilter()).getCompoundChildren();
        }

        long rownum = queryByFilterValue.getRownum();

        ResultSelector rs = createResultSelector(localAttributes, getRepository());
        FilterGenerator filterGenerator = null;
        // A positive rownum selects the row-limited constructor; zero or a negative value means no
        // limit.
        if (rownum > 0) {
            filterGenerator = new FilterGenerator(filterValue, rs, rownum);
        } else {
            filterGenerator = new FilterGenerator(filterValue, rs);
        }
        return filterGenerator;
    }

    /**
     * Protected, so a subclass can supply a different serializer.
     */
    protected NokiaAlarmValueSerializer createNokiaAlarmValueSerializer(String[] localAttributes,
                                                                          FilterInfo filterInfo) {
        return new NokiaAlarmValueSerializer(localAttributes, filterInfo);
    }


    /**
     * Casts the query, so it may only be called with a correlation-details query, as
     * querySingleAlarmList does.
     */
    protected CorrelationDetailsQueryGenerator createCorrelationDetailQueryGenerator(NamedQueryValue query,
                                                                                     long rownum) {

        return new CorrelationDetailsQueryGenerator((QueryCorrelationDetailsByKeyValue) query, rownum);
    }

    /**
     * Builds the column list for a filter query on the "MONFMC_Alarm" class, aliased "A". The
     * lastUpdateVersionNumber column is always added first. Each requested name is then looked up
     * in ossjToMetadata and expanded by its value shape. With {"perceivedSeverity",
     * "managedEntityKey"}, sorting gives managedEntityKey first, so the columns are
     * lastUpdateVersionNumber, the five managedEntityKey columns and then perceivedSeverity.
     */
    private ResultSelector createResultSelector(String[] attributes, Repository repository) {
        String[] localAttributes = attributes;
        KeyFactory keyFactory = repository.getKeyFactory();
        ResultSelector rs =
            new ResultSelector(repository.getEntityClassByName("MONFMC_Alarm").getKey(),
                               "A");
        rs.setRepository(repository);
        // Sorts in place, and localAttributes is the caller's array, so the attributes array comes
        // back reordered. For filter queries this runs before the serializer and iterator are
        // built, so they receive the sorted order.
        Arrays.sort(localAttributes);
        // An empty request is replaced by the sorted list of all mappable attributes, so every
        // mapped column is selected. The caller's empty array itself is left as it is.
        if (localAttributes.length == 0) {
            localAttributes = mappableAlarmAttribute;
        }
        rs.addAttribute(keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm",
                                                              "MONFMC_AlarmBaseAspect",
                                                              "lastUpdateVersionNumber"), null);
        for (int i = 0; i < localAttributes.length; i++) {
            String mapAttr = localAttributes[i];
            Object obj = ossjToMetadata.get(mapAttr);
            // Array values stand for multi-column or aliased attributes, and the component type
            // decides which addAttribute overload is used.
            if (obj.getClass().isArray()) {
                Class compType = obj.getClass().getComponentType();
                if (compType.equals(DbAttributeKey.class)) {
                    DbAttributeKey[] keys = (DbAttributeKey[]) obj;
                    for (int j = 0; j < keys.length; j++) {
                        rs.addAttribute(keys[j], null);
                    }
                } else if (compType.equals(ResultSelector.AttributeInfo.class)) {
                    ResultSelector.AttributeInfo[] attrInfo = (ResultSelector.AttributeInfo[]) obj;
                    for (int j = 0; j < attrInfo.length; j++) {
                        rs.addAttribute(attrInfo[j]);
                    }
                }
            } else {
                // A non-array value is a single DbAttributeKey and adds exactly one column.
                rs.addAttribute((DbAttributeKey) ossjToMetadata.get(mapAttr), null);
            }
        }
        return rs;
    }


    /**
     * Reads pipe status through a local iterator built from the pipe-status generator and
     * serializer. Unlike the alarm-list path, the query is not checked by checkQueryValue, and the
     * attribute array is passed on without validation.
     */
    public ManagedEntityValueIterator queryAlarmPipeStatus(NamedQueryValue queryValue,
                                                           String[] attributes) throws OssIllegalArgumentException {

        LOGGER.log(Level.FINEST, "MonitorBeanQueryDelegate.queryAlarmPipeStatus");
        QueryAlarmPipeGenerator generator = new QueryAlarmPipeGenerator(queryValue);

        NokiaAlarmPipeSerializer serializer = new NokiaAlarmPipeSerializer(attributes);


        ManagedEntityValueIterator iterator = null;

        LOGGER.log(Level.FINEST, "Iterator factory will be created-Self-Monitor");
        IteratorFactory iteratorFactory;
        try {
            iteratorFactory = myConfigBean.getIteratorFactory();
            LOGGER.log(Level.FINER, "Created iterator factory for Self-Monitor: " + iteratorFactory);
        } catch (NamingException e) {
            LOGGER.log(Level.CRITICAL, LOG_EXCEPTION + NAMING_EXCEPTION + e.getMessage());
            throw new EJBException(e);
        }

        LOGGER.log(Level.FINEST, "Iterator Factory will now create the PipeStatus Iterator");

        try {

            // The pipe-status query always uses a local iterator; the query cannot ask for another
            // kind.
            iterator = iteratorFactory.makeLocalIterator((SQLStatementGenerator) generator,
                                                         (SQLResultSetSerializer) serializer,
                                                         attributes);

        } catch (DBAccessFrameworkException e) {

            // Uses the same unwrapping as querySingleAlarmList: argument errors are rethrown, and
            // any other cause becomes an EJBException.
            Exception cause = e.getCausedByException();
            if (cause instanceof IllegalArgumentException) {
                LOGGER.log(Level.CRITICAL, LOG_ILL_ARG_EXC + e.getMessage());
                throw (IllegalArgumentException) cause;
            } else if (cause instanceof OssIllegalArgumentException) {
                LOGGER.log(Level.CRITICAL, LOG_ILL_ARG_EXC + e.getMessage());
                throw (OssIllegalArgumentException) cause;
            } else {
                LOGGER.log(Level.CRITICAL, LOG_EJB_EXC + e.getMessage());
                throw new EJBException(e);
            }
        }

        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, LOG_RETURNING + iterator);
        }
        return iterator;
    }


    /**
     * Runs one grouped count query and sorts each group into a severity bucket. The bucket is
     * chosen from the first character of the group key, and counts add up, so several keys
     * starting with the same digit are summed.
     */
    public AlarmCounts queryActiveAlarmCounts() throws UnsupportedOperationException, OssIllegalArgumentException {
        LOGGER.log(Level.FINEST, LOG_ENTERED + " " + CLASS_NAME + " queryActiveAlarmCounts");
        SQLStatementGenerator generator = new QueryActiveAlarmCountGenerator();

        NokiaAlarmCountsValueImpl acValue = new NokiaAlarmCountsValueImpl();
        try {
            DBGeneralAccess dba = null;
            LOGGER.log(Level.FINEST, "StatementGenerator will be created");

            try {
                // Any failure while getting the data source or building the access object, checked
                // or not, is wrapped in EJBException.
                dba = new DBGeneralAccess(myConfigBean.getDataSource(),
                                          generator);
            } catch (Exception e) {
                LOGGER.log(Level.CRITICAL,
                           LOG_EJB_EXC +
                           "DBAccess and StatementGenerator for QueryByKeysValue could not be created; " +
                           e.getMessage());
                throw new EJBException(e);
            }
            LOGGER.log(Level.FINEST, "Query will be executed");
            // The result maps each grouping key string to an Integer count.
            Map countResult = dba.executeComplexCountQuery();
            LOGGER.log(Level.FINEST, "Query successfully executed; result is processed");
            Set groupingKeys = countResult.keySet();

            Iterator groupIt = groupingKeys.iterator();
            while (groupIt.hasNext()) {
                String key = (String) groupIt.next();
                int count = ((Integer) countResult.get(key)).intValue();
                // An empty key has no severity digit and counts as indeterminate.
                if (key.length() == 0) {
                    acValue.increaseIndeterminateCount(count);
                } else {
                    // the first digit of the grouping key is the severity
                    switch (key.charAt(0) - '0') {
                        case 5:
                            acValue.increaseCriticalCount(count);
                            break;
                        case 4:
                            acValue.increaseMajorCount(count);
                            break;
                        case 3:
                            acValue.increaseMinorCount(count);
                            break;
                        case 2:
                            acValue.increaseWarningCount(count);
                            break;
                        // Any other first character falls here. For example, "1" gives 1, and a
                        // letter gives a value far above 5, so both count as indeterminate.
                        default:
                            acValue.increaseIndeterminateCount(count);
                    }
                }
            }
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.CRITICAL, LOG_EXCEPTION + "DBAccessFrameworkException: " + e.getMessage());

            throw new EJBException(e);
        }
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINEST, LOG_RETURNING + acValue);
        }
        return acValue;
    }


    /**
     * Counts the matches of one query. Only QueryByMoreAttributesValue is accepted, and any other
     * type, including null, is rejected. Database failures are rethrown as argument errors when
     * that is their cause, and otherwise as RemoteException.
     */
    public int queryAlarmCount(NamedQueryValue namedQueryValue) throws RemoteException,
                                                                       OssIllegalArgumentException {
        LOGGER.entering(CLASS_NAME, "queryAlarmCount");
        int alarmCount = 0;
        try {
            // isInstance returns false for null, so a null query fails here with an argument
            // error.
            if (!QueryByMoreAttributesValue.class.isInstance(namedQueryValue)) {
                LOGGER.log(Level.SEVERE, "Illegal input query object", namedQueryValue);
                throw new OssIllegalArgumentException("Illegal input query object");
            }

            DBGeneralAccessIF dbAccess = createDBAccess(namedQueryValue);
            // Rejected inputs throw before this line, so alarmCount stays 0 only on the path that
            // throws.
            alarmCount = dbAccess.executeCountQuery();
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "Failed to execute alarm updates count query", e);
            Exception cause = e.getCausedByException();
            // An argument problem found by the framework reaches the caller as itself; anything
            // else is reported as a remote failure.
            if (cause instanceof OssIllegalArgumentException) {
                throw (OssIllegalArgumentException) cause;
            }
            throw new RemoteException("Failed to execute alarm updates count query", e);
        }
        LOGGER.exiting(CLASS_NAME, "queryAlarmCount", Integer.valueOf(alarmCount));
        return alarmCount;
    }

    /**
     * Pairs a count-query generator for the given query with the configured data source. Lookup
     * and construction failures, including unchecked ones, are turned into RemoteException.
     */
    private DBGeneralAccessIF createDBAccess(NamedQueryValue namedQueryValue) throws RemoteException {
        SQLStatementGenerator generator = new CountQueryGenerator(namedQueryValue);

        DBGeneralAccessIF dba = null;
        try {
            dba = createDBGeneralAccess(myConfigBean.getDataSource(), generator);
        } catch (NamingException | SQLException | RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Unable to fetch data source", e);
            throw new RemoteException("Unable to fetch data source", e);
        }
        return dba;
    }

    /**
     * Package-private factory for the access object, so a subclass in the same package can replace
     * it.
     */
    DBGeneralAccessIF createDBGeneralAccess(DataSource dataSource,
                                            SQLStatementGenerator generator) {

        return new DBGeneralAccess(dataSource, generator);
    }

    /**
     * Builds a timestamp in the JVM default time zone from separate date and time parts.
     * monthOfYear is 1-based because the MM pattern is. The parts are joined without zero padding,
     * which the numeric pattern fields still parse.
     */
    public Timestamp getServerDateTime(int year,
                                       int monthOfYear,
                                       int dayOfMonth,
                                       int hourOfDay,
                                       int minuteOfHour,
                                       int secondOfMinute) {
        Date date = null;

        try {
            StringBuilder dateFormat = new StringBuilder();
            dateFormat.append(dayOfMonth);
            dateFormat.append("-");
            dateFormat.append(monthOfYear);
            dateFormat.append("-");
            dateFormat.append(year);
            dateFormat.append(" ");
            dateFormat.append(hourOfDay);
            dateFormat.append(":");
            dateFormat.append(minuteOfHour);
            dateFormat.append(":");
            dateFormat.append(secondOfMinute);

            // SimpleDateFormat is lenient by default, so out-of-range parts such as month 13 or
            // minute 75 roll over into the next unit instead of failing. A ParseException is
            // turned into EJBException.
            date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(dateFormat.toString());
        } catch (ParseException e) {
            throw new EJBException("Unable to Parse the Server Date Time", e);
        }

        return new Timestamp(date.getTime());
    }

    /**
     * The compiler infers T as RuntimeException at the call site, and the cast is erased at run
     * time. Any throwable, checked or not, therefore leaves unchanged. The declared return type
     * lets callers write "throw rethrowUnchecked(t)", but this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
