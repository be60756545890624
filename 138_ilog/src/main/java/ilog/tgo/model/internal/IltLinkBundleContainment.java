/*
 * Tracks, per graphic manager, whether a link bundle is expanded, and passes changes to its detail
 * objects and link set on to the bundle's modifier. Expansion is kept as the Expanded graphic
 * setting on the bundle's graphic, and changing it recomputes the children inside a delayed-update
 * block. The listeners cast the container to IltLinkBundle, so they only work for bundle
 * containers. Shapes are pushed to overview links while collapsed and to detail links while detail
 * is visible.
 */
package ilog.tgo.model.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.base.IltContainerBase;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltChildrenModelEvent;
import ilog.tgo.model.IltChildrenModelListener;
import ilog.tgo.model.IltLinkBundle;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltObject;

import java.util.Enumeration;

public class IltLinkBundleContainment
    extends IltContainment
{
    public IltChildrenModelListener _LinksModelChangeNotificator =
        new IltLinkBundleContainment.LinksModelChangeNotificator();

    /**
     * Constructs an IltLinkBundleContainment.
     * @param container The corresponding object.
     */
    public IltLinkBundleContainment(IltObject container) {
        super(container);
    }


    @Override
    public boolean isExpanded (IltGraphicManager manager) {
        // With no graphic in this manager, the bundle counts as not expanded. Otherwise the stored
        // setting is cast to Boolean, so it must hold a Boolean value.
        final IltGraphic root = container.getGraphic(manager);
        if (root != null)
            return ((Boolean)container.getGraphicSetting(manager,
                                                         root,
                                                         IltContainerBase.Expanded)).booleanValue();
        else
            return false;
    }


    @Override
    public void setExpanded(IltGraphicManager manager, boolean value) {
        // Delaying updates lets the setting change and the children refresh be applied together.
        // The finally block ends the delay even if either step throws, so start and end calls stay
        // paired.
        manager.startDelayingUpdates();
        try {
            container.setGraphicSetting(manager,
                                        IltContainerBase.Expanded,
                                        (value ? Boolean.TRUE : Boolean.FALSE));
            // Runs after the setting is stored, so the full recompute of children sees the new
            // expanded state.
            updateChildrenGraphics(manager, IltComputeAmount.Full);
        } finally {
            manager.endDelayingUpdates();
        }
    }

    
    @Override
    IltContainment.ModelChangeNotificator createChangeNotificator () {
        // Returns null instead of a notifier; the bundle-aware notifier is the instance held in
        // _LinksModelChangeNotificator.
        return null;
    }


    /**
     * Adds to the base child-change handling a matching call on the bundle modifier. The base
     * handling runs first, and then the modifier is given the event's child index and object.
     */
    class LinksModelChangeNotificator 
        extends IltContainment.ModelChangeNotificator {
        
        public IltChildrenModel getDetailObjects () {
            // Supplies the bundle's detail objects as the children model for the base notifier.
            return ((IltLinkBundle)container).getDetailObjects();
        }
        
        public void allChildrenChanged (IltChildrenModelEvent e) {
            super.allChildrenChanged(e);
            ((IltLinkBundle)container).getLinkBundleModifier().noteAllDetailObjectsChanged();
        }
        
        
        // Notifies the bundle modifier of the added detail object.
        public void childAdded (IltChildrenModelEvent e) {
            super.childAdded(e);
            ((IltLinkBundle)container).getLinkBundleModifier().noteDetailObjectAdded(e.getChildIndex(),
                                                               e.getChildObject());
        }
        

        // Notifies the bundle modifier of the removed detail object.
        public void childRemoved (IltChildrenModelEvent e) {
            super.childRemoved(e);
            ((IltLinkBundle)container).getLinkBundleModifier().noteDetailObjectRemoved(e.getChildIndex(),
                                                                 e.getChildObject());
        }

        
    } // end of LinksModelChangeNotificator




    public IltLinkSet.LinkSetListener _LinkSetChangeNotificator =
        new IltLinkBundleContainment.LinkSetChangeNotificator();
    
    
    /**
     * Relays additions to and removals from the bundle's link set to the modifier as the event's
     * list of links, with no base handling.
     */
    class LinkSetChangeNotificator
        implements IltLinkSet.LinkSetListener {
        

        public void linksAdded (final IltLinkSet.LinkSetEvent e) {
            ((IltLinkBundle)container).getLinkBundleModifier().noteLinksAdded(e.getLinks());
        }


        public void linksRemoved (final IltLinkSet.LinkSetEvent e) {
            ((IltLinkBundle)container).getLinkBundleModifier().noteLinksRemoved(e.getLinks());
        }

    } // end of LinkSetChangeNotificator


    public void updateChildrenShape (IltGraphicManager manager,
                              IlpPolyline shape,
                              IlpPositionSource source) {
        // The collapsed and detail-visible tests are independent, so when both hold, overview and
        // detail links get the same shape, and when neither holds, nothing changes. Each child
        // must be an IltAbstractLink or the cast fails.
        if (isCollapsed(manager)) {
            final Enumeration children = getOverviewEnumeration();
            while (children.hasMoreElements()) 
                ((IltAbstractLink)children.nextElement()).
                    setShape(manager, shape, source);
        }
        if (isDetailVisible(manager)) {
            final Enumeration children = getDetailEnumeration();
            while (children.hasMoreElements()) 
                ((IltAbstractLink)children.nextElement()).
                    setShape(manager, shape, source);
       }
    }


    public void updateChildrenShapeInManager (IltGraphicManager manager,
                                       IlpPolyline polyline,
                                       IlpPositionSource shape,
                                       boolean isGenerating) {
        if (isCollapsed(manager)) {
            final Enumeration children = getOverviewEnumeration();
            while (children.hasMoreElements()) {
                final IltAbstractLink child =
                    (IltAbstractLink)children.nextElement();
                // Each child receives its own graphic in this manager, obtained through
                // getGraphicNotNull, along with the shared polyline, position source and
                // generating flag.
                child.setShapeInManager(manager,
                                        child.getGraphicNotNull(manager),
                                        polyline,
                                        shape,
                                        isGenerating);
            }
        }
        if (isDetailVisible(manager)) {
            final Enumeration children = getDetailEnumeration();
            while (children.hasMoreElements()) {
                final IltAbstractLink child =
                    (IltAbstractLink)children.nextElement();
                child.setShapeInManager(manager, 
                                        child.getGraphicNotNull(manager),
                                        polyline,
                                        shape,
                                        isGenerating);
            }
       }
    }

}
