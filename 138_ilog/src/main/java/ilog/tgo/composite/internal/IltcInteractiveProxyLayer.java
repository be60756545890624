/*
 * Hidden manager layer, owned by a composite manager, that holds only
 * IltcCompositeInteractiveProxy objects. Any other graphic added to it raises an Error, and it
 * reports an empty rectangle for its bounds.
 */
package ilog.tgo.composite.internal;

import ilog.tgo.composite.IltcCompositeManager;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

public class IltcInteractiveProxyLayer extends IlvManagerLayer {
    IltcCompositeManager owner;

    public IltcInteractiveProxyLayer(IltcCompositeManager theOwner) {
        owner = theOwner;
        this.setProperty("JTGO_LAYER", Boolean.TRUE);
        this.setProperty("_IlvHiddenLayer", Boolean.TRUE);
        this.setProperty("SkipMapLayerCreationPropertyName", Boolean.TRUE);
    }

    public final IltcCompositeManager getOwner() {
        return owner;
    }
    
    /**
     * A new default rectangle, so the proxies never widen the computed bounds.
     */
    public IlvRect computeBBox(IlvTransformer t) {
    	return new IlvRect();
    }

    public void addObject(IlvGraphic gr) {
        if (gr instanceof IltcCompositeInteractiveProxy)
            super.addObject(gr);
        else {
            throw new Error(
                    "An ILOG JTGO layer is being invaded by non-JTGO objects. If this is happening "
                            + "through a call to IlvManager.read or IlvManager.readCPP, you should note that you "
                            + "have to allocate the necessary number of ILOG JViews layers yourself, using the "
                            + "function IlvManager.addLayer.");
        }
    }
}
