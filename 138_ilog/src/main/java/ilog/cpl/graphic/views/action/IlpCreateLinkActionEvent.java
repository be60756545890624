package ilog.cpl.graphic.views.action;

import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.interactor.IlpViewActionEvent;
import ilog.cpl.interactor.IlpViewInteractionContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.graphic.IltLinkPort;

/**
 * Event sent when a link object is created.
 */
public class IlpCreateLinkActionEvent extends IlpViewActionEvent {

    /**
     * Null until a graph handler calls setFromNode, so readers must handle null.
     */
    private IlpRepresentationObject fromNode;

    private IlpRepresentationObject toNode;

    /**
     * The polyline is kept by reference, not copied, so later changes made through the caller's
     * reference show up here.
     */
    private IlpPolyline newPosition;

    /**
     * Transient, so the port is not kept if this event is serialized; after deserialization
     * getFromPort returns null.
     */
    private transient IltLinkPort fromPort;

    /**
     * Transient like fromPort, so a deserialized event has no "to" port either.
     */
    private transient IltLinkPort toPort;

    /**
     * Constructor.
     * 
     * @param context
     *            the view interaction context associated to this event
     * @param id
     *            the id of the event
     */
    public IlpCreateLinkActionEvent(IlpViewInteractionContext context,
                                    int id) {
        // Every field starts as null. Handlers and pruners fill them in through the setters.
        super(context, id);
    }

    /**
     * Returns the node object choosen as the "from" node for this link. If this
     * information is not available, <code>null</code> is returned. Using the
     * returned object is usually possible only using the action handlers
     * provided by this interactor.
     * 
     * @see ilog.cpl.interactor.view.standard.IlpCreateLinkInteractor
     * @return the from node, or <code>null</code>.
     */
    public IlpRepresentationObject getFromNode() {
        return fromNode;
    }

    /**
     * Returns the node object choosen as the "to" node for this link. If this
     * information is not available, <code>null</code> is returned. Using the
     * returned object is usually possible only using the action handlers
     * provided by this interactor.
     * 
     * @see ilog.cpl.interactor.view.standard.IlpCreateLinkInteractor
     * @return the to node, or <code>null</code>.
     */
    public IlpRepresentationObject getToNode() {
        return toNode;
    }

    /**
     * Sets the node given as "from" node for the event.
     * <p>
     * A graph handler must use this method to setup the "from" node of the
     * representation associated with this event.
     * <p>
     * An event pruner may set the value to <code>null</code> using this method
     * to cause the deletion of the representation.
     */
    public void setFromNode(IlpRepresentationObject fromNode) {
        // Stored as given, with no check, so null is accepted and kept.
        this.fromNode = fromNode;
    }

    /**
     * Sets the node given as "to" node for the event.
     * <p>
     * A graph handler must use this method to setup the "to" node of the
     * representation associated with this event.
     * <p>
     * An event pruner may set the value to <code>null</code> using this method
     * to cause the deletion of the representation.
     */
    public void setToNode(IlpRepresentationObject toNode) {
        // Stored as given, with no check. The "from" and "to" nodes are independent, so one may be
        // null while the other is set.
        this.toNode = toNode;
    }

    /**
     * Returns the port from which this link should start. If this information
     * is not available, <code>null</code> is returned. Using the returned
     * object is usually possible only using the action handlers provided by
     * this interactor.
     * 
     * @see ilog.cpl.interactor.view.standard.IlpCreateLinkInteractor
     * @return the "from" port, or <code>null</code>.
     */
    public IltLinkPort getFromPort() {
        return fromPort;
    }

    /**
     * Returns the port to which this link should end. If this information is
     * not available, <code>null</code> is returned. Using the returned object
     * is usually possible only using the action handlers provided by this
     * interactor.
     * 
     * @see ilog.cpl.interactor.view.standard.IlpCreateLinkInteractor
     * @return the "to" port, or <code>null</code>.
     */
    public IltLinkPort getToPort() {
        return toPort;
    }

    /**
     * Sets the "from" port for the object.
     * <p>
     * A graph handler should use this method to setup which "from" port is used
     * for the link in GUI fashion. An event pruner can set it to
     * <code>null</code> to fallback to default behaviour.
     */
    public void setFromPort(IltLinkPort fromPort) {
        // Stored as given. Null is accepted and kept.
        this.fromPort = fromPort;
    }

    /**
     * Sets the "to" port for the object.
     * <p>
     * A graph handler must use this method to setup the "to" port of the
     * representation associated with this event.
     * <p>
     * The from port should be set before this method is called.
     * <p>
     * An event pruner can set the port to <code>null</code> to fallback to
     * default behaviour.
     */
    public void setToPort(IltLinkPort toPort) {
        // The two port fields are separate assignments. Nothing here checks or depends on the
        // "from" port having been set first.
        this.toPort = toPort;
    }

    /**
     * Returns the new position.
     * 
     * @return a polyline, or null.
     */
    public IlpPolyline getNewPosition() {
        return newPosition;
    }

    /**
     * Sets the new position.
     * 
     * @param newPosition
     *            the new position, as a polyline, or null.
     */
    public void setNewPosition(IlpPolyline newPosition) {
        // Stored by reference, with no copy and no null check.
        this.newPosition = newPosition;
    }

}
