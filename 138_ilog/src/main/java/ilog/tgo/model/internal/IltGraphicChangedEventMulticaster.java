/*
 * Combines graphic-change listeners into a binary tree of pairs, so one listener reference can
 * stand for any number of them. Each event goes to first and then to second, recursively; add and
 * remove return a new root and never alter an existing node.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltGraphicChangedEvent;
import ilog.tgo.model.IltGraphicChangedListener;

public class IltGraphicChangedEventMulticaster implements IltGraphicChangedListener
{
    private IltGraphicChangedListener first;
    private IltGraphicChangedListener second;

    public IltGraphicChangedEventMulticaster (
      IltGraphicChangedListener one,
      IltGraphicChangedListener two)
    {
      this.first = one;
      this.second = two;
    }

    public void graphicChanged (IltGraphicChangedEvent e)
    {
      first.graphicChanged(e);
      second.graphicChanged(e);
    }

    public void allGraphicChanged (IltGraphicChangedEvent e)
    {
      first.allGraphicChanged(e);
      second.allGraphicChanged(e);
    }

  
    public static IltGraphicChangedListener add(IltGraphicChangedListener a,
              IltGraphicChangedListener b) {
        // Returns the other argument when one is null, so adding a listener to an empty chain
        // yields that listener itself, with no wrapper.
        if (a == null)  return b;
        if (b == null) return a;
        return new IltGraphicChangedEventMulticaster(a, b);
    }

    public static IltGraphicChangedListener remove(IltGraphicChangedListener l,
					IltGraphicChangedListener oldl) {
        if (l instanceof IltGraphicChangedEventMulticaster)
          {
        IltGraphicChangedEventMulticaster mc = (IltGraphicChangedEventMulticaster)l;
        IltGraphicChangedListener a = remove(mc.first, oldl);
        IltGraphicChangedListener b = remove(mc.second, oldl);
        // Rebuilds through add only when a branch changed, so a branch reduced to null collapses
        // away. Every occurrence of oldl, matched by identity, is dropped; if it is absent, l
        // comes back unchanged.
        if (a != mc.first || b != mc.second)
              {
            return add(a, b);
          }
      } else if (l == oldl)
      {
        return null;
      }
      return l;
    }

	}
