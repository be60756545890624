package ilog.tgo.composite.internal;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerLayer;

/**
 * Internal use only.
 */
public interface IltDebugManager {
    /**
     * Called after adding a new object to quadtree.
     */
    public void quadtreeAdd(IlvGraphic gr, IlvManagerLayer layer);

    /**
     * Called at the beginning of quadtree cleanup.
     */
    public void quadtreeRemoveBegin();

    /**
     * Called after removing an object from quadtree.
     */
    public void quadtreeRemove(IlvGraphic gr, IlvManagerLayer layer);

    /**
     * Called at the end of quadtree cleanup.
     */
    public void quadtreeRemoveEnd();
}
