package ilog.cpl.graph.action.toolbar;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.internal.IlpInteractorResource;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.event.InteractorChangedEvent;
import ilog.views.event.InteractorListener;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

/**
 * An action that sets an interactor to a graph view.
 * @see IlpGraphInteractorButton
 */
public abstract class IlpGraphInteractorAction
    extends IlpAbstractGraphAction implements InteractorListener {
    private AbstractButton button;
    private IlvManagerViewInteractor ilvInteractor;
    private IlpViewsViewInteractor ilpInteractor;

    /**
     * The Ilv interactor is wrapped in a new IlpViewsViewInteractor, so this action holds its own
     * wrapper instance.
     */
    protected IlpGraphInteractorAction(IlpViewsView view,
                                       AbstractButton button,
                                       IlvManagerViewInteractor ilvInteractor,
                                       String resourceFile
            ) {
        this(view, button, ilvInteractor, new IlpViewsViewInteractor(ilvInteractor), resourceFile);
    }

    protected IlpGraphInteractorAction(IlpViewsView view,
                                       AbstractButton button,
                                       IlpViewsViewInteractor ilpInteractor,
                                       String resourceFile
            ) {
        // ilpInteractor must not be null; its underlying views interactor becomes ilvInteractor.
        this(view, button, ilpInteractor.getViewsInteractor(), ilpInteractor, resourceFile);
    }

    /**
     * Starts with no button and no interactors; a subclass supplies them later through the
     * setters.
     */
    protected IlpGraphInteractorAction(IlpViewsView view,
                                       String resourceFile
            ) {
        this(view, null, null, null, resourceFile);
    }

    /**
     * Every constructor ends here, so all fields are assigned before loadPresentation reads them.
     */
    private IlpGraphInteractorAction(IlpViewsView view,
                                     AbstractButton button,
                                     IlvManagerViewInteractor ilvInteractor,
                                     IlpViewsViewInteractor ilpInteractor,
                                     String resourceFile) {
        super(view);
        this.button = button;
        this.ilvInteractor = ilvInteractor;
        this.ilpInteractor = ilpInteractor;
        // Presentation is loaded only once. Later changes to the interactor do not refresh NAME,
        // SHORT_DESCRIPTION or SMALL_ICON.
        loadPresentation(resourceFile);
    }

    /**
     * Sets the shared button/menu associated with this action.
     */
    public void setButton(AbstractButton button) {
        this.button = button;
    }

    private void loadPresentation(String resourceFile) {
        // With no view nothing is loaded, even though getContext() would fall back to the default
        // context.
        if (getView() == null)
            return;
        IlpContext context = getContext();
        // Resources of the wrapper take precedence. The underlying Ilv interactor is consulted
        // only when the wrapper yields none, and the icon below follows the same rule.
        String label = IlpInteractorResource.getDescription(context, ilpInteractor, resourceFile);
        if (label == null) {
            label = IlpInteractorResource.getDescription(context, ilvInteractor, resourceFile);
        }
        putValue(NAME, label);
        putValue(SHORT_DESCRIPTION, label);
        Image icon = IlpInteractorResource.getIcon(context, ilpInteractor);
        if (icon == null) {
            icon = IlpInteractorResource.getIcon(context, ilvInteractor);
        }
        if (icon != null) {
            IlGraphicPrim.GetSize(icon);
            putValue(SMALL_ICON, new ImageIcon(icon));
        }
    }

    /**
     * Gets the interactor associated with this action.
     */
    public IlvManagerViewInteractor getIlvInteractor() { 
        return ilvInteractor;
    }

    /**
     * Gets the interactor associated with this action.
     */
    public IlpViewsViewInteractor getIlpInteractor() { 
        return ilpInteractor;
    }
    
    /**
     * Gets the interactor associated with this action.
     * Same as {@link #getIlpInteractor}.
     */
    public IlpViewsViewInteractor getCplInteractor() { return ilpInteractor; }

    /**
     * Sets the interactor associated with this action.
     */
    protected void setIlpInteractor(IlpViewsViewInteractor ilpInteractor) {
        this.ilpInteractor = ilpInteractor;
        // ilpInteractor must not be null. Both fields are kept describing the same interactor.
        this.ilvInteractor = ilpInteractor.getViewsInteractor();
    }

    /**
     * Sets the interactor associated with this action.
     */
    protected void setIlvInteractor(IlvManagerViewInteractor ilvInteractor) {
        this.ilvInteractor = ilvInteractor;
        // This always creates a new wrapper, so the previous ilpInteractor no longer matches by
        // identity in actionPerformed.
        this.ilpInteractor = new IlpViewsViewInteractor(ilvInteractor);
    }

    /**
     * Returns true if the specified interactor is the
     * IlvManagerViewInteractor of this action. By default, the test is
     * simply made by <code>return interactor == ilvInteractor</code>. This
     * method can be overridden to customize this behaviour.
     */
    protected boolean belongsToThisInteractor(IlvManagerViewInteractor interactor) {
        return interactor == ilvInteractor;
    }

    // implementation of InteractorListener
    /**
     * When an interactor change occurs on the graph view, this button is
     * synchronized to be in the selected state if and only if the new
     * interactor belongs to this action.
     * @see #belongsToThisInteractor(IlvManagerViewInteractor)
     */
    public void interactorChanged(InteractorChangedEvent e) {
        if ((e.getOldValue() instanceof IlpManagerView.DeafManagerViewInteractor) ||
                (e.getNewValue() instanceof IlpManagerView.DeafManagerViewInteractor)) {
            // Changes from or to the deaf interactor leave the button state unchanged
            return;
        }
        IlvManagerViewInteractor newInteractor = (IlvManagerViewInteractor)e.getNewValue();
        boolean active = false;
        // getView() must be an IlpGraphView; otherwise the casts throw.
        IlpManagerView cg = ((IlpGraphView)getView()).getManagerView();
        // For the main manager view, the event's new interactor is tested. Other views count only
        // when they take toolbar interactors and have one, and then their current interactor is
        // tested. The first match selects the button.
        for (IlpManagerView mv : ((IlpGraphView)getView()).getInteractibleViews()) {
            if (mv == cg) {
                if (belongsToThisInteractor(newInteractor)) {
                    active = true;
                    break;
                }
            } else {
                if (mv.isInteractedByToolBar() && ((IlvManagerView)mv).getInteractor() != null) {
                    if (belongsToThisInteractor(
                            (IlvManagerViewInteractor) ((IlvManagerView)mv).getInteractor())) {
                       active = true;
                       break;
                    }
                }
            }
        }
        // The button is optional; without one the computed state has no visible effect.
        if (button != null) button.setSelected(active);
    }

    /**
     * A "PRESS" command always installs this interactor. Any other command toggles by identity: it
     * installs the interactor if it is not current, otherwise it restores the default.
     */
    public void actionPerformed(ActionEvent e) {
        IlpGraphicController c = getView().getController();
        if ("PRESS".equals(e.getActionCommand()) ||
            c.getViewInteractor() != ilpInteractor) {
            c.setViewInteractor(ilpInteractor);
        } else {
            c.setViewInteractor(c.getDefaultViewInteractor());
        }
    }
}
