package ilog.cpl.tree.renderer;

import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * This class is the base implementation for the renderers managing the
 * interaction with the user.
 */
public abstract class IlpAbstractTreeInteractorRenderer extends
		IlpAbstractTreeViewRenderer implements
		ilog.cpl.graphic.css.renderer.IlpInteractorRenderer {

	/**
	 * Protected constructor, so only subclasses create it. It must be attached to a view support
	 * before any interactor accessor is called.
	 */
	protected IlpAbstractTreeInteractorRenderer() {
	}

	/**
	 * Returns the CSS ID of this renderer. The following table describes the
	 * different aspects of the view that are rendered. <br>
	 * <BR>
	 * <TABLE BORDER=1 CELLPADDING=3 CELLSPACING=0>
	 * <TR>
	 * <TH VALIGN=TOP ALIGN=CENTER COLSPAN=2>CSS ID</TH>
	 * <TH VALIGN=TOP ALIGN=CENTER>View properties managed</TH>
	 * <TH VALIGN=TOP ALIGN=CENTER>Objects object properties managed</TH>
	 * </TR>
	 * <TR>
	 * <TD VALIGN=TOP ALIGN=CENTER COLSPAN=2>Interactor</TD>
	 * <TD VALIGN=TOP ALIGN=CENTER>View interactors</TD>
	 * <TD VALIGN=TOP ALIGN=CENTER>Object interactors</TD>
	 * </TR>
	 * </TABLE>
	 * 
	 * @return The CSS like ID of the renderer.
	 * @see ilog.cpl.interactor.IlpObjectInteractor
	 * @see ilog.cpl.interactor.IlpViewInteractor
	 */
	@Override
	public String getCSSID() {
		// This is the alias that selects this renderer in a CSS file. Changing it breaks existing
		// style sheets that use "Interactor".
		return "Interactor";
	}

	/**
	 * Returns the view interactor that manages the interactions with user.
	 * 
	 * @return The <tt>IlpViewInteractor</tt> interactor of the view.
	 */
	public IlpViewInteractor getViewInteractor() {
		// Every accessor here works through the controller of the attached view support. It
		// requires the renderer to be attached to a support that is an IlpGraphicViewSupport;
		// otherwise the cast fails.
		return ((IlpGraphicViewSupport) getViewSupport()).getController()
				.getViewInteractor();
	}

	/**
	 * Sets the view interactor that manages the interactions with user.
	 * 
	 * @param interactor
	 *            The new <tt>IlpViewInteractor</tt> interactor of the view.
	 */
	public void setViewInteractor(IlpViewInteractor interactor) {
		((IlpGraphicViewSupport) getViewSupport()).getController()
				.setViewInteractor(interactor);
	}

	/**
	 * Returns the object interactor that is associated with the given data
	 * object.
	 * 
	 * @param data
	 *            The data object.
	 * @return The <tt>IlpObjectInteractor</tt> interactor associated to the
	 *         specified object.
	 */
	public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject data) {
		// The lookup is per data object only. An interactor set for a specific attribute is read
		// with the two-argument overload.
		return ((IlpGraphicViewSupport) getViewSupport()).getController()
				.getObjectInteractor(data);
	}

	/**
	 * Set the <tt>IlpObjectInteractor</tt> interactor that manages the
	 * interaction with the specified data object.
	 * 
	 * @param data
	 *            The data object that the interactor manages.
	 * @param interactor
	 *            The <tt>IlpObjectInteractor</tt> interactor associated to the
	 *            specified object.
	 */
	public void setObjectInteractor(IlpRepresentationObject data,
			IlpObjectInteractor interactor) {
		((IlpGraphicViewSupport) getViewSupport()).getController()
				.setObjectInteractor(data, interactor);
	}

	/**
	 * Returns the object interactor that is associated with the attribute of
	 * the specified data object.
	 * 
	 * @param data
	 *            The data object.
	 * @param attribute
	 *            The attribute.
	 * @return The <tt>IlpObjectInteractor</tt> interactor associated to the
	 *         specified object.
	 */
	public IlpObjectInteractor getObjectInteractor(
			IlpRepresentationObject data, IlpAttribute attribute) {
		// This is the attribute-level lookup, kept separate from the object-level one above.
		return ((IlpGraphicViewSupport) getViewSupport()).getController()
				.getObjectInteractor(data, attribute);
	}

	/**
	 * Set the <tt>IlpObjectInteractor</tt> interactor that manages the
	 * interaction with the the attribute of the specified data object.
	 * 
	 * @param data
	 *            The data object that the interactor manages.
	 * @param attribute
	 *            The attribute.
	 * @param interactor
	 *            The <tt>IlpObjectInteractor</tt> interactor associated to the
	 *            specified object.
	 */
	public void setObjectInteractor(IlpRepresentationObject data,
			IlpAttribute attribute, IlpObjectInteractor interactor) {
		((IlpGraphicViewSupport) getViewSupport()).getController()
				.setObjectInteractor(data, attribute, interactor);
	}

	/**
	 * Restores the default view interactor and removes all the object
	 * interactors.
	 */
	@Override
	public void reset() {
		// Reset uses the controller's own default view interactor, not a value held by this
		// renderer.
		IlpGraphicController cont = ((IlpGraphicViewSupport) getViewSupport())
				.getController();
		// The view interactor is restored first, then every object and attribute interactor is
		// dropped. After this, only the default view interactor remains.
		cont.setViewInteractor(cont.getDefaultViewInteractor());
		cont.removeObjectInteractors();
	}
}
