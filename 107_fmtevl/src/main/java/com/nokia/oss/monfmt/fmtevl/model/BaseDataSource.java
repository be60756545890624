/*
 * Describes a table model that loads alarms and keeps them current. A load is started with one of
 * the reload-mode codes and returns a QueryToken; results come back through post with a TaskToken.
 * The source holds a FilterExecutor, notifies subscribed AlarmCounterListeners of severity counts,
 * reports whether there are too many alarms and drops alarms by id.
 */
package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.monfmt.fmtevl.util.ETableModel;
import com.nokia.oss.monfmt.fmtevl.util.QueryToken;
import com.nokia.oss.monfmt.fmtevl.util.TaskToken;

import java.util.Collection;

public interface BaseDataSource extends ETableModel {

	/**
	 * Reload modes passed to loadDataSource; the codes are 0, 1, 2, 4 and 5, with 3 not defined
	 * here.
	 */
	public static final int RELOAD_ALL = 0;
	public static final int RELOAD_UNCACHED = 1;
	public static final int RELOAD_SOURCE_OBJECTS = 2;
	public static final int UPDATE_ALL_OBJECTS = 4;
	public static final int UPDATE_OBJECTS = 5;
	
	public QueryToken loadDataSource( int aReloadMode );
	
	public FilterExecutor getDataSourceFilter();
	
	public void setDataSourceFilter( FilterExecutor aFilter );
	
	public void remove();
	
	public void subscribeAlarmCounterListener( AlarmCounterListener aListener );
	
	public void removeAlarmCounterListener( AlarmCounterListener aListener );
	
	public void post( TaskToken aReturnValue );
	
	public boolean isTooManyAlarms();
	
	 /**
	  * Removal is keyed by alarm id rather than by object.
	  */
	 public void removeAlarmsOfDeletedObjs(Collection<Long> deletedAlarmIds);

}
