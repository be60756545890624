package ilog.tgo.model.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltStateHolder;

/**
 * A {@link IltContainment} that corresponds to a
 * container whose overview object is itself and which is always expanded.
 */
public class IltSelfContainment extends IltContainment
{
  /**
   * Constructs an IltSelfContainment.
   * @param container The corresponding object.
   */
  public IltSelfContainment(IltObject container)
  {
    super(container);
  }

  /**
   * Implements the corresponding method.
   * Returns the container itself.
   */
  @Override
  public IltStateHolder getOverviewObject()
  {
  	// The container is its own overview, so no separate overview object exists.
  	return container;
  }

  /**
   * Implements the corresponding method.
   * Does nothing.
   */
  @Override
  public void setExpanded(IltGraphicManager manager, boolean value)
  {
  }

  /**
   * Implements the corresponding method.
   * @return <code>true</code>
   */
  @Override
  public boolean isExpanded(IltGraphicManager manager)
  {
  	// Expansion is fixed, which is why setExpanded ignores its argument.
  	return true;
  }

  /**
   * Implements the corresponding method.
   * @return <code>true</code>
   */
  @Override
  boolean isCollapsed(IltGraphicManager manager)
  {
    // Reports collapsed and expanded at the same time. Code that handles the overview when
    // collapsed and the details when visible therefore does both for this container.
    return true;
  }

  /**
   * Implements the corresponding method.
   * @return <code>true</code>
   */
  @Override
  boolean isDetailVisible(IltGraphicManager manager)
  {
    return true;
  }

  /**
   * Implements the corresponding method.
   */
  @Override
  public void updateChildrenGraphics(IltGraphicManager gm,
                                     IltComputeAmount amount)
  {
    // Delegates to the four-argument form with fixed flags, whatever the caller's state.
    updateChildrenGraphics(gm, amount, false, true);
  }

  /**
   * Implements the corresponding method.
   * @return the inheritable graphic updates of the child's composite graphic
   */
  @Override
  protected IltMapping createUpdatesForDetailObject(IltGraphic child)
  {
    // The child's composite graphic must be non-null, since its inheritable updates are read
    // directly.
    return child.getCompositeGraphic().getInheritableGraphicUpdates();
  }
}
