package ilog.tgo.composite;

import ilog.tgo.graphic.IltNetwork;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;
import ilog.views.event.TransformerListener;

/**
 * A zoom policy that applies an additional zoom on the manager contents.
 */
public class IltLogicalZoomPolicy extends IltZoomPolicy {
    protected IlvManagerView _targetView;
    /**
     * Hash code of a target view that was detached; 0 means none is remembered.
     */
    private int detachedViewHash = 0;
    /**
     * A zoom requested while there is no target view; -1 means none is pending, and only positive
     * values are applied later.
     */
    private double pendingZoomFactor = -1;
    protected double _additionalZoom = 1.0;

    /**
     * Returns the view whose transformer is changed to apply the additional zoom.
     * @return The view which transformer is changed to apply the additional zoom.
     */
    public IlvManagerView getTargetView(){
        return _targetView;
    }

    /**
     * Changes the view whose transformer is changed to apply the additional
     * zoom. The additional zoom is then kept on the new target view.
     * If the manager of the view is an {@link IltNetwork}, its composite
     * grapher becomes the manager of this policy.
     * @param view  The view which transformer is changed to apply the zoom.
     * @see #setAdditionalZoom
     */
    public void setTargetView(IlvManagerView view)
    {
	if (view == _targetView)
	    return;
	if (_targetView != null)
	{
	    // Detaching the current target removes its additional zoom from the contents while keeping
	    // its transformer. The view is then attached again to this policy.
	    IlvManagerView oldView = _targetView;
	    detachView(_targetView);
	    attachView(oldView);
	}
	if (view != null)
	{
	    // For a network, the policy works on its composite grapher.
	    if (view.getManager() instanceof IltNetwork)
		setManager(((IltNetwork) view.getManager()).getCompositeGrapher());
	    // The view is detached first so that attaching it again happens with it already being the
	    // target.
	    detachView(view);
	    _targetView = view;
	    attachView(view);
	    // A zoom set while there was no target is applied to the new target.
	    if (pendingZoomFactor > 0)
		setAdditionalZoom(pendingZoomFactor);
	}

    }

    @Override
    void onListenerAttached(IlvManagerView view, TransformerListener zml) {
	// Attaching the target applies its zoom starting from the identity.
	if (view == _targetView)
	    zoomTransformerChanged(view, null, view.getTransformer());
    }

    @Override
    void onListenerDetached(IlvManagerView view, TransformerListener zml) {
	// Detaching the target removes its zoom, going back to the identity.
	if (view == _targetView)
	    zoomTransformerChanged(view, view.getTransformer(), null);
    }
	
	// Inherited doc
    public void attachView(IlvManagerView view) {
 	// A view that was detached while it was the target becomes the target again when it is
 	// re-attached. It is recognised by its hash code.
 	if (_targetView == null && detachedViewHash == view.hashCode())
 		_targetView = view;
 	super.attachView(view);
 	// Any attach clears the remembered view.
 	detachedViewHash = 0; // reset once attached
   }	
	
	/**
	 * Detaches the given view from this zoom policy.
	 * If the view is the target view, its transformer is kept and the
	 * view is remembered so that it becomes the target view again
	 * when it is re-attached with {@link #attachView}.
	 */
    public void detachView(IlvManagerView view){
	if (view == _targetView)
	{
	    // The view transformer is saved and set back after detaching, so the view keeps its own
	    // zoom.
	    IlvTransformer oldTransform = view.getTransformer();
	    IlvManager manager = view.getManager();
	    Object treeLock = manager.getTreeLock();
	    // The work runs under the manager's tree lock with redraws batched. reDrawViews runs even
	    // if detaching throws.
	    synchronized(treeLock)
	    {
		manager.initReDraws();
		try
		{
		    super.detachView(view);
		    view.setTransformer(oldTransform);
		}
		finally
		{
		    manager.reDrawViews();
		}
	    }
	    // Remembered so that attachView can restore it as the target.
	    detachedViewHash = _targetView.hashCode();
	    _targetView = null;
	}
	else
	{
	    super.detachView(view);
	    // Detaching any other view forgets a remembered target.
	    detachedViewHash = 0;
	}
    }

    /**
     * Returns the additional zoom currently used.
     * @see #setAdditionalZoom
     * @return The additional zoom.
     */
    public double getAdditionalZoom(){
        return _additionalZoom;
    }

    /**
     * Applies the specified zoom factor on top of the zoom factor of the
     * target view.
     * <P> If there is no target view set, the zoom is not immediately applied.
     * It is applied the next time a target view is set on this policy.
     * @param zoom The zoom factor to use in addition to the view's zoom
     * factor.
     */
    public void setAdditionalZoom(double zoom){
	if (_targetView != null)
	{
	    pendingZoomFactor = -1;
	    IlvTransformer previous = _targetView.getTransformer();
	    // The previous zoom is computed with the old factor before the factor changes. The view
	    // transformer itself stays the same.
	    IlvTransformer previousZoom = computeZoomTransformer(previous);
            _additionalZoom = zoom;
	    IlvTransformer newTransform = _targetView.getTransformer();
	    // Example: with a view scale of 1, going from a factor of 1 to 2 scales the contents by 2.
	    changeZoomTransformer(previous, newTransform, previousZoom, computeZoomTransformer(newTransform));
	}
        else
	    pendingZoomFactor = zoom;
    }

    /**
     * Applies the zoom policy to get the zoom transformer corresponding to
     * the view transform, and the current zoom factor.
     */	
    protected IlvTransformer computeZoomTransformer(IlvTransformer viewTransformer) {
		// Only the linear part is scaled; translation is dropped. Example: a view scale of 0.5
		// with an additional zoom of 2 gives a scale of 1.
		if(viewTransformer != null)
		{
			return new IlvTransformer(_additionalZoom *
									  viewTransformer.getx11(), 
									  _additionalZoom *
									  viewTransformer.getx12(),
									  _additionalZoom *
									  viewTransformer.getx21(),
									  _additionalZoom *
									  viewTransformer.getx22(),
									  0, 0);
		}
		else
            return new IlvTransformer(_additionalZoom, 0, 0, _additionalZoom, 0, 0);
    }

    protected void changeZoomTransformer(IlvTransformer previousTransform, IlvTransformer newTransform,
                                      IlvTransformer previousZoom, IlvTransformer newZoom) {
        // Equal zooms leave the contents untouched.
        if (newZoom.equals(previousZoom))
            return;

        IlvTransformer zoomChanger = new IlvTransformer(); 
        // If the previous zoom cannot be inverted (determinant 0), the contents are left
        // unchanged.
        if (!previousZoom.computeInverse(zoomChanger))
            return;

		// The change is inverse(previous) then new. Example: going from 2x to 3x applies 1.5x to
		// the contents.
		zoomChanger.compose(newZoom);
		applyTransformerToManagerContents(zoomChanger);
    }

	// Inherited doc
	public void zoomTransformerChanged(IlvManagerView target, IlvTransformer previousTransform,
		IlvTransformer newTransform)
	{
		if (target != _targetView)
			return; // This is not the target view so do nothing
		
        // Null stands for the identity, as passed by the attach and detach callbacks.
        if (previousTransform == null)
            previousTransform = new IlvTransformer();

        if (newTransform == null)
            newTransform = new IlvTransformer();

        changeZoomTransformer(previousTransform, newTransform,
			computeZoomTransformer(previousTransform), computeZoomTransformer(newTransform));

	}

	// Inherited doc
	public IlvTransformer getGraphLayoutTransformer(IlvManager currentManager) {
		if (_targetView != null)
		{
			IlvTransformer innerTransform = new IlvTransformer(1., 0., 0., 1., 0., 0.);
			IlvManager mgr = currentManager;
			// Walks up from currentManager, composing each submanager's transformer. It stops at
			// the target view's manager, or at the root if that manager is not an ancestor.
			while (mgr != _targetView.getManager() && mgr.getParent() != null) {
				innerTransform.compose(mgr.getTransformer());
				mgr = mgr.getParent();
			}
			innerTransform.compose(computeZoomTransformer(_targetView.getTransformer()));
			return innerTransform;
		}
		// Without a target view, layouts use the identity.
		return new IlvTransformer(1., 0., 0., 1., 0., 0.);
	}	

	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		IltLogicalZoomPolicy other = (IltLogicalZoomPolicy)obj;
		// Only the additional zoom takes part in equality.
		return _additionalZoom == other._additionalZoom;
    }

}
