package com.nokia.oss.monfmt.fmtevl.filteralarm;

import com.nokia.oss.desfil.flclie.visitors.EvaluateFilterVisitor;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.model.AlarmBaseAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.FilterState;

import java.util.BitSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to filter the alarm.
 * It checks the incoming alarm in all required filter values.
 */
public final class AlarmToFilter {

    private static final Logger LOGGER = Logger.getLogger(AlarmToFilter.class.getName());

    private static AlarmToFilter alarmToFilter = new AlarmToFilter();

    private AlarmToFilter() {
    }

    public static AlarmToFilter getDefault() {
        return alarmToFilter;
    }

    /**
     * Returns true if the alarm matches the condition of all filtering methods.
     */
    public boolean isAlarmFilteredToView(FilterState filterState, AlarmModelObject alarmModelObject, boolean isQuickFiltering) {

        // Quick filtering returns only the quick-filter result. The generic filter, key set and
        // GUI-filter checks are skipped.
        if (isQuickFiltering) {
            return AlarmQuickFilter.getDefault().isAlarmViewingAllowedForQuickFilter(alarmModelObject, filterState.getFilteringAttributesList(), filterState.isHideCorrelatedAlarms());
        }

        // Kept outside the try so the AgentException report can include it. It stays null if the
        // failure happens before the key is read.
        DomainEntityKey alarmKey = null;

        try {
            DomainEntity alarmEntity = alarmModelObject.getDomainEntity();
            alarmKey = alarmEntity.getKey();

            // Checks run in order and the first failing one rejects the alarm.
            if (!isIncomingAlarmMatchedWithFilterApplied(filterState.getAlarmGenericFilter().getFilterVisitor(), alarmEntity)) {
                return false;
            }

            if (!isAlarmKeyFilterConditionSatisfied(filterState, alarmEntity)) {
                return false;
            }

            if (!isQuickFiltered(filterState, alarmModelObject)) {
                return false;
            }

            if (!isFilteredFromGUIConditionSatisfied(filterState, alarmEntity)) {
                return false;
            }

            if (!isHideCorrelatedAlarmsConditionSatisfied(filterState, alarmEntity)) {
                return false;
            }
        } catch (EntityDeletedException e) {
            // An alarm whose entity was deleted is never shown.
            LOGGER.log(Level.WARNING, "EntityDeletedException occurred: " + e.getMessage(), e);
            return false;
        } catch (AgentException e) {
            LOGGER.log(Level.WARNING, "AgentException occurred: " + e.getMessage(), e);
            String details = PropertiesHandler.getMessage(
                    AlarmToFilter.class, "AbstractEventFilterImpl.DataSourceFilterFailed");
            ToolLogger.notifyError(new EventListException(details, new Object[]{alarmKey, e}, e),
                    4096);
            // If the data source cannot be read, the alarm is shown rather than hidden.
            return true;
        }
        return true;
    }

    /**
     * Returns true if Incoming alarm is filtered with Filter applied in general(from filter manager).
     *
     * @param EvaluateFilterVisitor, DomainEntity
     * @return boolean
     */
    private boolean isIncomingAlarmMatchedWithFilterApplied(EvaluateFilterVisitor evaluateFilterVisitor, DomainEntity alarmEntity) {

        // No filter visitor means no generic filter is applied, so every alarm matches.
        return (evaluateFilterVisitor == null || evaluateFilterVisitor.matchFilter(alarmEntity));
    }

    /**
     * Returns true if Incoming alarm is filtered with alarmKeyList.
     *
     * @param FilterState, DomainEntity
     * @return boolean
     */
    private boolean isAlarmKeyFilterConditionSatisfied(FilterState filterState, DomainEntity alarmEntity) {

        // An empty key set places no restriction on alarms.
        return (filterState.getAlarmKeysSet().isEmpty() || filterState.getAlarmKeysSet().contains(alarmEntity.getKey()));

    }

    /**
     * Returns true if Incoming alarm is filtered by filteringAttributesList.
     *
     * @param FilterState, AlarmModelObject
     * @return boolean
     */
    private boolean isQuickFiltered(FilterState filterState, AlarmModelObject alarmModelObject) {

        return AlarmQuickFilter.getDefault().isAlarmViewingAllowedForQuickFilter(alarmModelObject, filterState.getFilteringAttributesList(), filterState.isHideCorrelatedAlarms());
    }

    /**
     * Returns true if Incoming alarm is filtered from gui
     *<br>isFilteredFromGuiConditionSet == true(alarm is filtered from gui) test <code>filterStatusBits.get(FILTER_FROM_GUI_BIT) == true</code>
     *<br>isFilteredFromGuiConditionSet == false(alarm is not filtered from gui) test <code>filterStatusBits.get(FILTER_FROM_GUI_BIT) == false</code>
     *<br>isFilteredFromGuiConditionSet == null(alarm filters not evaluated) test <code>true</code>
     * @param FilterState, DomainEntity
     * @return boolean
     */
    private boolean isFilteredFromGUIConditionSatisfied(FilterState filterState, DomainEntity alarmEntity) throws AgentException, EntityDeletedException {
        boolean isFilteredFromGUIConditionSatisfied = true;
        Boolean isFilteredFromGUIDefault = filterState.getAlarmQueryFilter().isFilterFromGuiConditionSet();
        Boolean isFilteredFromGUIFilter = filterState.getAlarmGenericFilter().isFilterFromGuiConditionSet();
        // The status bit is checked when the generic filter leaves the GUI flag unset but the
        // query filter sets it, or when the generic filter sets it to false. In every other case
        // the condition holds.
        if ((isFilteredFromGUIFilter == null && isFilteredFromGUIDefault != null)
                || (isFilteredFromGUIFilter != null && !isFilteredFromGUIFilter)) {

            Pin pin = getPinUntouched(alarmEntity);
            try {
                AlarmBaseAspect alarmBaseAspect = getAlarmBaseAspect(alarmEntity, pin);

                BitSet filterStatusBitSet = alarmBaseAspect.getFilterStatus();
                // Bit 3 of the filter status is compared against the query filter's GUI flag, or the
                // generic filter's flag when the query filter leaves it unset. A
                // missing bit set leaves the condition satisfied.
                boolean expectedFilteredFromGUI = isFilteredFromGUIDefault != null
                        ? isFilteredFromGUIDefault.booleanValue() : isFilteredFromGUIFilter.booleanValue();
                if (filterStatusBitSet != null && expectedFilteredFromGUI != filterStatusBitSet.get(3)) {
                    isFilteredFromGUIConditionSatisfied = false;
                }
            } finally {
                // Releasing in finally keeps the pin from leaking when reading the aspect throws.
                ClientUtilities.releaseEntity(alarmEntity, pin);
            }

        }

        return isFilteredFromGUIConditionSatisfied;
    }

    /**
     * Returns false if correlated alarms are hidden and the incoming alarm is hidden
    <br><code>AlarmBaseAspect.isHidden() == true</code>
     * @param FilterState, DomainEntity
     * @return boolean
     */
    private boolean isHideCorrelatedAlarmsConditionSatisfied(FilterState filterState, DomainEntity alarmEntity) throws AgentException, EntityDeletedException {
        boolean isHideCorrelatedAlarmsConditionSatisfied = true;
        // The entity is pinned only when correlated alarms are hidden. Otherwise no aspect is
        // read.
        if (filterState.isHideCorrelatedAlarms()) {
            Pin pin = getPinUntouched(alarmEntity);
            try {
                AlarmBaseAspect alarmBaseAspect = getAlarmBaseAspect(alarmEntity, pin);
                // The quick filter also checks the model object's hidden flag. This check reads
                // the flag from the entity's base aspect instead.
                isHideCorrelatedAlarmsConditionSatisfied = !alarmBaseAspect.isHidden();
            } finally {
                ClientUtilities.releaseEntity(alarmEntity, pin);
            }
        }
        return isHideCorrelatedAlarmsConditionSatisfied;
    }

    /**
     * Returns the untouched pin entity.
     * @param alarmEntity
     * @return Pin
     * @throws EntityDeletedException,AgentException
     */
    private Pin getPinUntouched(DomainEntity alarmEntity) throws EntityDeletedException, AgentException {
        // Pins with false, which the method name calls untouched. Every caller must release the
        // pin through ClientUtilities.releaseEntity.
        return alarmEntity.pin(false);
    }

    /**
     * Return the alarmBaseAspect
     * @param DomainEntity,Pin
     * @return AlarmBaseAspect
     * @throws EntityDeletedException, AgentException
     */
    private AlarmBaseAspect getAlarmBaseAspect(DomainEntity alarmEntity, Pin pin) throws AgentException, EntityDeletedException {
        return (AlarmBaseAspect) alarmEntity.getAspect("MONFMC_AlarmBaseAspect", pin);
    }

}
