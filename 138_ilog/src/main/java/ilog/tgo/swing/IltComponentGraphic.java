package ilog.tgo.swing;

import ilog.cpl.graphic.views.internal.IlpComponentGraphicWrapper;
import ilog.cpl.style.IlpStyleListenerSupport;
import ilog.cpl.style.StyleChangeEvent;
import ilog.cpl.style.StyleChangeListener;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltToolTipManager;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.util.Trace;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvRegion;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvIcon;
import ilog.views.internal.impl.IlvEmptyGraphicEnumeration;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.ImageObserver;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.JComponent;

/**
 * Swing component representation of a Graphic object.
 */
public class IltComponentGraphic extends JComponent implements IltGraphic, IlvGraphicBag, MouseListener, MouseMotionListener {
    //
    // Class initialization.
    //
    static {
        // These defaults are used as the size and bounds whenever there is no composite graphic or
        // no hierarchy root to measure.
        Trace.BeginInit(IltComponentGraphic.class);

        defaultSize = new Dimension(50, 50);
        defaultBounds = new IlvRect(0, 0, 50, 50);

        Trace.EndInit(IltComponentGraphic.class);
    }

    private IltCompositeGraphic compositeGraphic;
    private Dimension preferredSize;
    private WeakReference containerRef;
    private IltComponentSpecifics specifics;
    private IlvTransformer transformer;

    //
    // Style listener support.
    //
    private IlpStyleListenerSupport styleListenerSupport;

    public static final boolean verboseComponent = false;

    /** Create a component graphic. 
     * @param object IltObject
     * @param manager IltGraphicManager
     */
    public IltComponentGraphic(IltObject object, IltGraphicManager manager) {
        createGraphic(object, manager);

        // Enabling the masks makes AWT deliver mouse and motion events to processMouseEvent and
        // processMouseMotionEvent even when no listener is registered on this component.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /*
     * Creates the graphic according to the IltObject and IltGraphicManager.
     */
    protected void createGraphic(IltObject obj, IltGraphicManager manager) {
        compositeGraphic = new IltCompositeGraphic(obj, manager);

        //
        // Inform the graphic about the creation to allow it to add some
        // extra information.
        //
        obj.initializeCreatedGraphic(manager, this);

        //
        // Make sure graphic is visible. Could be set to invisible by
        // the graphic initializer.
        //
        compositeGraphic.setInitialVisible(true);

        //
        // Add a listener on legends and attributes updates to
        // recompute the graphic. This will allow to catch style changes
        // and propagate the changes to this component.
        //
        styleListenerSupport = new IlpStyleListenerSupport(this, null, compositeGraphic);

        final StyleChangeListener styleListener = new StyleChangeListener() {
            public void styleChanged(StyleChangeEvent e) {
                // The cast relies on the event source being an IltComponentGraphic.
                IltComponentGraphic cg = (IltComponentGraphic) e.getSource();
                IltCompositeGraphic cgrph = cg.getCompositeGraphic();

                Collection keys = e.getStyleKeys();
                // A recompute runs only without a graphic manager, when there is no view or
                // visibility changed, and only while bit 8 of the legend flags is clear.
                // recomputeGraphic sets that bit while it computes, so style changes made during a
                // compute do not start another one.
                if ((cgrph.getManagerNotNull() == null) // no graphic manager -> use swing
                        && ((cgrph.getView() == null)
                        || keys.contains(IltObject.IsVisible))
                        && (cgrph.getLegend().getFlags() & 8) == 0) {
                    IltObject obj = IltObject.FromGraphic(cg);
                    cg.recomputeGraphic(obj);
                    obj.fireGraphicChanged(null, cg);
                }
            }
        };
        styleListenerSupport.addStyleChangeListener(styleListener);
        // The listener is registered only after compositeGraphic is assigned, because getLegend()
        // returns null without it.
        getLegend().addStyleListener(styleListenerSupport);
    }

    void setGraphicManager(IltObject object, IltGraphicManager graphicManager) {
        compositeGraphic.setManagerNotNull(graphicManager);
    }

    void initializeSpecifics(IltGraphicManager manager) {

        if (specifics != null) {
            specifics.initializeCreatedGraphic(this, manager);
        }
    }

    void setContainer(Container container) {
        // Held weakly, so this component does not keep its container alive; getContainer() returns
        // null once the container has been collected.
        containerRef = new WeakReference(container);
    }

    Container getContainer() {
        Object ref = (containerRef != null) ? containerRef.get() : null;
        if (ref instanceof Container) {
            return (Container) ref;
        }

        return null;

    }

    void setSpecifics(IltComponentSpecifics c) {
        this.specifics = c;
    }

    IltComponentSpecifics getSpecifics() {
        return specifics;
    }

    /** Update transformer from container size
     * and composite graphic bounding box
     */
    void updateTransformer() {
        if (specifics != null) {
            specifics.computeTransformer(this);
        } else {
            computeDefaultTransformer();
        }
    }

    /**
     * The specifics take precedence over the default size. The result becomes both the cached
     * preferred size and the current size.
     */
    void updateSize() {
        Dimension idealSize;
        if (specifics != null) {
            idealSize = specifics.getPreferredSize(this);
        } else {
            idealSize = computeDefaultSize();
        }
        this.preferredSize = idealSize;
        this.setSize(idealSize);
    }

    void setTransformer(IlvTransformer t) {
        this.transformer = t;
    }

    IlvTransformer getTransformer() {
        return transformer;
    }

    /**
     * Return the preferred size of this component. 
     * @return Dimension 
     */
    @Override
    public Dimension getPreferredSize() {
        // The preferred size is computed lazily on first request and stays cached until updateSize
        // runs again.
        if (preferredSize == null) {
            updateSize();
        }
        return preferredSize;
    }

    /** Test whether one of the child components contains a point or not.
     * @param x int
     * @param y int
     * @return boolean <code>true</code> if the components contains the point, <code>false</code> otherwise.
     */
    @Override
    public boolean contains(int x, int y) {
        // Only child components count as hits; the area of this component that no child covers is
        // not part of it. Each point is translated into the child's own coordinates before
        // testing.
        Component[] children = getComponents();

        for (int i = 0; i < children.length; i++) {
            Component c = children[i];
            Point loc = c.getLocation();
            if (c.contains(x - loc.x, y - loc.y)) {
                return true;
            }
        }

        return false;
    }

    /**
     * This method paints the children of this container without
     * the clipping bound.
     */
    @Override
    protected void paintChildren(Graphics g) {
        // Children are painted from the last index down to index 0, so the child at index 0 is
        // drawn last and appears on top. Only IltComponentGraphic and IlpComponentGraphicWrapper
        // children are painted; other children are skipped.
        synchronized (getTreeLock()) {
            int i = getComponentCount() - 1;
            if (i < 0) {
                return;
            }
            Component[] children = getComponents();
            for (i = children.length - 1; i >= 0; i--) {
                Component comp = children[i];
                if ((comp != null) && (comp.isVisible())
                        && ((comp instanceof IltComponentGraphic)
                        || (comp instanceof IlpComponentGraphicWrapper))) {
                    Rectangle cr = comp.getBounds();
                    Graphics cg = g.create(cr.x, cr.y, cr.width, cr.height);
                    // Children with no foreground or font get white and IltrFont.NodeNameText.
                    cg.setColor(comp.getForeground() == null ? Color.white : comp.getForeground());
                    cg.setFont(comp.getFont() == null ? IltrFont.NodeNameText : comp.getFont());
                    try {
                        comp.paint(cg);
                    } finally {
                        // The child Graphics is disposed even when painting throws.
                        cg.dispose();
                    }
                }
            }
        }
    }

    /**
     * The component paintBorder method. Paints nothing.
     * @param g The Graphics context.
     * @see javax.swing.JComponent#paintBorder
     * @see javax.swing.JComponent#setBorder
     */
    @Override
    protected void paintBorder(Graphics g) {
    }

    void dispatchToToolTip(MouseEvent e) {
        // Tooltips are handled only when the manager is an IltComponentManager with tooltip
        // support.
        IltGraphicManager mgr = compositeGraphic.getCompositeGraphic().getManagerNotNull();
        if (mgr instanceof IltComponentManager) {
            IltComponentManager cMgr = (IltComponentManager) mgr;
            if (IltToolTipManager.HasToolTipSupport(cMgr)) {
                IltToolTipManager ttMgr = IltToolTipManager.GetToolTipManager(cMgr);
                if (ttMgr != null) {
                    switch (e.getID()) {
                        case MouseEvent.MOUSE_CLICKED:
                            ttMgr.mouseClicked(e);
                            break;
                        case MouseEvent.MOUSE_PRESSED:
                            ttMgr.mousePressed(e);
                            break;
                        case MouseEvent.MOUSE_RELEASED:
                            ttMgr.mouseReleased(e);
                            break;
                        case MouseEvent.MOUSE_MOVED:
                            ttMgr.mouseMoved(e);
                            break;
                        case MouseEvent.MOUSE_ENTERED:
                            ttMgr.mouseEntered(e);
                            break;
                        case MouseEvent.MOUSE_EXITED:
                            ttMgr.mouseExited(e);
                            break;
                        case MouseEvent.MOUSE_DRAGGED:
                            ttMgr.mouseDragged(e);
                            break;
                        default:
                    }
                    // The event is consumed whenever a tooltip manager exists, even for event IDs
                    // the switch does not handle. Callers then skip the normal Swing processing.
                    e.consume();
                }
            }
        }
    }

    /**
     * Event processing for the mouse motion events.
     * Converts the event to the container coordinates and forwards it
     * to the tooltip manager.
     */
    @Override
    protected void processMouseMotionEvent(MouseEvent e) {
        // The copy uses container coordinates for the tooltip manager. If the copy is not
        // consumed, the superclass gets the original event in component coordinates.
        Point p = IlvSwingUtil.convertPoint(e.getComponent(), new Point(e.getX(), e.getY()), getContainer());
        MouseEvent evt2 = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
                e.getModifiers(), p.x, p.y, e.getClickCount(),
                e.isPopupTrigger(), e.getButton());
        dispatchToToolTip(evt2);
        if (!evt2.isConsumed()) {
            super.processMouseMotionEvent(e);
        }
        evt2 = null;
    }

    /**
     * Event processing for the mouse events.
     * Treats the events by forwarding them to the appropriate
     * object interactors and to the tooltip manager.
     *
     * @param swingEvent Swing event that needs to be converted.
     * @param e AWT event generated by processMouseEvent.
     */
    public void processMouseEvent(MouseEvent swingEvent, MouseEvent e) {
        IltCompositeGraphic cgrph = compositeGraphic;
        IltCompositeInteractions cinter = cgrph.getInteractions();
        IlvObjectInteractor processor = null;
        IlvGraphic gr = null;
        // The hit test uses the Swing event point in this component's coordinates with the current
        // transformer. The interactor later receives the event converted to container coordinates.
        IltGraphicElement mobj
                = cgrph.getGraphicElement(new IlvPoint(swingEvent.getPoint().x, swingEvent.getPoint().y),
                getTransformer());
        if (mobj != null) {
            processor = cinter.getInteractorOn(mobj.getElementName());
            gr = mobj.getGraphic();
        } else {
            // A miss on every element falls back to the global interactor, acting on the base
            // graphic.
            processor = cinter.getInteractor();
            gr = cgrph.getBase().getGraphic();
        }
        if (processor != null) {
            IlvObjectInteractorContext context = null;
            IltGraphicManager mgr = cgrph.getManagerNotNull();
            // Without a manager, the parent container serves as context if it implements the
            // context interface. Otherwise the manager is used if it implements it. With no
            // context, the interactor is not called at all.
            if (mgr == null) {
                // Check if the parent container implements the IlvInteractorContext
                // interface, if yes we use it as context.
                Container parent = getContainer();
                if (parent instanceof IlvObjectInteractorContext) {
                    context = (IlvObjectInteractorContext) parent;
                }
            } else if (mgr instanceof IlvObjectInteractorContext) {
                // A manager is an interactor context.
                context = (IlvObjectInteractorContext) mgr;
            }
            if (context != null) {
                processor.processEvent(gr, e, IltCompositeInteractions.GetObjectContext(this, mobj, context));
                revalidateParents(mgr);
            }
        }
        // Forward the mouse events to the associated tooltip manager.
        dispatchToToolTip(e);
        // The superclass only sees events that the tooltip manager did not consume.
        if (!e.isConsumed()) {
            super.processMouseEvent(swingEvent);
        }

        // Clearing events
        gr = null;
        mobj = null;
        cinter = null;
        cgrph = null;
        processor = null;
        // A repaint is requested after every mouse event, whether or not an interactor ran.
        repaint();
    }

    /**
     * Event processing for the mouse events.
     * Converts the event to the container coordinates and processes it.
     * @param swingEvent java.awt.event.MouseEvent
     */
    @Override
    protected void processMouseEvent(MouseEvent swingEvent) {
        // getContainer() is null before setContainer is called and after dispose.
        Point p = IlvSwingUtil.convertPoint(swingEvent.getComponent(), new Point(swingEvent.getX(), swingEvent.getY()), getContainer());
        MouseEvent e = new MouseEvent(swingEvent.getComponent(), swingEvent.getID(), swingEvent.getWhen(),
                swingEvent.getModifiers(), p.x, p.y, swingEvent.getClickCount(),
                swingEvent.isPopupTrigger(), swingEvent.getButton());
        processMouseEvent(swingEvent, e);
        e = null;
    }

    /** A mouse click listener.
     * @param e java.awt.event.MouseEvent
     */
    public void mouseClicked(MouseEvent e) {
        forwardMouseEvent(e);
    }

    /** A mouse entered listener.
     * @param e java.awt.event.MouseEvent
     */
    public void mouseEntered(MouseEvent e) {
        forwardMouseEvent(e);
    }

    /** A mouse exited listener.
     * @param e java.awt.event.MouseEvent
     */
    public void mouseExited(MouseEvent e) {
        forwardMouseEvent(e);
    }

    /** A mouse press listener.
     * @param e java.awt.event.MouseEvent
     * @see java.awt.event.MouseEvent
     */
    public void mousePressed(MouseEvent e) {
        forwardMouseEvent(e);
    }

    /** A mouse release listener.
     * @param e java.awt.event.MouseEvent
     * @see java.awt.event.MouseEvent
     */
    public void mouseReleased(MouseEvent e) {
        forwardMouseEvent(e);
    }

    void forwardMouseEvent(MouseEvent e) {
        MouseEvent evt2 = this.wrapMouseEvent(e);
        if (evt2 != null) {
            processMouseEvent(evt2);
            evt2 = null;
        }
    }

    /**
     * Only events whose source is an IlpComponentGraphicWrapper child are rewrapped. The copy has
     * this component as source and a point converted into its coordinates. Other events produce
     * null, and the forwarders drop them.
     */
    MouseEvent wrapMouseEvent(MouseEvent e) {
        Component c = e.getComponent();
        MouseEvent evt2 = null;
        if (c instanceof IlpComponentGraphicWrapper) {
            Point p = IlvSwingUtil.convertPoint(c, e.getPoint(), this);
            evt2 = new MouseEvent(this, e.getID(), e.getWhen(),
                    e.getModifiers(), p.x, p.y, e.getClickCount(),
                    e.isPopupTrigger(), e.getButton());
        }
        return evt2;
    }

    /** A mouse motion listener. Here because of forwarding. 
     * @param e java.awt.event.MouseEvent
     */
    public void mouseDragged(MouseEvent e) {
        forwardMouseMotionEvent(e);
    }

    /** A mouse motion listener. Here because of forwarding. 
     * @param e java.awt.event.MouseEvent
     */
    public void mouseMoved(MouseEvent e) {
        forwardMouseMotionEvent(e);
    }

    void forwardMouseMotionEvent(MouseEvent e) {
        MouseEvent evt2 = this.wrapMouseEvent(e);
        if (evt2 != null) {
            processMouseMotionEvent(evt2);
            evt2 = null;
        }
    }

    /**
     * Return bounding box associated to this Graphic component.
     * @return an IlvRect representing the bounding box.
     */
    public IlvRect getBoundingBox(IlvTransformer t) {
        IlvRect box;
        if (specifics != null) {
            box = specifics.getBoundingBox(t, this);
        } else {
            box = computeBoundingBox(t);
        }
        return box;
    }

    /** Get bounds for the base element.
     * @return an IlvRect representing the bounds for the base element.
     */
    public IlvRect getBaseBounds() {
        return computeBaseBounds(getTransformer());
    }

    /**
     * With no composite graphic or no hierarchy root, the shared static defaultBounds instance is
     * returned. Callers must not modify it.
     */
    IlvRect computeBaseBounds(IlvTransformer t) {
        IlvRect bounds = null;
        IltCompositeGraphic cgrph = getCompositeGraphic();
        if (cgrph == null || cgrph.getHierarchyRoot() == null) {
            bounds = defaultBounds;
        } else {
            bounds = cgrph.getElementBounds(IltGraphicElementName.Base, t);
        }
        return bounds;
    }

    /** Return the graphic element under the given point
     * or <code>null</code> if none exists.
     * @param p IlvPoint
     * @return IltGraphicElement
     */
    IltGraphicElement getGraphicElementAt(IlvPoint p) {
        IltCompositeGraphic cg = getCompositeGraphic();
        IltGraphicElement e = null;
        if (cg != null) {
            e = cg.getGraphicElement(p, getTransformer());
        }
        return e;
    }

    /** Add a sub-Graphic to the Graphic component.
     * Delegates to the component specifics, if any.
     * @param g IltGraphic
     */
    void addGraphic(IltGraphic g) {
        if (specifics != null) {
            specifics.addGraphic(g, this);
        }
    }

    /** Remove a sub-Graphic from the Graphic component.
     * Delegates to the component specifics, if any.
     * @param g IltGraphic
     */
    void removeGraphic(IltGraphic g) {
        if (specifics != null) {
            specifics.removeGraphic(g, this);
        }
    }

    /** Return the underlying IltCompositeGraphic
     * responsible for the graphic representation.
     * @return the IltCompositeGraphic object representing the graphic
     * associated to the component.
     */
    public IltCompositeGraphic getCompositeGraphic() {
        return compositeGraphic;
    }

    /** Return the Legend associated to the Graphic.
     * @return the IltLegend describing the graphic associated to the component.
     */
    public IltLegend getLegend() {
        return (getCompositeGraphic() != null)
                ? getCompositeGraphic().getLegend()
                : null;
    }

    /** Return the Interaction associated to the Graphic.
     * @return the IltCompositeInteractions describing the graphic associated
     * to the component.
     */
    public IltCompositeInteractions getInteractions() {
        return (getCompositeGraphic() != null)
                ? getCompositeGraphic().getInteractions()
                : null;
    }

    /**
     * Return <code>true</code> if the associated Graphic can contain objects,
     * <code>false</code> otherwise.
     * @return <code>true</code> if the associated Graphic can contain objects,
     * <code>false</code> otherwise.
     */
    public boolean isContainerGraphic() {
        return (getCompositeGraphic() != null) ? getCompositeGraphic().isContainerGraphic() : false;
    }

    /** Retrieve the parent Graphic of this Graphic if there is one.
     * @return the parent graphic of the associated object or <code>null</code>
     * if no such parent is found.
     */
    public IltGraphic getParentGraphic() {
        return (getCompositeGraphic() != null) ? getCompositeGraphic().getParentGraphic() : null;
    }

    /** Create or update the Graphic for the given IltObject and associated
     * IltGraphicManager.<br>
     * The composite graphic is always computed in full, and the child
     * components are rebuilt from its elements.
     * @param object IltObject
     * @param manager IltGraphicManager
     * @param amount IltComputeAmount
     */
    public void doComputeGraphic(IltObject object, IltGraphicManager manager,
            IltComputeAmount amount) {
        // The amount argument is ignored; a Full compute is always performed. Old element
        // components are removed before computing and new ones are added after, so the children
        // always match the current elements. Window elements are added later by
        // afterComputeGraphic.
        IltCompositeGraphic cgrph = getCompositeGraphic();
        if (cgrph != null) {
            // Remove the current component children
            removeElementComponents(cgrph);
            // Compute the graphic
            cgrph.doComputeGraphic(object, manager, IltComputeAmount.Full);
            // Add the new children
            addNonWindowComponents(cgrph);
        }
    }

    /* Once the object has been computed, adds the window components,
     * updates size and transformer and revalidates the parents.
     * @param obj IltObject
     * @param mgr IltGraphicManager
     */
    public void afterComputeGraphic(IltObject obj, IltGraphicManager mgr) {
        IltCompositeGraphic cgrph = getCompositeGraphic();
        if (cgrph != null) {
            // Each window type is inserted at index 0, so the one added last ends up first:
            // SystemWindow, then InformationWindow, then AlarmBalloon, before all other children.
            // paintChildren draws index 0 last, which puts the windows on top.
            addNamedElementComponents(cgrph, IltGraphicElementName.AlarmBalloon);
            addNamedElementComponents(cgrph, IltGraphicElementName.InformationWindow);
            addNamedElementComponents(cgrph, IltGraphicElementName.SystemWindow);

            // The default size is the size of the node plus extra
            // margins. The node has been computed, we have the data.
            updateSize();

            // Transformer from all the data
            updateTransformer();

            // Revalidate and repaint.
            revalidateParents(mgr);
        }
    }

    void recomputeGraphic(final IltObject obj) {
        // The compute and its follow-up run in one Runnable. Bit 8 is set only around
        // doComputeGraphic and is cleared before afterComputeGraphic, so work triggered by
        // afterComputeGraphic may start a new recompute. No manager is passed to either step.
        IlvSwingUtil.invokeNowOrLater(new Runnable() {
            public void run() {
                // Test whether the recompute flag is present.
                // If present then only one
                // compute can occur at the same time.
                //
                if ((getLegend().getFlags() & 8) != 0) {
                    // Recursive recompute are avoided.
                    return;
                }
                // Indicate to the engine that we want to avoid infinite recursions.
                compositeGraphic.getLegend().setFlags(8);
                // This call runs while bit 8 is set, so the style listener and nested recomputes
                // return without doing anything.
                doComputeGraphic(obj, null, IltComputeAmount.Full);
                //
                // Indicate that the graphic has recomputed and the operation on it is finished.
                // This will allow further rebuild of the graphic.
                compositeGraphic.getLegend().resetFlags(8);
                //
                // After the graphic creation steps.
                afterComputeGraphic(obj, null);
            }
        });
    }

    //
    // Filter deciding which graphic elements are added as child components.
    //
    private interface ApplyToGraphicElement {

        boolean apply(IltcGraphicElement element);
    }

    /**
     * Remove the child components of all graphic elements.
     */
    void removeElementComponents(IltCompositeGraphic cgrph) {
        if (cgrph == null) {
            return;
        }
        if (cgrph.getHierarchyRoot() == null) {
            return;
        }
        // Every element's component is removed, including the windows added by
        // afterComputeGraphic. The listener removals mirror the additions in addElementComponents.
        cgrph.apply(new IltcApplyToElement() {
            public void apply(IltcGraphicElement element) {
                // Remove the graphic from the bag.
                // By convention we don't repaint the underlying
                // manager.
                IlvGraphic grph = element.getGraphic();
                IltComponentGraphic.this.removeObject(grph, false);
                Component e = element.getComponent();
                e.removeMouseListener(IltComponentGraphic.this);
                e.removeMouseMotionListener(IltComponentGraphic.this);
                // Remove the element from our container list.
                IltComponentGraphic.this.remove(e);
            }
        });
    }

    /**
     * Only whether childrenIdx is zero matters. Zero inserts at the front; any other value inserts
     * at the child count taken once before the traversal. Every element goes to that same index,
     * so elements end up in reverse traversal order. For example, with 3 existing children, A and
     * then B both go to index 3, giving [..., B, A].
     */
    private void addElementComponents(IltCompositeGraphic cgrph, int childrenIdx, ApplyToGraphicElement toApply) {
        if (cgrph == null) {
            return;
        }
        if (cgrph.getHierarchyRoot() == null) {
            return;
        }
        final IltComponentGraphic owner = this;

        int idx = childrenIdx;
        if (childrenIdx != 0) {
            idx = owner.getComponentCount();
        }
            final int childrenIndex = idx;
            final ApplyToGraphicElement applier = toApply;

            cgrph.apply(new IltcApplyToElement() {
                public void apply(IltcGraphicElement element) {
                    // The cast happens before the filter runs, so every element in the hierarchy
                    // must be an IltGraphicElement.
                    if (applier.apply((IltGraphicElement) element)) {
                        // Add the graphic to the bag.
                        // By convention we don't repaint the underlying
                        // manager.
                        IlvGraphic grph = ((IltGraphicElement) element).getGraphic();
                        owner.addObject(grph, false);
                        Component e = element.getComponent();
                        // This component listens to each child so it can rewrap mouse events from
                        // wrapper children through wrapMouseEvent.
                        e.addMouseListener(owner);
                        // Add the mouse motion adapter.
                        e.addMouseMotionListener(owner);
                        // Add the element to our container list.
                        owner.add(e, childrenIndex);
                    }
                }
            });
    }

    /**
     * Add all the components except the windows.
     */
    private void addNonWindowComponents(IltCompositeGraphic cgrph) {
        // Passing -1 means append at the end, behind any components already present.
        addElementComponents(cgrph, -1, new ApplyToGraphicElement() {
            public boolean apply(IltcGraphicElement element) {
                if (element instanceof IltGraphicElement) {
                    IltGraphicElementName name = ((IltGraphicElement) element).getElementName();
                    if (name == IltGraphicElementName.AlarmBalloon
                            || name == IltGraphicElementName.InformationWindow
                            || name == IltGraphicElementName.SystemWindow) {
                        return false;
                    }
                } else {
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Add the component corresponding to the element name.
     */
    private void addNamedElementComponents(IltCompositeGraphic cgrph,
            final IltGraphicElementName graphicElementName) {
        addElementComponents(cgrph, 0, new ApplyToGraphicElement() {
            public boolean apply(IltcGraphicElement element) {
                if (element instanceof IltGraphicElement
                        && ((IltGraphicElement) element).getElementName() == graphicElementName) {
                    return true;
                }
                return false;
            }
        });
    }

    /** Add an object to the bag and link it (mutualy) to the graphic object.
     * @param object IlvGraphic
     * @param doRepaint boolean
     */
    public void addObject(IlvGraphic object, boolean doRepaint) {
        // Null objects are ignored. With doRepaint false, nothing is redrawn, which is how element
        // graphics are attached during a compute.
        if (object != null) {
            object.setGraphicBag(this);
            if (doRepaint) {
                reDrawObj(object);
            }
        }
    }

    /** Remove an object from the bag and remove the mutual linking.
     * @param object IlvGraphic
     * @param doRepaint boolean
     */
    public void removeObject(IlvGraphic object, boolean doRepaint) {
        if (object != null) {
            object.setGraphicBag(null);
            if (doRepaint) {
                reDrawObj(object);
            }
        }
    }

    /**
     * No-op.
     */
    public void reshapeObject(IlvGraphic object, IlvRect bounds, boolean redraw) {
    }

    /**
     * No-op.
     */
    public void moveObject(IlvGraphic object, float dx, float dy, boolean redraw) {
    }

    /**
     * Apply the given object, redrawing the changed region if requested.
     */
    public void applyToObject(IlvGraphic object, IlvApplyObject applyObject, Object arg, boolean b) {
        IlvRegion initial = null;
        IlvTransformer transform = null;
        // Both bounding boxes use the transformer captured before the change. The region redrawn
        // is the union of the old and new areas, so the vacated area is cleared too.
        if (b) {
            // Remember the bounds before the change.
            initial = new IlvRegion();
            transform = getTransformer();
            initial.add(object.boundingBox(transform));
        }
        applyObject.apply(object, arg);
        if (b) {
            // Add the bounds after the change and redraw both.
            initial.add(object.boundingBox(transform));
            reDrawRegion(initial);
        }
    }

    /**
     * No-op; this bag does not support names.
     */
    public boolean setObjectName(IlvGraphic object, String name) {
        return false;
    }

    /**
     * No-op; this bag does not support names.
     * @return null
     */
    public IlvGraphic getObject(String name) {
        return null;
    }

    /**
     * @return null since this bag is not contained in another graphic bag
     */
    public IlvGraphicBag getGraphicBag() {
        return null;
    }

    /** Returns an empty enumeration; this bag does not enumerate its graphic objects.
     * @return an empty graphic enumeration.
     */
    public IlvGraphicEnumeration getObjects() {
        return IlvEmptyGraphicEnumeration.instance;
    }

    /**
     * Redraw an object. 
     * @param object IlvGraphic
     */
    public void reDrawObj(IlvGraphic object) {
        Runnable rd;
        // Special case for images.
        if (object instanceof IlvIcon) {
            IlvIcon icon = (IlvIcon) object;
            Image image = icon.getImage();
            // checkImage with this as the observer reports loading progress. Until ALLBITS is set,
            // the image is incomplete and nothing is redrawn.
            if ((this.checkImage(image, this) & ImageObserver.ALLBITS) == 0) {
                // The image is not yet complete. No repaint.
                return;
            }
            // Image is complete. Recompute the shape only.
            //
            // It is possible that the object has lost its reference or that
            // we are redrawing  during the delete.
            if (compositeGraphic == null) {
                return;
            }
            final IltObject obj = IltObject.FromGraphic(this);
            final IltGraphicManager mgr = compositeGraphic.getManagerNotNull();
            rd = new Runnable() {
                public void run() {
                    // A complete image causes a shape-only recompute instead of a plain repaint.
                    obj.computeGraphic(mgr, IltComponentGraphic.this,
                            IltComputeAmount.OnlyShape);
                }
            };
        } else {
            // It is possible that the object has lost its reference or that
            // we are redrawing  during the delete.
            if (compositeGraphic == null) {
                return;
            }
            rd = new Runnable() {
                public void run() {
                    // The repainted area is the bounding box of all parts, widened by one pixel on
                    // every side. For example, x 10.4, y 5, width 20, height 8 gives repaint(9, 4,
                    // 22, 10).
                    IlvRect r = compositeGraphic.boundingBoxAllParts(getTransformer());
                    IltComponentGraphic.this.repaint(
                            (int) Math.rint(r.x - 1), (int) Math.rint(r.y - 1),
                            (int) Math.rint(r.width + 2), (int) Math.rint(r.height + 2));
                }
            };
        }
        // Both branches hand their work to invokeNowOrLater.
        IlvSwingUtil.invokeNowOrLater(rd);
    }

    /** Redraw a region (for  applyToObject implementation).
     * @param region IlvRegion
     */
    public void reDrawRegion(IlvRegion region) {
        IlvRect single;
        for (Enumeration e = region.elements(); e.hasMoreElements();) {
            single = (IlvRect) e.nextElement();
            // The same one-pixel margin as in reDrawObj is applied to each rectangle of the
            // region.
            repaint((int) Math.rint(single.x - 1),
                    (int) Math.rint(single.y - 1),
                    (int) Math.rint(single.width + 2),
                    (int) Math.rint(single.height + 2));
        }
    }

    /**
     * Compute a translation that moves the bounding box to the top-left insets.
     */
    void computeDefaultTransformer() {
        try {
            if (getCompositeGraphic() != null) {
                // The untransformed bounding box is shifted so its floored top-left corner lands
                // on the top-left insets. For example, a box at (-12.5, 3) with insets left 2 and
                // top 4 gives the translation (15, 1).
                IlvRect rect = getBoundingBox(null);

                // insets
                Insets insets = getInsets();

                int x = -rect.xFloor() + insets.left;
                int y = -rect.yFloor() + insets.top;
                IlvPoint translation = new IlvPoint(x, y);
                IlvTransformer t = new IlvTransformer(translation);
                setTransformer(t);
            }
        } catch (Exception e) {
            // On an exception, the stack trace is printed and the previous transformer is kept.
            e.printStackTrace();
        }
    }
    private static Dimension defaultSize;
    private static IlvRect defaultBounds;

    Dimension computeDefaultSize() {
        Dimension idealSize = null;
        if (compositeGraphic != null) {
            IlvRect boundingBox = getBoundingBox(null);

            Insets insets = getInsets();

            // The size is the floored box size plus the insets plus one. For example, width 40.7
            // with left and right insets of 2 gives 40 + 4 + 1 = 45.
            idealSize = new Dimension(boundingBox.widthFloor() + insets.left + insets.right + 1,
                    boundingBox.heightFloor() + insets.top + insets.bottom + 1);
        } else {
            idealSize = defaultSize;
        }
        return idealSize;
    }

    /**
     * Delegate containment to all part of the composite graphic.
     */
    boolean containsPoint(int x, int y) {
        IlvPoint ractualPoint = new IlvPoint(x, y);
        IlvPoint igraphicPoint = ractualPoint;
        IlvTransformer tr = getTransformer();
        if (tr != null) {
            // The transformed point is copied before inversion, so ractualPoint keeps the original
            // coordinates. The containment test gets both the untransformed point and the actual
            // point.
            igraphicPoint = new IlvPoint(ractualPoint);
            tr.inverse(igraphicPoint);
        }
        IltcCompositeGraphic cg = getCompositeGraphic();
        if (cg != null) {
            return cg.containsAllParts(igraphicPoint, ractualPoint, tr);
        }
        return false;
    }

    IlvRect computeBoundingBox(IlvTransformer t) {
        IlvRect box = null;
        IltcCompositeGraphic cg = getCompositeGraphic();
        if (cg != null) {
            box = cg.boundingBoxAllParts(t);
        } else {
            box = defaultBounds;
        }
        return box;
    }

    /**
     * Update all the parents of the swing stack.
     * @see javax.swing.RepaintManager#addInvalidComponent
     */
    void revalidateParents(IltGraphicManager mgr) {
        IltComponentGraphic lastInvalidParents = null;
        Container container = getParent();
        Container lastNotComponentGraphic = null;

        // The walk goes up through consecutive IltComponentGraphic ancestors, innermost first, so
        // each outer one sizes itself after its inner ones. It stops at the first ancestor of
        // another type.
        while (container != null) {
            if (!(container instanceof IltComponentGraphic)) {
                lastNotComponentGraphic = container;
                break;
            }
            lastInvalidParents = (IltComponentGraphic) container;
            lastInvalidParents.updateSize();
            lastInvalidParents.updateTransformer();
            lastNotComponentGraphic = container;
            container = container.getParent();
        }
        // This is null only when this component has no parent; then nothing is revalidated.
        // Otherwise the outermost IltComponentGraphic ancestor is revalidated, or this component
        // when its parent is of another type.
        if (lastNotComponentGraphic != null) {
            if (lastInvalidParents != null) {
                lastInvalidParents.revalidate();
                lastInvalidParents.repaint();
            } else {
                this.revalidate();
                this.repaint();
            }
        }
    }

    //------------------------------------------------------------------------------
    /** Destroy this object.
     *
     */
    public void dispose() {
        // Element components are removed first, while compositeGraphic is still set.
        removeElementComponents(compositeGraphic);
        containerRef = null;
        if (specifics != null) {
            specifics.dispose();
            specifics = null;
        }
        transformer = null;
        preferredSize = null;
        // The composite graphic is kept when a manager is present. Once it is nulled, getLegend,
        // getInteractions and the other delegating getters return null.
        if (compositeGraphic.getManagerNotNull() == null)
        {
            compositeGraphic = null;
        }
    }

    /** A string representation. 
     * @return a string representation for the component graphic. 
     */
    @Override
    public String toString() {
        // This requires IltObject.FromGraphic to return an object for this component.
        IltObject obj = IltObject.FromGraphic(this);
        StringBuffer buf = new StringBuffer("ComponentGraphic to ");
        buf.append(obj.getLabel());
        buf.append(" - Class = ");
        buf.append(obj.getClass().getName());
        return new String(buf);
    }

    void dumpComponents() {
        System.out.println(" ------ Debugging " + IltObject.FromGraphic(this).getLabel());
        Component[] children = getComponents();
        int nbChild = children.length;
        for (int i = 0; i < nbChild; i++) {
            Component comp = children[i];
            System.out.println("Component [" + i + "] = " + comp.toString());
        }
        System.out.println("----------------------------------------------------------");
    }
}
