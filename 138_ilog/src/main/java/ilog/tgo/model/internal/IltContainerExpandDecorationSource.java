package ilog.tgo.model.internal;

import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.model.IltObject;

/**
 * A decoration source that also exposes the owning container through getContainer.
 */
public interface IltContainerExpandDecorationSource extends IltDecorationSource {
         /**
          * Returns the container to which the item belongs.
          * @return The container to which the item belongs.
          */
         public IltObject getContainer();
}
