/*
 * Turns a right click on the alarm table into a popup request handled by the base processor. The
 * click can come from the mouse or from a keyboard context-menu request. The mouse path uses the
 * clicked point, while the keyboard path derives a point from the selected cell.
 */
package com.nokia.oss.monfmt.fmtevl.alarmrightclick;

import com.nokia.oss.monfmt.fmtevl.util.PopupMenuFactory;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.swing.etable.ETable;

/**
 * AlarmRightClickProcessor creates and schedules the right click event processing
 * with {@link AlarmRightClickRequest} in the background. <br>
 * 
 */
public class AlarmRightClickProcessor extends BaseAlarmRightClickProcessor {

	private static final String CLASS_NAME = AlarmRightClickProcessor.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(AlarmRightClickProcessor.class.getName());

	public AlarmRightClickProcessor(PopupMenuFactory popupMenuFactory) {
		super(popupMenuFactory);
	}

	public void processMouseRightClick(ETable aTable, Point aPoint) {
		LOGGER.entering(CLASS_NAME, "processMouseRightClick");
		super.processRightClick(aTable, aPoint);
		LOGGER.exiting(CLASS_NAME, "processMouseRightClick");
	}

	public void processContextRightClick(ETable aTable) {
		LOGGER.entering(CLASS_NAME, "processContextRightClick");
		super.processRightClick(aTable, createPoint(aTable));
		LOGGER.exiting(CLASS_NAME, "processContextRightClick");
	}

	private Point createPoint(ETable aTable) {
		// Passing true includes the cell spacing in the rectangle.
		Rectangle rec = aTable.getCellRect(aTable.getSelectedRow(), aTable.getSelectedColumn(), true);
		LOGGER.log(Level.FINE, "Right click rectangle: {0}", rec);
		// Anchors the popup under the cell's left edge; for a rectangle at x 40, y 96 with height
		// 16, the point is (40, 112).
		return new Point(rec.x, rec.y + rec.height);
	}
}
