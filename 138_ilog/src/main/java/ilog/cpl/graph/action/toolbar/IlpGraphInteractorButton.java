package ilog.cpl.graph.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpPopupMenuFactory;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * A generic button leading to an interactor.
 */
public abstract class IlpGraphInteractorButton extends JToggleButton {

    /**
     * Leaves the button icon-only with zero insets; init(view, ...) applies the same two settings.
     */
    protected IlpGraphInteractorButton() {
        init();
    }

    protected void init() {
        setMargin(new Insets (0, 0, 0, 0));
        setText(null);
    }
    
    /**
     * view must not be null. A missing image leaves the current icon unchanged, while the tooltip
     * is still set.
     */
    protected void init(IlpViewsView view, String fileName, String tooltip) {
        Image img =
            view.getContext().getImageRepository().getImage(fileName);
        if (img != null) {
            setIcon(new ImageIcon(img));
        }
        setToolTipText(tooltip);
        setMargin(new Insets (0, 0, 0, 0));
        setText(null);       
    }

    /**
     * Gets the IlvManagerViewInteractor associated with this button.
     */
    public IlvManagerViewInteractor getIlvInteractor() {
        // Every accessor casts getAction(), so the action must be an IlpGraphInteractorAction. The
        // property methods also require its interactors to be non-null.
        return ((IlpGraphInteractorAction)getAction()).getIlvInteractor();
    }
    
        /**
     * Gets the IlpViewsViewInteractor associated with this button.
     */
    public IlpViewsViewInteractor getIlpInteractor() {
        return ((IlpGraphInteractorAction)getAction()).getIlpInteractor();
    }
    
    /**
     * Returns whether this button is used to bring to a ManagerView interactor
     * or to an Object interactor.
     * @see #setUsingObjectInteractor(boolean)
     */
    public boolean isUsingObjectInteractor() {
        return getIlpInteractor().isUsingObjectInteractor();
    }

    /**
     * Set whether this button is used to bring to a ManagerView interactor
     * or to an Object interactor.
     */
    public void setUsingObjectInteractor(boolean value) {
        getIlpInteractor().setUsingObjectInteractor(value);
    }
    
    /**
     * Gets the popup menu factory for the {@link #getIlpInteractor} interactor.
     */
    public IlpPopupMenuFactory getPopupMenuFactory() {
        // Object-interactor and popup settings live on the wrapper, while the XOR ghost setting
        // lives on the underlying Ilv interactor.
        return getIlpInteractor().getPopupMenuFactory();
    }
    
    /**
     * Sets the popup menu factory for the {@link #getIlpInteractor} interactor.
     */
    public void setPopupMenuFactory(IlpPopupMenuFactory factory) {
        getIlpInteractor().setPopupMenuFactory(factory);
    }

    /**
     * Returns whether this interactor draws ghosts using GXorMode.
     */
    public boolean isXORGhost() {
        return getIlvInteractor().isXORGhost();
    }

    /**
     * Specifies whether the  {@link #getIlvInteractor} interactor draws its ghosts using XOR mode.
     */
    public void setXORGhost(boolean value) {
        getIlvInteractor().setXORGhost(value);
    }
    
    /**
     * Screen location is computed by IlvSwingUtil rather than by the Component implementation.
     */
    public Point getLocationOnScreen() {
        return IlvSwingUtil.getLocationOnScreen(this);
    }
}
