package ilog.cpl.graph.internal;

import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.model.IltAbstractLink;

/**
 * Shared by bundle and set containers to decide link membership under a grapher.
 */
public interface IlpLinkContainerGraphic {

  /**
   * Computes if the <code>link</code> is valid for this link container.
   *
   * @param agrapher  The grapher used during multi flattening.
   * @param link  The link that must be verified.
   */
  boolean isLinkValid(IltCompositeGrapher agrapher,
                      IltAbstractLink link);
}
