package com.nokia.oss.fms.alairp;

/**
 * This interface is implemented by all value classes that allow the user to
 * specify attributes to filter and order
 * alarms.
 */
public interface QueryByMoreAttributesValue extends OrderedQueryValue,
      QuerySelectIteratorValue {

   /**
    * Optional attribute.
    * name for setting flag to indicate active alarms or cleared alarms
    */
   public static final String ACTIVE = "active";

   /**
    * Optional attribute.
    * name to set severity of alarms to be returned
    *
    */
   public static final String SEVERITY = "severity";

   /**
    * Optional attribute.
    * name of to set boolean flag to include or exclude the "hidden" alarms and faults 
    * from the set returned by query.
    * @see #EXCLUDE_SEVERITY
    */
   public static final String HIDDEN = "hidden";

   /**
    * Optional attribute.
    * name to set alarm or fault attribute lastUpdateVersionNumber as
    * filter to indicate all the alarms of faults that are more recently updated
    * or created.
    */
   public static final String LAST_UPDATE_VERSION_NUMBER =
      "lastUpdateVersionNumber";

   /**
    * Optional attribute.
    * name to exclude those alarms and faults from the set returned by query,
    * that are filtered from GUI
    */
   public static final String FILTERED_FROM_GUI = "filteredFromGUI";

   /**
    * Optional attribute
    * name to set upper limit on the number of possible rows returned by query.
    */
   public static final String ROW_NUM = "rownum";

   /**
    * Optional attribute.
    * name to include or exclude the only those alarms where the workingset filter has been applied
    * from the set returned by query
    */
   public static final String WORKINGSET_FILTER_APPLIED =
      "workingSetFilterApplied";

   /**
    * Optional attribute.
    * name to include or exclude the only those alarms where the workingset filter has
    * children from the set returned by query
    */
   public static final String INCLUDE_CHILDREN = "includeChildren";

   /**
    * Optional attribute (active by using {@link #setSeverity(short)}).
    * name to exclude or include alarms matching severity from the set returned
    * by query
    * @see #setSeverity(short)
    * @see #HIDDEN
    */
   public static final String EXCLUDE_SEVERITY = "excludeSeverity";

   /**
    * Sets the last update version number used as a filter; alarms or faults
    * updated or created more recently are selected.
    */
   public void setLastUpdateVersionNumber(long lastUpdateVersionNumber);

   /**
    * @return see {@link #setLastUpdateVersionNumber(long)}
    */
   public long getLastUpdateVersionNumber();

   /**
    * This method query all the alarms that are either cleared or are active
    * based on value set here .
    * 
    * @param active
    *           Boolean to indicate whether cleared or active alarms are to be returned.
    */
   public void setActive(boolean active);

   /**
    * This method returns the Boolean value , set to indicate whether the
    * alarms to be returned are active or cleared.
    *
    * @return Boolean indicating whether the query will return active or cleared
    * alarms.
    */
   public boolean isActive();

   /**
    * This method sets the severity as a filter to query alarms,
    * indicating the severity of alarms to be retrieved from the alarm store.
    * @param severity the severity of alarms to be retrieved
    */
   public void setSeverity(short severity);

   /**
    * @return the Severity set for this query attribute.
    *
    * @see #setSeverity(short)
    */
   public short getSeverity();

   /**
    * This method sets filter value to 'true' or 'false' to indicate
    * whether hidden alarms are to be retrieved from alarm store or
    * not.
    * @param hidden one of the following values: true - hidden alarms are
    *                                                 to be retrieved
    *               false - hidden alarms not to be retrieved
    * 
    */
   public void setHidden(boolean hidden);

   /**
    * This method returns the value set for hidden attribute as a
    * filter value to query alarm items.
    *
    * @return the Boolean value set for hidden as a filter.
    *
    * @see #setHidden
    */
   public boolean isHidden();

   /**
    * This method sets filter value to 'true' or 'false' to indicate whether,
    * those alarm items are to be retrieved which have been filtered
    * from the GUI.
    *
    * @param filteredFromGUI one of the following: <ul>
    *                <li> true - alarms filtered from GUI to be included in query results.</li>
    *                <li> false - alarms filtered from GUI not to be included in
    *                    query results  </li>
    * </ul>
    */
   void setFilteredFromGUI(boolean filteredFromGUI);


   /**
    * This method returns filter value for FilteredFromGUI filter
    * attribute set by calling setFilteredFromGUI method.
    *
    * @return Boolean indicating true - alarm items which have been filtered
    *                   from GUI are to be included in the query results.
    *        false - alarm items which have been filtered
    *                   from GUI are not to be included in the query results.
    */
   boolean isFilteredFromGUI();

   /**
    * @see #ROW_NUM
    */
   public void setRownum(long rownum);

   /**
    * @return see {@link #ROW_NUM}
    */
   public long getRownum();


   /**
    * This method informs agent whether the result of query is expected to be filtered
    * by workingset applied flag.
    * @param workingSetFilterApplied if true, then query results will include only those faults
    *            to which workingSet filtering has been applied.
    *            if false, then query results will include those faults
    *            matching remaining specified criteria
    */
   void setWorkingSetFilterApplied(boolean workingSetFilterApplied);


   /**
    * This method informs agent whether the result of query is expected to be filtered
    * by children attribute flag.
    * @param includeChildren if true, then query results will include only those faults
    *            that have non-empty children list
    *            if false, then query results will include those faults
    *            matching remaining specified criteria
    */
   void setIncludeChildren(boolean includeChildren);

   /**
    * This method informs whether the result of query is expected to be filtered
    * by workingset applied flag.
    *
    * @return if true, then query results will include only those faults
    *            to which workingSet filtering has been applied.
    *            if false, then query results will include those faults
    *            matching remaining specified criteria
    *
    * @see #setWorkingSetFilterApplied(boolean)
    */
   boolean isWorkingSetFilterApplied();

   /**
    * This method informs whether the result of query is expected to be filtered
    * by children attribute flag.
    *
    * @return if true, query results are set to include only those faults
    *            that have non-empty children list
    *            if false, query results are set to include those faults
    *            matching remaining specified criteria
    *
    * @see #setIncludeChildren(boolean)
    */
   boolean isIncludeChildren();


   /**
    * @return true then all alarms except those with specified severity are returned.
    * @see #setExcludeSeverity(boolean)
    */
   public boolean isExcludeSeverity();

   /**
    * @param excludeSeverity set to true, to return all alarms except those with given severity
    * @see #setSeverity(short)
    */
   public void setExcludeSeverity(boolean excludeSeverity);

}
