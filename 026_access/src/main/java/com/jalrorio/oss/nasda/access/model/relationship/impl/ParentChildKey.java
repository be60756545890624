/*
 * Immutable key pairing a parent class key with a child class key, with value equality and hashing
 * so it can index hash tables; both keys must be non-null.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

final class ParentChildKey
{
  //------------------
  // Object methods
  //------------------

  public @Override boolean equals (Object object)
  {
    return object == this
      || object instanceof ParentChildKey
      && equalsInstance ((ParentChildKey) object);
  }

  public @Override int hashCode ()
  {
    int c1 = myParentMocKey.hashCode ();
    int c2 = myChildMocKey.hashCode ();
    // Order matters: the parent hash is multiplied by 31, so (A, B) and (B, A) usually hash
    // differently and compare equal only when A equals B.
    return (c1 * 31) + c2;
  }

  public @Override String toString ()
  {
    Stringifier s  = new Stringifier (ParentChildKey.class);
    s.add (myParentMocKey);
    s.add (myChildMocKey);
    return s.toString ();
  }

  //-------------------------------
  // Construction/serialization API
  //-------------------------------

  ParentChildKey (MOClassKey parentMocKey, MOClassKey childMocKey)
  {
    // Checking for null up front lets hashCode and equals dereference both fields without guards.
    ValidateArgument.notNull (parentMocKey);
    ValidateArgument.notNull (childMocKey);
    myParentMocKey = parentMocKey;
    myChildMocKey  = childMocKey;
  }

  //------------------------
  // Implementation methods
  //------------------------

  private boolean equalsInstance (ParentChildKey b)
  {
    return myParentMocKey.equals (b.myParentMocKey)
        && myChildMocKey.equals  (b.myChildMocKey);
  }

  //--------------
  // Data members
  //--------------

  private final MOClassKey    myParentMocKey;
  private final MOClassKey    myChildMocKey;
}
