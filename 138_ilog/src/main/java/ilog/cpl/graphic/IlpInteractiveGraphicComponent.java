package ilog.cpl.graphic;

import ilog.cpl.interactor.IlpViewInteractor;

/**
 * This interface represents an interactive graphic component.
 * <p>
 * The interaction in depends on the configuration of the component, the type of interaction that is updated or its
 * update frequency, for example: - time, - space, - threshold...
 * <p>
 * An interactive graphic component can be:
 * <ul>
 * <li>linked to a control panel
 * <li>linked to a date/time pickup
 * <li>part of comparative networks
 * <li>part of temporal network analysis
 * </ul>
 *
 */

public interface IlpInteractiveGraphicComponent extends IlpGraphicComponent {

    /**
     * This method is called to retrieves the default view interactor.
     *
     * @return the default view interactor
     */
    public IlpViewInteractor getDefaultViewInteractor();

    /**
     * This method is called to set the default view interactor.
     *
     * @param defaultViewInteractor
     *            The new default view interactor
     */
    public void setDefaultViewInteractor(IlpViewInteractor defaultViewInteractor);

    /**
     * This method is called to retrieves the current view interactor.
     *
     * @return the current view interactor
     */
    public IlpViewInteractor getViewInteractor();

    /**
     * This method is called to set the current view interactor.
     *
     * @param viewInteractor
     *            the current view interactor
     */
    public void setViewInteractor(IlpViewInteractor viewInteractor);
}
