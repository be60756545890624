/*
 * Builds and updates FilterInfo models from filter-division results and query value objects. The
 * first factory copies the original, alarm-attribute and non-alarm-attribute filters. The second
 * factory and updateFilterInfo copy only the working-set and include-children flags, and only when
 * the source marks each as populated, so unset fields keep FilterInfo's defaults.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.fms.fmsdba.filters.FilterValueDivider;
import com.nokia.oss.fms.fmsdba.model.FilterInfo;

public class FilterInfoCreator {

	public static FilterInfo createFilterInfo( FilterValueDivider.FilterDivisionResult filterDivisionResult ) {
    	FilterInfo filterInfo = new FilterInfo( );
    	// A null division result yields a FilterInfo with default values rather than an error.
    	if ( filterDivisionResult == null ) {
    		return filterInfo;
    	}
    	
   		filterInfo.setFilter( filterDivisionResult.getOriginalFilter( ) );
    	filterInfo.setAlarmAttributeFilter( filterDivisionResult.getAlarmAttributeFilter( ) );
    
    	FilterValue nonAlarmAttributeFilter = filterDivisionResult.getNonAlarmAttributeFilter( );
    	if ( nonAlarmAttributeFilter != null ) {
        	// A non-null non-alarm filter sets the preferred iterator to 3; otherwise FilterInfo's
        	// default stays.
        	filterInfo.setPreferredIterator( 3 );
        }
    			
       	filterInfo.setNonAlarmAttributeFilter( nonAlarmAttributeFilter );
       	
		return filterInfo;

	}

	public static FilterInfo createFilterInfo( QueryByMoreAttributesValue qmav ) {
		
    	FilterInfo filterInfo = new FilterInfo( );
		
    	// qmav must not be null, since isPopulated is called on it directly.
    	if( qmav.isPopulated( "workingSetFilterApplied" ) ) {
    		filterInfo.setWorkingSetFilterApplied( qmav.isWorkingSetFilterApplied( ) );
    	}

    	if( qmav.isPopulated( "includeChildren" ) ) {
    		filterInfo.setIncludeChildren( qmav.isIncludeChildren( ) );
    	}
    	
    	return filterInfo;

	}

	public static void updateFilterInfo( FilterInfo filterInfo, QueryByFilterValue qfv ) {
		if( qfv.isPopulated( "workingSetFilterApplied" ) ) {
    		filterInfo.setWorkingSetFilterApplied( qfv.isWorkingSetFilterApplied( ) );
    	}

    	if( qfv.isPopulated( "includeChildren" ) ) {
    		filterInfo.setIncludeChildren( qfv.isIncludeChildren( ) );
    	}

		
	}
	
}
