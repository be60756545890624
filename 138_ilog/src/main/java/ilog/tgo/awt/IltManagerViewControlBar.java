package ilog.tgo.awt;

import ilog.tgo.IltSystem;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.views.awt.IlvManagerViewControlBar;

/**
 * This class inherits from 'IlvManagerViewControlBar' class of JViews SDK and
 * sets the default select interactor from TGO SDK.
 */
public class IltManagerViewControlBar extends IlvManagerViewControlBar {

	private final static boolean debug = false;

	/**
	 * The constructor. The select interactor
	 * ({@link IlvManagerViewControlBar#setSelectInteractor}) is set to an
	 * {@link IltSelectInteractor}.
	 */
	public IltManagerViewControlBar() {
		IltSystem.BeanInit(this, false);
		// The select interactor of the bar is replaced so that selection uses the TGO select
		// interactor.
		this.setSelectInteractor(new IltSelectInteractor());
	}

}
