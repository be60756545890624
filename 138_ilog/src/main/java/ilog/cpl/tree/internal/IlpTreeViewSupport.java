/*
 * Supports a tree view by extending the generic graphic view support. It keeps the view's
 * background and layout cache in step with the view style. When representation objects are removed
 * it clears their CSS cache entries, graphics, interactors and per-object styles and listeners. It
 * also records CSS pseudo-classes per object. The concrete tree is reached through the
 * IlpTreeViewSupportContext callbacks, and its model serves as the lock under which CSS
 * customization and style sheet reloads run.
 */
package ilog.cpl.tree.internal;

import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.datasource.AdapterEvent;
import ilog.cpl.datasource.AdapterListener;
import ilog.cpl.graphic.IlpDefaultGraphicHolder;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.internal.IlpGraphicUtilities;
import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.interactor.IlpMutableInteractorManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpInstanceStyleContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleListenerSupport;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.StyleChangeEvent;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.StyleListener;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.tree.IlpTreeKeys;
import ilog.cpl.tree.IlpTreeModel;
import ilog.cpl.tree.IlpTreeNode;
import ilog.cpl.tree.renderer.IlpAbstractTreeInteractorRenderer;
import ilog.cpl.tree.renderer.IlpAbstractTreeViewRenderer;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;
import ilog.mt.IlSynchronizationContext;
import ilog.mt.IlSynchronizationStrategy;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import javax.swing.tree.TreeSelectionModel;

public class IlpTreeViewSupport
	extends IlpGraphicViewSupport	
	implements AdapterListener, IlSynchronizationContext
{
	/**
	 * Constructor
	 */
	public IlpTreeViewSupport(IlpGraphicView view,
							  IlpTreeViewSupportContext supportContext,
							  Class<?> debugClass, IlpViewCSSContext viewCSSContext)
	{
		// Graphics for representation objects are kept in a new IlpDefaultGraphicHolder that this
		// support creates for itself.
		super(view, new IlpDefaultGraphicHolder(), debugClass, viewCSSContext);
		this.supportContext = supportContext;
	}

	// IlpGraphicViewSupport abstract methods implementation

	@Override
	public void setController(IlpGraphicController controller)
	{
		// A controller already bound to a view is rejected, while null passes the check and goes
		// on to the base class.
		if (controller != null && controller.getView() != null) {
			throw new IllegalArgumentException(
												  "controller must be an IlpTreeController without a view");
		}

		super.setController(controller);
	}

	@Override
	public void setStyleManager(IlpGraphicViewStyleManager styleManager)
	{
		// unregister graphicViewStyleListener from current style
		IlpGraphicViewStyleManager mgr = getStyleManager();
		// The listener has to come off the old style before super replaces the manager; afterwards
		// getStyleManager returns the new one, and the old style would keep notifying this
		// support.
		if (mgr != null) {
			IlpStyle currentStyle = mgr.getStyle();
			if (currentStyle != null)
				currentStyle.removeStyleListener(getGraphicViewStyleListener());
		}

		// setting the style manager
		super.setStyleManager(styleManager);

		// registering the graphic view style listener to the new style
		if (styleManager != null) {
			// The same lazily created listener instance is registered on the new style, then
			// graphicViewStyleChanged(null) reapplies every key because the new style may differ
			// in all of them.
			IlpStyle newStyle = styleManager.getStyle();
			if (newStyle != null)
				newStyle.addStyleListener(getGraphicViewStyleListener());
		}

		// applying style to view
		graphicViewStyleChanged(null);
	}

	/**
	 * Returns the selection model as an 
	 * {@link IlpRepresentationObjectSelectionModel} if the selection model
	 * of the tree view is one.
	 * @return null if the selection model is not an IlpRepresentationObjectSelectionModel.
	 * 
	 */
	@Override
	public IlpRepresentationObjectSelectionModel getRepresentationObjectSelectionModel() {
		// The cast happens only when the tree's selection model implements the
		// representation-object interface; a plain Swing TreeSelectionModel yields null.
		TreeSelectionModel selectionModel = supportContext.getSelectionModel();
		if (selectionModel instanceof IlpRepresentationObjectSelectionModel){
			return (IlpRepresentationObjectSelectionModel) selectionModel;
		}
		return null;
	}
	
	//Style support

	/**
	 * This method is called when the style of the tree view has changed. This
	 * method resets the background color and invalidates the layout cache
	 * when the focus settings change. This method should be overridden by
	 * classes to apply styles to the view's gui.
	 * 
	 * @param changedKeys The changed style keys, or null if all keys may have changed.
	 */
	public void graphicViewStyleChanged(Collection changedKeys) {
		IlpGraphicViewStyleManager graphicViewStyleManager = getStyleManager();
		if (graphicViewStyleManager != null) {
			IlpAbstractStyle graphicViewStyle = graphicViewStyleManager
			.getStyle();
			// A null key collection means every key may have changed, so both branches run; a
			// change set holding only FocusBorderThickness skips the background and only clears
			// the layout cache.
			if (changedKeys == null
					|| changedKeys.contains(IlpTreeKeys.BackgroundColor)) {
				// background color
				Color background = graphicViewStyle
				.getColor(IlpTreeKeys.BackgroundColor);
				// When the style gives no background color, the context's default background is
				// used instead.
				if (background == null)
					background = supportContext.getDefaultBackground();
				supportContext.setBackground(background);
			}
			if (changedKeys == null
					|| changedKeys.contains(IlpObjectKeys.SelectionFocusMode)
					|| changedKeys
							.contains(IlpObjectKeys.FocusBorderThickness)) {
				// Either focus key changing drops the whole layout cache rather than single
				// entries.
				supportContext.invalidateLayoutCache();
			}
		}
	}

	/**
	 * Returns the graphic view style listener.
	 * 
	 * @return The graphic view style listener.
	 */
	public StyleListener getGraphicViewStyleListener() {
		// Created once and reused, so setStyleManager can remove the very instance it registered
		// earlier; a new instance on each call would leave the old registration in place.
		if (graphicViewStyleListener == null)
			graphicViewStyleListener = createGraphicViewStyleListener();
		return graphicViewStyleListener;
	}

	/**
	 * Creates the graphic view style listener.
	 * 
	 * @return The graphic view style listener.
	 */
	public StyleListener createGraphicViewStyleListener() {
		// The listener watches only these three keys; only StyleChanged events reach
		// graphicViewStyleChanged, and it receives the event's own key set to filter on.
		HashSet repKeys = new HashSet();
		repKeys.add(IlpObjectKeys.FocusBorderThickness);
		repKeys.add(IlpObjectKeys.SelectionFocusMode);
		repKeys.add(IlpTreeKeys.BackgroundColor);
		IlpStyleListenerSupport listener = new IlpStyleListenerSupport(this,
				repKeys, this);
		listener.addStyleChangeListener(new StyleChangeListener() {
			public void styleChanged(StyleChangeEvent change) {
				if (change.getType() == StyleChangeEvent.Type.StyleChanged)
					graphicViewStyleChanged(change.getStyleKeys());
			}
		});
		return listener;
	}

	// AdapterListener implementation

	public void representationObjectsAdded(AdapterEvent evt){
	}

	public void representationObjectsRemoved(AdapterEvent evt)
	{
		// For each removed object every cached item is dropped: CSS cache entries, composite
		// graphic, image cache, holder entry, interactors, and its per-instance style with its
		// listener.
		List representationObjects = evt.getRepresentationObjects();

		// Remove from CSS cache object styles and graphics associated with the representation objects being removed
		IlpViewCSSContext viewCSSContext = getViewCSSContext();
		if (viewCSSContext != null)
			viewCSSContext.representationObjectsRemoved(representationObjects);

		//Remove Graphic and interactors for representation objects being removed
		IlpStyleManager styleManager = getStyleManager();
    	IlpGraphicHolder graphicHolder = getGraphicHolder();
    	IlpMutableInteractorManager controller = getController();
    	IlpContext context = getContext();
    	IlpGraphicView graphicView = getGraphicView();
    	for(Iterator it = representationObjects.iterator(); it.hasNext();){
    		IlpRepresentationObject object = (IlpRepresentationObject) it.next();
    		// The composite graphic is fetched from the holder before the holder entry is removed
    		// two lines later, since afterwards getGraphic could no longer supply it.
    		IlpGraphicUtilities.removeCompositeGraphic(context, graphicHolder.getGraphic(object));
    		IlpGraphicUtilities.invalidateImageCache(context, graphicView, object);
    		graphicHolder.removeGraphic(object);
    		controller.removeObjectInteractors(object);

    		//We must remove the styles associated to this object
    		IlpInstanceStyleContext styleContext = new IlpInstanceStyleContext(object, null);
    		// The per-instance style context for this object, with a null second argument, is used
    		// both to look up the existing style and to remove it.
    		IlpStyle style = styleManager.getExistingStyle(styleContext);

    		if (style != null) {
    			// The style is removed from the manager only when addROStyleListener registered a
    			// listener for the object; a style without such a listener stays in the manager.
    			StyleListener listener = styleListeners.get(object);
    			if (listener != null) {
    				style.removeStyleListener(listener);
    				styleListeners.remove(object);
    				styleManager.removeStyle(styleContext);
    			}
    		}
    	}
	}
	/**
	 * Maps each representation object to the listener that addROStyleListener put on its style;
	 * entries are removed only in representationObjectsRemoved, and until then the map holds the
	 * object strongly.
	 */
	HashMap<IlpRepresentationObject, StyleListener> styleListeners = new HashMap<IlpRepresentationObject, StyleListener>();
	/**
	 * Add a Style listener for a RO.
	 * @param object   The RO
	 */
	public void addROStyleListener(IlpRepresentationObject object) {
		// An object that already has a listener is skipped, so each object gets at most one.
		// Nothing is recorded when there is no style manager or no style for the object, so a
		// later call tries again.
		boolean connect = false;

		StyleListener listener = styleListeners.get(object);
		if (listener == null){
			// We don't have one;
			connect = true;
		}

		if (connect)
		{
			IlpGraphicViewStyleManager styleManager = getStyleManager();
			if (styleManager != null) {
				IlpStyle objectStyle = styleManager.getStyle(object);
				if(objectStyle != null){
					IlpStyleListenerSupport styleListener = new IlpStyleListenerSupport(object, null, this);
					styleListener.addStyleChangeListener(new StyleChangeListener() {
						public void styleChanged(StyleChangeEvent change) {
							// A StyleChanged event on the object's style makes the tree model fire
							// nodeChanged for the event source; this casts the model to
							// IlpTreeModel and the source to IlpTreeNode, and other event types
							// are ignored.
							if (change.getType() == StyleChangeEvent.Type.StyleChanged)
								((IlpTreeModel)supportContext.getModel()).nodeChanged((IlpTreeNode)change.getSource());
						}
					});
					styleListeners.put(object, styleListener);
					objectStyle.addStyleListener(styleListener);
				}
			}
		}
	}

	/**
	 * Invalidates the cached graphic, image and layout information of a
	 * representation object.
	 */
	@Override
	public void invalidate(IlpRepresentationObject object) {
		// Beyond the base invalidation, the object's cached image and its layout cache entry are
		// dropped too.
		super.invalidate(object);
		IlpGraphicUtilities.invalidateImageCache(getContext(),
				getGraphicView(), object);
		supportContext.invalidateLayoutCache(object);
	}

	/**
	 * Invalidate all the cache information for the tree view, including all cached nodes and all
	 * cached graphics.
	 */
	@Override
	public void invalidateGraphics(){
		IlpGraphicHolder graphicHolder = getGraphicHolder();
		// The same three caches as in invalidate are cleared, here for all objects: the whole
		// holder, the image cache with no object given, and the whole layout cache.
		graphicHolder.invalidate();
		IlpGraphicUtilities.invalidateImageCache(getContext(),
				getGraphicView(), null);
		supportContext.invalidateLayoutCache();
	}

	public IlSynchronizationStrategy getSynchronizationStrategy() {
		return getContext().getSynchronizationStrategy();
	}

	public Object getLock() {
		// The tree model is the lock object, so the writeLock calls below serialize with any code
		// that locks the same model.
		return supportContext.getModel();
	}

	@Override
	protected void customizeView(final IlpViewCSSContext viewCSSContext)
	{
		// View customization runs inside the strategy's write lock on the tree model.
		getSynchronizationStrategy().writeLock(new Runnable() {
			public void run() {
				((IlpCSSContext)viewCSSContext).customize();
			}
		}, getLock());
	}

	@Override
	// Heavy handed invalidation
	protected void styleSheetsChanged(final int changes)
	{
		// changes is a bit mask: 3 customizes the view and then recustomizes styles and graphics,
		// while 2 alone skips the view step.
		Runnable r = new Runnable() {
							public void run() {
                                IlpViewCSSContext viewCSSContext = getViewCSSContext();
                                // bit 1: the view needs to be customized again
                                if ((changes & 1) == 1)
                                    ((IlpCSSContext)viewCSSContext).customize();
                                // bit 2: the styles and graphics need to be customized again
                                if ((changes & 2) == 2 )
                                {
                                    // Styles are recustomized first, then the holder is emptied
                                    // and graphics are customized again, so the rebuilt graphics
                                    // follow the updated styles.
                                    getStyleManager().recustomizeStyles();
                                    // invalidate graphics, and customize them
                                    getGraphicHolder().invalidate();
                                    customizeGraphics(viewCSSContext);
                                }
							}
						};
		getSynchronizationStrategy().writeLock(r, getLock());
	}

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    //      Pseudo-class support implementation
    //
    //////////////////////////////////////////////////////////////////////////////////////////
	protected WeakHashMap<Object, List<String>> pseudoClasses;
    /**
     * pseudoClasses maps a key to its list of pseudo-class names; as a WeakHashMap an entry goes
     * once its key is otherwise unreachable, and the map is created on first add. Returns true
     * only for a new name, so adding "selected" twice returns true then false; a null key or name
     * returns false.
     */
    private boolean addPseudoClassEntry(Object key, String pseudoClass){
    	if(key!=null && pseudoClass!=null){
    		List<String> ls=null;
    		if(pseudoClasses==null)
    			pseudoClasses=new WeakHashMap<Object, List<String>>();
    		else{
    			ls=pseudoClasses.get(key);
    			if(ls!=null){
        			if(!ls.contains(pseudoClass)){
        				ls.add(pseudoClass);
        				return true;
        			}else
        				return false;
    			}
    		}
    		// The list is new here, either because the map was just created or because the key had
    		// no entry yet.
    		if(ls==null)  //entry cannot exist at this point
    			ls=new ArrayList<String>();
    		ls.add(pseudoClass);
    		pseudoClasses.put(key, ls);
    		return true;
    	}else
    		return false;
    }

    /**
     * Returns true only when the name was present and removed, and a list emptied by that removal
     * drops its key; the map is reset to null only on a miss that finds it already empty.
     */
    private boolean removePseudoClassEntry(Object key, String pseudoClass){
    	if(key!=null && pseudoClass!=null){
    		if(pseudoClasses!=null){
    			List<String> ls=pseudoClasses.get(key);
    			if(ls!=null && ls.contains(pseudoClass)){
    				ls.remove(pseudoClass);
    				if(ls.size()==0)
    					pseudoClasses.remove(key);
    				return true;
    			}
    			if(pseudoClasses.size()==0)
    				pseudoClasses=null;
    		}
    	}
    	return false;
    }


    public boolean addPseudoClass(IlpObject object, String pseudoClass){
    	return addPseudoClassEntry(object, pseudoClass);
    }
    public boolean removePseudoClass(IlpObject object, String pseudoClass){
    	return removePseudoClassEntry(object, pseudoClass);
    }

    /**
     * Entries are keyed by the IlpObject when there is one, so every representation of the same
     * IlpObject shares pseudo-classes; otherwise the representation object itself is the key.
     */
    public boolean addPseudoClass(IlpRepresentationObject representationObject, String pseudoClass){
    	if(representationObject!=null){
    		IlpObject ILPObject=representationObject.getIlpObject();
    		if(ILPObject!=null)
    			return addPseudoClassEntry(ILPObject, pseudoClass);
    		else
    			return addPseudoClassEntry(representationObject, pseudoClass);
    	}
    	return false;
    }
    public boolean removePseudoClass(IlpRepresentationObject representationObject, String pseudoClass){
    	if(representationObject!=null){
    		IlpObject ILPObject=representationObject.getIlpObject();
    		if(ILPObject!=null)
    			return removePseudoClassEntry(ILPObject, pseudoClass);
    		else
    			return removePseudoClassEntry(representationObject, pseudoClass);
    	}
    	return false;
    }

    /**
     * The key is chosen the same way as in addPseudoClass. The stored list itself is returned, so
     * changes through it alter the entry, and an immutable empty list is returned when nothing is
     * stored.
     */
    public List<String> getPseudoClasses(IlpRepresentationObject object, IlpAttribute objectAttr){
    	List<String> result=null;
    	if(pseudoClasses!=null && object!=null){
    		IlpObject ILPObject=object.getIlpObject();
    		if(ILPObject!=null)
    			result=pseudoClasses.get(ILPObject);
    		else
    			result=pseudoClasses.get(object);
    		if(result!=null)
    			return result;
    	}
    	return Collections.<String> emptyList();
    }

    // Support consumers
    protected IlpAbstractTreeViewRenderer viewRenderer;
    protected IlpAbstractTreeInteractorRenderer interactorRenderer;

    public IlpAbstractTreeViewRenderer getViewRenderer() {
		return viewRenderer;
	}

	public void setViewRenderer(IlpAbstractTreeViewRenderer viewRenderer) {
		// A different renderer detaches the previous one before the new one is attached; setting
		// the same instance again does nothing, and null only detaches.
		if(viewRenderer != this.viewRenderer){
			if(this.viewRenderer != null)
				this.viewRenderer .detach();
			this.viewRenderer = viewRenderer;
			if(this.viewRenderer!=null)
				this.viewRenderer .attach(this);
		}

	}

	public IlpAbstractTreeInteractorRenderer getInteractorRenderer() {
		return interactorRenderer;
	}

	public void setInteractorRenderer(
			IlpAbstractTreeInteractorRenderer interactorRenderer) {
		// Same detach-then-attach rule as for the view renderer, applied to the interactor
		// renderer.
		if(interactorRenderer != this.interactorRenderer){
			if(this.interactorRenderer != null)
				this.interactorRenderer.detach();
			this.interactorRenderer = interactorRenderer;
			if(this.interactorRenderer!=null)
				this.interactorRenderer.attach(this);
		}
	}

	// attributes

	protected IlpTreeViewSupportContext supportContext;
	/**
	 * Holds the listener that getGraphicViewStyleListener creates on first use and setStyleManager
	 * moves from one view style to the next.
	 */
	protected StyleListener graphicViewStyleListener;
}
