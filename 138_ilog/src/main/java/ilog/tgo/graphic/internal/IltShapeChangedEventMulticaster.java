package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltShapeChangedEvent;
import ilog.tgo.graphic.IltShapeChangedListener;

/**
 * A multicaster distributor that sends IltShapeChangedEvents to
 * multiple IltShapeChangedListeners.
 */
public class IltShapeChangedEventMulticaster
  implements IltShapeChangedListener
{
  /**
   * Each side is a plain listener or another multicaster, forming a tree of nested pairs.
   */
  private IltShapeChangedListener first, second;

  public IltShapeChangedEventMulticaster(IltShapeChangedListener first,
                                         IltShapeChangedListener second)
  {
    this.first = first;
    this.second = second;
  }

  public void shapeChanged(IltShapeChangedEvent e)
  {
    // The first side is always notified before the second, in the order of addition.
    first.shapeChanged(e);
    second.shapeChanged(e);
  }

  /**
   * Add an IltShapeChangedListener to the listener chain.
   *
   * @param l1  the listener chain
   * @param l2  the IltShapeChangedListener to be added
   */
  public static IltShapeChangedListener add(IltShapeChangedListener l1,
                                            IltShapeChangedListener l2)
  {
    // A null on either side returns the other unchanged, so a single listener is never wrapped.
    if (l1 == null) return l2;
    if (l2 == null) return l1;
    return new IltShapeChangedEventMulticaster(l1, l2);
  }

  /**
   * Removes an IltShapeChangedListener from
   * the listener chain.
   *
   * @param l1  the listener chain to remove from
   * @param l2  the IltShapeChangedListener to be removed
   */
  public static IltShapeChangedListener remove(IltShapeChangedListener l1,
                                               IltShapeChangedListener l2)
  {
    // Removes l2 from both sides by identity, dropping every occurrence. A node is rebuilt only
    // when a side changed; otherwise the same l1 is returned.
    if (l1 instanceof IltShapeChangedEventMulticaster)
    {
      IltShapeChangedEventMulticaster m = (IltShapeChangedEventMulticaster)l1;
      IltShapeChangedListener a = remove(m.first, l2);
      IltShapeChangedListener b = remove(m.second, l2);
      if (a != m.first || b != m.second) return add(a, b);
    }
    else if (l1 == l2) return null;
    return l1;
  }

} // IltShapeChangedEventMulticaster
