package ilog.cpl.graph;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.EventListener;

/**
 * This class extends the EventListener class. It describes an application class
 * that listens to model changes. It is used to recieve GraphModelEvent
 * notifications.
 * <p>
 * Some of the notifications depend on the
 * <code>isObserved(IlpRepresentationObject node)</code> result. You can
 * control by returning true or false whether the listener will observe a node
 * and its descendants.
 * 
 * @see GraphModelEvent
 */
public interface GraphModelListener extends EventListener,
        AttributeValueListener {

    /**
     * Returns true if this listener is interested in hierarchy change events
     * related to children of <code>node</code>. Note that observation is
     * always recursive: if a listener is interested in hierarchy change events
     * related to children of <code>node</code>, by definition it is also
     * interested in hierarchy change events related to descendants of
     * <code>node</code>.
     * 
     * @param node
     *            A representation object.
     * @return true if this listener is interested in hierarchy change events
     *         related to children of <code>node</code>.
     */
    boolean isObserved(IlpRepresentationObject node);

    /**
     * A series of model events is about to be notified.
     * 
     */
    void eventSeriesBegin();

    /**
     * A series of model events has just been notified.
     * 
     */
    void eventSeriesEnd();

    /**
     * This event is used when the value of an attribute of an object was
     * changed.
     * 
     * @param e
     *            the event concerned.
     * 
     */
    void attributeValueChange(AttributeValueEvent e);

}
