package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltSelectionEvent;
import ilog.tgo.graphic.IltSelectionListener;

/**
 * A multicaster distributor that sends IltSelectionEvents to
 * multiple IltSelectionListeners.
 */
public class IltSelectionEventMulticaster
  implements IltSelectionListener
{
  /**
   * Each side is a plain listener or another multicaster, so a chain of listeners is a tree of
   * nested pairs.
   */
  private IltSelectionListener first, second;

  public IltSelectionEventMulticaster(IltSelectionListener first,
                                      IltSelectionListener second)
  {
    this.first = first;
    this.second = second;
  }

  public void selectionChanged(IltSelectionEvent e)
  {
    // The first side is always notified before the second, so listeners are called in the order
    // they were added.
    first.selectionChanged(e);
    second.selectionChanged(e);
  }

  public void selectionEventSeriesBegin()
  {
    first.selectionEventSeriesBegin();
    second.selectionEventSeriesBegin();
  }

  public void selectionEventSeriesEnd()
  {
    first.selectionEventSeriesEnd();
    second.selectionEventSeriesEnd();
  }

  /**
   * Add a <code>IltSelectionListener</code> to the listener chain.
   *
   * @param l1  the listener chain
   * @param l2  the <code>IltSelectionListener</code> to be added
   */
  public static IltSelectionListener add(IltSelectionListener l1,
                                         IltSelectionListener l2)
  {
    // A null on either side returns the other unchanged, so a single listener is never wrapped.
    if (l1 == null) return l2;
    if (l2 == null) return l1;
    return new IltSelectionEventMulticaster(l1, l2);
  }

  /**
   * Removes a <code>IltSelectionListener</code> from
   * the listener chain.
   *
   * @param l1  the listener chain to remove from
   * @param l2  the <code>IltSelectionListener</code> to be removed
   */
  public static IltSelectionListener remove(IltSelectionListener l1,
                                            IltSelectionListener l2)
  {
    // Removes l2 from both sides by identity, so every occurrence is dropped. A node is rebuilt
    // only when a side changed; otherwise the same l1 is returned.
    if(l1 instanceof IltSelectionEventMulticaster)
    {
      IltSelectionEventMulticaster m = (IltSelectionEventMulticaster)l1;
      IltSelectionListener a = remove(m.first, l2);
      IltSelectionListener b = remove(m.second, l2);
      if (a != m.first || b != m.second) return add(a, b);
    }
    else if(l1 == l2) return null;
    return l1;
  }

} // IltSelectionEventMulticaster
