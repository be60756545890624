package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltGraphicManager;

/**
 Class that handles the containment analysis used by the default containers renderers. Contains necessary stuff to :
 <ul>
 <li> Know if this container is collapsible. </li>
 <li> Expand/Collapse the container. </li>
 <li> Add/Remove a child. </li>
 </ul>
 */
public abstract class IlpContainerGraphic
{
	/**
	 Constructor for IlpContainerGraphic;
	 @param view the view owning this container
	 @param parentGraphic the graphic of the parent object of this container
	 */
	public IlpContainerGraphic(IlpGraphView view, IlpGraphic parentGraphic)
	{
		this.view = view;
		this.parent = parentGraphic;
	}

	/**
	 Returns the parent of this container
	 @return the parent of this container as passed to createContainer()
	 */
	public IlpGraphic getParentGraphic()
	{
		return parent;
	}

	/**
	 Returns the graphic representative of the contents of this container in overview situations.
	 By default, it returns the parent graphic.
	 */
	public IlpGraphic getOverviewGraphic()
	{
		return getParentGraphic();
	}

	/**
	 Returns whether this container can be collapsed.
	 @return whether this container can be collapsed
	 */
	public abstract boolean isCollapsible();

	/**
	 Returns the initial state (of isExpanded) of this container.
	 @return this default implementation returns !isCollapsible()
	 */
	public boolean isInitiallyExpanded()
	{
		// Collapsible containers start collapsed and non-collapsible ones start expanded, which
		// keeps the initial state consistent with collapse() never acting on them.
		return !isCollapsible();
	}

	/**
	 Returns whether the parent graphic is supposed to keep invisible while the container is expanded.
	 @return whether the parent graphic is invisible while expanded
	 */
	public abstract boolean isInvisibleWhileExpanded();

	/**
	 If the container wants some of the parent graphics to be made non-visible for some reason, this method must return <code>true</code>, otherwise
	 return <code>false</code>.
	 @param targetManager the graphic manager concerned
	 @return this default implementation does nothing but return <code>false</code> to say that nothing has been corrected.
	 */
	public boolean setParentGraphicVisibleSpecially(IltGraphicManager targetManager)
	{
		return false;
	}

	/**
	 Returns the current expanded state of the parent graphic.
	 @return the current expanded state
	 */
	public boolean isExpanded()
	{
		// The expanded state is held by the view, keyed on the parent's representation object, not
		// by this container.
		return view.defaultIsExpanded(parent.getRepresentationObject());
	}

	/**
	 This method is used to actually change the collapsed state of the container to expanded.
	 @param sendDataEvent not used by this default implementation
	 @return <code>true</code> if state has changed as a consequence
	 */
	public boolean expand(boolean sendDataEvent)
	{
		// Returns false with no view call when already expanded, so repeated calls are harmless;
		// sendDataEvent is ignored here.
		if (!isExpanded()) {
			view.defaultExpandObject(parent.getRepresentationObject());
			return true;
		}
		return false;
	}

	/**
	 Actually changes the collapse state to collapsed.
	 @return <code>true</code> if the state has changed.
	 */
	public boolean collapse()
	{
		// A non-collapsible container is never collapsed, even when expanded, and reports no
		// change.
		if (isCollapsible() && isExpanded()) {
			view.defaultCollapseObject(parent.getRepresentationObject());
			return true;
		}
		return false;
	}

	/**
	 Returns the children grapher of this container by retrieving the manager of the internal graphic of the parent.
	 @return see description
	 */
	public IltCompositeGrapher getChildrenGrapher()
	{
		// The cast requires the manager of the parent's wrapped graphic to be an
		// IltCompositeGrapher, otherwise it throws ClassCastException.
		return (IltCompositeGrapher) view.wrapGraphic(parent).getManagerNotNull();
	}

	/**
	 Actually adds a graph as a child of this container.
	 This basic implementation performs nothing, subclasses can override if needed
	 @param item the graphic of the object to add to the container
	 */
	public void addChild(IlpGraphic item)
	{
		// default implementation performs nothing
	}

	/**
	 Actually removes a graph from this container.
	 This basic implementation performs nothing, subclasses can override if needed
	 @param item the graphic of the object to remove from the container
	 */
	public void removeChild(IlpGraphic item)
	{
		// default implementation performs nothing
	}

	/**
	 Called when the layer policy changes. Does nothing by default, but can be overriden.
	 */
	public void layerPolicyChanged()
	{
		// default implementation performs nothing
	}
	
	/**
	 Updates the overview graphic too when it differs from the updated graphic.
	 @param object the attached representation object
	 @param graphic the graphic
	 @param context the possible context given when updating the graphic
	 */
	public void updateGraphicExtra(IlpRepresentationObject object, IlpGraphic graphic, IlpGraphicRendererContext context)
	{
		IlpGraphic overview = getOverviewGraphic();
		// Skipped when the overview is the graphic just updated, to avoid a second update, or when
		// there is no overview graphic.
		if (overview != graphic && overview != null)
			view.doUpdateGraphic(object, overview);
	}

	/**
	 * Called when the container is removed from the view.
	 */
	public void remove()
	{
		// do nothing for now
	}

	/**
	 The sub network that owns the container (or is the container)
	 */
	protected IlpGraphic parent;
	/**
	 The view that handles this container
	 */
	protected IlpGraphView view;
}
