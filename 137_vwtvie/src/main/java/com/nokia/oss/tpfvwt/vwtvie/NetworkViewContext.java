package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.interactor.IlpDefaultInteractionContext;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.views.IlvGraphic;

import java.awt.Point;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

import javax.swing.SwingUtilities;

/**
 * This class encapsulates the NetworkViewController. It provides some commonly needed methods and offers a way to interact with
 * a View without having to directly talk to the NetworkViewController.
 * 
 */
public class NetworkViewContext {
    /**
     * Held weakly so this context does not keep the controller alive. Methods that dereference
     * getController assume it is still reachable.
     */
    private WeakReference myController;
    /**
     * Screen coordinates. myPoint holds the same click converted by the controller.
     */
    private Point myClickPoint;
    private IlpPoint myPoint;
    private WeakReference myInteractionContext;

    /**
     * Constructor for the NetworkViewContext class.
     * 
     * @param controller The NetworkViewController for which this encapsulation is being done
     */
    public NetworkViewContext(NetworkViewController controller) {
        myController = new WeakReference(controller);
    }

    /**
     * Gets the clicked point in view coordinates, or the center point of the view if no point was clicked
     * 
     * @return An IlpPoint value, representing the clicked point or the center point
     */
    public IlpPoint getPoint() {
        IlpPoint p = null;
        if (myPoint != null) {
            // Returns a copy so callers cannot alter the stored point.
            p = new IlpPoint(myPoint);
        } else {
            p = getController().getCenterPoint();
        }
        return p;
    }

    /**
     * Sets the clicked point for this context object
     * 
     * @param point a Point object
     */
    public void setClickPoint(Point point) {
        NetworkViewController controller = getController();
        // The converted point is always stored. The screen point is kept only while the view is
        // showing, since screen conversion needs an on-screen component.
        myPoint = controller.convertPoint(point);
        NetworkView view = getController().getViewComponent();
        if (view != null && view.isShowing()) {
            // The caller's Point is stored and converted in place, so the passed object itself
            // ends up in screen coordinates.
            myClickPoint = point;
            SwingUtilities.convertPointToScreen(myClickPoint, view.getManagerView());
        } else {
            myClickPoint = null;
        }
    }

    /**
     * Gets the point that was clicked, or the center of the visible area if none was recorded
     * 
     * @return A Point value, representing the point that was clicked
     */
    public Point getClickPoint() {
        Point p = null;
        if (myClickPoint != null) {
            // A copy is returned so the stored point stays unchanged.
            p = new Point(myClickPoint);
        } else {
            NetworkView view = getController().getViewComponent();
            // Without a recorded click, falls back to the center of the network's visible
            // rectangle.
            Rectangle rect = view.getNetwork().getVisibleRect();
            p = new Point((int) rect.getCenterX(), (int) rect.getCenterY());
        }
        return p;
    }

    /**
     * Gets the NetworkViewController associated with this NetworkViewContext
     * 
     * @return A NetworkViewController object, referred to by this encapsulation
     */
    public NetworkViewController getController() {
        return (NetworkViewController) myController.get();
    }

    /**
     * Gets the InteractionContext for which this NetworkViewContext is associated
     * 
     * @return an IlpInteractionContext
     */
    public IlpInteractionContext getInteractionContext() {
        // When none was set, a new default context is built on every call. When one was set but
        // has been collected, this returns null.
        return myInteractionContext == null ? (IlpInteractionContext) new IlpDefaultInteractionContext(getController()
                .getViewComponent().getNetwork().getView()) : (IlpInteractionContext) myInteractionContext.get();
    }

    /**
     * Gets the NetworkViewModel that this NetworkViewEditor displays
     * 
     * @return A NetworkViewModel object, representing the data
     */
    public NetworkViewModel getModel() {
        return getController().getModel();
    }

    /**
     * Gets the selected view items.
     * 
     * @return A ViewItem[] value, representing the currently selected items
     */
    public ViewItem[] getSelectedItems() {
        return getController().getSelectedViewItems();
    }

    /**
     * Gets the selected entities.
     * 
     * @return A DomainEntity[] value, representing the currently selected entities
     */
    public DomainEntity[] getSelectedEntities() {
        return getController().getSelectedEntities();
    }

    /**
     * Gets the selected decoration objects.
     * 
     * @return An IlvGraphic[] value, representing the currently selected decoration objects
     */
    public IlvGraphic[] getSelectedDecorations() {
        return getController().getDecorationsController().getSelectedDecorations();
    }

    /**
     * Sets the InteractionContext for which this context is being created
     * 
     * @param context an IlpInteractionContext
     */
    void setInteractionContext(IlpInteractionContext context) {
        // Held weakly, like the controller.
        myInteractionContext = new WeakReference(context);
    }
}
