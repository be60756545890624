/*
 * Interns relationship keys made of an optional class key and a relationship name, so equal keys
 * share one instance. Lookups fill a single shared probe key under its lock, resolveKey returns
 * the stored instance or stores a fresh copy, and readResolve routes deserialized keys through the
 * same table.
 */
package com.jalrorio.oss.nasda.access.model.relationship;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class   RelationshipKey
                      implements Serializable, TextBuffer.Writable
{
  public static RelationshipKey getKey (MOClassKey mocKey, String relName)
  {
    ValidateArgument.notEmpty (relName);

    // The probe is one static mutable instance, so filling it and resolving must stay inside this
    // lock; it is never stored, because resolveKey inserts a copy.
    synchronized (theLookupKey)
    {
      theLookupKey.myMocKey  = mocKey;
      theLookupKey.myRelName = relName;
      return resolveKey (theLookupKey);
    }
  }

  public static RelationshipKey getKey (String relName)
  {
    return getKey (null, relName);
  }

  //---------------
  // Object methods
  //---------------

  @Override
  public boolean equals (Object object)
  {
    return object == this
      || object instanceof RelationshipKey
      && equalsInstance ((RelationshipKey) object);
  }

  @Override
  public int hashCode ()
  {
    // A missing class key contributes 0, so a key with name hash h and no class key hashes to h.
    int c1 = (myMocKey == null)? 0: myMocKey.hashCode ();
    int c2 = myRelName.hashCode ();
    return (c1 * 31) + c2;
  }

  @Override
  public String toString ()
  {
    TextBuffer buf = new TextBuffer (80);
    appendTo (buf);
    return buf.toString ();
  }

  @Override
  public void appendTo (TextBuffer buf)
  {
    // Class-specific keys print as the class key, a slash and the name; class-independent keys
    // print the name alone.
    if (myMocKey != null)
    {
      myMocKey.appendTo (buf);
      buf.append ('/');
    }
    buf.append (myRelName);
  }

  //------------------
  // Instance methods
  //------------------

  public MOClassKey getClassKey ()
  {
    return myMocKey;
  }

  public String getName ()
  {
    return myRelName;
  }

  //-------------------------------
  // Construction/serialization API
  //-------------------------------

  private RelationshipKey (MOClassKey mocKey, String relName)
  {
    ValidateArgument.notNull (relName);
    myMocKey  = mocKey;
    myRelName = relName;
  }

  /**
   * Used only for the shared probe, whose fields are set before each lookup.
   */
  private RelationshipKey () {}

  //------------------------
  // Implementation methods
  //------------------------

  private boolean equalsInstance (RelationshipKey b)
  {
    return (myMocKey == null? b.myMocKey == null:  myMocKey.equals (b.myMocKey))
        && (myRelName.equals (b.myRelName));
  }

  /**
   * Static synchronized, so map reads and inserts are serialized on the class; on a miss it stores
   * a new key copied from the argument and returns that, so the argument itself, whether the probe
   * or a deserialized object, never enters the map.
   */
  private static synchronized RelationshipKey resolveKey
                          (RelationshipKey relationshipKey)
  {
    RelationshipKey key = theKeyMap.get (relationshipKey);
    if (key == null)
    {
      key = new RelationshipKey (relationshipKey.myMocKey, relationshipKey.myRelName);
      theKeyMap.put (key, key);
    }  
    return key;
  }

  /**
   * Replaces each deserialized key with the interned instance, so equal keys stay one instance
   * after deserialization.
   */
  private Object readResolve () throws ObjectStreamException
  {
    return resolveKey (this);
  }

  //--------------
  // Data members
  //--------------

  private MOClassKey      myMocKey;
  private String          myRelName;

  private static Map<RelationshipKey, RelationshipKey>  theKeyMap     = new HashMap<RelationshipKey, RelationshipKey>(250);
  private static final RelationshipKey                  theLookupKey;
  private static final long                             serialVersionUID = 1L;

  static
  {
    theLookupKey  = new RelationshipKey ();
  }
}
