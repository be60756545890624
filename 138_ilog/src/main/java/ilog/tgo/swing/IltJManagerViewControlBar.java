package ilog.tgo.swing;

import ilog.tgo.IltSystem;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.views.swing.IlvJManagerViewControlBar;

/**
 * Creates a predefined control bar which lets end users navigate
 * and edit in <code>IlvManagerView</code> objects.
 *
 */
public class IltJManagerViewControlBar extends IlvJManagerViewControlBar {
	private static final boolean verbose = false;

	/**
	 * Constructs a control bar which lets end users navigate and edit in <code>IlvManagerView</code>
	 * objects.
	 * @ilm ignore-all-JavaBean-properties
	 */
	public IltJManagerViewControlBar() {
		IltSystem.BeanInit(this, verbose);
		// Replaces the control bar's select interactor with the TGO select interactor, so
		// selecting from the bar uses it.
		setSelectInteractor(new IltSelectInteractor());
	}
}
