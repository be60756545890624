package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmc.fmclie.agent.AlarmCorrelationFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmKeyFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryFilter;
import com.nokia.oss.monfmc.fmclie.exceptions.DuplicateConditionException;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;
import com.nokia.oss.monfmt.fmtevl.filteralarm.AlarmScopeFilter;
import com.nokia.oss.monfmt.fmtevl.filteralarm.AlarmToFilter;
import com.nokia.oss.monfmt.fmtevl.filtername.FilterNameEvaluatorFactory;
import com.nokia.oss.monfmt.fmtevl.filtername.FilterNameEvaulator;
import com.nokia.oss.monfmt.fmtevl.filtervaluehelper.FilterValueHelper;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;
import com.nokia.oss.monfmt.fmtevl.model.FilterExecutor;
import com.nokia.oss.monfmt.fmtevl.model.FilterState;
import com.nokia.oss.monfmt.fmtevl.setting.EventListOption;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is an abstract base class for classes implementing the EventFilter interface.
 *
 * It provides a number of 'get' methods, and implements a few of the
 * set methods and other methods in the interface.
 */
abstract  class AbstractEventFilterImpl implements EventFilter, FilterExecutor {

    //*****************************************************
    // Private Fields
    //******************************************************
    private static final String       CLASS_NAME     =
                             AbstractEventFilterImpl   .class.getName();
    private static final Logger       LOGGER         =
                             Logger   .getLogger   (   AbstractEventFilterImpl   .class.getSimpleName  ());
    /**
     * constant<BR>
     * defines the Warning alarm severity
     */
    protected static final AlarmSeverity WARNING;
    //The state of the filter every properties encapaulated in this
    private FilterState filterState;
    /**
     * Maps a dialog type to a module setting key in the form "property#type". Any other dialog
     * type finds no entry here.
     */
    private static final Map<String, String> TOOLTOTOOLSETTING = new HashMap<>();


    static {
        //Constant for the warning severity level
        WARNING = AlarmSeverity.instance(2);

        TOOLTOTOOLSETTING.put("EventList", "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long");
        TOOLTOTOOLSETTING.put("EventHistory", "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventHistory#java.lang.Long");
        TOOLTOTOOLSETTING.put("Warning", "com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long");
        // EventCorrelation reads the same limit as EventHistory.
        TOOLTOTOOLSETTING.put("EventCorrelation", "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventHistory#java.lang.Long");
    }

    //*****************************************************
    // Abstracted methods
    //******************************************************

    /**
     * Get the prefix to put on the filter name if the filter
     * has no filter conditions
     * @return
     *      String representing the prefix of the fil
     */
    protected abstract String getPrefixFilterName();
    //******************************************************
    // Constructors
    //******************************************************

    /**
     * A constructor to instantiate a <code>AbstractEventFilterImpl</code>.
     * @param  dialogType
     *         The <code>String</code> corresponding to the type
     *         of the view, e.g. <code>"EventList"</code>,
     *         <code>"EventHistory"</code>,<code>"Warning"</code>, or
     *         <code>"EventCorrelation"</code>.
     */
    AbstractEventFilterImpl (String dialogType) {

        // initializeFilterNames calls the abstract getPrefixFilterName before the subclass
        // constructor body runs. Implementations must not depend on subclass instance fields.
        super ();
        filterState = new FilterState(dialogType);
        initializeFilterNames();
    }

    /**
     * The filter names are updated upon an evaluated filter criteria in derived
     * classes, hence default names will be set
     */
    private void initializeFilterNames() {

        // All three names start as the prefix. getFilterDescription treats "complete name equals
        // default name" as the sign that the filter has no conditions.
        String prefixFilterName = getPrefixFilterName();
        filterState.setFilterName(new StringBuilder(prefixFilterName));
        filterState.setCompleteFilterName(new StringBuilder(prefixFilterName));
        filterState.setDefaultFilterName(prefixFilterName);

    }

    /**
     * Resets the display, complete and default names to the prefix. No other part of the state is
     * touched.
     */
    protected void setDefaultFilterNames() {

        initializeFilterNames();

    }

    /**
     * Get the state of the actual filter
     * @return
     *      FilterState containing every properties this filter owns
     */
    @Override
    public FilterState getFilterState() {

        return filterState;
    }

    /**
     * Returns the default filter name
     *
     * @return
     *      String containing the default filter name
     */
    @Override
    public String getDefaultFilterName() {

        return filterState.getDefaultFilterName();
    }

    private AlarmKeyFilter getAlarmKeyFilter() {

        return filterState.getAlarmKeyFilter();
    }

    public AlarmQueryFilter getAlarmQueryFilter() {

        return filterState.getAlarmQueryFilter();
    }

    @Override
    public AlarmGenericFilter getAlarmGenericFilter() {
        return filterState.getAlarmGenericFilter();
    }

    public AlarmCorrelationFilter getAlarmCorrelationFilter() {

        return filterState.getAlarmCorrelationFilter();
    }
    @Override
    public DomainEntity getCorrelatingAlarm() {

        // Returns null when no correlation filter is set, rather than failing.
        return (getAlarmCorrelationFilter ()   ==   null)
            ?    null

            :    getAlarmCorrelationFilter ()   .getCorrelatingAlarm ();
    }

    /**
     * Returns the dialog type associated with this <code>AbstractEventFilter</code>.
     * @return
     *      The dialog type of this <code>AbstractEventFilter</code>.
     **/
    @Override
    public String getDialogType() {

        return filterState.getDialogType();
    }

    /**
     * Returns the filter id uniquely identifies FilterValue entity which is
     * assigned to this <code>AbstractEventFilter</code>
     * @return
     *      The filter id of this <code>AbstractEventFilter</code>.
     */
    @Override
    public long getFilterId() {
        return filterState.getFilterId();
    }

    /**
     * Returns true if the data source is set to refresh automatically the view content
     * (<code>automatic</code>).
     * @return
     *      <code>true</code> if refresh is automatic, <code>false</code> otherwise.
     * @see #setAutomaticUpload( boolean )
     */
    @Override
    public boolean isAutomaticUpload() {
        return filterState.isAutomaticUpload();
    }

    /**
     * Returns the filter mode.
     * @return
     *      The filter mode.
     * @see #setFilterMode( int )
     */
    @Override
    public int getFilterMode() {
        return filterState.getFilterMode();
    }

    /**
     * Returns the maximum number of alarms to be retrieved by the data source.
     * @return
     *      The maximum number of alarms to be retrieved.
     * @see #setMaxNumberOfAlarms( int )
     */
    @Override
    public int getMaxNumberOfAlarms() {

        return filterState.getMaxNumberOfAlarms();
    }

    /**
     * Returns true if incoming ALMMON updates should also be filtered by
     * Scope protection.
     */
    @Override
    public boolean isHavingScopeForManagedObjects() {

        return filterState.isHavingScopeForManagedObjects();
    }

    /**
     * Returns the value of the correlated alarms filter
     */
    @Override
    public boolean isHideCorrelatedAlarms() {

        return filterState.isHideCorrelatedAlarms();
    }

    /**
     * Returns the value of the clear alarm list
     */
    @Override
    public boolean isClearAlarmsTable() {

        return filterState.isClearAlarmsTable();
    }

    /**
     * Sets the value of the clear alarm list
     */
    @Override
    public void setClearAlarmsTable (boolean clearAlarmsTable) {

        filterState.setClearAlarmsTable(clearAlarmsTable);
    }

    /**
     * Returns the value of forceQueryOnUpdate
     */
    @Override
    public boolean isForceQueryOnUpdate () {

        return filterState.isForceQueryOnUpdate();
    }

    /**
     * Sets the value of forceQueryOnUpdate.
     * @param  forceQueryOnUpdate
     *         <code>true</code> Query Forced on Observer Update
     *         <code>false</code> Normal Query Done on Observer Update
     */
    @Override
    public void setForceQueryOnUpdate (boolean forceQueryOnUpdate) {

        filterState.setForceQueryOnUpdate(forceQueryOnUpdate);
    }

    /**
     * Get the filtering attributes.
     * @return
     *      List of <code>AnchoredAttribute</code> elements that define the <code>
     *      FilterValue</code>.
     * @see #setFilteringAttributesList( List )
     */
    @Override
    public List<AnchoredAttribute> getFilteringAttributesList() {
        return filterState.getFilteringAttributesList();
    }

    /**
    * Returns the last filtering attribute added to the list of filtering attributes.
    * This method is useful when executing only the last of the (<code>AndedAttributeList</code>)
    * filtering attribute list.
    */
    @Override
    public AnchoredAttribute getLastFilteringAttribute() {
        return filterState.getLastFilteringAttribute();
    }

    /**
     * Returns the data source alarms.
     *
     * @return
     *      the <code>Collection</code> of <code>AlarmModelObject</code> objects representing
     *      the data source alarms.
     */
    @Override
    public synchronized Collection<AlarmModelObject> getDataSourceObjects() {
        return filterState.getAlarmModelObjectsCollection();
    }

    /**
     * Method to get filter is on filter algorithm.
     */
    @Override
    public boolean isFilterOnFilter() {
        return filterState.isFilterOnFilter();
    }

    /**
     * Returns the list of filterable entities
     *
     * @return the internal list of filterable entities
     */
    @Override
    public List<FilterableEntitiesList> getFilterableEntitiesList() {

        return filterState.getFilterableEntitiesList();
    }

    /**
     * Returns the class preference attribute
     *
     * @return the class preference attribute
     */
    @Override
    public ClassPreference getClassPreference() {

        return filterState.getClassPreference();
    }

    /**
     * Sets the alarm correlation filter.
     *
     * @param alarmCorrelationFilter
     */
    void setAlarmCorrelationFilter(AlarmCorrelationFilter   alarmCorrelationFilter) {
        filterState.setAlarmCorrelationFilter(alarmCorrelationFilter);
    }

    /**
     * Sets the filter mode.
     *
     * @param  filterMode the filter mode.
     * @see    #getFilterMode
     */
    @Override
    public void setFilterMode(int filterMode) {
        filterState.setFilterMode(filterMode);
    }

    /**
     * Sets the auto-refresh mode: <code>true</code> for automatic refresh,
     * <code>false</code> otherwise.
     * @param    isAutomaticUpload the auto-refresh mode.
     * @see      #isAutomaticUpload
     */
    @Override
    public void setAutomaticUpload(boolean  isAutomaticUpload) {
        filterState.setAutomaticUpload(isAutomaticUpload);
    }


    /**
    * Sets the name of the filter.
    * @param    filterName
    *           The name to be assigned to the filter.
        * @see      #getFilterName
    */
    @Override
    public void setFilterName(String filterName) {
        filterState.setFilterName(new StringBuilder(filterName));
    }


    /**
    * Sets the full name of the filter.
    * @param    completeFilterName
    *           The full name to be assigned to the filter.
    */
    @Override
    public void setCompleteFilterName(String completeFilterName) {
        filterState.setCompleteFilterName(new StringBuilder(completeFilterName));
    }

    /**
     * Sets the value of the scope filtering.
     */
    @Override
    public void setHavingScopeForManagedObjects (boolean isHavingScopeForManagedObjects) {

        filterState.setHavingScopeForManagedObjects(isHavingScopeForManagedObjects);
    }

    /**
     * Sets the value of the correlated alarms filter
     */
    @Override
    public void setHideCorrelatedAlarms (boolean isHideCorrelatedAlarms) {

        filterState.setHideCorrelatedAlarms(isHideCorrelatedAlarms);
    }

    /**
     * Adds an alarm to the data source alarms.
     *
     * @param  alarmModelObject the alarm object to be added to the data source.
     */
    public void addDataSourceObject(AlarmModelObject alarmModelObject) {
        filterState.getAlarmModelObjectsCollection().add(alarmModelObject);
    }

    /**
    * Sets the data source alarms.
    * The <code>setDataSourceObjects</code> of a <code>AbstractEventFilter</code>
    * instance sets the value of the internal <code>Collection</code> instance
    * representing the alarms obtained by the filter.
    *
    * @param  alarmModelObjectsCollection the new <code>Collection</code> of
    *         <code>AlarmModelObject</code> objects to be used as data source.
    */
    public synchronized void setDataSourceObjects(Collection<AlarmModelObject> alarmModelObjectsCollection) {
        filterState.setAlarmModelObjectsCollection (alarmModelObjectsCollection);
    }

    /**
     * Sets the maximum number of alarms to be retrieved by the data source.
     *
     * @param  maxNumberOfAlarms
     *         The maximum number of alarms
     * @see    #getMaxNumberOfAlarms
     */
    @Override
    public void setMaxNumberOfAlarms(int maxNumberOfAlarms) {
        filterState.setMaxNumberOfAlarms(maxNumberOfAlarms);
    }

    /**
     * Sets the Max Alarm to be retrieved depends where the filter it is done
     *
     * @param toolType
     *            The name of the dialog from where the filter is done and expected Max will be set
     * @see #setMaxNumberOfAlarms(int)
     */
    @Override
    public void setMaxNumberOfAlarms (String toolType) {
        // A dialog type missing from TOOLTOTOOLSETTING passes a null key to the setting lookup.
        // The long setting, or DEFAULT_MAX_ALARMS, is narrowed to int by intValue().
        setMaxNumberOfAlarms(ModuleSetting.getDefault().getLongProperty(TOOLTOTOOLSETTING.get(toolType),
                EventListOption.DEFAULT_MAX_ALARMS).intValue());
    }

    /**
     * Adds a filtering attribute.
     * @param  filteringAttribute
     *         An <code>AnchoredAttribute</code> that defines a <code>FilterValue</code> attribute
     *         condition.
     **/
    @Override
    public void addFilteringAttribute (AnchoredAttribute filteringAttribute) {
        filterState.addFilteringAttribute (filteringAttribute);
    }

    /**
     * Sets the filtering attributes for establishing a filter.
     *
     * @param  filteringAttributesList
     *         List of <code>AnchoredAttribute</code> elements that define the <code>FilterValue
     *         </code> for a filter.
     *
     * @see    #getFilteringAttributesList
     **/
    @Override
    public void setFilteringAttributesList (List<AnchoredAttribute> filteringAttributesList) {
        filterState.setFilteringAttributesList (filteringAttributesList);
    }

    @Override
    public void setFilterableEntitiesList( List<FilterableEntitiesList>    filterableEntitiesList) {
        filterState.setFilterableEntitiesList(filterableEntitiesList);
    }

    /**
     * Sets the class preference attribute
     *
     * @param classPreference
     */
    @Override
    public void setClassPreference(ClassPreference classPreference) {
        filterState.setClassPreference(classPreference);
    }

       /**
    * Queries the list of alarms associated with a <code>AlarmQueryAgent</code>,
    * according the filter.
    *
    * @param queryAgent <code>AlarmQueryAgent</code> instance to be used to query the alarm list and
    * to return the alarm list.
    *
    * @param   forUpdate not used by this filter
    *
    * @throws AgentException
    *         Thrown by the called alarm query methods.
    */
    @Override
    public IteratorWrapper performQuery( AlarmQueryAgent               queryAgent,
                                         Object                        forUpdate
                                       ) throws  AgentException {

        // filter to be used for the query
        AlarmFilter                                  alarmFilter     =   null;

        // favor alarm key or correlation filter
        if (getAlarmKeyFilter() != null) {
            // The hide-correlated flag is copied into the chosen filter just before each query, so
            // the latest setting always applies. The order of the branches sets the priority:
            // alarm key filter, then correlation filter, then the plain query filter, then the
            // generic filter. forUpdate is not read.
            getAlarmKeyFilter().setOnlyCorrelatingAlarmVisible(isHideCorrelatedAlarms());
            alarmFilter = getAlarmKeyFilter();
        } else if (getAlarmCorrelationFilter() != null) {
            // The correlation filter is passed on as it is; the hide-correlated flag is not copied
            // into it.
            alarmFilter = getAlarmCorrelationFilter();
        } else if ((getAlarmGenericFilter().getFinalFilterValue() == null)
                && (getAlarmGenericFilter().getEventToolType() == null)) {
            // The plain query filter is used only while the generic filter has neither a final
            // filter value nor an event tool type. Setting either one switches queries to the
            // generic filter.
            getAlarmQueryFilter().setHideCorrelatedAlarms(isHideCorrelatedAlarms());
            alarmFilter = getAlarmQueryFilter();
        } else {
            getAlarmGenericFilter().setHideCorrelatedAlarms(isHideCorrelatedAlarms());
            // The admin flag is read from the default scope filter at query time, not cached in
            // the state.
            getAlarmGenericFilter().setAdmin(getAlarmScopeFilter().isAdmin());
            alarmFilter = getAlarmGenericFilter();
        }

    	return queryAgent.queryAlarmsByFilter(alarmFilter, getDialogType(),
                getMaxNumberOfAlarms());
    }

    /**
     * Fetches the default alarm scope filter.
     */
    AlarmScopeFilter getAlarmScopeFilter() {

        return AlarmScopeFilter.getDefault();
    }

   /**
     *
     * Sets the default filter's conditions into this filter
     *
     *
     * @throws EntityDeletedException
     * @throws AgentException
     */
    @Override
    public void setDefaultFilter()  throws EntityDeletedException, AgentException  {
        LOGGER          .entering (CLASS_NAME,  "setDefaultFilter"  );

        // The string "NULL" means no default filter entity is configured, and nothing is changed
        // in that case.
        String defaultFilterStringified = FilterEntry.getDefaultFilterEntityStringified();

        LOGGER          .log (Level.FINE, "Default filter stringified: {0}", defaultFilterStringified);

        if (!"NULL".equals(defaultFilterStringified)) {
            DomainEntity.instance (defaultFilterStringified);
            try {
                // MO children are requested for the default filter. A DuplicateConditionException
                // is logged and swallowed, so callers only ever see entity-deleted or agent
                // exceptions.
                createAndSetFilterValue(FilterEntry.getDefault().getFilterableEntitiesList(),
                                        MOChildrenRequired.TRUE );
            } catch (DuplicateConditionException e) {
                // not expected, as the default filter shall not have duplicate attributes
                LOGGER      .log(Level.WARNING, "DuplicateConditionException occurred while setting the default filter", e);
            }
        }

        LOGGER      .exiting (CLASS_NAME,  "setDefaultFilter"    );
    }
    /**
     * Sets the value of alarms property to a new value. Sets the alarms for which you will set an alarm key filter.
     * @param   alarms EntitySet containing the alarms for which you will set an alarm key filter.
     */
    @Override
    public void setAlarms(EntitySet     alarms) {

        /**
         * A non-null instance of AlarmKeyFilter is created.
         */
        filterState.instantiateAlarmKeyFilter();

        // copy of the alarms member as a java.util.Set<AlarmKey>,
        // that is easier to manipulate when doing filtering,
        // than a non-modifiable entity set.
        Set<AlarmKey>                                alarmKeysSet
                   =    new HashSet<>();

        // instantiateAlarmKeyFilter runs first so that this getter returns a non-null filter. From
        // then on performQuery always prefers the alarm key filter.
        getAlarmKeyFilter          ()  .setAlarms(alarms     );

        // A null EntitySet leaves the key set empty while still installing the key filter.
        if    (alarms     !=   null) {

            for   (EntityIterator alarmsEntityIterator   =  alarms  .iterator     ();
                                  alarmsEntityIterator   .hasNext ()   ;) {
                // Every key must be an AlarmKey, or the cast throws ClassCastException. Duplicate
                // keys collapse in the HashSet.
                AlarmKey                                 alarmKey             =  (AlarmKey)  alarmsEntityIterator .next () .getKey ();

                alarmKeysSet                             .add  (alarmKey  );
            }
        }

        // The key set is always replaced, never merged with keys from an earlier call.
        filterState.setAlarmKeysSet(alarmKeysSet);
    }

    /**
    * Tests an alarm object according to the scope filtering criteria
    *
    * @param  alarmModelObject an <code>AlarmModelObject</code> object.
    *         This object is tested against the filter.
    *
    * @return   <code>true</code> if the alarm fulfills the filter constraints, <code>false</code> otherwise
    */
    public boolean isScopeFilteredIn (AlarmModelObject alarmModelObject) {

        return getAlarmScopeFilter ()   .isAlarmViewingAllowed (alarmModelObject.getDomainEntity ());
    }

    /**
     * Test an alarm object according to the filter criteria
     *
     * @param  alarmModelObject an <code>AlarmModelObject</code> object.
     *         This object is tested against the filter.
     * @param    isQuickFiltering
     *           Is the filtering done by quick filter or by a manual filtering
     * @return   <code>true</code> if the alarm fulfills the filter constraints, <code>false</code> otherwise
     */
    @Override
    public boolean isFilteredIn(AlarmModelObject alarmModelObject, boolean isQuickFiltering) {
        return AlarmToFilter.getDefault().isAlarmFilteredToView(filterState, alarmModelObject, isQuickFiltering);
    }

    /**
     * Gets the filter name, truncated (... end) to the max number of displayable characters.
     * If a negative integer is provided, then the full name of the filter is returned;
     * zero returns the filter name untruncated.
     *
     * @param  max
     *         The maximum number of characters of the filter name.
     * @return The filter name (string).
     */
    @Override
    public String getFilterName(int max) {

        String                                       filterName          =  null;

        // A negative max returns the complete name, and zero returns the display name untouched. A
        // positive max cuts only names longer than max. For example, max 20 on a 25-character name
        // gives 20 characters plus "...", 23 in all.
        if (max            <    0)
            filterName                               =  filterState.getCompleteFilterName           ().toString();

        else

            if (max        >   0
                     &&      filterState.getFilterName ().length () >  max)
                filterName                           =  filterState.getFilterName ().substring (0, max)
                                                                    .concat          ("...");
            else

                filterName                           =  filterState.getFilterName            ().toString();

        return filterName;
    }

    /**
     * Get a readable filter description
     *
     * @return String containing the filter description
     * @throws EntityDeletedException
     */
    @Override
    public String getFilterDescription() throws EntityDeletedException {
        String filterDescription = "";
        // When the complete name still equals the default name, no conditions are set, so the
        // generic combo-box text is shown instead of a description.
        if (getDefaultFilterName().equals(filterState.getCompleteFilterName().toString())) {
            filterDescription = PropertiesHandler.getMessage(getClass(), "DesktopView.FilterComboBox");
        } else {
            filterDescription = PropertiesHandler.getMessage(getClass(), "DesktopView.FilterDescription",
                    new Object[] {
                        getDefaultFilterName(),
                        filterState.getCompleteFilterName()
                    });
        }

        return filterDescription;
    }

    /**
     * Gets the dialog display name.
     *
     * @return dialogDisplayName
     *         The dialog display name.
     */
    @Override
    public String getDialogDisplayName() {

        // Limits the quoted filter name to 20 characters plus "...".
        int                                    maxDisplayNameLength   = 20;

        StringBuffer                           dialogDisplayName      = new StringBuffer();

        // set with the plain name of the alarm dialog
        dialogDisplayName                            .append (PropertiesHandler.getMessage(
                AbstractEventFilterImpl      .class,    "AbstractEventFilter."  + getDialogType() + "DialogName"));

        dialogDisplayName                            .append (" "  );
        dialogDisplayName                            .append ("\"" );
        dialogDisplayName                            .append (getFilterName (maxDisplayNameLength));
        dialogDisplayName                            .append ("\"" );

        return dialogDisplayName                              .toString();
    }

    /**
     * Evaluates the final filter criteria FilterValue for the given
     * filtering attribute values to fetch the evaluated filtering result
     * through the associated agent to the queried entity.
     *
     * On evaluation happens, creates a new filter value. Every used filtering
     * attribute stored into this filter is flushed and replaced with the ore-created one
     *
     * @param allFilterableEntitiesList
     *            List of <code>FilterableEntitiesList</code> objects. Each
     *            element is a list with 0-n MOs of the same type.
     * @param moChildrenRequired
     *            Flag indicating, whether ALMFIL has to return the MO children
     *            of the MOs specified in the filterableEntitiesList
     *
     * @throws AgentException
     *             If the evaluator QueryAgent evaluating the
     *             <code>filterValue</code> throws this exception.
     * @throws EntityDeletedException
     *             If the evaluator QueryAgent evaluating the
     *             <code>FilterValue</code> throws this exception.
     * @throws DuplicateConditionException
     *             When a duplicate filter condition is encountered.
     */
    @Override
    public void createAndSetFilterValue(List<FilterableEntitiesList> allFilterableEntitiesList,
            MOChildrenRequired moChildrenRequired)
            throws AgentException, EntityDeletedException,
            DuplicateConditionException {

        // set filterable entities list to be used by user interfaces, and for FilterNameEvaluator
        // to determine namings for a dual criterias filter
        filterState.setFilterableEntitiesList (allFilterableEntitiesList);

        // create, set, and use the filter value
        FilterValue finalCompositeFilterValue =
            getFilterValueHelperInstance().
                createFinalCompositeFilterValue(
                        getFilterableEntitiesList(),
                        moChildrenRequired);

        // The filterable entities are stored first, because the helper call above and the name
        // evaluation below both read them back through getFilterableEntitiesList. The filter id
        // comes from the new composite value and replaces the previous id.
        filterState.setFilterId(finalCompositeFilterValue.getFilterId());

        // set the filter to the AlarmQuery
        filterState.getAlarmGenericFilter().setFinalFilterValue(finalCompositeFilterValue);

        // evaluate the filter names by iterating evaluating instance and set them
        evaluateAndSetFilterNames(getFilterableEntitiesList(), getFilteringAttributesList());
    }

    /**
     *
     * @return a new instance of FilterValueHelper
     */
    private FilterValueHelper getFilterValueHelperInstance() {

        // A new helper is made on every call, so nothing carries over between evaluations.
        return new FilterValueHelper();
    }

    /**
     * Evaluates the filter names (complete filter and display filter name) from a list of
     * filterable entities and a provided list of filtering attributes.
     *
     * Creates a new naming evaluator and requests name evaluation from the provided information.
     *
     * After evaluation, sets the evaluated names into the filter instance, either to the actual
     * evaluation results, or to the initial defaults if the evaluator was not able to determine
     * names according to the provided filter information.
     *
     * @param filterableEntitiesList the list describing the filtered entities
     * @param filteringAttributesList the list describing the filtering attributes
     * @throws EntityDeletedException when any entity in the filterableEntityList is deleted
     * @throws AgentException when any agent needed for evaluation fails
     */
    @Override
    public void evaluateAndSetFilterNames(List<FilterableEntitiesList> filterableEntitiesList,
                                          List<AnchoredAttribute> filteringAttributesList)
                                    throws EntityDeletedException, AgentException {

        FilterNameEvaulator filterNameEvaluator = FilterNameEvaluatorFactory.getInstance(
                            filterableEntitiesList, filteringAttributesList);

        String filterName = filterNameEvaluator.getFilterName();
        String completeFilterName = filterNameEvaluator.getCompleteFilterName();

        // Only the display name is tested. When it is empty, both names fall back to the default
        // and the evaluated complete name is discarded.
        if (filterName.isEmpty()) {
            filterState.setFilterName(new StringBuilder(getDefaultFilterName()));
            filterState.setCompleteFilterName(new StringBuilder(getDefaultFilterName()));
        } else {
            filterState.setFilterName(new StringBuilder(filterName));
            filterState.setCompleteFilterName(new StringBuilder(completeFilterName));
        }
    }

    /**
     * Clones the state of the quick filter into the actual instance
     * @param eventFilter
     */
    protected void cloneQuickFilterState(EventFilter   eventFilter  ) {

        filterState.cloneQuickFilterState(eventFilter.getFilterState());
    }

    @Override
    public void removeAllFilterCriterias() {

        // The whole state object is replaced, so every setting it held is rebuilt from a fresh
        // FilterState for the same dialog type, not only the criteria. Only the default name is
        // set here; initializeFilterNames is not called.
        filterState         =   new   FilterState   (getDialogType()        );
        filterState         .setDefaultFilterName   (getPrefixFilterName());
    }

    /**
    * Obtains the first filter entity out of FilterableEntitiesList referred
    * with this object
    *
    * @return the first filter entity, when selected
    *         within a FilterableEntitiesList
    */
    @Override
    public DomainEntity getFilterEntity() {

        DomainEntity firstAlarmFilterEntity = null;

        // Returns null when there are no filterable entity lists, or when the first list is not of
        // type "DESFIL_Filter". Later lists are never examined.
        if (filterState.getFilterableEntitiesList().size() > 0) {
            FilterableEntitiesList   firstFilterableEntitiesList = filterState.getFilterableEntitiesList().get(0);

            if ("DESFIL_Filter".equals(firstFilterableEntitiesList.getEntityTypeId())) {
                // Only the first entity of that first list is returned.
                firstAlarmFilterEntity = firstFilterableEntitiesList.get(0);
            }
        }

        return firstAlarmFilterEntity;
    }
}
