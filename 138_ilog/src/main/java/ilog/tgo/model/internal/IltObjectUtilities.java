package ilog.tgo.model.internal;

import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.swing.IltComponentManager;

/**
 * Utilities for {@link ilog.tgo.model.IltObject objects}.
 */
public class IltObjectUtilities {

  /**
   * Returns <code>true</code> if children
   * in the graphic manager are computed. This
   * is <code>true</code>, if the graphic
   * manager is not <code>null</code> and not an instance of
   * {@link IltComponentManager}, or if
   * {@link IltComponentManager#areChildrenComputedAutomatically()} return
   * <code>true</code>.
   */
	public static boolean areChildrenComputed(IltGraphicManager gm) {
    // A component manager decides for itself, and a null manager gives false. Any other manager
    // always computes children.
    boolean areChildrenComputed = true;
    if (gm instanceof IltComponentManager) {
      areChildrenComputed = ((IltComponentManager)gm).areChildrenComputedAutomatically();
    }
    else if (gm == null) {
      areChildrenComputed = false;
    }
    return areChildrenComputed;
	}

}
