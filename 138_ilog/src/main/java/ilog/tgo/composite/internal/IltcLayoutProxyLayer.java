/*
 * Hidden layer owned by a composite manager, flagged by the same properties as the interactive
 * proxy layer, with its quadtree off; it writes nothing when saved.
 */
package ilog.tgo.composite.internal;

import ilog.tgo.composite.IltcCompositeManager;
import ilog.views.IlvIndexedSet;
import ilog.views.IlvManagerLayer;
import ilog.views.io.IlvOutputStream;

import java.io.IOException;

public class IltcLayoutProxyLayer extends IlvManagerLayer {
    IltcCompositeManager owner;

    public IltcLayoutProxyLayer(IltcCompositeManager theOwner) {
        owner = theOwner;
        this.setProperty("JTGO_LAYER", Boolean.TRUE);
        this.setProperty("_IlvHiddenLayer", Boolean.TRUE);
        this.setProperty("SkipMapLayerCreationPropertyName", Boolean.TRUE);
        this.setQuadtreeEnabled(false);
    }

    public void write(IlvOutputStream outputStream) throws IOException {
        // Intentionally writes nothing.
    }
}
