package ilog.tgo.composite;

import ilog.tgo.composite.internal.IltVisibilityThresholdSupport;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;

import java.util.Enumeration;

/**
 * This class implements Physical zoom policy.
 * <p>
 * When the zooming is physical, the labels of the network are scaled when the
 * network is zoomed. This zooming policy provides an option for not scaling
 * specific labels, by setting a zoom threshold for the
 * specific labels. Then below the given threshold, the zooming does not apply
 * to the labels and it applies to all other graphics. However, when the zoom
 * threshold is greater than the zoom factor of the network, all labels are displayed
 * independently of their zoom factor.<br>
 * See also {@link #getVisibilityThreshold(String)
 * getVisibilityThreshold(String)}.
 **/
public class IltPhysicalZoomPolicy extends IltZoomPolicy {

    /**
     * Created lazily by the first setter call. While it is null, the getters return an empty
     * array, 0.0 or null instead of delegating.
     */
    private IltVisibilityThresholdSupport thresholdSupport;

    /**
     * Returns <code>true</code> if and only if the specified object is an
     * IltPhysicalZoomPolicy object that is identical to <code>this</code>.
     * @param obj The {@link IltPhysicalZoomPolicy IltPhysicalZoomPolicy} to compare to.
     * @return True if the <code>obj</code> parameter is identical to <code>this</code>.
     */
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Only an exact class match compares equal, so a subclass instance never equals an
        // IltPhysicalZoomPolicy.
        if (obj == null || getClass() != obj.getClass()) return false;

        IltPhysicalZoomPolicy that = (IltPhysicalZoomPolicy) obj;
        // Equality depends only on the threshold support. The zoom state inherited from
        // IltZoomPolicy is not compared.
        if (this.thresholdSupport == null) {
            if (that.thresholdSupport == null) {
                return true;
            } else {
                this.thresholdSupport = new IltVisibilityThresholdSupport();
                return this.thresholdSupport.equals(that.thresholdSupport);
            }
        } else {
            if (that.thresholdSupport == null) {
                return false;
            } else {
                return this.thresholdSupport.equals(that.thresholdSupport);
            }
        }
    }

    /* (non-Javadoc)
     * @see IltZoomPolicy#zoomTransformerChanged(ilog.views.IlvManagerView, ilog.views.IlvTransformer, ilog.views.IlvTransformer)
     */
    public void zoomTransformerChanged(IlvManagerView view,
            IlvTransformer oldValue, IlvTransformer newValue) {
    }

    /* (non-Javadoc)
     * @see IltZoomPolicy#getGraphLayoutTransformer(ilog.views.IlvManager)
     */
    public IlvTransformer getGraphLayoutTransformer(IlvManager manager)
    {
        // Views are registered on the top-level graphic bag. When there is none, the manager
        // itself is searched.
        IlvGraphicBag bag = manager.getTopLevelGraphicBag();
        if(bag == null)
            bag = manager;
        if(bag instanceof IlvManager)
        {
            // Only the first view's drawing transformer is used. The layout therefore follows that
            // view's zoom even when other views are zoomed differently.
            Enumeration e = ((IlvManager)bag).getViews();
            if(e.hasMoreElements())
                return manager.getDrawingTransformer((IlvManagerView)e.nextElement());
        }
        // Identity transformer (scale 1, no shear, no translation). Layout then works in plain
        // manager coordinates when no view is attached.
        return new IlvTransformer(1, 0, 0, 1, 0, 0);
    }

    /**
     * Sets the names of the decoration elements for which the zooming
     * behaves differently.
     * For example, when zoom threshold of a label is greater than
     * the zoom factor of the network, then the label is displayed independently
     * of the zoom, whereas other graphics are zoomed.
     * @param decorationNames The names of the decoration elements.
     * @see #getDecorationNames()
     */
    public void setDecorationNames(String[] decorationNames) {
        // The support is created on demand, so any setter can be called first on a fresh policy.
        if (thresholdSupport == null) {
            thresholdSupport = new IltVisibilityThresholdSupport();
        }
        thresholdSupport.setDecorationNames(decorationNames);
    }

    /**
     * Sets the name of the decoration element <code>n</code>
     * @param n The index of the element to modify.
     * @param decorationName The decoration element name.
     * @exception ArrayIndexOutOfBoundsException Thrown if n is out of bounds.
     * @see #getDecorationNames()
     */
    public void setDecorationNames(int n, String decorationName)
        throws ArrayIndexOutOfBoundsException
    {
        // Bounds are checked by the support. The documented ArrayIndexOutOfBoundsException comes
        // from that call, not from this class.
        if (thresholdSupport == null) {
            thresholdSupport = new IltVisibilityThresholdSupport();
        }
        thresholdSupport.setDecorationNames(n, decorationName);
    }

    /**
     * Returns the names of the decoration elements for which the zooming
     * does not depend on the network zoom.
     * @return The names of the decoration elements for which the
     *          zooming does not depend on the network zoom.
     * @see #setDecorationNames(String[])
     */
    public String[] getDecorationNames() {
        if (thresholdSupport == null) {
            // With nothing set, this returns the shared empty constant rather than null, so
            // callers can iterate without a null check.
            return IltVisibilityThresholdSupport.EMPTY_STRING_ARRAY;
        } else {
            return thresholdSupport.getDecorationNames();
        }
    }

    /**
     * Returns the name of the decoration element <code>n</code>.
     * @param n The index of the element to return.
     * @return The name of the decoration element for which the
     *          zooming does not depend on the network zoom.
     * @exception ArrayIndexOutOfBoundsException Thrown if n is out of bounds.
     * @see #setDecorationNames(int, String)
     */
    public String getDecorationNames(int n)
        throws ArrayIndexOutOfBoundsException
    {
        if (thresholdSupport == null) {
            // Without a support, any index returns null instead of throwing.
            return null;
        } else {
            return thresholdSupport.getDecorationNames(n);
        }
    }

    /**
     * Specifies the threshold values for each decoration element.
     * If the network zoom factor is greater than all the values for a decoration,
     * the zooming applied to that decoration will not depend on the zoom of the network.
     * @param visibilityThresholds The threshold value for each decoration element.
     * @see #getVisibilityThresholds(int)
     */
    public void setVisibilityThresholds(double[] visibilityThresholds) {
        if (thresholdSupport == null) {
            thresholdSupport = new IltVisibilityThresholdSupport();
        }
        thresholdSupport.setVisibilityThresholds(visibilityThresholds);
    }

    /**
     * Specifies the zoom threshold of the decoration element <code>n</code>.
     * @param n The decoration element for which the threshold is to be set.
     * @param visibilityThreshold The threshold value.
     * @see #getVisibilityThresholds(int)
     */
    public void setVisibilityThresholds(int n, double visibilityThreshold)
        throws ArrayIndexOutOfBoundsException
    {
        if (thresholdSupport == null) {
            thresholdSupport = new IltVisibilityThresholdSupport();
        }
        thresholdSupport.setVisibilityThresholds(n, visibilityThreshold);
    }

    /**
     * Returns the threshold value for each decoration element.
     * See setVisibilityThresholds(double[])
     * @return The array of threshold values.
     * @see #setVisibilityThresholds(double[])
     */
    public double[] getVisibilityThresholds() {
        if (thresholdSupport == null) {
            // The shared empty constant is returned rather than null, as for getDecorationNames().
            return IltVisibilityThresholdSupport.EMPTY_DOUBLE_ARRAY;
        } else {
            return thresholdSupport.getVisibilityThresholds();
        }
    }

    /**
     * Returns the threshold value for decoration element <code>n</code>
     * @param n The index of the element for which to return the zoom threshold.
     * @return The threshold value for the decoration.
     * @exception ArrayIndexOutOfBoundsException Thrown if n is out of bounds.
     * @see #setVisibilityThresholds(int, double)
     */
    public double getVisibilityThresholds(int n)
        throws ArrayIndexOutOfBoundsException
    {
        if (thresholdSupport == null) {
            // Without a support, any index returns 0.0 instead of throwing.
            return 0.0D;
        } else {
            return thresholdSupport.getVisibilityThresholds(n);
        }
    }

    /*
     * (non-Javadoc)
     * @see IltZoomPolicy#getVisibilityThreshold(java.lang.String)
     */
    public double[] getVisibilityThreshold(String labelName)
    {
        // null means the label has no thresholds, matching the base class default.
        if (thresholdSupport == null) return null;
        return thresholdSupport.getVisibilityThreshold(labelName);
    }
}
