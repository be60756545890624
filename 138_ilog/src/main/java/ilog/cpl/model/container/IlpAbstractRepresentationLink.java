/*
 * Extends the representation node with two ends, a from node and a to node, and its own lazily
 * created set of link listeners. Changing either end through its setter stores the new node and
 * then fires an END_CHANGED link event carrying the old and new ends, with a flag that is true for
 * the from end and false for the to end. Listener registration is synchronized on this link, while
 * notification runs outside the lock on a snapshot of the listener support.
 */
package ilog.cpl.model.container;

import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class represents a base representation for a link in a graph, i.e. an
 * object that is part of the representation and connects two other
 * representation nodes.
 *
 */
public class IlpAbstractRepresentationLink
    extends IlpAbstractRepresentationNode
    implements IlpMutableRepresentationLink 
{
    /**
     * Both ends start null and change only through setFromNode and setToNode, which are the places
     * that fire end-change events.
     */
    private IlpRepresentationNode fromNode;
    private IlpRepresentationNode toNode;
    /**
     * Created on the first registration, so a link with no listeners has no support object and
     * fireRepresentationLinkEvent skips notification.
     */
    private IlEventListenerSupport listenerSupport;
    
    protected IlpAbstractRepresentationLink(IlpAttributeGroup attributeGroup,
                                            IlpExpansionStrategy expansionStrategy,
                                            Logger logger)
    {        
    	super(attributeGroup, expansionStrategy, logger);
    }

    protected IlpAbstractRepresentationLink(IlpObject ilpObject,
                                            IlpExtendedAttributeGroup attributeGroup,
                                            IlpExpansionStrategy expansionStrategy,
                                            Logger logger)
    {
    	super(ilpObject, attributeGroup, expansionStrategy, logger);
    }
    
    public IlpRepresentationNode getFromNode() {
        return fromNode;
    }        

    public IlpRepresentationNode getToNode() {
        return toNode;       
    }                

    public synchronized void 
    addRepresentationLinkListener(RepresentationLinkListener listener) 
    {
        // Lazy creation sits inside the synchronized method, so two concurrent first registrations
        // cannot each create a support and drop a listener.
        if (null == this.listenerSupport)
            this.listenerSupport = new IlEventListenerSupport();
        this.listenerSupport.addListener(listener);
    }

    public synchronized void 
    removeRepresentationLinkListener(RepresentationLinkListener listener) 
    {
        // Removing before any add is a no-op and does not create the support.
        if (null != this.listenerSupport) {
            this.listenerSupport.removeListener(listener);
        }
    }

    public void fireRepresentationLinkEvent(RepresentationLinkEvent event){
        IlAbstractEventListenerSupport support;
        // The field is read under the same lock as add and remove, and the notification then uses
        // the local reference outside the lock, so listeners run without this link's monitor held.
        synchronized (this) {
            support = this.listenerSupport;
        }        
        // verify before concatenating
        if (getLogger().isLoggable(Level.FINE)) {
            // The two FINE logs bracket the notification so that nested events appear between
            // them; the else branch notifies in the same way without logging.
            getLogger().log(Level.FINE, ">> event {0}", new Object[] {event});
            if (null != support)
                support.notify(this, event.getType(), event);
            getLogger().log(Level.FINE, "<< event {0}", new Object[] {event});
        }
        else {
            // otherwise if support is null don't bother notifying:
            // no overhead for no listener
            if (null != support)
                support.notify(this, event.getType(), event);
        }
    }

    public void setFromNode(IlpRepresentationNode fromNode) {
        // Comparison is by reference, so setting the same node again fires nothing; the field is
        // updated before firing so listeners calling getFromNode see the new end.
        if (fromNode != this.fromNode) {
            IlpRepresentationNode oldFromNode = this.fromNode;
            this.fromNode = fromNode;
            // The true flag marks the from end; setToNode passes false for the to end.
            this.fireRepresentationLinkEvent(new RepresentationLinkEvent(this,
                    RepresentationLinkEvent.Type.END_CHANGED, true,
                    oldFromNode, fromNode));
        }
    }

    public void setToNode(IlpRepresentationNode toNode) {
        if (toNode != this.toNode) {
            IlpRepresentationNode oldToNode = this.toNode;
            this.toNode = toNode;
            this.fireRepresentationLinkEvent(new RepresentationLinkEvent(this,
                    RepresentationLinkEvent.Type.END_CHANGED, false,
                    oldToNode, toNode));
        }
    }
    
}
