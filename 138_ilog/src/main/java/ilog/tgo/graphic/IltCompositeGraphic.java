package ilog.tgo.graphic;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.graphic.attachment.IlpOffsetAttachment;
import ilog.cpl.graphic.internal.IlpBeanGraphic;
import ilog.cpl.graphic.views.internal.IlpViewsGraphic;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpMutableClassManager;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpInstanceStyleContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleListenerSupport;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.StyleChangeEvent;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.internal.IlpStyleMixedBreadthSearchStrategy;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.mt.IlSynchronizationContext;
import ilog.mt.IlSynchronizationStrategy;
import ilog.tgo.attacher.IltAttacher;
import ilog.tgo.attacher.IltDefaultAttacher;
import ilog.tgo.composite.IltZoomPolicy;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.tgo.composite.internal.IltcCompositeLayoutProxy;
import ilog.tgo.composite.internal.IltcCompositeLinkLayoutProxy;
import ilog.tgo.composite.internal.IltcCompositePart;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.composite.internal.IltcReshapeComposite;
import ilog.tgo.graphic.internal.IltAttachmentLocation;
import ilog.tgo.graphic.internal.IltBlinking;
import ilog.tgo.graphic.internal.IltCompositeGraphicLegend;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.tgo.graphic.internal.IltCompositeLinearGroupLayoutProxy;
import ilog.tgo.graphic.internal.IltCompositeLinkInteractiveProxy;
import ilog.tgo.graphic.internal.IltCompositeLinkLayoutProxy;
import ilog.tgo.graphic.internal.IltCompositePart;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.IltLinkSelection;
import ilog.tgo.graphic.internal.IltObjectLegend;
import ilog.tgo.graphic.internal.IltShapeChangedEventMulticaster;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltLogicalElementBase;
import ilog.tgo.graphic.internal.base.IltWrappedBase;
import ilog.tgo.graphic.internal.decoration.IltLabelDecoration;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltSubNetwork;
import ilog.tgo.swing.IltComponentGraphic;
import ilog.tgo.swing.IltComponentManager;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.util.internal.IlAVector;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.JComponent;

/**
 * Composite graphic representing an IltObject in a graphic manager.
 */
public class IltCompositeGraphic extends IltcCompositeGraphic implements IltGraphic, IlSynchronizationContext {

    private IltObject iltObject;
    protected IltGraphic _parent;
    private IltMapping parentGraphicUpdates;
    private IltMapping additionalGraphicUpdates;
    private IltBlinking blinkingData;
    private boolean visible = false;
    private boolean link = false;
    private IltCompositeGraphicLegend legend;
    private IlpStyleListenerSupport styleListenerSupport;
    boolean initialized = false;
    boolean linkPortsChanged = false;
    private IltCompositeInteractions interactions = new IltCompositeInteractions(this);
    private IlvObjectInteractor objectInteractor;
    IlAVector baseParameters = new IlAVector();
    IlAVector graphicSettings = new IlAVector();
    private IltGraphicManager manager2;
    private boolean logicalValue = false;
    private IltAttacher attacher;
    private IltGraphicRepresentationStyle graphicRepresentationStyle;
    private IltShapeChangedListener shapeChangedListener;
    /**
     * To check if an object is selected or not.
     */
    public static IltGraphicSetting Selected;
    /**
     * To check if a composite graphic is editable.
     */
    public static IltGraphicSetting Editable;
    /**
     * Internal setting to compute and diplay the info icon.
     */
    public static IltGraphicSetting InfoIcon;
    /**
     * Internal setting to compute and diplay the system icon.
     */
    public static IltGraphicSetting SystemIcon;
    private boolean inhibitSetSelected = false;

    /**
     * Create a new <code>IltCompositeGraphic</code> instance bound to a given <code>IltObject</code> and <code>IltGraphicManager</code>.
     *
     * @param object
     *            the <code>IltObject</code>
     * @param manager
     *            the <code>IltGraphicManager</code>
     * @see #getObject
     * @see #getManagerNotNull
     */
    public IltCompositeGraphic(IltObject object, IltGraphicManager manager) {
        this.iltObject = object;
        this.manager2 = manager;
        initStyle();
        if (object instanceof IltLinearGroup) {
            reinitLayoutProxy();
        }
    }

    @Override
    public IlSynchronizationStrategy getSynchronizationStrategy() {
        IlpGraphicView view = getView();
        if (view == null) {
            return null;
        } else {
            return view.getContext().getSynchronizationStrategy();
        }
    }

    @Override
    public Object getLock() {
        // The lock and synchronization strategy exist only once the graphic is attached to a view.
        // Both return null before that.
        return getView() == null ? null : this;
    }

    /**
     * Initializes the style support.
     */
    protected void initStyle() {
        IlpObject ilpObject = iltObject;
        IlpObject cplObject = iltObject.__getIlpObject();
        legend = new IltCompositeGraphicLegend(new IlpInstanceStyleContext(cplObject, null));
        styleListenerSupport = new IlpStyleListenerSupport(this, null, this);
        styleListenerSupport.addStyleChangeListener(
                new StyleChangeListener() {

                    public void styleChanged(StyleChangeEvent styleChangeEvent) {
                        IltCompositeGraphic sourceGraphic = (IltCompositeGraphic) styleChangeEvent.getSource();
                        Collection changedKeys = styleChangeEvent.getStyleKeys();
                        // Any change to link ports, from/to ports or link distance only marks
                        // linkPortsChanged. The rebuild decision below is made separately.
                        if (changedKeys.contains(IltObject.LinkPorts) || changedKeys.contains(IltAbstractLink.FromPort) || changedKeys.contains(IltAbstractLink.ToPort) || changedKeys.contains(IltLinkSet.LinkDistance)) {
                            sourceGraphic.linkPortsChanged = true;
                        }
                        // Recomputes only when the graphic has no view yet or IsVisible itself
                        // changed, and only while bit 8 of the legend flags is clear.
                        // setInitialVisible sets that bit around its own IsVisible write, so that
                        // write does not trigger a recomputation.
                        if ((sourceGraphic.getView() == null || changedKeys.contains(IltObject.IsVisible)) && (sourceGraphic.legend.getFlags() & 8) == 0) {
                            sourceGraphic.recomputeGraphic();
                        }
                    }
                });
        legend.addStyleListener(styleListenerSupport);
        IlpStyleManager styleManager =
                (IlpStyleManager) IlpSystem
                        .GetDefaultContext()
                        .getService(IlpStyleManager.class);
        // When the CPL object is a separate object of a different class, that class's default
        // style is appended. When it is the same object, the object's local style is appended. A
        // separate object of the same class adds nothing here.
        if (cplObject != ilpObject) {
            IlpClass cplClass = ilpObject.getIlpClass();
            if (cplObject.getIlpClass() != cplClass) {
                legend.appendComputedDefaultStyle(styleManager.getStyle(cplClass));
            }
        } else {
            legend.appendComputedDefaultStyle(iltObject.getLocalStyle(styleManager));
        }
    }

    public IltCompositeGraphic getCompositeGraphic() {
        return this;
    }

    /**
     * Returns this composite graphic's legend.
     */
    public IltLegend getLegend() {
        return legend;
    }

    /**
     * Returns the {@link IltCompositeInteractions} associated to this domain graphic.
     *
     * @return the composite interactions object.
     */
    public IltCompositeInteractions getInteractions() {
        return this.interactions;
    }

    /**
     * Returns <code>true</code> if the object represented by this graphic is a container.
     */
    public boolean isContainerGraphic() {
        return getObject() instanceof IltContainer;
    }

    /*
     * Return the parent graphic of this graphic.
     */
    public IltGraphic getParentGraphic() {
        return _parent;
    }

    /**
     * Set the parent graphic.
     *
     * @param graphic
     *            the parent graphic.
     */
    public void setParentGraphic(IltGraphic graphic) {
        _parent = graphic;
    }

    public void doComputeGraphic(IltObject object, IltGraphicManager manager, IltComputeAmount amount) {
        // An invisible graphic keeps no hierarchy. The root is cleared and nothing is built.
        if (!isVisible()) {
            setHierarchyRoot(null);
            return;
        }
        // The shape-only path is taken only when the graphic is in a composite grapher. Otherwise,
        // or for any other amount, the graphic is rebuilt from scratch.
        if (amount == IltComputeAmount.OnlyShape && getManager() != null) {
            recomputeGraphicOnlyShape();
        } else {
            rebuildGraphic();
        }
    }

    public void afterComputeGraphic(IltObject object, IltGraphicManager manager) {
    }

    /*
     * Return the Composite Grapher.
     */
    public IltCompositeGrapher getManager() {
        return (IltCompositeGrapher) _getManager();
    }

    /*
     * Get the list of updates to apply to the whole tree below.
     */
    public IltMapping getParentGraphicUpdates() {
        return parentGraphicUpdates;
    }

    /*
     * Set the list of updates to apply to the whole tree below.
     */
    public void setParentGraphicUpdates(IltMapping parentGraphicUpdates) {
        this.parentGraphicUpdates = parentGraphicUpdates;
    }

    /*
     * Get the list of additional updates to apply, not inherited by the tree below.
     */
    public IltMapping getAdditionalGraphicUpdates() {
        return additionalGraphicUpdates;
    }

    /*
     * Set the list of additional updates to apply, not inherited by the tree below.
     */
    public void setAdditionalGraphicUpdates(IltMapping additionalGraphicUpdates) {
        this.additionalGraphicUpdates = additionalGraphicUpdates;
    }

    /*
     * Get the list of updates inherited by the children of this graphic.
     */
    public IltMapping getInheritableGraphicUpdates() {
        // Children inherit both the updates inherited from above and this graphic's additional
        // ones.
        return IltMapping.Union(getParentGraphicUpdates(), getAdditionalGraphicUpdates());
    }

    /**
     * Forces a layout proxy to be installed on this graphic.
     */
    @Override
    public void setLayoutProxyPresent(boolean val) {
        // Returning early keeps optimizeLayout from running when the state does not change.
        if (val == isLayoutProxyPresent()) {
            return;
        }
        if (val) {
            super.setLayoutProxyPresent(true);
            IltCompositeGrapher manager = getManager();
            if (manager != null) {
                manager.optimizeLayout();
            }
        } else {
            // The manager is read before the proxy is removed. In both branches optimizeLayout
            // runs after the super call, so it sees the new proxy state.
            IltCompositeGrapher manager = getManager();
            super.setLayoutProxyPresent(false);
            if (manager != null) {
                manager.optimizeLayout();
            }
        }
    }

    /**
     * Returns true if this composite graphic is blinking.
     */
    public boolean isBlinking() {
        return blinkingData != null;
    }

    /**
     * Returns the blinking data bound to this graphic, or null if the graphic is not blinking.
     */
    public IltBlinking getBlinkingData() {
        return blinkingData;
    }

    /*
     * Sets a blinking object on this graphic.
     */
    public void setBlinkingData(IltBlinking blinking) {
        blinkingData = blinking;
    }

    /**
     * Returns true if the graphic is visible.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Changes the visibility for the Composite Graphic. If the graphic is blinking, the blinking support is notified.
     *
     * @param visible
     *            the visibility
     */
    public void setVisible(boolean visible) {
        // Blinking support is notified only on an actual visibility change.
        if (visible != this.visible) {
            this.visible = visible;
            if (isBlinking()) {
                IltBlinking.NoteSetVisible(this, visible);
            }
        }
    }

    /*
     * Changes the visibility for the Composite Graphic but does not trigger graphic recomputation.
     */
    public void setInitialVisible(boolean visible) {
        // Set bit 8 before writing IsVisible and clear it right after. The style listener in
        // initStyle skips recomputeGraphic while the bit is set, so this write changes the flag
        // without rebuilding the graphic. Reordering these three lines would trigger a rebuild.
        legend.setFlags(8);
        legend.setBoolean(IltObject.IsVisible, visible);
        legend.resetFlags(8);
        setVisible(visible);
    }

    /**
     * Returns true if the graphic represents a link.
     */
    public boolean isLink() {
        return link;
    }

    /*
     * Set if the graphic represents a link.
     */
    public void setLink(boolean link) {
        this.link = link;
    }

    /**
     * Does whatever is needed when the CompositeGraphic is added into the manager.
     *
     * @see ilog.tgo.composite.IltcCompositeGraphic#noteAddToCompositeManager
     */
    @Override
    public void noteAddToCompositeManager(IltcCompositeManager compManager) {
        if (isBlinking()) {
            IltBlinking.NoteSetVisible(this, true);
        }
    }

    /**
     * Does whatever is needed when the CompositeGraphic is removed from the manager.
     *
     * @see ilog.tgo.composite.IltcCompositeGraphic#noteRemoveFromCompositeManager
     */
    @Override
    public void noteRemoveFromCompositeManager(IltcCompositeManager compositeManager) {
        // Blinking is stopped before resources are dropped.
        if (isBlinking()) {
            IltBlinking.NoteSetVisible(this, false);
        }
        dropResources();
    }

    /*
     * Returns the interactor dispatching events to the interactors set on the graphic elements.
     */
    IlvObjectInteractor getObjectInteractor() {
        if (objectInteractor == null) {
            objectInteractor = new IlvObjectInteractor() {

                @Override
                public boolean processEvent(IlvGraphic graphic, AWTEvent event, IlvObjectInteractorContext context) {
                    // The event source is taken to be the manager view. The composite context
                    // resolves which graphic element was hit.
                    IltCompositeInteractions.CompositeInteractorContext compositeContext = new IltCompositeInteractions.CompositeInteractorContext(graphic, context, (IlvManagerView) event.getSource(),
                            IltCompositeGraphic.this);
                    IltGraphicElementName elemName = compositeContext.getElementName();
                    // Returning false leaves the event unconsumed when no element is hit or the
                    // element has no interactor.
                    if (elemName == null) {
                        return false;
                    }
                    IlvObjectInteractor interactor = IltCompositeGraphic.this.getInteractions().getInteractorOn(elemName);
                    if (interactor == null) {
                        return false;
                    }
                    return interactor.processEvent(graphic, event, compositeContext);
                }
            };
        }
        return objectInteractor;
    }

    /**
     * Returns the list of keys in the parameters vector.
     */
    public Enumeration getBaseParameters() {
        return baseParameters.keys();
    }

    /**
     * Returns the parameter with the given key in the vector.
     */
    public Object getBaseParameter(Object key) {
        return baseParameters.get(key);
    }

    /**
     * Sets the parameter with the given key in the vector.
     */
    public void setBaseParameter(Object key, Object value) {
        baseParameters.put(key, value);
    }

    /*
     * Removes the parameter with the given key from the vector.
     */
    public void removeBaseParameter(Object key) {
        baseParameters.remove(key);
    }

    /*
     * Removes all parameters from the vector.
     */
    public void removeAllBaseParameters() {
        // A new vector replaces the old one instead of clearing it. An enumeration obtained
        // earlier from getBaseParameters keeps iterating the old contents.
        baseParameters = new IlAVector();
    }

    /**
     * Returns the boolean parameter with the given key. The default value is returned if there is no parameter with the given key.
     */
    public boolean getBaseParameterBoolean(Object key, boolean defValue) {
        // A stored value that is not a Boolean makes the cast fail. Only a missing key yields the
        // default.
        Object value = getBaseParameter(key);
        if (value == null) {
            return defValue;
        } else {
            return ((Boolean) value).booleanValue();
        }
    }

    /**
     * Returns true if a GraphicSetting value is set for a given setting name on this composite graphic.
     *
     * @param setting
     *            the graphic setting to check.
     * @see #getGraphicSetting(IltGraphicSetting)
     */
    public boolean hasGraphicSetting(IltGraphicSetting setting) {
        return graphicSettings.get(setting) != null;
    }

    /**
     * Returns the value of an internal computational settings this composite graphic.
     *
     * @see #hasGraphicSetting(IltGraphicSetting)
     */
    public Object getGraphicSetting(IltGraphicSetting setting) {
        // The default is computed on first read and stored. After that, hasGraphicSetting returns
        // true even if the setting was never explicitly set. A stored null counts as absent and is
        // recomputed on the next read.
        Object result = graphicSettings.get(setting);
        if (result == null) {
            result = setting.defaultValue(this);
            graphicSettings.put(setting, result);
        }
        return result;
    }

    /**
     * Sets the value of an internal computational setting on this composite graphic.
     *
     * @see #getGraphicSetting
     */
    public void setGraphicSetting(IltGraphicSetting setting, Object value) {
        graphicSettings.put(setting, value);
    }

    /**
     * Remove the value of an internal computational setting on this composite graphic.
     *
     * @see #setGraphicSetting
     */
    public void removeGraphicSetting(IltGraphicSetting setting) {
        graphicSettings.remove(setting);
    }

    /*
     * Removes all graphic settings.
     */
    public void removeAllGraphicSettings() {
        // A new vector replaces the old one, so enumerations taken earlier still see the previous
        // settings.
        graphicSettings = new IlAVector();
    }

    /*
     * Used to retrieve graphic settings and legend separately.
     */
    public IltGraphicSettings getGraphicSettings() {
        // Copy only the settings which are not transient.
        IlAVector settingsCopy = new IlAVector();
        // The key and element enumerations of the same vector are advanced together, so each key
        // is paired with the value at its position. Transient settings are left out of the copy.
        for (Enumeration gs = graphicSettings.keys(), ds = graphicSettings.elements(); gs.hasMoreElements();) {
            IltGraphicSetting graphicSetting = (IltGraphicSetting) gs.nextElement();
            Object someObject = ds.nextElement();
            if (!graphicSetting.isTransient()) {
                settingsCopy.put(graphicSetting, someObject);
            }
        }
        IltLegend legend = getLegend();
        return new IltGraphicSettings(settingsCopy, legend);
    }

    /*
     * Adds the specified shape changed listener to receive events from this graphic object.
     */
    public void addShapeChangedListener(IltShapeChangedListener iltShapeChangedListener) {
        this.shapeChangedListener = IltShapeChangedEventMulticaster.add(this.shapeChangedListener, iltShapeChangedListener);
    }

    /*
     * Removes the specified shape changed listener so that it no longer receives events from this graphic object.
     */
    public void removeShapeChangedListener(IltShapeChangedListener iltShapeChangedListener) {
        this.shapeChangedListener = IltShapeChangedEventMulticaster.remove(this.shapeChangedListener, iltShapeChangedListener);
    }

    /*
     * Tell the listener of this Graphic that the reshape just occured.
     */
    public void noteShapeChanged(Object movedObject, IlpPositionSource notifier) {
        if (shapeChangedListener != null) {
            shapeChangedListener.shapeChanged(new IltShapeChangedEvent(this, movedObject, notifier));
        }
    }

    /**
     * Retrieves the graphic representation style from the object.
     */
    private void updateGraphicRepresentationStyle() {
        graphicRepresentationStyle = iltObject.getGraphicRepresentationStyle(this);
    }

    /**
     * Returns the style of representation associated with this graphic.
     */
    public IltGraphicRepresentationStyle getGraphicRepresentationStyle() {
        return graphicRepresentationStyle;
    }

    /**
     * Returns the attacher associated with this graphic.
     */
    public IltAttacher getAttacher() {
        return attacher;
    }

    /**
     * Returns the decoration container associated with this graphic.
     */
    public IltDecorationContainer getDecorationContainer() {
        return attacher;
    }

    /**
     * Returns the object which this graphic represents.
     */
    public IltObject getObject() {
        return iltObject;
    }

    /**
     * Returns the IltGraphicManager for this graphic.
     */
    public IltGraphicManager getManagerNotNull() {
        return manager2;
    }

    /**
     * Set the IltGraphicManager for this graphic.
     */
    public void setManagerNotNull(IltGraphicManager manager) {
        manager2 = manager;
    }

    /**
     * Set the logical value of this graphic.
     */
    public void _setLogicalValue(boolean value) {
        logicalValue = value;
    }

    /**
     * Returns true if the given value differs from the logical value that was set.
     */
    public boolean _hasLogicalChanged(boolean value) {
        return logicalValue != value;
    }

    /*
     * Returns true if this graphic represents a logical object.
     */
    public boolean isLogical() {
        return getObject().getGraphicRepresentationStyle(this) == IltGraphicRepresentationStyle.Logical;
    }

    /*
     * Compute the new base and attachment point mapping.
     */
    public void computeMapping() {
        // Each mapping pass starts from empty base parameters, a fresh representation style and a
        // new attacher. Mapped values cached in the object's legend are cleared before the mapper
        // runs, so nothing from the previous pass survives.
        removeAllBaseParameters();
        updateGraphicRepresentationStyle();
        this.attacher = new IltDefaultAttacher(this);
        IlpStyle style = iltObject.getLocalStyle(this);
        if (style instanceof IltObjectLegend) {
            ((IltObjectLegend) style).hardCleanMappedValues();
        }
        iltObject.getObjectMapper().mapObject(iltObject, this);
    }

    /*
     * Rebuilds the IltcCompositeGraphic from scratch using the appearance mapping code.
     */
    private void rebuildGraphic() {
        computeMapping();
        // A null hierarchy root means the graphic was made invisible (doComputeGraphic clears it).
        // Such a graphic must not still be held by a manager; if it is, an Error is thrown instead
        // of building.
        if (getHierarchyRoot() == null) {
            if (getManager() != null) {
                throw new Error("ilog.tgo.graphic.IltCompositeGraphic: invisible object in manager");
            } else {
                // First build outside any manager. The root is installed before the base is
                // created so that the attacher and customizeGraphic work on the live hierarchy.
                IltGraphicElementAggregate newRoot = new IltGraphicElementAggregate(null);
                setHierarchyRoot(newRoot);
                IltBaseElement base = createBase(newRoot, iltObject);
                if (base != null) {
                    getAttacher().setBase(base);
                    getAttacher().attach(newRoot);
                    customizeGraphic(newRoot);
                    initElementHierarchy(newRoot, base);
                }
            }
        } else {
            // Rebuild of an existing graphic. The new root is filled in while detached, with only
            // its parent set to this graphic. It then replaces the old root in one step, through
            // the manager when there is one.
            IltGraphicElementAggregate newRoot = new IltGraphicElementAggregate(null);
            newRoot.setParent(this);
            IltBaseElement base = createBase(newRoot, iltObject);
            if (base != null) {
                getAttacher().setBase(base);
                getAttacher().attach(newRoot);
                customizeGraphic(newRoot);
                initElementHierarchy(newRoot, base);
            }
            if (getManager() == null) {
                IltcCompositeManager.ReplaceHierarchyRoot(this, newRoot);
            } else {
                getManager().replaceHierarchyRoot(this, newRoot);
            }
        }
    }

    /**
     * Overridable to change base graphic implementation used for visualization.
     */
    protected IltBaseElement createBase(IltcGraphicElementAggregate graphic, IltObject object) {
        IltGraphicRepresentationStyle gstyle = getGraphicRepresentationStyle();
        if (gstyle == IltGraphicRepresentationStyle.Tiny) {
            return iltObject.createTinyBase(graphic);
        } else if (gstyle == IltGraphicRepresentationStyle.Logical) {
            return new IltLogicalElementBase(graphic);
        } else {
            return iltObject.createBase(graphic);
        }
    }

    private void initElementHierarchy(IltcGraphicElementAggregate graphic, IltBaseElement base) {
        initElementResources(graphic, base);
        initHierarchy2(graphic, base);
    }

    /*
     * Updates the position dependent properties of the graphic hierarchy.
     */
    public void initHierarchy2(IltcGraphicElementAggregate root, IltBaseElement base) {
        // Fixed coordinates, then attachment coordinates, then positions, and the base's
        // position-dependent state last, once positions are updated.
        root.computeFixedCoordinates();
        root.computeAttachmentCoordinates();
        IltcCompositeManager.UpdatePositions(root);
        base.computePositionDependentThings();
    }

    /*
     * Calls initResources() on all IltGraphicElements inside the specified IltcCompositeGraphic, except the base.
     */
    private void initElementResources(final IltcGraphicElementAggregate graphic, final IltBaseElement base) {
        graphic.apply(
                new IltcApplyToElement() {

                    public void apply(IltcGraphicElement elem) {
                        if ((elem instanceof IltGraphicElement) && elem != base) {
                            ((IltGraphicElement) elem).initResources();
                        }
                    }
                });
    }

    /*
     * Calls initShapeResources() on all IltGraphicElements inside the specified IltcCompositeGraphic.
     */
    private void initShapeResources2(final IltcGraphicElementAggregate graphic) {
        graphic.apply(
                new IltcApplyToElement() {

                    public void apply(IltcGraphicElement elem) {
                        if (elem instanceof IltGraphicElement) {
                            ((IltGraphicElement) elem).initShapeResources();
                        }
                    }
                });
    }

    /**
     * Updates a composite graphic by scratching it and rebuilding it with fresh data.
     */
    public void recomputeGraphic() {
        // Ignored when the object has no graphic in the manager.
        if (manager2 == null || iltObject.getGraphic(manager2) != null) {
            recomputeGraphic1();
        }
    }

    /*
     * Let the object recompute its graphic.
     */
    public void recomputeGraphic1() {
        getObject().computeGraphic(getManagerNotNull());
    }

    /*
     * Updates a composite graphic instance by recomputing the shape resources of its elements and their positions.
     */
    public void recomputeGraphicOnlyShape() {
        final IltCompositeGraphic compositeGraphic = this;
        final IltcGraphicElementAggregate aggregate = getHierarchyRoot();
        final IltBaseElement base = getBase();
        if (base != null) {
            // The shape-only update runs inside the manager's applyToObject. It is skipped when
            // there is no base element.
            getManager().applyToObject(this,
                    new IltcReshapeComposite() {

                        public void apply(IltcCompositeGraphic graphic) {
                            compositeGraphic.initShapeResources2(aggregate);
                            compositeGraphic.initHierarchy2(aggregate, base);
                        }
                    });
        }
    }

    /**
     * Add graphic decorations overlays to an appearance mapping graphic.
     *
     * @see ilog.views.graphic.composite.layout.IlvAttachmentConstraint
     */
    protected void customizeGraphic(IltGraphicElementAggregate root) {
        if (getObject() instanceof IltSubNetwork) {
            return;
        }
        // Subnetworks and wrapped bases get no style decorations or renderer customization.
        if (root.getBase() instanceof IltWrappedBase) {
            return;
        }
        IlpGraphicView grapher = getView();
        IlpRepresentationObject repObj = getRepresentationObject();
        if (grapher != null && repObj != null) {
            IlpGraphicViewStyleManager styleManager = grapher.getStyleManager();
            if (styleManager != null) {
                IlpStyle style = styleManager.getStyle(repObj);
                if (style != null) {
                    Object[] decorations = (Object[]) style.getValue(IltObject.ChildrenDecorations);
                    Object[] constraints = (Object[]) style.getValue(IltObject.ChildrenDecorationConstraints);
                    if (decorations != null && constraints != null) {
                        addDecorations(root, grapher, repObj, decorations, constraints);
                    }
                    IlpGraphicRenderer renderer = (IlpGraphicRenderer) style.getValue(IlpObjectKeys.GraphicRenderer);
                    if (renderer instanceof IltGraphicRenderer) {
                        customizeRenderer(root, grapher, repObj, (IltGraphicRenderer) renderer);
                    }
                }
            }
        }
    }

    private void addDecorations(IltGraphicElementAggregate root, IlpGraphicView grapher, IlpRepresentationObject repObj, Object[] decs, Object[] consts) {
        IlpClass cplClass = null;
        if (repObj.getIlpObject() != null) {
            cplClass = repObj.getIlpObject().getIlpClass();
        }
        IlpMutableClassManager cmgr = grapher.getContext().getClassManager();
        IlpGraphic baseGraph = root.getBase();
        // Decorations and constraints are paired by index, and only the shorter length counts. For
        // example, 3 decorations with 2 constraints add 2 decorations and ignore the third.
        int count = decs.length <= consts.length ? decs.length : consts.length;
        for (int i = 0; i < count; i++) {
            Object decGraphic = decs[i];
            Object cons = consts[i];
            // A pair is skipped when its constraint is not an IlvAttachmentConstraint, or when its
            // decoration is neither an IlvGraphic nor a JComponent.
            if (cons instanceof IlvAttachmentConstraint) {
                IlpBeanGraphic deco = null;
                if (decGraphic instanceof IlvGraphic) {
                    deco = new IlpViewsGraphic(grapher, repObj, decGraphic);
                } else if (decGraphic instanceof JComponent) {
                    deco = new IlpBeanGraphic(grapher, repObj, decGraphic);
                }
                if (deco != null) {
                    IlvAttachmentConstraint constraint = (IlvAttachmentConstraint) cons;
                    IlpAttachmentLocation hotLoc = IltAttachmentLocation.getLocation(constraint.getHotSpot());
                    IlpAttachmentLocation anchorLoc = IltAttachmentLocation.getAnchorLocation(cmgr, cplClass, constraint.getAnchor());
                    // Anchors are normalized by graphic kind. A link keeps only To/From/Middle
                    // link anchors and falls back to MiddleLink. A non-link never keeps a link
                    // anchor and falls back to Center.
                    if (link) { // links only use link anchors
                        if (anchorLoc != IltAttachmentLocation.ToLink && anchorLoc != IltAttachmentLocation.FromLink && anchorLoc != IltAttachmentLocation.MiddleLink) {
                            anchorLoc = IltAttachmentLocation.MiddleLink;
                        }
                    } else { // other graphics never use link anchors
                        if (anchorLoc == IltAttachmentLocation.ToLink || anchorLoc == IltAttachmentLocation.FromLink || anchorLoc == IltAttachmentLocation.MiddleLink) {
                            anchorLoc = IlpAttachmentLocation.Center;
                        }
                    }
                    // A decoration whose hot spot or anchor cannot be resolved is not added.
                    if (hotLoc != null && anchorLoc != null) {
                        IlpOffsetAttachment attConst;
                        IlvPoint offset = constraint.getOffset();
                        if (offset != null) {
                            attConst = new IlpOffsetAttachment(hotLoc, anchorLoc, baseGraph, offset.x, offset.y);
                        } else {
                            // A constraint without an offset attaches with a zero offset.
                            attConst = new IlpOffsetAttachment(hotLoc, anchorLoc, baseGraph, 0f, 0f);
                        }
                        root.addChild(deco, attConst);
                    }
                }
            }
        }
    }

    private void customizeRenderer(IltGraphicElementAggregate root, IlpGraphicView grapher, IlpRepresentationObject repobj, IltGraphicRenderer renderer) {
        // When the view holds no renderer context for this representation object, a default one is
        // built for it.
        IlpGraphicRendererContext cntx = grapher.getGraphicHolder().getRendererContext(repobj);
        if (null == cntx) {
            cntx = new IlpGraphicRendererContext(grapher, getRepresentationObject(), null, false, false, false, false);
        }
        renderer.customizeGraphic(root, cntx);
    }

    /*
     * Lets the represented object apply the transform in the manager.
     */
    @Override
    public void applyTransform(IlvTransformer t, IlpPositionSource notifier) {
        getObject().applyTransformInManager(getManager(), this, t, notifier);
    }

    @Override
    public void applyZoomTransform(IlvTransformer t) {
        IltObject tltObj = getObject();
        IltCompositeGrapher manager = getManager();
        // The shape graphic settings are refreshed before the shape-only recomputation, which then
        // uses them.
        tltObj.updateShapeGraphicSettingInManager(manager, this, null, null);
        tltObj.computeGraphic(manager, this, IltComputeAmount.OnlyShape);
    }

    /**
     * Returns the graphic element visibility tresholds retrieved from the zoom policy, or the default visibility thresholds if no policy is set for the given IltGraphicElementName.
     */
    public double[] getVisibilityThreshold(IltGraphicElementName elemName) {
        IltGraphicManager manager = this.getManagerNotNull();
        if (manager instanceof IltcCompositeManager) {
            IltZoomPolicy zoomPolicy = ((IltcCompositeManager) manager).getTopLevelManager().getZoomPolicy();
            if (zoomPolicy != null) {
                // A zoom policy on the top-level manager overrides the element name's own
                // thresholds. A null result from the policy falls back to those defaults.
                double res[] = zoomPolicy.getVisibilityThreshold(elemName.getName());
                if (res != null) {
                    return res;
                }
            }
        }
        return elemName.getVisibilityThreshold();
    }

    /*
     * Returns the interactor to use if appropriate for the specified graphic element. Returns null if the specified graphic element has no interactor on it.
     */
    @Override
    public IlvObjectInteractor getInteractor(IltcGraphicElement elem) {
        IltCompositeInteractions interactions = getInteractions();
        // The shared dispatching interactor is returned only for elements whose name has an
        // interactor registered. All other elements get null.
        if ((elem instanceof IltGraphicElement) && interactions.hasInteractorOn(((IltGraphicElement) elem).getElementName())) {
            return getObjectInteractor();
        }
        return null;
    }

    /*
     * Return the IltBaseElement of this graphic.
     */
    public IltBaseElement getBase() {
        IltcGraphicElementAggregate root = getHierarchyRoot();
        // The base element is always the first child of the hierarchy root. An empty root yields
        // null, and callers such as linkConnectionRect and recomputeGraphicOnlyShape check for
        // that.
        if (root.getChildCount() > 0) {
            // The first child is the base element
            return (IltBaseElement) root.childAt(0);
        } else {
            return null;
        }
    }

    /**
     * Return the IlpGraphic that represents the label for this object.
     */
    public IlpGraphic getGraphicLabel() {
        return getGraphicLabelRecursive(this.getChildren());
    }

    protected IltLabelDecoration getGraphicLabelRecursive(Collection children) {
        for (Object item : children) {
            IltcGraphicChild child = (IltcGraphicChild) item;
            if (child instanceof IltLabelDecoration) {
                // Names are compared by identity. The search is depth-first and returns the first
                // Name label found.
                if (((IltLabelDecoration) child).getElementName() == IltGraphicElementName.Name) {
                    return (IltLabelDecoration) child;
                }
            }
            if (child instanceof IltcGraphicElementAggregate) {
                IltLabelDecoration label = getGraphicLabelRecursive(((IltcGraphicElementAggregate) child).getChildren());
                if (label != null) {
                    return label;
                }
            }
        }
        return null;
    }

    @Override
    public IlvRect linkConnectionRect(float zoom, boolean useOverlap) {
        IltBaseElement baseElem = getBase();
        if (baseElem != null) {
            IlvRect rect = baseElem.linkConnectionRect();
            if (rect != null) {
                if (useOverlap) {
                    // The overlap margin is one screen unit in manager coordinates. At zoom 2,
                    // delta is 0.5, so a rect (10, 10, 20, 20) becomes (9.5, 9.5, 20.5, 20.5).
                    float delta = 1 / zoom;
                    rect = new IlvRect(rect.x - delta, rect.y - delta, rect.width + delta, rect.height + delta);
                }
                return rect;
            } else {
                return super.linkConnectionRect(zoom, useOverlap);
            }
        } else {
            // With no base element, a near-empty rect at the origin is returned instead of asking
            // the superclass.
            return new IlvRect(0, 0, 1e-20f, 1e-20f);
        }
    }

    @Override
    public IltcCompositePart createCompositePart(IltcLayer layer) {
        return new IltCompositePart(this, layer);
    }

    @Override
    public IltcCompositeLayoutProxy createNodeLayoutProxy() {
        // Linear groups get their own layout proxy. The constructor reinstalls the proxy after
        // initStyle so that this override takes effect.
        if (iltObject instanceof IltLinearGroup) {
            return new IltCompositeLinearGroupLayoutProxy(this);
        }
        return super.createNodeLayoutProxy();
    }

    @Override
    public IltcCompositeLinkLayoutProxy createLinkLayoutProxy(IltcCompositeGraphic fromGraphic, IltcCompositeGraphic toGraphic) {
        return new IltCompositeLinkLayoutProxy(this, fromGraphic, toGraphic);
    }

    @Override
    public IltcCompositeInteractiveProxy createNodeInteractiveProxy() {
        return new IltCompositeInteractiveProxy(this);
    }

    @Override
    public IltcCompositeInteractiveProxy createLinkInteractiveProxy() {
        return new IltCompositeLinkInteractiveProxy(this);
    }

    @Override
    protected void drawGhost(Graphics g, IlvTransformer tr) {
        ((IltBaseElement.Graphic) getBase().getGraphic()).drawGhost(g, tr);
    }

    public void setInhibitSetSelected(boolean inhibitSetSelected) {
        this.inhibitSetSelected = inhibitSetSelected;
    }

    /**
     * Modifies the selection state of this graphic. External notification is also performed via manager's fireSelectionChanged.
     */
    @Override
    public void setSelected(boolean val) {
        // Nothing happens when the state is unchanged or while setInhibitSetSelected(true) is in
        // force. The object's own selection is updated before listeners are notified through the
        // manager.
        if (val != isSelected() && !inhibitSetSelected) {
            super.setSelected(val);
            IltObject obj = getObject();
            IltGraphicManager gmgr = getManagerNotNull();
            obj.setSelectedInternal(gmgr, obj.getGraphic(gmgr), val);
            if (getManager() != null) {
                getManager().fireSelectionChanged(this, val);
            }
        }
    }

    /**
     * Returns true if the graphic is editable.
     */
    public boolean isEditable() {
        return getLegend().getBoolean(IltObject.IsEditable);
    }

    /**
     * Returns true if the graphic is movable.
     */
    @Override
    public boolean isMovable() {
        return getLegend().getBoolean(IlpObjectKeys.IsMovable);
    }

    @Override
    public boolean isSelectable() {
        return getLegend().getBoolean(IltObject.IsSelectable);
    }

    /**
     * Create a selection for this graphic. Editable links get an IltLinkSelection.
     */
    @Override
    public IlvSelection makeSelection() {
        // Only editable graphics whose interactive proxy is a link proxy get the link selection.
        // Everything else uses the default selection.
        if (isEditable() && getInteractiveProxy() instanceof IltCompositeLinkInteractiveProxy) {
            return new IltLinkSelection((IltCompositeLinkInteractiveProxy) getInteractiveProxy());
        }
        return super.makeSelection();
    }

    public void initComponent(IltObject modelObject) {
        setVisible(true);
    }

    /*
     * Draws the elements having the specified name.
     */
    public void drawElements(Graphics graphics, IlvTransformer transformer, final IltGraphicElementName elemName) {
        // Nothing is drawn for an invisible graphic. Elements are also filtered by their own zoom
        // visibility through the transformer.
        if (!this.isVisible()) {
            return;
        }
        this.apply(
                new IltcApplyToElement() {

                    public void apply(IltcGraphicElement elem) {
                        if (elem instanceof IltGraphicElement) {
                            IltGraphicElement graphElem = (IltGraphicElement) elem;
                            if (graphElem.getElementName() == elemName) {
                                if (graphElem.isVisible(transformer)) {
                                    elem.getGraphic().draw(graphics, transformer);
                                }
                            }
                        }
                    }
                });
    }

    /*
     * Returns the boundaries of this element name in the local transformer referential.
     */
    public IlvRect getElementBounds(final IltGraphicElementName elemName, final IlvTransformer transformer) {
        final IlvRect boundingBox = new IlvRect();
        if (!isVisible()) {
            return boundingBox;
        }
        this.apply(
                new IltcApplyToElement() {

                    public void apply(IltcGraphicElement elem) {
                        if (elem instanceof IltGraphicElement) {
                            IltGraphicElement graphElem = (IltGraphicElement) elem;
                            if (graphElem.getElementName() == elemName) {
                                IlvRect r_bb = elem.getGraphic().boundingBox(transformer);
                                // Every element with this name overwrites the box, so the last one
                                // visited wins. An invisible graphic, or one with no such element,
                                // returns an empty rect.
                                boundingBox.x = r_bb.x;
                                boundingBox.y = r_bb.y;
                                boundingBox.width = r_bb.width;
                                boundingBox.height = r_bb.height;
                            }
                        }
                    }
                });
        return boundingBox;
    }

    /**
     * Gets the component of this graphic.
     */
    @Override
    public JComponent getComponent() {
        // For a component manager the object's graphic is recomputed first and returned as the
        // component. This relies on that manager producing an IltComponentGraphic.
        if (manager2 instanceof IltComponentManager) {
            iltObject.computeGraphic(manager2);
            return ((IltComponentGraphic) iltObject.getGraphic(manager2));
        } else {
            return super.getComponent();
        }
    }

    /*
     * Returns the graphic element at the specified point.
     */
    public IltGraphicElement getGraphicElement(final IlvPoint point, final IlvTransformer transformer) {
        if (!isVisible()) {
            return null;
        }
        GetGraphicApplyToElement applyTo = new GetGraphicApplyToElement() {

            public void apply(IltcGraphicElement elem) {
                if (elem instanceof IltGraphicElement) {
                    IlvRect r_bb = elem.getGraphic().boundingBox(transformer);
                    // Bounds and point are floored to integer pixels before the hit test. Every
                    // matching element overwrites the previous one, so the last element visited in
                    // apply order wins.
                    if (new Rectangle(r_bb.xFloor(), r_bb.yFloor(), r_bb.widthFloor(), r_bb.heightFloor()).contains(point.xFloor(), point.yFloor())) {
                        this.element = (IltGraphicElement) elem;
                    }
                }
            }
        };
        apply(applyTo);
        return applyTo.element;
    }

    /**
     * Sets the grapher for which this composite graphic is intended.
     *
     * @see #getView
     * @see #setRepresentationObject
     */
    public void completeGraphic(IlpGraphicView view, IlpRepresentationObject modifier) {
        setView(view);
        legend.getContext().setGraphicView(view);
        setRepresentationObject(modifier);
    }

    @Override
    public void setRepresentationObject(IlpRepresentationObject modifier) {
        // Setting the same representation object again is a no-op, so its style is not prepended
        // twice.
        IlpRepresentationObject oldRep = getRepresentationObject();
        if (oldRep == modifier) {
            return;
        }
        IlpGraphicView grapher = getView();
        IlpContext context = grapher != null ? grapher.getContext() : IlpSystem.GetDefaultContext();
        legend.setAppContext(context);
        IlpGraphicViewStyleManager graphStyleMgr = null;
        IlpStyleContext cstyleContext = legend.getContext();
        if (grapher != null) {
            graphStyleMgr = grapher.getStyleManager();
        }
        // The new representation object's style is prepended before the old one's is removed. The
        // legend therefore always holds one of them while switching.
        super.setRepresentationObject(modifier);
        if (modifier != null && graphStyleMgr != null) {
            IlpStyle newStyle = graphStyleMgr.getStyle(modifier);
            legend.prependComputedDefaultStyle(newStyle);
            // the style for the representation object
        }
        if (oldRep != null && graphStyleMgr != null) {
            IlpStyle oldStyle = graphStyleMgr.getStyle(oldRep);
            legend.removeComputedDefaultStyle(oldStyle);
        }
        // When the view has its own context, the class or local styles taken from the default
        // context's style manager in initStyle are swapped for those of the view's style manager.
        // The same class/identity tests as initStyle are used.
        if (context != IlpSystem.GetDefaultContext()) {
            if (graphStyleMgr != null) {
                IlpStyleManager mgr = (IlpStyleManager) IlpSystem.GetDefaultContext().getService(IlpStyleManager.class);
                IlpObject cplObject = iltObject.__getIlpObject();
                if (cplObject != iltObject) {
                    IlpClass cplClass = iltObject.getIlpClass();
                    if (cplObject.getIlpClass() != cplClass) {
                        legend.removeComputedDefaultStyle(mgr.getStyle(cplClass));
                        legend.appendComputedDefaultStyle(graphStyleMgr.getStyle(cplClass));
                    }
                } else {
                    legend.removeComputedDefaultStyle(iltObject.getLocalStyle(mgr));
                    legend.appendComputedDefaultStyle(iltObject.getLocalStyle(graphStyleMgr));
                }
            }
        }
        cstyleContext.setRepresentationObject(modifier);
        // The mixed breadth search strategy is reinstalled on every effective representation
        // change.
        legend.setSearchStrategy(IlpStyleMixedBreadthSearchStrategy.GetStrategy());
    }

    public void removeGraphic() {
        IltObject obj = IltObject.FromGraphic(this);
        IltGraphicManager manager2 = getManagerNotNull();
        obj.removeGraphic(manager2);
    }

    @Override
    public String toString() {
        return super.toString() + " belonging to " + IltObject.FromGraphic(this);
    }

    /**
     * Allows the class initialization to occur.
     */
    public static void ForceInit(IltForceClassInit forceClassInit) {
    }

    private abstract static class GetGraphicApplyToElement implements IltcApplyToElement {

        IltGraphicElement element;
    }

    static {
        Trace.BeginInit(IltCompositeGraphic.class);
        Selected = new IltGraphicSetting("IltCompositeGraphic.Selected", // NOTRANS
                new IltGraphicSettingDefault() {

                    public Object computeDefault(IltCompositeGraphic graphic) {
                        return Boolean.FALSE;
                    }
                });
        Editable = new IltGraphicSetting("IltCompositeGraphic.Editable", // NOTRANS
                new IltGraphicSettingDefault() {

                    public Object computeDefault(IltCompositeGraphic graphic) {
                        return Boolean.FALSE;
                    }
                });
        // The info and system icon defaults create a new data object per graphic. Because
        // getGraphicSetting caches the default, each graphic keeps its own instance.
        InfoIcon = new IltGraphicSetting("IltCompositeGraphic.InfoIcon", // NOTRANS
                new IltGraphicSettingDefault() {

                    public Object computeDefault(IltCompositeGraphic graphic) {
                        return new IltInfoIconData();
                    }
                });
        SystemIcon = new IltGraphicSetting("IltCompositeGraphic.SystemIcon", // NOTRANS
                new IltGraphicSettingDefault() {

                    public Object computeDefault(IltCompositeGraphic graphic) {
                        return new IltInfoIconData();
                    }
                });
        // The class is registered as uncollectable after the static settings are created, within
        // the trace init bracket.
        IltUncollectable.Register(IltCompositeGraphic.class);
        Trace.EndInit(IltCompositeGraphic.class);
    }
    public IlpStyleListenerSupport _styleListenerForCPL;
    public IltShapeChangedListener _shapeListenerForCPL;
}
