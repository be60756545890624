/*
 * Exposes the view's zoom policy under the CSS ID "Zooming". reset clears the policy to null.
 */
package ilog.cpl.graph.css.renderer;

import ilog.cpl.graphic.views.IlpZoomPolicy;

public class IlpZoomingRenderer extends IlpAbstractRepresentationViewRenderer {
	
    public String getCSSID() {
        return "Zooming";
    }

    public IlpZoomPolicy getZoomPolicy() {
        return getView().getZoomPolicy();
    }

    public void setZoomPolicy(IlpZoomPolicy policy) {
        IlpZoomPolicy zp = getView().getZoomPolicy();

        // A null current policy always triggers the write, so setting null over null still calls
        // setZoomPolicy(null).
        if (zp == null || !zp.equals(policy)) {
            getView().setZoomPolicy(policy);
        }
    }

    public void reset() {
        getView().setZoomPolicy(null);
    }
}
