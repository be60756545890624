/*
 * Writes and reads a list of MOLite elements by hand: writeExternal writes the element count, then
 * for each element either a null marker or its id, DN string and class-definition key, and
 * readExternal reads the same fields in the same order to rebuild MOLiteImpl objects. Only
 * MOLiteImpl elements (or nulls) can be written.
 */
package com.jalrorio.oss.nasda.access.model.util;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.impl.MOLiteImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefKey;

import java.io.Externalizable;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The type specific implementation of an ArrayList to hold elements of type MOLite
 * 
 */
public final class MOLiteList extends ArrayList<MOLite> implements Externalizable
{

  /**
   * Written in place of the id for a null element; the reader then reads no DN or key for that
   * slot and adds null.
   */
  private static final long GID_NULL = -1L;
  private static final long serialVersionUID = 1L;

  /**
   * Default constructor
   */
  public MOLiteList ()
  {
    super ();
  }

  /**
   * Creates an empty list with the specified initial capacity.
   * 
   * @param initialCapacity
   */
  public MOLiteList (int initialCapacity)
  {
    super (initialCapacity);
  }

  /**
   * Creates a list with the elements of the specified collection.
   * 
   * @param c
   */
  public MOLiteList (Collection<MOLite> c)
  {
    super (c.size ());
    addAll (c);
  }

  @Override
  public void writeExternal (ObjectOutput out) throws IOException
  {
    int cnt = size ();
    out.writeInt (cnt);
    try
    {
      for (MOLite m : this)
      {
        writeMOLite (out, (MOLiteImpl) m);
      }
    }
    catch (ClassCastException e)
    {
      // A non-MOLiteImpl element fails the cast; by then the count and earlier elements are
      // already in the stream.
      throw new NotSerializableException ();
    }
  }

  @Override
  public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException
  {
    int cnt = in.readInt ();
    // Presizes from the count so that the adds that follow do not regrow the backing array.
    ensureCapacity (cnt);
    for (int i = 0; i < cnt; i++)
    {
      add (readMOLite (in));
    }
  }

  private void writeMOLite (ObjectOutput out, MOLiteImpl m) throws IOException
  {
    if (m == null)
    {
      out.writeLong (GID_NULL);
    }
    else
    {
      out.writeLong (m.getId ());
      out.writeUTF (m.getDN ());
      out.writeObject (m.getMOClassDefKey ());
    }
  }

  private MOLite readMOLite (ObjectInput in) throws IOException, ClassNotFoundException
  {
    MOLite m = null;
    // The read order (id, DN, key) must match writeMOLite exactly.
    long gid = in.readLong ();
    if (gid != GID_NULL)
    {
      String dn = in.readUTF ();
      MOClassDefKey mocDefKey = (MOClassDefKey) in.readObject ();
      m = new MOLiteImpl (gid, dn, mocDefKey);
    }
    return m;
  }

}
