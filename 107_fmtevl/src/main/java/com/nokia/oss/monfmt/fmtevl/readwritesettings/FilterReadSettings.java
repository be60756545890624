/*
 * Rebuilds a saved filter from a Properties list: the filter name, plus a list of entity lists
 * turned back into DomainEntity objects from entries keyed by the filter index. readSettings must
 * be called before either getter, since both fields stay null until it runs. Stored counts drive
 * the loops, and each list's stored type id decides which key fields are read and which entity
 * type is created. getClassDef and getDomainEntity are the only lookups into the metamodel and the
 * entity registry, and they are non-private so a subclass can replace them. The key layout read
 * here is the one FilterWriteSettings produces.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import static com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsConstants.StringValue.*;

import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesListImpl;
import com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsConstants.StringValue;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityKey;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * This class reads the filter specific
 * settings from the specified property list
 * and keeps the filter name and the filterable entities read.
 */
class FilterReadSettings {

    /**
     * Set from the FILTER_NAME entry by readSettings and null before the first call.
     */
    private String filterName;
    /**
     * Outer position i holds the entities stored under list index i; each inner list holds
     * entities of the single type named by that index's type id.
     */
    private List<FilterableEntitiesList> allFilterableEntitiesList;

    /**
     * Reads the filter related settings from the specified properties list.
     * 
     * @param inProperties
     *            the properties, in which FilterName needs to be read.
     * @param filterIndex
     * @throws EntityDeletedException
     * @throws AgentException
     */
    public void readSettings(final Properties inProperties, final int filterIndex) throws EntityDeletedException, AgentException {
        // The name is assigned before the entities are read, so if entity reading throws,
        // filterName already holds the new name while the entity list keeps its earlier value.
        filterName = readFilterNameProperty(inProperties, filterIndex);
        allFilterableEntitiesList = readAllFilterableEntitiesListProperty(inProperties, filterIndex);
    }

    public String getFilterName() {
        return filterName;
    }

    public List<FilterableEntitiesList> getFilterableEntitiesList() {
        return allFilterableEntitiesList;
    }

    private String readFilterNameProperty(final Properties inProperties, final int filterIndex) {
        return ReadSettingsUtils.readProperty(inProperties, filterIndex, StringValue.FILTER_NAME);
    }

    private List<FilterableEntitiesList> readAllFilterableEntitiesListProperty(final Properties inProperties,
            final int filterIndex)
            throws EntityDeletedException, AgentException {
        // Integer.parseInt throws NumberFormatException if the stored count is not a decimal
        // integer; a count of 0 gives an empty result list.
        int allFilterableEntitiesSize = readAllFilterableEntitiesSizeProperty(inProperties, filterIndex);
        List<FilterableEntitiesList> localAllFilterableEntitiesList = new LinkedList<>();
        for (int allEntitiesListIndex = 0; allEntitiesListIndex < allFilterableEntitiesSize; allEntitiesListIndex++) {
            // Example: an inner count of 2 at list index 1 runs the inner loop twice, with entity
            // indexes 0 and 1, both under list index 1.
            int individualFilterableEntitiesSize = readIndividualFilterableEntitiesSizeProperty(inProperties, filterIndex,
                    allEntitiesListIndex);
            String entityTypeId = readEntityTypeIdProperty(inProperties, filterIndex, allEntitiesListIndex);
            // A fresh list is created for every list index and appended at the end of the pass
            // even if it stays empty, so the result size always equals the stored outer count.
            FilterableEntitiesList filterableEntitiesList = new FilterableEntitiesListImpl();
            for (int eachFilterIndex = 0; eachFilterIndex < individualFilterableEntitiesSize; eachFilterIndex++) {
                // Comparing from the literal side means a null or unrecognised type id matches no
                // branch and adds no entity, with no exception.
                if ("DESFIL_Filter".equals(entityTypeId)) {
                    // The alarm filter key takes no entity index, matching the writer, which
                    // stores one alarm filter per list index.
                    DomainEntity alarmFilterEntity = readAlarmFilterProperty(inProperties, filterIndex, allEntitiesListIndex);
                    @SuppressWarnings("unused")
                    String displayName = alarmFilterEntity.getDisplayName();
                    filterableEntitiesList.add(alarmFilterEntity);
                } else if ("MOFCLI_MofObject".equals(entityTypeId)) {
                    // Managed object entries carry the entity index, so each pass reads a
                    // different stored object.
                    DomainEntity moEntity = readMOProperty(inProperties, filterIndex, allEntitiesListIndex, eachFilterIndex);
                    @SuppressWarnings("unused")
                    String displayName = moEntity.getDisplayName();
                    filterableEntitiesList.add(moEntity);
                } else if ("ObjectStatus_Filter".equals(entityTypeId)) {
                    // Object status entries use the same key prefix as managed objects and are
                    // told apart only by the list's type id.
                    DomainEntity moEntity = readOSProperty(inProperties, filterIndex, allEntitiesListIndex, eachFilterIndex);
                    @SuppressWarnings("unused")
                    String displayName = moEntity.getDisplayName();
                    filterableEntitiesList.add(moEntity);
                } 
            }
            localAllFilterableEntitiesList.add(filterableEntitiesList);
        }
        return localAllFilterableEntitiesList;
    }

    private int readAllFilterableEntitiesSizeProperty(final Properties inProperties, final int filterIndex) {
        String allFilterableEntitiesSize = ReadSettingsUtils.readProperty(inProperties, filterIndex,
                StringValue.ALL_APPLIED_FILTERS_LENGTH);
        return Integer.parseInt(allFilterableEntitiesSize);
    }

    private String readEntityTypeIdProperty(final Properties inProperties, final int filterIndex, final int allEntitiesListIndex) {
        return ReadSettingsUtils.readProperty(inProperties, filterIndex, StringValue.ENTITY_TYPE_ID, allEntitiesListIndex);
    }

    private int readIndividualFilterableEntitiesSizeProperty(final Properties inProperties, final int filterIndex, final int entityListIndex) {
        String individualFilterableEntitiesSize = ReadSettingsUtils.readProperty(inProperties, filterIndex,
                StringValue.INDIVIDUAL_APPLIED_FILTERS_LENGTH, entityListIndex);
        return Integer.parseInt(individualFilterableEntitiesSize);
    }

    private DomainEntity readAlarmFilterProperty(final Properties inProperties, final int filterIndex, final int entityListIndex) {
        StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, StringValue.ALARM_FILTER_NAME, entityListIndex);
        propertyKey.append(SEPARATOR.value());
        // The key is the formed prefix, then SEPARATOR, then the field name; Long.valueOf throws
        // NumberFormatException when the entry is missing or not numeric.
        long filterPrimaryKey = Long.valueOf(inProperties.getProperty(propertyKey + ALARM_FILTER_PRIMARY_KEY.value()));
        String filterType = inProperties.getProperty(propertyKey + ALARM_FILTER_TYPE.value());
        return getDomainEntity("DESFIL_Filter", new FilterEntityKey(filterPrimaryKey, filterType));
    }

    private DomainEntity readMOProperty(final Properties inProperties, final int filterIndex, final int entityListIndex, final int moEntityIndex) {
        StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, StringValue.MANAGED_OBJECT_NAME, entityListIndex,
                moEntityIndex);
        propertyKey.append(SEPARATOR.value());
        String adaptationId = inProperties.getProperty(propertyKey + ADAPTATION_ID.value());
        String adaptationRelease = inProperties.getProperty(propertyKey + ADAPTATION_RELEASE.value());
        String classAbbreviation = inProperties.getProperty(propertyKey + CLASS_ABBREVIATION.value());
        // The ClassDef must be resolved from adaptation id, release and class abbreviation before
        // the MofKey can be built, because the writer stores only the abbreviation and not the
        // ClassDef itself.
        ClassDef classDef = getClassDef(adaptationId, adaptationRelease, classAbbreviation);
        String distinguishedName = inProperties.getProperty(propertyKey + DISTINGUISHED_NAME.value());
        long gid = Long.valueOf(inProperties.getProperty(propertyKey + GID.value()));
        return getDomainEntity("MOFCLI_MofObject", new MofKey(classDef, gid, distinguishedName));
    }

    /**
     * Delegates to the default MetaModel; overridable so a subclass can resolve class definitions
     * differently.
     */
    protected ClassDef getClassDef(String adaptationId, String adaptationRelease, String classAbbreviation) {
        return MetaModel.getDefault().getClassDef(adaptationId, adaptationRelease, classAbbreviation);
    }
    
    private DomainEntity readOSProperty(final Properties inProperties, final int filterIndex, final int entityListIndex, final int osEntityIndex) {
    	StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, StringValue.MANAGED_OBJECT_NAME, entityListIndex, osEntityIndex);
        propertyKey.append(SEPARATOR.value());
        String groupingType = inProperties.getProperty(propertyKey + DIALOG_TYPE.value());
        String dn = inProperties.getProperty(propertyKey + DISTINGUISHED_NAME.value());
        Long id = Long.valueOf(inProperties.getProperty(propertyKey + GID.value()));
        // Boolean.valueOf yields true only for "true", ignoring case, so a missing or malformed
        // entry becomes false.
        Boolean includeChildren = Boolean.valueOf(inProperties.getProperty(propertyKey + INCLUDE_CHILDREN.value()));
        ObjectStatusEntityKey key = new ObjectStatusEntityKey(groupingType, dn, id, includeChildren);
        return getDomainEntity("ObjectStatus_Filter", key);
    }

    /**
     * Every entity built by this class goes through this method, which hands the type string and
     * key to DomainEntity.instance.
     */
    DomainEntity getDomainEntity(String type, DomainEntityKey domainEntityKey) {
        return DomainEntity.instance(type, domainEntityKey);
    }
}
