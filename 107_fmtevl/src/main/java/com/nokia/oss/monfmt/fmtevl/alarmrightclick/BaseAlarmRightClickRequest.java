/*
 * Base for right-click requests: holds the table's selection model and a NetBeans progress handle
 * that is shown while the popup is prepared. startProgressbar picks a title from the selection
 * size and starts the handle, and stopProgressBar finishes it. The handle is created with this
 * object as its Cancellable, so cancelling from the progress UI calls cancel, which stops the
 * handle and interrupts the request.
 */
package com.nokia.oss.monfmt.fmtevl.alarmrightclick;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.Cancellable;
import org.openide.util.NbBundle;

/**
 * BaseAlarmRightClickRequest is base class for generating right click actions for alarms
 * in the alarm list.
 * 
 */
abstract class BaseAlarmRightClickRequest extends SwingRequest implements Cancellable {

	private static final String CLASS_NAME = BaseAlarmRightClickRequest.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(BaseAlarmRightClickRequest.class.getName());

	protected ObjectListSelectionModel objectListSelectionModel;

	/**
	 * Null whenever no progress is running; stopProgressBar resets it, so repeated stops do
	 * nothing.
	 */
	private ProgressHandle progressHandle;

	public BaseAlarmRightClickRequest(ObjectListSelectionModel aListModel) {
		objectListSelectionModel = aListModel;
	}

	@Override
	public boolean cancel() {
        LOGGER.entering(CLASS_NAME,"cancel");
		stopProgressBar();
		interrupt();
        LOGGER.exiting(CLASS_NAME,"cancel");
		// Always reports to the progress UI that cancellation succeeded.
		return true;
	}

	protected boolean startProgressbar() {
		List<?> selectedObjects = objectListSelectionModel.getSelectedObjects();
		boolean alarmSelected = true;

		String progressbarTitle = null;
		AlarmKey alarmKey = null;

		// Two or more alarms get a generic title; exactly one alarm gets the single-alarm title,
		// and its key becomes the progress text.
		if (selectedObjects.size() > 1 ) {
			progressbarTitle = NbBundle.getMessage(BaseAlarmRightClickRequest.class,
					"right_click_on_multiple_alarms");
		} else if ( selectedObjects.size() == 1 ) {
			// Each selected object must be a ModelObject whose key is an AlarmKey.
			ModelObject modelObject=(ModelObject)selectedObjects.iterator().next();
			alarmKey = (AlarmKey)modelObject.getKey();
			progressbarTitle = NbBundle.getMessage(BaseAlarmRightClickRequest.class,"right_click_on_single_alarm");
		} else {
			LOGGER.log(Level.WARNING, "Selected alarms are empty");
			// With an empty selection, setProgress below still starts a handle, with a null title.
			alarmSelected = false;
		}
		setProgress(progressbarTitle, alarmKey);
		return alarmSelected;
	}

	void setProgress(String aProgressbarTitle, AlarmKey aAlarmKey) {
		// Passing this as the Cancellable lets a cancel in the progress UI reach cancel().
		progressHandle = ProgressHandleFactory.createHandle(aProgressbarTitle, this);
		progressHandle.start();
		// The progress text is the title when there is no single alarm key, otherwise the key's
		// string form.
		if ( aAlarmKey == null ) {
			progressHandle.progress(aProgressbarTitle);
		} else {
			progressHandle.progress(aAlarmKey.toString());
		}
	}

	void stopProgressBar() {

		if ( progressHandle != null ) {
			// The display name and text are cleared before finish, and the field is nulled so a
			// second call is skipped.
			progressHandle.setDisplayName("");
			progressHandle.progress("");
			progressHandle.finish();
			progressHandle=null;
		}
	}

}
