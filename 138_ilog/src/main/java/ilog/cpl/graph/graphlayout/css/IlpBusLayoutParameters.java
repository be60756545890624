/*
 * Carries bus layout settings for one graphic: whether it is the bus itself, its index, and its
 * vertical alignment. apply pushes these into an IlvBusLayout. reset restores the defaults. apply
 * first runs the inherited fixed and layout-ignored handling, then adds the bus-specific changes.
 * Each value is written only when the layout's current value differs, and the return value reports
 * whether anything changed.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.bus.IlvBusLayout;

public class IlpBusLayoutParameters
    extends IlpGraphLayoutParameters {
    
    // private fields
    private boolean bus;
    private int index;
    private int verticalAlignment;

    // init/reset
    public void reset() {
        super.reset();
        this.bus = false;
        this.index = -1;
        // Defaults restored on reset: not the bus, index -1 and vertical alignment 3.
        this.verticalAlignment = 3;
    }
    
    // apply
    public boolean apply(IlvGraphLayout layout,
        IlpRepresentationObject object, IlvGraphic g) {
        boolean modified = super.apply(layout, object, g);
        // Layouts of other types get only the inherited settings; the bus fields are ignored for
        // them.
        if (layout instanceof IlvBusLayout) {
            IlvBusLayout busLayout = (IlvBusLayout) layout;
            IlvGraphModel graphModel = busLayout.getGraphModel();
            if (bus) {
                // Only a poly-points graphic can be the bus. Any other graphic marked as bus
                // raises IllegalArgumentException naming the object's identifier.
                if (!(g instanceof IlvPolyPointsInterface)) {
                    throw new IllegalArgumentException(
                        "Object "+object.getIlpObject().getIdentifier()+
                        " can not be a bus object.");
                }
                if (busLayout.getBus() != g) {
                    busLayout.setBus((IlvPolyPointsInterface) g);
                    modified = true;
                }
            }
            else {
                // The bus is cleared only when this graphic is the current bus; a bus set to some
                // other graphic is left alone.
                if (busLayout.getBus() == g) {
                    busLayout.setBus(null);
                    modified = true;
                }
            }
            // Index and alignment are written only for graphics the model reports as nodes.
            if (graphModel.isNode(g)) {
                if (busLayout.getIndex(g) != index) {
                    busLayout.setIndex(g, index);
                    modified = true;
                }
                if (busLayout.getVerticalAlignment(g) !=
                    verticalAlignment) {
                    busLayout.setVerticalAlignment(
                        g, verticalAlignment);
                    modified = true;
                }
            }
        }
        return modified;
    }
    
    // bus
    public void setBus(boolean enable) {
        this.bus = enable;
    }
    public boolean isBus() {
        return bus;
    }
    
        // index
    public void setIndex(int i) {
        this.index = i;
    }
    public int getIndex() {
        return index;
    }
    
    // vertical alignment
    public void setVerticalAlignment(int i) {
        this.verticalAlignment = i;
    }
    public int getVerticalAlignment() {
        return verticalAlignment;
    }
}
