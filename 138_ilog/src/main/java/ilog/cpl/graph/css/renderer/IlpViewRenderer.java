/*
 * Maps the CSS ID "View" onto the representation view's settings: scroll bars, aspect ratio,
 * mouse-wheel behaviour and zoom limits. It reaches these through either the scroll view or the
 * manager view, and casts the manager view to IlvManagerView. Most setters read the current value
 * and write only on a change, so reapplying an unchanged style leaves the view untouched, but the
 * wheel setters always write. reset restores as-needed scroll bars, a free aspect ratio, enabled
 * wheel scrolling and zooming, and an unbounded zoom range.
 */
package ilog.cpl.graph.css.renderer;

import ilog.views.IlvManagerView;
import ilog.views.swing.IlvJScrollManagerView;

import javax.swing.ScrollPaneConstants;

public class IlpViewRenderer extends IlpAbstractRepresentationViewRenderer {
	
    public String getCSSID() {
        return "View";
    }

    public boolean isHorizontalScrollBarVisible() {
        return getView().isHorizontalScrollBarVisible();
    }

    public void setHorizontalScrollBarVisible(boolean visible) {
        // Writes only when the value differs. For example, if the bar is already visible and
        // visible is true, no call is made.
        if (getView().isHorizontalScrollBarVisible() != visible) {
            getView().setHorizontalScrollBarVisible(visible);
        }
    }

    public int getHorizontalScrollBarPolicy() {
        return getView().getScrollView().getHorizontalScrollBarPolicy();
    }

    public void setHorizontalScrollBarPolicy(int policy) {
        // The policy is a ScrollPaneConstants horizontal value, compared as an int before it is
        // written.
        if (getView().getScrollView().getHorizontalScrollBarPolicy() != policy) {
            getView().getScrollView().setHorizontalScrollBarPolicy(policy);
        }
    }

    public boolean isVerticalScrollBarVisible() {
        return getView().isVerticalScrollBarVisible();
    }

    public void setVerticalScrollBarVisible(boolean visible) {
        if (getView().isVerticalScrollBarVisible() != visible) {
            getView().setVerticalScrollBarVisible(visible);
        }
    }

    public int getVerticalScrollBarPolicy() {
        return getView().getScrollView().getVerticalScrollBarPolicy();
    }

    public void setVerticalScrollBarPolicy(int policy) {
        if (getView().getScrollView().getVerticalScrollBarPolicy() != policy) {  
            getView().getScrollView().setVerticalScrollBarPolicy(policy);
        }
    }

    public boolean isKeepingAspectRatio()  {
        // The cast throws ClassCastException if the manager view is not an IlvManagerView. Every
        // aspect-ratio and zoom accessor here depends on the same cast.
        IlvManagerView view = 
            (IlvManagerView) getView().getManagerView();

        return view.isKeepingAspectRatio();
    }

    /**
     * Uses the same read, compare and write pattern as the scroll setters, applied to the manager
     * view.
     */
    public void setKeepingAspectRatio(boolean keeping) {
        IlvManagerView view = 
            (IlvManagerView) getView().getManagerView();

        if (view.isKeepingAspectRatio() != keeping) {
            view.setKeepingAspectRatio(keeping);
        }
    }

    public boolean isWheelScrollingEnabled() {
        return getView().getScrollView().isWheelScrollingEnabled();
    }

    public void setWheelScrollingEnabled(boolean enabled) {
        // Unlike most setters here, this one writes even when the value is unchanged.
        getView().getScrollView().setWheelScrollingEnabled(enabled);
    }

    public boolean isWheelZoomingEnabled() {
        return ((IlvManagerView)getView().getManagerView()).isWheelZoomingEnabled();
    }

    public void setWheelZoomingEnabled(boolean enabled) {
        ((IlvManagerView)getView().getManagerView()).setWheelZoomingEnabled(enabled);
    }


    public void setMinZoomXFactor(double factor) {
        IlvManagerView s = 
            (IlvManagerView)getView().getManagerView();

        // The comparison of doubles is exact. A current 0.5 against 0.5 skips the write, while
        // NaN, which is unequal to every value, is always written.
        if (s.getMinZoomXFactor() != factor) {
            s.setMinZoomXFactor(factor);
        }
    }

    public double getMinZoomXFactor() {
        return ((IlvManagerView)getView().getManagerView()).getMinZoomXFactor();
    } 
    
    public void setMaxZoomXFactor(double factor) {
        IlvManagerView s = 
            (IlvManagerView)getView().getManagerView();

        if (s.getMaxZoomXFactor() != factor) {
            s.setMaxZoomXFactor(factor);
        }
    } 
     
    public double getMaxZoomXFactor() {
        return ((IlvManagerView)getView().getManagerView()).getMaxZoomXFactor();
    }
     
    public void setMinZoomYFactor(double factor) {
        IlvManagerView s = 
            (IlvManagerView)getView().getManagerView();

        if (s.getMinZoomYFactor() != factor) {
            s.setMinZoomYFactor(factor);
        }
    } 
     
    public double getMinZoomYFactor() {
        return ((IlvManagerView)getView().getManagerView()).getMinZoomYFactor();
    }
     
    public void setMaxZoomYFactor(double factor) {
        IlvManagerView s = 
            (IlvManagerView)getView().getManagerView();

        if (s.getMaxZoomYFactor() != factor) {
            s.setMaxZoomYFactor(factor);
        }
    } 
     
    public double getMaxZoomYFactor() {
        return ((IlvManagerView)getView().getManagerView()).getMaxZoomYFactor();
    }

    /**
     * Writes each default directly, without the change checks the setters use.
     */
    public void reset() {
        IlvJScrollManagerView view = getView().getScrollView();

        // The scroll-related defaults go to the scroll view, and the aspect and zoom defaults go
        // to the manager view below.
        view.setWheelScrollingEnabled(true);
        view.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        view.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        IlvManagerView manView = (IlvManagerView) getView().getManagerView();

        manView.setKeepingAspectRatio(false);

        // A lower bound of 0 and an upper bound of Double.MAX_VALUE on both axes leave zooming
        // effectively unlimited.
        manView.setMinZoomXFactor(0.d);
        manView.setMinZoomYFactor(0.d);
        manView.setMaxZoomXFactor(Double.MAX_VALUE);
        manView.setMaxZoomYFactor(Double.MAX_VALUE);

        manView.setWheelZoomingEnabled(true);
    }
}
