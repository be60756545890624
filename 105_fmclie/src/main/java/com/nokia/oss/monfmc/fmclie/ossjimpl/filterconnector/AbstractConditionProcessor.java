package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.CustomFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.MrDnFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.MrNameFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.NameFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.ObjectClassFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.SiteAddressFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.SiteDnFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.SiteNameFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.SitePriorityFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.WorkingSetDnFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.WorkingSetNameFilter;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.ods.odsmet.DbAttributeKey;

import java.sql.Timestamp;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds the standard alarm conditions to a SimpleFilterValue and maps alarm attributes to the
 * CustomFilter that handles them. The factory map is static and shared by all subclasses.
 */
public abstract class AbstractConditionProcessor {

    /**
     * A flag which will be used to indicate whether {@link CustomFilter}
     * related activity is done
     */
    private static boolean initialized;

    /**
     * Contains {@link Map} containing {@link AttributeType} as key and
     * {@link CustomFilter} as values
     */
    private static Map<AttributeType, CustomFilter> customFilterFactory;

    /**
     * Add alarm clear-status condition to {@link SimpleFilterValue}
     *
     * @param simpleFilterValue
     *            {@link SimpleFilterValue} containing filter conditions
     */
    public void addAlarmClearStatusCondition(SimpleFilterValue simpleFilterValue) {
        int activeAlarm = 1;
        addRelationalConditionToSFV(simpleFilterValue, "MONFMC_MonitoringAspect", "alarmClearStatus", "equal",
                activeAlarm);
    }

    /**
     * Add terminated-time condition to {@link SimpleFilterValue}
     *
     * @param simpleFilterValue
     *            {@link SimpleFilterValue} containing filter conditions
     */
    public void addTerminatedTimeCondition(SimpleFilterValue simpleFilterValue) {
        addRelationalConditionToSFV(simpleFilterValue, "MONFMC_AlarmBaseAspect",
                "terminatedTime", "equal", getMaxTerminatedTime());
    }

    Timestamp getMaxTerminatedTime() {
        return ClientUtilities.getMaxTerminatedTime();
    }

    /**
     * Add warning-severity condition to {@link SimpleFilterValue}
     *
     * @param simpleFilterValue
     *            {@link SimpleFilterValue} containing filter conditions
     */
    public void addWarningSeverityCondition(SimpleFilterValue simpleFilterValue) {
        addRelationalConditionToSFV(simpleFilterValue, "MONFMC_MonitoringAspect", "severity", "equal",
                Short.valueOf((short) 2));
    }

    /**
     * Add Correlated-Alarms condition to {@link SimpleFilterValue}
     * @param simpleFilterValue
     *        {@link SimpleFilterValue} containing filter conditions
     */
    public void addCorrelatedAlarmsCondition(SimpleFilterValue simpleFilterValue){
        addRelationalConditionToSFV(simpleFilterValue, "MONFMC_AlarmBaseAspect", "hiddenAlarm", "equal", Boolean.FALSE);
    }

    /**
     * Add filterStatus condition to {@link SimpleFilterValue} <br>
     *
     * Alarms which have bit 3 of the filter status set are ignored and all
     * alarms which have bit 3 not set are reported
     *
     * @param simpleFilterValue
     *            {@link SimpleFilterValue} containing filter conditions
     */
    public void addFitlerStatusCondition(SimpleFilterValue simpleFilterValue) {
        // Bits are zero-based, so bit 3 is the value 8 (1 << 3). The bitsNotSet condition keeps
        // alarms whose filterStatus has that bit clear. The 64 is only the initial size of the
        // BitSet.
        int initialSize = 64;
        BitSet filteredStatus = new BitSet(initialSize);
        filteredStatus.set(3);
        addRelationalConditionToSFV(simpleFilterValue, "MONFMC_AlarmBaseAspect", "filterStatus", "bitsNotSet",
                filteredStatus);
    }

    /**
     * Add All Alarms Distinguished Name Condition to {@link SimpleFilterValue}
     *
     * @param simpleFilterValue
     * @throws AgentException
     */
    public void addAllAlarmsDNCondition(SimpleFilterValue simpleFilterValue)
            throws AgentException {
        // Unlike the other add methods, this goes through addOrReplaceBasicCondition instead of
        // addBasicCondition.
        RelationalCondition dnRelationalCondition = ConditionUtility.createRelationalConditionSFV(
                simpleFilterValue,
                "MONFMC_Alarm",
                "MONFMC_SenderAspect",
                "liftedDN",
                OperatorMetaData.likeIgnoreCase.value(),
                "*");
        simpleFilterValue.addOrReplaceBasicCondition(dnRelationalCondition);
    }

    /**
     * Reset the factory so that it is initialised again
     */
    public synchronized static void resetFactory() {
        // Only the flag is cleared. getCustomFilter keeps using the old map until
        // initializeFactory runs again and builds a new one.
        initialized = false;
    }

    /**
     * Initialise {@link #customFilterFactory}
     */
    protected synchronized void initializeFactory() {
        // The flag is set only after every entry is put, so if an attribute lookup throws, the
        // flag stays false and the next call rebuilds the map from the start.
        if (!initialized) {
            customFilterFactory = new HashMap<AttributeType, CustomFilter>();
            customFilterFactory.put(getAlarmAttributeType("MONFMC_MR_Aspect", "mrDN"), new MrDnFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_MR_Aspect", "MRname"), new MrNameFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_Site_Aspect", "siteDN"), new SiteDnFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_Site_Aspect", "siteName"), new SiteNameFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_Site_Aspect", "siteAddress"),
                                                                                new SiteAddressFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_Site_Aspect", "sitePriority"),
                                                                                new SitePriorityFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_SenderExt_Aspect", "senderName"), new NameFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_WS_Aspect", "workingSetName"),
                                                                                new WorkingSetNameFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_WS_Aspect", "workingSetDn"),
                                                                                new WorkingSetDnFilter());
            customFilterFactory.put(getAlarmAttributeType("MONFMC_SenderExt_Aspect", "senderClass"),
                    new ObjectClassFilter());
            initialized = true;
        }
    }

    /**
     * @param attributeType
     *            an attributetype for which some special handling is required
     * @return appropriate {@link CustomFilter} <code>null</code> otherwise
     */
    protected CustomFilter getCustomFilter(AttributeType attributeType) {
        // Returns null for an attribute with no custom filter. initializeFactory must have run at
        // least once, otherwise the map is null and this throws NullPointerException.
        return customFilterFactory.get(attributeType);
    }

    /**
     * Check whether the condition is on the filterStatus attribute
     *
     * @param condition
     *            {@link Condition} to process
     * @return <code>true</code> if the condition is on the filterStatus
     *         attribute, <code>false</code> otherwise
     */
    protected boolean isFilterFromGUICondition(Condition condition) {
        AttributeType filterStatusAttributeType = getFilterStatusAttributeType();
        AttributeType conditionAttributeType = getConditionAttributeType(condition);
        // equals is called on the filterStatus type, so a null condition attribute type gives
        // false rather than an exception.
        return filterStatusAttributeType.equals(conditionAttributeType);
    }

    /**
     * @param condition
     *            {@link Condition} to process
     * @return {@link AttributeType} of the specified condition
     */
    protected AttributeType getConditionAttributeType(Condition condition) {
        // The condition must be a BasicCondition, otherwise the cast throws ClassCastException.
        // Key parts 0, 1 and 2 are read as the domain type, aspect and attribute names, e.g.
        // MONFMC_Alarm, MONFMC_AlarmBaseAspect, filterStatus.
        DbAttributeKey attributeKey = ((BasicCondition) condition).getAttributeKey();
        DomainEntityType conditionDomainEntityType = getDomainModel().lookupDomainType(attributeKey.getKey(0)
                                                                                                   .toString());
        AspectType conditionAspectType = conditionDomainEntityType.getAspect(attributeKey.getKey(1)
                                                                                         .toString());
        return conditionAspectType.getAttribute(attributeKey.getKey(2)
                                                        .toString());
    }

    /**
     * @return {@link AttributeType} corresponding to 'filterStatus' attribute
     */
    private AttributeType getFilterStatusAttributeType() {
        return getAlarmAttributeType("MONFMC_AlarmBaseAspect", "filterStatus");
    }

    /**
     * @param aspectId
     *            an aspect containing this attribute
     * @param attributeName
     *            an attribute name
     * @return {@link AttributeType}
     */
    private AttributeType getAlarmAttributeType(String aspectId, String attributeName) {
        // An aspect that the alarm domain type lacks gives null from getAspect, and the chained
        // call throws NullPointerException.
        return getAlarmDomainEntityType().getAspect(aspectId).getAttribute(attributeName);
    }

    /**
     * Create RelationalCondition from the parameter and add to
     * {@link SimpleFilterValue}
     *
     * @param simpleFilterValue
     *            {@link SimpleFilterValue} containing filter conditions
     * @param aspectId
     *            an aspect containing the specified attribute
     * @param attributeName
     *            an attribute name
     * @param operatorName
     *            name of operator
     * @param value
     *            value of the condition
     */
    private void addRelationalConditionToSFV(SimpleFilterValue simpleFilterValue, String aspectId, String attributeName,
            String operatorName, Object value) {
        RelationalCondition relationalCondition = simpleFilterValue.makeRelationalCondition();
        // Every condition built by this class is on the MONFMC_Alarm domain type; only the aspect
        // and attribute vary.
        relationalCondition.setAttributeByName("MONFMC_Alarm", aspectId, attributeName);
        relationalCondition.setOperatorByName(operatorName);
        relationalCondition.setValue(value);
        // The source is set to the owning filter value before the condition is added to it.
        relationalCondition.setSource(simpleFilterValue);
        simpleFilterValue.addBasicCondition(relationalCondition);
    }

    /**
     * @return {@link DomainEntityType} of MONFMC_Alarm
     */
    DomainEntityType getAlarmDomainEntityType() {
        return getDomainModel().lookupDomainType("MONFMC_Alarm");
    }

    /**
     * @return {@link DomainModel} object
     */
    DomainModel getDomainModel() {
        return DomainModel.getDefault();
    }
}
