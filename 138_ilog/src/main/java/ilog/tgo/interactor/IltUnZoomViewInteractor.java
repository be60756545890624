package ilog.tgo.interactor;

import ilog.views.interactor.IlvUnZoomViewInteractor;

/**
 * An interactor used to reduce the zoom factor of a view.
 *
 */
public class IltUnZoomViewInteractor extends IlvUnZoomViewInteractor {

	/**
	 * Creates an interactor to reduce the zoom factor.
	 */
	public IltUnZoomViewInteractor(){}

}
