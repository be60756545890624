/*
 * Adds two lazily created tables to the legend style, consulted after the normal lookup. Local
 * mapped values hold a value per key. Remote mapped values hold, for a key, another key that is
 * then looked up through the visiting style. getLocalValueOrNotFound drives the search: first the
 * inherited values, then a matching style in the search order, then the mapped tables under the
 * key as translated by the object. Cloning, copying and getOwnKnownKeys each carry both tables
 * along.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.model.IlpObject;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.model.IltObject;
import ilog.util.internal.IlFastMap;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;

public class IltObjectLegend extends IltLegend implements Cloneable
{
  public IltObjectLegend(IlpStyleContext context)
  { super(context);
  }

  public Object clone()
  { IltObjectLegend clone = (IltObjectLegend)super.clone();
    // super.clone would leave the clone holding the same table references, so each table is
    // replaced with a clone of it.
    clone.localMapped = localMapped!=null ? (IlFastMap)localMapped.clone() : null;
    clone.remoteMapped = remoteMapped!=null ? (IlFastMap)remoteMapped.clone() : null;
    return clone;
  }

  public void debug()
  {
  	super.debug();
    if (localMapped != null)
    {
      Enumeration e = localMapped.keys();
      while (e.hasMoreElements())
      {
        IlpKey k = (IlpKey)e.nextElement();
        System.out.println("local mapped : " + k.getName() + " " + localMapped.get(k));
      }
    }
    else
    {
      System.out.println("local mapped : Empty");
    }

    if (remoteMapped != null)
    {
      Enumeration e = remoteMapped.keys();
      while (e.hasMoreElements())
      {
        IlpKey k = (IlpKey)e.nextElement();
        IlpKey k2 = remoteMapped.get(k);
        System.out.println("remote mapped : " + k.getName() + " " + k2.getName());
      }
    }
    else
    {
      System.out.println("remote mapped : Empty");
    }
  }

  protected Collection<IlpKey> getOwnKnownKeys()
  { Collection c = super.getOwnKnownKeys();
    if (localMapped!=null)
    { if (c.isEmpty())
        c = new HashSet(localMapped.size());
      Enumeration en = localMapped.keys();
      while (en.hasMoreElements())
      { IlpKey key = (IlpKey)en.nextElement();
        if (!c.contains(key))
          c.add(key);
      }
    }
    if (remoteMapped!=null)
    { if (c.isEmpty())
        c = new HashSet(remoteMapped.size());
      Enumeration en = remoteMapped.keys();
      while (en.hasMoreElements())
      { IlpKey key = (IlpKey)en.nextElement();
        if (!c.contains(key))
          c.add(key);
      }
    }
    return c;
  }

  public final void putLocalMappedValue(IlpKey key, Object value)
  { if (localMapped == null)
      localMapped = new IlFastMap<>(20);
    localMapped.put(key, value);
  }

  public final void clearLocalMappedValue(IlpKey key)
  { if (localMapped != null)
      localMapped.remove(key);
  }

  public final void putRemoteMappedValue(IlpKey key, IlpKey mapped)
  { if (remoteMapped == null)
      remoteMapped = new IlFastMap<>(1);
    remoteMapped.put(key, mapped);
  }

  public final void clearRemoteMappedValue(IlpKey key)
  { if (remoteMapped != null)
      remoteMapped.remove(key);
  }

  protected IlpKey getMappedForUserKey(IlpKey key)
  { IlpKey k = key;
    // The key is translated only when the context object is an IltObject; otherwise it is used as
    // given.
    IlpObject obj = getContext().getIlpObject();
    if (obj instanceof IltObject)
    { IltObject o = (IltObject)obj;
      k = o.mappedForUser(key);
    }
    return k;
  }

  public Object getLocalValueOrNotFound(IlpKey key, IlpStyle visitor)
  {
    Object result = IlpAbstractStyle.NotFound;
    result = super.getLocalValueOrNotFound(key, visitor);
    if (result == IlpAbstractStyle.NotFound)
    {
      boolean retrieved = false;
      IlpStyle[] order = doGetStyleSearchOrder();
      int max = order.length;
      // The scan starts after the first entry of the search order and stops at the first style
      // whose type is 100 and whose object identifier equals this context's. That style's local
      // value is taken even if it is NotFound.
      for (int i = 1; i < max && !retrieved; i++)
      {
        IlpStyle searched = order[i];
        IlpStyleContext ctx1 = searched.getContext();
        IlpStyleContext ctx2 = getContext();
        if (ctx1.getStyleType() == 100 &&
            ctx2.getIlpObjectIdentifier().equals(ctx1.getIlpObjectIdentifier()))
        {
          retrieved = true;
          result = searched.getLocalValueOrNotFound(key, visitor);
        }
      }
      if (result == IlpAbstractStyle.NotFound)
      {
        // intercept mapped values
        key = getMappedForUserKey(key);
        result = getLocalMappedValueOrNotFound(key);
	      if (result == IlpAbstractStyle.NotFound)
          result = getRemoteMappedValueOrNotFound(key, visitor);
      }
    }
    return result;
  }

  protected Object getRemoteMappedValueOrNotFound(IlpKey key, IlpStyle visitor)
  { if (remoteMapped != null)
    { Object mapping = remoteMapped.getOrNotFound(key);
      // A remote entry resolves its target key through the visitor's full value lookup, not only
      // its local values.
      if (mapping != IlpAbstractStyle.NotFound)
        return visitor.getValueOrNotFound((IlpKey)mapping);
    }
    return IlpAbstractStyle.NotFound;
  }

  public void hardCleanMappedValues()
  { synchronized (IlpAbstractStyle._StyleLock)
    { if (localMapped!=null)
        localMapped.clear();
      if (remoteMapped!=null)
        remoteMapped.clear();
    }
  }

  protected boolean doCopyAllValues(IlpAbstractStyle style)
  { boolean modified = super.doCopyAllValues(style);
    if (style instanceof IltObjectLegend)
    { IltObjectLegend src = (IltObjectLegend)style;
      Enumeration en;
      // Source entries are merged into this legend's tables, overwriting equal keys and keeping
      // other keys. The result counts as modified whenever the source has a local table, even an
      // empty one.
      if (src.localMapped!=null)
      { if (localMapped==null)
          localMapped = new IlFastMap<>(src.localMapped.size());
        en = src.localMapped.keys();
        modified = true;
        while (en.hasMoreElements())
        { IlpKey key = (IlpKey)en.nextElement();
	        localMapped.put(key, src.localMapped.get(key));
	      }
      }
      if (src.remoteMapped!=null)
      { if (remoteMapped==null)
          remoteMapped = new IlFastMap<>(src.remoteMapped.size());
        en = src.remoteMapped.keys();
        while (en.hasMoreElements())
        { IlpKey key = (IlpKey)en.nextElement();
	        remoteMapped.put(key, src.remoteMapped.get(key));
        }
      }
    }
    return modified;
  }

  public Object getLocalMappedValueOrNotFound(IlpKey key)
  { if (localMapped!=null)
      return localMapped.getOrNotFound(key);
    else
      return IlpAbstractStyle.NotFound;
  }

  public Object getRemoteMappedValueOrNotFound(IlpKey key)
  { return getRemoteMappedValueOrNotFound(key, this);
  }

  private IlFastMap<IlpKey, Object> localMapped;
  private IlFastMap<IlpKey, IlpKey> remoteMapped;
}
