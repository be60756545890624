/*
 * Checks the table selection and, when at least one row is selected, queues an
 * AlarmRightClickRequest carrying the table, its selection model and the click point. The request
 * queue is static, so every processor instance feeds the same queue.
 */
package com.nokia.oss.monfmt.fmtevl.alarmrightclick;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;
import com.nokia.oss.monfmt.fmtevl.util.PopupMenuFactory;

import java.awt.Point;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.swing.etable.ETable;

/**
 * Base class for AlarmRightClickProcessor.
 * 
 */
class BaseAlarmRightClickProcessor {

	private static final String CLASS_NAME = BaseAlarmRightClickProcessor.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(BaseAlarmRightClickProcessor.class.getName());

	private PopupMenuFactory popupMenuFactory;

	private static SwingRequestQueue alarmRightClickQueue = new SwingRequestQueue("AlarmRightClickQueue", false);

	public BaseAlarmRightClickProcessor(PopupMenuFactory aPopupManager) {
		popupMenuFactory = aPopupManager;
	}

	protected void processRightClick(ETable aTable, Point aPoint) {
		LOGGER.entering(CLASS_NAME, "processRightClick", aPoint);

		// The table must use an ObjectListSelectionModel; any other model makes this cast throw
		// ClassCastException.
		ObjectListSelectionModel olsm = (ObjectListSelectionModel) aTable.getSelectionModel();
		// getMinSelectionIndex is -1 when nothing is selected, so an empty selection never creates
		// a request.
		if ( olsm != null && olsm.getMinSelectionIndex() != -1 ) {
			AlarmRightClickRequest alarmRightClickRequest = new AlarmRightClickRequest(popupMenuFactory, aTable, olsm,
					aPoint);
			alarmRightClickQueue.enqueue(alarmRightClickRequest);
		} else {
			// Records why no request was queued; the index parameter falls back to a fixed
			// placeholder when the model is null.
			LOGGER.log(Level.INFO, "Selection model: {0}, Selection index: {1}", new Object[] {olsm, olsm!=null?olsm.getMinSelectionIndex():-1234567890});
		}
		LOGGER.exiting(CLASS_NAME, "processRightClick");
	}
}
