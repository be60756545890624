/*
 * Request that produces the alarm popup menu in construct and shows it in finished, which receives
 * the menu through get(). construct starts the progress indicator and asks the PopupMenuFactory
 * for a menu only when startProgressbar reports a selection. finished shows the menu at the stored
 * point on the stored component, but only when the menu is non-null and the component is showing;
 * otherwise it logs a warning. The progress indicator is stopped on every path through finished.
 */
package com.nokia.oss.monfmt.fmtevl.alarmrightclick;

import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;
import com.nokia.oss.monfmt.fmtevl.util.PopupMenuFactory;

import java.awt.Component;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPopupMenu;

import org.openide.windows.WindowManager;

/**
 * AlarmRightClickRequest creates the popup menu in the background.
 * The popupmenu is for all selected alarms in the alarm list.
 */
class AlarmRightClickRequest extends BaseAlarmRightClickRequest {

	private static final String CLASS_NAME = AlarmRightClickRequest.class.getSimpleName();

	private final static Logger LOGGER = Logger.getLogger(AlarmRightClickRequest.class.getName()); 
    
	private PopupMenuFactory popupMenuFactory;
	
	/**
	 * Table the click happened on; it anchors the popup, and its isShowing state decides whether
	 * the popup appears.
	 */
	private Component component;
	
	/**
	 * Popup position in the component's coordinates, as computed by the processor.
	 */
	private Point point;
	
    public AlarmRightClickRequest(PopupMenuFactory aPopupManager, Component aComponent,
    								ObjectListSelectionModel aListModel, Point aPoint) {
        super(aListModel);
        popupMenuFactory = aPopupManager;
        component = aComponent;
        point=aPoint;
    }

    @Override
    protected Object construct() {
        LOGGER.entering(CLASS_NAME, "construct");

    	// startProgressbar returns false for an empty selection; construct then returns null,
    	// which finished treats as nothing to show.
    	boolean alarmsSelected = startProgressbar();
    	JPopupMenu menu = null;
    	if ( alarmsSelected) {
            menu = popupMenuFactory.createPopupMenu(super.objectListSelectionModel);
    	}
        LOGGER.exiting(CLASS_NAME, "construct", menu);
        return menu;
    }

    @Override
    protected void finished() {
        JPopupMenu menu = null;
        try {
            // Yields the object construct returned; a failure in construct arrives as
            // InvocationTargetException.
            menu = (JPopupMenu) get();
            // Stopping here and again in finally is harmless, because stopProgressBar clears the
            // handle after the first call.
            stopProgressBar();
            if ( shouldPopupBeShown(menu)) {
            	showPopupMenu(menu);
            } else {
            	LOGGER.log(Level.WARNING, "Alarm popup menu cannot be shown. Popup: {0}, Component showing: {1}", new Object[] {menu, component.isShowing()});
            }
        } catch (InvocationTargetException e) {
        	handleException(e);
        } catch (InterruptedException e) {
            LOGGER.log(Level.FINE,"Alarm right click prepartion interrupted",e);
            // Restores the interrupt flag that was cleared when InterruptedException was thrown.
            Thread.currentThread().interrupt();
        } finally {
        	stopProgressBar();
        }
    }

    WindowManager getWindowsManager() {
		return WindowManager.getDefault();
	}

	private boolean shouldPopupBeShown(JPopupMenu aPopupMenu) {
		return aPopupMenu != null && component.isShowing();
	}

	private void showPopupMenu(JPopupMenu aPopupMenu) {
		// bring the main window to the front before showing the popup
		getWindowsManager().getMainWindow().toFront();
		aPopupMenu.show(component, point.x, point.y);
	}

	private void handleException(Exception anException) {
        LOGGER.log(Level.FINE,"Alarm right click prepartion failied",anException);
        Thread.currentThread().interrupt();
	}
}
