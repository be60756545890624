/*
 * Writes an EventFilter into a Properties list under a filter index, in the layout that
 * FilterReadSettings parses back. The filter name goes through WriteSettingsUtils first. Then come
 * the number of entity lists, and for each list its entity count, its type id and the key fields
 * of its entities. The list's type id picks which key class each entity's key is cast to and which
 * fields are written, so the type id and the key class must agree. Key field names have to stay in
 * step with the reader.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import static com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsConstants.StringValue.*;

import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsConstants.StringValue;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityKey;

import java.util.List;
import java.util.Properties;

/**
 * This class writes the {@link EventFilter} specific
 * settings to the specified {@link Properties} list.
 */
class FilterWriteSettings {

    /**
     * Write the settings related to the filter to the specified Properties list.
     * 
     * @param outProperties
     *            the property list to write
     * @param filter
     *            the Filter that needs to be written to the property
     * @param filterIndex
     * @throws EntityDeletedException
     * @throws AgentException
     */
    public void writeSettings(final Properties outProperties, final EventFilter filter, final int filterIndex)
            throws EntityDeletedException, AgentException {        
        //Write filter name property to the property file.
        WriteSettingsUtils.writeToolOrFilterNameProperty(outProperties, filterIndex, StringValue.FILTER_NAME,
                filter.getDefaultFilterName(), filter.getFilterName(0), filter.getFilterMode());
        // Entities are written after the name, and their counts come before their key entries, so
        // that the reader's loops know how many indexes to visit.
        writeAllFilterableEntitiesListProperty(outProperties, filterIndex, filter.getFilterableEntitiesList());
    }

    private void writeAllFilterableEntitiesListProperty(final Properties outProperties, final int filterIndex,
            final List<FilterableEntitiesList> allFilterableEntitiesList) {
        // The outer count is stored under the filter index alone; the reader uses it as the upper
        // bound of its list-index loop.
        writeAllFilterableEntitiesSizeProperty(outProperties, filterIndex, allFilterableEntitiesList.size());
        for (int allEntitiesListIndex = 0; allEntitiesListIndex < allFilterableEntitiesList.size(); allEntitiesListIndex++) {
            FilterableEntitiesList filterableEntitiesList = allFilterableEntitiesList.get(allEntitiesListIndex);
            // The type id comes from each list itself and is both stored and used to choose the
            // branch below.
            String entityTypeId = filterableEntitiesList.getEntityTypeId();
            // Per list index, the entity count and type id are written even when the type id is
            // unrecognised; the reader then rebuilds an empty list for that index.
            writeIndividualFilterableEntitiesSizeProperty(outProperties, filterIndex, allEntitiesListIndex,
                    filterableEntitiesList.size());
            writeEntityTypeIdProperty(outProperties, filterIndex, allEntitiesListIndex, entityTypeId);
            for (int eachFilterIndex = 0; eachFilterIndex < filterableEntitiesList.size(); eachFilterIndex++) {
                if ("DESFIL_Filter".equals(entityTypeId)) {
                    // Only element 0 is written, under a key with no entity index, so every pass
                    // writes the same entries and the reader re-reads that one key.
                    writeAlarmFilterProperty(outProperties, filterIndex, allEntitiesListIndex, filterableEntitiesList
                            .get(0));
                } else if ("MOFCLI_MofObject".equals(entityTypeId)) {
                    // Managed object and object status entries carry the entity index, so each
                    // element gets its own key prefix.
                    writeMOProperty(outProperties, filterIndex, allEntitiesListIndex, eachFilterIndex, filterableEntitiesList
                            .get(eachFilterIndex));
                } else if ("ObjectStatus_Filter".equals(entityTypeId)) {
                	writeOSProperty(outProperties, filterIndex, allEntitiesListIndex, eachFilterIndex, filterableEntitiesList
                			.get(eachFilterIndex));
                }
            }
        }
    }

    private void writeAllFilterableEntitiesSizeProperty(final Properties outProperties, final int filterIndex, final int size) {
        // The count is stored as a decimal string, which the reader parses with Integer.parseInt.
        WriteSettingsUtils.writeProperty(outProperties, filterIndex, StringValue.ALL_APPLIED_FILTERS_LENGTH, String.valueOf(size));
    }

    private void writeEntityTypeIdProperty(final Properties outProperties, final int filterIndex, final int allEntitiesListIndex,
            final String entityTypeId) {
        WriteSettingsUtils.writeProperty(outProperties, filterIndex, StringValue.ENTITY_TYPE_ID, entityTypeId, allEntitiesListIndex);
    }

    private void writeIndividualFilterableEntitiesSizeProperty(final Properties outProperties, final int filterIndex,
            final int entityListIndex, final int size) {
        WriteSettingsUtils.writeProperty(outProperties, filterIndex, StringValue.INDIVIDUAL_APPLIED_FILTERS_LENGTH,
                String.valueOf(size), entityListIndex);
    }

    private void writeAlarmFilterProperty(final Properties outProperties, final int filterIndex, final int entityListIndex,
            final DomainEntity alarmFilterEntity) {
        StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, StringValue.ALARM_FILTER_NAME, entityListIndex);
        propertyKey.append(SEPARATOR.value());
        // The cast throws ClassCastException if an entity in a "DESFIL_Filter" list has another
        // key class.
        FilterEntityKey filterEntityKey = (FilterEntityKey) alarmFilterEntity.getKey();
        // The primary key is stored as a decimal string, which the reader parses back with
        // Long.valueOf.
        outProperties.setProperty(propertyKey + ALARM_FILTER_PRIMARY_KEY.value(), String.valueOf(filterEntityKey.getPrimaryKey()));
        outProperties.setProperty(propertyKey + ALARM_FILTER_TYPE.value(), filterEntityKey.getFilterType());
    }

    private void writeMOProperty(final Properties outProperties, final int filterIndex, final int entityListIndex, final int moEntityIndex,
            final DomainEntity moEntity) {
        StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, StringValue.MANAGED_OBJECT_NAME, entityListIndex,
                moEntityIndex);
        propertyKey.append(SEPARATOR.value());
        MofKey mofKey = (MofKey) moEntity.getKey();
        outProperties.setProperty(propertyKey + ADAPTATION_ID.value(), mofKey.getAdaptationId());
        outProperties.setProperty(propertyKey + ADAPTATION_RELEASE.value(), mofKey.getAdaptationRelease());
        // Only the class abbreviation is stored; the reader looks the ClassDef up again from
        // adaptation id, release and this abbreviation.
        outProperties.setProperty(propertyKey + CLASS_ABBREVIATION.value(), mofKey.getClassDef().getObjectClassAbbreviation());
        outProperties.setProperty(propertyKey + DISTINGUISHED_NAME.value(), mofKey.getDistinguishedName());
        outProperties.setProperty(propertyKey + GID.value(), String.valueOf(mofKey.getGid()));
    }
    
    private void writeOSProperty(final Properties outProperties, final int filterIndex, final int entityListIndex, final int osEntityIndex,
            final DomainEntity osEntity) {
        // Same MANAGED_OBJECT_NAME prefix as managed object entries; the stored type id is what
        // separates them on reading.
        StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, StringValue.MANAGED_OBJECT_NAME, entityListIndex,
                osEntityIndex);
        propertyKey.append(SEPARATOR.value());
        ObjectStatusEntityKey osKey = (ObjectStatusEntityKey) osEntity.getKey();
        outProperties.setProperty(propertyKey + DIALOG_TYPE.value(), osKey.getType());
        outProperties.setProperty(propertyKey + DISTINGUISHED_NAME.value(), osKey.getDn());
        outProperties.setProperty(propertyKey + GID.value(), String.valueOf(osKey.getId()));
        // Stored as "true" or "false", matching the reader's Boolean.valueOf.
        outProperties.setProperty(propertyKey + INCLUDE_CHILDREN.value(), String.valueOf(osKey.getIncludeChildren()));
    }
}
