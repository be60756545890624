/*
 * Removes, from every open alarm tool whose filter dialog type is Warning, EventHistory or
 * EventCorrelation, the alarms of objects whose ids are the keys of the map given at construction;
 * the map values only appear in the log message. run asks a fresh AlarmToolHelper for the opened
 * tools, reads each view's dialog type through its controller's filter, and hands the key set to
 * that controller's data source. A runtime failure in one view is logged and the loop goes on with
 * the next view.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmt.fmtevl.AlarmToolHelper;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.model.BaseDataSource;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to notify the AlarmTool and removes all the alarms for the
 * deleted objects.
 */
public class AlarmToolObjDeleteNotifier implements Runnable {

	private static final String CLASS_NAME = AlarmToolObjDeleteNotifier.class
			.getSimpleName();
	private static final Logger LOGGER = Logger
			.getLogger(AlarmToolObjDeleteNotifier.class.getName());

	/**
	 * Held by reference and not copied, so changes the caller makes to the map before run executes
	 * are seen by it.
	 */
	private Map<Long, String> deletedObjs;

	public AlarmToolObjDeleteNotifier(Map<Long, String> deletedObjs) {
		this.deletedObjs = deletedObjs;
	}

	@Override
	public void run() {
		LOGGER.entering(CLASS_NAME, "run", deletedObjs);
		// With an empty map no helper is created and no tool is touched; only the entering and
		// exiting log records are written.
		if (!deletedObjs.isEmpty()) {
			AlarmToolHelper alarmToolHelper = createAlarmToolHelper();
			Collection<DesktopView> openedAlarmTools = alarmToolHelper
					.getOpenedAlarmTools();
			for (DesktopView desktopView : openedAlarmTools) {				
				final String dialogType = getDialogType(desktopView);
				if (shouldAlarmsBeCleared(dialogType)) {
					notifyAlarmTool(desktopView);
				}
			}
		}
		LOGGER.exiting(CLASS_NAME, "run");
	}

	private boolean shouldAlarmsBeCleared(final String dialogType) {
		return "Warning".equals(dialogType) ||
				"EventHistory".equals(dialogType) ||
				"EventCorrelation".equals(dialogType);
	}

	/**
	 * Package-private and overridable, so a subclass in the same package can supply a different
	 * helper.
	 */
	AlarmToolHelper createAlarmToolHelper() {
		return new AlarmToolHelper();
	}

	private String getDialogType(DesktopView desktopView){
		DesktopController desktopController = desktopView.getController();
		return desktopController.getFilter().getDialogType();
	}
	
	private BaseDataSource getDataSource(DesktopView desktopView) {
		DesktopController desktopController = desktopView.getController();
		return desktopController.getDatasource();
	}

	private void notifyAlarmTool(DesktopView desktopView) {
		try {
			BaseDataSource baseDataSource = getDataSource(desktopView);
			baseDataSource.removeAlarmsOfDeletedObjs(deletedObjs.keySet());
			LOGGER.log(Level.INFO,
					"Object delete notifications triggered for: {0} - {1}",
					new Object[] {desktopView.getDisplayName(), deletedObjs });
		} catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Alarm tools processing failed while removing the alarms for deleted objects", e);
		}


	}

}
