package ilog.tgo.composite;

import ilog.cpl.graphic.views.IlpZoomPolicy;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.tgo.composite.internal.IltcZoomEventMulticaster;
import ilog.util.internal.IlAVector;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvNamedProperty;
import ilog.views.IlvTransformer;
import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;

import java.util.Enumeration;

/**
 * This class implements a zoom policy base class.
 * 
 * It groups objects representing concrete zoom policies.
 * 
 * The class cannot be instantiated directly.
 * 
 * The class is abstract. Sub-classes must override methods defined for
 * this class.
 * @see ilog.cpl.graphic.views.IlpZoomPolicy
 */
public abstract class IltZoomPolicy implements IlpZoomPolicy {

    /**
     * Key for the per-manager ZoomProperty. It is static, so every policy attached to a manager
     * shares the same listener chain and view map.
     */
    private static String propertyKey = "ilog.tgo.composite.IltZoomPolicy Zoom";
    
    

    /**
     * Per-manager runtime state: the chain of zoom listeners and the TransformerListener installed
     * on each view.
     */
    static class ZoomProperty extends IlvNamedProperty {
        IltcZoomListener zoomListener;
        IlAVector listenersByView = new IlAVector();
        IlvManagerView view;

        public IlvNamedProperty copy() {

            return null;
        }

        /**
         * Not persistent, because the listeners are runtime objects and must not be saved with the
         * manager.
         */
        public boolean isPersistent() {
            return false;
        }

        public ZoomProperty() {
            super(propertyKey);
        }
    }
    /**
     * Creates and stores the property on first access, so callers never receive null.
     */
    static ZoomProperty getZoomProperty(IlvManager manager) {
        ZoomProperty p = (ZoomProperty) manager.getNamedProperty(propertyKey);
        if (p == null) {
            p = new ZoomProperty();
            manager.setNamedProperty(p);
        }
        return p;
    }
    static void addZoomListener(IlvManager manager, IltcZoomListener z) {
        ZoomProperty p = getZoomProperty(manager);
        // Listeners are chained through the multicaster, and the head of the chain is stored back
        // on the property.
        p.zoomListener = IltcZoomEventMulticaster.add(p.zoomListener, z);
    }
    static void removeZoomListener(IlvManager manager, IltcZoomListener z) {
        ZoomProperty p = getZoomProperty(manager);
        p.zoomListener = IltcZoomEventMulticaster.remove(p.zoomListener, z);
    }

    /**
     * The manager for which this zoom policy instance is defined.
     */
    protected IltcCompositeManager _manager;

    protected IlvManager _ilvmanager;

    protected IltZoomPolicy() {
    }

    /**
     * At most one TransformerListener is installed per view. A repeated attach returns early, so
     * notifications are never doubled.
     */
    void attachListener(final IlvManagerView view) {
        final IlvManager manager = view.getManager();
        ZoomProperty p = getZoomProperty(manager);
        if (null != p.listenersByView.get(view))
            return;
        final TransformerListener trl = new TransformerListener() {

            public void transformerChanged(TransformerChangedEvent e) {
                // Takes the manager tree lock first, then the listener's own monitor. Keep this
                // order, because setManager and applyTransformerToManagerContents also take the
                // tree lock.
                synchronized (manager.getTreeLock()) {
                    synchronized (this) {
                        // Every composite manager found from this manager is notified, not only
                        // the one owning this policy.
                        Enumeration managers = IltcCompositeManager.GetCompositeManagers(manager);
                        // Init redraws
                        manager.initReDraws();
                        // initReDraws comes before the loop and reDrawViews runs in finally.
                        // Redraws are thus batched and flushed even if one policy throws.
                        try {
                            while (managers.hasMoreElements()) {
                                IltcCompositeManager m = (IltcCompositeManager) managers.nextElement();
                                m.zoomPolicy.zoomTransformerChanged(view, e.getOldValue(), e.getNewValue());
                            }
                        } finally {
                            // redraw
                            manager.reDrawViews();
                        }
                    }
                }
            }

        };
        // Stored in the map before being added to the view, so a later attach for the same view
        // finds it and returns.
        p.listenersByView.put(view, trl);
        view.addTransformerListener(trl);
        onListenerAttached(view, trl);
    }

    /**
     * Package-level hook called after the listener is installed. It is empty here.
     */
    void onListenerAttached(IlvManagerView view, TransformerListener trl) {

    }

    void detachListener(IlvManagerView view) {
        ZoomProperty p = getZoomProperty(view.getManager());
        TransformerListener trl = (TransformerListener) p.listenersByView.get(view);
        // A view that was never attached is ignored.
        if (null == trl)
            return;
        // The hook runs before removal, so an override still sees the listener registered on the
        // view.
        onListenerDetached(view, trl);
        view.removeTransformerListener(trl);
        p.listenersByView.remove(view);
    }

    void onListenerDetached(IlvManagerView view, TransformerListener trl) {

    }

    /**
     * Gets the recursive manager for which this zoom policy instance is defined.
     * @return The associated recursive manager.
     * @see #setManager(IltcCompositeManager)
     */
    public IltcCompositeManager getManager() {
        return _manager;
    }

    /**
     * Defines the recursive manager for which this zoom policy instance is created.
     * 
     * Once associated with a specific manager, the zoom factor is applied
     * to all the graphic objects contained in all recursive managers, using
     * the zoom policy.
     * @param manager The recursive manager used with this zoom policy.
     * @see #zoomTransformerChanged(IlvManagerView, IlvTransformer, IlvTransformer)
     * @see #applyTransformerToManagerContents(IlvTransformer)
     * @see #getManager()
     */
    public void setManager(IltcCompositeManager manager) {
        // The same manager is a no-op; otherwise views would be detached and attached again for
        // nothing.
        if (_manager == manager) return;
        if (_manager != null) {
            // replace
            IltcCompositeManager old = _manager;
            // The old binding is cleared under the old manager's tree lock, then the old manager
            // is reinitialized.
            synchronized (old._manager.getTreeLock()) {
                clearManager();
                old.initZoomPolicy();
            }
        }
        if (manager != null) {
            // add
            synchronized (manager._manager.getTreeLock()) {
                // The new manager's current policy is detached first, so only this policy listens
                // to its views afterwards.
                manager.zoomPolicy.clearManager();
                manager.zoomPolicy = this;
                bindManager(manager);
            }
        }
    }
    void bindManager(IltcCompositeManager manager) {
        // Both fields must be set before attach(), which iterates the views of _ilvmanager.
        _manager = manager;
        _ilvmanager = manager.getManager();
        attach();
    }
    private void clearManager() {
        // Detach must run before the fields are cleared, because it reads _ilvmanager.
        detach();
        _manager = null;
        _ilvmanager = null;
    }
    /**
     * Attaches this zoom policy to all the views of the top-level manager.
     * The zoom policy is attached by listening to the zoom factor of all the
     * views of this manager.
     * @see #zoomTransformerChanged(IlvManagerView, IlvTransformer, IlvTransformer)
     */
    public void attach() {
        // Only the views existing now are attached. A view added later needs attachView().
        for (Enumeration vs = _ilvmanager.getViews(); vs.hasMoreElements();) {
            attachView((IlvManagerView) vs.nextElement());
        }
    }

    /**
     * Detaches this zoom policy from all the views of the top-level manager.
     */
    public void detach() {
        for (Enumeration vs = _ilvmanager.getViews(); vs.hasMoreElements();) {
            detachView((IlvManagerView) vs.nextElement());
        }
    }

    /**
     * Attaches this zoom policy to the input view.
     * 
     * <p>
     * The zoom policy is attached by listening to the zoom factor of the
     * given view.<br>
     * 
     * @param view A view to which the zoom policy will be attached.
     * @see #zoomTransformerChanged(IlvManagerView, IlvTransformer,
     *      IlvTransformer)
     */
    public void attachView(IlvManagerView view) {
        attachListener(view);
    }

    /**
     * Detaches this zoom policy from the given view.
     * 
     * @param view The view to which this zoom policy was attached.
     */
    public void detachView(IlvManagerView view) {
        detachListener(view);
    }

    /**
     * This method is called when the transformer of a view is changed. A
     * redefined method must compute and apply a new zoom factor to all the
     * contents of a given manager.
     * 
     * The recursive manager parameter is determined by setManager().
     * @param view An instance of IlvManagerView for which the zoom
     *             transformer property has been changed.
     * @param oldTransformer The previous transformer.
     * @param newTransformer The new transformer.
     */
    abstract public void zoomTransformerChanged(final IlvManagerView view,
                                                final IlvTransformer oldTransformer,
                                                final IlvTransformer newTransformer);

    /**
     * Applies the input transformer to the contents of the top-level manager.
     * 
     * <p>
     * The zoom listeners registered on the top-level manager are notified
     * of the zoom change.
     * @param trf The added transformer.
     */
    public void applyTransformerToManagerContents(IlvTransformer trf) {
        // Setup order is: delay redraws, mark contents adjusting, delay optimize layout, then
        // apply. The finally blocks undo these in reverse, so each state is restored even if
        // applying throws.
        synchronized (_ilvmanager.getTreeLock()) {
            ZoomProperty p = getZoomProperty(_ilvmanager);
            // Ensure that delaying redraw of the views will be applied
            // and that the ResetContentAdjusting will be called even if there
            // is an exception
            IlpViewsUtilities.StartDelayingRedraws(_ilvmanager);
            try {
                _ilvmanager.setContentsAdjusting(true);
                try {
                    // Start delaying all optimize layouts done by this method
                    // The optimize layouts will then be added just before
                    // returning
                    _manager.startDelayingOptimizeLayout();
                    try {
                        applyTransformerToManager(_manager, trf);
                    } finally {
                        // End delaying optimize layout
                        _manager.endDelayingOptimizeLayout();
                    }
                    // Listeners are notified only after optimize layout has been resumed, and not
                    // at all if applying threw.
                    if (p.zoomListener != null)
                        p.zoomListener.zoomChanged(new IltcZoomEvent(_ilvmanager, trf));
                } catch (RuntimeException re) {
                    // Runtime exceptions are printed and rethrown unchanged. The enclosing finally
                    // blocks still run.
                    re.printStackTrace();
                    throw re; // rethrow
                } finally {
                    _ilvmanager.setContentsAdjusting(false);
                }
            } finally {
                IlpViewsUtilities.EndDelayingRedraws(_ilvmanager);
            }
        }
    }

    private static void applyTransformerToManager(IltcCompositeManager manager,
                                                   IlvTransformer trf)
    {
        // Children are processed before their parent. Each nested manager composes its transformer
        // and zooms its graphics before the enclosing manager does.
        for (Enumeration c = manager.getManagers(); c.hasMoreElements();) {
            applyTransformerToManager((IltcCompositeManager) c.nextElement(), trf);
        }

        manager._composeZoomTransformer(trf);

        for (IltcCompositeGraphic managedGraphic : manager.managedGraphics)  {
            managedGraphic.applyZoomTransform(trf);
        }
    }

    /**
     * Returns the transformer used by the layout algorithms for the input
     * manager.
     * 
     * @param m An instance of IlvManager.
     * @return The instance of IlvTransformer used by layout
     *          algorithms.
     */
    public abstract IlvTransformer getGraphLayoutTransformer(IlvManager m);

    /**
     * Returns the visibility thresholds of the decoration with the given name.
     * The base implementation returns null.
     * 
     * @param labelName The name of a decoration.
     * @return The thresholds associated with the decoration, or null if
     *          there are none.
     */
    public double[] getVisibilityThreshold(String labelName) {
        // The base implementation defines no thresholds for any decoration.
        return null;
    }
}
