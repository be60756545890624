/*
 * Carries circular layout settings for one node: whether it is a star center, and a list of
 * cluster ids with an optional position for each. apply runs the inherited fixed and
 * layout-ignored handling first. Then, for an IlvCircularLayout and a node, it sets the star
 * center flag and walks the cluster ids in order, pairing entry i of clusterIds with entry i of
 * index. The indexed setters grow their arrays on demand, so entries can be filled one at a time
 * in any order.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.circular.IlvCircularLayout;
import ilog.views.graphlayout.circular.IlvClusterId;

public class IlpCircularLayoutParameters
    extends IlpGraphLayoutParameters {
    
    // private fields
    private IlvClusterId[] clusterIds;
    private int[] index;
    private boolean starCenter;
    
    // init/reset
    public void reset() {
        super.reset();
        // reset replaces both arrays with empty ones, so the indexed setters and getters start
        // from length zero rather than null.
        this.clusterIds = new IlvClusterId[0];
        this.index = new int[0];
        this.starCenter = false;
    }
    
    // apply
    public boolean apply(IlvGraphLayout layout,
        IlpRepresentationObject object, IlvGraphic g) {
        boolean modified = super.apply(layout, object, g);
        if (layout instanceof IlvCircularLayout) {
            IlvCircularLayout circularLayout =
                (IlvCircularLayout) layout;
            IlvGraphModel graphModel =
                circularLayout.getGraphModel();
            // Links are left with only the inherited settings.
            if (graphModel.isNode(g)) {
                if (circularLayout.isStarCenter(g) != starCenter) {
                    circularLayout.setStarCenter(g, starCenter);
                    modified = true;
                }
                // Every cluster entry marks the result as modified, whether or not the layout's
                // state actually changes.
                for (int i = 0; i < clusterIds.length; i++) {
                    // A null entry leads to removeClusterId. A non-null entry is added with its
                    // paired index when index has an entry at the same position, otherwise without
                    // one. Example: clusterIds of length 3 and index [5] add entry 0 at index 5,
                    // and entries 1 and 2 without an index.
                    if (clusterIds[i] == null) {
                        circularLayout.removeClusterId(g,
                            clusterIds[i]);
                        modified = true;
                    }
                    else if (i >= 0 && i < index.length){
                        circularLayout.addClusterId(g,
                            clusterIds[i], index[i]);
                        modified = true;
                    }
                    else {
                        circularLayout.addClusterId(g,
                            clusterIds[i]);
                        modified = true;
                    }
                }
            }
        }
        return modified;
    }
    
    // star center
    public void setStarCenter(boolean enable) {
        this.starCenter = enable;
    }
    public boolean isStarCenter() {
        return starCenter;
    }
    
    // cluster ids
    public void setClusterIds(IlvClusterId[] ids) {
        // Stores the caller's array itself, so later changes the caller makes to it are seen here
        // and in apply.
        this.clusterIds = ids;
    }
    public void setClusterIds(int i, IlvClusterId clusterId) {
        if (i >= 0) {
            if (i < clusterIds.length) {
                clusterIds[i] = clusterId;
            }
            else {
                // Growing to i + 1 keeps the old entries and leaves gaps null. Example: length 2
                // and i = 4 give a length-5 array with slots 2 and 3 null and slot 4 set. A
                // negative i is ignored.
                IlvClusterId[] ids = new IlvClusterId[i + 1];
                System.arraycopy(clusterIds, 0, ids, 0, clusterIds.length);
                ids[i] = clusterId;
                clusterIds = ids;
            }
        }
    }
    public IlvClusterId[] getClusterIds() {
        return clusterIds;
    }
    public IlvClusterId getClusterIds(int i) {
        if (i >= 0 && i < clusterIds.length) {
            return clusterIds[i];
        }
        else {
            // Out-of-range positions read as null instead of throwing.
            return null;
        }
    }
    
    // index
    public void setIndex(int[] values) {
        this.index = values;
    }
    public void setIndex(int i, int value) {
        if (i >= 0) {
            if (i < index.length) {
                index[i] = value;
            }
            else {
                // Grows like setClusterIds. Example: an empty index and setIndex(2, 7) give [0, 0,
                // 7], the gaps holding Java's default 0.
                int[] indexes = new int[i + 1];
                System.arraycopy(index, 0, indexes, 0, index.length);
                indexes[i] = value;
                index = indexes;
            }
        }
    }
    public int[] getIndex() {
        return index;
    }
    public int getIndex(int i) {
        if (i >= 0 && i < index.length) {
            return index[i];
        }
        else {
            // Out-of-range positions, including negative ones, read as -1.
            return -1;
        }
    }
}
