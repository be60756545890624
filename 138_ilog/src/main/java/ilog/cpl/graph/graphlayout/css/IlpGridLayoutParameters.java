/*
 * Carries grid layout settings for one node: its index and its vertical and horizontal alignment.
 * apply writes them into an IlvGridLayout, first running the inherited fixed and layout-ignored
 * handling. It then updates each node value only when it differs from the layout's, and returns
 * true if anything changed.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.grid.IlvGridLayout;

public class IlpGridLayoutParameters
    extends IlpGraphLayoutParameters {
    
    // private fields
    private int index;
    private int verticalAlignment;
    private int horizontalAlignment;

    // init/reset
    public void reset() {
        super.reset();
        this.index = -1;
        this.horizontalAlignment = 0;
        // Defaults restored on reset: index -1 and both alignments 0.
        this.verticalAlignment = 0;
    }
    
    // apply
    public boolean apply(IlvGraphLayout layout,
        IlpRepresentationObject object, IlvGraphic g) {
        boolean modified = super.apply(layout, object, g);
        // Other layout types get only the inherited settings.
        if (layout instanceof IlvGridLayout) {
            IlvGridLayout gridLayout = (IlvGridLayout) layout;
            IlvGraphModel graphModel = gridLayout.getGraphModel();
            // Links are skipped; index and alignments apply to nodes only.
            if (graphModel.isNode(g)) {
                if (gridLayout.getIndex(g) != index) {
                    gridLayout.setIndex(g, index);
                    modified = true;
                }
                if (gridLayout.getVerticalAlignment(g) !=
                    verticalAlignment) {
                    gridLayout.setVerticalAlignment(
                        g, verticalAlignment);
                    modified = true;
                }
                if (gridLayout.getHorizontalAlignment(g) !=
                    horizontalAlignment) {
                    gridLayout.setHorizontalAlignment(
                        g, horizontalAlignment);
                    modified = true;
                }
            }
        }
        return modified;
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
    
    // horizontal alignment
    public void setHorizontalAlignment(int i) {
        this.horizontalAlignment = i;
    }
    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }
}
