package ilog.tgo.composite;

import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.tgo.IltSystem;
import ilog.tgo.composite.internal.IltVisibilityThresholdSupport;
import ilog.tgo.graphic.IltNetwork;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;
import ilog.views.event.TransformerListener;

import java.util.Enumeration;

/**
 * A zoom policy set on an {@link ilog.views.IlvManagerView} that zooms the
 * contents of a manager down to a zoom threshold, and scales them below it.
 */
public class IltMixedZoomPolicy extends IltLogicalZoomPolicy {

    private static final boolean debug = false;

    /**
     * 1.0 is both the default threshold and a neutral subnetwork factor.
     */
    private double zoomThreshold = 1.0;
    private double subNetworkZoomFactor = 1.0;

    private IltVisibilityThresholdSupport visibilityThresholdSupport;

    public IltMixedZoomPolicy() {
        IltSystem.BeanInit(this, false);
    }

    /**
     * Computes the zoom of the view taking the zoom threshold into account.
     * @see #getZoomThreshold
     */
	protected IlvTransformer computeZoomTransformer(IlvTransformer viewTransformer) {

		// A null view transformer counts as a scale of 1. The determinant is the square of a
		// uniform scale.
		double determinant = viewTransformer != null ? viewTransformer.getDeterminant() : 1.0;
		determinant = Math.abs(determinant);
		// Squares are compared, so no square root is taken. Example: a view zoom of 0.5 gives
		// 0.25, which is below a threshold of 1.
		if (determinant * _additionalZoom * _additionalZoom < zoomThreshold * zoomThreshold) {
			if (viewTransformer != null && determinant != 0.0) {
				// Scale the view transformer so that the resulting zoom equals the threshold
				double additionalZoom = zoomThreshold / Math.sqrt(determinant);
				return new IlvTransformer(additionalZoom * viewTransformer.getx11(),
										  additionalZoom * viewTransformer.getx12(),
										  additionalZoom * viewTransformer.getx21(),
										  additionalZoom * viewTransformer.getx22(),
										  0, 0);
			} else {
				// A null or degenerate transformer gets a plain scale equal to the threshold.
				return new IlvTransformer(zoomThreshold, 0, 0, zoomThreshold, 0, 0);
			}
		} else {
			// At or above the threshold, the plain logical zoom applies.
			return super.computeZoomTransformer(viewTransformer);
		}
	}


    /**
     * Returns current threshold. The threshold is a zoom value. If the zoom of
     * the view gets lower than this value, then the displayed contents will be
     * scaled (not zoomed). The whole network will reach the threshold, but no
     * lower.
     */
    public double getZoomThreshold(){
		return zoomThreshold;
    }

    /**
     * Sets the zoom threshold. The threshold is a zoom value. If the zoom value
     * of the view gets lower than this value, then the displayed contents will be
     * scaled, not zoomed. The scale factor will stay at the zoom threshold.
     */
    public void setZoomThreshold(double zoom) {
		// Without a target view, the threshold is only stored.
		if (_targetView == null)
		{
			zoomThreshold = zoom;
			return;
		}
		
		IlvTransformer previousTransform = _targetView.getTransformer();
		// The old zoom uses the old threshold; the view transformer does not change.
		IlvTransformer previousZoom = computeZoomTransformer(previousTransform);
		
		zoomThreshold = zoom;
		
		IlvTransformer newTransform = _targetView.getTransformer();
		changeZoomTransformer(previousTransform, newTransform, previousZoom, computeZoomTransformer(newTransform));
    }

    public double getSubNetworkZoomFactor(){
		return subNetworkZoomFactor;
    }

	/**
	 * Scales the subnetworks by the given factor. Collapsed subnetworks
	 * keep the factor as a pending property instead.
	 */
	void applyZoomToSubNetworks(double zoom) {
		// A factor of 1 changes nothing, so no lock is taken.
		if (zoom == 1.0) return;

		// Order: tree lock, delayed redraws, contents adjusting, delayed layout optimization. Each
		// step is undone in a finally block in reverse order.
		Object treeLock = _ilvmanager.getTreeLock();
		synchronized(treeLock){
			IlpViewsUtilities.StartDelayingRedraws(_ilvmanager);
			try
			{
				_ilvmanager.setContentsAdjusting(true);
				try
				{
					_manager.startDelayingOptimizeLayout();
					try
					{
						for (Enumeration e = _manager.getManagers(); e
							 .hasMoreElements();) {
							IltcCompositeManager compositeManager = (IltcCompositeManager) e
																	.nextElement();
							IlvManager subNetwork = compositeManager.getManager();
							// Collapsed subnetworks accumulate the factor in a property. Example:
							// 2 then 1.5 gives 3.
							if (subNetwork.isCollapsed()) {
								Double pendingZoom = (Double) subNetwork.getProperty("__IltPendingFactor");
								if (pendingZoom != null)
									pendingZoom = new Double(pendingZoom.doubleValue() * zoom);
								else
									pendingZoom = new Double(zoom);
								subNetwork.setProperty("__IltPendingFactor", pendingZoom);
							}
							else {
								IltNetwork.ApplyScaleToSubNetwork(_ilvmanager, subNetwork, zoom);
							}
						}
					}
					finally{
						_manager.endDelayingOptimizeLayout();
					}
				}
				catch(RuntimeException ex){
					// Logged, then rethrown after the adjusting flag is reset.
					ex.printStackTrace();
					throw ex;
				}
				finally
				{
					_ilvmanager.setContentsAdjusting(false);
				}	
			}
			finally{
				IlpViewsUtilities.EndDelayingRedraws(_ilvmanager);
			}
		}
	}

	/**
	 * Sets the scale of the subnetworks contained within the network.
	 * If <code>1.0</code> is used, then the default scaling is applied
	 * to each subnetwork.
	 */
    public void setSubNetworkZoomFactor(double zoom) {
		// Only the ratio to the current factor is applied. Example: going from 2 to 3 scales by
		// 1.5.
		double fact =  zoom / subNetworkZoomFactor;
		subNetworkZoomFactor = zoom;

		// Without a manager the factor is only stored; attach applies it.
		if (_manager != null) applyZoomToSubNetworks(fact);
    }

    /**
     * Applies the subnetwork zoom factor once attached.
     */
	public void attach() {
		super.attach();
		applyZoomToSubNetworks(subNetworkZoomFactor);
	}

	/**
	 * Removes the subnetwork zoom factor before detaching.
	 */
	public void detach() {
		// The inverse undoes the scaling applied by attach. Example: a factor of 2 gives 0.5.
		applyZoomToSubNetworks(1 / subNetworkZoomFactor);

		super.detach();
	}

    @Override
    void onListenerAttached(IlvManagerView view, TransformerListener zml) {
		if (view != _targetView) return;

		IlvTransformer previousTransform = new IlvTransformer();
		// The identity stands for unzoomed contents, so the whole zoom, threshold included, is
		// applied.
		IlvTransformer previousZoom = previousTransform;
		IlvTransformer newTransform = view.getTransformer();
		changeZoomTransformer(previousTransform, newTransform, previousZoom, computeZoomTransformer(newTransform));
	}

	@Override
	void onListenerDetached(IlvManagerView view, TransformerListener zml) {
		if (view != _targetView) return;

		IlvTransformer previousTransform = view.getTransformer();
		IlvTransformer previousZoom = computeZoomTransformer(previousTransform);
		IlvTransformer newTransform = new IlvTransformer();
        // The identity is the target zoom, so the contents return to their unzoomed scale.
        changeZoomTransformer(previousTransform, newTransform, previousZoom, newTransform);

	}

    public void setDecorationNames(String[] decorationNames)
    {
        // Created on first write. The getters return empty arrays, null or 0.0 without creating
        // it.
        if (visibilityThresholdSupport == null)
            visibilityThresholdSupport = new IltVisibilityThresholdSupport();
        visibilityThresholdSupport.setDecorationNames(decorationNames);
    }

    public void setDecorationNames(int idx, String name)
        throws ArrayIndexOutOfBoundsException
    {
        if (visibilityThresholdSupport == null)
            visibilityThresholdSupport = new IltVisibilityThresholdSupport();
        visibilityThresholdSupport.setDecorationNames(idx, name);
    }

    public String[] getDecorationNames()
    {
        if (visibilityThresholdSupport == null)
            return IltVisibilityThresholdSupport.EMPTY_STRING_ARRAY;
        return visibilityThresholdSupport.getDecorationNames();
    }

    public String getDecorationNames(int idx)
        throws ArrayIndexOutOfBoundsException
    {
        if (visibilityThresholdSupport == null)
            return null;
        return visibilityThresholdSupport.getDecorationNames(idx);
    }

    public void setVisibilityThresholds(double[] visibilityThresholds)
    {
        if (visibilityThresholdSupport == null)
            visibilityThresholdSupport = new IltVisibilityThresholdSupport();
        visibilityThresholdSupport.setVisibilityThresholds(visibilityThresholds);
    }

    public void setVisibilityThresholds(int idx, double visibilityThreshold)
        throws ArrayIndexOutOfBoundsException
    {
        if (visibilityThresholdSupport == null)
            visibilityThresholdSupport = new IltVisibilityThresholdSupport();
        visibilityThresholdSupport.setVisibilityThresholds(idx, visibilityThreshold);
    }

    public double[] getVisibilityThresholds()
    {
        if (visibilityThresholdSupport == null)
            return IltVisibilityThresholdSupport.EMPTY_DOUBLE_ARRAY;
        return visibilityThresholdSupport.getVisibilityThresholds();
    }

    public double getVisibilityThresholds(int idx)
        throws ArrayIndexOutOfBoundsException
    {
        if (visibilityThresholdSupport == null)
            return 0.0;
        return visibilityThresholdSupport.getVisibilityThresholds(idx);
    }

    public double[] getVisibilityThreshold(String decorationName)
    {
        if (visibilityThresholdSupport == null)
            return null;
        return visibilityThresholdSupport.getVisibilityThreshold(decorationName);
    }

    public boolean equals (Object obj) {
		if (obj == this)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		IltMixedZoomPolicy other = (IltMixedZoomPolicy)obj;
		if (!(super.equals(obj) && 
			   this.subNetworkZoomFactor == other.subNetworkZoomFactor &&
			   this.zoomThreshold == other.zoomThreshold))
			return false;
		// Two policies without support are equal. When only this one lacks it, an empty support is
		// created here and compared.
		if (this.visibilityThresholdSupport == null) {
			if (other.visibilityThresholdSupport == null)
				return true;
			this.visibilityThresholdSupport = new IltVisibilityThresholdSupport();
			return this.visibilityThresholdSupport.equals(other.visibilityThresholdSupport);
		}
		return (other.visibilityThresholdSupport != null) ? this.visibilityThresholdSupport.equals(other.visibilityThresholdSupport) : false;
    } 
}
