package ilog.cpl.util;

import ilog.cpl.model.IlpRepresentationObject;

/**
 * A static implementation for the {@link IlpExpansionStrategy} interface which represents
 * expanding and collapsing of a representation, when the set of {@link IlpRepresentationObject}
 * in their hierachy is fixed and does not changed.
 */
public class IlpStaticExpansionStrategy implements IlpExpansionStrategy {

  /**
   * A shared instance of this class.
   */
  public static final IlpExpansionStrategy STATIC = new IlpStaticExpansionStrategy();
 
  /**
   * Nothing to load: the children are fixed, so loading and releasing do nothing.
   */
  @Override
  public void loadChildren(IlpRepresentationObject obj) {
  }

  @Override
  public void releaseChildren(IlpRepresentationObject obj) {
  }

  /**
   * Always true and never on demand, so callers never wait for children to load.
   */
  @Override
  public boolean areChildrenLoaded(IlpRepresentationObject obj) {
    return true;
  }

  @Override
  public boolean isLoadingOnDemand() {
    return false;
  }

  @Override
  public boolean mayHaveChild(IlpRepresentationObject obj) {
    // Always true, so every object is treated as possibly having children.
    return true;
  }
}
