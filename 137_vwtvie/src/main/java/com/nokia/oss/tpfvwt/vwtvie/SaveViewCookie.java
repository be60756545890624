package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;

import org.openide.ErrorManager;
import org.openide.cookies.SaveCookie;
import org.openide.util.NbBundle;

/**
 * A cookie interface for saving views.  Implements SaveCookie.
 *
 */
public class SaveViewCookie implements SaveCookie {
	/**
	 * the NetworkViewController
	 */
	private NetworkViewController myController;

	/**
	 * Constructor.
	 * @param controller The controller to use for saving the view.
	 */
	SaveViewCookie(NetworkViewController controller) {
		myController = controller;
	}
	
	/**
	 * Save the current view.
	 */
	public void save() {
		try {
			// A controller that is null after dispose(), or already disposed, is skipped, so
			// saving a closed view does nothing.
			if (myController != null && !myController.isDisposed()) {
				myController.saveView();
			}
		} catch (Exception e) {
	        Object [] args = new Object[] {myController.getModel().getViewName(), ExceptionUtilities.getMessage(e)};
	        String msg = NbBundle.getMessage(getClass(), "SaveViewCookie.Failure", args);

			ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
		    // The message naming the view and the cause is attached before notify, so the report
		    // shows both.
		    em.annotate(e, msg);
			em.notify(ErrorManager.EXCEPTION, e);
		}
	}

	/**
	 * Dispose of this class by setting internal variables to null.
	 */
	void dispose() {
		// After this, save() is a no-op.
		myController = null;
	}
}
