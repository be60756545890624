package ilog.cpl.style.internal;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpInstanceStyleContext;
import ilog.cpl.style.IlpStorageStyleIdentifier;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Manages a map of styles with {@link IlpStyleContext IlpStyleContext}
 * attributes as keys.
 *
 */
public class IlpStyleMap {

    /**
     * This class's logger
     */
    protected final static Logger logger = Logger.getLogger(IlpStyleMap.class.getName());

    /**
     * Map in which styles are stored.
     */
    protected Map styles =  new HashMap();
    
    /**
     * Style context reference queue used to detect unreferenced style context values.
     * This allows to remove cached style from memory when no object, representation object
     * or view is associated to it.
     */
    protected ReferenceQueue refQueue;

    /**
     * Constructor for IlpStyleMap.
     */
    public IlpStyleMap() {
        // Every context this map creates shares this queue, which cleanup drains. It is set before
        // the map registers with the collector.
        this.refQueue = new ReferenceQueue();
        IlpStyleCollector.RegisterStyleMap(this);
    }

    /**
     * Returns the number of {@link IlpStyleContext style context}/ {@link IlpStyle style} 
     *  bindings in this style map/
     * @return if this method returns
     * <code>
     *          Integer.MAX_VALUE</code> then
     * the map contains more than <code>Integer.MAX_VALUE</code> bindings.
     */
    public synchronized int size() {
        return styles.size();
    }

    /**
     * Returns <code>true</code> if there are no style context/style bindings
     * in this style map.
     */
    public synchronized boolean isEmpty() {
        return styles.isEmpty();
    }

    /**
     * Returns <code>true</code> if there is a binding for
     * <code>styleContext</code> in this style map.
     */
    public synchronized boolean containsKey(IlpStyleContext styleContext) {
        // Null contexts are never bound, even though HashMap would accept a null key.
        if (styleContext == null) return false;
        return styles.containsKey(styleContext);
    }

    /**
     * Returns <code>true</code> if there is a 
     * style context/style binding
     *  whose value is the given style for one or
     * more style context objects, <code>false</code> otherwise.
     *
     * @param style value whose presence in the map value set is to be tested.
     */
    public synchronized boolean containsValue(IlpStyle style) {
        if (style == null) return false;
        return styles.containsValue(style);
    }

    /**
     * Returns the style associated to the context given as parameter or null if
     * its is not present in the map.
     */
    public synchronized IlpStyle get(IlpStyleContext context) {
        if (context == null)
            return null;
        return (IlpStyle) styles.get(context);
    }

    /**
     * Adds a style to the style map.
     * @result the previous value associated with key, 
     * or null if there was no mapping for key. 
     * (A null return can also indicate that the map previously 
     * associated null with key, if the implementation supports null values.)
     */
    public synchronized Object put(IlpStyle style) {
        // A style without a context is not stored; null is returned, just as for "no previous
        // binding".
        if (style == null)
            return null;
        IlpStyleContext context = style.getContext();
        if (context == null)
            return null; 
        if (logger.isLoggable(Level.FINEST))
        {
            logger.log(Level.FINEST, "Add style {0} to cache.", new Object[] {context.getName()});
        }
        // Keyed by the style's own context, so a style with an equal context replaces the earlier
        // one. The replaced style is not disposed.
        return styles.put(context, style);
    }

    /**
     * Removes the binding for the used style context, if such a binding exists in the style map.
     * @return the previous value associated with the context, or null if there was no mapping for context.
     */
    public Object remove(IlpStyleContext context) {
        if (context == null)
            return null;
        IlpStyle style;
        synchronized (this) {
            style = (IlpStyle) styles.get(context);
        }
        if (style != null) {
            // dispose runs outside the map's lock. Until the removal below, get can still return
            // the disposed style.
            style.dispose();            
        }
        logger.log(Level.FINER, "Remove style {0} to cache.", new Object[]{context.getName()});
        synchronized (this) {
            return styles.remove(context);
        }
    }

    /**
     * Removes all of the bindings from this style map.
     */
    public synchronized void clear() {
        logger.log(Level.FINER, "Removing all styles from the style map");
        // Unlike remove, clearing does not dispose the styles.
        styles.clear();
    }

    /**
     * Returns an unmodifiable collection view of the style contexts contained
     * in this style map.
     */
    public synchronized Collection getStyleContexts() {
        // A snapshot taken under the lock: later map changes do not show, and callers can iterate
        // without holding the lock.
        return  Collections.unmodifiableList (new ArrayList(styles.keySet()));
    }

    /**
     * Returns an unmodifiable collection view of the styles contained in this
     * style map.
     */
    public synchronized Collection getStyles() {
        return Collections.unmodifiableList(new ArrayList(styles.values()));
    }

    /**
     * Removes style contexts, and associated styles from the style map, if no
     * reference to that context is kept.
     * 
     */
    public void cleanup() {
        Reference old;
        // Drains every reference enqueued so far. Each one must be an IlpStyleContextValue created
        // with this map's queue.
        while ((old = refQueue.poll()) != null) {
            IlpStyleContextValue value = (IlpStyleContextValue) old;
            IlpStyleContext context = value.getStyleContext();
            // Non-removable contexts keep their style. The reference is still cleared below.
            if (context != null && context.isStyleRemovable()) {
                IlpStyle style = null;
                synchronized (this) {
                    style = (IlpStyle) styles.get(context);
                }
                if (style != null) {
                    // A style with dependencies leaves the map but is not disposed.
                    if (!style.hasDependencies()) { // no dependency
                        style.dispose();
                    }
                    synchronized (this) {
                        styles.remove(context); // remove style from map
                    }
                }
            }
            // Cleared whether or not a style was removed.
            old.clear();
        }
    }

    /**
     * Creates a style context for a specific kind of events.
     * 
     */
    public IlpStyleContext getStyleContext(String evtType) {
        // Created without the queue, so this context never takes part in cleanup.
        return new IlpStyleContext(evtType);
    }

    /**
     * Creates a style context for the given Class.
     * 
     */
    public IlpStyleContext getStyleContext(Class pClass) {
        return new IlpStyleContext(pClass, refQueue);
    }

    /**
     * Creates a style context for the given IlpClass.
     * 
     */
    public IlpStyleContext getStyleContext(IlpClass pClass) {
        return new IlpStyleContext(pClass, refQueue);
    }

    /**
     * Creates a style context for the given <code>IlpAttribute</code> and
     * <code>IlpClass</code>.
     * <p>
     * 
     * Methods could be defined to get the styles for a given object:
     * 
     * <ul>
     * <li>get style for an IlpObject: IlpObject.getClass() / null
     * <li>get style for an IlpAttribute value on an IlpObject:
     * IlpAttribute.getDataType() / IlpAttribute.getOwnerClass()
     * <li>get style, for a given literal value associated to an IlpAttribute, on
     * an IlpObject: IlpAttribute.getDataType() / IlpAttribute.getOwnerClass()
     * <li>get style for an IlpClass: classes meta class / IlpClass
     * <li>get style for an IlpAttribute: IlpAttribute meta class /
     * IlpAttribute.getOwnerClass()
     * </ul>
     * 
     */
    public IlpStyleContext getStyleContext(IlpAttribute attribute,
            IlpClass ilpClass) {
        return new IlpStyleContext(attribute, ilpClass, refQueue);
    }

    /**
     * Creates an instance style context for the specified
     * <code>IlpObject</code> associated business object. If no graphic view are
     * associated, this style context may be graphic independant.
     * 
     */
    public IlpInstanceStyleContext getStyleContext(IlpObject object) {
        return new IlpInstanceStyleContext(object, refQueue);
    }

    /**
     * Creates an instance style context for the specified
     * <code>IlpRepresentationObject</code> business object. If no graphic view
     * are associated, this style context may be graphic independant.
     * 
     */
    public IlpInstanceStyleContext getStyleContext(IlpRepresentationObject object) {
        return new IlpInstanceStyleContext(object, refQueue);
    }

    /**
     * Creates an instance style context for the specified
     * {@link IlpRepresentationObject} business object and
     * {@link IlpAttribute} attribute. If no graphic view are associated, this
     * style context may be graphic independant.
     * 
     */
    public IlpInstanceStyleContext getStyleContext(
            IlpRepresentationObject object, IlpAttribute attribute) {
        return new IlpInstanceStyleContext(object, attribute, refQueue);
    }

    /**
     * Creates a graphic view bound style context.
     */
    public IlpInstanceStyleContext getStyleContext(IlpGraphicView pView) {
        return new IlpInstanceStyleContext(pView, refQueue);
    }

    /**
     * Returns the style context for a given style context identifier and a
     * context.
     * 
     */
    public IlpStyleContext getStyleContext(IlpStorageStyleIdentifier identifier,
            IlpContext context) {
        int styleType = identifier.getStyleType();
        switch (styleType) {
        case 100:
            // Style type 100 gets an instance context; every other type gets a plain one.
            return new IlpInstanceStyleContext(context, identifier, refQueue);
        default:
            return new IlpStyleContext(context, identifier, refQueue);
        }
    }

    /**
     * Sets a graphic view for the given native style context.
     * 
     * @param pCtxt
     *            the style context to which the graphic view is bound.
     * @param pGraphicView
     *            the graphic view associated to the style context.
     */
    public void setGraphicView(IlpStyleContext pCtxt,
            IlpGraphicView pGraphicView) {
        pCtxt.setGraphicView(pGraphicView);
    }

    /**
     * Registers a business object for the given native style context.
     * 
     * @param pCtxt
     *            the style context for which businessObject is registered.
     * @param businessObject
     *            the business object to be registered.
     */
    public void registerBusinessObject(IlpStyleContext pCtxt,
            IlpObject businessObject) {
        // Passes this map's queue so the registration takes part in this map's cleanup.
        pCtxt.registerBusinessObject(businessObject, refQueue);
    }
}
